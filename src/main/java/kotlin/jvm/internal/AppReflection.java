package kotlin.jvm.internal;

/**
 * The app's counterpart of the standard library's Reflection for its own references.
 * Holds the reflection factory the references use; without kotlin-reflect it gives plain answers.
 */
public final class AppReflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private AppReflection() {
    }
}
