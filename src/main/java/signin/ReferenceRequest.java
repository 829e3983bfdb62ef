package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import auth.Reference;
import io.opentelemetry.sdk.internal.g_2;

/** A request about a reference: a count (field 1) and the reference (field 2). */
public final class ReferenceRequest extends AbstractParcelable {
    public final int resumed;
    public final Reference parent;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ReferenceRequest> CREATOR = new ModelParcelCreator(19);

    public ReferenceRequest(int resumed, Reference parent) {
        this.resumed = resumed;
        this.parent = parent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 1, resumed);
        g_2.e1(parcel, 2, parent, flags, false);
        g_2.t1(start, parcel);
    }
}
