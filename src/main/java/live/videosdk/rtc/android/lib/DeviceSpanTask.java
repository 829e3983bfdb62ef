/*
 * Runnable that carries a RoomClient, a video device description, peer-connection helpers and a
 * tracing span, and on run hands all four to one of two RoomClient routines. The fields are fixed
 * at construction, so a task can be queued and run later without further setup.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

import live.videosdk.rtc.android.mediaDevice.VideoDeviceInfo;

public final class DeviceSpanTask implements Runnable {

    public final int mode;
    public final RoomClient client;
    public final VideoDeviceInfo deviceInfo;
    public final PeerConnectionUtils utils;
    public final Span span;

    public DeviceSpanTask(RoomClient roomClient, VideoDeviceInfo videoDeviceInfo, PeerConnectionUtils peerConnectionUtils, Span span, int i) {
        this.mode = i;
        this.client = roomClient;
        this.deviceInfo = videoDeviceInfo;
        this.utils = peerConnectionUtils;
        this.span = span;
    }

    @Override
    public final void run() {
        int i = this.mode;
        VideoDeviceInfo videoDeviceInfo = this.deviceInfo;
        RoomClient roomClient = this.client;
        Span span = this.span;
        PeerConnectionUtils peerConnectionUtils = this.utils;
        // Only mode 0 reaches the first routine, and any other mode runs the second, with the same
        // four arguments in the same order.
        switch (i) {
            case 0:
                RoomClient.runDeviceSpanTaskCase0(roomClient, videoDeviceInfo, peerConnectionUtils, span);
                return;
            default:
                RoomClient.runDeviceSpanTaskCase1(roomClient, videoDeviceInfo, peerConnectionUtils, span);
                return;
        }
    }
}
