/*
 * Handles clicks for two ShowCartActivity controls, with the behaviour chosen by which constructor
 * built the listener. Mode 0 enables or disables the amount field, two further text fields and the
 * spinner together, following the switch. Mode 1 confirms the payment type. With the switch on, it
 * checks the installment conditions against the activity's priceLimit, an int[] of limits and the
 * current user's point balance, then opens the product popup or shows a toast. With the switch
 * off, it calls checkBalanceAndBuy. In every mode-1 path the dialog is dismissed before the next
 * action.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import toast.ToastHelper;

public final class ShowCartClickListener implements View.OnClickListener {
    /**
     * Holds a TextView in mode 0 and the int[] limits in mode 1; onClick casts it according to
     * mode.
     */
    public final Object target;
    public final SwitchCompat toggle;
    public final TextView amountField;
    /**
     * Holds a TextView in mode 0 and the AlertDialog to dismiss in mode 1. KeyEvent.Callback is a
     * type that both satisfy.
     */
    public final KeyEvent.Callback dialogOrCallback;
    public final ShowCartActivity activity;
    public final Spinner spinner;
    /**
     * Set only by the constructor: 0 for the switch that enables the fields, 1 for the payment
     * confirmation.
     */
    public final int mode;

    public ShowCartClickListener(ShowCartActivity activity, SwitchCompat toggle, TextView amountField, 
                                TextView field1, TextView field2, Spinner spinner) {
        mode = 0;
        this.activity = activity;
        this.toggle = toggle;
        this.amountField = amountField;
        this.target = field1;
        this.dialogOrCallback = field2;
        this.spinner = spinner;
    }

    public ShowCartClickListener(ShowCartActivity activity, SwitchCompat toggle, int[] limits, 
                                TextView amountField, AlertDialog dialog, Spinner spinner) {
        mode = 1;
        this.activity = activity;
        this.toggle = toggle;
        this.target = limits;
        this.amountField = amountField;
        this.dialogOrCallback = dialog;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
        int m = mode;
        TextView amount = amountField;
        Object t = target;
        KeyEvent.Callback d = dialogOrCallback;
        Spinner spin = spinner;
        CompoundButton toggleBtn = toggle;
        
        switch (m) {
            case 0:
                // Enable the input fields only while the switch is on
                if (toggleBtn.isChecked()) {
                    amount.setEnabled(true);
                    ((TextView)t).setEnabled(true);
                    ((TextView)d).setEnabled(true);
                    spin.setEnabled(true);
                } else {
                    amount.setEnabled(false);
                    ((TextView)t).setEnabled(false);
                    ((TextView)d).setEnabled(false);
                    spin.setEnabled(false);
                }
                break;
            // Any mode other than 0 takes the payment path.
            default:
                // Payment type selection
                boolean payInInstallments = toggleBtn.isChecked();
                ShowCartActivity act = activity;
                
                if (payInInstallments) {
                    // Installments need priceLimit at or above limits[0] and the entered amount no
                    // greater than the user's point balance. For example, limits[0]=500,
                    // priceLimit "600", amount "100" and balance "150" open the popup, while
                    // priceLimit "400" shows the price-limit toast. An empty or non-numeric string
                    // makes parseDouble throw NumberFormatException, which is caught below.
                    try {
                    double totalPrice = Double.parseDouble(act.priceLimit);
                    int[] limits = (int[]) t;
                    
                    if (totalPrice >= limits[0] && 
                        Double.parseDouble(amount.getText().toString().trim()) <= 
                        Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())) {
                        
                        ((AlertDialog)d).dismiss();
                        // The selected spinner text is passed on together with true for
                        // installment payment.
                        act.showOtherProductPopup(spin.getSelectedItem().toString(), true);
                    } else {
                        ((AlertDialog)d).dismiss();
                        
                        // priceLimit is parsed again to choose the toast. A value below limits[0]
                        // reports the price limit; otherwise the limit held, so the
                        // amount-versus-balance check is the one that failed.
                        if (Double.parseDouble(act.priceLimit) < limits[0]) {
                            ToastHelper.makeText(act.getApplicationContext(), 
                                "العداد الخاص بك لا يسمح لك بالدفع على أقساط", Toast.LENGTH_LONG).show();
                        } else {
                            ToastHelper.makeText(act.getApplicationContext(), 
                                "رصيدك غير كافي لتسديد الدفعة الأولى", Toast.LENGTH_LONG).show();
                        }
                    }
                    } catch (NumberFormatException e) {
                        ((AlertDialog)d).dismiss();
                        ToastHelper.makeText(act.getApplicationContext(), 
                            "الرجاء إدخال مبلغ صحيح", Toast.LENGTH_LONG).show();
                    }
                } else {
                    ((AlertDialog)d).dismiss();
                    // Paying in full skips the limit and amount checks here and hands over to
                    // checkBalanceAndBuy.
                    act.checkBalanceAndBuy();
                }
                break;
        }
    }
}
