/*
 * Handles the clicks of verificationCompteActivity, selected by action. Action 0 validates the
 * account form and sends it. Action 3 validates the profile form and submits it through one of the
 * activity's two update methods. Actions 1, 2 and 4 toggle the visibility of the password,
 * confirmation and current-password fields, and action 5 shows the is_not_verifiedl section that
 * action 3 then validates. Any other action requests an SMS code and opens the password-change
 * dialog with its own listeners. Submit buttons are disabled on entry and re-enabled on each
 * validation failure; when a request is sent, they stay disabled here.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;

import my.game.sntat.Model.FileUploadServiceInfoUser;
import my.game.sntat.Model.FileUploadServiceSntat;

import androidx.media3.datasource.cache.DialogViewHelpers;

import ui.WindowHelper;

public final class VerificationClickListener implements View.OnClickListener {
    public final verificationCompteActivity activity;
    public final int action;

    public VerificationClickListener(verificationCompteActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.btnConfirm.setEnabled(false); // Désactiver le bouton
                // Genre is a String held on the activity rather than an input view, so it is
                // checked with TextUtils.isEmpty; every other input goes through
                // DialogViewHelpers.isFieldEmpty.
                if (
                                DialogViewHelpers.isFieldEmpty(activity.tFullName) ||
                                DialogViewHelpers.isFieldEmpty(activity.tAdresse) ||
                        DialogViewHelpers.isFieldEmpty(activity.tCuontry) ||
                                DialogViewHelpers.isFieldEmpty(activity.tCity) ||
                                DialogViewHelpers.isFieldEmpty(activity.pass) ||
                                DialogViewHelpers.isFieldEmpty(activity.confPass)||
                                DialogViewHelpers.isFieldEmpty(activity.prenom)||
                                TextUtils.isEmpty(activity.Genre) ||
                                DialogViewHelpers.isFieldEmpty(activity.time)) {
                    activity.btnConfirm.setEnabled(true); // Réactiver le bouton
                    Toast.makeText(activity,
                            R.string.plzAllData,
                            Toast.LENGTH_LONG).show();
                } else {
                    // The two passwords are compared as exact strings, so any difference in case
                    // or spacing counts as a mismatch.
                    if (activity.pass.getText().toString().equals(activity.confPass.getText().toString())) {
                        FileUploadServiceInfoUser fileUploadService = (FileUploadServiceInfoUser) ServiceFactory.createInfoUserService(activity.getApplicationContext());

                        // The request sends the stored user's getUserCodeParrainage and
                        // getUserDateLogin values, read through Utils.getCurrentUserNotif with
                        // "adapter", followed by the form values. The reply goes to
                        // AccountVerificationCallback under action 0.
                        fileUploadService.sendRequetteSave(Utils.getCurrentUserNotif(activity.getApplicationContext(),"adapter").getUserCodeParrainage(),Utils.getCurrentUserNotif(activity.getApplicationContext(),"adapter").getUserDateLogin(),activity.tFullName.getText().toString(),activity.pass.getText().toString(),activity.tCity.getText().toString(),activity.tCuontry.getText().toString(),activity.tAdresse.getText().toString(),activity.prenom.getText().toString(),activity.Genre,activity.time.getText().toString()).enqueue(new AccountVerificationCallback(activity, 0));

                    } else {
                        // Afficher un message d'erreur
                        activity.btnConfirm.setEnabled(true); // Réactiver le bouton
                        Toast.makeText(activity,
                                R.string.passwordNotConfirmed,
                                Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 1:
                // Alterner entre le mot de passe affiché et caché
                if (activity.pass.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePW.setBackgroundResource(2131231802); // Mettre à jour l'icône
                    activity.pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePW.setBackgroundResource(2131232031); // Mettre à jour l'icône
                    activity.pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case 2:
                // Alterner entre le mot de passe de confirmation affiché et caché
                if (activity.confPass.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePW2.setBackgroundResource(2131231802); // Mettre à jour l'icône
                    activity.confPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePW2.setBackgroundResource(2131232031); // Mettre à jour l'icône
                    activity.confPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case 3:
                activity.btnUpdate.setEnabled(false); // Désactiver le bouton
                // Unlike action 0, the base check requires the current password tAncPass and
                // leaves pass and confPass to the branches below.
                if (    DialogViewHelpers.isFieldEmpty(activity.tFullName) ||
                        DialogViewHelpers.isFieldEmpty(activity.tAdresse) ||
                        DialogViewHelpers.isFieldEmpty(activity.tCuontry) ||
                        DialogViewHelpers.isFieldEmpty(activity.tCity) ||
                        DialogViewHelpers.isFieldEmpty(activity.tAncPass) ||
                        DialogViewHelpers.isFieldEmpty(activity.prenom)||
                        TextUtils.isEmpty(activity.Genre) ||
                        DialogViewHelpers.isFieldEmpty(activity.time)) {
                    activity.btnUpdate.setEnabled(true); // Activer le bouton
                    Toast.makeText(activity,
                            R.string.plzAllData,
                            Toast.LENGTH_LONG).show();
                } else {
                    // While the is_not_verifiedl section is visible (action 5 shows it), the new
                    // password and its confirmation are both required and must match.
                    if (activity.is_not_verifiedl.getVisibility() == LinearLayout.VISIBLE) {
                        if (DialogViewHelpers.isFieldEmpty(activity.pass) ||
                                DialogViewHelpers.isFieldEmpty(activity.confPass)) {
                            activity.btnUpdate.setEnabled(true); // Activer le bouton
                            Toast.makeText(activity,
                                    R.string.plzAllData,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // Exact-string comparison, as in action 0.
                            if (activity.pass.getText().toString().equals(activity.confPass.getText().toString())) {
                                if (!DialogViewHelpers.isFieldEmpty(activity.pass)) {
                                    activity.submitProfileUpdateWithPassword();
                                } else {
                                    activity.submitProfileUpdate();
                                }
                            } else {
                                // Afficher un message d'erreur
                                activity.btnUpdate.setEnabled(true); // Réactiver le bouton
                                Toast.makeText(activity,
                                        R.string.passwordNotConfirmed,
                                        Toast.LENGTH_LONG).show();
                            }

                        }
                    } else {
                        // With the section hidden, a filled pass selects
                        // submitProfileUpdateWithPassword and an empty one selects
                        // submitProfileUpdate; the button stays disabled after either call.
                        if (!DialogViewHelpers.isFieldEmpty(activity.pass)) {
                            activity.submitProfileUpdateWithPassword();
                        } else {
                            activity.submitProfileUpdate();
                        }                    }
                }
                break;
            case 4:
                // Alterner entre le mot de passe actuel affiché et caché
                if (activity.tAncPass.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePW1.setBackgroundResource(2131231802); // Mettre à jour l'icône
                    activity.tAncPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePW1.setBackgroundResource(2131232031); // Mettre à jour l'icône
                    activity.tAncPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case 5:
                // The section is only shown here and never hidden again in this class, so from
                // then on action 3 requires both new-password fields.
                activity.is_not_verifiedl.setVisibility(LinearLayout.VISIBLE); // Afficher le layout

            break;
            default:
            {
                int i = verificationCompteActivity.DEFAULT_CODE;
                Context applicationContext = activity.getApplicationContext();
                FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(applicationContext);
                String mobile = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserMobile();
                Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserId();
                // The SMS request is enqueued before the dialog is built, with "+" and the stored
                // mobile as arguments; its reply goes to ApiResponseCallback under code 23.
                fileUploadService.sendCodeSMS("+", mobile).enqueue(new ApiResponseCallback(23, activity, applicationContext));
                // Inflated with a null parent, so the root's layout parameters are ignored and the
                // size comes from DialogViewHelpers.buildDialog, which receives wrap-content width
                // and height.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_changer_pwd_verification, (ViewGroup) null);
                PinView pinView = (PinView) inflate.findViewById(R.id.pinview);
                TextView textView = (TextView) inflate.findViewById(R.id.createBtn);
                // Note the pairing: editText is the confirmation field and editText2 the new
                // password. showHidePW1 toggles the new password and showHidePW2 the confirmation.
                EditText editText = (EditText) inflate.findViewById(R.id.newPwdConfirm);
                EditText editText2 = (EditText) inflate.findViewById(R.id.newPwd);
                TextView textView2 = (TextView) inflate.findViewById(R.id.showHidePW1);
                TextView textView3 = (TextView) inflate.findViewById(R.id.showHidePW2);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(inflate);
                // Cancelable, so the back key can dismiss the dialog without going through the
                // create button.
                builder.setCancelable(true);
                AlertDialog createdDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, builder);
                // The dialog is stored on the activity, replacing any earlier one held there, so
                // code that reaches the activity can dismiss it.
                activity.dialog = createdDialog;
                WindowHelper.configure(0, createdDialog.getWindow());
                activity.dialog.show();
                // Listeners are attached after show(). ActionClickListener2 receives the new
                // password, the confirmation, the pin view and the create button itself, with
                // action 18.
                textView.setOnClickListener(new ActionClickListener2(activity, editText2, editText, pinView, textView,18));
                textView2.setOnClickListener(new PasswordToggleListener(editText2, textView2,28));
                textView3.setOnClickListener(new PasswordToggleListener(editText, textView3,29));
                break;
            }
        }
    }
}
