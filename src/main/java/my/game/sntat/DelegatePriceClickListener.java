/*
 * Handles DelegatePriceActivity's buttons, chosen by the action code given at construction. Action
 * 0 validates the amount in priceToGet against restPrice and, if it passes, sends it with the
 * current user's id through SendRequestToGetSold, handing the reply to ApiCallback with code 7.
 * Any other action opens ListDelegateActivity and closes the current screen.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelpers;

import my.game.sntat.Model.FileUploadServiceSntat;
import toast.ToastFactory;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class DelegatePriceClickListener implements View.OnClickListener {
    /**
     * 0 selects amount submission; every other value selects navigation.
     */
    public final int action;
    public final DelegatePriceActivity activity;

    public DelegatePriceClickListener(DelegatePriceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        final DelegatePriceActivity activity = this.activity;
        switch (i) {
            case 0:
                final View confirmGetButton = activity.confirmGet;

                // The button is disabled before validation so repeated taps cannot send a second
                // request; each failing check turns it back on, while a successful submission
                // leaves it disabled.
                confirmGetButton.setEnabled(false);

                // Non-numeric text and an amount of 0 are rejected.
                if(DialogViewHelpers.isFieldEmpty(activity.priceToGet) || !AppHelpers.isNumber(activity.priceToGet.getText().toString()) || Double.parseDouble(activity.priceToGet.getText().toString())==0){
                    confirmGetButton.setEnabled(true);
                    ToastFactory toastFactory = ToastFactory.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    toastFactory.makeText(applicationContext, "الرجاء كتابة مبلغ صحيح", Toast.LENGTH_SHORT).show();
                }else if(Double.parseDouble(activity.priceToGet.getText().toString())>Double.parseDouble(activity.restPrice.getText().toString())){
                    // Reached when the amount, compared as a double, exceeds the number shown in
                    // restPrice: 150 against 100 is rejected, 100 against 100 goes through.
                    confirmGetButton.setEnabled(true);
                    ToastFactory toastFactory = ToastFactory.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    toastFactory.makeText(applicationContext, "هذا المبلغ يتجاوز الرصيد المتاح", Toast.LENGTH_SHORT).show();
                }else{
                    // Only a numeric, non-zero amount no greater than restPrice gets here; the
                    // text is sent exactly as typed, not as the parsed double.
                    Context serviceContext = activity.getApplicationContext();
                    FileUploadServiceSntat api = (FileUploadServiceSntat) ServiceFactory.createSntatService(serviceContext);
                    String userId = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserId();
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserToken();
                    // The call is enqueued, so this returns at once and the result arrives later
                    // through ApiCallback.
                    api.SendRequestToGetSold(userId, activity.priceToGet.getText().toString()).enqueue(new ApiCallback(activity, 7));
                }
                break;
            default:
                int NO_FLAG = DelegatePriceActivity.NO_FLAG;

                Intent intent = new Intent(activity, ListDelegateActivity.class);
                activity.startActivity(intent);
                // Finishing removes this activity from the back stack, so going back from
                // ListDelegateActivity does not return here.
                activity.finish();
        }
    }
}
