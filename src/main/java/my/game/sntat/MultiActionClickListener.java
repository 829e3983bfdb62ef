package my.game.sntat;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceMarkt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Save" of the merchant's maps sheet (code 12): sends the position found for the sheet, kept in
 * the screen's x (latitude) and y (longitude), as "x,y", and answers the request itself. The
 * button stays disabled while the request runs; a confirmed save closes the sheet, and no
 * position yet only shows a toast.
 */
public final class MultiActionClickListener implements View.OnClickListener, Callback<ResponseApiRetrofit> {
    public final DetailMarchandActivity activity;
    public final View button;
    public final Dialog sheet;
    public final int code;

    public MultiActionClickListener(DetailMarchandActivity activity, View button, Dialog sheet, int code) {
        this.activity = activity;
        this.button = button;
        this.sheet = sheet;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        if (activity.x.isEmpty() || activity.y.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "لم يتم تحديد الموقع", Toast.LENGTH_LONG).show();
            return;
        }
        // Same rule as the screen's other updates: without a user id only a refresh is asked for.
        if (Utils.getCurrentUser().getUserId() == null) {
            Utils.getCurrentUserNotif(activity.getApplicationContext(), "savePosition");
            return;
        }
        button.setEnabled(false);
        ((FileUploadServiceMarkt) ServiceFactory.createMarketService(activity.getApplicationContext()))
                .sendRequestToSavePosition(Utils.getCurrentUser().getUserId(), activity.x + "," + activity.y, Utils.getCurrentUser().getUserCodeParrainage())
                .enqueue(this);
    }

    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        button.setEnabled(true);
        if (!response.isSuccessful()) {
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "تم حفظ الموقع", Toast.LENGTH_LONG).show();
        sheet.dismiss();
    }

    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
        button.setEnabled(true);
    }
}
