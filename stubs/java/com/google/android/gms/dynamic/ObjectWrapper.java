// Stand-in for Play services' ObjectWrapper (not served here): carries any object, in this
// process, as a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;

/** A binder holding one object; {@link #unwrap} gives the object back. */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The object inside a wrapper made by this class; a wrapper from anywhere else is refused. */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).wrapped;
        }
        throw new IllegalArgumentException("The object wrapper does not wrap an object of this process.");
    }
}
