package app.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Holds the object wrapper behind an icon or tile binder; writers send objectWrapper.asBinder().
 */
public final class BinderWrapper {
    public final IObjectWrapper objectWrapper;

    public BinderWrapper(IObjectWrapper objectWrapper) {
        this.objectWrapper = objectWrapper;
    }
}
