/*
 * Handles taps on a room member's admin icons. Action 0 asks the server to make item's user a room
 * admin; any other action removes that admin. Removal goes directly through holder.removeAdmin or,
 * when the checks here do not settle the tapper's rights, hands the room's stored admin list once
 * to CollectionChangeObserver. A member whose code is in Utils.getPrincipalCode is never changed.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import retrofit2.Call;

public final   class RoomActionListener implements View.OnClickListener {
    public final int action;
    public final FriendInfo2 item;
    public final UserViewHolder7 viewRefs;
    public final RoomMemberAdapter holder;


    public RoomActionListener(int action, FriendInfo2 item, UserViewHolder7 a,  RoomMemberAdapter holder) {
        this.action=action;
        this.holder=holder;
        this.item=item;
        this.viewRefs=a;
    }

    @Override
    public void onClick(View v) {

        switch (action){
            case 0:

                // Tapping on a principal member does nothing at all, not even a message.
                if (Utils.getPrincipalCode(holder.context).contains(item.userCode)) {
                    return;
                }

                // A "second" admin role is refused outright. Otherwise the call is sent only if
                // the current user's code equals holder.currentUserCode or appears in the
                // principal codes; in any other case the tap is ignored silently.
                if (Utils.getRoleAdmin().equals("second") ) {

                    Toast.makeText(holder.context, "إجراء غير متاح", Toast.LENGTH_LONG).show();
                } else if (Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage().equals(holder.currentUserCode) || Utils.getPrincipalCode(holder.context).contains(Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage())) {

                    String userCode = item.userCode;

                    ImageView typeRoleView1 = viewRefs.setAdminIcon;
                    ImageView typeRoleView2 = viewRefs.cancelSetAdminIcon;
                    FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(holder.context);
                    Call<ResponseApiRetrofit> call = service.addadmintoroom(userCode, holder.roomId, Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage());

                    // Both icons go to AdminRoomCallback2, which handles the server's reply for
                    // this user.
                    call.enqueue(new AdminRoomCallback2(holder, typeRoleView1, typeRoleView2, userCode, 0));
                }
                break;
            default:
                if (Utils.getPrincipalCode(holder.context).contains(item.userCode)) {
                    return;
                }

                // Removing the member whose code equals holder.currentUserCode is allowed only to
                // principal users; everyone else gets the refusal toast.
                if ((holder.currentUserCode).equals(item.userCode)) {

                    if (Utils.getPrincipalCode(holder.context).contains(Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage())) {
                        holder.removeAdmin(item.userCode, viewRefs.setAdminIcon, viewRefs.cancelSetAdminIcon);


                    } else {

                        Toast.makeText(holder.context, "إجراء غير متاح", Toast.LENGTH_LONG).show();

                    }


                } else if (holder.currentUserCode.equals(Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage()) || Utils.getPrincipalCode(holder.context).contains(Utils.getCurrentUserNotif(holder.context,"adapter").getUserCodeParrainage())) {
                    holder.removeAdmin(item.userCode, viewRefs.setAdminIcon, viewRefs.cancelSetAdminIcon);
                } else {

                    // The observer is tied to the activity's lifecycle and is removed after it
                    // has handled the first value of this room's admin list.
                    observeOnce(holder.adminRoomDao.loadAdminByIdRoom(holder.roomId), (LifecycleOwner) holder.activity, new CollectionChangeObserver(holder, item, viewRefs, 1));
                }
                break;
        }
    }

    /**
     * The wrapper removes itself before calling target, so a value emitted while target runs is
     * not delivered again and target sees at most one value. Because the observer is bound to
     * owner, LiveData drops it without calling target if owner is destroyed first. At the call
     * site, holder.activity must be a LifecycleOwner for the cast to succeed.
     */
    static <T> void observeOnce(final LiveData<T> data, LifecycleOwner owner, final Observer<? super T> target) {
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                data.removeObserver(this);
                target.onChanged(value);
            }
        });
    }


}
