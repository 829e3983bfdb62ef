package kotlin.jvm.internal;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * The app's copy of the standard library's MutablePropertyReference1.
 * Getter, setter and delegate are all taken from the reflected property. invoke(obj) is the same
 * as get(obj).
 */
public abstract class AppMutablePropertyReference1 extends AppMutablePropertyReference implements KMutableProperty1 {
    public KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    public KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    public KCallable computeReflected() {
        AppReflection.factory.getClass();
        return this;
    }

    @SinceKotlin(version = "1.1")
    public Object getDelegate(Object obj) {
        return ((KMutableProperty1) getReflected()).getDelegate(obj);
    }

    public Object invoke(Object obj) {
        return get(obj);
    }

    /**
     * Receiver, name and signature are all null here.
     */
    protected AppMutablePropertyReference1() {
        super(null, null, null);
    }
}
