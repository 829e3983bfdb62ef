/*
 * Requests more reactions for the selected reaction filter once a reaction list has been scrolled
 * to its end. When scrolling stops and the list cannot move further down, it reads
 * adapter.filterrecmtr to pick one of five reaction kinds, together with that kind's own filter
 * value. It then calls RecyclePubAccAdapter.loadReactions for the publication loader.id.
 */
package my.game.sntat;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PubAccPagingListener extends RecyclerView.OnScrollListener {


    public final Publication loader;
    public final RecyclePubAccAdapter adapter;

    public PubAccPagingListener(RecyclePubAccAdapter adapter, Publication loader) {
        super();
        this.adapter = adapter;
        this.loader = loader;
    }

    /**
     * This method only delegates; all loading is decided in onScrollStateChanged, so movement
     * alone never triggers a request.
     */
    @Override
    public final void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }


    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // This check comes first, so idle states in the middle of the list do nothing.
        if (!recyclerView.canScrollVertically(1)) {
            // Représente le bas du RecyclerView
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // L'utilisateur a cessé de faire défiler
                switch (adapter.filterrecmtr) {
                    // Each kind reads its own filter field; the string "false" in that field skips
                    // the request, and an unknown kind loads nothing.
                    case "like": {
                        if (!adapter.filterUsers.equals("false")) {
                            // The filter value is passed unchanged, together with the adapter and
                            // loader.id.
                            RecyclePubAccAdapter.loadReactions(adapter, adapter.filterUsers, loader.id);
                        }
                        break;
                    }
                    case "heart": {
                        if (!adapter.filterUsersG.equals("false")) {
                            RecyclePubAccAdapter.loadReactions(adapter, adapter.filterUsersG, loader.id);
                        }
                        break;
                    }
                    case "smile": {
                        if (!adapter.filterUsersH.equals("false")) {
                            RecyclePubAccAdapter.loadReactions(adapter, adapter.filterUsersH, loader.id);
                        }
                        break;
                    }
                    case "sad": {
                        if (!adapter.filterUsersI.equals("false")) {
                            RecyclePubAccAdapter.loadReactions(adapter, adapter.filterUsersI, loader.id);
                        }
                        break;
                    }
                    case "angry": {
                        if (!adapter.filterUsersJ.equals("false")) {
                            RecyclePubAccAdapter.loadReactions(adapter, adapter.filterUsersJ, loader.id);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
