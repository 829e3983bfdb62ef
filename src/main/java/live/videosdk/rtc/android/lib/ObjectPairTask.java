/*
 * Runnable that pairs an owner with one argument, and the mode decides both the owner's expected
 * type and what the argument is. Mode 0 hands a permission result to RoomClient$3, modes 1 and 2
 * give RoomClient a string or an Intent, and any other mode gives it a custom stream track.
 */
package live.videosdk.rtc.android.lib;

import android.content.Intent;

import live.videosdk.rtc.android.CustomStreamTrack;

import messages.PermissionResult;

public final class ObjectPairTask implements Runnable {

    public final int mode;
    public final Object owner;
    public final Object argument;

    /**
     * This constructor takes the mode first, while most sibling tasks take it last.
     */
    public ObjectPairTask(int i, Object obj, Object other) {
        this.mode = i;
        this.owner = obj;
        this.argument = other;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0:
                RoomClient$3.handlePermissionResult((RoomClient$3) owner, (PermissionResult) argument);
                return;
            case 1:
                RoomClient.runStringTask((RoomClient) owner, (String) argument);
                return;
            case 2:
                RoomClient.runIntentTask((RoomClient) owner, (Intent) argument);
                return;
            default:
                RoomClient.runTrackTask((RoomClient) owner, (CustomStreamTrack) argument);
                return;
        }
    }
}
