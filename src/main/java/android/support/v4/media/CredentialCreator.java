/*
 * Rebuilds a credential value object from a tagged parcel. createFromParcel reads the object
 * header to learn where the object ends, then loops over field tags up to that position, putting
 * each recognised field into a shared local slot. After the end check it builds the class that
 * kind selects from those slots. newArray switches on the same kind, so the array type always
 * matches the objects created.
 */
package android.support.v4.media;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import credential.CredentialOptions;
import credential.CredentialRequest;
import credential.FlagRecord;
import credential.OptionalPassword;
import credential.PendingResolution;
import credential.SingleFlag;
import credential.TokenData;
import kotlin.jvm.internal.TaggedParcelReader;

/**
 * The credential classes' creator; kind picks the class: 11 CredentialRequest, 12
 * CredentialOptions, 13 PendingResolution, 14 SingleFlag, 15 FlagRecord, 17 OptionalPassword and
 * any other kind TokenData. Each reads the field ids its class writes; an absent field keeps its
 * default and an unknown one is skipped.
 */
@SuppressWarnings("rawtypes")
public final class CredentialCreator implements Parcelable.Creator {
    /**
     * Fixed for the instance, and both switches read it; any value not listed, such as 16 or 0,
     * falls to the TokenData layout and class.
     */
    public final int kind;

    public CredentialCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // end is the position just past this object; stopping the loop there keeps any data after
        // it for the caller.
        int end = TaggedParcelReader.validateObjectHeader(parcel);
        // Slots are shared by every kind, and a field never seen keeps its default here; for
        // example, a CredentialOptions parcel without field 5 is built with i1 = 0.
        String s1 = null, s2 = null, s3 = null;
        boolean b1 = false, b2 = false;
        int i1 = 0;
        byte[] bytes = null;
        // Starts empty rather than null, so a CredentialRequest without field 4, or with a
        // zero-sized one, still gets a list.
        ArrayList list = new ArrayList();
        Object o1 = null, o2 = null, o3 = null, o4 = null;
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            // Only the low 16 bits are the field id (tag 0x00080004 gives id 4); the whole tag
            // still goes to the reader helpers.
            int id = tag & 0xFFFF;
            switch (kind) {
                case 11:
                    if (id <= 3) {
                        String s = TaggedParcelReader.createString(tag, parcel);
                        if (id == 1) s1 = s; else if (id == 2) s2 = s; else s3 = s;
                    } else if (id == 4) {
                        // The list is read only when its size is non-zero, and the position is
                        // then set to from + size, so the next tag starts right after the field
                        // whatever readArrayList consumed.
                        int size = TaggedParcelReader.readSize(tag, parcel);
                        int from = parcel.dataPosition();
                        if (size != 0) {
                            list = parcel.readArrayList(CredentialCreator.class.getClassLoader());
                            parcel.setDataPosition(from + size);
                        }
                    } else if (id == 5) {
                        o1 = TaggedParcelReader.createParcelable(parcel, tag, GoogleSignInAccount.CREATOR);
                    } else if (id == 6) {
                        o2 = TaggedParcelReader.createParcelable(parcel, tag, PendingIntent.CREATOR);
                    } else {
                        // Unknown ids are skipped rather than read, which keeps the loop aligned
                        // on the next tag.
                        TaggedParcelReader.skipUnknownField(tag, parcel);
                    }
                    break;
                case 12:
                    if (id == 1) o1 = TaggedParcelReader.createParcelable(parcel, tag, SingleFlag.CREATOR);
                    else if (id == 2) o2 = TaggedParcelReader.createParcelable(parcel, tag, FlagRecord.CREATOR);
                    else if (id == 3) s1 = TaggedParcelReader.createString(tag, parcel);
                    else if (id == 4) b1 = TaggedParcelReader.readBoolean(tag, parcel);
                    else if (id == 5) i1 = TaggedParcelReader.readInt(tag, parcel);
                    else if (id == 6) o3 = TaggedParcelReader.createParcelable(parcel, tag, TokenData.CREATOR);
                    else if (id == 7) o4 = TaggedParcelReader.createParcelable(parcel, tag, OptionalPassword.CREATOR);
                    else if (id == 8) b2 = TaggedParcelReader.readBoolean(tag, parcel);
                    else TaggedParcelReader.skipUnknownField(tag, parcel);
                    break;
                case 13:
                    if (id == 1) o1 = TaggedParcelReader.createParcelable(parcel, tag, PendingIntent.CREATOR);
                    else TaggedParcelReader.skipUnknownField(tag, parcel);
                    break;
                case 14:
                // Kinds 14 and 15 share the one-boolean layout and differ only in the class built
                // below.
                case 15:
                    if (id == 1) b1 = TaggedParcelReader.readBoolean(tag, parcel);
                    else TaggedParcelReader.skipUnknownField(tag, parcel);
                    break;
                case 17:
                    if (id == 1) b1 = TaggedParcelReader.readBoolean(tag, parcel);
                    else if (id == 2) s1 = TaggedParcelReader.createString(tag, parcel);
                    else TaggedParcelReader.skipUnknownField(tag, parcel);
                    break;
                default:
                    // Every other kind reads the TokenData layout: a flag, a byte array and a
                    // string.
                    if (id == 1) b1 = TaggedParcelReader.readBoolean(tag, parcel);
                    else if (id == 2) bytes = TaggedParcelReader.createByteArray(tag, parcel);
                    else if (id == 3) s1 = TaggedParcelReader.createString(tag, parcel);
                    else TaggedParcelReader.skipUnknownField(tag, parcel);
            }
        }
        // The slots are used only after the reader has been checked to stand at end.
        TaggedParcelReader.ensureAtEnd(end, parcel);
        // Each cast matches the creator used to read that slot, and a field that was never sent
        // reaches the constructor as null.
        switch (kind) {
            case 11:
                return new CredentialRequest(s1, s2, s3, list, (GoogleSignInAccount) o1, (PendingIntent) o2);
            case 12:
                return new CredentialOptions((SingleFlag) o1, (FlagRecord) o2, s1, b1, i1, (TokenData) o3, (OptionalPassword) o4, b2);
            case 13:
                return new PendingResolution((PendingIntent) o1);
            case 14:
                return new SingleFlag(b1);
            case 15:
                return new FlagRecord(b1);
            case 17:
                return new OptionalPassword(b1, s1);
            default:
                return new TokenData(s1, bytes, b1);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new CredentialRequest[size];
            case 12:
                return new CredentialOptions[size];
            case 13:
                return new PendingResolution[size];
            case 14:
                return new SingleFlag[size];
            case 15:
                return new FlagRecord[size];
            case 17:
                return new OptionalPassword[size];
            default:
                return new TokenData[size];
        }
    }
}
