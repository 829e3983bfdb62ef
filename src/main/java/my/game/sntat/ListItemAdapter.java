/*
 * Shows one of two kinds of list row, chosen once by the viewType given at construction. A
 * viewType of 0 renders invitation rows, and any other value renders badge rows with an icon and a
 * price. The constructor stores the list, layout and contexts, and builds one Glide RequestOptions
 * that every image load in getView reuses. getCount, getItem, getItemId and getView all read the
 * same items list, so its elements must all be of the kind the chosen viewType expects.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public final class ListItemAdapter extends ArrayAdapter {
    public static final int VIEW_TYPE_INVITE = 0;
    public final Activity activity;
    public final Context context;
    /**
     * Built once in the constructor with resource-level disk caching and applied to each row's
     * Glide loads, so all rows share one cache policy.
     */
    public final com.bumptech.glide.request.RequestOptions requestOptions;
    public final List items;
    public final int viewType;
    public final int layoutResId;

    public ListItemAdapter(Context context, Activity activity, int layoutResId, ArrayList items, int viewType) {
        super(context, layoutResId, items);
        this.viewType = viewType;
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.activity = activity;
        // This assigns a static field in Utils, so the UserTel preferences handle is shared
        // process-wide and is reassigned each time an adapter is built.
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.requestOptions = options;
    }

    /**
     * Both branches return the list size, so an empty list gives zero rows.
     */
    @Override
    public final int getCount() {
        int type = this.viewType;
        List itemList = this.items;
        switch (type) {
            case 0:
                return itemList.size();
            default:
                return itemList.size();
        }
    }

    /**
     * Returns the element at position, cast to the kind that viewType selects; position must lie
     * within 0 to getCount() - 1.
     */
    @Override
    public final Object getItem(int position) {
        int type = this.viewType;
        List itemList = this.items;
        switch (type) {
            case 0:
                return (InvitationItem) itemList.get(position);
            default:
                return (BadgeItem) itemList.get(position);
        }
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 0:
                return (long) position;
            default:
                return (long) position;
        }
    }

    /**
     * Ignores convertView and inflates a new row on every call, then binds that row from
     * items.get(position) according to viewType.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int varViewType = this.viewType;
        com.bumptech.glide.request.RequestOptions options = this.requestOptions;
        List itemList = this.items;
        int layout = this.layoutResId;
        Context ctx = this.context;
        switch (varViewType) {
            case 0: {
                View itemView = LayoutInflater.from(ctx).inflate(layout, parent, false);
                InvitationItem invitation = (InvitationItem) itemList.get(position);
                TextView inviteText = (TextView) itemView.findViewById(R.id.textInvit);
                ShapeableImageView img = (ShapeableImageView) itemView.findViewById(R.id.imageProfilIV);

                inviteText.setText((CharSequence) invitation.text);
                View refus = (View) ((TextView) itemView.findViewById(R.id.refusInvit));
                View accept = (View) ((TextView) itemView.findViewById(R.id.acceptInvit));
                ImageView iviewBage = (ImageView) itemView.findViewById(R.id.badgetView);
                ImageView cadreuserimage = (ImageView) itemView.findViewById(R.id.cadreuserimage);
                String ImgProfile = invitation.profileImageUrl;
                // profileImageUrl is dereferenced with equals, so it must be non-null; an empty
                // string loads the fixed resource instead of a URL.
                if (ImgProfile.equals("")) {
                    // fallback drawable when no profile image is set
                    UiHelper.buildIntegerRequest(2131231260,
                            com.bumptech.glide.Glide.with(ctx)).override(100, 100).apply(options).into(img);
                } else {
                    com.bumptech.glide.Glide.with(ctx).load(ImgProfile).centerCrop()
                            .override(100, 100).apply(options).into(img);
                }

                // A null badgeUrl leaves the badge view untouched, while any other value, empty
                // included, is passed to Glide; the ImgProfile local is reused to hold it.
                if ((ImgProfile = invitation.badgeUrl) != null) {
                    com.bumptech.glide.Glide.with(ctx).load(ImgProfile).centerCrop()
                            .override(100, 100).apply(options).into(iviewBage);
                }
                ImgProfile = invitation.frameUrl;
                // The literal string "false" hides the frame with GONE, so it takes no space; any
                // other value shows the frame and loads that string as its image source, so
                // frameUrl must be non-null.
                if (!ImgProfile.equals("false")) {
                    cadreuserimage.setVisibility(View.VISIBLE);

                    com.bumptech.glide.Glide.with(ctx).load(ImgProfile).into(cadreuserimage);
                } else cadreuserimage.setVisibility(View.GONE);
                // Each row gets new listeners that hold this adapter and that row's own
                // invitation, so a click acts on the item bound when the row was inflated.
                refus.setOnClickListener(new ButtonClickListener3(3, this, invitation));

                accept.setOnClickListener(new ClickAction(this, accept, invitation, 6));
                return itemView;
            }
            default: {
                View itemView = LayoutInflater.from(ctx).inflate(layout, parent, false);
                BadgeItem badge = (BadgeItem) itemList.get(position);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iconStoreIV);
                TextView price = (TextView) itemView.findViewById(R.id.iconStorePrice);
                RelativeLayout click = (RelativeLayout) itemView.findViewById(R.id.layoutClick);
                com.bumptech.glide.Glide.with(ctx).load(badge.iconUrl).apply(options).into(imageView);
                price.setText((CharSequence) badge.price);
                click.setOnClickListener(new ActionClickListener3(0, this, badge));

                return itemView;
            }
        }
    }
}
