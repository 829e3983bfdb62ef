package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceShop;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Click listener shared by several screens; code picks what holder and extra are.
 * 0: a store badge or cadre to buy (ListItemAdapter, BadgeItem): asks for the PIN, and the confirm
 * goes to DialogClickListener 1, which buys it.
 * 1, 2, 3, 9, 11: "delete friend" in a user's friend popup (the listener that opened the popup,
 * the popup): closes the popup and removes the friendship; ApiCallback 19 answers.
 * 5: an order row (CommandeAdapter, OrderItem): opens its details.
 * 6: a story thumbnail of the viewers screen (StoryViewsAdapter2, ReactionItem): marks it as the
 * shown story and loads its viewers.
 * 7: an owned item of the store (StoreIconViewHolder, BadgeItem): a cadre is put on.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final int code;
    public final Object holder;
    public final Object extra;

    public ActionClickListener3(int code, Object holder, Object extra) {
        this.code = code;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 0: {
                ListItemAdapter adapter = (ListItemAdapter) holder;
                // Same rule as the other purchases: only a verified account gets the PIN popup.
                if (!Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    Toast.makeText(adapter.context, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                    return;
                }
                View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_confirm_pin, null);
                PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                window.showAtLocation(popupView, 1, 0, 0);
                EditText password = popupView.findViewById(R.id.passwordET);
                TextView toggle = popupView.findViewById(R.id.showHidePW);
                toggle.setOnClickListener(new PasswordToggleListener(password, toggle, 6));
                popupView.findViewById(R.id.confirm).setOnClickListener(new DialogClickListener(this, (View) password, window, extra, 1));
                return;
            }
            case 5: {
                CommandeAdapter adapter = (CommandeAdapter) holder;
                OrderItem order = (OrderItem) extra;
                Intent intent = new Intent(adapter.context, DetailsCommandeActivity.class);
                intent.putExtra("orderId", order.id);
                intent.putExtra("orderPrice", order.price);
                intent.putExtra("categoryType", order.currency);
                adapter.activity.startActivity(intent);
                adapter.activity.finish();
                return;
            }
            case 6: {
                StoryViewsAdapter2 adapter = (StoryViewsAdapter2) holder;
                ReactionItem story = (ReactionItem) extra;
                for (ReactionItem item : adapter.items) {
                    item.selected = item == story ? "true" : "false";
                }
                adapter.notifyDataSetChanged();
                ((ListViewsActivity) adapter.activity).notifyAdaptaterForUserStoryViews(story.key);
                return;
            }
            case 7: {
                StoreAdapter adapter = ((StoreIconViewHolder) holder).owner;
                BadgeItem item = (BadgeItem) extra;
                // Owned badges are only shown; a cadre is put on through the shop service.
                if (!item.type.equals("badge")) {
                    ((FileUploadServiceShop) ServiceFactory.createShopService(adapter.context))
                            .checkCadreFromStore(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage(), item.itemId)
                            .enqueue(new ApiCallback(new ServerNoticeHandler(adapter.context), 21));
                }
                return;
            }
            default: {
                ((PopupWindow) extra).dismiss();
                Context context = context(holder);
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context))
                        .DeleteFriendFromList(friendCode(holder), Utils.getCurrentUserNotif(context, "adapter").getUserId())
                        .enqueue(new ApiCallback(new FriendRemovalHandler(context), 19));
                return;
            }
        }
    }

    /**
     * Referral code of the user a friend popup was opened for, from the listener that opened it:
     * the comment's or publication's author of a details screen, the notified publication's
     * author, a list publication's author or a video's owner.
     */
    public static String friendCode(Object opener) {
        if (opener instanceof ActivityClickListener) {
            Object target = ((ActivityClickListener) opener).target;
            if (target instanceof PublicationDetailsActivity) {
                return ((PublicationDetailsActivity) target).userCode;
            }
            return ((DetailsCommentActivity) target).comment.codeParrainage;
        }
        if (opener instanceof NotifPublicationClickListener) {
            return ((NotifPublicationClickListener) opener).activity.mediaLoader.codeParrinage;
        }
        if (opener instanceof ActionClickListener7) {
            return ((Publication) ((ActionClickListener7) opener).source).codeParrinage;
        }
        return ((VideoItemClickListener) opener).item.ownerCode;
    }

    /** Context of the screen a friend popup was opened on, for the same openers. */
    public static Context context(Object opener) {
        if (opener instanceof ActivityClickListener) {
            return ((Activity) ((ActivityClickListener) opener).target).getApplicationContext();
        }
        if (opener instanceof NotifPublicationClickListener) {
            return ((NotifPublicationClickListener) opener).activity.getApplicationContext();
        }
        if (opener instanceof ActionClickListener7) {
            return ((RecyclePubAccAdapter) ((ActionClickListener7) opener).adapter).context;
        }
        return ((VideoItemClickListener) opener).adapter.context;
    }
}
