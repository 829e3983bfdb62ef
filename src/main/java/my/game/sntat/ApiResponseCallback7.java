package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared Retrofit callback; code decides what target and first to fifth are.
 * 0: InfoCarteActivity, reply of SN.uploadImageZain (the body is the stored image's name) for a
 * Master Card request: first to fifth are payment method, amount, card number, card name and
 * PIN, posted on with the image to SN.postCarteInfo, answered by CarteResultCallback 1.
 * 1 and 3: reply of ACT.getListReactPublication1 for the reactions sheet of a RecyclePubAccAdapter
 * (1) or a VideoAdapter (3); first to fifth are the like, smile, angry, heart and sad tabs.
 * 2 and 4: reply of SN.checkUserAmountOfGiftComment for a RecyclePubAccAdapter (2) or a
 * PubAccAdapter (4): the new balances are saved and the gift is sent with ACT.sendGiftComment
 * (first: id, second: the confirmation text, third: count, fourth: gift image, fifth: the
 * clicked view), as ApiResponseCallback3 does for the detail screens.
 */
public final class ApiResponseCallback7<T> implements Callback<T> {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int code;

    public ApiResponseCallback7(Object target, Object first, Object second, Object third, Object fourth, Object fifth, int code) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.code = code;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (code == 0) {
            InfoCarteActivity activity = (InfoCarteActivity) target;
            if (response.isSuccessful()) {
                ((FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext())).postCarteInfo(Utils.getCurrentUser().getUserId(), (String) first, (String) second, (String) third, (String) fourth, Utils.getCurrentUser().getUserDateLogin(), (String) response.body(), (String) fifth).enqueue(new CarteResultCallback(activity, 1));
            } else {
                activity.confirmButton.setEnabled(true);
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }
            return;
        }
        android.content.Context context = code == 3 ? ((VideoAdapter) target).context
                : code == 4 ? ((PubAccAdapter) target).context : ((RecyclePubAccAdapter) target).context;
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
            return;
        }
        switch (code) {
            case 1: {
                RecyclePubAccAdapter adapter = (RecyclePubAccAdapter) target;
                showReactions(body, adapter.fFullUsersList6, adapter.fFullUsersList1, adapter.fFullUsersList3, adapter.fFullUsersList5, adapter.fFullUsersList2, adapter.fFullUsersList4);
                adapter.userListAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                VideoAdapter adapter = (VideoAdapter) target;
                showReactions(body, adapter.selectedUris, adapter.goodGifts, adapter.weakGifts, adapter.pendingReplies, adapter.mediumGifts, adapter.pendingComments);
                adapter.listener.notifyDataSetChanged();
                break;
            }
            default: {
                AppHelpers.updateAmounts(amount(body, "diamondAmount"), amount(body, "pointAmount"));
                Call gift = ((FileUploadServiceActuality) ServiceFactory.createActualityService(context)).sendGiftComment((String) first, Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), (String) third, (String) fourth);
                if (code == 4) {
                    gift.enqueue(new ResponseCallback4((PubAccAdapter) target, 2));
                } else {
                    gift.enqueue(new ApiResponseCallback8((RecyclePubAccAdapter) target, 1));
                }
                Toast.makeText(context, (String) second, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    /** A balance as text: numbers are floored, e.g. 120.9 gives "120". */
    private static String amount(ResponseApiRetrofit body, String key) {
        Object value = body.getData().get(key);
        return value instanceof Double ? String.valueOf((long) Math.floor((Double) value)) : (String) value;
    }

    /**
     * Fills the five reaction lists from data.reactionDetails (like, smile, angry, heart, sad, as
     * UsersLikeCallback reads them), hides the tab of an empty one and shows the first non-empty
     * list in the sheet.
     */
    private void showReactions(ResponseApiRetrofit body, List shown, List... lists) {
        Map<String, Object> details = (Map<String, Object>) body.getData().get("reactionDetails");
        String[] keys = {"like", "smile", "angry", "heart", "sad"};
        int[] icons = {R.drawable.like, R.drawable.congrate, R.drawable.cry, R.drawable.heart, R.drawable.andry};
        Object[] tabs = {first, second, third, fourth, fifth};
        shown.clear();
        for (int i = 0; i < keys.length; i++) {
            lists[i].clear();
            List<Map<String, String>> users = (List<Map<String, String>>) details.get(keys[i]);
            if (users != null) {
                for (Map<String, String> user : users) {
                    if (!SharedHelpers.isOwnReferralCode(user.get("codeparrainage"))) {
                        lists[i].add(new FriendInfo(user.get("name"), user.get("image"), icons[i], user.get("codeparrainage"), user.get("badge"), user.get("border")));
                    }
                }
            }
            ((View) tabs[i]).setVisibility(lists[i].isEmpty() ? View.GONE : View.VISIBLE);
            if (shown.isEmpty()) {
                shown.addAll(lists[i]);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (code == 0) {
            ((InfoCarteActivity) target).confirmButton.setEnabled(true);
        }
    }
}
