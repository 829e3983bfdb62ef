/*
 * Sends log records as JSON over HTTP. Other code must first set the public static fields:
 * logConfig switches sending on and gives the endpoint, jwtKey becomes the Authorization header,
 * and the meeting, peer and session ids are stamped on every record. Each createLog overload
 * forwards to sendLog, which builds the record and passes it to pushLog. pushLog posts the record
 * synchronously on the calling thread. JSON errors and failed HTTP calls are written to the local
 * log instead of being thrown to the caller.
 */
package live.videosdk.rtc.android.lib.openTelemetry;

import android.os.Build;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import t6.TaggedLog;

public class VideoSDKLogs {
    public static JSONObject logConfig;
    public static String jwtKey;
    public static String meetingId;
    public static String peerId;
    public static String sessionId;
    /**
     * Copied into each record as a flag; it does not decide whether a record is sent.
     */
    public static boolean debugMode = false;

    public static void createLog(String logText, String logType) {
        sendLog(logText, logType, null, false);
    }

    /**
     * Keys and values of the raw meta map may be of any type, because sendLog converts both with
     * toString.
     */
    public static void createLog(String logText, String logType, Map meta) {
        sendLog(logText, logType, meta, false);
    }

    /**
     * The dashboardLog value is passed through unchanged into the record's "dashboardLog" field.
     */
    public static void createLog(String logText, String logType, boolean dashboardLog) {
        sendLog(logText, logType, null, dashboardLog);
    }

    public static void createLog(String logText, String logType, Map meta, boolean dashboardLog) {
        sendLog(logText, logType, meta, dashboardLog);
    }

    /**
     * Creates a new OkHttpClient for every record, and execute() blocks until the server answers
     * or the call fails.
     */
    private static void pushLog(JSONObject log, String endPoint) {

        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(log.toString(), MediaType.get("application/json"));
        Request request = new Request.Builder()
                .url(endPoint)
                .post(body)
                .addHeader("Authorization", jwtKey)
                .build();

        // try-with-resources closes the response. The body text, or the exception message, goes
        // only to the local debug log.
        try (Response response = client.newCall(request).execute()) {
            String TAG = "TAG";
            TaggedLog.tag(TAG).debug(response.body().string());
        } catch (Exception e) {
            String TAG = "TAG";
            TaggedLog.tag(TAG).debug(e.getMessage());
        }
    }

    private static void sendLog(String logText, String logType, Map meta, boolean dashboardLog) {

        JSONObject finalLog = new JSONObject();
        JSONObject attributes = new JSONObject();

        try {
            // Logging is skipped while logConfig is null.
            if (logConfig != null) {

                // optBoolean yields false when "enabled" is missing, so a config without that key
                // sends nothing. optString yields an empty string for a missing "endPoint".
                Boolean enabled = logConfig.optBoolean("enabled");
                String endPoint = logConfig.optString("endPoint");

                if (enabled == false) {
                    return;
                }

                // JSONObject.put removes a key when given a null value, so a meetingId, peerId or
                // sessionId that was never set is left out of the attributes.
                attributes.put("SDK", "android-sdk");
                attributes.put("roomId", meetingId);
                attributes.put("peerId", peerId);
                attributes.put("sessionId", sessionId);
                attributes.put("modelName", Build.MODEL);
                attributes.put("brand", Build.BRAND);
                attributes.put("osVersion", Build.VERSION.RELEASE);

                // Meta entries are written after the fixed attributes, so a meta key such as
                // "roomId" overwrites the session value. Keys and values are stored as their
                // toString form, a null value as "null".
                if (meta != null) {
                    for (Object entryObj : meta.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        attributes.put(entry.getKey().toString(), String.valueOf(entry.getValue()));
                    }
                }

                // For example, createLog("joined", "INFO") produces
                // {"logText":"joined","logType":"INFO","attributes":{...},"debugMode":false,"dashboardLog":false}.
                finalLog.put("logText", logText);
                finalLog.put("logType", logType);
                finalLog.put("attributes", attributes);
                finalLog.put("debugMode", debugMode);
                finalLog.put("dashboardLog", dashboardLog);

                pushLog(finalLog, endPoint);
            }
        } catch (JSONException e) {
            TaggedLog.error(e.getMessage());
        }
    }
}
