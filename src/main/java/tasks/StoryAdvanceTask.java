package tasks;

import my.game.sntat.PlayerStateListener;
import my.game.sntat.StoryAdapter;
import my.game.sntat.StoryGroup;

/**
 * Moves a non-video story on after its display time, the same way a video item moves on when
 * it ends (PlayerStateListener): the item's pending texts are recorded, then the next item shows
 * or the group finishes. kind only names the caller.
 */
public final class StoryAdvanceTask implements Runnable {
    public final int groupIndex;
    public final int kind;
    public final StoryAdapter adapter;
    public final StoryGroup group;

    public StoryAdvanceTask(int groupIndex, int kind, StoryAdapter adapter, StoryGroup group) {
        this.groupIndex = groupIndex;
        this.kind = kind;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void run() {
        new PlayerStateListener(adapter, group, groupIndex).onPlayerStateChanged(true, 4);
    }
}
