/*
 * Binds the people who viewed a story to rows. Each row shows a round avatar, an optional round
 * badge, an optional frame, the person's name and up to five reaction icons. All images load
 * through Glide, and every reaction slot is cleared first so a recycled row shows only the current
 * viewer's reactions.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class StoryViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<ViewerItem> items;

    public StoryViewsAdapter(Context context, ArrayList<ViewerItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it moves with the item's place in the list.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        ViewerItem view = items.get(position);

        // The avatar loads every time, with no check for a missing URL.
        Glide.with(context).load(view.imageUrl).circleCrop().into(viewHolder.imageUser);

        // With no badge, the pending load is cancelled and the drawable is cleared so a recycled
        // row does not keep another viewer's badge. Glide.getRetriever(context).get(context)
        // returns the same kind of request manager as Glide.with(context).
        if(view.badgeUrl != null){
            Glide.getRetriever(context).get(context)
                    .load(view.badgeUrl)
                            .circleCrop().into(viewHolder.badgeUser);
        }else{
            Glide.with(context).clear(viewHolder.badgeUser);
            viewHolder.badgeUser.setImageDrawable(null);
        }

        // The string "false" means the viewer has no frame, and then the frame view is hidden.
        // cadreUrl must not be null, because equals is called on it.
        if(!view.cadreUrl.equals("false")){
            viewHolder.cadreUser.setVisibility(View.VISIBLE);
            // This load uses the row view's context, not the adapter's context.
            Glide.with(viewHolder.itemView.getContext())
                    .load(view.cadreUrl)
                            .into(viewHolder.cadreUser);
        }else{
            viewHolder.cadreUser.setVisibility(View.GONE);
        }
        viewHolder.nameUser.setText(view.name);

        // All five slots are emptied before the reactions are read. A slot with no matching
        // reaction therefore stays blank rather than showing an earlier row's icon.
        viewHolder.imageReact1.setImageDrawable(null);
        viewHolder.imageReact2.setImageDrawable(null);
        viewHolder.imageReact3.setImageDrawable(null);
        viewHolder.imageReact4.setImageDrawable(null);
        viewHolder.imageReact5.setImageDrawable(null);

        // Each of the first five reactions fills its own slot: "like", "heart", "smile", "angry"
        // or "sad" picks a drawable, and any other string leaves the slot empty. A shorter list
        // makes get throw, and the catch ends filling there. For example, ["heart","sad"] fills
        // slots 1 and 2 and leaves slots 3 to 5 empty. A null entry or a null list stops filling
        // the same way, and entries after the fifth are never read.
        try{
            switch (view.reactions.get(0)){
                case "like" :
                    Glide.getRetriever(context).get(context).load(R.drawable.resize_icons8_pouce_vers_le_haut_fixed).circleCrop().into(viewHolder.imageReact1);
                    break;
                case "heart" :
                    Glide.getRetriever(context).get(context).load(R.drawable.reslt_icons8_heart_fixed).circleCrop().into(viewHolder.imageReact1);
                    break;
                case "smile" :
                    Glide.getRetriever(context).get(context).load(R.drawable.result_smile_fixed).circleCrop().into(viewHolder.imageReact1);
                    break;
                case "angry":
                    Glide.getRetriever(context).get(context).load(R.drawable.icons8_angry_64).circleCrop().into(viewHolder.imageReact1);
                    break;
                case "sad":
                    Glide.getRetriever(context).get(context).load(R.drawable.result_sad).circleCrop().into(viewHolder.imageReact1);
                    break;
            }
            // The second reaction goes to slot 2. This step runs only if the first lookup did not
            // throw.
            switch (view.reactions.get(1)){
                case "like" :
                    Glide.getRetriever(context).get(context).load(R.drawable.resize_icons8_pouce_vers_le_haut_fixed).circleCrop().into(viewHolder.imageReact2);
                    break;
                case "heart" :
                    Glide.getRetriever(context).get(context).load(R.drawable.reslt_icons8_heart_fixed).circleCrop().into(viewHolder.imageReact2);
                    break;
                case "smile" :
                    Glide.getRetriever(context).get(context).load(R.drawable.result_smile_fixed).circleCrop().into(viewHolder.imageReact2);
                    break;
                case "angry":
                    Glide.getRetriever(context).get(context).load(R.drawable.icons8_angry_64).circleCrop().into(viewHolder.imageReact2);
                    break;
                case "sad":
                    Glide.getRetriever(context).get(context).load(R.drawable.result_sad).circleCrop().into(viewHolder.imageReact2);
                    break;
            }
            // The third reaction goes to slot 3, using the same mapping.
            switch (view.reactions.get(2)){
                case "like" :
                    Glide.getRetriever(context).get(context).load(R.drawable.resize_icons8_pouce_vers_le_haut_fixed).circleCrop().into(viewHolder.imageReact3);
                    break;
                case "heart" :
                    Glide.getRetriever(context).get(context).load(R.drawable.reslt_icons8_heart_fixed).circleCrop().into(viewHolder.imageReact3);
                    break;
                case "smile" :
                    Glide.getRetriever(context).get(context).load(R.drawable.result_smile_fixed).circleCrop().into(viewHolder.imageReact3);
                    break;
                case "angry":
                    Glide.getRetriever(context).get(context).load(R.drawable.icons8_angry_64).circleCrop().into(viewHolder.imageReact3);
                    break;
                case "sad":
                    Glide.getRetriever(context).get(context).load(R.drawable.result_sad).circleCrop().into(viewHolder.imageReact3);
                    break;
            }
            // The fourth reaction goes to slot 4, using the same mapping.
            switch (view.reactions.get(3)){
                case "like" :
                    Glide.getRetriever(context).get(context).load(R.drawable.resize_icons8_pouce_vers_le_haut_fixed).circleCrop().into(viewHolder.imageReact4);
                    break;
                case "heart" :
                    Glide.getRetriever(context).get(context).load(R.drawable.reslt_icons8_heart_fixed).circleCrop().into(viewHolder.imageReact4);
                    break;
                case "smile" :
                    Glide.getRetriever(context).get(context).load(R.drawable.result_smile_fixed).circleCrop().into(viewHolder.imageReact4);
                    break;
                case "angry":
                    Glide.getRetriever(context).get(context).load(R.drawable.icons8_angry_64).circleCrop().into(viewHolder.imageReact4);
                    break;
                case "sad":
                    Glide.getRetriever(context).get(context).load(R.drawable.result_sad).circleCrop().into(viewHolder.imageReact4);
                    break;
            }
            // The fifth and last reaction shown goes to slot 5.
            switch (view.reactions.get(4)){
                case "like" :
                    Glide.getRetriever(context).get(context).load(R.drawable.resize_icons8_pouce_vers_le_haut_fixed).circleCrop().into(viewHolder.imageReact5);
                    break;
                case "heart" :
                    Glide.getRetriever(context).get(context).load(R.drawable.reslt_icons8_heart_fixed).circleCrop().into(viewHolder.imageReact5);
                    break;
                case "smile" :
                    Glide.getRetriever(context).get(context).load(R.drawable.result_smile_fixed).circleCrop().into(viewHolder.imageReact5);
                    break;
                case "angry":
                    Glide.getRetriever(context).get(context).load(R.drawable.icons8_angry_64).circleCrop().into(viewHolder.imageReact5);
                    break;
                case "sad":
                    Glide.getRetriever(context).get(context).load(R.drawable.result_sad).circleCrop().into(viewHolder.imageReact5);
                    break;
            }
        }catch (Exception e){
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Rows are inflated from user_story_views_item, and onBindViewHolder casts each holder to
        // UserViewHolder.
        View v = DialogViewHelpers.inflateItem(viewGroup, R.layout.user_story_views_item, viewGroup, false);
        return new UserViewHolder(v);
    }
}
