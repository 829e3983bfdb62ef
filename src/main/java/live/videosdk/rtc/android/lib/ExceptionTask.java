/*
 * Runnable that, when run, delivers a stored exception to a completion listener through one of two
 * TemporaryFile helpers.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class ExceptionTask implements Runnable {

    public final int mode;
    public final Exception exception;
    public final TaskCompletionListener listener;

    public ExceptionTask(TaskCompletionListener taskCompletionListener, Exception exc, int i) {
        this.mode = i;
        this.listener = taskCompletionListener;
        this.exception = exc;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Exception exc = this.exception;
        TaskCompletionListener taskCompletionListener = this.listener;
        // Mode 0 goes to TemporaryFile$1 and every other mode goes to TemporaryFile$2, and both
        // receive the same listener and exception unchanged.
        switch (i) {
            case 0:
                TemporaryFile$1.postException(taskCompletionListener, exc);
                return;
            default:
                TemporaryFile$2.deliverException(taskCompletionListener, exc);
                return;
        }
    }
}
