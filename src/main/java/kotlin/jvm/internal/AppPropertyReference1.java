package kotlin.jvm.internal;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

/**
 * The app's copy of the standard library's PropertyReference1.
 * The getter and delegate come from the reflected KProperty1. invoke(obj) is the same as get(obj).
 */
public abstract class AppPropertyReference1 extends PropertyReference implements KProperty1 {
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    public KCallable computeReflected() {
        AppReflection.factory.getClass();
        return this;
    }

    @SinceKotlin(version = "1.1")
    public Object getDelegate(Object obj) {
        return ((KProperty1) getReflected()).getDelegate(obj);
    }

    public Object invoke(Object obj) {
        return get(obj);
    }

    /**
     * Receiver, owner, name and signature are null, and flags are 0.
     */
    protected AppPropertyReference1() {
        super(null, null, null, null, 0);
    }

    protected AppPropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
