/*
 * Binds a room's member list for admin management. Each row shows a name, badge, avatar and
 * optional frame, and hides the remove, block and set-admin icons. It shows either the grant or
 * the revoke super-admin icon, depending on the member's isAdmin flag. Icon clicks go to
 * RoomMemberClickListener with codes 0 to 2 and a reference back to this adapter. deleteMember
 * enqueues the service's deleteadmintoroom call for one user in roomId. All avatar and badge loads
 * share one ImageOptions set to resource disk caching.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imageload.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;

public final class RoomMemberAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public AdminRoomDao roomDao;
    /**
     * Must hold FriendInfo2 entries, because onBindViewHolder casts each one; any other type
     * throws ClassCastException.
     */
    public final List items;
    public final List friends;
    public final Activity activity;
    public final String roomId;
    public final String roomCode;
    public final ImageOptions imageOptions;

    public RoomMemberAdapter2(Context context, String roomId, Activity activity, ArrayList items, ArrayList friends, String roomCode) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.roomId = roomId;
        this.roomCode = roomCode;
        this.imageOptions = new ImageOptions();
        // RESOURCE keeps the decoded and transformed result on disk, so a row shown again can
        // reload its 43-pixel crop without decoding the source a second time.
        this.imageOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.friends = friends;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.room_member_adapter, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder vh = (MemberViewHolder) holder;
        FriendInfo2 item = (FriendInfo2) items.get(position);
        // Set name
        vh.nameText.setText(item.name);
        String badgeUrl = item.badgeUrl;
        if (badgeUrl != null) {
            // The image is centre-cropped to a 43-by-43 pixel square before it is shown.
            RequestBuilder request = Glide.with(context).load(badgeUrl).centerCrop().override(43, 43);

            request.apply(imageOptions).into(vh.badgeIcon);
        }

        // Set action icons
        boolean isRoomAdmin = item.isAdmin.equals("true");
        if (isRoomAdmin) {
            vh.setSuperAdminIcon.setVisibility(View.GONE);
            vh.removeSuperAdminIcon.setVisibility(View.VISIBLE);
        } else {
            vh.setSuperAdminIcon.setVisibility(View.VISIBLE);
            vh.removeSuperAdminIcon.setVisibility(View.GONE);
        }
        // Load user avatar
        String avatarUrl = item.imageUrl;
        RequestBuilder request = Glide.with(context).load(avatarUrl).centerCrop().override(43, 43);
        request.apply(imageOptions).into(vh.avatar);

        // Hide extra action buttons
        vh.removeMemberIcon.setVisibility(View.GONE);
        vh.blockIcon.setVisibility(View.GONE);
        vh.setAdminIcon.setVisibility(View.GONE);

        vh.cancelSetAdminIcon.setVisibility(View.VISIBLE);
        // Fetched again on every bind and stored in the shared field, replacing the previous
        // value.
        roomDao = AppDatabase.getInstance(context).adminRoomDao();

        // Set click listeners for admin actions
        vh.cancelSetAdminIcon.setOnClickListener(new RoomMemberClickListener(this, item, vh, 0));
        vh.setSuperAdminIcon.setOnClickListener(new RoomMemberClickListener(this, item, vh, 1));
        vh.removeSuperAdminIcon.setOnClickListener(new RoomMemberClickListener(this, item, vh, 2));

        // Display user frame/cadre image if available
        String frameUrl = item.frameUrl;
        // The literal "false" means the member has no frame. frameUrl must be non-null, since
        // equals is called on it.
        if (!frameUrl.equals("false")) {
            vh.frameIcon.setVisibility(View.VISIBLE);
            // This load uses neither imageOptions nor the 43-pixel override, and it takes the
            // row's own context.
            Glide.with(vh.itemView.getContext()).load(frameUrl).into(vh.frameIcon);
        } else {
            vh.frameIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new service for each call and sends the current user's getUserCodeParrainage
     * value, the target userId and roomId. The result arrives later through DeleteMemberCallback
     * in mode 1, which also receives the image view and userId.
     */
    public final void deleteMember(ImageView adminControlsImg, String userId) {
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context);
        service.deleteadmintoroom(
                Utils.getCurrentUser().getUserCodeParrainage(),
                userId,
                roomId
        ).enqueue(new DeleteMemberCallback(this, adminControlsImg, userId, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** Stops the image loads still running for this list (the screen is closing). */
    public final void cancelAllDownloads() {
        // Glide pauses, rather than clears, the requests of the manager for this context. They
        // stay paused until that manager resumes them.
        Glide.with(context).pauseAllRequests();
    }

    /** Empties the image loader's memory cache. */
    public final void clearMemoryCache() {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /** Empties the image loader's disk cache. */
    public final void clearDiskCache() {
        // Glide requires this call on a background thread and rejects a call made on the main
        // thread.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so it names a slot rather than a member and changes when items
        // shift.
        return (long) position;
    }
}
