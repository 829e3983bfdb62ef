/*
 * Filters a list of reaction users down to one reaction when a filter tab is tapped. The index
 * fixed at construction chooses the reaction. The listener shows only that reaction's icon and
 * replaces the contents of the adapter's fFullUsersList6 with the entries of the matching
 * per-reaction list. It then refreshes userListAdapter and records the reaction name in
 * filterrecmtr.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

// Reaction filter handler
public final class ReactionFilterClickListener implements View.OnClickListener {
    /**
     * 0 is heart, 1 like, 2 smile, 3 angry and any other value sad; no index selects wow.
     */
    public final int index;
    public final RecyclePubAccAdapter adapter;
    /**
     * wowIcon is set to GONE in every branch and is never shown by this listener.
     */
    public final ImageView wowIcon;
    public final ImageView angryIcon;
    public final ImageView smileIcon;
    public final ImageView likeIcon;
    public final ImageView heartIcon;
    public final ImageView sadIcon;

    public ReactionFilterClickListener(RecyclePubAccAdapter adapter, ImageView wowIcon, ImageView angryIcon,
                                       ImageView smileIcon, ImageView likeIcon, ImageView heartIcon,
                                       ImageView sadIcon, int index) {
        this.index = index;
        this.adapter = adapter;
        this.wowIcon = wowIcon;
        this.angryIcon = angryIcon;
        this.smileIcon = smileIcon;
        this.likeIcon = likeIcon;
        this.heartIcon = heartIcon;
        this.sadIcon = sadIcon;
    }

    @Override
    public void onClick(View v) {
        // Source list per branch: heart uses fFullUsersList2, like fFullUsersList1, smile
        // fFullUsersList3, angry fFullUsersList5 and sad fFullUsersList4, so the list numbers do
        // not follow the case order.
        switch (index) {
            case 0:
                wowIcon.setVisibility(View.GONE);
                angryIcon.setVisibility(View.GONE);
                smileIcon.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
                heartIcon.setVisibility(View.VISIBLE);
                sadIcon.setVisibility(View.GONE);
                // Clearing and then calling addAll copies entries into the existing list object
                // instead of replacing it, so anything holding fFullUsersList6 keeps the same
                // object, and the source list is not changed.
                adapter.fFullUsersList6.clear();
                adapter.fFullUsersList6.addAll(adapter.fFullUsersList2);
                adapter.userListAdapter.notifyDataSetChanged();
                // filterrecmtr keeps the chosen reaction as a lowercase name: heart, like, smile,
                // angry or sad.
                adapter.filterrecmtr = "heart";
                break;

            case 1:
                wowIcon.setVisibility(View.GONE);
                angryIcon.setVisibility(View.GONE);
                smileIcon.setVisibility(View.GONE);
                likeIcon.setVisibility(View.VISIBLE);
                heartIcon.setVisibility(View.GONE);
                sadIcon.setVisibility(View.GONE);
                adapter.fFullUsersList6.clear();
                adapter.fFullUsersList6.addAll(adapter.fFullUsersList1);
                adapter.userListAdapter.notifyDataSetChanged();
                adapter.filterrecmtr = "like";
                break;

            case 2:
                wowIcon.setVisibility(View.GONE);
                angryIcon.setVisibility(View.GONE);
                smileIcon.setVisibility(View.VISIBLE);
                likeIcon.setVisibility(View.GONE);
                heartIcon.setVisibility(View.GONE);
                sadIcon.setVisibility(View.GONE);
                adapter.fFullUsersList6.clear();
                adapter.fFullUsersList6.addAll(adapter.fFullUsersList3);
                adapter.userListAdapter.notifyDataSetChanged();
                adapter.filterrecmtr = "smile";
                break;

            case 3:
                wowIcon.setVisibility(View.GONE);
                angryIcon.setVisibility(View.VISIBLE);
                smileIcon.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
                heartIcon.setVisibility(View.GONE);
                sadIcon.setVisibility(View.GONE);
                adapter.fFullUsersList6.clear();
                adapter.fFullUsersList6.addAll(adapter.fFullUsersList5);
                adapter.userListAdapter.notifyDataSetChanged();
                adapter.filterrecmtr = "angry";
                break;

            // Indexes other than 0 to 3, such as 4 or -1, all show the sad filter.
            default:
                wowIcon.setVisibility(View.GONE);
                angryIcon.setVisibility(View.GONE);
                smileIcon.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
                heartIcon.setVisibility(View.GONE);
                sadIcon.setVisibility(View.VISIBLE);
                adapter.fFullUsersList6.clear();
                adapter.fFullUsersList6.addAll(adapter.fFullUsersList4);
                adapter.userListAdapter.notifyDataSetChanged();
                adapter.filterrecmtr = "sad";
                break;
        }
    }
}
