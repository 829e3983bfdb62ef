/*
 * Gives an app one handle on a meeting. Media, recording, streaming, transcription and file calls
 * go straight to the shared Singleton.roomClient. Room events come back through
 * MeetingRoomListener, which updates the participants, characters and activePresenterId held here
 * and then calls each registered MeetingEventListener. Building a Meeting registers that listener,
 * the character handler and, through the pubSub field, a PubSubRoomListener with Singleton, so
 * events can reach it as soon as it exists. PubSub keeps a topic-to-listeners map that
 * PubSubRoomListener reads when a message arrives.
 */
package live.videosdk.rtc.android;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.videosdk.rtc.android.character.Character;
import live.videosdk.rtc.android.character.CharacterConfig;
import live.videosdk.rtc.android.character.CharacterEventHandler;
import live.videosdk.rtc.android.lib.AppRTCAudioManager;
import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Consumers;
import live.videosdk.rtc.android.lib.model.Peers;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;
import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;
import live.videosdk.rtc.android.listeners.MeetingEventListener;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;
import live.videosdk.rtc.android.model.LivestreamOutput;
import live.videosdk.rtc.android.model.PubSubPublishOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Meeting {

  /**
   * Remote participants keyed by peer id. MeetingRoomListener adds to it in onPeerAdd and removes
   * from it in onPeerRemove. The local participant has its own field, and onPeerModeChanged checks
   * that field first.
   */
  final Map<String, Participant> participants = new HashMap<>();
  /**
   * Characters keyed by character id, filled by characterEventHandler.onInitCharacter and
   * onCharacterAdd and emptied per id by onCharacterRemove. Consumer events whose peer id is not
   * in participants are routed to the matching entry here.
   */
  final Map<String, Character> characters = new HashMap<>();
  final Participant localParticipant;
  /**
   * MeetingRoomListener calls these in order of addition for every meeting event. ArrayList.add
   * does no duplicate check, so a listener added twice is called twice.
   */
  final List<MeetingEventListener> eventListeners = new ArrayList<>();
  /**
   * Id of the current screen sharer, or null. It is set when a stream of kind "share" is added for
   * the local producer or for a remote consumer. It is cleared when such a stream is removed or
   * when the presenter's peer leaves.
   */
  String activePresenterId;
  private final String meetingId;
  private final SupplierMutableLiveData<Peers> peers;
  private final SupplierMutableLiveData<Consumers> consumers;
  /**
   * Built during field initialization, before the constructor body runs; the PubSub constructor
   * registers its PubSubRoomListener with Singleton.
   */
  public PubSub pubSub = new PubSub();

  /**
   * Stores each non-null character by id as soon as it is initialized, so onCharacterAdd later
   * reuses this object instead of building a new one. A null character is only passed on to super.
   */
  public final CharacterEventHandler characterEventHandler = new CharacterEventHandler() {
    @Override
    public void onInitCharacter(Character character) {
      if(character!=null) {
        characters.put(character.getCharacterId(), character);
      }
      super.onInitCharacter(character);
    }
  };

  /**
   * Only stores this reference when built. It is registered in the constructor after meetingId and
   * localParticipant are assigned, so callbacks that read localParticipant find it set.
   */
  private final RoomEventListener roomEventListener = new MeetingRoomListener(this);

  /**
   * Instantiates a new Meeting.
   *
   * @param meetingId        the meeting id
   * @param localParticipant the local participant
   */
  public Meeting(String meetingId, Participant localParticipant) {
    this.meetingId = meetingId;
    this.localParticipant = localParticipant;
    // The room store is read once here, so getPeers and getConsumers return whatever objects it
    // held at construction.
    peers = Singleton.roomStore.getPeers();
    consumers= Singleton.roomStore.getConsumers();

    Singleton.addRoomEventListener(roomEventListener);
    Singleton.addCharacterEventHandler(characterEventHandler);
  }

  /**
   * Adds peer event listener.
   *
   * @param eventListener the event listener
   */
  public void addEventListener(MeetingEventListener eventListener) {
    eventListeners.add(eventListener);
  }

  /**
   * Enable webcam.
   */
  public void enableWebcam( CustomStreamTrack track) {
    // The null second argument takes the place of the trace span that notifyWebcamRequested passes
    // on accept, so a direct call carries no span.
    Singleton.roomClient.enableCam(track, null);
  }

  public void enableWebcam( ) {
    Singleton.roomClient.enableCam(null, null);
  }

  /**
   * Change webcam.
   */
  public void changeWebcam(String deviceID) {
   Singleton.roomClient.changeCam(deviceID);
  }

  public void changeWebcam() {
   Singleton.roomClient.changeCam();
  }

  /**
   * Disable webcam.
   */
  public void disableWebcam() {
    Singleton.roomClient.disableCam(null);
  }

  /**
   * Enable screen share.
   *
   * @param track the track
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void enableScreenShare(Intent track) {
    Singleton.roomClient.enableShare(track);
  }

  public void enableScreenShare(CustomStreamTrack track) {
    Singleton.roomClient.enableShare(track);
  }
  /**
   * Disable screen share.
   */
  public void disableScreenShare() {
    Singleton.roomClient.disableShare();
  }

  /**
   * Change mic.
   */
  public void changeMic(AppRTCAudioManager.AudioDevice device, CustomStreamTrack track) {
    Singleton.roomClient.changeMic(device, track);
  }

  public void changeMic(AppRTCAudioManager.AudioDevice device) {
    Singleton.roomClient.changeMic(device, null);
  }

  /**
   * Mute mic.
   */
  public void muteMic() {
    Singleton.roomClient.disableMic(null);
  }

  /**
   * Unmute mic.
   */
  public void unmuteMic() {
    // This is the same roomClient call the mic-request accept path makes, but without a trace
    // span.
    Singleton.roomClient.enableMic(null, null);
  }

  public void unmuteMic(CustomStreamTrack track) {
    Singleton.roomClient.enableMic(track, null);
  }

  /**
   * End meeting.
   */
  public void end() {
    Singleton.roomClient.closeRoom();
  }

  /**
   * Leave meeting.
   */
  public void leave() {
    Singleton.roomClient.close();
  }

  /**
   * Removes peer event listener.
   *
   * @param eventListener the event listener
   */
  public void removeEventListener(MeetingEventListener eventListener) {
    eventListeners.remove(eventListener);
  }

  /**
   * Remove all listeners.
   */
  public void removeAllListeners() {
    eventListeners.clear();
  }

  /**
   * Gets meeting id.
   *
   * @return the meeting id
   */
  public String getMeetingId() {
    return meetingId;
  }

  /**
   * Gets local participant.
   *
   * @return the local participant
   */
  public Participant getLocalParticipant() {
    return localParticipant;
  }

  /**
   * Gets participants.
   *
   * @return the participants
   */
  public Map<String, Participant> getParticipants() {
    // Returns the live map itself, so callers see later joins and leaves, and any change they make
    // alters the map MeetingRoomListener updates.
    return participants;
  }

  /**
   * Gets Characters.
   *
   * @return the Characters
   */
  public Map<String, Character> getCharacters() {
    return characters;
  }

  public Character createCharacter(CharacterConfig config) {
    // The new Character is not put into characters here; that map is filled through
    // characterEventHandler and onCharacterAdd.
    return new Character(config);
  }

  public SupplierMutableLiveData<Peers> getPeers() {
    return peers;
  }

  public SupplierMutableLiveData<Consumers> getConsumers() {
    return consumers;
  }

  /**
   * Sets mic listener.
   *
   * @param listener the listener
   */
  public void setAudioDeviceChangeListener(
    AppRTCAudioManager.AudioManagerEvents listener) {
    Singleton.roomClient.setAudioManagerEvents(listener);
  }

  /**
   * Gets mics.
   *
   * @return the mics
   */
  public Set<AppRTCAudioManager.AudioDevice> getMics() {
    return Singleton.roomClient.getMics();
  }

  /**
   * Join.
   */
  public void join() {
    Singleton.roomClient.join();
  }

  public void sendChatMessage() throws Exception{
    throw new Exception("Method not implemented");
  }

  public void respondEntry(String entryParticipantId, String decision) throws Exception{
    throw new Exception("Method not implemented");
  }

  /**
   * Start recording.
   *
   * @param webhookUrl       the webhook url
   * @param awsDirPath       the aws dir path
   * @param config           the config
   * @param transcription    the transcription
   */
  public void startRecording(
    String webhookUrl,
    String awsDirPath,
    JSONObject config,
    PostTranscriptionConfig transcription){
    Singleton.roomClient.startRecording(webhookUrl, awsDirPath, config, transcription);
  }

  /**
   * Stop recording.
   */
  public void stopRecording() {
    Singleton.roomClient.stopRecording();
  }

  /**
   * Start livestream.
   *
   * @param outputs the outputs
   * @param config  the config
   */
  public void startLivestream(List<LivestreamOutput> outputs, JSONObject config) {
    Singleton.roomClient.startLivestream(outputs, config);
  }

  /**
   * Stop livestream.
   */
  public void stopLivestream() {
    Singleton.roomClient.stopLivestream();
  }

  /**
   * Start hls.
   *
   * @param config        the config
   * @param transcription the transcription
   */
  public void startHls(JSONObject config, PostTranscriptionConfig transcription){
    Singleton.roomClient.startHls(config, transcription);
  }

  /**
   * Stop hls.
   */
  public void stopHls() {
    Singleton.roomClient.stopHls();
  }

  /**
   * Start transcription.
   *
   * @param config       the config
   */
  public void startTranscription(TranscriptionConfig config){
    Singleton.roomClient.startTranscription(config);
  }

  /**
   * Stop transcription.
   */
  public void stopTranscription() {
    Singleton.roomClient.stopTranscription();
  }

  public void changeMode(String newMode){
    Singleton.roomClient.changeMode(newMode);
  }

  public void fetchBase64File(String url, String token, TaskCompletionListener<String, String> listener){

    // A null or empty url, then token, is reported through listener.onError and the method returns
    // before any roomClient call. Because errors go to listener.onError, listener must be
    // non-null.
    if(url == null || url.isEmpty()){
      listener.onError("please provide url to fetch file");
      return;
    }
    if(token == null || token.isEmpty()){
      listener.onError("please provide token to fetch file");
      return;
    }
    Singleton.roomClient.fetchBase64File(url, token,listener);

  }

  public void uploadBase64File(String base64Data, String token, String fileName, TaskCompletionListener<String, String> listener){

    // Checks run in the order base64Data, token, fileName and stop at the first failure. For
    // example, an empty fileName with a null token reports only the token message.
    if(base64Data == null || base64Data.isEmpty()){
      listener.onError("please provide base64Data to upload a file");
      return;
    }
    if(token == null || token.isEmpty()){
      listener.onError("please provide token to upload a file");
      return;
    }
    if(fileName == null || fileName.isEmpty()){
      listener.onError("please provide fileName to upload a file");
      return;
    }
    Singleton.roomClient.uploadBase64File( base64Data, token,fileName, listener);

  }

  /**
   * The type Pub sub.
   */
  public class PubSub {

    final Map<String, List<PubSubMessageListener>> pubSubMessageListenersMap = new HashMap<>();

    private PubSub() {
      Singleton.addRoomEventListener(new PubSubRoomListener(this));
    }

    /**
     * Publish.
     *
     * @param topic   the topic
     * @param message the message
     * @param options the options
     */
    public void publish(String topic, String message, PubSubPublishOptions options) {
      // Passes a null payload. options.toJSONObject() runs before the send, so a null options
      // throws and nothing is published.
      Singleton.roomClient.pubsubPublish(topic, message, null, options.toJSONObject());
    }

    public void publish(String topic, String message, @NonNull JSONObject payload, PubSubPublishOptions options) {
      Singleton.roomClient.pubsubPublish(topic, message, payload, options.toJSONObject());
    }

    /**
     * Subscribe list.
     *
     * @param topic    the topic
     * @param listener the listener
     * @return the list
     */
    public List<PubSubMessage> subscribe(String topic, PubSubMessageListener listener) {
      // Returns the topic's earlier messages fetched from roomClient and registers listener, which
      // PubSubRoomListener then calls for later messages on this topic.
      List<PubSubMessage> pubSubMessages = new ArrayList<>();
      if (!pubSubMessageListenersMap.containsKey(topic)) {
        pubSubMessageListenersMap.put(topic, new ArrayList<>());
      }
      List<PubSubMessageListener> pubSubMessageListeners = pubSubMessageListenersMap.get(topic);
      // A listener already on this topic, matched by equals, gets an empty list and roomClient is
      // not called again. Repeat subscribes therefore neither duplicate callbacks nor refetch
      // history.
      if (pubSubMessageListeners.contains(listener)) {
        return Collections.emptyList();
      }
      JSONArray list = Singleton.roomClient.pubsubSubscribe(topic);
      // A null result yields an empty history, but the listener is still registered below.
      if (list != null) {
        for (int i = 0; i < list.length(); i++) {
          try {
            pubSubMessages.add(PubSubMessage.fromJSONObject(list.getJSONObject(i)));
          } catch (JSONException e) {
            VideoSDKLogs.createLog("Error in subscribe() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
          }
        }
      }
      pubSubMessageListeners = pubSubMessageListenersMap.get(topic);
      if (pubSubMessageListeners != null) {
        pubSubMessageListeners.add(listener);
        pubSubMessageListenersMap.put(topic, pubSubMessageListeners);
      }
      return pubSubMessages;
    }

    /**
     * Unsubscribe.
     *
     * @param topic    the topic
     * @param listener the listener
     */
    public void unsubscribe(String topic, PubSubMessageListener listener) {
      // roomClient.pubsubUnsubscribe runs whenever the topic's list is empty after the remove,
      // including a repeat call on a list that is already empty. A topic never subscribed does
      // nothing. An emptied list stays in the map for a later subscribe to reuse.
      if (pubSubMessageListenersMap.containsKey(topic)) {
        List<PubSubMessageListener> pubSubMessageListeners = pubSubMessageListenersMap.get(topic);
        if (pubSubMessageListeners != null) {
          pubSubMessageListeners.remove(listener);
          pubSubMessageListenersMap.put(topic, pubSubMessageListeners);
          if (pubSubMessageListeners.isEmpty()) {
            Singleton.roomClient.pubsubUnsubscribe(topic);
          }
        }
      }
    }
  }
}
