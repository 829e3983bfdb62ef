/*
 * One class that fills three callback roles for a RoomClient: request generator, producer listener
 * and consumer listener. The single mode field selects behaviour for the request and producer
 * callbacks, with request using 0 to 12 and producer transport close using 13 to 16. Consumer
 * transport close ignores the mode.
 */
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;

import org.json.JSONObject;

public final class RoomClientListener implements Protoo.RequestGenerator, Producer.Listener, Consumer.Listener {

    public final int mode;
    public final RoomClient client;

    /**
     * Forwards to the same handler whatever the mode is.
     */
    @Override
    public final void onTransportClose(Consumer consumer) {
        RoomClient.onConsumerTransportClose(this.client, consumer);
    }

    @Override
    public final void onTransportClose(Producer producer) {
        int i = this.mode;
        RoomClient roomClient = this.client;
        // Modes 13 to 15 each have their own handler, and 16 and any other value, including a
        // request mode such as 3, reach the case-16 handler.
        switch (i) {
            case 13:
                RoomClient.onProducerTransportCloseCase13(roomClient, producer);
                return;
            case 14:
                RoomClient.onProducerTransportCloseCase14(roomClient, producer);
                return;
            case 15:
                RoomClient.onProducerTransportCloseCase15(roomClient, producer);
                return;
            default:
                RoomClient.onProducerTransportCloseCase16(roomClient, producer);
                return;
        }
    }

    /**
     * This is the only constructor, so it sets both fields before any callback can run, even
     * though it sits between the methods.
     */
    public RoomClientListener(RoomClient roomClient, int i) {
        this.mode = i;
        this.client = roomClient;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        RoomClient roomClient = this.client;
        // Modes 0 to 11 map directly, while 12 and every other value, producer modes 13 to 16
        // among them, fall to fillClientRequestCase12.
        switch (i) {
            case 0:
                RoomClient.fillClientRequestCase0(roomClient, request);
                return;
            case 1:
                RoomClient.fillClientRequestCase1(roomClient, request);
                return;
            case 2:
                RoomClient.fillClientRequestCase2(roomClient, request);
                return;
            case 3:
                RoomClient.fillClientRequestCase3(roomClient, request);
                return;
            case 4:
                RoomClient.fillClientRequestCase4(roomClient, request);
                return;
            case 5:
                RoomClient.fillClientRequestCase5(roomClient, request);
                return;
            case 6:
                RoomClient.fillClientRequestCase6(roomClient, request);
                return;
            case 7:
                RoomClient.fillClientRequestCase7(roomClient, request);
                return;
            case 8:
                RoomClient.fillClientRequestCase8(roomClient, request);
                return;
            case 9:
                RoomClient.fillClientRequestCase9(roomClient, request);
                return;
            case 10:
                RoomClient.fillClientRequestCase10(roomClient, request);
                return;
            case 11:
                RoomClient.fillClientRequestCase11(roomClient, request);
                return;
            default:
                RoomClient.fillClientRequestCase12(roomClient, request);
                return;
        }
    }
}
