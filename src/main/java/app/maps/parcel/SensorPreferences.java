/*
 * Holds motion sensor preferences in final public fields and writes them as one tagged object.
 * writeToParcel opens the object with CommonHelpers, writes fields 1 and 4 to 9 in order, and
 * closes it with finishVariableData. Its CREATOR is a shared ParcelCreator.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Motion sensor preferences: custom values (field 1), two acceleration thresholds (4, 5),
 * decimation (6), an accuracy byte (7) and two motion timings (8, 9).
 */
public final class SensorPreferences extends AbstractParcelable {
    /**
     * Optional. When null, field 1 is left out of the parcel entirely instead of being written as
     * an empty array.
     */
    public final float[] customFloatValues;
    public final float xAccelerationThreshold;
    public final float yAccelerationThreshold;
    public final long decimation;
    /**
     * Stored as a byte but written in field 7 as a full 4-byte int, so a negative value is
     * sign-extended.
     */
    public final byte motionAccuracyThreshold;
    public final float motionInactiveTimeoutMs;
    public final float motionMinDurationMs;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SensorPreferences> CREATOR = (Parcelable.Creator) new ParcelCreator(10);

    /**
     * Stores every argument as given. The array reference is kept, so a caller's later edits to it
     * show up in what is written.
     */
    public SensorPreferences(float[] customFloatValues, float xAccelerationThreshold, float yAccelerationThreshold, long decimation, byte motionAccuracyThreshold, float motionInactiveTimeoutMs, float motionMinDurationMs) {
        this.customFloatValues = customFloatValues;
        this.xAccelerationThreshold = xAccelerationThreshold;
        this.yAccelerationThreshold = yAccelerationThreshold;
        this.decimation = decimation;
        this.motionAccuracyThreshold = motionAccuracyThreshold;
        this.motionInactiveTimeoutMs = motionInactiveTimeoutMs;
        this.motionMinDurationMs = motionMinDurationMs;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start must be handed back to finishVariableData after the last field, which closes the
        // object opened here.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        if (customFloatValues != null) {
            // begin writes tag 0xFFFF0001 and a zero size, then returns the position after them.
            // end writes the real byte count of the float array over that zero.
            int field1 = begin(parcel, 1);
            parcel.writeFloatArray(customFloatValues);
            end(parcel, field1);
        }
        CommonHelpers.writeFloat(parcel, 4, xAccelerationThreshold);
        CommonHelpers.writeFloat(parcel, 5, yAccelerationThreshold);
        CommonHelpers.writeLong(parcel, 6, decimation);
        // No CommonHelpers writer is used for the byte, so the tag is built by hand: (4 << 16) | 7
        // = 0x00040007, a 4-byte field with id 7. The widened value follows it.
        header(parcel, 7, 4);
        parcel.writeInt(motionAccuracyThreshold);
        CommonHelpers.writeFloat(parcel, 8, motionInactiveTimeoutMs);
        CommonHelpers.writeFloat(parcel, 9, motionMinDurationMs);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
