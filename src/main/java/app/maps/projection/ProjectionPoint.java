package app.maps.projection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import kotlin.jvm.internal.h_2;

/**
 * A point on the map's screen projection, in pixels: x (field 1) and y (field 2).
 */
public final class ProjectionPoint extends AbstractParcelable {
    public final int x;
    public final int y;
    public static final Parcelable.Creator<ProjectionPoint> CREATOR = new Parcelable.Creator<ProjectionPoint>() {
        @Override
        public ProjectionPoint createFromParcel(Parcel parcel) {
            int end = h_2.U(parcel);
            int x = 0;
            int y = 0;
            while (parcel.dataPosition() < end) {
                int tag = parcel.readInt();
                switch (tag & 0xFFFF) {
                    case 1:
                        x = h_2.M(tag, parcel);
                        break;
                    case 2:
                        y = h_2.M(tag, parcel);
                        break;
                    default:
                        h_2.T(tag, parcel);
                }
            }
            h_2.z(end, parcel);
            return new ProjectionPoint(x, y);
        }

        @Override
        public ProjectionPoint[] newArray(int size) {
            return new ProjectionPoint[size];
        }
    };

    public ProjectionPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, x);
        CommonHelpers.writeInt(parcel, 2, y);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
