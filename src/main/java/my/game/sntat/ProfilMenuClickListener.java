/*
 * Dispatches clicks from profilActivity's profile screen, using the option number given at
 * construction to pick one action. Options that leave the screen first call
 * activity.unregisterCurrentUserReceiver, then start the next activity and finish the profile.
 * Other options open a dialog or popup and give its buttons to further listeners such as
 * ProfilCoinClickListener, PasswordDialogClickListener, DialogClickListener4 and
 * CommentClickHandler. Several options call an activity method only when the current user has a
 * login date, token and id; otherwise they call Utils.getCurrentUserNotif with a tag naming the
 * action.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class ProfilMenuClickListener implements View.OnClickListener {
    public final int option;
    public final profilActivity activity;

    public ProfilMenuClickListener(profilActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0, 2 and 3 differ only in the target activity, and each adds the extra from =
        // profil.
        switch (option) {
            case 0:
                activity.unregisterCurrentUserReceiver();
                Intent i = new Intent(activity, TermOfUseActivity.class);
                i.putExtra("from", "profil");
                activity.startActivity(i);
                activity.finish();
                break;
            case 1:
                // The currency dialog is made non-cancelable on both the builder and the dialog,
                // so back and outside taps leave it open. The dialog is passed to both button
                // listeners.
                View changeCurrencyView = LayoutInflater.from(activity).inflate(R.layout.popup_change_dollar_dinars, null);
                AlertDialog.Builder changeCurrencyBuilder = new AlertDialog.Builder(activity);
                changeCurrencyBuilder.setView(changeCurrencyView);
                changeCurrencyBuilder.setCancelable(false);
                TextView changeToDollar = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, changeCurrencyView, R.id.changeToDollar);
                TextView changeToDinars = changeCurrencyView.findViewById(R.id.changeToDinars);
                AlertDialog changeCurrencyDialog = changeCurrencyBuilder.create();
                changeCurrencyDialog.setCancelable(false);
                // ColorDrawable(0) is fully transparent, so the inflated layout's own background
                // shows instead of the default dialog frame.
                changeCurrencyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                changeCurrencyDialog.show();
                // Each ProfilCoinClickListener receives the tapped view first and the other view
                // second, along with mode 0 or 1 and the shared dialog.
                changeToDollar.setOnClickListener(new ProfilCoinClickListener(activity, changeToDollar, changeToDinars, changeCurrencyDialog, 0));
                changeToDinars.setOnClickListener(new ProfilCoinClickListener(activity, changeToDinars, changeToDollar, changeCurrencyDialog, 1));
                break;
            case 2:
                activity.unregisterCurrentUserReceiver();
                Intent i1 = new Intent(activity, UpdatePasswordProfilActivity.class);
                i1.putExtra("from", "profil");
                activity.startActivity(i1);
                activity.finish();
                break;
            case 3:
                activity.unregisterCurrentUserReceiver();
                Intent i2 = new Intent(activity, DonateActivity.class);
                i2.putExtra("from", "profil");
                activity.startActivity(i2);
                activity.finish();
                break;
            case 4:
                // hasInfo is compared with the string "true". A missing key reads as "" and takes
                // the verification branch below.
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    LayoutInflater changePhoneInflater = (LayoutInflater) activity.getSystemService(activity.getApplicationContext().LAYOUT_INFLATER_SERVICE);
                    View changePhoneView = changePhoneInflater.inflate(R.layout.popup_confirm_pin, null);
                    // The last argument makes the popup focusable, so its password field can take
                    // keyboard input.
                    PopupWindow changePhonePopup = new PopupWindow(changePhoneView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, changePhonePopup);
                    changePhonePopup.showAtLocation(changePhoneView, Gravity.CENTER_HORIZONTAL, 0, 0);

                    // Find and configure popup elements
                    TextView okButton = changePhoneView.findViewById(R.id.confirm);
                    EditText editText = changePhoneView.findViewById(R.id.passwordET);

                    // Handle show/hide password
                    TextView showPasswordTextView = changePhoneView.findViewById(R.id.showHidePW);
                    // This setup matches case 7 except for the mode numbers: 26 here versus 25 for
                    // the toggle, and 2 here versus 1 for the confirm listener.
                    PasswordToggleListener showHideListener = new PasswordToggleListener(editText, showPasswordTextView, 26);
                    showPasswordTextView.setOnClickListener(showHideListener);

                    // Handle confirmation
                    PasswordDialogClickListener passwordDialogListener2 = new PasswordDialogClickListener(activity, editText, changePhonePopup, 2);
                    okButton.setOnClickListener(passwordDialogListener2);
                } else {
                    // Without hasInfo, the user goes to verificationCompteActivity, and the
                    // response extra carries the JSON text {"success":"false"}.
                    JSONObject verificationResponse = new JSONObject();
                    try {
                        verificationResponse.put("success", "false");
                    } catch (JSONException e) {
                    }
                    activity.unregisterCurrentUserReceiver();
                    Intent verificationIntent = new Intent(activity, verificationCompteActivity.class);
                    verificationIntent.putExtra("from", "profil");
                    verificationIntent.putExtra("response", verificationResponse.toString());
                    activity.startActivity(verificationIntent);
                    activity.finish();
                }
                break;
            case 5:
                activity.unregisterCurrentUserReceiver();
                // Unlike the other navigation cases, this one adds no from extra and starts from
                // the application context.
                activity.startActivity(new Intent(activity.getApplicationContext(), MissionActivity.class));
                activity.finish();
                break;
            case 6:
                // The VIP button is disabled before the confirmation dialog opens, and it is not
                // re-enabled in this method.
                activity.buyVipLayout.setEnabled(false);
                View buyView = LayoutInflater.from(activity).inflate(R.layout.popup_comfirm_buy, null);
                AlertDialog.Builder buyBuilder = new AlertDialog.Builder(activity);
                buyBuilder.setView(buyView);
                buyBuilder.setCancelable(false);
                Dialog buyDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, buyView, buyBuilder);
                buyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                buyDialog.show();
                TextView noButton = buyView.findViewById(R.id.no);
                TextView yesButton = buyView.findViewById(R.id.yes);
                ((TextView) buyView.findViewById(R.id.textTV))
                        .setText("\u062b\u0645\u0646 \u0627\u0634\u062a\u0631\u0627\u0643 VIP \u0647\u0648 " + activity.vipPrice
                                + " \u0646\u0642\u0637\u0629 \n\u0647\u0644 \u062a\u0631\u063a\u0628 \u0641\u064a \u062a\u0623\u0643\u064a\u062f \u0627\u0634\u062a\u0631\u0627\u0643\u0643 \u061f");
                // The no button gets DialogClickListener4 with mode 8 and the yes button gets
                // CommentClickHandler with mode 11; both hold buyDialog. The dialog text above
                // includes activity.vipPrice.
                noButton.setOnClickListener(new DialogClickListener4(8, activity, buyDialog));
                yesButton.setOnClickListener(new CommentClickHandler(activity, yesButton, buyDialog, 11));
                break;
            case 7:
                // This uses the same hasInfo check as case 4, but when the check fails only a
                // toast is shown, with no move to verification.
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    LayoutInflater pinInflater = (LayoutInflater) activity.getSystemService(activity.getApplicationContext().LAYOUT_INFLATER_SERVICE);
                    View pinView = pinInflater.inflate(R.layout.popup_confirm_pin, null);
                    PopupWindow pinPopup = new PopupWindow(pinView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, pinPopup);
                    pinPopup.showAtLocation(pinView, Gravity.CENTER_HORIZONTAL, 0, 0);

                    TextView confirmButton = pinView.findViewById(R.id.confirm);
                    EditText pinEditText = pinView.findViewById(R.id.passwordET);

                    TextView showPinTextView = pinView.findViewById(R.id.showHidePW);
                    showPinTextView.setOnClickListener(new PasswordToggleListener(pinEditText, showPinTextView, 25));

                    confirmButton.setOnClickListener(new PasswordDialogClickListener(activity, pinEditText, pinPopup, 1));
                } else {
                    Toast.makeText(activity,
                            "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
                break;
            case 8: // clickToEditGmailClickListener
                // Cases 8 to 11 and 13 share one guard: login date, token and id must all be
                // non-null. Otherwise getCurrentUserNotif is called with that click's tag instead
                // of running the action.
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.showPinOrEmailVerification();
                }
                else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "clickToEditGmailClickListener");
                }
                break;

            case 9: // clickToDeleteFacebookClickListener
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.deleteFacebookAccount();
                }
                else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "clickToDeleteFacebookClickListener");
                }
                break;
            case 10: //deconnectionClickListener
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.logoutUser();
                }
                else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "deconnectionClickListener");
                }
                break;
            case 11: // clickToEditNameClickListener
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.showUpdateNameDialog();
                }
                else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "clickToEditNameClickListener");
                }
                break;
            case 12:
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    // isVerified is compared with the string "true". Verified users go to
                    // ChangePhoneActivity and others go to AddPhoneActivity; both paths unregister
                    // the receiver, start the screen and finish.
                    if (activity.isVerified.equals("true")) {
                        activity.unregisterCurrentUserReceiver();
                        Intent changePhoneIntent = new Intent(activity.getApplicationContext(), ChangePhoneActivity.class);
                        activity.startActivity(changePhoneIntent);
                        activity.finish();
                    } else {
                        activity.unregisterCurrentUserReceiver();
                        Intent changePhoneIntent = new Intent(activity.getApplicationContext(), AddPhoneActivity.class);
                        activity.startActivity(changePhoneIntent);
                        activity.finish();


                    }
                } else {
                    Toast.makeText(activity,
                            "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
                break;
            case 13:
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.pickImage();
                }
                else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "changePicture");
                }
                break;
            // Any option not listed opens listFilsActivity, passing activity.tempString as
            // codeParrinagePere.
            default:
                activity.unregisterCurrentUserReceiver();
                Intent i4 = new Intent(activity, listFilsActivity.class);
                i4.putExtra("codeParrinagePere", activity.tempString);
                activity.startActivity(i4);
                activity.finish();
        }
    }
}
