/*
 * Listens to a videosdk meeting on behalf of RoomChattingService. Join and leave are logged, and
 * leaving also clears the service's meeting field. Speaker changes are sent as local
 * RESULT_VOLUME_INDICATOR broadcasts carrying a participant id. Errors go to the default handler,
 * and participant joins and leaves are ignored.
 */
package my.game.sntat;

import android.content.Intent;
import android.util.Log;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.listeners.MeetingEventListener;

import org.json.JSONObject;

public final class RoomMeetingListener extends MeetingEventListener {
    public final RoomChattingService service;

    public RoomMeetingListener(RoomChattingService roomChattingService) {
        this.service = roomChattingService;
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onError(JSONObject jSONObject) {
        super.onError(jSONObject);
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onMeetingJoined() {
        Log.d("#meeting", "onMeetingJoined()");
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onMeetingLeft() {
        Log.d("#meeting", "onMeetingLeft()");
        // After the meeting is left the service no longer holds a reference to it, so code in the
        // service that reads meeting sees null.
        this.service.meeting = null;
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onParticipantJoined(Participant participant) {
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onParticipantLeft(Participant participant) {
    }

    @Override // live.videosdk.rtc.android.listeners.MeetingEventListener
    public void onSpeakerChanged(String str) {
        super.onSpeakerChanged(str);
        Log.d("#meeting", "onSpeakerChanged() " + str);
        Intent intent = new Intent("RESULT_VOLUME_INDICATOR");
        // The id sent is the speaker string without its first four characters. A string shorter
        // than four characters makes substring throw.
        intent.putExtra("participantId", str.substring(4));
        Utils.getLocalBroadcastManager(this.service.getApplicationContext()).sendBroadcast(intent);
    }
}
