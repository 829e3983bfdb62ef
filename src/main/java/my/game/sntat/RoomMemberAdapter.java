/*
 * Shows a room's members as rows with a name, a picture, an optional badge and an optional frame,
 * and picks for each row which moderation icons appear. Rows for the current user or a principal
 * code get no icons. Rows for a viewer with moderator rights get block, remove and one admin
 * toggle. Other rows leave the icons to an observer on the room's admin LiveData. Observers are
 * tracked per holder in two maps so that a rebind detaches the old one. Click listeners call back
 * into removeAdmin, removeMember and blockMember, which send chat-room requests whose replies go
 * to callback objects that hold this adapter.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import retrofit2.Call;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RoomMemberAdapter extends RecyclerView.Adapter {

    /**
     * currentUserCode is compared with each member's code and with the fetched user's referral
     * code to choose row controls; roomId scopes the admin lookup and every request.
     */
    public final String currentUserCode, roomId;

    /**
     * Cast to LifecycleOwner when admin LiveData is observed, so it must be a lifecycle-aware
     * activity.
     */
    public final Activity activity ;

    public final Context context;

    /**
     * Untyped list; onBindViewHolder casts each element to FriendInfo2, so every item must be one.
     */
    public final List items ;

    /**
     * Replaced on every bind with the dao from AppDatabase's instance.
     */
    public AdminRoomDao adminRoomDao ;

    public final com.bumptech.glide.request.RequestOptions requestOptions;

    public AlertDialog promoteConfirmDialog ,blockConfirmDialog,removeConfirmDialog ;

    /**
     * Paired with boundObservers: for each holder they record the LiveData and observer currently
     * attached, so a recycled holder can detach the old observer before it is rebound. Both maps
     * are filled and emptied together.
     */
    private final Map<RecyclerView.ViewHolder, LiveData> boundLiveData = new HashMap<>();

    private final Map<RecyclerView.ViewHolder, Observer> boundObservers = new HashMap<>();


    public RoomMemberAdapter(Activity activity,Context context, String roomId, String currentUserCode, ArrayList items) {
        this.context = context;
        this.items = items;
        this.activity = activity ;
        this.roomId = roomId;
        this.currentUserCode = currentUserCode;

        // Resource disk caching shared by the avatar and badge loads in onBindViewHolder.
        requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.room_member_adapter, parent, false);
        return new UserViewHolder7(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        UserViewHolder7 holder = (UserViewHolder7) viewHolder;

        // Must run before any new observer is attached: a recycled holder may still carry the
        // observer of its previous member, which would keep changing icons on a row that now shows
        // someone else.
        clearMemberObserver(holder);

        FriendInfo2 user = (FriendInfo2) items.get(position);

        holder.name.setText(user.name);

        // Avatar and badge are both center-cropped and sized 43 by 43.
        com.bumptech.glide.Glide.with(context).load(user.imageUrl).centerCrop()
                .override(43, 43).apply(requestOptions)
                .into(holder.userImage);

        if (user.badgeUrl !=null){
                com.bumptech.glide.Glide.getRetriever(context).get(context)
                    .load(user.badgeUrl).centerCrop()
                    .override(43,43).apply(requestOptions)
                    .into(holder.badgeView);
        } else {
            // Clearing matters on recycled rows, or a member without a badge would keep the badge
            // of the member shown before.
            com.bumptech.glide.Glide.with(context).clear(holder.badgeView);
        }

        adminRoomDao = AppDatabase.getInstance(context).adminRoomDao();

        // First case: the member is the current user or holds a principal code, so all four action
        // icons are hidden.
        if ( user.userCode.equals(currentUserCode)  || (Utils.getPrincipalCode(context)
                .contains(user.userCode) )){

            holder.setAdminIcon.setVisibility(View.GONE);
             holder.cancelSetAdminIcon.setVisibility(View.GONE);
            holder.blockIcon.setVisibility(View.GONE);
            holder.removeMemberIcon.setVisibility(View.GONE);

        }else if ((currentUserCode.equals(Utils.getCurrentUserNotif(context,
                "adapter").getUserCodeParrainage() ) || Utils.getPrincipalCode(context).contains(
                Utils.getCurrentUserNotif(context,"adapter").getUserCodeParrainage()
        ))){

            // Second case: currentUserCode equals the referral code of the user from
            // Utils.getCurrentUserNotif, or that code is a principal code. Block and remove are
            // shown, plus exactly one of promote and demote.
            holder.removeMemberIcon.setVisibility(View.VISIBLE);
            holder.blockIcon.setVisibility(View.VISIBLE);

            // admin is compared with the string "true"; any other value, such as "false", shows
            // the promote icon instead.
            if (user.admin.equals("true")){
                holder.cancelSetAdminIcon.setVisibility(View.VISIBLE);
                holder.setAdminIcon.setVisibility(View.GONE);
            }else {
                holder.cancelSetAdminIcon.setVisibility(View.GONE);
                holder.setAdminIcon.setVisibility(View.VISIBLE);
            }

        }else {

            // Third case: visibility depends on the room's admin records. The
            // NotifVisibilityObserver is bound to the activity's lifecycle and stored so that
            // clearMemberObserver can detach it on the next bind.
            LiveData adminLiveData = adminRoomDao.loadAdminByIdRoom(roomId);
            Observer adminObserver = new NotifVisibilityObserver(user,holder);
            adminLiveData.observe((LifecycleOwner) activity, adminObserver);
            boundLiveData.put(holder, adminLiveData);
            boundObservers.put(holder, adminObserver);

        }

        // The string "false" marks a member without a frame; any other value is loaded as the
        // frame image.
        if (!user.frameUrl.equals("false")) {

            holder.frameImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(user.frameUrl).into(holder.frameImage);

        }else {
            holder.frameImage.setVisibility(View.GONE);
        }

        // MemberActionListener kind 0 is the block icon and kind 1 is remove; RoomActionListener
        // kind 0 is set-admin and kind 1 is cancel. The position is the one captured at this bind.
        holder.blockIcon.setOnClickListener( new MemberActionListener(position,0,user,holder,this));

        holder.setAdminIcon.setOnClickListener(new RoomActionListener(0, user, holder, this));

        holder.cancelSetAdminIcon.setOnClickListener(new RoomActionListener(1, user, holder, this));

        holder.removeMemberIcon.setOnClickListener(new MemberActionListener(position,1,user,holder,this));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it shift.
        return position;
    }

    /**
     * Takes the holder out of both maps even if only one has an entry, and removes the observer
     * only when both exist.
     */
    private void clearMemberObserver(RecyclerView.ViewHolder holder) {
        LiveData liveData = boundLiveData.remove(holder);
        Observer observer = boundObservers.remove(holder);
        if (liveData != null && observer != null) {
            liveData.removeObserver(observer);
        }
    }


    public void removeAdmin(String code, ImageView cancelSetAdminIcon ,
                                ImageView setAdminIcon ){

        // A new chat-room service is created for each request.
        FileUploadServiceChatRoom uploadService =
                (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context);
        Call<ResponseApiRetrofit> resultCallback =
                null;

        // The request carries the fetched user's referral code, the member code and roomId.
        resultCallback = uploadService.deleteadmintoroom(Utils.getCurrentUserNotif(context,
                "adapter").getUserCodeParrainage(),code,roomId);

        // Both icons, the member code and kind 1 go to AdminRoomCallback2, which receives the
        // response.
        AdminRoomCallback2 adminCallback =
                new AdminRoomCallback2(this,cancelSetAdminIcon ,
                        setAdminIcon,code,1);
        resultCallback.enqueue(adminCallback);

    }

    public void removeMember(int position, String code ){

        FileUploadServiceChatRoom uploadService =
                (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context);

        Call<ResponseApiRetrofit> deleteCall = uploadService.deleteMemberByAdmin(roomId,code,
                Utils.getCurrentUserNotif(context,"adapter" ).getUserCodeParrainage());

        // The position captured at bind time goes to ApiResponseCallback4 with kind 1 and this
        // adapter.
        ApiResponseCallback4 memberCallback =
                new ApiResponseCallback4(position,1,this);
        deleteCall.enqueue(memberCallback);
    }

    public void blockMember(String  code , String action,AlertDialog blockDialog ,int position ){

        FileUploadServiceChatRoom uploadService =
                (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context);

                 // action is passed unchanged to blockUser and to DeleteRoomCallback, together
                 // with the dialog and position.
                 Call<ResponseApiRetrofit> resultCallback =
                uploadService.blockUser(Utils.getCurrentUserNotif(context,
                        "adapter").getUserCodeParrainage(),code,action);

        DeleteRoomCallback deleteRoomCallback =
                new DeleteRoomCallback(this ,position ,blockDialog ,
                        action,code);
        resultCallback.enqueue(deleteRoomCallback);

    }

}
