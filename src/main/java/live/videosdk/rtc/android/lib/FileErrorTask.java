/*
 * Runnable that passes a stored IOException to a completion listener through one of two
 * TemporaryFile helpers, the same as ExceptionTask but typed for I/O failures.
 */
package live.videosdk.rtc.android.lib;

import java.io.IOException;

import live.videosdk.rtc.android.listeners.TaskCompletionListener;

public final class FileErrorTask implements Runnable {

    public final int mode;
    public final IOException exception;
    public final TaskCompletionListener listener;

    public FileErrorTask(TaskCompletionListener taskCompletionListener, IOException ioException, int i) {
        this.mode = i;
        this.listener = taskCompletionListener;
        this.exception = ioException;
    }

    @Override
    public final void run() {
        int i = this.mode;
        IOException ioException = this.exception;
        TaskCompletionListener taskCompletionListener = this.listener;
        // Mode 0 selects TemporaryFile$1.postIOException, and any other value, for example 1 or 7,
        // selects TemporaryFile$2.deliverIOException.
        switch (i) {
            case 0:
                TemporaryFile$1.postIOException(taskCompletionListener, ioException);
                return;
            default:
                TemporaryFile$2.deliverIOException(taskCompletionListener, ioException);
                return;
        }
    }
}
