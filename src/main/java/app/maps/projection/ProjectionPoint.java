/*
 * Moves a pixel point through a Parcel as a tagged object. writeToParcel emits an object header
 * and two int fields. CREATOR reads tags until the end that the header gives, keeping ids 1 and 2
 * and skipping every other id.
 */
package app.maps.projection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import kotlin.jvm.internal.TaggedParcelReader;

/**
 * A point on the map's screen projection, in pixels: x (field 1) and y (field 2).
 */
public final class ProjectionPoint extends AbstractParcelable {
    public final int x;
    public final int y;
    public static final Parcelable.Creator<ProjectionPoint> CREATOR = new Parcelable.Creator<ProjectionPoint>() {
        @Override
        public ProjectionPoint createFromParcel(Parcel parcel) {
            // end is the data position where this object stops. The loop must not read past it.
            int end = TaggedParcelReader.validateObjectHeader(parcel);
            int x = 0;
            // A coordinate whose field is absent from the parcel stays 0.
            int y = 0;
            while (parcel.dataPosition() < end) {
                int tag = parcel.readInt();
                // The low 16 bits of the tag select the field id. The full tag is passed on so the
                // helper can read or skip that field.
                switch (tag & 0xFFFF) {
                    case 1:
                        x = TaggedParcelReader.readInt(tag, parcel);
                        break;
                    case 2:
                        y = TaggedParcelReader.readInt(tag, parcel);
                        break;
                    default:
                        // Unknown ids are skipped instead of failing, so a parcel with extra
                        // fields can still be read.
                        TaggedParcelReader.skipUnknownField(tag, parcel);
                }
            }
            // Checks that reading stopped at end before the point is built.
            TaggedParcelReader.ensureAtEnd(end, parcel);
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
