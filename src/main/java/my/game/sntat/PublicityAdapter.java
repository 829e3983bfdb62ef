package my.game.sntat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Shows each SearchItem's first value on one line. The list is held by reference, so whoever
 * changes it must notify the adapter.
 */
public final class PublicityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SearchItem> messages;

    public PublicityAdapter(ArrayList<SearchItem> messages) {
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder2 viewHolder = (MessageViewHolder2)holder;
        List<SearchItem> messages = this.messages;
        SearchItem message = messages.get(position);

        // The last two entries are shown without the trailing icon
        if (position == messages.size() - 1 || position == messages.size() - 2) {
            // Both \n and \r\n become spaces, so a multi-line message shows as a single line.
            String messageText = message.firstValue.replaceAll("\\r?\\n", " ");
            // Explicit zeros clear the end drawable, because a recycled row may still carry the
            // icon from an earlier position.
            viewHolder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.messageText.setText(messageText);
        } else {
            String messageText = message.firstValue.replaceAll("\\r?\\n", " ");
            viewHolder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231650, 0);
            viewHolder.messageText.setText(messageText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.message_pub, parent, false);
        return new MessageViewHolder2(view);
    }
}
