// Stand-in for the styled seek bar: a SeekBar.
package com.tekydevelop.useekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekbarD1 extends SeekBar {
    public SeekbarD1(Context context) { this(context, null); }

    public SeekbarD1(Context context, AttributeSet attrs) { super(context, attrs); }
}
