package io.opentelemetry.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import my.game.sntat.R;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's own small helpers (this class is not part of the library whose package it shares):
 * error replies, signatures, connectivity, JSON lists, and the tagged Parcel writing the
 * parcelable option classes use (each field is an int header, id in the low 16 bits and byte size
 * in the high 16 bits, or 0xFFFF and a separate size int for a variable-size field, followed by
 * its bytes).
 */
public final class CommonHelpers {
    /** The id of the header that starts a tagged parcel object (see beginVariableData). */
    public static final int OBJECT_HEADER = 20293;

    private CommonHelpers() {}

    // ---- server replies and signatures -------------------------------------------------------

    /**
     * Reports a failed (non-2xx) reply: the "message" of its JSON error body as a long toast, or
     * the "please try again" text when the body has none.
     */
    public static void showReplyError(Context context, ResponseBody errorBody) {
        String message = null;
        try {
            if (errorBody != null) message = new JSONObject(errorBody.string()).optString("message", null);
        } catch (Exception ignored) {
        }
        if (message != null && !message.isEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        else Toast.makeText(context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
    }

    /**
     * The signature of text under key: HMAC-SHA256, lower-case hex (64 characters). Without a key
     * there is nothing to sign with and the result is "".
     */
    public static String hmacSha256Hex(String text, String key) {
        if (key == null || key.isEmpty()) return "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(sig.length * 2);
            for (byte b : sig) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed text of a sender's metadata: the metadata without its "signature" entry. */
    public static String metadataWithoutSignature(JSONObject metadata) {
        JSONObject copy = new JSONObject();
        try {
            Iterator<String> keys = metadata.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                if (!k.equals("signature")) copy.put(k, metadata.get(k));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return copy.toString();
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- JSON lists ---------------------------------------------------------------------------

    /** The array as a list; objects become maps and arrays lists, JSON null becomes null. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toList(JSONArray array) {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(plain(array.opt(i)));
        return (ArrayList<T>) list;
    }

    /** Pagination links ({url, label, active}) as maps of text; a JSON null url stays null. */
    public static List<Map<String, String>> paginationLinks(JSONArray links) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < links.length(); i++) {
            JSONObject o = links.optJSONObject(i);
            Map<String, String> map = new HashMap<>();
            if (o != null) {
                Iterator<String> keys = o.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    map.put(k, o.isNull(k) ? null : String.valueOf(o.opt(k)));
                }
            }
            list.add(map);
        }
        return list;
    }

    private static Object plain(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof JSONArray) return toList((JSONArray) v);
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, plain(o.opt(k)));
            }
            return map;
        }
        return v;
    }

    // ---- tagged Parcel fields --------------------------------------------------------------

    private static void header(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    /**
     * Starts a variable-size field (or the whole object, whose id is OBJECT_HEADER); returns the
     * position finishVariableData needs.
     */
    public static int beginVariableData(int id, Parcel p) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Ends the field beginVariableData started by writing its byte size before it. */
    public static void finishVariableData(int start, Parcel p) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        header(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel p, int id, int value) {
        header(p, id, 4);
        p.writeInt(value);
    }

    public static void writeFloat(Parcel p, int id, float value) {
        header(p, id, 4);
        p.writeFloat(value);
    }

    public static void writeLong(Parcel p, int id, long value) {
        header(p, id, 8);
        p.writeLong(value);
    }

    /** A null Integer writes nothing. */
    public static void writeIntegerObject(Parcel p, int id, Integer value) {
        if (value != null) writeInt(p, id, value);
    }

    public static void writeFloatObject(Parcel p, int id, Float value) {
        if (value != null) writeFloat(p, id, value);
    }

    public static void writeLongObject(Parcel p, int id, Long value) {
        if (value != null) writeLong(p, id, value);
    }

    /** A null value writes nothing unless writeNull, which writes an empty field. */
    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) header(p, id, 0);
            return;
        }
        int start = beginVariableData(id, p);
        p.writeString(value);
        finishVariableData(start, p);
    }

    public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) header(p, id, 0);
            return;
        }
        int start = beginVariableData(id, p);
        p.writeByteArray(value);
        finishVariableData(start, p);
    }

    public static void writeIBinder(Parcel p, int id, IBinder binder) {
        if (binder == null) return;
        int start = beginVariableData(id, p);
        p.writeStrongBinder(binder);
        finishVariableData(start, p);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) header(p, id, 0);
            return;
        }
        int start = beginVariableData(id, p);
        value.writeToParcel(p, flags);
        finishVariableData(start, p);
    }

    /** A list of parcelables: the count, then each as 1 and its fields, or 0 for null. */
    public static void writeTypedList(Parcel p, int id, List<?> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) header(p, id, 0);
            return;
        }
        int start = beginVariableData(id, p);
        p.writeInt(list.size());
        for (Object item : list) {
            if (item == null) {
                p.writeInt(0);
            } else {
                p.writeInt(1);
                ((Parcelable) item).writeToParcel(p, 0);
            }
        }
        finishVariableData(start, p);
    }

    /** A list of plain values (strings, numbers, parcelables) as Parcel.writeList writes it. */
    public static void writeList(Parcel p, int id, List<?> list) {
        if (list == null) return;
        int start = beginVariableData(id, p);
        p.writeList(list);
        finishVariableData(start, p);
    }
}
