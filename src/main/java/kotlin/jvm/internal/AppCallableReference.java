package kotlin.jvm.internal;

/**
 * The app's copy of a callable reference whose receiver is null, on CallableReference.
 */
public abstract class AppCallableReference extends CallableReference {
    /**
     * The only constructor, and it passes null to CallableReference.
     */
    protected AppCallableReference() {
        super(null);
    }
}
