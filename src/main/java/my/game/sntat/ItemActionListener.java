/*
 * Handles one of three row clicks, picked by mode, with data cast to a type that depends on that
 * mode. Mode 0 removes a product from the cart on the server and locally, then updates the cart
 * activity's lists and total. Mode 1 opens another user's story screen at this row and finishes
 * the current activity. Any other mode hides a post's swipe hint and scrolls the video list to the
 * next item.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.game.sntat.Model.FileUploadServiceMarkt;

import retrofit2.Call;

public final class ItemActionListener implements View.OnClickListener {

    public final int mode, position;
    public final Object data;
    public final RecyclerView.Adapter adapter;

    public ItemActionListener(int position, int mode, RecyclerView.Adapter adapter, Object data) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch(mode){
            case 0:
                ProductCartAdapter adapter5 = (ProductCartAdapter) adapter;
                CartItem pub16 = (CartItem) data;
                // The server delete is queued first, with ApiCallback in mode 20. The local
                // removal below runs at once, without waiting for the reply.
                Call<ResponseApiRetrofit> response12 = ((FileUploadServiceMarkt) ServiceFactory.createMarketService(adapter5.context)).deleteProductFromCart(pub16.productId, Utils.getCurrentUserNotif(adapter5.context, "adapter").getUserId());
                response12.enqueue(new ApiCallback(adapter5, 20));
                List<CartItem> list = adapter5.products;
                list.remove(position);
                // A priceType of "point" removes the entry at the same position from otherItems.
                // Any other value removes it from diamondItems.
                if (pub16.priceType.equals("point")) {
                    ((ShowCartActivity) adapter5.activity).otherItems.remove(position);
                } else {
                    ((ShowCartActivity) adapter5.activity).diamondItems.remove(position);
                }
                adapter5.notifyItemRemoved(position);
                adapter5.notifyItemRangeChanged(position, list.size());
                ((ShowCartActivity) adapter5.activity).updateTotalPrice();
                break;

            case 1:
                OtherUserStoryAdapter adapter6 = (OtherUserStoryAdapter) adapter;
                UserImageViewHolder viewHolder = (UserImageViewHolder) data;
                Intent intent = new Intent(viewHolder.itemView.getContext(), OtherUserStoryActivity.class);
                // The extra position is shifted by one when Utils.myStory is not empty. For
                // example, tapping row 0 sends 1 in that case and 0 when myStory is empty.
                if (Utils.myStory.isEmpty()) {
                    intent.putExtra("position", position);
                } else {
                    intent.putExtra("position", position + 1);
                }
                intent.putExtra("fromStory", "otherStory");
                viewHolder.itemView.getContext().startActivity(intent);
                adapter6.activity.finish();
                break;
            default:
                PostViewHolder2 holder6 = (PostViewHolder2) data;
                holder6.swipeIcon.setVisibility(View.GONE);
                VideoAdapter adapter9 = (VideoAdapter) adapter;
                // The list scrolls to the row after the tapped one: a tap on row 3 moves to row 4.
                adapter9.activity.recyclerView.scrollToPosition(position + 1);
                break;

        }
    }
}
