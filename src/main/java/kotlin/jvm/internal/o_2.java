package kotlin.jvm.internal;

/**
 * A callable reference bound to a receiver (null for none), on the standard library's
 * CallableReference.
 */
public abstract class o_2 extends CallableReference {
    protected o_2(Object receiver) {
        super(receiver);
    }
}
