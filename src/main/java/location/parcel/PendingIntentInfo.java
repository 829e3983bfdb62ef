/*
 * Writes two ints, a pending intent and a text as one tagged object with fields 1 to 4.
 * beginVariableData, given the header id that validateObjectHeader checks, returns the start
 * position, and finishVariableData closes the object from it after the last field.
 */
package location.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Two ints (fields 1 and 2), a pending intent (3) and a text (4).
 */
public final class PendingIntentInfo extends AbstractParcelable {
    public final int first;
    public final int second;
    public final PendingIntent pendingIntent;
    public final String text;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<PendingIntentInfo> CREATOR = (Parcelable.Creator) new TypedParcelCreator(0);

    public PendingIntentInfo(int first, int second, PendingIntent pendingIntent, String text) {
        this.first = first;
        this.second = second;
        this.pendingIntent = pendingIntent;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, first);
        CommonHelpers.writeInt(parcel, 2, second);
        // The pending intent goes under field 3 as a nested parcelable with the caller's flags
        // passed on unchanged. A reader takes it back with TaggedParcelReader.createParcelable and
        // a creator, getting null for an empty field.
        CommonHelpers.writeParcelable(parcel, 3, pendingIntent, flags, false);
        CommonHelpers.writeString(parcel, 4, text, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
