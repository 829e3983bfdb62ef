/*
 * Turns room events from the RTC layer into Meeting state and app callbacks. Each override first
 * updates the Meeting fields it owns (participants, characters, localParticipant's streams and
 * activePresenterId) on the calling thread. It then posts a notify method to Singleton's main
 * handler. That method loops over meeting.eventListeners and, for characters, also over
 * Singleton's CharacterEventHandlers. Screen sharing is tracked by stream kind "share": adding
 * such a stream sets the presenter id, and removing one clears it. Webcam and mic requests give
 * each listener an accept/reject callback that traces the choice and, on accept, enables the
 * device with the request's span.
 */
package live.videosdk.rtc.android;

import static io.opentelemetry.api.trace.StatusCode.OK;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.sdk.TaggedLogger;

import live.videosdk.rtc.android.character.Character;
import live.videosdk.rtc.android.character.CharacterEventHandler;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;
import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.MicRequestListener;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;

import logging.LoggerProvider;

import org.json.JSONException;
import org.json.JSONObject;

class MeetingRoomListener extends RoomEventListener {
    private final Meeting meeting;

    public MeetingRoomListener(Meeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onMeetingJoined() {
        // Events that change no Meeting state are only forwarded. Because every override in this
        // class posts its notify call to the main handler, app listeners run there and not on the
        // caller's thread.
        Singleton.getMainHandler().post(() -> notifyMeetingJoined());
    }

    @Override
    public void onMeetingLeft() {
        Singleton.getMainHandler().post(() -> notifyMeetingLeft());
    }

    @Override
        public void onExternalCallStarted() {
            Singleton.getMainHandler().post(() -> notifyExternalCallStarted());
        }

    @Override
    public void onMeetingStateChanged(String state) {
        Singleton.getMainHandler().post(() -> notifyMeetingStateChanged(state));
    }

    @Override
    public void onPeerAdd(String peerId, JSONObject peer, Span span) {
        // The participant is stored before the join notification is posted, so a listener that
        // reads getParticipants() already finds it. A repeated peerId replaces the earlier
        // Participant.
        Participant participant = new Participant(peer);
        meeting.participants.put(peerId, participant);
        Singleton.getMainHandler().post(() -> notifyParticipantJoined(participant));
        // Telemetry errors are caught and logged here, so they cannot undo the map update or the
        // notification already posted.
        try {
            VideoSDKTelemetry.getInstance(null, null, null, null, null)
                    .traceAutoComplete("Emitted `PARTICIPANT_JOINED` Event", null, span, OK, "SUCCESS");
        } catch (Exception e) {
            TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
            logger.error(new Object[]{e.getMessage()});
        }
    }

    @Override
    public void onPeerRemove(String peerId, Span span) {
        // An unknown peerId is ignored completely: no removal, notification or telemetry.
        Participant participant = meeting.participants.get(peerId);
        if (participant != null) {
            meeting.participants.remove(peerId);
            Singleton.getMainHandler().post(() -> notifyParticipantLeft(participant));
            try {
                VideoSDKTelemetry.getInstance(null, null, null, null, null)
                        .traceAutoComplete("Emitted `PARTICIPANT_LEFT` Event", null, span, OK, "SUCCESS");
            } catch (Exception e) {
                TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                logger.error(new Object[]{e.getMessage()});
            }
            // Clears the presenter if the leaving peer was sharing. This post comes after the left
            // notification, and the main handler runs posts in order, so listeners get
            // onParticipantLeft before onPresenterChanged(null).
            if (participant.getId().equals(meeting.activePresenterId)) {
                meeting.activePresenterId = null;
                Singleton.getMainHandler().post(() -> notifyPresenterChangedOnPeerRemove());
            }
        }
    }

    @Override
    public void onProducerAdd(Producer producer) {
        // Streams the local client produces are attached to localParticipant. A "share" stream
        // makes the local participant the presenter.
        Stream stream = new Stream(producer);
        meeting.localParticipant.addStream(stream);
        if (stream.getKind().equals("share")) {
            meeting.activePresenterId = meeting.localParticipant.getId();
            Singleton.getMainHandler().post(() -> notifyPresenterChangedOnProducerAdd());
        }
    }

    @Override
    public void onPeerModeChanged(JSONObject obj) {
        try {
            // The local participant is matched by id first, then a remote one. An unknown remote
            // id changes no mode, but listeners are still notified with the raw object.
            if (obj.getString("peerId").equals(meeting.localParticipant.getId())) {
                meeting.localParticipant.setMode(obj.getString("mode"));
            } else {
                Participant participant = meeting.participants.get(obj.getString("peerId"));
                if (participant != null) {
                    participant.setMode(obj.getString("mode"));
                }
            }
            Singleton.getMainHandler().post(() -> notifyParticipantModeChanged(obj));
        } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in onPeerModeChanged() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }
    }

    @Override
    public void onProducerRemove(String producerId) {
        Stream stream = meeting.localParticipant.deleteStream(producerId);
        // deleteStream's result is null-checked; a null result skips the presenter update.
        if (stream != null && stream.getKind().equals("share")) {
            meeting.activePresenterId = null;
            Singleton.getMainHandler().post(() -> notifyPresenterChangedOnProducerRemove());
        }
    }

    @Override
    public void onConsumerAdd(String peerId, String producerId, Consumer consumer) {
        // A consumer goes to the remote participant with this peer id, or otherwise to a character
        // with that id. A consumer matching neither is dropped without notice.
        Participant participant = meeting.participants.get(peerId);
        if (participant != null) {
            Stream stream = new Stream(consumer);
            participant.addStream(stream);
            if (stream.getKind().equals("share")) {
                // The latest remote share wins: the presenter id is overwritten even if someone
                // else was presenting.
                meeting.activePresenterId = participant.getId();
                Singleton.getMainHandler().post(() -> notifyPresenterChangedOnConsumerAdd());
            }
        } else {
            Character character = meeting.characters.get(peerId);
            if (character != null) {
                Stream stream = new Stream(consumer);
                character.addStream(stream);
            }
        }
    }

    @Override
    public void onConsumerRemove(String peerId, String consumerId) {
        Participant participant = meeting.participants.get(peerId);
        if (participant != null) {
            Stream stream = participant.deleteStream(consumerId);
            if (stream != null && stream.getKind().equals("share")) {
                meeting.activePresenterId = null;
                Singleton.getMainHandler().post(() -> notifyPresenterChangedOnConsumerRemove());
            }
        } else {
            // Character streams are removed without any presenter tracking or notification.
            Character character = meeting.characters.get(peerId);
            if (character != null) {
                character.deleteStream(consumerId);
            }
        }
    }

    @Override
    public void onHlsStarted() {
        Singleton.getMainHandler().post(() -> notifyHlsStarted());
    }

    @Override
    public void onHlsStopped() {
        Singleton.getMainHandler().post(() -> notifyHlsStopped());
    }

    @Override
    public void onHlsStateChanged(JSONObject json) {
        Singleton.getMainHandler().post(() -> notifyHlsStateChanged(json));
    }

    @Override
    public void onRecordingStarted() {
        Singleton.getMainHandler().post(() -> notifyRecordingStarted());
    }

    @Override
    public void onRecordingStopped() {
        Singleton.getMainHandler().post(() -> notifyRecordingStopped());
    }

    @Override
    public void onRecordingStateChanged(String status) {
        Singleton.getMainHandler().post(() -> notifyRecordingStateChanged(status));
    }

    @Override
    public void onWebcamRequested(String peerId, Span span) {
        Singleton.getMainHandler().post(() -> notifyWebcamRequested(peerId, span));
    }

    @Override
    public void onMicRequested(String peerId, Span span) {
        Singleton.getMainHandler().post(() -> notifyMicRequested(peerId, span));
    }

    @Override
    public void onLivestreamStarted() {
        Singleton.getMainHandler().post(() -> notifyLivestreamStarted());
    }

    @Override
    public void onLivestreamStopped() {
        Singleton.getMainHandler().post(() -> notifyLivestreamStopped());
    }

    @Override
    public void onLivestreamStateChanged(String state) {
        Singleton.getMainHandler().post(() -> notifyLivestreamStateChanged(state));
    }

    @Override
    public void onPinStateChanged(JSONObject obj) {
        Singleton.getMainHandler().post(() -> notifyPinStateChanged(obj));
    }

    @Override
    public void onSpeakerChanged(String peerId) {
        Singleton.getMainHandler().post(() -> notifySpeakerChanged(peerId));
    }

    @Override
    public void onTranscriptionStateChanged(JSONObject obj) {
        Singleton.getMainHandler().post(() -> notifyTranscriptionStateChanged(obj));
    }

    @Override
    public void onTranscriptionText(TranscriptionText data) {
        Singleton.getMainHandler().post(() -> notifyTranscriptionText(data));
    }

    @Override
    public void onError(JSONObject error) {
        Singleton.getMainHandler().post(() -> notifyError(error));
    }

    @Override
    public void onCharacterAdd(String characterId, JSONObject characterData) {
        // A Character already stored through characterEventHandler.onInitCharacter is reused, so
        // the app keeps its own object. Otherwise one is built from characterData and stored.
        Character character = meeting.characters.get(characterId);
        if (character == null) {
            character = new Character(characterData);
            meeting.characters.put(characterId, character);
        }
        Character finalCharacter = character;
        // Meeting listeners are posted before the global CharacterEventHandlers and run in that
        // order. Unlike peer events, this event has no trace span, so telemetry gets null.
        Singleton.getMainHandler().post(() -> notifyCharacterJoined(finalCharacter));
        Singleton.getMainHandler().post(() -> notifyCharacterJoinedToHandlers(finalCharacter));
        try {
            VideoSDKTelemetry.getInstance(null, null, null, null, null)
                    .traceAutoComplete("Emitted `CHARACTER_JOINED` Event", null, null, OK, "SUCCESS");
        } catch (Exception e) {
            TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
            logger.error(new Object[]{e.getMessage()});
        }
    }

    @Override
    public void onCharacterRemove(String characterId) {
        // Only a known character id leads to removal, notifications and telemetry. The handlers'
        // onCharacterLeft receives no character argument.
        Character character = meeting.characters.get(characterId);
        if (character != null) {
            if (meeting.characters.containsKey(characterId)) {
                meeting.characters.remove(characterId);
                Character finalCharacter = character;
                Singleton.getMainHandler().post(() -> notifyCharacterLeft(finalCharacter));
                Singleton.getMainHandler().post(() -> notifyCharacterLeftToHandlers());
                try {
                    VideoSDKTelemetry.getInstance(null, null, null, null, null)
                            .traceAutoComplete("Emitted `CHARACTER_LEFT` Event", null, null, OK, "SUCCESS");
                } catch (Exception e) {
                    TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                    logger.error(new Object[]{e.getMessage()});
                }
            }
        }
    }

    @Override
    public void onEntryRequested(String entryParticipantId, String entryParticipantName) {
        Singleton.getMainHandler().post(() -> notifyEntryRequested(entryParticipantId, entryParticipantName));
    }

    @Override
    public void onEntryResponded(String entryParticipantId, String entryResponderName) {
        Singleton.getMainHandler().post(() -> notifyEntryResponded(entryParticipantId, entryResponderName));
    }

    /**
     * Each notify method runs on the main handler and calls meeting listeners in the order they
     * were added.
     */
    void notifyCharacterJoined(Character character) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onCharacterJoined(character);
        }
    }

    /**
     * Static because it uses only Singleton's handler list and not this meeting, so every handler
     * registered there is told about the join.
     */
    static void notifyCharacterJoinedToHandlers(Character character) {
        for (CharacterEventHandler handler : Singleton.getCharacterEventHandlers()) {
            handler.onCharacterJoined(character);
        }
    }

    void notifyCharacterLeft(Character character) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onCharacterLeft(character);
        }
    }

    static void notifyCharacterLeftToHandlers() {
        for (CharacterEventHandler handler : Singleton.getCharacterEventHandlers()) {
            handler.onCharacterLeft();
        }
    }

    void notifyExternalCallStarted() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onExternalCallStarted();
        }
    }

    void notifyEntryRequested(String entryParticipantId, String entryParticipantName) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onEntryRequested(entryParticipantId, entryParticipantName);
        }
    }

    void notifyEntryResponded(String entryParticipantId, String entryResponderName) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onEntryResponded(entryParticipantId, entryResponderName);
        }
    }

    void notifyMeetingJoined() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onMeetingJoined();
        }
    }

    void notifyMeetingLeft() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onMeetingLeft();
        }
    }

    void notifyMeetingStateChanged(String state) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onMeetingStateChanged(state);
        }
    }

    void notifyParticipantJoined(Participant participant) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onParticipantJoined(participant);
        }
    }

    void notifyParticipantLeft(Participant participant) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onParticipantLeft(participant);
        }
    }

    void notifyParticipantModeChanged(JSONObject obj) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onParticipantModeChanged(obj);
        }
    }

    /**
     * All five presenter notifications read meeting.activePresenterId when they run, not when they
     * were posted. If the presenter changes in between, listeners get the newer value.
     */
    void notifyPresenterChangedOnPeerRemove() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onPresenterChanged(meeting.activePresenterId);
        }
    }

    void notifyPresenterChangedOnProducerAdd() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onPresenterChanged(meeting.activePresenterId);
        }
    }

    void notifyPresenterChangedOnProducerRemove() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onPresenterChanged(meeting.activePresenterId);
        }
    }

    void notifyPresenterChangedOnConsumerAdd() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onPresenterChanged(meeting.activePresenterId);
        }
    }

    void notifyPresenterChangedOnConsumerRemove() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onPresenterChanged(meeting.activePresenterId);
        }
    }

    void notifyHlsStarted() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onHlsStarted();
        }
    }

    void notifyHlsStopped() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onHlsStopped();
        }
    }

    void notifyHlsStateChanged(JSONObject json) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onHlsStateChanged(json);
        }
    }

    void notifyRecordingStarted() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onRecordingStarted();
        }
    }

    void notifyRecordingStopped() {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onRecordingStopped();
        }
    }

    void notifyRecordingStateChanged(String status) {
        for (MeetingEventListener listener : meeting.eventListeners) {
            listener.onRecordingStateChanged(status);
        }
    }

    void notifyWebcamRequested(String peerId, Span span) {
        for (MeetingEventListener meetingEventListener : meeting.eventListeners) {
            // Each listener gets its own callback bound to the request's span. accept traces the
            // decision and then calls enableCam with that span, and each accept call from any
            // listener does this again. reject only traces.
            meetingEventListener.onWebcamRequested(peerId, new WebcamRequestListener() {
                @Override
                public void accept() {
                    try {
                        VideoSDKTelemetry.getInstance(null, null, null, null, null)
                                .traceAutoComplete("Accept Request of EnableWebCam", null, span, OK, "SUCCESS");
                    } catch (Exception e) {
                        TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                        logger.error(new Object[]{e.getMessage()});
                    }
                    // Tracing comes first; if telemetry fails, the error is logged and the camera
                    // is still enabled.
                    Singleton.roomClient.enableCam(null, span);
                }

                @Override
                public void reject() {
                    try {
                        VideoSDKTelemetry.getInstance(null, null, null, null, null)
                                .traceAutoComplete("Reject Request of EnableWebCam", null, span, OK, "SUCCESS");
                    } catch (Exception e) {
                        TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                        logger.error(new Object[]{e.getMessage()});
                    }
                }
            });
        }
    }

    void notifyMicRequested(String peerId, Span span) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        // Mirrors notifyWebcamRequested: accept traces and then enables the mic with the request
        // span, and reject only records the refusal.
        listener.onMicRequested(peerId, new MicRequestListener() {
            @Override
            public void accept() {
                try {
                    VideoSDKTelemetry.getInstance(null, null, null, null, null)
                            .traceAutoComplete("Accept Request of EnableMic", null, span, OK, "SUCCESS");
                } catch (Exception e) {
                    TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                    logger.error(new Object[]{e.getMessage()});
                }
                Singleton.roomClient.enableMic(null, span);
            }

            @Override
            public void reject() {
                try {
                    VideoSDKTelemetry.getInstance(null, null, null, null, null)
                            .traceAutoComplete("Reject Request of EnableMic", null, span, OK, "SUCCESS");
                } catch (Exception e) {
                    TaggedLogger logger = LoggerProvider.getLogger("VideoSDK");
                    logger.error(new Object[]{e.getMessage()});
                }
            }
        });
    }
}

/**
 * Livestream start, stop and state changes go to listeners as received, with no Meeting state
 * updated.
 */
void notifyLivestreamStarted() {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onLivestreamStarted();
    }
}

void notifyLivestreamStopped() {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onLivestreamStopped();
    }
}

void notifyLivestreamStateChanged(String state) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onLivestreamStateChanged(state);
    }
}

/**
 * The pin object is forwarded as received and is not parsed here.
 */
void notifyPinStateChanged(JSONObject obj) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onPinStateChanged(obj);
    }
}

/**
 * peerId is passed on as given and is not looked up in participants.
 */
void notifySpeakerChanged(String peerId) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onSpeakerChanged(peerId);
    }
}

void notifyTranscriptionStateChanged(JSONObject transcription) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onTranscriptionStateChanged(transcription);
    }
}

void notifyTranscriptionText(TranscriptionText data) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onTranscriptionText(data);
    }
}

/**
 * The error object from the room layer reaches listeners unchanged.
 */
void notifyError(JSONObject json) {
    for (MeetingEventListener listener : meeting.eventListeners) {
        listener.onError(json);
    }
}
}
