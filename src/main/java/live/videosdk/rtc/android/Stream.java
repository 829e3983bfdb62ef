/*
 * Wraps a mediasoup consumer (a received track) or producer (a sent track) with its id, its track
 * and a kind label. Screen-share tracks are labelled "share" or "shareAudio" instead of their
 * media kind, based on a share flag in the JSON app data. pause and resume forward the consumer
 * field to the shared room client, and a producer-built stream leaves that field unset.
 */
package live.videosdk.rtc.android;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

public class Stream {
   private Consumer consumer;

   private final MediaStreamTrack track;

   private final String id;

   private Producer producer;

   private String kind;

   public String getId() {
      return this.id;
   }

   public String getKind() {
      return this.kind;
   }

   public MediaStreamTrack getTrack() {
      return this.track;
   }

   /**
    * A shared video track becomes "share" and a shared audio track becomes "shareAudio". Any other
    * kind of shared track keeps a null kind, and unshared consumers keep the consumer's own kind.
    * If the app data is not valid JSON, the error is logged and kind stays null, but id, track and
    * consumer are still set.
    */
   public Stream(Consumer consumer) {
      String kind = null;
      try {
         JSONObject appData = new JSONObject(consumer.getAppData());
         // Screen-share streams are flagged in the app data
         if (appData.has("share") && appData.getBoolean("share")) {
            if (consumer.getTrack().kind().equals("video"))
               kind = "share";
            if (consumer.getTrack().kind().equals("audio"))
               kind = "shareAudio";
         } else {
            kind = consumer.getKind();
         }
      } catch (JSONException e) {
         VideoSDKLogs.createLog("Error in Stream() :: consumer \n " + e.getMessage(), "ERROR");
         e.printStackTrace();
      }
      this.id = consumer.getId();
      this.kind = kind;
      this.track = consumer.getTrack();
      this.consumer = consumer;
   }

   /**
    * Only "share" is assigned here, whatever the track kind. If the JSON is invalid, the error is
    * logged, share stays false and the producer's own kind is used.
    */
   public Stream(Producer producer) {
      boolean share = false;
      try {
         // App data may be the literal string "null"
         JSONObject appData = producer.getAppData().equals("null") ? new JSONObject() : new JSONObject(producer.getAppData());
         // A missing key or a non-boolean value yields false.
         share = appData.optBoolean("share", false);
      } catch (JSONException e) {
         VideoSDKLogs.createLog("Error in Stream() :: producer \n " + e.getMessage(), "ERROR");
         e.printStackTrace();
      }
      this.id = producer.getId();
      this.kind = share ? "share" : producer.getKind();
      this.track = producer.getTrack();
      this.producer = producer;
   }

   public void resume() {
      Singleton.roomClient.resumeConsumer(this.consumer);
   }

   public void pause() {
      Singleton.roomClient.pauseConsumer(this.consumer);
   }

   public Consumer getConsumer() {
      return this.consumer;
   }

   public Producer getProducer() {
      return this.producer;
   }
}
