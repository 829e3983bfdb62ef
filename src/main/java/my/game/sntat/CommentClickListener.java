/*
 * Routes clicks on the comment screen to one action on AllCommentActivity, chosen by the code
 * given at construction: sending a comment, closing either reply bar, loading more comments,
 * getting image permission before opening the picker, or clearing the attached image. It keeps no
 * state of its own and works on the activity's fields and views directly.
 */
package my.game.sntat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    public final AllCommentActivity activity;
    public final int action;

    public CommentClickListener(AllCommentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Sending needs all four checked values of Utils.getCurrentUser(); if any of them
                // is null, Utils.getCurrentUserNotif is called with the tag
                // addCommentClickListener and no comment is sent.
                if (Utils.getCurrentUser().getUserNom() == null ||
                       Utils.getCurrentUser().getUserCodeParrainage() == null ||
                       Utils.getCurrentUser().getUserImage() == null ||
                       Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(),"addCommentClickListener");
                } else {
                    activity.sendComment();
                }
                break;
            case 1:
                activity.replyText.setText("");
                activity.replyLayout.setVisibility(View.GONE);
                break;
            case 2:
                activity.replyToReplyText.setText("");
                activity.replyToReplyLayout.setVisibility(View.GONE);
                break;
            case 3:
                // INVISIBLE keeps the button's space in the layout; commenterFilter must be
                // non-null here, and the value false skips the load.
                activity.showMoreLayout.setVisibility(View.INVISIBLE);
                if(!activity.commenterFilter.equals("false")){
                    activity.loadComments();
                }
                break;
            case 4:
                // API 33 and up needs READ_MEDIA_IMAGES; older versions need write and then read
                // storage, asked one per click with request code 1, so the picker opens only on a
                // click where all of them are already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                    } else {
                        activity.openImagePicker();
                    }
                } else {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        activity.openImagePicker();
                    }
                }
                break;
            default:
                // The Glide reset drops the shown picture before the URI, its label and the
                // container are cleared.
                com.bumptech.glide.Glide.getRetriever(activity).get(activity).load("").into(activity.imagePreview);
                activity.imageUri = null;
                activity.imageUriText.setText("");
                activity.imageContainer.setVisibility(View.GONE);
                break;
        }
    }
}
