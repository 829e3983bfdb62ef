// Stand-in for the SDK's RoomClient: one member of a meeting. The media server is in memory: the
// clients of one process that join the same meeting id see each other as peers, each local track
// turned on becomes a producer here and a consumer at every other member, and pub-sub messages,
// recording, livestream, HLS, transcription and characters are room events. No audio or video flows.
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;
import io.github.crow_misia.mediasoup.RecvTransport;
import io.opentelemetry.api.trace.Span;
import io.reactivex.disposables.CompositeDisposable;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.Singleton;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.character.CharacterConfig;
import live.videosdk.rtc.android.character.CharacterEventHandler;
import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.model.Consumers;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;
import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;
import live.videosdk.rtc.android.mediaDevice.VideoDeviceInfo;
import live.videosdk.rtc.android.model.LivestreamOutput;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;
import requests.RequestContext;

public class RoomClient {
  public enum ConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, CLOSED }

  /** One meeting of the in-memory server: its members, kept pub-sub messages and characters. */
  private static final class Room {
    final Map<String, RoomClient> clients = new LinkedHashMap<>();
    final Map<String, JSONArray> topics = new HashMap<>();
    final Map<String, String> characters = new HashMap<>();
  }

  private static final Map<String, Room> ROOMS = new HashMap<>();
  private static final Map<String, String> FILES = new HashMap<>();

  private final Context context;
  private final RoomStore store;
  private final String meetingId, peerId, displayName, token;
  private final RoomOptions options;
  private final Map<String, CustomStreamTrack> customTracks;
  private final JSONObject metaData;
  private String mode;
  private final List<RoomEventListener> listeners = new CopyOnWriteArrayList<>();
  private Producer micProducer, camProducer, shareProducer;
  private CustomStreamTrack camTrack;
  private final Map<String, Consumer> consumers = new LinkedHashMap<>();
  private final Map<String, String> consumerPeers = new HashMap<>();
  private boolean joined;
  private RecvTransport mRecvTransport;

  boolean mClosed;
  /** Tracing stays off: no trace configuration comes from a server here. */
  VideoSDKTelemetry videoSDKTelemetry;
  final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  final Protoo mProtoo = new Protoo();

  /**
   * The token is only stored and never checked, so any value joins, while the SDK's server refuses
   * a token it does not accept; forceH264, forceVP9, additionalOption and debugMode go unused.
   */
  public RoomClient(Context context, RoomStore store, String meetingId, String peerId, String displayName,
      boolean forceH264, boolean forceVP9, RoomOptions options, String token, String mode,
      Map<String, CustomStreamTrack> customTracks, JSONObject metaData, String additionalOption, boolean debugMode) {
    this.context = context;
    this.store = store;
    this.meetingId = meetingId;
    this.peerId = peerId;
    this.displayName = displayName;
    this.options = options;
    this.token = token;
    this.mode = mode;
    this.customTracks = customTracks == null ? Collections.emptyMap() : customTracks;
    this.metaData = metaData;
    store.getMe().postValue(me -> {
      me.id = peerId;
      me.displayName = displayName;
    });
    store.getRoomInfo().postValue(info -> RoomStore.setRoomAndPeerIds(meetingId, peerId, info));
  }

  public void addRoomEventListener(RoomEventListener listener) { listeners.add(listener); }

  void logError(String message, Throwable t) { Log.e("RoomClient", message, t); }

  private Room room() {
    synchronized (ROOMS) {
      Room room = ROOMS.get(meetingId);
      if (room == null) ROOMS.put(meetingId, room = new Room());
      return room;
    }
  }

  private List<RoomClient> members() {
    synchronized (ROOMS) {
      return new ArrayList<>(room().clients.values());
    }
  }

  /** Runs the event for every listener of every member of the room. */
  private void broadcast(java.util.function.Consumer<RoomEventListener> event) {
    for (RoomClient c : members()) for (RoomEventListener l : c.listeners) event.accept(l);
  }

  private void emit(java.util.function.Consumer<RoomEventListener> event) {
    for (RoomEventListener l : listeners) event.accept(l);
  }

  private JSONObject peerJson() {
    JSONObject peer = new JSONObject();
    JsonUtils.jsonPut(peer, "id", peerId);
    JsonUtils.jsonPut(peer, "displayName", displayName);
    JsonUtils.jsonPut(peer, "mode", mode);
    JsonUtils.jsonPut(peer, "metaData", metaData);
    return peer;
  }

  private static JSONObject state(String status) {
    JSONObject json = new JSONObject();
    JsonUtils.jsonPut(json, "status", status);
    return json;
  }

  /** Reports an SDK error (by its code in Errors) to this member's listeners; false then. */
  private boolean check(boolean ok, int errorCode) {
    if (!ok) {
      JSONObject error = Errors.getErrors(errorCode);
      emit(l -> l.onError(error));
    }
    return ok;
  }

  /**
   * Joins the room: the receive transport connects, the listeners hear the meeting joined, each
   * member already there and this one learn of each other (with the tracks already on), and the
   * mic and webcam start as the options say.
   */
  public void join() {
    // Unlike the SDK, which reaches its server over the network and reports the join later, each
    // step here runs on the calling thread, so listeners hear CONNECTING, CONNECTED and
    // onMeetingJoined, and the other members are added, before join returns.
    if (joined) return;
    joined = true;
    mClosed = false;
    store.getRoomInfo().postValue(info -> RoomStore.setConnectionState(ConnectionState.CONNECTING, info));
    emit(l -> l.onMeetingStateChanged("CONNECTING"));
    mRecvTransport = new RecvTransport("recv-" + peerId, new RoomClient$5(this));
    mRecvTransport.connect();
    List<RoomClient> others = members();
    synchronized (ROOMS) {
      room().clients.put(peerId, this);
    }
    if (Singleton.roomClient == this) Singleton.isUserInMeeting = true;
    store.getMe().postValue(me -> RoomStore.setJoined(true, me));
    store.getRoomInfo().postValue(info -> RoomStore.setConnectionState(ConnectionState.CONNECTED, info));
    emit(l -> l.onMeetingStateChanged("CONNECTED"));
    emit(RoomEventListener::onMeetingJoined);
    for (RoomClient other : others) {
      if (other.peerId.equals(peerId)) continue;
      peerJoined(other);
      other.peerJoined(this);
    }
    if (options.isMicEnabled()) enableMic(customTracks.get("mic"), null);
    if (options.isWebcamEnabled()) enableCam(customTracks.get("video"), null);
  }

  private void peerJoined(RoomClient other) {
    store.getPeers().postValue(peers -> peers.peers.put(other.peerId, new live.videosdk.rtc.android.lib.model.Peer(other.peerJson())));
    JSONObject peer = other.peerJson();
    emit(l -> l.onPeerAdd(other.peerId, peer, null));
    for (Producer p : new Producer[] {other.micProducer, other.camProducer, other.shareProducer}) {
      if (p != null) consume(other, p);
    }
  }

  private void consume(RoomClient from, Producer producer) {
    String id = UUID.randomUUID().toString();
    MediaStreamTrack track = "video".equals(producer.getKind()) ? new VideoTrack(id) : new AudioTrack(id);
    Consumer consumer = new Consumer(id, producer.getId(), track, producer.getAppData(), new RoomClientListener(this, 0));
    consumers.put(id, consumer);
    consumerPeers.put(id, from.peerId);
    store.getConsumers().postValue(c -> c.items.put(id, new Consumers.Item(consumer)));
    store.getPeers().postValue(peers -> RoomStore.addPeerConsumer(from.peerId, id, peers));
    emit(l -> l.onConsumerAdd(from.peerId, producer.getId(), consumer));
  }

  private void producerClosed(String fromPeer, String producerId) {
    for (Consumer c : new ArrayList<>(consumers.values())) {
      if (c.getProducerId().equals(producerId)) removeConsumer(fromPeer, c);
    }
  }

  private void removeConsumer(String fromPeer, Consumer consumer) {
    consumer.close();
    consumers.remove(consumer.getId());
    consumerPeers.remove(consumer.getId());
    store.getConsumers().postValue(c -> c.items.remove(consumer.getId()));
    store.getPeers().postValue(peers -> RoomStore.removePeerConsumer(fromPeer, consumer.getId(), peers));
    emit(l -> l.onConsumerRemove(fromPeer, consumer.getId()));
  }

  private void peerLeft(String otherId) {
    for (Consumer c : new ArrayList<>(consumers.values())) {
      if (otherId.equals(consumerPeers.get(c.getId()))) removeConsumer(otherId, c);
    }
    store.getPeers().postValue(peers -> peers.peers.remove(otherId));
    emit(l -> l.onPeerRemove(otherId, null));
  }

  /** Sends a local track: a producer here, a consumer at every other member. */
  private Producer produce(MediaStreamTrack track, boolean share, int closeMode) {
    Producer producer = new Producer(UUID.randomUUID().toString(), track, share ? "{\"share\":true}" : "{}",
        new RoomClientListener(this, closeMode));
    store.getProducers().postValue(p -> RoomStore.addProducer(producer, p));
    emit(l -> l.onProducerAdd(producer));
    for (RoomClient other : members()) if (other != this) other.consume(this, producer);
    return producer;
  }

  private void closeProducer(Producer producer) {
    producer.close();
    store.getProducers().postValue(p -> {
      p.producers.remove(producer.getId());
      p.scores.remove(producer.getId());
    });
    emit(l -> l.onProducerRemove(producer.getId()));
    for (RoomClient other : members()) if (other != this) other.producerClosed(peerId, producer.getId());
  }

  /** Turns the mic on with the given track, or a new one (which needs the RECORD_AUDIO permission). */
  public void enableMic(CustomStreamTrack track, Span span) {
    if (!check(joined, 3001) || micProducer != null) return;
    CustomStreamTrack t = track != null ? track : VideoSDK.createAudioTrack(null, context);
    if (t == null) return;
    micProducer = produce(t.getTrack(), false, 13);
    store.getMe().postValue(me -> RoomStore.setMicEnabled(true, me));
  }

  public void disableMic(Span span) {
    if (micProducer == null) return;
    closeProducer(micProducer);
    micProducer = null;
    store.getMe().postValue(me -> RoomStore.setMicEnabled(false, me));
  }

  /** Picks an audio route and, given a track while the mic is on, sends that track instead. */
  public void changeMic(AppRTCAudioManager.AudioDevice device, CustomStreamTrack track) {
    if (VideoSDK.audioManager != null && device != null) VideoSDK.audioManager.selectAudioDevice(device);
    if (track != null && micProducer != null) {
      disableMic(null);
      enableMic(track, null);
    }
  }

  public Set<AppRTCAudioManager.AudioDevice> getMics() {
    return VideoSDK.audioManager == null ? Collections.emptySet() : VideoSDK.audioManager.getAudioDevices();
  }

  public void setAudioManagerEvents(AppRTCAudioManager.AudioManagerEvents events) { VideoSDK.audioManagerEvents = events; }

  /** Turns the webcam on with the given track, or a new one from the selected camera (CAMERA permission). */
  public void enableCam(CustomStreamTrack track, Span span) {
    if (!check(joined, 3001) || camProducer != null) return;
    CustomStreamTrack t = track != null ? track
        : VideoSDK.createCameraVideoTrack(null, "video", CustomStreamTrack.VideoMode.MOTION, false, context,
            VideoSDK.getSelectedVideoDevice());
    if (t == null) return;
    camTrack = t;
    camProducer = produce(t.getTrack(), false, 14);
    store.getMe().postValue(me -> RoomStore.setWebcamEnabled(true, me));
  }

  public void disableCam(Span span) {
    if (camProducer == null) return;
    closeProducer(camProducer);
    camProducer = null;
    store.getMe().postValue(me -> RoomStore.setWebcamEnabled(false, me));
  }

  public boolean isWebcamEnabled() { return camProducer != null; }

  /** Stops the camera capturer of the last camera track. */
  public void stopCapture() {
    if (camTrack != null && camTrack.getPeerConnectionUtils() != null) camTrack.getPeerConnectionUtils().stopCapture();
  }

  /** Moves to the next camera of the device. */
  public void changeCam() {
    List<VideoDeviceInfo> cams = new ArrayList<>(VideoSDK.getVideoDevices());
    if (!check(!cams.isEmpty(), 3007)) return;
    cams.sort((a, b) -> a.getDeviceId().compareTo(b.getDeviceId()));
    VideoDeviceInfo current = VideoSDK.getSelectedVideoDevice();
    int i = 0;
    while (current != null && i < cams.size() && !cams.get(i).getDeviceId().equals(current.getDeviceId())) i++;
    useCamera(cams.get(current == null ? 0 : (i + 1) % cams.size()));
  }

  /** Moves to the camera with this id; an unknown id is an error 3007. */
  public void changeCam(String deviceId) {
    for (VideoDeviceInfo cam : VideoSDK.getVideoDevices()) {
      if (cam.getDeviceId().equals(deviceId)) {
        useCamera(cam);
        return;
      }
    }
    check(false, 3007);
  }

  private void useCamera(VideoDeviceInfo cam) {
    VideoSDK.setSelectedVideoDevice(cam);
    if (camProducer != null) {
      disableCam(null);
      enableCam(null, null);
    }
  }

  public void enableShare(Intent data) {
    if (!check(joined, 3001)) return;
    PeerConnectionUtils utils = new PeerConnectionUtils();
    JSONObject profile;
    try {
      profile = live.videosdk.rtc.android.Config.getScreenShareProfiles().getJSONObject("h720p_15fps");
    } catch (JSONException e) {
      profile = new JSONObject();
    }
    enableShare(new CustomStreamTrack(utils.createScreenShareVideoTrack(context, "share", data, profile), "h720p_15fps", utils));
  }

  public void enableShare(CustomStreamTrack track) {
    if (!check(joined, 3001) || shareProducer != null || track == null) return;
    shareProducer = produce(track.getTrack(), true, 15);
    store.getMe().postValue(me -> RoomStore.setShareEnabled(true, me));
  }

  public void disableShare() {
    if (shareProducer == null) return;
    closeProducer(shareProducer);
    shareProducer = null;
    store.getMe().postValue(me -> RoomStore.setShareEnabled(false, me));
  }

  public void pauseConsumer(Consumer consumer) {
    if (consumer == null) return;
    consumer.pause();
    store.getConsumers().postValue(c -> RoomStore.pauseConsumer(consumer.getId(), "local", c));
  }

  public void resumeConsumer(Consumer consumer) {
    if (consumer == null) return;
    consumer.resume();
    store.getConsumers().postValue(c -> RoomStore.resumeConsumer(consumer.getId(), "local", c));
  }

  /** Leaves the room: its tracks stop, the others see it leave, and its listeners hear the meeting left. */
  public void close() {
    if (mClosed || !joined) return;
    mClosed = true;
    disableMic(null);
    disableCam(null);
    disableShare();
    for (Consumer c : new ArrayList<>(consumers.values())) removeConsumer(consumerPeers.get(c.getId()), c);
    boolean wasIn;
    synchronized (ROOMS) {
      wasIn = room().clients.remove(peerId, this);
    }
    if (wasIn) for (RoomClient other : members()) other.peerLeft(peerId);
    if (mRecvTransport != null) mRecvTransport.close();
    mCompositeDisposable.clear();
    joined = false;
    if (Singleton.roomClient == this) Singleton.isUserInMeeting = false;
    store.getMe().postValue(me -> RoomStore.setJoined(false, me));
    store.getRoomInfo().postValue(info -> RoomStore.setConnectionState(ConnectionState.CLOSED, info));
    emit(l -> l.onMeetingStateChanged("CLOSED"));
    emit(RoomEventListener::onMeetingLeft);
  }

  /** Ends the meeting for every member. */
  public void closeRoom() {
    // Closes only the members that this process's in-memory room holds, whereas the SDK's server
    // ends the meeting for all its participants.
    for (RoomClient c : members()) c.close();
    close();
  }

  /**
   * The new mode reaches every member's listeners within this call, with no server in between as
   * in the SDK.
   */
  public void changeMode(String newMode) {
    mode = newMode;
    JSONObject data = new JSONObject();
    JsonUtils.jsonPut(data, "peerId", peerId);
    JsonUtils.jsonPut(data, "mode", newMode);
    broadcast(l -> l.onPeerModeChanged(data));
  }

  /** A room-wide state change (e.g. RECORDING_STARTING, then RECORDING_STARTED) heard by every member. */
  private void roomState(String what, boolean started, java.util.function.Consumer<RoomEventListener> done) {
    // Both phases are reported back to back on the calling thread, where the SDK's states come
    // later as its server reports them.
    String phase = started ? "START" : "STOP";
    if (what.equals("RECORDING")) {
      store.getRoomInfo().postValue(info -> RoomStore.setRecording(started, info));
      broadcast(l -> l.onRecordingStateChanged(what + "_" + phase + "ING"));
      broadcast(l -> l.onRecordingStateChanged(what + "_" + phase + "PED"));
    } else if (what.equals("LIVESTREAM")) {
      broadcast(l -> l.onLivestreamStateChanged(what + "_" + phase + "ING"));
      broadcast(l -> l.onLivestreamStateChanged(what + "_" + phase + "PED"));
    } else if (what.equals("HLS")) {
      broadcast(l -> l.onHlsStateChanged(state(what + "_" + phase + "ING")));
      broadcast(l -> l.onHlsStateChanged(state(what + "_" + phase + "PED")));
    } else {
      broadcast(l -> l.onTranscriptionStateChanged(state(what + "_" + phase + "ING")));
      broadcast(l -> l.onTranscriptionStateChanged(state(what + "_" + phase + "PED")));
    }
    if (done != null) broadcast(done);
  }

  /**
   * webhookUrl, awsDirPath, config and transcription go unused: no recording is made or stored,
   * unlike the SDK, whose server records the meeting.
   */
  public void startRecording(String webhookUrl, String awsDirPath, JSONObject config, PostTranscriptionConfig transcription) {
    if (check(joined, 3001)) roomState("RECORDING", true, RoomEventListener::onRecordingStarted);
  }

  public void stopRecording() { roomState("RECORDING", false, RoomEventListener::onRecordingStopped); }

  /**
   * outputs and config go unused, so nothing is streamed to the given outputs as the SDK's server
   * would do.
   */
  public void startLivestream(List<LivestreamOutput> outputs, JSONObject config) {
    if (check(joined, 3001)) roomState("LIVESTREAM", true, RoomEventListener::onLivestreamStarted);
  }

  public void stopLivestream() { roomState("LIVESTREAM", false, RoomEventListener::onLivestreamStopped); }

  /**
   * config and transcription go unused and no HLS stream is made; each state object holds only its
   * status.
   */
  public void startHls(JSONObject config, PostTranscriptionConfig transcription) {
    if (check(joined, 3001)) roomState("HLS", true, RoomEventListener::onHlsStarted);
  }

  public void stopHls() { roomState("HLS", false, RoomEventListener::onHlsStopped); }

  /**
   * config goes unused and no transcription is ever made, so listeners get only the state changes.
   */
  public void startTranscription(TranscriptionConfig config) {
    if (check(joined, 3001)) roomState("TRANSCRIPTION", true, null);
  }

  public void stopTranscription() { roomState("TRANSCRIPTION", false, null); }

  /**
   * Publishes on a topic: kept for later subscribers when options say "persist", and delivered to
   * every member, or to the sender and the members named in "sendOnly".
   */
  public void pubsubPublish(String topic, String message, JSONObject payload, JSONObject options) {
    // Members are reached within this call on the caller's thread, each listener getting a freshly
    // parsed copy, where the SDK delivers through its server later.
    if (!check(joined, 3001)) return;
    JSONObject msg = new JSONObject();
    JsonUtils.jsonPut(msg, "id", UUID.randomUUID().toString());
    JsonUtils.jsonPut(msg, "topic", topic);
    JsonUtils.jsonPut(msg, "message", message);
    JsonUtils.jsonPut(msg, "senderId", peerId);
    JsonUtils.jsonPut(msg, "senderName", displayName);
    JsonUtils.jsonPut(msg, "timestamp", System.currentTimeMillis());
    JsonUtils.jsonPut(msg, "payload", payload);
    JSONArray only = options == null ? null : options.optJSONArray("sendOnly");
    if (options != null && options.optBoolean("persist")) {
      synchronized (ROOMS) {
        Room room = room();
        if (!room.topics.containsKey(topic)) room.topics.put(topic, new JSONArray());
        room.topics.get(topic).put(msg);
      }
    }
    for (RoomClient c : members()) {
      boolean to = only == null || only.length() == 0 || c == this;
      for (int i = 0; !to && i < only.length(); i++) to = c.peerId.equals(only.optString(i));
      if (!to) continue;
      try {
        PubSubMessage m = PubSubMessage.fromJSONObject(msg);
        for (RoomEventListener l : c.listeners) l.onPubSubMessage(m);
      } catch (JSONException e) {
        logError("pubsub", e);
      }
    }
  }

  /** The messages kept on the topic so far. */
  public JSONArray pubsubSubscribe(String topic) {
    synchronized (ROOMS) {
      JSONArray kept = room().topics.get(topic);
      JSONArray copy = new JSONArray();
      for (int i = 0; kept != null && i < kept.length(); i++) copy.put(kept.opt(i));
      return copy;
    }
  }

  /** Nothing to tell the in-memory server: delivery is filtered by topic on the receiving side. */
  public void pubsubUnsubscribe(String topic) {}

  /** Answers with a file stored by uploadBase64File in this process, else with an error. */
  public void fetchBase64File(String url, String token, TaskCompletionListener<String, String> listener) {
    // Only addresses made by uploadBase64File in this process are found, and the token goes
    // unused, whereas the SDK downloads the url over the network; the answer is posted to the main
    // thread.
    String data;
    synchronized (FILES) {
      data = FILES.get(url);
    }
    Singleton.getMainHandler().post(data != null ? new StringTask(listener, data, 0)
        : new ExceptionTask(listener, new FileNotFoundException(url), 0));
  }

  /** Stores the file in memory and answers with its address. */
  public void uploadBase64File(String base64Data, String token, String fileName, TaskCompletionListener<String, String> listener) {
    String url = "memory://" + meetingId + "/" + UUID.randomUUID() + "/" + fileName;
    synchronized (FILES) {
      FILES.put(url, base64Data);
    }
    Singleton.getMainHandler().post(new StringTask(listener, url, 1));
  }

  /**
   * Brings a character into the room: its handlers hear the join reply and every member sees it
   * added. Missing ids are made up; the mode defaults to text and the state to listening.
   */
  public void joinCharacter(CharacterConfig config) {
    if (!check(joined, 3001) || config == null) return;
    JSONObject data = config.toJson();
    String characterId = data.optString("characterId", UUID.randomUUID().toString());
    String interactionId = data.optString("interactionId", UUID.randomUUID().toString());
    JsonUtils.jsonPut(data, "characterId", characterId);
    JsonUtils.jsonPut(data, "interactionId", interactionId);
    JsonUtils.jsonPut(data, "displayName", data.optString("displayName", characterId));
    JsonUtils.jsonPut(data, "characterMode", data.optString("characterMode", "text"));
    JsonUtils.jsonPut(data, "state", "CHARACTER_LISTENING");
    synchronized (ROOMS) {
      room().characters.put(interactionId, characterId);
    }
    for (CharacterEventHandler h : Singleton.getCharacterEventHandlers()) h.onCharacterJoinedRes(data.toString());
    broadcast(l -> l.onCharacterAdd(characterId, data));
  }

  public void removeCharacter(String interactionId) {
    String characterId;
    synchronized (ROOMS) {
      characterId = room().characters.remove(interactionId);
    }
    if (characterId != null) broadcast(l -> l.onCharacterRemove(characterId));
  }

  /** Stops what the character is doing: it goes back to listening. */
  public void interruptCharacter(String interactionId) {
    for (CharacterEventHandler h : Singleton.getCharacterEventHandlers()) h.onCharacterStateChanged("CHARACTER_LISTENING");
  }

  /** No character service runs here, so a message gets no answer. */
  public void sendCharacterMessage(String interactionId, String message) {}

  // Bodies of the SDK's posted steps and request builders, which the task and request classes of
  // this package call by mode. Those the in-memory room gives a meaning to do it; the others
  // belong to the media server's signalling and have nothing to do here.

  public static void runIntentTask(RoomClient c, Intent data) { c.enableShare(data); }

  public static void runTrackTask(RoomClient c, CustomStreamTrack track) { c.enableShare(track); }

  public static void runStringTask(RoomClient c, String deviceId) { c.changeCam(deviceId); }

  public static void runStringPairTask(RoomClient c, String topic, String message) { c.pubsubPublish(topic, message, null, null); }

  public static void runCharacterConfigTask(RoomClient c, CharacterConfig config, Span span) { c.joinCharacter(config); }

  public static void runTranscriptionConfigTask(RoomClient c, TranscriptionConfig config, Span span) { c.startTranscription(config); }

  public static void runPostTranscriptionSpanTask(RoomClient c, JSONObject config, PostTranscriptionConfig t, Span span) { c.startHls(config, t); }

  public static void runJsonArraySpanTask(RoomClient c, JSONArray outputs, JSONObject config, Span span) {
    if (c.check(c.joined, 3001)) c.roomState("LIVESTREAM", true, RoomEventListener::onLivestreamStarted);
  }

  public static void runStringsSpanTask(RoomClient c, String webhookUrl, String awsDirPath, Span span) {
    c.startRecording(webhookUrl, awsDirPath, null, null);
  }

  public static void runTrackSpanTaskCase0(RoomClient c, CustomStreamTrack track, Span span) { c.enableMic(track, span); }

  public static void runTrackSpanTaskCase1(RoomClient c, CustomStreamTrack track, Span span) { c.enableCam(track, span); }

  public static void runDeviceSpanTaskCase0(RoomClient c, VideoDeviceInfo cam, PeerConnectionUtils u, Span span) { c.useCamera(cam); }

  public static void runDeviceSpanTaskCase1(RoomClient c, VideoDeviceInfo cam, PeerConnectionUtils u, Span span) { c.useCamera(cam); }

  /** A producer's transport closed: the matching local track (13 mic, 14 webcam, 15 share) is off. */
  public static void onProducerTransportCloseCase13(RoomClient c, Producer p) { c.disableMic(null); }

  public static void onProducerTransportCloseCase14(RoomClient c, Producer p) { c.disableCam(null); }

  public static void onProducerTransportCloseCase15(RoomClient c, Producer p) { c.disableShare(); }

  public static void onProducerTransportCloseCase16(RoomClient c, Producer p) { c.closeProducer(p); }

  public static void onConsumerTransportClose(RoomClient c, Consumer consumer) {
    String from = c.consumerPeers.get(consumer.getId());
    if (from != null) c.removeConsumer(from, consumer);
  }

  public static Object applyRequestContext(RequestContext context, String value) {
    JsonUtils.jsonPut(context.request, "value", value);
    return kotlin.Unit.INSTANCE;
  }

  public static void fillProtooRequest(RoomClient c, String name, JSONObject data, JSONObject request) {
    JsonUtils.jsonPut(request, "peerId", c.peerId);
    JsonUtils.jsonPut(request, name, data);
  }

  public static void fillTranscriptionConfigRequest(TranscriptionConfig config, JSONObject request) {
    JsonUtils.jsonPut(request, "config", config.toJson());
  }

  public static void fillCharacterConfigRequest(CharacterConfig config, JSONObject request) {
    JsonUtils.jsonPut(request, "config", config.toJson());
  }

  public static void fillConsumerRequestCase0(Consumer consumer, JSONObject request) { JsonUtils.jsonPut(request, "consumerId", consumer.getId()); }

  public static void fillConsumerRequestCase1(Consumer consumer, JSONObject request) { JsonUtils.jsonPut(request, "consumerId", consumer.getId()); }

  public static void fillPostTranscriptionRequest(JSONObject config, PostTranscriptionConfig t, JSONObject request) {
    JsonUtils.jsonPut(request, "config", config);
    if (t != null) JsonUtils.jsonPut(request, "transcription", t.toJson());
  }

  public static void fillJsonArrayRequest(JSONArray outputs, JSONObject config, JSONObject request) {
    JsonUtils.jsonPut(request, "outputs", outputs);
    JsonUtils.jsonPut(request, "config", config);
  }

  public static void fillStringJsonRequest(String value, JSONObject data, JSONObject request) {
    JsonUtils.jsonPut(request, "value", value);
    JsonUtils.jsonPut(request, "data", data);
  }

  public static void fillStringsJsonRequest(String a, String b, JSONObject config, JSONObject data, JSONObject request) {
    JsonUtils.jsonPut(request, "webhookUrl", a);
    JsonUtils.jsonPut(request, "awsDirPath", b);
    JsonUtils.jsonPut(request, "config", config);
    JsonUtils.jsonPut(request, "data", data);
  }

  public static void fillStringsTranscriptionRequest(String a, String b, JSONObject config, PostTranscriptionConfig t, JSONObject request) {
    fillStringsJsonRequest(a, b, config, t == null ? null : t.toJson(), request);
  }

  public static void fillStringPairRequestCase0(String a, String b, JSONObject request) { fillStringJsonRequest(a, null, request); JsonUtils.jsonPut(request, "other", b); }

  public static void fillStringPairRequestCase1(String a, String b, JSONObject request) { fillStringPairRequestCase0(a, b, request); }

  private static void putValue(String value, JSONObject request) { JsonUtils.jsonPut(request, "value", value); }

  public static void fillStringRequestCase0(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase1(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase2(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase3(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase4(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase5(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase6(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase7(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase8(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase9(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase10(String v, JSONObject r) { putValue(v, r); }
  public static void fillStringRequestCase11(String v, JSONObject r) { putValue(v, r); }
  private static void putPeer(RoomClient c, JSONObject request) { JsonUtils.jsonPut(request, "peerId", c.peerId); }
  public static void fillClientRequestCase0(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase1(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase2(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase3(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase4(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase5(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase6(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase7(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase8(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase9(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase10(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase11(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillClientRequestCase12(RoomClient c, JSONObject r) { putPeer(c, r); }
  public static void fillIndexedRequestCase0(JSONObject r) {}
  public static void fillIndexedRequestCase1(JSONObject r) {}
  public static void fillIndexedRequestCase2(JSONObject r) {}
  public static void fillIndexedRequestCase3(JSONObject r) {}
  public static void fillIndexedRequestCase4(JSONObject r) {}
  public static void runClientTaskCase0(RoomClient c) {}
  public static void runClientTaskCase1(RoomClient c) {}
  public static void runClientTaskCase2(RoomClient c) {}
  public static void runClientTaskCase3(RoomClient c) {}
  public static void runClientTaskCase4(RoomClient c) {}
  public static void runClientTaskCase5(RoomClient c) {}
  public static void runClientTaskCase6(RoomClient c) {}
  public static void runClientTaskCase7(RoomClient c) {}
  public static void runClientTaskCase8(RoomClient c) {}
  public static void runClientTaskCase10(RoomClient c) {}
  public static void runClientTaskCase11(RoomClient c) {}
  public static void runClientTaskCase12(RoomClient c) {}
  public static void runClientTaskCase13(RoomClient c) {}
  public static void runClientTaskCase14(RoomClient c) {}
  public static void runClientTaskCase15(RoomClient c) {}
  public static void runClientTaskCase16(RoomClient c) {}
  public static void runSpanPairTask(RoomClient c, Span a, Span b) {}
  public static void runSpanRunnableCase0(RoomClient c, Span s) {}
  public static void runSpanRunnableCase1(RoomClient c, Span s) {}
  public static void runSpanRunnableCase2(RoomClient c, Span s) {}
  public static void runSpanRunnableCase3(RoomClient c, Span s) {}
  public static void runSpanRunnableCase4(RoomClient c, Span s) {}
  public static void runSpanRunnableCase5(RoomClient c, Span s) {}
  public static void runSpanRunnableCase6(RoomClient c, Span s) {}
  public static void runSpanRunnableCase7(RoomClient c, Span s) {}
  public static void runSpanRunnableCase8(RoomClient c, Span s) {}
  public static void runStringSpanTaskCase0(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase1(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase2(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase3(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase4(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase5(RoomClient c, String v, Span s) {}
  public static void runStringSpanTaskCase6(RoomClient c, String v, Span s) {}
  public static void runStringSpanPairTaskCase0(RoomClient c, String v, Span a, Span b) {}
  public static void runStringSpanPairTaskCase1(RoomClient c, String v, Span a, Span b) {}
  public static void onStatsChangedCase0(RoomClient c, int[] values, JSONObject stats) {}
  public static void onStatsChangedCase1(RoomClient c, int[] values, JSONObject stats) {}
  public static void onStatsChangedCase2(RoomClient c, int[] values, JSONObject stats) {}
  public static void onStatsChangedCase3(RoomClient c, int[] values, JSONObject stats) {}
  public static void onStatsChangedCase4(RoomClient c, int[] values, JSONObject stats) {}
}
