/*
 * Turns a Retrofit reply to a request made from a TopTenAdapter into toasts on that adapter's
 * context. The kind set at construction chooses the branch in onResponse. Kind 0 shows a fixed
 * toast when a "success" reply carries an empty message. Every other kind shows nothing in that
 * case. In both branches, a non-empty message on a "success" reply goes to
 * SharedHelpers.toastReplyMessage, and an HTTP error body goes to CommonHelpers.showReplyError.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback2 implements Callback {
    /**
     * Only 0 has its own case; any other number, negative or large, takes the default branch.
     */
    public final int kind;
    /**
     * Supplies the Context for every toast and error display in both branches.
     */
    public final TopTenAdapter owner;

    public ApiCallback2(TopTenAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        TopTenAdapter owner = this.owner;
        switch(kind) {
            case 0:
                if (response.isSuccessful()) {
                    // A body whose status is anything other than "success" produces no output at
                    // all. The body is cast to ResponseApiRetrofit on each access, so the call
                    // must be typed for that class.
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            Toast.makeText(owner.context, "إرسال شكوى إلى إدارة التطبيق ", Toast.LENGTH_LONG).show();
                        } else {
                            Context context = owner.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    Context context = owner.context;
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
            default:
                // Same as case 0 except that an empty message stays silent instead of showing the
                // fixed toast.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            Context context = owner.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    Context context = owner.context;
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
        }
    }

}
