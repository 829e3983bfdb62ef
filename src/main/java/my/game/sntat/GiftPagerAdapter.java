/*
 * RecyclerView adapter that splits the gift list into pages of eight, one GiftViewHolder3 per
 * page. Each holder is built with a reference to this adapter. onBindViewHolder writes the page's
 * first item index into the shared selectedPage field just before calling the holder's bind().
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import imageload.RequestOptions;

public final class GiftPagerAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this list with the caller's list by plain assignment, so later
     * changes to that list are seen by getItemCount.
     */
    public ArrayList items = new ArrayList<>();
    public final Context context;
    public final TextView label;
    public final long roomId;
    public final EditText messageInput;
    public final TextView statusView;
    public final String roomName;
    public final RoomChattingActivity activity;
    /**
     * It holds an item index, not a page number: binding position 2 sets it to 16. It is
     * overwritten on every bind.
     */
    public int selectedPage;
    public final RequestOptions sharedState;

    public GiftPagerAdapter(Context context, ArrayList items, TextView label, long roomId, EditText messageInput, TextView statusView, String roomName, RoomChattingActivity activity) {
        this.context = context;
        this.items = items;
        this.label = label;
        this.roomId = roomId;
        this.messageInput = messageInput;
        this.statusView = statusView;
        this.roomName = roomName;
        this.activity = activity;
        this.selectedPage = 0;
        this.sharedState = new RequestOptions();
    }

    /**
     * Static accessor that returns the adapter's context to code holding only the adapter.
     */
    public static Context contextOf(GiftPagerAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_gift_adapter, parent, false);
        return new GiftViewHolder3(this, view);
    }

    @Override
    public int getItemCount() {
        // Number of pages of 8 items, rounded up
        int pageCount;
        // Example: 17 items give 17 / 8 = 2 with remainder 1, so 3 pages. 16 items give 2 pages,
        // and an empty list gives 0.
        if (items.size() % 8 == 0) {
            pageCount = items.size() / 8;
        } else {
            pageCount = items.size() / 8 + 1;
        }
        return pageCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder3 pageHolder = (GiftViewHolder3) holder;
        // bind() starts at selectedPage, so it is set to the page's first gift on every bind.
        selectedPage = position * 8;
        pageHolder.bind();
    }
}
