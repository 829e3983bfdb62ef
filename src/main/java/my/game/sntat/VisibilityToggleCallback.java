/*
 * Applies a server reply by swapping which of two caller-supplied icons is visible. In mode 0, a
 * confirmed success hides primaryImage, shows secondaryImage and shows a fixed Arabic
 * confirmation. A refusal in mode 0 shows a different fixed Arabic notice. Any other mode shows
 * primaryImage and hides secondaryImage on success, with its own Arabic text. The adapter only
 * provides the Context for toasts, and a non-empty server message always replaces the swap.
 */
package my.game.sntat;

import android.view.View;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisibilityToggleCallback implements Callback {
    /**
     * Value 0 selects the first branch. Every other value takes the default branch, which swaps
     * the icons the opposite way.
     */
    public final int mode;
    public final RoomMemberAdapter2 owner;
    public final ImageView primaryImage;
    /**
     * After a confirmed success in either mode, primaryImage and secondaryImage are left in
     * opposite visibility states.
     */
    public final ImageView secondaryImage;

    public VisibilityToggleCallback(RoomMemberAdapter2 roomMemberAdapter2, ImageView primary, ImageView secondary, int i) {
        this.mode = i;
        this.owner = roomMemberAdapter2;
        this.primaryImage = primary;
        this.secondaryImage = secondary;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.mode;
        ImageView secondary = this.secondaryImage;
        ImageView primary = this.primaryImage;
        RoomMemberAdapter2 roomMemberAdapter2 = this.owner;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context addContext = roomMemberAdapter2.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), addContext, Toast.LENGTH_LONG);
                            return;
                        } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            // GONE also removes the primary icon from layout, so the two calls
                            // together swap the icons in place.
                            primary.setVisibility(View.GONE);
                            secondary.setVisibility(View.VISIBLE);
                            Toast.makeText(roomMemberAdapter2.context, " تم إضافة السوبر آدمن", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Toast.makeText(roomMemberAdapter2.context, "وصلت الحد الأقصى للسوبر آدمن", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    return;
                }
                // A non-2xx reply hands its error body to CommonHelpers.showReplyError with the adapter's context.
                CommonHelpers.showReplyError(roomMemberAdapter2.context, response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context removeContext = roomMemberAdapter2.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), removeContext, Toast.LENGTH_LONG);
                            return;
                        } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            primary.setVisibility(View.VISIBLE);
                            secondary.setVisibility(View.GONE);
                            Toast.makeText(roomMemberAdapter2.context, " تم إلغاء السوبر آدمن", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomMemberAdapter2.context, response.errorBody());
                return;
        }
    }
}
