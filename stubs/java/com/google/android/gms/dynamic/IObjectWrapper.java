// Stand-in for Play services' dynamic object wrapper (not served here): an object passed as a binder.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
