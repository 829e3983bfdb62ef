/*
 * Runnable that performs one of seventeen no-argument actions on a stored RoomClient, chosen by
 * the mode. Queuing a task with a mode value lets a caller defer any of these actions to another
 * executor or thread while one class serves them all.
 */
package live.videosdk.rtc.android.lib;

public final class RoomClientTask implements Runnable {

    public final int mode;
    public final RoomClient client;

    /**
     * The client is stored without a null check, so a null client fails only when run executes.
     */
    public RoomClientTask(RoomClient roomClient, int i) {
        this.mode = i;
        this.client = roomClient;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RoomClient.runClientTaskCase0(this.client);
                return;
            case 1:
                RoomClient.runClientTaskCase1(this.client);
                return;
            case 2:
                RoomClient.runClientTaskCase2(this.client);
                return;
            case 3:
                RoomClient.runClientTaskCase3(this.client);
                return;
            case 4:
                RoomClient.runClientTaskCase4(this.client);
                return;
            case 5:
                RoomClient.runClientTaskCase5(this.client);
                return;
            case 6:
                RoomClient.runClientTaskCase6(this.client);
                return;
            case 7:
                RoomClient.runClientTaskCase7(this.client);
                return;
            case 8:
                RoomClient.runClientTaskCase8(this.client);
                return;
            case 9:
                // Mode 9 is the only case that calls an instance method, close, directly instead
                // of a static RoomClient helper.
                this.client.close();
                return;
            case 10:
                RoomClient.runClientTaskCase10(this.client);
                return;
            case 11:
                RoomClient.runClientTaskCase11(this.client);
                return;
            case 12:
                RoomClient.runClientTaskCase12(this.client);
                return;
            case 13:
                RoomClient.runClientTaskCase13(this.client);
                return;
            case 14:
                RoomClient.runClientTaskCase14(this.client);
                return;
            case 15:
                RoomClient.runClientTaskCase15(this.client);
                return;
            // 16 and any value not listed above, such as 17 or -1, run runClientTaskCase16.
            default:
                RoomClient.runClientTaskCase16(this.client);
                return;
        }
    }
}
