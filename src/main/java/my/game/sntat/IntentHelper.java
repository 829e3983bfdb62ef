package my.game.sntat;

import android.content.Intent;
import android.widget.TextView;

/** Intent extras from views. */
public final class IntentHelper {
    private IntentHelper() {}

    /** Puts the text the view shows as the string extra key. */
    public static void putTextExtra(TextView view, Intent intent, String key) {
        intent.putExtra(key, view.getText().toString());
    }
}
