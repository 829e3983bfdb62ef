package my.game.sntat;

import android.view.View;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommenterAdapter screen;
    public final CommentItem gift;

    public CommentLongClickListener(CommenterAdapter screen, CommentItem gift) {
        this.screen = screen;
        this.gift = gift;
    }

    @Override
    public final boolean onLongClick(View it) {
        // Returns true so the long press counts as consumed and no click follows it.
        screen.videoAdapter.onCommentLongClick(gift);
        return true;
    }
}
