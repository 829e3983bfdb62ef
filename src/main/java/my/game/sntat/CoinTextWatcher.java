/*
 * Keeps the amount fields of the friends-list activity in step as the user types. Mode 0 works in
 * onTextChanged and multiplies the entered number by reservedRate into the diamond field. Mode 1
 * and all other modes work in afterTextChanged, where the coin type from Utils.getTypeCoins picks
 * reservedDollarAmount when it is "dollar" and reservedAmount otherwise. Mode 1 multiplies by that
 * rate into dollarAmountInput. The other modes divide by it into wantedDollarInput and also set
 * the length limit of dollarAmountInput1. An empty entry clears the field that was derived from
 * it.
 */
package my.game.sntat;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

// Surveille les champs de montants et convertit coins, diamants et dollars en temps réel.
public final class CoinTextWatcher implements TextWatcher {

    /**
     * Each mode does its work in only one callback: mode 0 in onTextChanged, every other mode in
     * afterTextChanged.
     */
    public final int mode;
    public final acticitefriendslist friendsActivity;

    public CoinTextWatcher(acticitefriendslist friendsActivity, int mode) {
        this.mode = mode;
        this.friendsActivity = friendsActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        acticitefriendslist activity;
        switch (this.mode) {
            case 0:
                activity = this.friendsActivity;
                // matches("") is true only for empty text, so clearing the input also clears the
                // diamond field. Text that Double.parseDouble cannot read, such as a lone ".",
                // throws NumberFormatException.
                if (!sequence.toString().matches("")) {
                    // When the rate is zero, pointNumberInput is disabled and the diamond field
                    // keeps its old text.
                    if (activity.reservedRate == 0.0) {
                        activity.pointNumberInput.setEnabled(false);
                    } else {
                        // The cast to long drops the fraction, so "10" at rate 2.5 gives 25, and
                        // "3" at rate 0.9 gives 2.7, which becomes 2.
                        long diamondValue = (long) (Double.parseDouble(sequence.toString()) * activity.reservedRate);
                        activity.diamondNumberInput.setText(String.valueOf(diamondValue));
                    }
                } else {
                    activity.diamondNumberInput.setText("");
                }
                break;
        }

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        acticitefriendslist activity;
        switch (this.mode) {
            case 0:
                // Mode 0 does nothing here because onTextChanged already handled it.
                break;
            case 1:
                activity = this.friendsActivity;
                if (!editable.toString().matches("")) {
                    // The coin type decides the rate: reservedDollarAmount when it equals
                    // "dollar", reservedAmount in every other case.
                    if (Utils.getTypeCoins(activity.getApplicationContext()).equals("dollar")) {
                        // Exactly "1" shows the rate itself with six decimals in the default
                        // locale, so 0.0125 becomes "0.012500". Any other number goes through
                        // String.valueOf, so "2" at 0.0125 gives "0.025".
                        if (editable.toString().matches("1")) {
                            activity.dollarAmountInput.setText(String.format("%.6f", activity.reservedDollarAmount));
                        } else {
                            activity.dollarAmountInput.setText(String.valueOf(Double.parseDouble(editable.toString()) * activity.reservedDollarAmount));
                        }
                    } else if (editable.toString().matches("1")) {
                        activity.dollarAmountInput.setText(String.format("%.6f", activity.reservedAmount));
                    } else {
                        activity.dollarAmountInput.setText(String.valueOf(Double.parseDouble(editable.toString()) * activity.reservedAmount));
                    }
                } else {
                    activity.dollarAmountInput.setText("");
                }
                break;
            default:
                activity = this.friendsActivity;
                if (!editable.toString().matches("")) {
                    if (Utils.getTypeCoins(activity.getApplicationContext()).equals("dollar")) {
                        // setFilters replaces any filters the field already had:
                        // dollarAmountInput1 is limited to 4 characters in dollar mode and 7
                        // otherwise.
                        InputFilter[] dollarFilters = new InputFilter[]{new InputFilter.LengthFilter(4)};
                        activity.dollarAmountInput1.setFilters(dollarFilters);
                        // The division is cast to int, so the fraction is dropped: "5" at rate 2.0
                        // gives 2. A rate of 0.0 gives Infinity, which the cast turns into
                        // 2147483647.
                        activity.wantedDollarInput.setText(String.valueOf((int) (Double.parseDouble(editable.toString()) / activity.reservedDollarAmount)));
                    } else {
                        InputFilter[] coinFilters = new InputFilter[]{new InputFilter.LengthFilter(7)};
                        activity.dollarAmountInput1.setFilters(coinFilters);
                        activity.wantedDollarInput.setText(String.valueOf((int) (Double.parseDouble(editable.toString()) / activity.reservedAmount)));
                    }
                } else {
                    activity.wantedDollarInput.setText("");
                }
        }

    }
}
