/*
 * Carries a label text and a list of texts, and writes the list as field 1 and the label as field
 * 2.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/** A list of texts (field 1) with a label text (field 2). */
public final class StringListResult extends AbstractParcelable {
    public final String label;
    public final ArrayList<String> entries;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StringListResult> CREATOR = new ModelParcelCreator(18);

    /**
     * The label is the first argument but is written second, as field 2.
     */
    public StringListResult(String label, ArrayList<String> entries) {
        this.label = label;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // A null list leaves field 1 out entirely. Otherwise the value begin returns must reach
        // end once writeStringList has written the texts.
        if (entries != null) {
            int list = begin(parcel, 1);
            parcel.writeStringList(entries);
            end(parcel, list);
        }
        CommonHelpers.writeString(parcel, 2, label, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
