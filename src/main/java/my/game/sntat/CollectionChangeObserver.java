/*
 * Handles each new list emitted by a LiveData by checking whether a given member appears in it,
 * then updates a room member list or the chat screen. kind decides how target, entry and data are
 * cast: 0 uses RoomMemberAdapter2 with a FriendInfo2 and a MemberViewHolder, 1 uses
 * RoomMemberAdapter with a UserViewHolder7, and any other value uses RoomChattingActivity with a
 * one-slot boolean array and a code string. Each branch runs anyMatch with a KeyMatchPredicate or
 * an IdMatchPredicate over the emitted list. Any UI work it starts is posted through
 * runOnUiThread.
 */
package my.game.sntat;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CollectionChangeObserver implements Observer {
    public final Object target;
    public final Object entry;
    /**
     * Selects the branch; every value other than 0 and 1 takes the chat screen path.
     */
    public final int kind;
    public final Object data;

    public CollectionChangeObserver(Object target, Object entry,Object data,int kind) {
        this.target = target;
        this.entry = entry;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onChanged(Object o) {
        final Object target = this.target;
        final Object entry = this.entry;
        final int target2 = this.kind;
        final Object data = this.data;
        switch (target2){

            case 0:
                RoomMemberAdapter2 roomMemberAdapter2 = (RoomMemberAdapter2) target;
                FriendInfo2 item4 = (FriendInfo2) entry;
                MemberViewHolder holder4 = (MemberViewHolder) data;
                List liveUsers2 = (List) o;
                roomMemberAdapter2.getClass();
                // anyMatch stops at the first element that KeyMatchPredicate mode 4 accepts. An
                // empty list gives false, so an empty emission takes the removal branch.
                boolean isUserLost = liveUsers2.stream().anyMatch(new KeyMatchPredicate(item4,4));

                if (isUserLost) {
                    try {
                        // Any Throwable from posting the task is swallowed, so a failure here
                        // leaves the list as it was and reports nothing.
                        roomMemberAdapter2.activity.runOnUiThread(new UiTaskRunnable(roomMemberAdapter2, 3));
                    } catch (Throwable e) {

                    }

                } else {
                    String code = item4.code;

                    // The member is deleted first, then entries matching item4 are removed from
                    // both items and friends. notifyDataSetChanged comes last so the redraw sees
                    // both removals.
                    roomMemberAdapter2.deleteMember(holder4.cancelSetAdminIcon, code);

                    KeyMatchPredicate filterItems = new KeyMatchPredicate(item4,5);
                    roomMemberAdapter2.items.removeIf(filterItems);

                    KeyMatchPredicate filterContacts = new KeyMatchPredicate(item4,6);
                    roomMemberAdapter2.friends.removeIf(filterContacts);

                    roomMemberAdapter2.notifyDataSetChanged();

                }
                break;

            case 1:
                RoomMemberAdapter roomMemberAdapter = (RoomMemberAdapter) target;
                FriendInfo2 item3 = (FriendInfo2) entry;
                UserViewHolder7 holder3 = (UserViewHolder7) data;
                List liveUsers = (List) o;
                roomMemberAdapter.getClass();
                // Uses KeyMatchPredicate mode 8. An empty list gives false, which leads to
                // removeAdmin.
                boolean missingUser = liveUsers.stream().anyMatch(new KeyMatchPredicate(item3,8));

                if (missingUser) {
                    try {
                        roomMemberAdapter.activity.runOnUiThread(new ToastRunnable(roomMemberAdapter, 0));
                    } catch (Throwable e) {

                    }
                } else {
                    String itemCode = item3.code;
                    // removeAdmin gets both the set and cancel icons from the holder, so it can
                    // switch which one the row shows.
                    roomMemberAdapter.removeAdmin(itemCode, holder3.setAdminIcon, holder3.cancelSetAdminIcon);
                }
                break;

            default:
                RoomChattingActivity activity = (RoomChattingActivity) target;
                boolean[] setAdminDone = (boolean[]) entry;
                String code = (String) data;
                List liveUsers3 = (List) o;
                activity.getClass();

                // The shared flag is set before the check, so only the first emission reaches
                // runOnUiThread. Later emissions of the same LiveData do nothing while the array
                // stays true.
                if (!setAdminDone[0]) {
                    setAdminDone[0] = true;
                    // A match posts UiTaskRunnable mode 4. No match posts RoomChatRunnable mode 6
                    // with the code.
                    boolean missing = liveUsers3.stream().anyMatch(new IdMatchPredicate(code,6));
                    try {
                        if (missing) {
                            activity.runOnUiThread(new UiTaskRunnable(activity, 4));
                        } else {
                            activity.runOnUiThread(new com.journeyapps.barcodescanner.camera.RoomChatRunnable(6, activity, code));
                        }
                    } catch (Throwable e) { }
                }
                break;

        }

    }

}
