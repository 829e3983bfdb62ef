package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import auth.ResolvedReference;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.PendingIntentInfo;

/** The answer to a ReferenceRequest: a code (field 1), the follow-up intent (2), the resolved reference (3). */
public final class ReferenceResponse extends AbstractParcelable {
    public final int code;
    public final PendingIntentInfo callback;
    public final ResolvedReference commit;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ReferenceResponse> CREATOR = new ModelParcelCreator(20);

    public ReferenceResponse(int code, PendingIntentInfo callback, ResolvedReference commit) {
        this.code = code;
        this.callback = callback;
        this.commit = commit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 1, code);
        g_2.e1(parcel, 2, callback, flags, false);
        g_2.e1(parcel, 3, commit, flags, false);
        g_2.t1(start, parcel);
    }
}
