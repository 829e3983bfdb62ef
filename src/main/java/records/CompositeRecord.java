/*
 * Bundles a type text, an id text, raw bytes, four nested parcelables and an extra text, and
 * writes all eight as fields 1 to 8 in constructor order. The nested parts are passed to
 * writeParcelable with the caller's flags. Through compositeDescriptor the record also carries an
 * ItemList, BytePair, FlagHolder and ByteFlag, all written inside this record's span.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A record of fields 1 to 8: type, id, raw bytes and four nested parts, then an extra text.
 */
public final class CompositeRecord extends AbstractParcelable {
    public final String type;
    public final String id;
    public final byte[] data;
    public final ByteArraysWithStrings byteArraysWithStrings;
    public final FiveByteArrays fiveByteArrays;
    public final IdNameCount idNameCount;
    public final CompositeDescriptor compositeDescriptor;
    public final String extra;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CompositeRecord> CREATOR = (Parcelable.Creator) new TypedParcelCreator(5);

    public CompositeRecord(String type, String id, byte[] data, ByteArraysWithStrings byteArraysWithStrings, FiveByteArrays fiveByteArrays, IdNameCount idNameCount, CompositeDescriptor compositeDescriptor, String extra) {
        this.type = type;
        this.id = id;
        this.data = data;
        this.byteArraysWithStrings = byteArraysWithStrings;
        this.fiveByteArrays = fiveByteArrays;
        this.idNameCount = idNameCount;
        this.compositeDescriptor = compositeDescriptor;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field from 1 to 8 is written between beginVariableData and finishVariableData. The
        // texts type and id take 1 and 2, data takes 3, and the nested parts take 4 to 7. extra,
        // the last constructor argument, is field 8.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, type, false);
        CommonHelpers.writeString(parcel, 2, id, false);
        CommonHelpers.writeByteArray(parcel, 3, data, false);
        CommonHelpers.writeParcelable(parcel, 4, byteArraysWithStrings, flags, false);
        CommonHelpers.writeParcelable(parcel, 5, fiveByteArrays, flags, false);
        CommonHelpers.writeParcelable(parcel, 6, idNameCount, flags, false);
        CommonHelpers.writeParcelable(parcel, 7, compositeDescriptor, flags, false);
        CommonHelpers.writeString(parcel, 8, extra, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
