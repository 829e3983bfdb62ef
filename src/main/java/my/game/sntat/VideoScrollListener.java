/*
 * Loads more reactions for a video item when its reaction list is scrolled to the bottom. The
 * adapter's current filter picks which value is passed to VideoAdapter.loadReactions, together
 * with the item's publicationId.
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {

    public final VideoAdapter adapter;
    public final VideoItem pageInfo;

    public VideoScrollListener(VideoAdapter adapter, VideoItem pageInfo) {
        this.adapter = adapter;
        this.pageInfo = pageInfo;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
        super.onScrollStateChanged(recyclerView, newScrollState);

        // Loading starts only when the list cannot scroll further down and the scroll has come to
        // rest, so one fling triggers one request rather than one per scroll frame.
        if (!recyclerView.canScrollVertically(1) && newScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Each filter reads its own adapter field: smile uses isPinned, heart uses isBlocked,
            // sad uses isEdited, angry uses isReported and like uses isLiked. A field equal to
            // "false" stops loading for that filter, and any other value is passed on unchanged.
            // An unknown filter does nothing.
            switch (adapter.reactionFilter) {
                case "smile":
                    if (!adapter.isPinned.equals("false")) {
                        VideoAdapter.loadReactions(this.adapter, this.adapter.isPinned, this.pageInfo.publicationId);
                    }
                    break;
                case "heart":
                    if (!adapter.isBlocked.equals("false")) {
                        VideoAdapter.loadReactions(this.adapter, this.adapter.isBlocked, this.pageInfo.publicationId);
                    }
                    break;
                case "sad":
                    if (!adapter.isEdited.equals("false")) {
                        VideoAdapter.loadReactions(this.adapter, this.adapter.isEdited, this.pageInfo.publicationId);
                    }
                    break;
                case "angry":
                    if (!adapter.isReported.equals("false")) {
                        VideoAdapter.loadReactions(this.adapter, this.adapter.isReported, this.pageInfo.publicationId);
                    }
                    break;
                case "like":
                    if (!adapter.isLiked.equals("false")) {
                        VideoAdapter.loadReactions(this.adapter, this.adapter.isLiked, this.pageInfo.publicationId);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
