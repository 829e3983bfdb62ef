/*
 * Static shortcuts used by the chat-room, gift and referral screens. One group compares a value
 * with a numbered slot of Utils.getMicroClass(), or with the current user's fields. Another group
 * builds Glide image loads. Several helpers do one side effect and then return the object that the
 * caller needs next, such as a filter, a view or a RequestManager. Nothing is stored in the class
 * itself; all state comes from Utils or from the arguments.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.ybq.android.spinkit.SpinKitView;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import retrofit2.Call;

public abstract class UiHelper {

    public static boolean matchesMicroClassW(String value) {
        // The stored slot is the receiver of equals, so a null argument returns false rather than
        // throwing.
        return Utils.getMicroClass().getSixthMicro().equals(value);
    }

    public static boolean matchesCurrentUserNom(String value) {
        // Here the argument is the receiver, so a null value throws instead of returning false.
        return value.equals(Utils.getCurrentUser().getUserNom());
    }

    public static boolean matchesMicroClassA0(String value) {
        return Utils.getMicroClass().getSeventhMicro().equals(value);
    }

    public static boolean matchesMicroClassE0(String value) {
        return Utils.getMicroClass().getEighthMicro().equals(value);
    }

    public static com.bumptech.glide.RequestBuilder buildIntegerRequest(int resId, RequestManager requestBuilder) {
        // The int overload loads an Android resource ID, cropped to fill the target.
        return requestBuilder.load(resId).centerCrop();
    }

    public static com.bumptech.glide.RequestBuilder buildRequestFromContext(RoomChattingActivity activity, Integer resourceId) {
        return Glide.with(activity.getApplicationContext()).load(resourceId).centerCrop();
    }

    public static IntentFilter registerReceiverAndCreateFilter(LocalBroadcastManager manager, RoomChattingReceiver receiver, IntentFilter filter, String action) {
        // Only the passed filter is registered. The returned filter for the given action is new
        // and not registered here.
        manager.registerReceiver(receiver, filter);
        return new IntentFilter(action);
    }

    public static View setTextColorAndFindChildView(Context context, int colorResId, TextView textView, LinearLayoutManager manager, int position, int childId) {
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
        // The position must be laid out, since findViewByPosition returns null for an off-screen
        // item.
        return manager.findViewByPosition(position).findViewById(childId);
    }

    public static View setBackgroundAndFindViewAt(View parent, int childId, int backgroundResId, LinearLayoutManager manager, int position) {
        parent.findViewById(childId).setBackgroundResource(backgroundResId);
        // The returned view can be null when the position is not currently laid out.
        return manager.findViewByPosition(position);
    }

    public static RequestManager loadImageIntoView(RequestBuilder manager, com.bumptech.glide.request.BaseRequestOptions options, ImageView view, GiftPagerAdapter pagerAdapter) {
        // Loads into the given view, then returns a RequestManager bound to the adapter's context
        // for the caller's next load.
        manager.apply(options).into(view);
        return Glide.with(GiftPagerAdapter.contextOf(pagerAdapter));
    }

    /**
     * Failures go to a DisposeErrorConsumer keyed by taskId and kind. Success goes to the given
     * action.
     */
    public static Disposable subscribeWithErrorHandler(long taskId, int kind, Completable completable, TaskDisposeAction action) {
        return completable.subscribe(action, new DisposeErrorConsumer(taskId, kind));
    }

    public static String setLayoutEnabledAndGetReferralCode(LinearLayout layout, boolean enabled, SpinKitView spinner, int visibility) {
        layout.setEnabled(enabled);
        spinner.setVisibility(visibility);
        // The layout and spinner are updated before the code is read, so the caller can start a
        // request right after.
        return Utils.getCodeParrainageWithSubString();
    }

    public static void loadImageWithPlaceholder(int resId, RequestManager requestBuilder, com.bumptech.glide.request.BaseRequestOptions options, ImageView view) {
        // Loads a resource ID with the given options, such as a placeholder, straight into the
        // view.
        requestBuilder.load(resId).apply(options).into(view);
    }

    public static void dismissDialogAndToast(AlertDialog dialog, RoomChattingActivity activity, int messageResId, int duration) {
        // The dialog is closed before the toast, and the toast uses the application context so it
        // is not tied to the dialog.
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), messageResId, duration).show();
    }

    public static void incrementTextValue(TextView view, int amount) {
        // The view must hold a plain integer, or parseInt throws. For example, "5" with amount 2
        // becomes "7", and a negative amount decreases the value.
        view.setText(String.valueOf(Integer.parseInt(view.getText().toString()) + amount));
    }

    public static void putTextExtra(TextView view, Intent intent, String key) {
        intent.putExtra(key, view.getText().toString());
    }

    public static void copyTextToView(TextView source, TextView target) {
        target.setText(source.getText().toString());
    }

    public static void selectGiftAndSetBackgrounds(String giftId, GiftViewHolder3 holder, LinearLayout layout, int backgroundResId, LinearLayout layout1, int backgroundResId1) {
        // The selection is stored globally in Utils, so other screens read the same gift and page.
        Utils.setImageSelectedGift(giftId);
        // getBindingAdapterPosition returns -1 when the holder is not bound, and that value is
        // stored as is.
        Utils.setPagePositionGift(holder.getBindingAdapterPosition());
        layout.setBackgroundResource(backgroundResId);
        layout1.setBackgroundResource(backgroundResId1);
    }

    /**
     * Logs the text followed by the failure's message. A null message appends the text "null".
     */
    public static void logRequestError(Throwable throwable, CharSequence builder, String logTag) {
        Log.e(logTag, new StringBuilder(builder).append(throwable.getMessage()).toString());
    }

    public static void showToast(RoomChattingActivity activity, int messageResId, int duration) {
        Toast.makeText(activity.getApplicationContext(), messageResId, duration).show();
    }

    public static void enqueueWithActivityCallback(RoomChattingActivity activity, int requestType, Call call) {
        // requestType is passed to ActivityCallback to choose how the reply is handled.
        call.enqueue(new ActivityCallback(activity, requestType));
    }

    public static boolean isTextEqualTo(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static boolean matchesMicroClassC(String value) {
        return Utils.getMicroClass().getFirstMicro().equals(value);
    }

    public static boolean listContainsReferralCode(ArrayList list) {
        // This compares the current user's own referral code against the list with equals.
        return list.contains(Utils.getCurrentUser().getUserCodeParrainage());
    }

    public static boolean isUserMicroNumberEmpty(RoomChattingActivity activity) {
        // Reads the stored micro number through the application context, so a stored empty string
        // counts as no micro.
        return Utils.getUserMicroNumber(activity.getApplicationContext()).isEmpty();
    }

    public static boolean matchesUserMicroNumber(RoomChattingActivity activity, String value) {
        return Utils.getUserMicroNumber(activity.getApplicationContext()).equals(value);
    }

    public static boolean matchesMicroClassG(String value) {
        return Utils.getMicroClass().getSecondMicro().equals(value);
    }

    public static boolean matchesMicroClassK(String value) {
        return Utils.getMicroClass().getThirdMicro().equals(value);
    }

    public static boolean matchesMicroClassO(String value) {
        return Utils.getMicroClass().getFourthMicro().equals(value);
    }

    public static boolean matchesMicroClassS(String value) {
        return Utils.getMicroClass().getFifthMicro().equals(value);
    }
}
