/*
 * On a long press, opens a reply panel for the comment. It goes through the adapter's
 * pubAccAdapter when that is set, and otherwise through the host activity, chosen by its simple
 * class name. It returns true so the long press is consumed.
 */
package my.game.sntat;

import android.view.View;

public final class PublicationLongClickListener implements View.OnLongClickListener {
    public final PubAccAdapter host;
    public final PublicationViewHolder item;
    public final CommentItem comment;
    public PublicationLongClickListener(PubAccAdapter host, PublicationViewHolder item, CommentItem comment) {
        this.host = host;
        this.item = item;
        this.comment = comment;
    }
    @Override
    public boolean onLongClick(View v) {
        PubAccAdapter host = this.host;
        PublicationViewHolder item = this.item;
        CommentItem comment = this.comment;
        if (host.pubAccAdapter != null) {
            host.pubAccAdapter.showReply(item,comment);
        }
        else {
            // Any activity not named AllCommentActivity is cast to
            // DtailsPublicationFromNotifActivity, so the host has to be one of these two.
            if(host.activity.getClass().getSimpleName().equals("AllCommentActivity"))
                ((AllCommentActivity) host.activity).showReply(item, comment);
            else ((DtailsPublicationFromNotifActivity) host.activity).showReplyPanel(item, comment);
        }
        return true;
    }
}
