package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Motion sensor preferences: custom values (field 1), two acceleration thresholds (4, 5),
 * decimation (6), an accuracy byte (7) and two motion timings (8, 9).
 */
public final class SensorPreferences extends AbstractParcelable {
    public final float[] customFloatValues;
    public final float xAccelerationThreshold;
    public final float yAccelerationThreshold;
    public final long decimation;
    public final byte motionAccuracyThreshold;
    public final float motionInactiveTimeoutMs;
    public final float motionMinDurationMs;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SensorPreferences> CREATOR = (Parcelable.Creator) new ParcelCreator(10);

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
        int start = g_2.m1(20293, parcel);
        if (customFloatValues != null) {
            int field1 = begin(parcel, 1);
            parcel.writeFloatArray(customFloatValues);
            end(parcel, field1);
        }
        g_2.W0(parcel, 4, xAccelerationThreshold);
        g_2.W0(parcel, 5, yAccelerationThreshold);
        g_2.c1(parcel, 6, decimation);
        header(parcel, 7, 4);
        parcel.writeInt(motionAccuracyThreshold);
        g_2.W0(parcel, 8, motionInactiveTimeoutMs);
        g_2.W0(parcel, 9, motionMinDurationMs);
        g_2.t1(start, parcel);
    }
}
