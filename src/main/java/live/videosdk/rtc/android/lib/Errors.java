/*
 * Builds a fixed catalogue of error descriptions and answers two kinds of lookup against it. Each
 * entry is a JSON object with a "message", a "type" name and a numeric "code", stored in a static
 * map keyed by that same code. Both public methods first call initErrorMap, which rebuilds every
 * entry and writes it into the shared map, and then read from that map. getErrors turns a numeric
 * code into its full description. getErrorCodes flattens the whole catalogue into one object that
 * maps each type name to its number. Going by the messages, codes in the 3000s cover local device
 * and meeting actions, the 4000s cover rejected credentials, limits and requests, and the 5000s
 * cover recording, streaming, HLS or transcription that stopped while running.
 */
package live.videosdk.rtc.android.lib;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder: it keeps no per-instance state, and every lookup goes through the shared
 * errorMap.
 */
public class Errors {
    /**
     * Maps a numeric code to its description object. It is empty until either public method runs
     * initErrorMap. It is package-private and mutable, so code in the same package can read or
     * change entries, but the next initialization call overwrites all 46 catalogued keys again.
     */
    static Map<Integer, JSONObject> errorMap = new HashMap<>();

    /**
     * Gives callers a name-to-number view, such as INVALID_TOKEN to 4002, so they can compare a
     * received code against a named constant without hard-coding numbers.
     */
    public static JSONObject getErrorCodes() {
        // Repopulates the map before reading, so the result reflects the catalogue defined below
        // even if an entry in errorMap was replaced in between.
        initErrorMap();
        final JSONObject allErrors = new JSONObject();
        // HashMap iteration order is unspecified, but the output is keyed by type name, so order
        // does not affect the result. Every type string below is distinct, so each of the 46 codes
        // yields its own key and none overwrites another.
        for (Map.Entry<Integer, JSONObject> entry : errorMap.entrySet()) {
            try {
                // Reads the "type" and "code" fields from the stored object rather than using the
                // map key. For example, the 4004 entry contributes "INVALID_PARTICIPANT_ID": 4004.
                allErrors.put(entry.getValue().getString("type"),
                        entry.getValue().getInt("code"));
            } catch (JSONException e) {
                // JSONException is checked, so it is rethrown unchecked and callers need no
                // try/catch. It is raised only if an entry lacks a "type" string or an integer
                // "code", which aborts the whole call rather than skipping that entry.
                throw new RuntimeException(e);
            }
        }
        // A new object is built on every call, so callers may modify it without touching errorMap.
        return allErrors;
    }

    /**
     * Returns the description for one code, for example getErrors(4002) yields message "'token' is
     * empty or invalid or might have expired.", type INVALID_TOKEN and code 4002.
     */
    public static JSONObject getErrors(Integer code) {
        initErrorMap();
        // Returns null for any code not catalogued below, such as 3008 or 6000, and also for a
        // null argument, because HashMap accepts null lookups. The object returned is the one held
        // in the map, so changes made by a caller remain visible until the next call rebuilds the
        // entries.
        return errorMap.get(code);
    }

    /**
     * Each block creates a fresh JSONObject, fills its three fields through JsonUtils.jsonPut, and
     * stores it under its code. Because put replaces any existing value, running this again leaves
     * exactly one entry per code rather than duplicates.
     */
    private static void initErrorMap() {
        // The 3000 series, 3001 to 3007, describes actions attempted before joining, camera and
        // microphone access problems, unusable custom screen-share tracks, and a failed camera
        // switch.
        JSONObject error3001 = new JSONObject();
        JsonUtils.jsonPut(error3001, "message",
                "The meeting is not connected yet. All actions on meeting should be performed after meeting is joined successfully.");
        JsonUtils.jsonPut(error3001, "type", "ERROR_ACTION_PERFORMED_BEFORE_MEETING_JOINED");
        JsonUtils.jsonPut(error3001, "code", 3001);
        // The map key here and the "code" field above must carry the same number: getErrors finds
        // entries by the key, while getErrorCodes reports the field, so a mismatch would make the
        // two methods disagree.
        errorMap.put(3001, error3001);

        JSONObject error3002 = new JSONObject();
        JsonUtils.jsonPut(error3002, "message", "Something went wrong. Unable to access camera.");
        JsonUtils.jsonPut(error3002, "type", "ERROR_CAMERA_ACCESS");
        JsonUtils.jsonPut(error3002, "code", 3002);
        errorMap.put(3002, error3002);

        JSONObject error3003 = new JSONObject();
        JsonUtils.jsonPut(error3003, "message",
                "It seems like microphone access was denied or dismissed. To proceed, kindly grant access through your device's settings.");
        JsonUtils.jsonPut(error3003, "type", "ERROR_MIC_ACCESS_DENIED");
        JsonUtils.jsonPut(error3003, "code", 3003);
        errorMap.put(3003, error3003);

        // 3003 and 3004 are the two denied-permission cases, microphone and camera, and their
        // messages direct the user to the device settings. 3002 is the more general camera-access
        // failure.
        JSONObject error3004 = new JSONObject();
        JsonUtils.jsonPut(error3004, "message",
                "It seems like camera access was denied or dismissed. To proceed, kindly grant access through your device's settings.");
        JsonUtils.jsonPut(error3004, "type", "ERROR_CAMERA_ACCESS_DENIED");
        JsonUtils.jsonPut(error3004, "code", 3004);
        errorMap.put(3004, error3004);

        JSONObject error3005 = new JSONObject();
        JsonUtils.jsonPut(error3005, "message",
                "The provided custom track is in an ended state. Please try again with new custom track.");
        JsonUtils.jsonPut(error3005, "type", "ERROR_CUSTOM_SCREEN_SHARE_TRACK_ENDED");
        JsonUtils.jsonPut(error3005, "code", 3005);
        errorMap.put(3005, error3005);

        JSONObject error3006 = new JSONObject();
        JsonUtils.jsonPut(error3006, "message",
                "The provided custom track was disposed. Please try again with new custom track.");
        JsonUtils.jsonPut(error3006, "type", "ERROR_CUSTOM_SCREEN_SHARE_TRACK_DISPOSED");
        JsonUtils.jsonPut(error3006, "code", 3006);
        errorMap.put(3006, error3006);

        JSONObject error3007 = new JSONObject();
        JsonUtils.jsonPut(error3007, "message",
                "Something went wrong, and the camera could not be changed. Please try again.");
        JsonUtils.jsonPut(error3007, "type", "ERROR_CHANGE_WEBCAM");
        JsonUtils.jsonPut(error3007, "code", 3007);
        errorMap.put(3007, error3007);

        // The 4000 series starts here, first with problems in the token or its claims: API key,
        // token, meeting ID and participant ID.
        JSONObject error4001 = new JSONObject();
        JsonUtils.jsonPut(error4001, "message",
                "'apikey' provided in the token is empty or invalid, please verify it on the dashboard.");
        JsonUtils.jsonPut(error4001, "type", "INVALID_API_KEY");
        JsonUtils.jsonPut(error4001, "code", 4001);
        errorMap.put(4001, error4001);

        JSONObject error4002 = new JSONObject();
        JsonUtils.jsonPut(error4002, "message", "'token' is empty or invalid or might have expired.");
        JsonUtils.jsonPut(error4002, "type", "INVALID_TOKEN");
        JsonUtils.jsonPut(error4002, "code", 4002);
        errorMap.put(4002, error4002);

        JSONObject error4003 = new JSONObject();
        JsonUtils.jsonPut(error4003, "message",
                "'meetingId' is empty or invalid, please verify it or generate new meetingId using the API.");
        JsonUtils.jsonPut(error4003, "type", "INVALID_MEETING_ID");
        JsonUtils.jsonPut(error4003, "code", 4003);
        errorMap.put(4003, error4003);

        JSONObject error4004 = new JSONObject();
        JsonUtils.jsonPut(error4004, "message",
                "'participantId' is empty or invalid, it shouldn't contain any whitespaces.");
        JsonUtils.jsonPut(error4004, "type", "INVALID_PARTICIPANT_ID");
        JsonUtils.jsonPut(error4004, "code", 4004);
        errorMap.put(4004, error4004);

        // 4005 describes the session ending because the same participantId joined from another
        // device. The message words it as the meeting being left, not as a failed join.
        JSONObject error4005 = new JSONObject();
        JsonUtils.jsonPut(error4005, "message",
                "Leaving meeting, since this 'participantId' joined from another device.");
        JsonUtils.jsonPut(error4005, "type", "DUPLICATE_PARTICIPANT");
        JsonUtils.jsonPut(error4005, "code", 4005);
        errorMap.put(4005, error4005);

        JSONObject error4006 = new JSONObject();
        JsonUtils.jsonPut(error4006, "message",
                "It seems your account is deactivated by Acme for some reason, you can reach out to us at support@acme.example.");
        JsonUtils.jsonPut(error4006, "type", "ACCOUNT_DEACTIVATED");
        JsonUtils.jsonPut(error4006, "code", 4006);
        errorMap.put(4006, error4006);

        // The stored message for 4007 does not describe the cause itself. It only refers to a
        // specific message from the server, so the text here is not the final explanation for this
        // code.
        JSONObject error4007 = new JSONObject();
        JsonUtils.jsonPut(error4007, "message", "Server will respond you with specific message.");
        JsonUtils.jsonPut(error4007, "type", "ACCOUNT_DISCONTINUED");
        JsonUtils.jsonPut(error4007, "code", 4007);
        errorMap.put(4007, error4007);

        JSONObject error4008 = new JSONObject();
        JsonUtils.jsonPut(error4008, "message",
                "'permissions' provided in the token are invalid, please don't use 'allow_join' or 'allow_mod' with 'ask_join'.");
        JsonUtils.jsonPut(error4008, "type", "INVALID_PERMISSIONS");
        JsonUtils.jsonPut(error4008, "code", 4008);
        errorMap.put(4008, error4008);

        // 4009 and 4010 are limits within a single meeting. The organization-wide speaker and
        // viewer limits are the separate codes 4026 and 4027 further down.
        JSONObject error4009 = new JSONObject();
        JsonUtils.jsonPut(error4009, "message",
                "You have reached max participant limit in a meeting. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4009, "type", "MAX_PARTICIPANT_REACHED");
        JsonUtils.jsonPut(error4009, "code", 4009);
        errorMap.put(4009, error4009);

        JSONObject error4010 = new JSONObject();
        JsonUtils.jsonPut(error4010, "message",
                "You have reached max speaker limit in a meeting. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4010, "type", "MAX_SPEAKER_REACHED");
        JsonUtils.jsonPut(error4010, "code", 4010);
        errorMap.put(4010, error4010);

        // 4011 to 4017 pair a start failure with a stop failure for recording, livestream and HLS,
        // with 4015 in between for an invalid livestream outputs configuration.
        JSONObject error4011 = new JSONObject();
        JsonUtils.jsonPut(error4011, "message",
                "Recording start request failed due to an unknown error.");
        JsonUtils.jsonPut(error4011, "type", "START_RECORDING_FAILED");
        JsonUtils.jsonPut(error4011, "code", 4011);
        errorMap.put(4011, error4011);

        JSONObject error4012 = new JSONObject();
        JsonUtils.jsonPut(error4012, "message",
                "Recording stop request failed due to an unknown error.");
        JsonUtils.jsonPut(error4012, "type", "STOP_RECORDING_FAILED");
        JsonUtils.jsonPut(error4012, "code", 4012);
        errorMap.put(4012, error4012);

        JSONObject error4013 = new JSONObject();
        JsonUtils.jsonPut(error4013, "message",
                "Livestream start request failed due to an unknown error.");
        JsonUtils.jsonPut(error4013, "type", "START_LIVESTREAM_FAILED");
        JsonUtils.jsonPut(error4013, "code", 4013);
        errorMap.put(4013, error4013);

        JSONObject error4014 = new JSONObject();
        JsonUtils.jsonPut(error4014, "message",
                "Livestream stop request failed due to an unknown error.");
        JsonUtils.jsonPut(error4014, "type", "STOP_LIVESTREAM_FAILED");
        JsonUtils.jsonPut(error4014, "code", 4014);
        errorMap.put(4014, error4014);

        JSONObject error4015 = new JSONObject();
        JsonUtils.jsonPut(error4015, "message", "Livestream 'outputs' configuration provided was invalid.");
        JsonUtils.jsonPut(error4015, "type", "INVALID_LIVESTREAM_CONFIG");
        JsonUtils.jsonPut(error4015, "code", 4015);
        errorMap.put(4015, error4015);

        JSONObject error4016 = new JSONObject();
        JsonUtils.jsonPut(error4016, "message",
                "HLS start request failed due to an unknown error.");
        JsonUtils.jsonPut(error4016, "type", "START_HLS_FAILED");
        JsonUtils.jsonPut(error4016, "code", 4016);
        errorMap.put(4016, error4016);

        JSONObject error4017 = new JSONObject();
        JsonUtils.jsonPut(error4017, "message",
                "HLS stop request failed due to an unknown error.");
        JsonUtils.jsonPut(error4017, "type", "STOP_HLS_FAILED");
        JsonUtils.jsonPut(error4017, "code", 4017);
        errorMap.put(4017, error4017);

        // 4018 to 4020 say that an earlier recording, RTMP or HLS session is still being
        // processed. Their messages ask the user to retry after a few seconds.
        JSONObject error4018 = new JSONObject();
        JsonUtils.jsonPut(error4018, "message",
                "Previous recording session is being processed, please try again after few seconds.");
        JsonUtils.jsonPut(error4018, "type", "PREV_RECORDING_PROCESSING");
        JsonUtils.jsonPut(error4018, "code", 4018);
        errorMap.put(4018, error4018);

        JSONObject error4019 = new JSONObject();
        JsonUtils.jsonPut(error4019, "message",
                "Previous RTMP recording session is being processed, please try again after few seconds!");
        JsonUtils.jsonPut(error4019, "type", "PREV_RTMP_RECORDING_PROCESSING");
        JsonUtils.jsonPut(error4019, "code", 4019);
        errorMap.put(4019, error4019);

        JSONObject error4020 = new JSONObject();
        JsonUtils.jsonPut(error4020, "message",
                "Previous HLS streaming session is being processed, please try again after few seconds!");
        JsonUtils.jsonPut(error4020, "type", "PREV_HLS_STREAMING_PROCESSING");
        JsonUtils.jsonPut(error4020, "code", 4020);
        errorMap.put(4020, error4020);

        JSONObject error4021 = new JSONObject();
        JsonUtils.jsonPut(error4021, "message",
                "Add-On services are disabled for your account! Please contact us at support@acme.example.!");
        JsonUtils.jsonPut(error4021, "type", "ADD_ON_SERVICES_DISABLED");
        JsonUtils.jsonPut(error4021, "code", 4021);
        errorMap.put(4021, error4021);

        // 4022 to 4025 cover a token that is well formed but not authorized: for this meeting, for
        // this participant, for its role, or under the security configuration.
        JSONObject error4022 = new JSONObject();
        JsonUtils.jsonPut(error4022, "message", "'token' is not valid for the provided meetingId.");
        JsonUtils.jsonPut(error4022, "type", "UNAUTHORIZED_MEETING_ID");
        JsonUtils.jsonPut(error4022, "code", 4022);
        errorMap.put(4022, error4022);

        JSONObject error4023 = new JSONObject();
        JsonUtils.jsonPut(error4023, "message", "'token' is not valid for the provided participantId.");
        // getErrorCodes exposes this entry under exactly this type spelling, so any lookup by name
        // has to match it character for character.
        JsonUtils.jsonPut(error4023, "type", "UNAUTHORIZED_PARTCIPANT_ID");
        JsonUtils.jsonPut(error4023, "code", 4023);
        errorMap.put(4023, error4023);

        JSONObject error4024 = new JSONObject();
        JsonUtils.jsonPut(error4024, "message",
                "Role provided in 'token' is not valid for joining the meeting.");
        JsonUtils.jsonPut(error4024, "type", "UNAUTHORIZED_ROLE");
        JsonUtils.jsonPut(error4024, "code", 4024);
        errorMap.put(4024, error4024);

        JSONObject error4025 = new JSONObject();
        JsonUtils.jsonPut(error4025, "message",
                "Your request does not match the security configuration.");
        JsonUtils.jsonPut(error4025, "type", "UNAUTHORIZED_REQUEST");
        JsonUtils.jsonPut(error4025, "code", 4025);
        errorMap.put(4025, error4025);

        // 4026 to 4030 are organization-level limits for speakers, viewers, recording, HLS and
        // livestream.
        JSONObject error4026 = new JSONObject();
        JsonUtils.jsonPut(error4026, "message",
                "You have reached max speaker limit on organization. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4026, "type", "MAX_SPEAKER_LIMIT_REACHED_ON_ORGANIZATION");
        JsonUtils.jsonPut(error4026, "code", 4026);
        errorMap.put(4026, error4026);

        JSONObject error4027 = new JSONObject();
        JsonUtils.jsonPut(error4027, "message",
                "You have reached max viewer limit on organization. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4027, "type", "MAX_VIEWER_LIMIT_REACHED_ON_ORGANIZATION");
        JsonUtils.jsonPut(error4027, "code", 4027);
        errorMap.put(4027, error4027);

        JSONObject error4028 = new JSONObject();
        JsonUtils.jsonPut(error4028, "message",
                "You have reached max limit of recording on organization. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4028, "type", "MAX_RECORDING_LIMIT_REACHED_ON_ORGANIZATION");
        JsonUtils.jsonPut(error4028, "code", 4028);
        errorMap.put(4028, error4028);

        JSONObject error4029 = new JSONObject();
        JsonUtils.jsonPut(error4029, "message",
                "You have reached max limit of hls on organization. To increase contact at support@acme.example");
        JsonUtils.jsonPut(error4029, "type", "MAX_HLS_LIMIT_REACHED_ON_ORGANIZATION");
        JsonUtils.jsonPut(error4029, "code", 4029);
        errorMap.put(4029, error4029);

        JSONObject error4030 = new JSONObject();
        JsonUtils.jsonPut(error4030, "message",
                "You have reached max limit of livestream on organization. To increase contact at support@acme.example.");
        JsonUtils.jsonPut(error4030, "type", "MAX_LIVESTREAM_LIMIT_REACHED_ON_ORGANIZATION");
        JsonUtils.jsonPut(error4030, "code", 4030);
        errorMap.put(4030, error4030);

        // 4031 and 4032 extend the start/stop request pattern to transcription.
        JSONObject error4031 = new JSONObject();
        JsonUtils.jsonPut(error4031, "message", "Transcription start request failed due to an unknown error.");
        JsonUtils.jsonPut(error4031, "type", "START_TRANSCRIPTION_FAILED");
        JsonUtils.jsonPut(error4031, "code", 4031);
        errorMap.put(4031, error4031);

        JSONObject error4032 = new JSONObject();
        JsonUtils.jsonPut(error4032, "message", "Transcription stop request failed due to an unknown error.");
        JsonUtils.jsonPut(error4032, "type", "STOP_TRANSCRIPTION_FAILED");
        JsonUtils.jsonPut(error4032, "code", 4032);
        errorMap.put(4032, error4032);

        // The 5000 series describes activity that was already running and then stopped: 5001 to
        // 5003 for unknown failures of recording, livestream and HLS.
        JSONObject error5001 = new JSONObject();
        JsonUtils.jsonPut(error5001, "message", "Recording stopped due to an unknown error.");
        JsonUtils.jsonPut(error5001, "type", "RECORDING_FAILED");
        JsonUtils.jsonPut(error5001, "code", 5001);
        errorMap.put(5001, error5001);

        JSONObject error5002 = new JSONObject();
        JsonUtils.jsonPut(error5002, "message", "Livestream stopped due to an unknown error.");
        JsonUtils.jsonPut(error5002, "type", "LIVESTREAM_FAILED");
        JsonUtils.jsonPut(error5002, "code", 5002);
        errorMap.put(5002, error5002);

        JSONObject error5003 = new JSONObject();
        JsonUtils.jsonPut(error5003, "message", "HLS stopped due to an unknown error.");
        JsonUtils.jsonPut(error5003, "type", "HLS_FAILED");
        JsonUtils.jsonPut(error5003, "code", 5003);
        errorMap.put(5003, error5003);

        // The two-hour duration limit in 5004 to 5006 exists only as text in the messages. Nothing
        // in this class measures or enforces it.
        JSONObject error5004 = new JSONObject();
        JsonUtils.jsonPut(error5004, "message",
                "Recording has been automatically stopped by the system, due to max duration limit of 2 hours reached for a single Recording.");
        JsonUtils.jsonPut(error5004, "type", "RECORDING_DURATION_LIMIT_REACHED");
        JsonUtils.jsonPut(error5004, "code", 5004);
        errorMap.put(5004, error5004);

        JSONObject error5005 = new JSONObject();
        JsonUtils.jsonPut(error5005, "message",
                "Livestream has been automatically stopped by the system, due to max duration limit of 2 hours reached for a single RTMP.");
        JsonUtils.jsonPut(error5005, "type", "LIVESTREAM_DURATION_LIMIT_REACHED");
        JsonUtils.jsonPut(error5005, "code", 5005);
        errorMap.put(5005, error5005);

        JSONObject error5006 = new JSONObject();
        JsonUtils.jsonPut(error5006, "message",
                "Hls has been automatically stopped by the system, due to max duration limit of 2 hours reached for a single HLS.");
        JsonUtils.jsonPut(error5006, "type", "HLS_DURATION_LIMIT_REACHED");
        JsonUtils.jsonPut(error5006, "code", 5006);
        errorMap.put(5006, error5006);

        // 5007 is the last entry. A new code needs its own block here, with a map key that matches
        // its "code" field and a type name not used elsewhere, so that getErrorCodes keeps one key
        // per code.
        JSONObject error5007 = new JSONObject();
        JsonUtils.jsonPut(error5007, "message", "Transcription stopped due to an unknown error.");
        JsonUtils.jsonPut(error5007, "type", "TRANSCRIPTION_FAILED");
        JsonUtils.jsonPut(error5007, "code", 5007);
        errorMap.put(5007, error5007);

    }
}
