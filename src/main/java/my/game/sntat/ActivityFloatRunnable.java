/*
 * Rotates a roulette wheel to the stored float value when run, and the stored index decides which
 * activity's wheel turns. Index 0 casts the activity to CircleOutsideRoomActivity and only
 * rotates. Every other index casts to RoomChattingActivity, reloads the wheel's items, then
 * rotates.
 */
package my.game.sntat;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityFloatRunnable implements Runnable {
    public final int index;

    public final AppCompatActivity activity;
    public final float value;

    public ActivityFloatRunnable(AppCompatActivity appCompatActivity, float value, int i) {
        this.index = i;
        this.activity = appCompatActivity;
        this.value = value;
    }

    @Override
    public final void run() {
        int index = this.index;
        float f = this.value;
        AppCompatActivity appCompatActivity = this.activity;
        switch (index) {
            default:
                // This cast throws ClassCastException when the activity is not a
                // RoomChattingActivity. Items are set before rotateTo, so the rotation uses the
                // current wheelItems.
                RoomChattingActivity roomChattingActivity = (RoomChattingActivity) appCompatActivity;
                roomChattingActivity.rouletteWheel.setItems(roomChattingActivity.wheelItems);
                roomChattingActivity.rouletteWheel.rotateTo(f);
                break;
            case 0:
                ((CircleOutsideRoomActivity) appCompatActivity).rouletteWheel.rotateTo(f);
                break;
        }
    }
}
