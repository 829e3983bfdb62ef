/*
 * Writes the date picked in a DatePickerDialog into the time field of the
 * verificationCompteActivity held by the holder, then enables that field.
 */
package my.game.sntat;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final ActivityClickListener holder;

    public DatePickedListener(ActivityClickListener activityClickListener) {
        this.holder = activityClickListener;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker's month is zero-based, so one is added. Picking 5 March 2001 gives i=2001,
        // i2=2, i3=5 and the text "5/3/2001": day first, with no zero padding.
        String str = i3 + "/" + (i2 + 1) + "/" + i;
        // holder.target is cast to verificationCompteActivity, so a holder pointing at any other
        // object throws ClassCastException.
        verificationCompteActivity verificationcompteactivity = (verificationCompteActivity) this.holder.target;
        verificationcompteactivity.time.setText(str);
        ((verificationCompteActivity) this.holder.target).time.setEnabled(true);
    }
}
