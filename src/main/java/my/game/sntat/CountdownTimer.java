/*
 * Runs a twenty-second countdown that writes the whole seconds left into a TextView on each tick
 * and, when it ends, hides one layout and shows another; kind selects a switch branch, but every
 * branch does the same thing.
 */
package my.game.sntat;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CountdownTimer extends CountDownTimer {
    public final int kind;

    public final TextView countdownText;

    public final LinearLayout waitingLayout;
    public final LinearLayout resultLayout;

    public CountdownTimer(TextView countdownView, LinearLayout root, LinearLayout mButton, int kind) {
        // 20000 ms in total, with a 1000 ms tick interval.
        super(20000L, 1000L);
        this.kind = kind;
        countdownText = countdownView;
        waitingLayout = root;
        resultLayout = mButton;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            default:
                // waitingLayout is set to GONE, so it gives up its space to resultLayout.
                waitingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                return;
            case 0:
                waitingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            default:
                // Integer division drops the fraction, so 19400 ms left shows 19.
                countdownText.setText("" + (millisUntilFinished / 1000));
                return;
            case 0:
                countdownText.setText("" + (millisUntilFinished / 1000));
        }
    }
}
