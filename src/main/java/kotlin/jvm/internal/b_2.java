package kotlin.jvm.internal;

/**
 * The marker a callable reference holds when it has no bound receiver.
 */
public final class b_2 {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private b_2() {
    }
}
