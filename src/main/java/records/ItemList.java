/*
 * Carries a list of ShortPair entries and writes it as field 1, one typed list between
 * beginVariableData and finishVariableData.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A list of short pairs (field 1).
 */
public final class ItemList extends AbstractParcelable {
    public final List<ShortPair> items;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ItemList> CREATOR = (Parcelable.Creator) new TypedParcelCreator(6);

    public ItemList(List<ShortPair> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // writeTypedList puts the whole list down under field 1; each ShortPair in it is a
        // parcelable with its own fields 1 to 3.
        CommonHelpers.writeTypedList(parcel, 1, items, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
