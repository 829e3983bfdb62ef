package my.game.sntat;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceOffres;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PIN confirm of a loan paid by instalments (code 0), after its yes/no dialog: an empty PIN keeps
 * the popup with a toast; otherwise the popup closes and the loan is requested with the PIN and
 * the month count chosen in the spinner. This listener answers the request itself: the loan's
 * button is enabled again on every outcome, and a confirmed request shows a toast.
 */
public final class PasswordDialogClickListener2 implements View.OnClickListener, Callback<ResponseApiRetrofit> {
    public final ActionClickListener7 listener;
    public final EditText pinInput;
    public final PopupWindow popup;
    public final TextView button;
    public final BuyCardData loan;
    public final Spinner months;
    public final Dialog dialog;
    public final int code;

    public PasswordDialogClickListener2(ActionClickListener7 listener, EditText pinInput, PopupWindow popup, TextView button,
                                        BuyCardData loan, Spinner months, Dialog dialog, int code) {
        this.listener = listener;
        this.pinInput = pinInput;
        this.popup = popup;
        this.button = button;
        this.loan = loan;
        this.months = months;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        MixedItemAdapter adapter = (MixedItemAdapter) listener.adapter;
        if (TextUtils.isEmpty(pinInput.getText().toString())) {
            Toast.makeText(adapter.context, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
            return;
        }
        popup.dismiss();
        ((FileUploadServiceOffres) ServiceFactory.createOffresService(adapter.context))
                .sendRequestToBuyOffre(loan.id, pinInput.getText().toString(), months.getSelectedItem().toString(),
                        Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId())
                .enqueue(this);
    }

    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        MixedItemAdapter adapter = (MixedItemAdapter) listener.adapter;
        button.setEnabled(true);
        if (!response.isSuccessful()) {
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, adapter.context, Toast.LENGTH_LONG);
            return;
        }
        Toast.makeText(adapter.context, "تم إرسال الطلب", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
        button.setEnabled(true);
    }
}
