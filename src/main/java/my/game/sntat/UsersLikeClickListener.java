/*
 * Filters the user list in UsersLikeActivity by reaction tab. Type 0 goes back. Types 1 to 4 and
 * any other type each show exactly one indicator line and hide lineAll and the rest. Each of them
 * refills items from one per-reaction list, refreshes the adapter and records the tab in lastId.
 */
package my.game.sntat;

import android.view.View;

public final class UsersLikeClickListener implements View.OnClickListener {

    public final int type;
    public final UsersLikeActivity activity;

    public UsersLikeClickListener(UsersLikeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            case 0: { activity.onBackPressed(); return; }
            // items is cleared and refilled in place, then notifyDataSetChanged tells the adapter
            // to redraw. Without that call the screen would keep showing the old rows. Type 1
            // copies heartUsers and sets lastId to "heart".
            case 1: { UsersLikeActivity aULA = activity; aULA.lineAll.setVisibility(View.GONE); aULA.andryLine.setVisibility(View.GONE); aULA.eyesLine.setVisibility(View.GONE); aULA.likeLine.setVisibility(View.GONE); aULA.heartLine.setVisibility(View.VISIBLE); aULA.cryLine.setVisibility(View.GONE); aULA.items.clear(); aULA.items.addAll(aULA.heartUsers); aULA.adapter.notifyDataSetChanged(); aULA.lastId = "heart"; return; }
            case 2: { UsersLikeActivity aULA = activity; aULA.lineAll.setVisibility(View.GONE); aULA.andryLine.setVisibility(View.GONE); aULA.eyesLine.setVisibility(View.GONE); aULA.likeLine.setVisibility(View.VISIBLE); aULA.heartLine.setVisibility(View.GONE); aULA.cryLine.setVisibility(View.GONE); aULA.items.clear(); aULA.items.addAll(aULA.likeUsers); aULA.adapter.notifyDataSetChanged(); aULA.lastId = "like"; return; }
            // Type 3 pairs eyesLine with eyesUsers and sets lastId to "smile".
            case 3: { UsersLikeActivity aULA = activity; aULA.lineAll.setVisibility(View.GONE); aULA.andryLine.setVisibility(View.GONE); aULA.eyesLine.setVisibility(View.VISIBLE); aULA.likeLine.setVisibility(View.GONE); aULA.heartLine.setVisibility(View.GONE); aULA.cryLine.setVisibility(View.GONE); aULA.items.clear(); aULA.items.addAll(aULA.eyesUsers); aULA.adapter.notifyDataSetChanged(); aULA.lastId = "smile"; return; }
            // Type 4 shows andryLine, copies cryUsers and sets lastId to "angry".
            case 4: { UsersLikeActivity aULA = activity; aULA.lineAll.setVisibility(View.GONE); aULA.andryLine.setVisibility(View.VISIBLE); aULA.eyesLine.setVisibility(View.GONE); aULA.likeLine.setVisibility(View.GONE); aULA.heartLine.setVisibility(View.GONE); aULA.cryLine.setVisibility(View.GONE); aULA.items.clear(); aULA.items.addAll(aULA.cryUsers); aULA.adapter.notifyDataSetChanged(); aULA.lastId = "angry"; return; }
            // Every type not matched above, including negative values, lands here: cryLine shows,
            // andryUsers is copied and lastId becomes "sad".
            default: { UsersLikeActivity aULA = activity; aULA.lineAll.setVisibility(View.GONE); aULA.andryLine.setVisibility(View.GONE); aULA.eyesLine.setVisibility(View.GONE); aULA.likeLine.setVisibility(View.GONE); aULA.heartLine.setVisibility(View.GONE); aULA.cryLine.setVisibility(View.VISIBLE); aULA.items.clear(); aULA.items.addAll(aULA.andryUsers); aULA.adapter.notifyDataSetChanged(); aULA.lastId = "sad"; return; }
        }
    }
}
