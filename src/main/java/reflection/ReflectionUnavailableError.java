package reflection;

/**
 * Thrown where Kotlin reflection would be needed; this app runs without kotlin-reflect.
 */
public class ReflectionUnavailableError extends Error {
    public ReflectionUnavailableError() {
        super("Kotlin reflection is not available");
    }
}
