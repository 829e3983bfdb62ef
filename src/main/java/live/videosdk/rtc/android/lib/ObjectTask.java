/*
 * Runnable that applies one no-argument routine, chosen by the mode, to a stored target. Modes 0
 * to 3 treat the target as RoomClient$3 and every other mode treats it as AppRTCAudioManager, so
 * the target's type must match the mode.
 */
package live.videosdk.rtc.android.lib;

public final class ObjectTask implements Runnable {

    public final int mode;
    public final Object target;

    public ObjectTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        // For example, mode 5 with a RoomClient$3 target fails the AppRTCAudioManager cast with
        // ClassCastException.
        switch (i) {
            case 0:
                RoomClient$3.runObjectTaskCase0((RoomClient$3) obj);
                return;
            case 1:
                RoomClient$3.runObjectTaskCase1((RoomClient$3) obj);
                return;
            case 2:
                RoomClient$3.runObjectTaskCase2((RoomClient$3) obj);
                return;
            case 3:
                RoomClient$3.runObjectTaskCase3((RoomClient$3) obj);
                return;
            default:
                AppRTCAudioManager.runObjectTaskCase4((AppRTCAudioManager) obj);
                return;
        }
    }
}
