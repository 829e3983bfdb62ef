/*
 * Click handler for a chat room option view: it disables the clicked view and passes its value to
 * the activity's applyOption, using the first option for mode 0 and the second for any other mode.
 */
package my.game.sntat;

import android.view.View;
import android.widget.TextView;

public final class ChatClickListener implements View.OnClickListener {
    public final RoomChattingActivity activity;
    public final TextView view;
    public final String value;
    public final int mode;

    public ChatClickListener(RoomChattingActivity roomChattingActivity, TextView textView, String str, int i) {
        this.mode = i;
        this.activity = roomChattingActivity;
        this.view = textView;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RoomChattingActivity roomChattingActivity = this.activity;
                this.view.setEnabled(false);
                // firstOption and currentKey are read from the activity at click time, not at
                // construction, so later changes to them take effect.
                roomChattingActivity.applyOption(roomChattingActivity.firstOption, this.value, roomChattingActivity.currentKey);
                break;
            }
        default: {
                RoomChattingActivity roomChattingActivity = this.activity;
                TextView view2 = this.view;
                view2.setEnabled(false);

                roomChattingActivity.applyOption(roomChattingActivity.secondOption, this.value, roomChattingActivity.currentKey);
                break;
            }
        }
    }
}
