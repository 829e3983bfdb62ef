/*
 * Handles a tap on a music list entry by sending one request through the music service, keyed by
 * the current user's referral code and the adapter's room name. Kind 0 asks the server to play the
 * item's URL. Any other kind deletes the item and sends its numeric id as a decimal string. Both
 * responses go to DialogDismissCallback, with 0 or 1 so the callback can tell them apart.
 */
package my.game.sntat;

import android.view.View;

import my.game.sntat.Model.FileUploadServiceMusic;

public final class MusicActionClickListener implements View.OnClickListener {
    public final MusicListAdapter holder;
    public final MusicItem item;
    public final int kind;
    public MusicActionClickListener(MusicListAdapter holder, MusicItem item, int kind){
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                FileUploadServiceMusic r0 = (FileUploadServiceMusic) ServiceFactory.createMusicService((holder.context));
                String s0 = Utils.getCurrentUserNotif(holder.context, "adapter").getUserCodeParrainage();
                String w0 = item.musicUrl;
                r0.playCurrentMusic(s0, holder.roomName, w0).enqueue(new DialogDismissCallback(holder, 0));
                break;
            }
            default: {
                FileUploadServiceMusic r2 = (FileUploadServiceMusic) ServiceFactory.createMusicService((holder.context));
                int k2 = item.musicId;
                r2.deleteMusicFromList(Utils.getCurrentUserNotif(holder.context, "adapter").getUserCodeParrainage(), holder.roomName, String.valueOf(k2)).enqueue(new DialogDismissCallback(holder, 1));
            }
        }
    }
}
