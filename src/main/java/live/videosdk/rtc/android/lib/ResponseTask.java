/*
 * Runnable that hands a stored HTTP response to a completion listener through one of two
 * TemporaryFile helpers, chosen by the mode.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

import okhttp3.Response;

public final class ResponseTask implements Runnable {

    public final int mode;
    public final TaskCompletionListener listener;
    public final Response response;

    public ResponseTask(TaskCompletionListener taskCompletionListener, Response response, int i) {
        this.mode = i;
        this.listener = taskCompletionListener;
        this.response = response;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Response response = this.response;
        TaskCompletionListener taskCompletionListener = this.listener;
        // Mode 0 uses TemporaryFile$1.postResponse and any other mode uses
        // TemporaryFile$2.deliverResponse. The same Response object is passed through without
        // being read here.
        switch (i) {
            case 0:
                TemporaryFile$1.postResponse(taskCompletionListener, response);
                return;
            default:
                TemporaryFile$2.deliverResponse(taskCompletionListener, response);
                return;
        }
    }
}
