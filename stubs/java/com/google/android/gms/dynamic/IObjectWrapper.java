// Stand-in for Play services' dynamic object wrapper (not served here): an object passed as a binder.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    /** The binder side of a wrapper. */
    abstract class Stub extends Binder implements IObjectWrapper {
        /** The wrapper a binder stands for; null for a null binder. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof IObjectWrapper) {
                return (IObjectWrapper) binder;
            }
            return () -> binder;
        }
    }
}
