package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceSntat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

/**
 * Two entries of a user's popup, chosen by code.
 * Report (0, 1, 2, 4, 10; built from the listener that opened the popup, its report icon, the
 * user's name and the popup): the icon is disabled and popup_confirm_signal asks first; cancel
 * enables it again. The confirm of 4 goes to DialogClickListener 15 and that of 10 to
 * DialogClickListener3, which report the list publication's or the video's author; for 0, 2 (a
 * details screen's comment or publication author) and 1 (a notified publication's author) the
 * report is sent here.
 * Profile (3 PubAccAdapter, 6 CommenterAdapter, 7 ReplyAdapter, 8 ReplyAdapter2, 9
 * UserListAdapter; built from the adapter, the popup, the comment, reply or user and the view with
 * their special code): opens their profile screen, as the other "profile" entries do, and
 * finishes the current screen.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int code;

    public PopupClickListener(Object target, Object first, Object second, Object third, int code) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
                openProfile(v);
                return;
            default:
                askReport(v);
        }
    }

    private void askReport(View v) {
        ImageView flag = (ImageView) first;
        PopupWindow popup = (PopupWindow) third;
        flag.setEnabled(false);
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_confirm_signal, null);
        ((TextView) view.findViewById(R.id.nameOfUser)).setText(((TextView) second).getText().toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        DialogViewHelpers.setDialogView(builder, view, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        view.findViewById(R.id.cancelSendSignal).setOnClickListener(new DialogDismissClickListener(flag, dialog, 1));
        View confirm = view.findViewById(R.id.confirmSendSignal);
        if (code == 4) {
            confirm.setOnClickListener(new DialogClickListener(this, dialog, popup, ((ActionClickListener7) target).source, 15));
        } else if (code == 10) {
            confirm.setOnClickListener(new DialogClickListener3(this, dialog, popup, ((VideoItemClickListener) target).item));
        } else {
            confirm.setOnClickListener(button -> {
                dialog.dismiss();
                popup.dismiss();
                Context context = ActionClickListener3.context(target);
                ((FileUploadServiceSntat) ServiceFactory.createSntatService(context))
                        .signaleruser(Utils.getCurrentUserNotif(context, "adapter").getUserId(), ActionClickListener3.friendCode(target))
                        .enqueue(new ApiCallback(new ServerNoticeHandler(context), 21));
                Toast.makeText(context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
            });
        }
    }

    private void openProfile(View v) {
        ((PopupWindow) first).dismiss();
        String code;
        String name;
        String badge;
        String image;
        String frame;
        Activity activity;
        if (second instanceof CommentItem) {
            CommentItem comment = (CommentItem) second;
            code = comment.code;
            name = comment.name;
            badge = comment.badgeUrl;
            image = comment.userImage;
            frame = comment.frameUrl;
            activity = target instanceof PubAccAdapter ? ((PubAccAdapter) target).activity : ((CommenterAdapter) target).activity;
        } else if (second instanceof CommentData) {
            CommentData reply = (CommentData) second;
            code = reply.code;
            name = reply.name;
            badge = reply.badgeUrl;
            image = reply.userImage;
            frame = reply.frameUrl;
            activity = target instanceof ReplyAdapter ? ((ReplyAdapter) target).activity : ((ReplyAdapter2) target).activity;
        } else if (second instanceof Publication) {
            // 3 from a feed post's author popup (RecyclePubAccAdapter).
            Publication post = (Publication) second;
            code = post.codeParrinage;
            name = post.userName;
            badge = post.badge;
            image = post.userImage;
            frame = post.authorCode;
            activity = ((RecyclePubAccAdapter) target).activity;
        } else {
            FriendInfo friend = (FriendInfo) second;
            code = friend.code;
            name = friend.name;
            badge = friend.badgeUrl;
            image = friend.imageUrl;
            frame = friend.frameUrl;
            activity = ((UserListAdapter) target).activity;
        }
        Intent intent = new Intent(v.getContext().getApplicationContext(), ProfilActualityActivity.class);
        intent.putExtra("codeParrinage", code);
        UiHelper.putTextExtra((TextView) third, intent, "codeParrinageSpecial");
        intent.putExtra("nameUser", name);
        intent.putExtra("badge", badge);
        intent.putExtra("userImage", image);
        intent.putExtra("cadre", frame);
        v.getContext().startActivity(intent);
        activity.finish();
    }
}
