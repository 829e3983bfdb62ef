package my.game.sntat;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a flag request. Mode 0 marks a Publication, and any other mode marks a
 * VideoItem. Either way, the row at position is then rebound.
 */
public final class ResponseCallback2 implements Callback<ResponseApiRetrofit> {

    public final int mode, position;
    public final Object target;
    public final RecyclerView.Adapter adapter;

    public ResponseCallback2(int position, int mode, RecyclerView.Adapter adapter, Object target) {
        this.mode = mode;
        this.adapter = adapter;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {

        switch (mode){
            case 0:
                // Only a "success" status with an empty message marks the item. A non-empty
                // message is passed to SharedHelpers.toastReplyMessage and the item stays unchanged. Any other status does
                // nothing.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            Publication publication2 = (Publication) target;
                            // The flag is stored in the language field as the string "true".
                            publication2.language = "true";
                            ((RecyclePubAccAdapter) adapter).notifyItemChanged(position);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), ((RecyclePubAccAdapter) adapter).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // An HTTP error hands the error body to CommonHelpers.showReplyError.
                    CommonHelpers.showReplyError(((RecyclePubAccAdapter) adapter).context, response.errorBody());
                }
                break;

            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            VideoItem reactionItem = (VideoItem) target;
                            reactionItem.isSignal = "true";
                            ((VideoAdapter) adapter).notifyItemChanged(position);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), ((VideoAdapter) adapter).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((VideoAdapter) adapter).context, response.errorBody());
                }
                break;
        }

    }

    /**
     * Network failures are ignored, and no state changes.
     */
    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {

    }
}
