/*
 * Acts on one entry of a user popup in the top-ten list. Action 0 sends a friend invitation from
 * the current user to item.userCode, action 1 opens a private chat with that user, and any other
 * action reports the user to the server. Each path closes the popup, and the server calls report
 * back to ApiCallback2 with the adapter.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import retrofit2.Call;

public final   class PopupActionListener implements View.OnClickListener {

    public final int action;

    public final PopupWindow popupWindow;
    public final TopTenAdapter adapter;
    public final FriendInfo2 item;

    public PopupActionListener(TopTenAdapter adapter, PopupWindow popupWindow, FriendInfo2 item,int action) {
        this.action=action;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.item = item;
    }

    /**
     * This constructor always selects action 0, the invitation.
     */
    public PopupActionListener(TopTenAdapter adapter,  FriendInfo2 item,PopupWindow w) {
        this.action=0;
        this.adapter = adapter;
        this.popupWindow=w;
        this.item = item;
    }


    @Override
    public void onClick(View v) {

        switch (action){
            case 0:


                String friendCode = item.userCode;

                FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(adapter.context);
                Call<ResponseApiRetrofit> call = service.sendInvitation(Utils.getCurrentUserNotif(adapter.context,"adapter").getUserId(), friendCode);

                // The call runs asynchronously, so the popup closes and the toast appears right
                // away, whatever the server later answers.
                call.enqueue(new ApiCallback2(adapter, 1));

                // Dismiss popup window
                popupWindow.dismiss();

                String text = "تم إرسال طلب الصداقة";
                Toast.makeText(adapter.context, text, Toast.LENGTH_LONG).show();
                break;

            case 1:
        popupWindow.dismiss();
        Intent chatIntent = new Intent(v.getContext().getApplicationContext(), ChattingPrivateActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the chat screen becomes its root
        // and Back does not return to this list.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        chatIntent.putExtra("visited_user_id", item.userCode);
        chatIntent.putExtra("thisDateGmt", adapter.categoryType);
        // The String cast picks the putExtra(String, String) overload; a bare null would be
        // ambiguous.
        chatIntent.putExtra("roomName",(String) null);
        chatIntent.putExtra("roomNameName", adapter.periodType);
        chatIntent.putExtra("roomUserId",adapter.countryCode);
        chatIntent.putExtra("roomImage",adapter.sortOrder);

        // Start the new activity
        SharedHelpers.putExtraAndStart(chatIntent, "roomBackground", adapter.regionCode, v, chatIntent);
        break;

            default:
        // adapter.loadingDialog must be non-null here, as it is dismissed before the report is
        // sent.
        adapter.loadingDialog.dismiss();
        this.popupWindow.dismiss();

        String friendCodeSignale = item.userCode;
        FileUploadServiceSntat serviceSignaler = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
        Call<ResponseApiRetrofit> call2 = serviceSignaler.signaleruser(adapter.selectedFilter, friendCodeSignale);

        call2.enqueue(new ApiCallback2(adapter, 0));
        break;
        }

    }
}
