package my.game.sntat;

import android.widget.TextView;

/** Counter texts. */
public final class TextViewUtils {
    private TextViewUtils() {}

    /** Adds delta to the whole number the view shows ("7" with +1 shows "8"). */
    public static void incrementTextValue(TextView view, int delta) {
        view.setText(String.valueOf(Integer.parseInt(view.getText().toString()) + delta));
    }
}
