/*
 * Describes a client identity and writes it to a parcel as numbered fields in ascending order,
 * from 1 to 8. The writes sit between a start call and its matching finish. Fields 2 and 5 are
 * never written. Reading goes through the shared creator, chosen by the number 21.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.LabeledLong;
import location.parcel.TypedParcelCreator;

/**
 * Who a request is made for: an id (field 1), two names (3, 4), a label (6), labelled values (8)
 * and, nested, the one it is made through (7).
 */
public final class ClientIdentity extends AbstractParcelable {
    public final int id;
    public final String name;
    public final String secondName;
    public final String label;
    public final List<LabeledLong> values;
    public final ClientIdentity through;
    /**
     * The shared creator is cast to this class's creator type through a raw type, which is an
     * unchecked conversion that this annotation silences.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ClientIdentity> CREATOR = (Parcelable.Creator) new TypedParcelCreator(21);

    /**
     * Each argument is stored as given, so the list and the nested identity stay shared with the
     * caller and are not copied.
     */
    public ClientIdentity(int id, String name, String secondName, String label, List<LabeledLong> values, ClientIdentity through) {
        this.id = id;
        this.name = name;
        this.secondName = secondName;
        this.label = label;
        this.values = values;
        this.through = through;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishVariableData after the last field, so
        // every field write has to stay between these two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, id);
        CommonHelpers.writeString(parcel, 3, name, false);
        CommonHelpers.writeString(parcel, 4, secondName, false);
        CommonHelpers.writeString(parcel, 6, label, false);
        // Field 7 is written before field 8 so that field numbers stay ascending, even though the
        // constructor takes values ahead of through.
        CommonHelpers.writeParcelable(parcel, 7, through, flags, false);
        CommonHelpers.writeTypedList(parcel, 8, values, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
