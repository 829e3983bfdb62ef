package my.game.sntat;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.AppHelpers;
import com.google.common.base.SharedHelpers;
import toast.ToastHelper;
import touchhelpers.TouchRegionTracker;

public final class GiftSendTouchListener implements View.OnTouchListener {
    public final RoomChattingActivity activity;
    public final TextView sendButton;
    public final PopupWindow popup;
    public final EditText countInput;
    public final String giftId;
    public final String giftType;
    public final TextView balanceText;
    public final TextView priceText;

    public GiftSendTouchListener(RoomChattingActivity roomChattingActivity, EditText editText, TextView textView, PopupWindow popupWindow, TextView textView2, TextView textView3, String str, String[] strArr, String str2) {
        this.activity = roomChattingActivity;
        this.countInput = editText;
        this.balanceText = textView;
        this.popup = popupWindow;
        this.priceText = textView2;
        this.sendButton = textView3;
        this.giftId = str;
        this.giftType = str2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (motionEvent.getAction() == 1) {
            RoomChattingActivity chatActivity = activity;
            TouchRegionTracker touchRegionTracker = chatActivity.touchRegionTracker;
            Pair create = Pair.create(Float.valueOf(x), Float.valueOf(y));
            touchRegionTracker.getClass();
            // a touch at an already recorded point is handled separately
            if (TouchRegionTracker.regions.contains(create)) {
                chatActivity.onRepeatedTouch();
            } else {
                Pair create2 = Pair.create(Float.valueOf(x), Float.valueOf(y));
                chatActivity.touchRegionTracker.getClass();
                TouchRegionTracker.addRegion(create2);
                if (AppHelpers.isAutoTimeEnabled(chatActivity.getApplicationContext())) {
                    if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(chatActivity)) {
                        if (countInput.getText().toString().isEmpty()) {
                            SharedHelpers.toast(chatActivity, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG);
                            return true;
                        } else if (SharedHelpers.isTextEmpty(balanceText)) {
                            Toast.makeText(chatActivity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                            popup.dismiss();
                            return true;
                        } else if (!Utils.getTypeSelectedGift().equals("noncher") && !Utils.getTypeSelectedGift().equals("moyen")) {
                            if (Long.parseLong(balanceText.getText().toString()) < Long.parseLong(priceText.getText().toString())) {
                                SharedHelpers.toast(chatActivity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                                return true;
                            } else if (Utils.getIdSelectedGift().equals("00")) {
                                SharedHelpers.toast(chatActivity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                                return true;
                            } else {
                                sendButton.setEnabled(false);
                                if (giftId.length() > 6) {
                                    giftId.substring(0, 5);
                                }
                                Utils.getCurrentUser().getUserNom();
                                chatActivity.sendGift(countInput.getText().toString(), giftType);
                            }
                        } else if (Long.parseLong(balanceText.getText().toString()) < Long.parseLong(priceText.getText().toString())) {
                            SharedHelpers.toast(chatActivity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                            return true;
                        } else if (Utils.getIdSelectedGift().equals("00")) {
                            SharedHelpers.toast(chatActivity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                            return true;
                        } else {
                            sendButton.setEnabled(false);
                            if (giftId.length() > 6) {
                                giftId.substring(0, 5);
                            }
                            Utils.getCurrentUser().getUserNom();
                            chatActivity.sendGift(countInput.getText().toString(), giftType);
                        }
                        popup.dismiss();
                    } else {
                        popup.dismiss();
                        ToastHelper.makeToast(chatActivity.getApplicationContext(), R.string.verifConnexion).show();
                        return true;
                    }
                } else {
                    SharedHelpers.toast(chatActivity, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG);
                    return true;
                }
            }
        }
        return true;
    }
}
