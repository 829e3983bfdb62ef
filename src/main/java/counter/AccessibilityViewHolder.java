package counter;

import android.view.View;
import android.widget.TextView;

/** A text field and the view whose accessibility importance follows touch exploration. */
public final class AccessibilityViewHolder {
    public final TextView textView;
    public final View targetView;

    public AccessibilityViewHolder(TextView textView, View targetView) {
        this.textView = textView;
        this.targetView = targetView;
    }
}
