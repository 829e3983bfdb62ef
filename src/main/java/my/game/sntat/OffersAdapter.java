/*
 * Shows a list of StringTriple offers in a RecyclerView, with two row layouts that alternate by
 * position. Even rows use offre_left with ItemViewHolder, and odd rows use offre_right with
 * PriceViewHolder. Both kinds of row show the triple's first value as the price and its third as
 * the views text, and attach an AddMessageClickListener to the pay area. addPublication sends a
 * post to the server and passes the reply, with this adapter and a view, to ApiResponseCallback.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import my.game.sntat.Model.FileUploadServiceSntat;

import retrofit2.Call;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class OffersAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list given to the constructor, not a copy, so later changes to that list need a
     * notify call before the RecyclerView shows them.
     */
    public final List items;
    public AlertDialog dialog;
    public final Context context;

    // Constructor for OffersAdapter
    public OffersAdapter(Context context, ArrayList list) {
        this.items = list;
        this.context = context;
    }

    /**
     * Parity decides the type: position 3 gives 3 % 2 = 1, the right-hand layout, and position 4
     * gives 0, the left one.
     */
    @Override
    public int getItemViewType(int position) {
        // Return 0 for even positions and 1 for odd positions
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the left layout into an ItemViewHolder; any other type inflates the
        // right layout into a PriceViewHolder.
        if (viewType == 0) {
            View view = DialogViewHelpers.inflateItem(parent, R.layout.offre_left, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = DialogViewHelpers.inflateItem(parent, R.layout.offre_right, parent, false);
            return new PriceViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is read instead of recomputing it from the position, so the casts
        // below match the class made in onCreateViewHolder.
        int itemType = holder.getItemViewType();
        // Every item must be a StringTriple; any other object fails this cast.
        StringTriple stringTriple = (StringTriple) items.get(position);

        if (itemType == 0) {
            // Bind as ItemViewHolder for type 0 (left layout)
            ItemViewHolder leftHolder = (ItemViewHolder) holder;
            String views = stringTriple.third.toString();
            leftHolder.views.setText(views);
            String price = stringTriple.first.toString();
            leftHolder.price.setText(price);

            // The last argument tells AddMessageClickListener which row kind was tapped: 0 for
            // left rows, 1 for right rows below.
            leftHolder.payLayout.setOnClickListener(new AddMessageClickListener(this, stringTriple, 0));
        } else {
            // Bind as PriceViewHolder for type 1 (right layout)
            PriceViewHolder rightHolder = (PriceViewHolder) holder;
            String views = stringTriple.third.toString();
            rightHolder.viewsText.setText(views);
            String price = stringTriple.first.toString();
            rightHolder.priceText.setText(price);

            rightHolder.payLayout.setOnClickListener(new AddMessageClickListener(this, stringTriple, 1));

        }
    }

    public void addPublication(String text, String type, View view) {
        // A new service is built on each call. The request carries the text, the current user's
        // getUserDateLogin value, the type and the user's code.
        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        String myCodeParrainage = Utils.getCurrentUser().getUserCodeParrainage();
        Call<ResponseApiRetrofit> call = fileUploadService.AddPub(
                text,
                Utils.getCurrentUser().getUserDateLogin(),
                type,
                myCodeParrainage
        );

        // enqueue sends the request off the main thread. ApiResponseCallback receives code 1, this
        // adapter and the view, and acts on the reply.
        call.enqueue(new ApiResponseCallback(1, this, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
