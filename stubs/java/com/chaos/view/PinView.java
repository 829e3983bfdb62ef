// Stand-in for the PIN entry view: an EditText holding the digits typed.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PinView extends EditText {
    public PinView(Context context) { this(context, null); }

    public PinView(Context context, AttributeSet attrs) { super(context, attrs); }
}
