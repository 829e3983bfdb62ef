package sync;

/**
 * Thrown when a critical section run under a synchronization guard cannot run or fails.
 */
public class CriticalSectionException extends RuntimeException {
    public CriticalSectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
