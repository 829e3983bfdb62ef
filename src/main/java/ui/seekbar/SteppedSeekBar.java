/*
 * Abstract seek bar that also implements the seek bar change listener, storing a step count and
 * doing nothing on touch start or stop; onProgressChanged is left for subclasses.
 */
package ui.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public abstract class
SteppedSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Defaults to 1; setSteps stores any value unchecked.
     */
    public int steps = 1;

    public SteppedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getSteps() {
        return steps;
    }

    public final void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
