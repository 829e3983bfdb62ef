/*
 * Validates and submits the text entered in two dialogs of DetailMarchandActivity. Action 0
 * handles a discount percentage, and any other action handles a remark. Valid input disables the
 * submit view, dismisses the activity's dialog, stores the text in an activity field and passes it
 * to the matching send method. Invalid input only shows a toast and leaves the dialog open.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class SubmitClickListener implements View.OnClickListener {
    public final int action;
    public final DetailMarchandActivity activity;
    public final EditText input;
    public final TextView view;


    public SubmitClickListener(DetailMarchandActivity activity, EditText input, TextView view, int action) {
        this.action = action;
        this.activity = activity;
        this.input = input;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String pourc = this.activity.pourcentageValue;
                String pourc2 = this.input.getText().toString();
                // Entering the current percentage again is rejected as no change.
                if(pourc.equals(pourc2))
                {
                    ToastHelper.makeText(this.activity.getApplicationContext(), "الرجاء إدخال نسبة صحيحة", Toast.LENGTH_LONG).show();

                }else
                {
                    String reqpourc = this.activity.PourcentageDemande;
                    // A new request is allowed only while PourcentageDemande equals the current
                    // value, meaning no change is pending. Otherwise the user is told a request is
                    // already being processed.
                    if(reqpourc.equals(this.activity.pourcentageValue))
                    {
                        String pourcmtn = DialogViewHelpers.getFieldText(this.input);
                        if(this.input.getText().toString().isEmpty())
                        {
                            ToastHelper.makeText(this.activity.getApplicationContext(), "الرجاء إدخال نسبة الخصم", Toast.LENGTH_LONG).show();
                        }else
                        {
                            int pourcInt;
                            try {
                                // A non-numeric entry shows the invalid-percentage toast, and the
                                // break leaves the switch without sending.
                                pourcInt = Integer.parseInt(pourcmtn);
                            } catch (NumberFormatException e) {
                                ToastHelper.makeText(this.activity.getApplicationContext(), "الرجاء إدخال نسبة صحيحة", Toast.LENGTH_LONG).show();
                                break;
                            }
                            // Accepted values are 5 through 100 inclusive. For example, "12"
                            // passes, "4" is rejected as too low and "101" as too high.
                            if (pourcInt < 5) {
                                ToastHelper.makeText(this.activity.getApplicationContext(), "أقل نسبة للخصم 5%", Toast.LENGTH_LONG).show();

                            } else if(pourcInt > 100)
                            {
                                ToastHelper.makeText(this.activity.getApplicationContext(), "لا يمكن أن تتجاوز النسبة 99%", Toast.LENGTH_LONG).show();

                            }else
                            {
                                // The submit view is disabled before sending so a second tap
                                // cannot post the same update twice.
                                this.view.setEnabled(false);
                                this.activity.dialog.dismiss();
                                // The text is stored in nameDelegation before
                                // sendPourcentageUpdate is called, so the activity holds the value
                                // the request was sent with.
                                this.activity.nameDelegation = this.input.getText().toString();
                                this.activity.sendPourcentageUpdate(this.input.getText().toString());
                            }
                        }

                    }else
                    {
                        ToastHelper.makeText(this.activity.getApplicationContext(), "لديك طلب قيد المعالجة", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                int i = DetailMarchandActivity.NO_FLAG;
                // Only an empty remark is rejected. Any non-empty text, including spaces alone, is
                // stored in country and sent through sendRemarqueUpdate.
                if (this.input.getText().toString().isEmpty())
                {
                    ToastHelper.makeText(this.activity.getApplicationContext(), "الرجاء إدخال ملاحظة", Toast.LENGTH_LONG).show();
                } else
                {
                    this.view.setEnabled(false);
                    this.activity.dialog.dismiss();
                    this.activity.country = this.input.getText().toString();
                    this.activity.sendRemarqueUpdate(this.input.getText().toString());
                }
                break;
        }
    }
}
