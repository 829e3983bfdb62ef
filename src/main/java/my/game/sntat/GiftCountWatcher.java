/*
 * Recomputes a gift total whenever watched text changes and writes it to one of two TextViews,
 * with the constructor used fixing mode 0 or 1. Both modes multiply the count typed in input by
 * Utils.getMontantSelectedGift(), and also by the host's connectedCount when the recipient is
 * "الجميع". Mode 0 reads the recipient from primaryView and writes the total to secondaryView.
 * Mode 1 treats the changed text itself as the recipient, writes the total to primaryView and
 * writes the label to secondaryView. In mode 0, afterTextChanged also replaces any text starting
 * with "0" with "1".
 */
package my.game.sntat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;

import com.google.common.base.SharedHelpers;

public final class GiftCountWatcher implements TextWatcher {
    public final RoomChattingActivity activity;
    public final EditText input;
    public final TextView primaryView;
    public final TextView secondaryView;
    /**
     * Set only by the constructors: the (host, TextView, EditText, TextView) overload sets 0 and
     * the (host, EditText, TextView, TextView) overload sets 1. Any value other than 0 takes the
     * default branches.
     */
    public final int mode;

    public GiftCountWatcher(RoomChattingActivity host, TextView tvID, EditText input, TextView moneySendTo) {
        mode = 0;
        activity = host;
        primaryView = tvID;
        this.input = input;
        secondaryView = moneySendTo;
    }

    public GiftCountWatcher(RoomChattingActivity host, EditText input, TextView textViewCountValue, TextView textViewSend1) {
        mode = 1;
        activity = host;
        this.input = input;
        this.primaryView = textViewCountValue;
        this.secondaryView = textViewSend1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                if (!s.toString().isEmpty()) {
                    // Both branches need the input text and the selected gift amount to parse as
                    // long. For example, 3 gifts at 50 give 150, while for "الجميع" or an empty
                    // primaryView 3 × 4 connected × 50 gives 600.
                    if (!SharedHelpers.isTextEmpty(primaryView) && !UiHelper.isTextEqualTo(primaryView, "الجميع")) {
                        long num1 = Long.parseLong(input.getText().toString());
                        long num2 = Long.parseLong(Utils.getMontantSelectedGift());
                        long totalMoney = num2 * num1;
                        secondaryView.setText(String.valueOf(totalMoney));
                    } else {
                        long num1 = Long.parseLong(input.getText().toString());
                        long num1sum = num1 * activity.connectedCount;
                        long num2 = Long.parseLong(Utils.getMontantSelectedGift());
                        long totalMoney = num2 * num1sum;
                        secondaryView.setText(String.valueOf(totalMoney));
                    }
                }
                break;
            default:
                if (!TextUtils.isEmpty(s.toString())) {
                    // When DialogViewHelpers.isFieldEmpty(input) holds, a toast is shown and no total is written.
                    if (DialogViewHelpers.isFieldEmpty(input)) {
                        SharedHelpers.toast(activity, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG);
                    } else {
                        // For the "الجميع" recipient the total includes connectedCount, e.g. 2 ×
                        // 100 × 5 = 1000, and it is shown in primaryView.
                        if (s.toString().equals("الجميع")) {
                            primaryView.setVisibility(View.VISIBLE);
                            long num1 = Long.parseLong(input.getText().toString());
                            long num2 = Long.parseLong(Utils.getMontantSelectedGift());
                            long ii = num1 * num2 * activity.connectedCount;
                            primaryView.setText(String.valueOf(ii));
                        } else {
                            // Only the prefix is written here, and no recipient name is appended
                            // by this method.
                            secondaryView.setText("إرسال إلى ");
                            long a = Long.parseLong(input.getText().toString());
                            long b = Long.parseLong(Utils.getMontantSelectedGift());
                            long totalMoney = a * b;
                            primaryView.setText(String.valueOf(totalMoney));
                            primaryView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Empty recipient text hides the total and resets the label to sending to
                    // everyone.
                    primaryView.setVisibility(View.INVISIBLE);
                    secondaryView.setText("إرسال إلى الجميع");
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // For example, "05" or "0" becomes "1", so the count never begins with zero.
                if (s.toString().startsWith("0")) {
                    input.setText("1");
                }
                break;
            default:
                break;
        }
    }
}
