/*
 * Validates the payment form when its submit control is clicked, then swaps the form dialog for a
 * purchase confirmation dialog. A card number shorter than 7 characters is rejected first, before
 * the payment path is chosen. Card payments need the name, card, expiry and CVV fields to be
 * non-empty. Non-card payments go ahead only when the activity's paymentType is "point" and the
 * cart total is below the user's point balance. The confirm button gets ActionClickListener9 on
 * the card path and GiftAndCartClickListener on the points path.
 */
package my.game.sntat;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class PurchaseClickListener implements View.OnClickListener {
    public final ShowCartActivity activity;
    public final EditText cardNumberInput;
    public final TextView submitButton;
    public final EditText nameInput;
    public final EditText expiryInput;
    public final EditText cvvInput;
    public final EditText amountInput;
    /**
     * Chooses the path: true needs only the filled fields, false needs the points type and enough
     * balance.
     */
    public final boolean cardPayment;
    public final String itemId;

    public PurchaseClickListener(ShowCartActivity activity, EditText cardNumberInput, TextView submitButton, EditText name, EditText expiry, EditText cvv, EditText amount, boolean cardPayment, String  shop ) {

        this.activity = activity;
        this.cardNumberInput = cardNumberInput;
        this.submitButton = submitButton;
        this.nameInput = name;
        this.expiryInput = expiry;
        this.cvvInput = cvv;
        this.amountInput = amount;
        this.cardPayment = cardPayment;
        this.itemId = shop;
    }
    @Override
    public final void onClick(View view) {
        String selectedItemId = this.itemId;
        int defaultValue = ShowCartActivity.defaultValue;
        ShowCartActivity  needs = this.activity;
        // This length check also guards the points path. Example: a 6-character card number is
        // rejected here, while 7 characters pass.
        if(this.cardNumberInput.getText().length() < 7){
            // Both the save layout and the submit button are re-enabled, so the user can correct
            // the field and submit again.
            needs.saveProductLayout.setEnabled(true);
            this.submitButton.setEnabled(true);
            Toast.makeText(needs.getApplicationContext(),R.string.plzAllData, Toast.LENGTH_LONG).show();
        }else {
            // Both totals are parsed only after the length check. Double.valueOf throws
            // NumberFormatException if either text is not numeric.
            double total = Double.valueOf(needs.totalPrice.getText().toString());
            double sold = Double.valueOf(Utils.getCurrentUserNotif(needs.getApplicationContext(),"adapter").getUserMontantPoint());
            String name = DialogViewHelpers.getFieldText(nameInput);
            String card = DialogViewHelpers.getFieldText(cardNumberInput);
            String expirydate = DialogViewHelpers.getFieldText(expiryInput);
            String cvv = DialogViewHelpers.getFieldText(cvvInput);
            String amount =  DialogViewHelpers.getFieldText(amountInput);

            if (cardPayment) {
                // The amount field is read but is not among the fields checked for emptiness.
                if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(card) && !TextUtils.isEmpty(expirydate) && !TextUtils.isEmpty(cvv) ){
                    this.submitButton.setEnabled(false);
                    // The form dialog is closed before the confirmation is built.
                    // setCancelable(false) keeps a back press or an outside tap from closing the
                    // confirmation.
                    needs.dialog.dismiss();
                    LayoutInflater layoutInflater = LayoutInflater.from(needs);
                    View popupView = layoutInflater.inflate(R.layout.popup_comfirm_buy,null);
                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(needs);
                    dialogBuilder.setView(popupView);
                    dialogBuilder.setCancelable(false);
                    android.app.AlertDialog newDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, dialogBuilder);
                    newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    newDialog.show();


                    View denyPurchase = (TextView) popupView.findViewById(R.id.no);
                    TextView confirmPurchase = (TextView) popupView.findViewById(R.id.yes);
                    TextView infoTitle = (TextView) popupView.findViewById(R.id.textTV);
                    infoTitle.setText("هل تريد تأكيد عملية الشراء");

                    // The deny listener gets mode 0 here and mode 1 on the points path. Only the
                    // card path passes the selected item id to its confirm listener.
                    denyPurchase.setOnClickListener(new DismissClickListener(needs, submitButton, newDialog, 0));
                    confirmPurchase.setOnClickListener(new ActionClickListener9(needs, card, confirmPurchase, newDialog, name, cvv, expirydate, selectedItemId, amount, submitButton));
                }else {
                    needs.saveProductLayout.setEnabled(true);
                    this.submitButton.setEnabled(true);
                    Toast.makeText(needs.getApplicationContext(),R.string.plzAllData, Toast.LENGTH_LONG).show();
                }

            }else {
                // Paying with points needs a balance above the cart total
                if(needs.paymentType.equals("point")){
                    // The comparison is strict: a total of 100 against a balance of 100 goes to
                    // the insufficient-balance branch.
                    if(total < sold){
                        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(card) && !TextUtils.isEmpty(expirydate) && !TextUtils.isEmpty(cvv) ){
                            this.submitButton.setEnabled(false);
                            needs.dialog.dismiss();
                            LayoutInflater layoutInflater = LayoutInflater.from(needs);
                            View popupView = layoutInflater.inflate(R.layout.popup_comfirm_buy,null);
                            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(needs);
                            dialogBuilder.setView(popupView);
                            dialogBuilder.setCancelable(false);
                            android.app.AlertDialog newDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, dialogBuilder);
                            newDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            newDialog.show();


                            View denyPurchase = (TextView) popupView.findViewById(R.id.no);
                            TextView confirmPurchase = (TextView) popupView.findViewById(R.id.yes);
                            TextView infoTitle = (TextView) popupView.findViewById(R.id.textTV);
                            infoTitle.setText("هل تريد تأكيد عملية الشراء");

                            denyPurchase.setOnClickListener(new DismissClickListener(needs, submitButton, newDialog, 1));
                            confirmPurchase.setOnClickListener(new GiftAndCartClickListener(needs, card, confirmPurchase, newDialog, name, cvv, expirydate, amount, submitButton));
                        }else {
                            // Unlike the card path, this rejection leaves saveProductLayout and
                            // the submit button unchanged and keeps the form dialog open.
                            Toast.makeText(needs.getApplicationContext(),R.string.plzAllData, Toast.LENGTH_LONG).show();

                        }
                    }else{
                        // With too small a balance, the form dialog is closed and
                        // saveProductLayout re-enabled, while the submit button is left unchanged.
                        needs.saveProductLayout.setEnabled(true);
                        needs.dialog.dismiss();
                        Toast.makeText(needs.getApplicationContext(),R.string.soldInsufissant, Toast.LENGTH_LONG).show();
                    }
                }

            }


        }


    }
}
