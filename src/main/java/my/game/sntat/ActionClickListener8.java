/*
 * Dispatches a tap to one of thirteen numbered cases or a default, reading its three untyped
 * payload objects by casting them to the types that case expects. Several branches dismiss a
 * popup, open ProfilActualityActivity with one user's profile fields and then finish the current
 * screen. Others remove a friend through the user-management service, move the selection in an
 * adapter, or request history or comments. Each branch relies on the caller having passed the
 * matching object types. A mismatch fails with ClassCastException when the tap happens, not at
 * construction.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONArray;
import org.json.JSONException;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class ActionClickListener8 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 12 have their own case, and any other value falls
     * to the default profile-opening branch.
     */
    public final int type;
    /**
     * Their meaning depends on type. First is an adapter or another listener that owns the row.
     * Second is usually the PopupWindow to dismiss, but it holds data in cases 0 and 12, and case
     * 4 never reads it. Third is the row data, a view holder or a TextView.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Type comes last; the three objects are stored in argument order, so first is obj, second
     * obj2 and third obj3.
     */
    public ActionClickListener8(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Case 0 expects the history adapter, the tapped item's NamedItems and its view
                // holder.
                HistoriqueAdapter scheduleAdapter = (HistoriqueAdapter) this.first;
                NamedItems namedIdResponse = (NamedItems) this.second;
                CategoryViewHolder scheduleViewHolder = (CategoryViewHolder) this.third;
                // Both arrays are replaced, not appended to, so after a tap they hold only this
                // item's entries. With three items each array ends with three entries; with none,
                // both are empty.
                scheduleAdapter.data = new JSONArray();
                ListHistoriqueActivity historiqueActivity = scheduleAdapter.activity;
                historiqueActivity.ids = new JSONArray();
                // erererer is set true on every category tap; nothing in this listener clears it.
                historiqueActivity.erererer = true;
                for (int i = 0; i < namedIdResponse.items.size(); i++) {
                    scheduleAdapter.data.put(namedIdResponse.items.get(i));
                    historiqueActivity.ids.put(namedIdResponse.items.get(i));
                }
                // Records the tapped row's current adapter position as the selection.
                // notifyDataSetChanged then redraws every row, so both the old and the new
                // highlight update.
                if (scheduleAdapter.selectedPosition != scheduleViewHolder.getAdapterPosition()) {
                    scheduleAdapter.selectedPosition = scheduleViewHolder.getAdapterPosition();
                }
                scheduleAdapter.notifyDataSetChanged();
                FileUploadServiceActuality createDurationService = (FileUploadServiceActuality) ServiceFactory.createActualityService(historiqueActivity.getApplicationContext());
                String userId = Utils.getCurrentUser().getUserId();
                // Rebuilds the ids as plain strings for the request. An entry that getString
                // cannot read is skipped, so the list can be shorter than ids.
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < historiqueActivity.ids.length(); i2++) {
                    try {
                        arrayList.add(historiqueActivity.ids.getString(i2));
                    } catch (JSONException unused) {
                    }
                }
                // The history for the chosen ids is fetched asynchronously and handled by
                // HistoryResponseCallback in its mode 1; onClick returns before the reply arrives.
                createDurationService.getListHistoriqueCategorie(new PublicityRequest(userId, arrayList)).enqueue(new HistoryResponseCallback(historiqueActivity, 1));
                return;
            case 1:
                ((PopupWindow) this.second).dismiss();
                // Case 1 dismisses the popup first, then closes the details view before building
                // the profile intent from the same activity's userInfo.
                ActivityClickListener commentHolder = (ActivityClickListener) this.first;
                ((DetailsCommentActivity) commentHolder.target).closeDetails();
                // The intent is built from the application context. Extras follow the shared
                // profile layout: codeParrinage; codeParrinageSpecial, copied from the TextView in
                // third by UiHelper.putTextExtra; nameUser; badge; userImage; and a last cadre
                // value handed with the view to SharedHelpers.putExtraAndStart.
                Intent intent = new Intent(view.getContext().getApplicationContext(), ProfilActualityActivity.class);
                DetailsCommentActivity detailsCommentActivity = (DetailsCommentActivity) commentHolder.target;
                intent.putExtra("codeParrinage", detailsCommentActivity.userInfo.parrainageCode);
                UiHelper.putTextExtra((TextView) this.third, intent, "codeParrinageSpecial");
                intent.putExtra("nameUser", detailsCommentActivity.userInfo.userName);
                intent.putExtra("badge", detailsCommentActivity.userInfo.badge);
                intent.putExtra("userImage", detailsCommentActivity.userInfo.userImage);
                SharedHelpers.putExtraAndStart(intent, "cadre", detailsCommentActivity.userInfo.frame, view, intent);
                // The details screen is finished after the hand-off, so it does not stay open
                // behind the profile.
                detailsCommentActivity.finish();
                return;
            case 2:
                ((PopupWindow) this.second).dismiss();
                // Case 2 unregisters the activity's current-user receiver before leaving and reads
                // the profile fields from its mediaLoader; cadre takes authorCode.
                NotifPublicationClickListener notifHolder = (NotifPublicationClickListener) this.first;
                notifHolder.activity.unregisterCurrentUserReceiver();
                Intent intent2 = new Intent(view.getContext().getApplicationContext(), ProfilActualityActivity.class);
                DtailsPublicationFromNotifActivity notifActivity = notifHolder.activity;
                intent2.putExtra("codeParrinage", notifActivity.mediaLoader.codeParrinage);
                UiHelper.putTextExtra((TextView) this.third, intent2, "codeParrinageSpecial");
                intent2.putExtra("nameUser", notifActivity.mediaLoader.userName);
                intent2.putExtra("badge", notifActivity.mediaLoader.badge);
                intent2.putExtra("userImage", notifActivity.mediaLoader.userImage);
                SharedHelpers.putExtraAndStart(intent2, "cadre", notifActivity.mediaLoader.authorCode, view, intent2);
                notifActivity.finish();
                return;
            case 3:
                ((PopupWindow) this.second).dismiss();
                // Case 3 unregisters the user receiver, and nameUser comes from the nameUser
                // view's text. Badge and userImage are read from Utils.getPubAccDataToDetails,
                // which is called once for each. This branch sends userImage as the last extra and
                // adds no cadre.
                ActivityClickListener publicationHolder = (ActivityClickListener) this.first;
                ((PublicationDetailsActivity) publicationHolder.target).unregisterUserReceiver();
                Intent intent3 = new Intent(view.getContext().getApplicationContext(), ProfilActualityActivity.class);
                PublicationDetailsActivity publicationDetailsActivity = (PublicationDetailsActivity) publicationHolder.target;
                intent3.putExtra("codeParrinage", publicationDetailsActivity.userCode);
                UiHelper.putTextExtra((TextView) this.third, intent3, "codeParrinageSpecial");
                UiHelper.putTextExtra(publicationDetailsActivity.nameUser, intent3, "nameUser");
                intent3.putExtra("badge", Utils.getPubAccDataToDetails(publicationDetailsActivity.getApplicationContext()).badge);
                SharedHelpers.putExtraAndStart(intent3, "userImage", Utils.getPubAccDataToDetails(publicationDetailsActivity.getApplicationContext()).userImage, view, intent3);
                publicationDetailsActivity.finish();
                return;
            case 4:
                // Case 4 flags that a choice exists, stores the tapped position and redraws the
                // list.
                ColorProductAdapter colorProductAdapter = (ColorProductAdapter) this.first;
                colorProductAdapter.hasSelection = true;
                // Color and size choices are handled alike here; only the title is read.
                colorProductAdapter.title.equals("color");
                if (colorProductAdapter.selectedPosition != ((ColorViewHolder) this.third).getAdapterPosition()) {
                    colorProductAdapter.selectedPosition = ((ColorViewHolder) this.third).getAdapterPosition();
                }
                colorProductAdapter.notifyDataSetChanged();
                return;
            // Case 5 dismisses the popup, then passes the publication's codeParrinage to the
            // adapter's deleteFriend.
            case 5:
                ((PopupWindow) this.second).dismiss();
                ((RecyclePubAccAdapter) this.first).deleteFriend(((Publication) this.third).codeParrinage);
                return;
            case 6:
                ((PopupWindow) this.second).dismiss();
                Intent intent4 = new Intent(view.getContext().getApplicationContext(), ProfilActualityActivity.class);
                // Case 6 reads profile fields from the binder's source Publication and the name
                // from its label view. It then finishes the activity that owns the
                // RecyclePubAccAdapter.
                ActionClickListener7 itemBinder = (ActionClickListener7) this.first;
                intent4.putExtra("codeParrinage", ((Publication) itemBinder.source).codeParrinage);
                UiHelper.putTextExtra((TextView) this.third, intent4, "codeParrinageSpecial");
                UiHelper.putTextExtra(itemBinder.label, intent4, "nameUser");
                intent4.putExtra("badge", ((Publication) itemBinder.source).badge);
                intent4.putExtra("userImage", ((Publication) itemBinder.source).userImage);
                SharedHelpers.putExtraAndStart(intent4, "cadre", ((Publication) itemBinder.source).authorCode, view, intent4);
                ((RecyclePubAccAdapter) itemBinder.adapter).activity.finish();
                return;
            case 7:
                ((PopupWindow) this.second).dismiss();
                // Cases 7 to 11 share one shape: dismiss the popup, then ask the user-management
                // service to remove friendCode from the current user's list. Only the callback and
                // its mode differ with the adapter.
                PubAccAdapter pubAccAdapter = (PubAccAdapter) this.first;
                String str = ((CommentItem) this.third).friendCode;
                // The current user id is looked up from the adapter's context with the tag
                // adapter; ResponseCallback4 in mode 4 handles the reply.
                Context applicationContext = pubAccAdapter.context;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(pubAccAdapter.context)).DeleteFriendFromList(str, Utils.getCurrentUserNotif(applicationContext, "adapter").getUserId()).enqueue(new ResponseCallback4(pubAccAdapter, 4));
                return;
            case 8:
                ((PopupWindow) this.second).dismiss();
                // Same removal as case 7 for the commenter list; the reply goes to
                // CommentActionCallback in mode 2.
                CommenterAdapter commenterAdapter = (CommenterAdapter) this.first;
                String str2 = ((CommentItem) this.third).friendCode;
                Context applicationContext2 = commenterAdapter.context;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(commenterAdapter.context)).DeleteFriendFromList(str2, Utils.getCurrentUserNotif(applicationContext2, "adapter").getUserId()).enqueue(new CommentActionCallback(commenterAdapter, 2));
                return;
            case 9:
                ((PopupWindow) this.second).dismiss();
                // Reply rows carry CommentData rather than CommentItem; GiftReplyCallback in mode
                // 2 receives the result.
                ReplyAdapter replyAdapter = (ReplyAdapter) this.first;
                String str3 = ((CommentData) this.third).friendCode;
                Context applicationContext3 = replyAdapter.context;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(replyAdapter.context)).DeleteFriendFromList(str3, Utils.getCurrentUserNotif(applicationContext3, "adapter").getUserId()).enqueue(new GiftReplyCallback(replyAdapter, 2));
                return;
            case 10:
                ((PopupWindow) this.second).dismiss();
                // Mirrors case 9 for ReplyAdapter2, answered by CommentActionCallback2 in mode 3.
                ReplyAdapter2 replyAdapter2 = (ReplyAdapter2) this.first;
                String str4 = ((CommentData) this.third).friendCode;
                Context applicationContext4 = replyAdapter2.context;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(replyAdapter2.context)).DeleteFriendFromList(str4, Utils.getCurrentUserNotif(applicationContext4, "adapter").getUserId()).enqueue(new CommentActionCallback2(replyAdapter2, 3));
                return;
            case 11:
                ((PopupWindow) this.second).dismiss();
                // Friend-list rows use FriendInfo; ReactionFeedbackCallback in mode 1 handles the
                // reply.
                UserListAdapter userListAdapter = (UserListAdapter) this.first;
                String str5 = ((FriendInfo) this.third).friendCode;
                Context applicationContext5 = userListAdapter.context;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(userListAdapter.context)).DeleteFriendFromList(str5, Utils.getCurrentUserNotif(applicationContext5, "adapter").getUserId()).enqueue(new ReactionFeedbackCallback(userListAdapter, 1));
                return;
            case 12:
                // Case 12 loads the publication's comments into the LinearLayout in third unless
                // commentType is exactly the string false. Any other text loads them, and a null
                // commentType throws NullPointerException.
                VideoAdapter videoAdapter = (VideoAdapter) this.first;
                if (!videoAdapter.commentType.equals("false")) {
                    videoAdapter.loadComments(((VideoItem) this.second).publicationId, (LinearLayout) this.third);
                    return;
                }
                return;
            // Reached by every type outside 0 to 12, so first must be a VideoItemClickListener and third
            // a TextView.
            default:
                ((PopupWindow) this.second).dismiss();
                Intent intent5 = new Intent(view.getContext().getApplicationContext(), ProfilActualityActivity.class);
                // The default branch takes the profile fields from the binder's VideoItem, with
                // cadre set from frame. It then finishes the activity behind the binder's adapter.
                VideoItemClickListener videoItemBinder = (VideoItemClickListener) this.first;
                intent5.putExtra("codeParrinage", videoItemBinder.item.userCode);
                UiHelper.putTextExtra((TextView) this.third, intent5, "codeParrinageSpecial");
                VideoItem videoItem = videoItemBinder.item;
                intent5.putExtra("nameUser", videoItem.nameUser);
                intent5.putExtra("badge", videoItem.badge);
                intent5.putExtra("userImage", videoItem.userImage);
                SharedHelpers.putExtraAndStart(intent5, "cadre", videoItem.frame, view, intent5);
                videoItemBinder.adapter.activity.finish();
                return;
        }
    }
}
