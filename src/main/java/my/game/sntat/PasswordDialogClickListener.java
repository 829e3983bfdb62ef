/*
 * Checks that a password was typed in a popup before one of three profile actions runs, chosen by
 * type. Type 0 opens an email-verification dialog whose views are wired to helper listeners that
 * share the typed password. Type 1 stores the password in requestKey and starts a login request
 * through loginManager. Any other type sends the password with the user's code to the user-info
 * service. In every branch an empty field shows a toast and keeps the popup open.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

import my.game.sntat.Model.FileUploadServiceInfoUser;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class PasswordDialogClickListener implements View.OnClickListener {
    /**
     * 0, 1, or anything else selects the branch in onClick.
     */
    public final int type;
    public final profilActivity activity;
    public final EditText passwordField;
    public final PopupWindow popupWindow;

    public PasswordDialogClickListener(profilActivity profilactivity, EditText editText, PopupWindow popupWindow, int i) {
        this.type = i;
        this.activity = profilactivity;
        this.passwordField = editText;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText editText = this.passwordField;
        PopupWindow popupWindow = this.popupWindow;
        profilActivity profilactivity = this.activity;
        switch (this.type) {
            case 0:
                int i = profilActivity.ZERO;
                profilactivity.getClass();
                // Empty text stops here and the popup stays open, so the user can type again.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(profilactivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                // The password popup is closed before the email dialog is built, and the text is
                // captured once in obj for every listener below.
                popupWindow.dismiss();
                String obj = editText.getText().toString();
                // Inflated with no parent; the dialog supplies the WRAP_CONTENT size below.
                View inflate = LayoutInflater.from(profilactivity).inflate(R.layout.popup_add_email, null);
                EditText editText2 = (EditText) inflate.findViewById(R.id.gmailEdit);
                TextView textView = (TextView) inflate.findViewById(R.id.gmailButton);
                EditText editText3 = (EditText) inflate.findViewById(R.id.code6);
                EditText editText4 = (EditText) inflate.findViewById(R.id.code5);
                EditText editText5 = (EditText) inflate.findViewById(R.id.code4);
                EditText editText6 = (EditText) inflate.findViewById(R.id.code3);
                EditText editText7 = (EditText) inflate.findViewById(R.id.code2);
                EditText editText8 = (EditText) inflate.findViewById(R.id.code1);
                TextView textView2 = (TextView) inflate.findViewById(R.id.codeButton);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layoutGmail);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layoutCode);
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pBar);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.closePopup);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.layoutCount);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.layoutResend);
                TextView textView3 = (TextView) inflate.findViewById(R.id.countState);
                TextView textView4 = (TextView) inflate.findViewById(R.id.clickResend);
                EditText editText9 = (EditText) inflate.findViewById(R.id.myPassword);
                TextView textView5 = (TextView) inflate.findViewById(R.id.showHidePW);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(profilactivity);
                alertDialogBuilder.setView(inflate);
                alertDialogBuilder.setCancelable(false);
                // The dialog is stored in profilactivity.extraDialog, replacing any earlier
                // reference held there.
                profilactivity.extraDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, alertDialogBuilder);
                WindowHelper.setWindowBackground(0, profilactivity.extraDialog.getWindow());
                profilactivity.extraDialog.show();
                // The countdown starts right after show(); its handle goes to both the verify
                // listener and the close listener.
                CountDownTimer start = new CountdownTimer(textView3, linearLayout3, linearLayout4, 1).start();
                // Resend, send-email and verify listeners all get obj, the password typed in the
                // first popup.
                textView4.setOnClickListener(new ActionClickListener2(profilactivity, editText2, progressBar, textView4, obj));
                // One watcher instance serves all six code boxes, passed in order from code1 to
                // code6.
                OtpFocusWatcher otpFocusWatcher = new OtpFocusWatcher(editText8, editText7, editText6, editText5, editText4, editText3, 1);
                editText3.addTextChangedListener(otpFocusWatcher);
                editText4.addTextChangedListener(otpFocusWatcher);
                editText5.addTextChangedListener(otpFocusWatcher);
                editText6.addTextChangedListener(otpFocusWatcher);
                editText7.addTextChangedListener(otpFocusWatcher);
                editText8.addTextChangedListener(otpFocusWatcher);
                // Bound to myPassword inside the new dialog, not to the first popup's field.
                textView5.setOnClickListener(new PasswordToggleListener(editText9, textView5, 27));
                editText2.addTextChangedListener(new FieldValidationWatcher(profilactivity, editText2, 1));
                textView.setOnClickListener(new PaymentClickListener(profilactivity, editText2, progressBar, linearLayout, linearLayout2, obj));
                // Verify receives the six boxes from code1 to code6, the dialog password, the
                // email field, the progress bar, the timer and obj.
                textView2.setOnClickListener(new VerifyCodeClickListener(profilactivity, editText8, editText7, editText6, editText5, editText4, editText3, editText9, editText2, progressBar, start, obj));
                imageView.setOnClickListener(new DialogClickListener4(9, profilactivity, start));
                return;
            case 1:
                int i2 = profilActivity.ZERO;
                profilactivity.getClass();
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(profilactivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                // requestKey is set before dismiss and login, so it is already stored when the
                // login request starts.
                profilactivity.requestKey = editText.getText().toString();
                popupWindow.dismiss();
                // Asks for the email, public_profile and user_birthday read permissions with the
                // activity as host.
                profilactivity.loginManager.logInWithReadPermissions(profilactivity, Arrays.asList("email", "public_profile", "user_birthday"));
                return;
            default:
                int i3 = profilActivity.ZERO;
                profilactivity.getClass();
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(profilactivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                // The text is read again after dismiss; the call sends the current user's code and
                // the password, and ResultCallback(profilactivity, 8) handles the reply.
                popupWindow.dismiss();
                ((FileUploadServiceInfoUser) ServiceFactory.createInfoUserService(profilactivity.getApplicationContext())).getInfomationUser(Utils.getCurrentUser().getUserCodeParrainage(), editText.getText().toString()).enqueue(new ResultCallback(profilactivity, 8));
                return;
        }
    }
}
