/*
 * Carries one Bundle and writes it straight to the Parcel with no field numbers; the Parcel
 * constructor reads the same Bundle back.
 */
package snapshot;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;

/**
 * A saved state carried as a Bundle, written and read back whole.
 */
public class Snapshot implements Parcelable {
    public final Bundle state;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Snapshot> CREATOR = new ModelParcelCreator(22);

    public Snapshot(Bundle state) {
        this.state = state;
    }

    /**
     * readBundle is given this class's loader so that parcelable values inside the Bundle can be
     * rebuilt.
     */
    public Snapshot(Parcel parcel) {
        this.state = parcel.readBundle(Snapshot.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(state);
    }
}
