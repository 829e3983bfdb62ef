/*
 * Handles three actions from a user popup shown over ListTopUsersActivity, with the int from the
 * constructor choosing the action. Action 0 sends an invitation request and confirms with a toast,
 * and action 1 opens a private chat. Any other value sends a signaleruser request. Both requests
 * report back through TopUsersCallback with codes 1 and 2, and the user concerned is read from the
 * activity's thisDateGmt field.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

public final class TopUsersClickListener implements View.OnClickListener {
    public final int action;
    public final ListTopUsersActivity activity;
    public final PopupWindow popup;

    public TopUsersClickListener(ListTopUsersActivity listTopUsersActivity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = listTopUsersActivity;
        this.popup = popupWindow;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PopupWindow popupWindow = popup;
        ListTopUsersActivity listTopUsersActivity = activity;
        switch (action) {
            case 0:
                String str = listTopUsersActivity.thisDateGmt;
                FileUploadServiceUserManagment mService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(listTopUsersActivity.getApplicationContext());
                // The request is enqueued asynchronously. The popup closes and the toast appears
                // at once, before the server has replied.
                mService.sendInvitation(Utils.getCurrentUser().getUserId(), str).enqueue(new TopUsersCallback(listTopUsersActivity, 1));
                popupWindow.dismiss();
                Toast.makeText(listTopUsersActivity.getApplicationContext(), "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                break;
            case 1:
                int i2 = ListTopUsersActivity.defaultFlag;
                popupWindow.dismiss();
                Intent intent = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so the chat screen
                // starts as its new root and this list cannot be reached with back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("visited_user_id", listTopUsersActivity.thisDateGmt);
                // The room extras are copied from the intent that opened this activity. That
                // intent must carry extras, otherwise getExtras() returns null and this call
                // throws.
                intent.putExtra("thisDateGmt", listTopUsersActivity.getIntent().getExtras().getString("thisDateGmt"));
                intent.putExtra("isMuted", listTopUsersActivity.getIntent().getExtras().getString("isMuted"));
                intent.putExtra("isMeMuted", listTopUsersActivity.getIntent().getExtras().getString("isMeMuted"));
                intent.putExtra("roomName", listTopUsersActivity.getIntent().getExtras().getString("roomName"));
                intent.putExtra("roomNameName", listTopUsersActivity.getIntent().getExtras().getString("roomNameName"));
                intent.putExtra("roomUserId", listTopUsersActivity.getIntent().getExtras().getString("roomUserId"));
                intent.putExtra("roomImage", listTopUsersActivity.getIntent().getExtras().getString("roomImage"));
                intent.putExtra("roomBackground", listTopUsersActivity.getIntent().getExtras().getString("roomBackground"));
                listTopUsersActivity.startActivity(intent);
                break;
            default:
                // loadingDialog must already exist, because it is dismissed unconditionally before
                // the request is sent.
                listTopUsersActivity.loadingDialog.dismiss();
                popupWindow.dismiss();
                String str2 = listTopUsersActivity.thisDateGmt;
                FileUploadServiceSntat mService2 = (FileUploadServiceSntat) ServiceFactory.createSntatService(listTopUsersActivity.getApplicationContext());
                String str3 = listTopUsersActivity.isMuted;
                mService2.signaleruser(str3, str2).enqueue(new TopUsersCallback(listTopUsersActivity, 2));
                break;
        }
    }
}
