/*
 * Carries the result code, request code and returned Intent of a started screen, and writes them
 * as fields 1, 2 and 3 in constructor order.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/** The result of a screen started for a result: result code (field 1), request code (2), data (3). */
public final class IntentResult extends AbstractParcelable {
    public final int resultCode;
    public final int requestCode;
    public final Intent resultData;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntentResult> CREATOR = new ModelParcelCreator(17);

    public IntentResult(int resultCode, int requestCode, Intent resultData) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, resultCode);
        CommonHelpers.writeInt(parcel, 2, requestCode);
        // The Intent goes last, as a parcelable passed to writeParcelable with the caller's flags,
        // just before finishVariableData closes the span opened at start.
        CommonHelpers.writeParcelable(parcel, 3, resultData, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
