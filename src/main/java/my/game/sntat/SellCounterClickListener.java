/*
 * Taps on the counter screen's buttons are handled here, and the mode chosen at construction
 * decides the flow. With mode 0 and the activity in "delete" mode, a confirmation dialog opens.
 * With mode 0 otherwise, the two price fields are validated and a dialog listing the sale terms
 * opens. Any other mode opens the buy confirmation, but only when the current user's points cover
 * the activity's price. Each flow disables its button first and re-enables it on every rejection;
 * each dialog's Yes and No handlers receive a code matching the flow: 1 for delete, 2 for sell, 0
 * for buy.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.AppHelpers;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class SellCounterClickListener implements View.OnClickListener {
    /**
     * 0 selects the delete or sell flow on confirmButton; every other value selects the buy flow
     * on confirmBtn.
     */
    public final int mode;
    public final SellCounterActivity activity;
    public SellCounterClickListener(SellCounterActivity activity , int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (mode){
            case 0 :{
                // Disabled before any dialog opens so further taps cannot open another dialog; the
                // rejection branches below turn it back on.
                activity.confirmButton.setEnabled(false);
                // activity.mode sits on the left of equals, so it must be non-null when this runs.
                if(activity.mode.equals("delete")){
                    View popupView = LayoutInflater.from(activity).inflate(
                            R.layout.popup_comfirm_buy, null
                    );
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(popupView);
                    // Not cancelable, so the back key and taps outside leave the dialog open.
                    builder.setCancelable(false) ;
                    AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder) ;
                    // A transparent window background removes the default dialog frame around the
                    // inflated layout.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
                    dialog.show() ;
                    TextView No = popupView.findViewById(R.id.no) ;
                    TextView Yes = popupView.findViewById(R.id.yes);
                    TextView textTV = popupView.findViewById(R.id.textTV) ;
                    textTV.setText("هل أنت متأكد من حذف العداد؟") ;
                    No.setOnClickListener(new DialogDismissListener2(
                            activity,dialog,1
                    )) ;
                    Yes.setOnClickListener(new PinDialogClickListener(
                            activity,Yes,dialog,1
                    )) ;

                }else {
                    // When either of the two inputs is empty, or either is not a number,
                    // nothing is parsed and the user is asked to enter data.
                    if(
                            DialogViewHelpers.isFieldEmpty(activity.priceToGetEdit) || DialogViewHelpers.isFieldEmpty(activity.priceCounterEdit)
                            || !AppHelpers.isNumber(activity.priceToGetEdit.getText().toString()) || !AppHelpers.isNumber(activity.priceCounterEdit.getText().toString())
                    ){
                        activity.confirmButton.setEnabled(true);
                        Toast.makeText(activity.getApplicationContext(), "يرجى إدخال البيانات", Toast.LENGTH_LONG)
                                .show();
                    }else {
                        // Checks run in this order: the price must be strictly below
                        // currentCounter, then at least 5000, then the counter price must be above
                        // 0. With currentCounter 8000, a price of 5000 passes, while 4999 or 8000
                        // is rejected.
                        if(Double.parseDouble( activity.priceToGetEdit.getText().toString())<activity.currentCounter  ){
                            // Parsed again from the same field; the checks above already ensured
                            // it is numeric.
                            double price = Double.parseDouble(activity.priceToGetEdit.getText().toString());
                            if(price>=5000){
                                if(Double.parseDouble(activity.priceCounterEdit.getText().toString())>0){
                                    View popupView = LayoutInflater.from(activity).inflate(
                                            R.layout.popup_role_buy_counter, null
                                    );
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setView(popupView);
                                    builder.setCancelable(false) ;
                                    AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder) ;
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
                                    dialog.show() ;
                                    TextView No = popupView.findViewById(R.id.no) ;
                                    TextView Yes = popupView.findViewById(R.id.yes);

                                    TextView textTV = popupView.findViewById(R.id.textTV) ;
                                    // The deduction percentage is Utils.pourcentageCounter parsed
                                    // as a double and cast to long, which drops any fraction, so
                                    // "12.5" shows as 12.
                                    String text = "1/ سيتم إيقاف إحتساب النقاط للعداد المعروض.\n"
                                            + "2/ سيتم خصم "
                                            +(long)Double.parseDouble(Utils.pourcentageCounter)
                                            + "% تلقائيا من قيمة العداد المراد بيعه.\n"
                                            + "3/ يجب سداد جميع المنتجات أو القروض المستحقة قبل عرض العداد في المتجر.\n"
                                            + "4/ سيتم إلغاء عملية البيع تلقائيا و استقطاع 10\u066a من العداد بعد يوم واحد في حال عدم إتمامها.\n"
                                            + "5/ سيتم إستقطاع 10% من قيمة العداد في حال إلغاء عملية البيع، لذا يرجى التأكد من قرارك قبل عرض العداد.\n"
                                            + "6/ بإمكان المستخدم أن يعرض عداد واحد يوميا في متجر العدادات.\n"
                                    ;
                                    textTV.setText(text) ;
                                    No.setOnClickListener(new DialogDismissListener2(
                                            activity,dialog,2
                                    )) ;
                                    Yes.setOnClickListener(new PinDialogClickListener(
                                            activity,Yes,dialog,2
                                    )) ;
                                }else {
                                    activity.confirmButton.setEnabled(true);
                                    Toast.makeText(activity.getApplicationContext(),"الرجاء إدخال ثمن العداد",Toast.LENGTH_LONG).show();
                                }
                            }else {
                                activity.confirmButton.setEnabled(true);
                                Toast.makeText(activity.getApplicationContext(),"لا يمكنك بيع عداد أقل من 5000 نقطة",Toast.LENGTH_LONG).show();
                            }
                        }else {
                            activity.confirmButton.setEnabled(true);
                            Toast.makeText(activity.getApplicationContext(),"عدادك لا يسمح بالإرسال",Toast.LENGTH_LONG).show();
                        }

                    }
                }
                break;
            }
            default:{
                // The buy flow disables confirmBtn, a separate field from the confirmButton used
                // by mode 0.
                activity.confirmBtn.setEnabled(false);
                // Both values are strings parsed as doubles and equality passes, so 500 points can
                // buy a price of 500 but 499.5 cannot; a non-numeric string throws
                // NumberFormatException out of this handler.
                if(Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())>=Double.parseDouble(activity.price)){
                    View popupView = LayoutInflater.from(activity).inflate(
                            R.layout.popup_confirm_buy_counter, null
                    );
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(popupView);
                    builder.setCancelable(false) ;
                    AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder) ;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
                    dialog.show() ;
                    TextView No = popupView.findViewById(R.id.no) ;
                    TextView Yes = popupView.findViewById(R.id.yes);
                    No.setOnClickListener(new DialogDismissListener2(
                            activity,dialog,0
                    )) ;
                    Yes.setOnClickListener(new PinDialogClickListener(
                            activity,Yes,dialog,0
                    )) ;
                }else {
                    activity.confirmBtn.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(), R.string.soldInsufissant,Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }
}
