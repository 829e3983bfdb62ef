/*
 * Runnable that delivers a stored string result to a completion listener through one of two
 * TemporaryFile helpers.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class StringTask implements Runnable {

    public final int mode;
    public final String value;
    public final TaskCompletionListener listener;

    public StringTask(TaskCompletionListener taskCompletionListener, String str, int i) {
        this.mode = i;
        this.listener = taskCompletionListener;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.value;
        TaskCompletionListener taskCompletionListener = this.listener;
        // Mode 0 uses TemporaryFile$1.postResult and every other mode uses
        // TemporaryFile$2.deliverResult, and both pass the string unchanged.
        switch (i) {
            case 0:
                TemporaryFile$1.postResult(taskCompletionListener, str);
                return;
            default:
                TemporaryFile$2.deliverResult(taskCompletionListener, str);
                return;
        }
    }
}
