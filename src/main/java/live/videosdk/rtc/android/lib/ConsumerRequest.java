/*
 * Writes details of a stored media consumer into an outgoing request JSON object, using the mode
 * to pick one of two RoomClient fillers.
 */
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Consumer;

import org.json.JSONObject;

public final class ConsumerRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final Consumer consumer;

    public ConsumerRequest(Consumer consumer, int i) {
        this.mode = i;
        this.consumer = consumer;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        Consumer consumer = this.consumer;
        // Mode 0 takes the first filler, and every other value, negatives included, takes the
        // second.
        switch (i) {
            case 0:
                RoomClient.fillConsumerRequestCase0(consumer, request);
                return;
            default:
                RoomClient.fillConsumerRequestCase1(consumer, request);
                return;
        }
    }
}
