// Stand-in for Play services' object wrapper (not served here): carries any object, in this
// process, as a binder.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

/** A binder holding one object; {@link #e} gives the object back. */
public final class a extends Binder implements IObjectWrapper {
    private final Object wrapped;

    public a(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapper a binder stands for; null for a null binder. */
    public static IObjectWrapper d(IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof IObjectWrapper) {
            return (IObjectWrapper) binder;
        }
        return () -> binder;
    }

    /** The object inside a wrapper made by this class; a wrapper from anywhere else is refused. */
    public static Object e(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof a) {
            return ((a) binder).wrapped;
        }
        throw new IllegalArgumentException("The object wrapper does not wrap an object of this process.");
    }
}
