package payload;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;

/**
 * Raw bytes carried whole: written and read back as one byte array (null stays null).
 */
public class Payload implements Parcelable {
    public final byte[] data;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Payload> CREATOR = new ModelParcelCreator(21);

    public Payload(Parcel parcel) {
        this.data = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }
}
