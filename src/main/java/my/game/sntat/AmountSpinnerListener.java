package my.game.sntat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Month count of an instalment purchase. For n months the total is raised by n × 10 % and floored,
 * e.g. 1000 over 3 months gives 1300: total[0] holds it for the confirm button, which checks it
 * against the price limit, the total shows it rounded down to whole monthly parts (1299) and the
 * monthly and first parts show one part (433), which the first payment must cover.
 */
public final class AmountSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TextView totalAmount;
    public final TextView partMonth;
    public final TextView firstPart;
    public final double amount;
    public final int[] total;

    public AmountSpinnerListener(TextView totalAmount, TextView partMonth, TextView firstPart, double amount, int[] total) {
        this.totalAmount = totalAmount;
        this.partMonth = partMonth;
        this.firstPart = firstPart;
        this.amount = amount;
        this.total = total;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int months = Integer.parseInt(parent.getItemAtPosition(position).toString());
        total[0] = (int) Math.floor(months * 10 / 100.0 * amount + amount);
        int part = total[0] / months;
        totalAmount.setText(String.valueOf(part * months));
        partMonth.setText(String.valueOf(part));
        firstPart.setText(String.valueOf(part));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
