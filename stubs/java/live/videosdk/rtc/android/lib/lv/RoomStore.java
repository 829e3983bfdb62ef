// Stand-in for the SDK's RoomStore: the room state a RoomClient keeps (room info, me, producers,
// peers, consumers), and the static updates that set one part of it.
package live.videosdk.rtc.android.lib.lv;

import io.github.crow_misia.mediasoup.Producer;
import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.lib.model.Consumers;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.model.Peer;
import live.videosdk.rtc.android.lib.model.Peers;
import live.videosdk.rtc.android.lib.model.Producers;
import live.videosdk.rtc.android.lib.model.RoomInfo;
import org.json.JSONArray;

public class RoomStore {
  private final SupplierMutableLiveData<RoomInfo> roomInfo = new SupplierMutableLiveData<>(RoomInfo::new);
  private final SupplierMutableLiveData<Me> me = new SupplierMutableLiveData<>(Me::new);
  private final SupplierMutableLiveData<Producers> producers = new SupplierMutableLiveData<>(Producers::new);
  private final SupplierMutableLiveData<Peers> peers = new SupplierMutableLiveData<>(Peers::new);
  private final SupplierMutableLiveData<Consumers> consumers = new SupplierMutableLiveData<>(Consumers::new);

  public SupplierMutableLiveData<RoomInfo> getRoomInfo() { return roomInfo; }

  public SupplierMutableLiveData<Me> getMe() { return me; }

  public SupplierMutableLiveData<Producers> getProducers() { return producers; }

  public SupplierMutableLiveData<Peers> getPeers() { return peers; }

  public SupplierMutableLiveData<Consumers> getConsumers() { return consumers; }

  // Me: joined, mic, webcam, share, and the three in-progress flags.
  public static void setJoined(boolean flag, Me me) { me.joined = flag; }

  public static void setMicEnabled(boolean flag, Me me) { me.micEnabled = flag; }

  public static void setWebcamEnabled(boolean flag, Me me) { me.webcamEnabled = flag; }

  public static void setShareEnabled(boolean flag, Me me) { me.shareEnabled = flag; }

  public static void setMicInProgress(boolean flag, Me me) { me.micInProgress = flag; }

  public static void setWebcamInProgress(boolean flag, Me me) { me.webcamInProgress = flag; }

  public static void setShareInProgress(boolean flag, Me me) { me.shareInProgress = flag; }

  // Room info: recording flag, room and peer ids, connection state.
  public static void setRecording(boolean flag, RoomInfo info) { info.recording = flag; }

  public static void setRoomAndPeerIds(String roomId, String peerId, RoomInfo info) {
    info.roomId = roomId;
    info.peerId = peerId;
  }

  public static void setConnectionState(RoomClient.ConnectionState state, RoomInfo info) { info.connectionState = state; }

  // Producers: add one, set a producer's score.
  public static void addProducer(Producer producer, Producers producers) { producers.producers.put(producer.getId(), producer); }

  public static void setProducerScore(String producerId, JSONArray score, Producers producers) { producers.scores.put(producerId, score); }

  // Peers: a consumer id joins or leaves a peer's set.
  public static void addPeerConsumer(String peerId, String consumerId, Peers peers) {
    Peer peer = peers.peers.get(peerId);
    if (peer != null) peer.getConsumers().add(consumerId);
  }

  public static void removePeerConsumer(String peerId, String consumerId, Peers peers) {
    Peer peer = peers.peers.get(peerId);
    if (peer != null) peer.getConsumers().remove(consumerId);
  }

  // Consumers: paused or resumed by "local" or "remote", layers, score.
  public static void pauseConsumer(String consumerId, String originator, Consumers consumers) {
    Consumers.Item item = consumers.items.get(consumerId);
    if (item == null) return;
    if ("local".equals(originator)) item.localPaused = true; else item.remotePaused = true;
  }

  public static void resumeConsumer(String consumerId, String originator, Consumers consumers) {
    Consumers.Item item = consumers.items.get(consumerId);
    if (item == null) return;
    if ("local".equals(originator)) item.localPaused = false; else item.remotePaused = false;
  }

  public static void setConsumerLayers(String consumerId, int spatial, int temporal, Consumers consumers) {
    Consumers.Item item = consumers.items.get(consumerId);
    if (item == null) return;
    item.spatialLayer = spatial;
    item.temporalLayer = temporal;
  }

  public static void setConsumerPreferredLayers(String consumerId, int spatial, int temporal, Consumers consumers) {
    Consumers.Item item = consumers.items.get(consumerId);
    if (item == null) return;
    item.preferredSpatialLayer = spatial;
    item.preferredTemporalLayer = temporal;
  }

  public static void setConsumerScore(String consumerId, JSONArray score, Consumers consumers) {
    Consumers.Item item = consumers.items.get(consumerId);
    if (item != null) item.score = score;
  }
}
