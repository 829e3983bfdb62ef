package kotlin.jvm.internal;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.ArrayList;

/**
 * Argument checks, and the reader of tagged parcels. A tagged parcel is one object header (id
 * 20293) followed by fields; each field starts with an int whose low 16 bits are the field id and
 * whose high 16 bits are the byte size of the value, or 0xFFFF when the size follows as the next
 * int. Readers take that header int and leave the parcel at the end of the field.
 */
public final class TaggedParcelReader {

    private TaggedParcelReader() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Returns the text, or throws IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** The exception a failed call reports for its status. */
    public static ApiException toApiException(Status status) {
        return new ApiException(status);
    }

    /** Reads the object header and returns the parcel position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != CommonHelpers.OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Throws when the object was not read exactly to its end. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** The byte size of the field whose header is {@code tag}. */
    public static int readSize(int tag, Parcel parcel) {
        return (tag & 0xFFFF0000) != 0xFFFF0000 ? (tag >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Skips a field this reader has no use for. */
    public static void skipUnknownField(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws unless the field of header {@code tag} has exactly {@code expected} bytes. */
    public static void checkFieldSize(Parcel parcel, int tag, int expected) {
        checkSize(parcel, readSize(tag, parcel), expected);
    }

    /** Throws unless a field size already read equals {@code expected}. */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static boolean readBoolean(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 4);
        return parcel.readInt() != 0;
    }

    public static byte readByte(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 4);
        return (byte) parcel.readInt();
    }

    public static int readInt(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 4);
        return parcel.readInt();
    }

    public static long readLong(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 8);
        return parcel.readLong();
    }

    public static float readFloat(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 4);
        return parcel.readFloat();
    }

    public static double readDouble(int tag, Parcel parcel) {
        checkFieldSize(parcel, tag, 8);
        return parcel.readDouble();
    }

    /** A Float field; an empty field is null. */
    public static Float readFloatObject(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readFloat();
    }

    /** An Integer field; an empty field is null. */
    public static Integer readIntegerObject(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readInt();
    }

    /** A Long field; an empty field is null. */
    public static Long readLongObject(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 8);
        return parcel.readLong();
    }

    public static IBinder readIBinder(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static String createString(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] createByteArray(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int[] createIntArray(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A list of ints stored as a count and the values; typed as the caller's list. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> createIntegerList(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (int i = parcel.readInt(); i > 0; i--) {
            list.add((T) Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(start + size);
        return list;
    }

    public static Bundle createBundle(int tag, Parcel parcel) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** One nested object, read by its creator. */
    public static <T> T createParcelable(Parcel parcel, int tag, Parcelable.Creator<T> creator) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int tag, Parcelable.Creator<T> creator) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int tag, Parcelable.Creator<T> creator) {
        int size = readSize(tag, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
