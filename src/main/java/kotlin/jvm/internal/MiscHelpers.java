/*
 * The helpers share no mutable state, only four constant fields. Logging takes one of two routes:
 * through log, which maps a numeric priority to an android.util.Log call behind a LogLevels gate,
 * or through helpers with a fixed tag that each check Log.isLoggable first. Each ByteBuffer reader
 * consumes bytes from the current position and advances it, so callers must read the fields in the
 * order they appear in the box. The media helpers find an extractor track, look for a codec by
 * name, and copy an input format's settings into an encoder MediaFormat.
 */
package kotlin.jvm.internal;

import android.content.Intent;
import android.graphics.PointF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import seektable.SeekTable;
import signinintent.SignInIntents;
import taskutil.TaskUtils;

/**
 * Helpers of several kinds: logging, media tracks and the encoder format, the sign-in result,
 * MP4 box fields read from a ByteBuffer, a seek table lookup and a string interleave. Every
 * logging helper here writes through android.util.Log, and most skip work when
 * Log.isLoggable says the level is off.
 */
public abstract class MiscHelpers {
    public static final int b = 0;
    public static final syslog.SystemLogSink a_2 = new syslog.SystemLogSink(1);
    public static final logsink.LogSink c = new logsink.LogSink(0);
    public static final logsink.LogSink d = new logsink.LogSink(1);

    /**
     * Goes through log, so no Log.isLoggable check applies here, unlike the transport helpers
     * below.
     */
    public static void logDebug(String tag, String message) {
        log(4, tag, message);
    }

    /**
     * The level check uses the prefixed tag, and the message is formatted only once debug logging
     * is known to be on, so a disabled tag costs no String.format call.
     */
    public static void logTransportDebug(String tag, String format, Object arg) {
        String tagFor = transportTag(tag);
        if (Log.isLoggable(tagFor, Log.DEBUG)) {
            Log.d(tagFor, String.format(format, arg));
        }
    }

    public static void logError(String tag, String message) {
        log(2, tag, message);
    }

    /**
     * Checks Log.isLoggable with the "TRuntime."-prefixed tag before passing the exception on to
     * Log.e.
     */
    public static void logTransportError(String tag, String message, Exception exc) {
        String tagFor = transportTag(tag);
        if (Log.isLoggable(tagFor, Log.ERROR)) {
            Log.e(tagFor, message, exc);
        }
    }

    /** Returns the index of the first video (or audio) track, or -5 if there is none. */
    public static int findTrackIndex(MediaExtractor mediaExtractor, boolean video) {
        int next;
        Boolean audioMatch;
        Boolean videoMatch;
        int trackCount = mediaExtractor.getTrackCount();
        // Stays -5 when no track matches or the extractor has no tracks.
        int result = -5;
        int index = 0;
        while (index < trackCount) {
            next = index + 1;
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(index);
            Intrinsics.checkNotNullExpressionValue(trackFormat, "extractor.getTrackFormat(i)");
            String mime = trackFormat.getString("mime");
            // startsWith is case-sensitive here. For example, with tracks "audio/mp4a-latm" then
            // "video/avc", a video search returns 1 and an audio search returns 0.
            if (video) {
                if (mime == null) {
                    videoMatch = null;
                } else {
                    videoMatch = kotlin.text.StringsKt.startsWith(mime, "video/", false);
                }
                // A track whose format has no mime leaves the flag null, and checkNotNull then
                // throws, so the scan stops there instead of skipping that track.
                Intrinsics.checkNotNull(videoMatch);
                if (videoMatch.booleanValue()) {
                    result = index;
                    break;
                }
            } else {
                if (mime == null) {
                    audioMatch = null;
                } else {
                    audioMatch = kotlin.text.StringsKt.startsWith(mime, "audio/", false);
                }
                Intrinsics.checkNotNull(audioMatch);
                if (audioMatch.booleanValue()) {
                    result = index;
                    break;
                }
            }
            index = next;
        }
        return result;
    }

    /**
     * Adds two points that are distance away from pointF on either side, along the line with the
     * given slope. A null slope means a horizontal line: only x moves. With slope 1 and distance
     * 10, the angle is π/4 and both offsets are about 7.07, which gives (x+7.07, y+7.07) and
     * (x−7.07, y−7.07).
     */
    public static void addPointsAlongSlope(PointF pointF, float distance, Double slope, ArrayList arrayList) {
        float dy;
        if (slope != null) {
            double atan = (float) Math.atan(slope);
            double cos = Math.cos(atan);
            double length = distance;
            float sin = (float) (Math.sin(atan) * length);
            // distance is reused as the x offset once dy has been computed from its original
            // value.
            distance = (float) (cos * length);
            dy = sin;
        } else {
            dy = 0.0f;
        }
        arrayList.add(new PointF(pointF.x + distance, pointF.y + dy));
        arrayList.add(new PointF(pointF.x - distance, pointF.y - dy));
    }

    public static com.google.android.gms.tasks.Task getSignedInAccountFromIntent(Intent intent) {
        // The account, if any, and the Status both come from the intent through SignInIntents.
        signin.SignInResult result = SignInIntents.resultFromIntent(intent);
        Status status = result.status;
        // Counts as success only when status.getStatusCode() is zero or below and an account is present;
        // anything else becomes a failed task.
        if (status.getStatusCode() <= 0 && result.account != null) {
            return TaskUtils.forResult(result.account);
        }
        // On failure, the task carries the Status converted to an API exception, so callers can
        // read its code.
        return TaskUtils.forFailure(TaggedParcelReader.toApiException(status));
    }

    public static String transportTag(String tag) {
        // For example, "Uploader" becomes "TRuntime.Uploader". Both transport logging helpers call
        // this before their level check.
        return "TRuntime.".concat(tag);
    }

    public static boolean hasQtiAvcCodec() {
        // Every regular codec name is logged under "CODECS: " until the first match, so the log
        // stops at the matching codec.
        for (MediaCodecInfo mediaCodecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            Log.i("CODECS: ", mediaCodecInfo.getName());
            String name = mediaCodecInfo.getName();
            Intrinsics.checkNotNullExpressionValue(name, "codec.name");
            // The substring match is case-sensitive and may occur anywhere in the name.
            if (kotlin.text.StringsKt.contains(name, "qti.avc", false)) {
                return true;
            }
        }
        return false;
    }

    public static void log(int priority, String tag, String message) {
        // Only the message is checked here; the tag is passed to Log unchanged.
        if (message == null) {
            throw new IllegalArgumentException("Log tag or message may not be null.");
        } else if (!loglevel.LogLevels.matches(1, 3)) {
            if (priority == 0) {
                throw null;
            }
            // Priority 2 maps to Log.e, 3 to Log.w, 4 to Log.d and 5 to Log.v; any other priority
            // logs nothing.
            int ordinal = priority - 1;
            if (ordinal <= 4) {
                if (priority != 0) {
                    if (ordinal == 1) {
                        Log.e(tag, message);
                        return;
                    } else if (ordinal == 2) {
                        Log.w(tag, message);
                        return;
                    } else if (ordinal == 3) {
                        Log.d(tag, message);
                        return;
                    } else if (ordinal != 4) {
                        return;
                    } else {
                        Log.v(tag, message);
                        return;
                    }
                }
                throw null;
            }
        }
    }

    public static void logReferrerVerbose(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logReferrerWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /**
     * Alternates characters, starting with first, which must be the same length as second or one
     * longer. For example, "ace" and "bd" give "abcde". Inputs "ab" and "abc" (difference −1) and
     * "abcd" and "a" (difference 3) both throw.
     */
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // When first is one longer, its last character is appended with nothing after it.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static String read4cc(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        // Reads exactly four bytes and throws BufferUnderflowException if fewer remain. ISO-8859-1
        // maps each byte to one char, so the box type comes back as four characters.
        byteBuffer.get(bytes);
        try {
            return new String(bytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this wrap is not
            // expected to run.
            throw new RuntimeException(e);
        }
    }

    /** Reads a signed 2.30 fixed-point number. */
    public static double readFixedPoint0230(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // Assembles the bytes big-endian whatever the buffer's order. Only bytes[0] is left
        // unmasked, so its sign carries into the result, while the lower bytes are masked to stop
        // sign extension.
        int value = (bytes[0] << 24) | ((bytes[1] << 16) & 0xff0000) | ((bytes[2] << 8) & 0xff00) | (bytes[3] & 0xff);
        // The divisor is 2^30. For example, 0x40000000 reads as 1.0 and 0xC0000000 as −1.0.
        return value / 1.073741824E9;
    }

    /** Reads a signed 16.16 fixed-point number. */
    public static double readFixedPoint1616(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        int value = (bytes[0] << 24) | ((bytes[1] << 16) & 0xff0000) | ((bytes[2] << 8) & 0xff00) | (bytes[3] & 0xff);
        // The divisor is 2^16. For example, 0x00018000 reads as 1.5 and 0xFFFF0000 as −1.0.
        return value / 65536.0;
    }

    /** Reads a signed 8.8 fixed-point number. */
    public static float readFixedPoint88(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[2];
        byteBuffer.get(bytes);
        // The high byte is shifted and cast to short to keep its sign, then the low byte is masked
        // in. For example, 0x01 0x80 gives 384/256 = 1.5, and 0xFF 0x00 gives −256/256 = −1.0.
        return ((float) ((short) ((((short) ((bytes[0] << 8) | 0)) & 65280) | (bytes[1] & 255)))) / 256.0f;
    }

    public static int readUInt16(ByteBuffer byteBuffer) {
        // get() returns a signed byte, so adding 256 undoes the sign. For example, bytes 0xFF 0x01
        // give (255 << 8) + 1 = 65281.
        int high = byteBuffer.get();
        int value = (high < 0 ? high + 256 : high) << 8;
        int low = byteBuffer.get();
        return value + (low < 0 ? low + 256 : low);
    }

    /**
     * Reads an unsigned big-endian 24-bit value. It consumes three bytes and reuses readUInt16 for the top
     * two.
     */
    public static int readUInt24(ByteBuffer byteBuffer) {
        // For example, bytes 0x01 0x00 0x02 give (256 << 8) + 2 = 65538.
        int value = readUInt16(byteBuffer) << 8;
        int low = byteBuffer.get();
        return value + (low < 0 ? low + 256 : low);
    }

    public static long readUInt32(ByteBuffer byteBuffer) {
        // Unlike the byte-by-byte readers, getInt follows the buffer's byte order, which is
        // big-endian unless it was changed. A negative int is lifted by 2^32, so 0xFFFFFFFF gives
        // 4294967295.
        long value = byteBuffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }

    public static long readUInt64(ByteBuffer byteBuffer) {
        // The high 32 bits are read first. A value of 2^63 or more turns negative after the shift
        // and throws, having consumed only four bytes. For example, high 1 and low 5 give
        // 4294967301.
        long high = (readUInt32(byteBuffer) << 32) + 0;
        if (high >= 0) {
            return high + readUInt32(byteBuffer);
        }
        throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }

    /**
     * Binary-searches the first entries.length values of offsets, which must be sorted ascending,
     * for pos + 1. It returns the index of the first offset at or above pos + 1. For example, with
     * offsets [0, 100, 200], pos 99 finds 100 and returns 1, and pos 150 ends with low = 2 and
     * returns 2. An empty table returns 0.
     */
    public static final int findSeekEntry(SeekTable seekTable, int pos) {
        Intrinsics.checkNotNullParameter(seekTable, "<this>");
        int target = pos + 1;
        int count = seekTable.entries.length;
        int[] offsets = seekTable.offsets;
        Intrinsics.checkNotNullParameter(offsets, "<this>");
        int high = count - 1;
        int low = 0;
        while (true) {
            if (low > high) {
                // Encodes the insertion point as −(low) − 1, the same form Arrays.binarySearch
                // returns when there is no match.
                low = (-low) - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int value = offsets[mid];
            if (value < target) {
                low = mid + 1;
            } else if (value <= target) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        if (low < 0) {
            // Bitwise NOT turns the encoded value back into the insertion point: ~(−3) = 2.
            return ~low;
        }
        return low;
    }

    /**
     * Fills outputFormat for a surface-input video encoder at the given bitrate, carrying over
     * settings from inputFormat.
     */
    public static void setVideoEncoderFormat(MediaFormat inputFormat, MediaFormat outputFormat, int bitrate, Integer frameRate) {
        // Frame rate comes from the argument first, then from the input's "frame-rate", then
        // defaults to 30. For example, a null argument and an input rate of 24 give 24.
        int rate = frameRate != null ? frameRate.intValue() : inputFormat.containsKey("frame-rate") ? inputFormat.getInteger("frame-rate") : 30;
        // The I-frame interval is taken from the input when present, otherwise 10.
        int iFrameInterval = inputFormat.containsKey("i-frame-interval") ? inputFormat.getInteger("i-frame-interval") : 10;
        outputFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        outputFormat.setInteger("frame-rate", rate);
        outputFormat.setInteger("i-frame-interval", iFrameInterval);
        outputFormat.setInteger("bitrate", bitrate);
        Number number = null;
        // The color standard, transfer and range are each copied only when the input has them, so
        // the encoder keeps its own defaults for any key that is missing.
        Integer colorStandard = inputFormat.containsKey("color-standard") ? Integer.valueOf(inputFormat.getInteger("color-standard")) : null;
        if (colorStandard != null) {
            outputFormat.setInteger("color-standard", colorStandard.intValue());
        }
        Integer colorTransfer = inputFormat.containsKey("color-transfer") ? Integer.valueOf(inputFormat.getInteger("color-transfer")) : null;
        if (colorTransfer != null) {
            outputFormat.setInteger("color-transfer", colorTransfer.intValue());
        }
        if (inputFormat.containsKey("color-range")) {
            number = Integer.valueOf(inputFormat.getInteger("color-range"));
        }
        if (number != null) {
            outputFormat.setInteger("color-range", number.intValue());
        }
        Log.i("Output file parameters", Intrinsics.stringPlus("videoFormat: ", outputFormat));
    }
}
