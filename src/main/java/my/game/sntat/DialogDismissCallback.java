/*
 * Retrofit callback that closes the dialog of a MusicListAdapter when a request ends, reading the
 * body as a ResponseApiRetrofit. A successful HTTP reply with status "success" dismisses the
 * dialog and, if the server message is non-empty, shows that message in a long toast through the
 * adapter's context. An HTTP error dismisses the dialog and hands the error body to
 * CommonHelpers.showReplyError. The mode field changes only onFailure.
 */
package my.game.sntat;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DialogDismissCallback implements Callback {
    public final MusicListAdapter host;
    // 0: failures are ignored; any other value dismisses the dialog on failure too
    public final int mode;

    public DialogDismissCallback(MusicListAdapter host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both branches below run identical steps, so mode has no effect on replies. A successful
        // reply whose status is not "success" leaves the dialog open and shows nothing.
        switch (mode) {
            case 0: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                            if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                                host.dialog.dismiss();
                            } else {
                                host.dialog.dismiss();
                                // The message is read again from the body here; it is known to be
                                // non-empty because the empty case took the branch above.
                                final String myX = ((ResponseApiRetrofit) response.body()).getMessage();
                                Toast.makeText(host.context, myX, Toast.LENGTH_LONG).show();
                            }
                    }
                } else {
                    host.dialog.dismiss();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(host.context, response.errorBody());
                }
                break;
            }
            case 1:
            default: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            host.dialog.dismiss();
                        } else {
                            host.dialog.dismiss();
                            final String myX = ((ResponseApiRetrofit) response.body()).getMessage();
                            Toast.makeText(host.context, myX, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    host.dialog.dismiss();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(host.context, response.errorBody());
                }
                break;
            }
        }
    }

    /**
     * No toast or error text is shown for a transport failure in any mode, and the Throwable is
     * never read.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1:
            default: {
                host.dialog.dismiss();
                break;
            }
        }
    }
}
