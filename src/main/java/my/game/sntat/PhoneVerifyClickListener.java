/*
 * Handles clicks for two different activities, picked by mode, and casts hostActivity to match.
 * Mode 0 switches the user store to its cadre tab: it shows that layout, hides the icon and
 * parrainage layouts, swaps the active and inactive marker views, and sets a 6 dp right margin.
 * Every other mode reads the phone number on the verification screen. If the number is long
 * enough, it saves the number in Utils.phoneNumber and queues the sendCodeSMS2 request; if not, it
 * shows a toast.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import my.game.sntat.Model.FileUploadServiceSntat;

// Affiche l’onglet cadre de la boutique ou envoie le code SMS de vérification.
public final class PhoneVerifyClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a userStoreActivity for mode 0 and a verifiernumerophone for every other mode, or
     * the cast in onClick throws ClassCastException.
     */
    public final AppCompatActivity hostActivity;

    public PhoneVerifyClickListener(AppCompatActivity hostActivity, int mode) {
        this.mode = mode;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(View v) {
        int currentMode = this.mode;
        AppCompatActivity activity = this.hostActivity;
        switch (currentMode) {
            case 0:
                userStoreActivity storeActivity = (userStoreActivity) activity;
                storeActivity.iconStoreLayout.setVisibility(View.GONE);
                storeActivity.parrainageStoreLayout.setVisibility(View.GONE);
                storeActivity.cadreStoreLayout.setVisibility(View.VISIBLE);
                storeActivity.iconStoreActive.setVisibility(View.GONE);
                storeActivity.iconStoreInactive.setVisibility(View.VISIBLE);
                storeActivity.parrainageStoreActive.setVisibility(View.GONE);
                storeActivity.parrainageStoreInactive.setVisibility(View.VISIBLE);
                // Each tab has an active and an inactive view. Only the cadre tab shows its active
                // one, while the icon and parrainage tabs show their inactive ones.
                storeActivity.cadreStoreActive.setVisibility(View.VISIBLE);
                storeActivity.cadreStoreInactive.setVisibility(View.GONE);
                // Turns 6 dp into pixels and drops the fraction: at density 2.0 it is 12 px, and
                // at 1.5 it is 9 px.
                int margin = (int) (6.0F * storeActivity.getResources().getDisplayMetrics().density);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) storeActivity.parrainageStoreInactive.getLayoutParams();
                layoutParams.rightMargin = margin;
                storeActivity.parrainageStoreInactive.setLayoutParams(layoutParams);
                break;
            default:
                verifiernumerophone verifyActivity = (verifiernumerophone) activity;
                // Needs at least 8 characters. Shorter input sends nothing and only shows the
                // toast.
                if (verifyActivity.phoneNumberField.getText().length() > 7) {
                    verifyActivity.sendSmsLayout.setEnabled(false);
                    verifyActivity.ccp.getSelectedCountryCode();
                    // Stored without a plus sign: code "44" and number "12345678" give
                    // "4412345678". The request below gets "+44" and "12345678" as separate
                    // values.
                    Utils.phoneNumber = verifyActivity.ccp.getSelectedCountryCode() + verifyActivity.phoneNumberField.getText();
                    String countryCode = verifyActivity.ccp.getSelectedCountryCode();
                    String phone = verifyActivity.phoneNumberField.getText().toString();
                    Context context = v.getContext();
                    ((FileUploadServiceSntat) ServiceFactory.createSntatService(context))
                            .sendCodeSMS2("+" + countryCode, phone)
                            .enqueue(new ApiResponseCallback(24, verifyActivity, context));
                } else {
                    Toast.makeText(verifyActivity.getApplicationContext(), "يرجى إدخال رقم الهاتف", Toast.LENGTH_LONG).show();
                }
        }

    }
}
