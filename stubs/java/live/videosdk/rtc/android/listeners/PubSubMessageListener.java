// Stand-in for the SDK's PubSubMessageListener: gets the messages of a subscribed topic.
package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.lib.PubSubMessage;

public interface PubSubMessageListener {
  void onMessageReceived(PubSubMessage message);
}
