/*
 * Handles four click flows, chosen by the constructor used: checking a card purchase, confirming
 * it with a PIN and sending the recharge request, opening the PIN popup from an AlertDialog, and
 * submitting a trimmed input on a profile screen. The seven Object fields have no fixed type.
 * actionType decides which casts onClick applies, so each field only means something together with
 * the constructor that set it. Case 0 builds a fresh instance through the case 1 constructor for
 * the popup's confirm button. A purchase therefore passes the balance and phone checks first, and
 * only then sends the password with the composed number.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import my.game.sntat.Model.FileUploadServiceMarkt;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Always 0, 1, 2 or 3, fixed by the constructor; onClick treats every value other than 0, 1
     * and 2 as the profile flow.
     */
    public final int actionType;
    public final Object context;
    public final View inputView;
    public final Object dialogOrView;
    public final Object textView;
    public final Object dbItem;
    public final Object extra;

    /**
     * Sets mode 2: the confirm button of an AlertDialog that, after the account check, opens the
     * PIN popup handled by PasswordDialogClickListener2.
     */
    public PaymentClickListener(ActionClickListener7 context, TextView textView, AlertDialog dialogOrView, TextView extra, BuyCardData dbItem, Spinner inputView) {
        this.actionType = 2;
        this.context = context;
        this.textView = textView;
        this.dialogOrView = dialogOrView;
        this.extra = extra;
        this.dbItem = dbItem;
        this.inputView = inputView;
    }

    /**
     * Sets mode 0: the first purchase step, which needs the adapter's dialog, the card price, the
     * country picker and the typed phone number.
     */
    public PaymentClickListener(MixedItemAdapter context, ImageView dialogOrView, BuyCardData dbItem, CountryCodePicker extra, EditText inputView, TextView textView) {
        this.actionType = 0;
        this.context = context;
        this.dialogOrView = dialogOrView;
        this.dbItem = dbItem;
        this.extra = extra;
        this.inputView = inputView;
        this.textView = textView;
    }

    /**
     * Sets mode 3; here textView holds a String that is passed unchanged to sendGmailCode.
     */
    public PaymentClickListener(profilActivity context, EditText inputView, ProgressBar dialogOrView, LinearLayout dbItem, LinearLayout extra, String textView) {
        this.actionType = 3;
        this.context = context;
        this.inputView = inputView;
        this.dialogOrView = dialogOrView;
        this.dbItem = dbItem;
        this.extra = extra;
        this.textView = textView;
    }

    /**
     * Sets mode 1, which mode 0 creates; extra carries the country code already joined to the
     * phone number.
     */
    public PaymentClickListener(MixedItemAdapter context, EditText inputView, PopupWindow dialogOrView, TextView textView, BuyCardData dbItem, String extra) {
        this.actionType = 1;
        this.context = context;
        this.inputView = inputView;
        this.dialogOrView = dialogOrView;
        this.textView = textView;
        this.dbItem = dbItem;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object textView = this.textView;
        View inputView = this.inputView;
        Object extra = this.extra;
        Object dbItem = this.dbItem;
        Object dialogOrView = this.dialogOrView;
        Object context = this.context;
        switch (actionType) {
            case 0: {
                MixedItemAdapter adapter = (MixedItemAdapter) context;
                View icon = (ImageView) dialogOrView;
                BuyCardData card = (BuyCardData) dbItem;
                CountryCodePicker picker = (CountryCodePicker) extra;
                EditText text = (EditText) inputView;
                TextView statusView = (TextView) textView;
                adapter.getClass();
                // The icon is re-enabled first, so every outcome below leaves it clickable again.
                icon.setEnabled(true);
                adapter.dialog.dismiss();
                // The price must be strictly below the balance: with price 100 and balance 100,
                // the insufficient-balance toast is shown. Both strings go through Double.valueOf,
                // which throws NumberFormatException on non-numeric text.
                double doubleValue = Double.valueOf(card.price);
                Context ctx = adapter.context;
                double doubleValue1 = Double.valueOf(Utils.getCurrentUserNotif(ctx, "adapter").getUserMontantPoint());
                // Country code and number are joined without a separator: "213" and "55512345"
                // give "21355512345". This is the value mode 1 sends.
                String s = picker.getSelectedCountryCode() + text.getText();
                if (doubleValue < doubleValue1) {
                    if (TextUtils.isEmpty(text.getText().toString().trim())) {
                        Toast.makeText(ctx, R.string.plzAllData, Toast.LENGTH_LONG).show();
                    } else if (text.getText().length() > 7) {
                        statusView.setEnabled(false);
                        // When hasInfo is absent it reads as "" and is treated like an unverified
                        // account.
                        if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                            View popupView = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_confirm_pin, null);
                            // -2 is WRAP_CONTENT for both sides, and true makes the popup
                            // focusable so the password field can take input; gravity 1 centers it
                            // horizontally.
                            PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                            DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                            window.showAtLocation(popupView, 1, 0, 0);
                            View confirmButton = (TextView) popupView.findViewById(R.id.confirm);
                            EditText passwordField = (EditText) popupView.findViewById(R.id.passwordET);
                            TextView toggleView = (TextView) popupView.findViewById(R.id.showHidePW);
                            toggleView.setOnClickListener(new PasswordToggleListener(passwordField, toggleView, 14));
                            // The confirm button gets a mode 1 listener carrying the joined
                            // number, so the request is built only after the PIN is typed.
                            confirmButton.setOnClickListener(new PaymentClickListener(adapter, passwordField, window, statusView, card, s));
                        } else {
                            adapter.dialog.dismiss();
                            Toast.makeText(ctx, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        adapter.dialog.dismiss();
                        Toast.makeText(ctx, R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
                    }
                } else {
                    adapter.dialog.dismiss();
                    Toast.makeText(ctx, R.string.soldInsufissant, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                MixedItemAdapter adapter = (MixedItemAdapter) context;
                EditText text = (EditText) inputView;
                PopupWindow window = (PopupWindow) dialogOrView;
                TextView statusView = (TextView) textView;
                BuyCardData card = (BuyCardData) dbItem;
                String s = (String) extra;
                adapter.getClass();
                // The password is not trimmed, so input made only of spaces passes this check and
                // is sent as it is.
                boolean empty = TextUtils.isEmpty(text.getText().toString());
                Context ctx = adapter.context;

                if (empty) {
                    Toast.makeText(ctx, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                } else {
                    // The popup closes and the status text changes before the request is queued;
                    // StoreResponseCallback in mode 1 handles the result asynchronously.
                    window.dismiss();
                    statusView.setText("جاري الإرسال");
                    String cardId = card.id;
                    String password = text.getText().toString();
                    ((FileUploadServiceMarkt) ServiceFactory.createMarketService(ctx))
                            .sendRequestRecharge(s, Utils.getCurrentUserNotif(ctx, "adapter").getUserId(), cardId, Utils.getCurrentUserNotif(ctx, "adapter").getUserDateLogin(), password)
                            .enqueue(new StoreResponseCallback(adapter, 1));
                }
                return;
            }
            case 2: {
                ActionClickListener7 listener = (ActionClickListener7) context;
                TextView statusView = (TextView) textView;
                Dialog dialog = (AlertDialog) dialogOrView;
                TextView extraView = (TextView) extra;
                BuyCardData card = (BuyCardData) dbItem;
                Spinner spinner = (Spinner) inputView;
                listener.getClass();
                // The status view is disabled and the AlertDialog closes before the account check,
                // so an unverified user is left with only the toast.
                statusView.setEnabled(false);
                dialog.dismiss();
                boolean equals = Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true");
                // The listener's adapter must be a MixedItemAdapter; both branches cast it, and
                // any other adapter type throws ClassCastException.
                RecyclerView.Adapter adapter = listener.adapter;
                if (equals) {
                    View popupView = LayoutInflater.from(((MixedItemAdapter) adapter).activity).inflate(R.layout.popup_confirm_pin, null);
                    PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                    window.showAtLocation(popupView, 1, 0, 0);
                    View confirmButton = (TextView) popupView.findViewById(R.id.confirm);
                    EditText text = (EditText) popupView.findViewById(R.id.passwordET);
                    TextView toggleView = (TextView) popupView.findViewById(R.id.showHidePW);
                    toggleView.setOnClickListener(new PasswordToggleListener(text, toggleView, 16));
                    // Confirmation moves to PasswordDialogClickListener2 in mode 0, which also
                    // receives the spinner and the already dismissed dialog.
                    confirmButton.setOnClickListener(new PasswordDialogClickListener2(listener, text, window, extraView, card, spinner, dialog, 0));
                } else {
                    Toast.makeText(((MixedItemAdapter) adapter).context, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                profilActivity activity = (profilActivity) context;
                EditText text = (EditText) inputView;
                ProgressBar bar = (ProgressBar) dialogOrView;
                View firstLayout = (LinearLayout) dbItem;
                View secondLayout = (LinearLayout) extra;
                String s = (String) textView;
                int zero = profilActivity.ZERO;
                activity.getClass();
                // Empty or whitespace-only input does nothing and leaves the layouts unchanged.
                // Otherwise the first layout is hidden, the second is shown, and the trimmed text
                // is sent along with the hidden progress bar and the stored string.
                String s1 = text.getText().toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    bar.setVisibility(View.GONE);
                    firstLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);
                    activity.sendGmailCode(s1, bar, s);
                }
                return;
            }
        }
    }
}
