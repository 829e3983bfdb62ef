/*
 * Keeps video playback and paging in step with the list once scrolling stops. It takes the item at
 * the middle visible position as current, stores it in Utils.currentVisiblePosition and plays only
 * that item's player. Near the end of the list it shows the pagination progress and calls the
 * loader that matches activity.fromWhere.
 */
package my.game.sntat;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoScrollListener3 extends RecyclerView.OnScrollListener {
    public final VideoActivity activity;

    public VideoScrollListener3(VideoActivity host) {
        activity = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = activity.layoutManager.findLastVisibleItemPosition();
            // For example, first 4 and last 6 give 5, while first 4 and last 5 give 4, because
            // integer division rounds down.
            int middlePosition = (firstVisibleItemPosition + lastVisibleItemPosition) / 2;

            View centerView = activity.layoutManager.findViewByPosition(middlePosition);

            int currentVisiblePosition = recyclerView.getChildAdapterPosition(centerView);

            // -1 means the center view has no adapter position, and then neither paging nor
            // playback changes.
            if (currentVisiblePosition != -1) {

                // Triggers within the last three items unless the cursor is "fin", so with 20
                // videos, positions 17 to 19 load more. An unknown fromWhere still shows the
                // progress but loads nothing.
                if (currentVisiblePosition >= activity.videos.size() - 3 && !activity.cursor.equals("fin")) {
                    activity.paginationProgress.setVisibility(View.VISIBLE);
                    switch (activity.fromWhere) {
                        case "profil":
                            activity.loadProfil(activity.videoCodeParrainage);
                            break;
                        case "trend":
                            activity.loadTrend();
                            break;
                        case "mesPublication":
                            activity.loadMesPublication();
                            break;
                        case "video":
                            activity.loadVideo();
                            break;
                        case "actuality":
                            activity.loadActuality();
                            break;
                    }
                }

                VideoAdapter adapter = activity.adapter;
                Utils.currentVisiblePosition = currentVisiblePosition;
                HashMap players = adapter.players;
                // pause every player, then resume only the one at the visible position
                for (Map.Entry entry : (Set<Map.Entry>) players.entrySet()) {
                    ((ExoPlayer) players.get(entry.getKey())).pause();
                }
                // Walks adapter.videos by index for as many indices as there are players, looking
                // up each player by videoId, and skips items that have no player.
                for (int i = 0; i < players.size(); i++) {
                    List items = adapter.videos;
                    if (players.get(((VideoItem) items.get(i)).videoId) != null) {
                        if (Utils.currentVisiblePosition != i) {
                            ((ExoPlayer) players.get(((VideoItem) items.get(i)).videoId)).pause();
                        } else {
                            ((ExoPlayer) players.get(((VideoItem) items.get(i)).videoId)).play();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
