/*
 * Applies one choice from the room's popup menu, picked by the action value: 0 turns the mic on, 2
 * turns it off, 1 stops the music and any other value plays the activity's musicUrl. The two
 * layouts act as a toggle. After a mic change or a stop, the primary layout is shown and the
 * secondary hidden; playing reverses this. State lives in string flags on RoomChattingActivity
 * ("true"/"false"). Every branch dismisses the popup, including the mic branches when their guard
 * fails.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Objects;

public final class RoomMenuClickListener2 implements View.OnClickListener {
    /**
     * Holds the mic, audio and music state this listener reads and writes.
     */
    public final RoomChattingActivity activity;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final PopupWindow popupWindow;
    public final int action;

    public RoomMenuClickListener2(RoomChattingActivity activity, LinearLayout primaryLayout, LinearLayout secondaryLayout, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = activity;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LinearLayout secondaryLayout = this.secondaryLayout;
        LinearLayout primaryLayout = this.primaryLayout;
        PopupWindow popupWindow = this.popupWindow;
        RoomChattingActivity activity = this.activity;
        switch (action) {
            case 0: {
                // only acts when the user currently holds a mic seat
                if (activity.micEnabled.equals("true") && !Objects.equals(Utils.getUserMicroNumber(activity.getApplicationContext()), "")) {
                    primaryLayout.setVisibility(View.VISIBLE);
                    secondaryLayout.setVisibility(View.GONE);
                    String enabled = "true";
                    activity.micEnabled = enabled;
                    activity.audioController.enable();
                    activity.audioActive = enabled;
                }
                // The popup closes even when no mic seat is held and nothing else changed.
                popupWindow.dismiss();
                break;
            }
            case 1: {
                primaryLayout.setVisibility(View.VISIBLE);
                secondaryLayout.setVisibility(View.GONE);
                activity.controlMusic("stopMusic", "false");
                // musicStopped is stored as the string "true", matching the activity's other
                // flags.
                activity.musicStopped = "true";
                popupWindow.dismiss();
                break;
            }
            case 2: {
                // Same guard as case 0: the mic flag must be "true" and the user's mic number must
                // be non-empty.
                if (activity.micEnabled.equals("true") && !Objects.equals(Utils.getUserMicroNumber(activity.getApplicationContext()), "")) {
                    primaryLayout.setVisibility(View.VISIBLE);
                    secondaryLayout.setVisibility(View.GONE);
                    String enabled = "true";
                    activity.micEnabled = enabled;
                    activity.audioController.disable();
                    activity.audioActive = "false";
                }
                popupWindow.dismiss();
                break;
            }
            // Reached by any action other than 0, 1 or 2.
            default: {
                primaryLayout.setVisibility(View.GONE);
                secondaryLayout.setVisibility(View.VISIBLE);
                activity.controlMusic("playMusic", activity.musicUrl);
                activity.musicStopped = "false";
                popupWindow.dismiss();
            }
        }
    }
}
