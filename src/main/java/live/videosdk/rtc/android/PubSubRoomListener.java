/*
 * Delivers each incoming pub/sub message on Singleton's main handler to the listeners that
 * Meeting.PubSub.subscribe registered for the message's topic.
 */
package live.videosdk.rtc.android;

import java.util.List;

import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

class PubSubRoomListener extends RoomEventListener {
    private final Meeting.PubSub pubSub;

    PubSubRoomListener(Meeting.PubSub pubSub) {
        this.pubSub = pubSub;
    }

    @Override
    public void onPubSubMessage(PubSubMessage pubSubMessage) {
        Singleton.getMainHandler().post(() -> notifyPubSubMessage(pubSubMessage));
    }

    void notifyPubSubMessage(PubSubMessage pubSubMessage) {
        List<PubSubMessageListener> pubSubMessageListeners = pubSub.pubSubMessageListenersMap.get(pubSubMessage.getTopic());
        // A topic never subscribed has no list, so its message is dropped. An emptied list simply
        // loops zero times.
        if (pubSubMessageListeners == null) {
            return;
        }
        for (PubSubMessageListener listener : pubSubMessageListeners) {
            listener.onMessageReceived(pubSubMessage);
        }
    }
}
