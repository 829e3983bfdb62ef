/*
 * Confirms a counter sale in mode 0, or a purchase in any other mode, after the user types a
 * password in a popup. An empty password re-enables the host's confirm button and shows a toast,
 * leaving the popup open. Otherwise the popup is dismissed and the offers service call is queued
 * with the current user's parrainage code, login date and the password. Its result goes to
 * DeleteCounterCallback.
 */
package my.game.sntat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceOffres;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class SellCounterClickListener2 implements View.OnClickListener {
    public final SellCounterActivity activity;
    public final EditText input;
    public final PopupWindow popup;
    public final int mode;

    public SellCounterClickListener2(SellCounterActivity host, EditText passwordInput, PopupWindow pw, int mode) {
        this.mode = mode;
        activity = host;
        input = passwordInput;
        popup = pw;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Only emptiness is checked, so a password made of spaces passes and is sent
                // unchanged.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    // Mode 0 re-enables confirmButton and the other mode re-enables confirmBtn,
                    // which are separate fields of the activity.
                    activity.confirmButton.setEnabled(true);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "يرجى إدخال كلمة السر", Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // Dismissed before the request is queued, so the password popup is gone
                    // whatever the result.
                    popup.dismiss();
                    /* ****** Sell-counter Page ****** */
                    String editCounterPrice = activity.priceCounterEdit.getText().toString();
                    String editCounterPrice2 = activity.priceToGetEdit.getText().toString();
                    String passwordPass = input.getText().toString();
                    FileUploadServiceOffres service = (FileUploadServiceOffres) ServiceFactory.createOffresService(activity.getApplicationContext());
                    // Sends both price fields exactly as the user typed them, with no parsing or
                    // checks here, and the callback gets code 0.
                    Call<ResponseApiRetrofit> getMessages = service.sellCompteur(Utils.getCurrentUser().getUserCodeParrainage(), editCounterPrice, editCounterPrice2, Utils.getCurrentUser().getUserDateLogin(), passwordPass);
                    getMessages.enqueue(new DeleteCounterCallback(activity, 0));

                }
                break;
            default:
                if (TextUtils.isEmpty(input.getText().toString())) {
                    activity.confirmBtn.setEnabled(true);
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "يرجى إدخال كلمة السر", Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    popup.dismiss();
                    /* ****** Buy-counter Page ****** */
                    String editCounterPrice = activity.counterId;
                    // The buy request sends the counter id (activity.counterId), and
                    // its callback uses code 2.
                    String passwordPass = input.getText().toString();
                    FileUploadServiceOffres service = (FileUploadServiceOffres) ServiceFactory.createOffresService(activity.getApplicationContext());
                    Call<ResponseApiRetrofit> getMessages = service.buyCompteur(Utils.getCurrentUser().getUserCodeParrainage(), editCounterPrice, Utils.getCurrentUser().getUserDateLogin(), passwordPass);
                    getMessages.enqueue(new DeleteCounterCallback(activity, 2));
                }
                break;
        }
    }
}
