package my.game.sntat;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen change after a fixed delay. Kind 1 (ChoixChatGame, room button): the chat-room hub
 * opens once the spinner has shown. Kind 2 (FalseResponseActivity): the wrong-answer popup goes
 * back to ConditionFiveActivity, as its back key does.
 */
public final class DelayTimer extends CountDownTimer {
    public final AppCompatActivity activity;
    public final int kind;

    public DelayTimer(AppCompatActivity activity, long millis, int kind) {
        super(millis, 1000L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (kind == 1) {
            ChoixChatGame game = (ChoixChatGame) activity;
            game.progressBar.setVisibility(View.GONE);
            game.chatRoomButton.setEnabled(true);
            game.unregisterResultReceiver();
            game.startActivity(new Intent(game.getApplicationContext(), AcceuilChatRoomActivity.class));
            game.finish();
        } else {
            activity.finish();
            activity.startActivity(new Intent(activity.getApplicationContext(), ConditionFiveActivity.class));
        }
    }
}
