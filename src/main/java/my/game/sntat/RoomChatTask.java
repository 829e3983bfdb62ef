/*
 * Runs one of two kinds of UI work on a RoomChattingActivity, chosen by the step given at
 * construction. Step 5 takes the head of bannerQueue and of giftQueue and fills the banner and
 * gift views from them. For video gifts it also plays a cached file through a new MediaPlayer
 * shown on a TextureView, and then it posts itself back onto the activity's handler. Every other
 * step applies a fixed rotate/setAngle pair to stereoPoseMatrixProvider and dismisses stereoPopup.
 * All state it reads and changes belongs to the activity, and it touches views, so it has to run
 * on the UI thread.
 */
package my.game.sntat;

import android.view.ViewGroup;
import android.view.View;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

/**
 * The step-5 instance posts this same object to the handler again, so one task object keeps the
 * banner and gift cycle going.
 */
public final class RoomChatTask implements Runnable {
    /**
     * 5 selects the banner and gift cycle. Every other value, including negatives and values above
     * 7, ends in a rotate-and-dismiss branch.
     */
    public final int step;
    public final RoomChattingActivity activity;

    /**
     * The activity is held for the task's lifetime. While the step-5 task sits queued on the
     * handler, that reference stays alive too.
     */
    public RoomChatTask(RoomChattingActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.step;
        RoomChattingActivity activity = this.activity;
        switch (i) {
            case 0:
                // Step 0, and step 4 repeats it. In every rotate branch the second argument to
                // rotate is the angle then passed to setAngle; here rotate(315, 135) is followed
                // by setAngle(135).
                activity.stereoPoseMatrixProvider.rotate(315.0f, 135.0f);
                activity.stereoPoseMatrixProvider.setAngle(135.0f);
                // In each of these branches the popup is dismissed last, after both provider calls
                // have returned.
                activity.stereoPopup.dismiss();
                return;
            case 1:
                // Step 1, and step 6 uses the same pair (45, 135).
                activity.stereoPoseMatrixProvider.rotate(45.0f, 135.0f);
                activity.stereoPoseMatrixProvider.setAngle(135.0f);
                activity.stereoPopup.dismiss();
                return;
            case 2:
                // Step 2, and step 7 uses the same pair (225, 45).
                activity.stereoPoseMatrixProvider.rotate(225.0f, 45.0f);
                activity.stereoPoseMatrixProvider.setAngle(45.0f);
                activity.stereoPopup.dismiss();
                return;
            case 3:
                // Step 3, and the default branch uses the same pair (45, 315). Any step outside 0
                // to 7 therefore behaves like step 3.
                activity.stereoPoseMatrixProvider.rotate(45.0f, 315.0f);
                activity.stereoPoseMatrixProvider.setAngle(315.0f);
                activity.stereoPopup.dismiss();
                return;
            case 4:
                activity.stereoPoseMatrixProvider.rotate(315.0f, 135.0f);
                activity.stereoPoseMatrixProvider.setAngle(135.0f);
                activity.stereoPopup.dismiss();
                return;
            case 5:
                // Shows the next queued banner and gift, then reschedules itself every 20 seconds.
                RoomChattingActivity activity2 = this.activity;
                // Entries are read at index 0 and removed there after display. Banners therefore
                // appear in insertion order, one per run, and an empty queue hides the banner
                // instead.
                if (!activity2.bannerQueue.isEmpty()) {
                    // A topWeek entry uses a separate two-person layout: both names and both
                    // avatars, with the title taken from the activity rather than from the entry.
                    if (activity2.bannerQueue.get(0).getType().equals("topWeek")) {
                        // topWeekTitle is the same for every topWeek banner. Other banners
                        // overwrite bannerTitleText with the sender name, so this branch has to
                        // set the title again each time.
                        activity2.bannerTitleText.setText(activity2.topWeekTitle);
                        activity2.topWeekFirstName.setText(activity2.bannerQueue.get(0).getSenderName());
                        activity2.topWeekSecondName.setText(activity2.bannerQueue.get(0).getReceiverName());
                        // Both avatars are circle-cropped, requested at 100 by 100 pixels, and
                        // merged with the activity's shared placeholder options.
                        Glide.with(activity2.context).load(activity2.bannerQueue.get(0).getImage()).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.topWeekFirstImage);
                        Glide.with(activity2.context).load(activity2.bannerQueue.get(0).getSecondImage()).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.topWeekSecondImage);
                        // The regular content is hidden and the banner disabled. Every non-topWeek
                        // entry re-enables it, so the enabled state always follows the entry on
                        // screen.
                        activity2.bannerContentLayout.setVisibility(View.GONE);
                        activity2.topWeekLayout.setVisibility(View.VISIBLE);
                        activity2.bannerLayout.setEnabled(false);
                    } else {
                        // A "special" entry hides the count, the label and all three decorations
                        // and fills only message, sender and receiver. Other categories show all
                        // of them and also fill label and count.
                        if (activity2.bannerQueue.get(0).getCategory().equals("special")) {
                            activity2.bannerCountText.setVisibility(View.GONE);
                            activity2.bannerFirstDecoration.setVisibility(View.GONE);
                            activity2.bannerSecondDecoration.setVisibility(View.GONE);
                            activity2.bannerLabelText.setVisibility(View.GONE);
                            activity2.bannerThirdDecoration.setVisibility(View.GONE);
                            // These setters run on every display because the same views are
                            // reused. Skipping one would leave the previous entry's text visible.
                            activity2.bannerMessageText.setText(activity2.bannerQueue.get(0).getMessage());
                            activity2.bannerTitleText.setText(activity2.bannerQueue.get(0).getSenderName());
                            activity2.bannerReceiverText.setText(activity2.bannerQueue.get(0).getReceiverName());
                        } else {
                            activity2.bannerCountText.setVisibility(View.VISIBLE);
                            activity2.bannerFirstDecoration.setVisibility(View.VISIBLE);
                            activity2.bannerSecondDecoration.setVisibility(View.VISIBLE);
                            activity2.bannerLabelText.setVisibility(View.VISIBLE);
                            activity2.bannerThirdDecoration.setVisibility(View.VISIBLE);
                            activity2.bannerLabelText.setText(activity2.bannerQueue.get(0).getLabel());
                            activity2.bannerMessageText.setText(activity2.bannerQueue.get(0).getMessage());
                            activity2.bannerTitleText.setText(activity2.bannerQueue.get(0).getSenderName());
                            activity2.bannerReceiverText.setText(activity2.bannerQueue.get(0).getReceiverName());
                            // String.valueOf turns the count into text. An int passed straight to
                            // TextView.setText would be treated as a string resource id.
                            activity2.bannerCountText.setText(String.valueOf(activity2.bannerQueue.get(0).getCount()));
                        }
                        // Artwork is picked by exact image key, and at most one key can match.
                        // vid5a maps to gift_fixed_0, vid49 to gift_banner_vid49, and vid50 to
                        // vid56 map to gift_fixed_1 to gift_fixed_7 in order. A key outside this
                        // set leaves whatever an earlier banner loaded.
                        if (activity2.bannerQueue.get(0).getImage().equals("vid5a")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_0).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid49")) {
                            Glide.with(activity2.context).load(R.drawable.gift_banner_vid49).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid50")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_1).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid51")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_2).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid52")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_3).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid53")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_4).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid54")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_5).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid55")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_6).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        if (activity2.bannerQueue.get(0).getImage().equals("vid56")) {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_7).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.bannerGiftImage);
                        }
                        // For non-topWeek entries this is the reverse of the visibility swap in
                        // the topWeek branch.
                        activity2.bannerContentLayout.setVisibility(View.VISIBLE);
                        activity2.topWeekLayout.setVisibility(View.GONE);
                        activity2.bannerLayout.setEnabled(true);
                    }
                    // Shared ending for both banner kinds: show the banner, replay its layout
                    // animation, then drop the shown entry. The removal comes after every read of
                    // get(0), so the next run sees the following entry.
                    activity2.bannerLayout.setVisibility(View.VISIBLE);
                    // scheduleLayoutAnimation replays the banner's layout animation, if one is
                    // set, on its next layout pass. Each new entry animates in even though the
                    // view is reused.
                    activity2.bannerLayout.scheduleLayoutAnimation();
                    activity2.bannerQueue.remove(0);
                } else {
                    // With nothing queued the banner is hidden. It stays hidden until a later run
                    // finds an entry.
                    activity2.bannerLayout.setVisibility(View.GONE);
                }
                // The gift queue is handled independently of the banner queue in the same run. One
                // run can show a banner, a gift, both or neither.
                if (!activity2.giftQueue.isEmpty()) {
                    // Same special/regular split as the banner. The gift view has no receiver
                    // field, so only message and sender name are set.
                    if (activity2.giftQueue.get(0).getCategory().equals("special")) {
                        activity2.giftCountText.setVisibility(View.GONE);
                        activity2.giftFirstDecoration.setVisibility(View.GONE);
                        activity2.giftSecondDecoration.setVisibility(View.GONE);
                        activity2.giftLabelText.setVisibility(View.GONE);
                        activity2.giftThirdDecoration.setVisibility(View.GONE);
                        activity2.giftMessageText.setText(activity2.giftQueue.get(0).getMessage());
                        activity2.giftTitleText.setText(activity2.giftQueue.get(0).getSenderName());
                    } else {
                        activity2.giftCountText.setVisibility(View.VISIBLE);
                        activity2.giftFirstDecoration.setVisibility(View.VISIBLE);
                        activity2.giftSecondDecoration.setVisibility(View.VISIBLE);
                        activity2.giftLabelText.setVisibility(View.VISIBLE);
                        activity2.giftThirdDecoration.setVisibility(View.VISIBLE);
                        activity2.giftLabelText.setText(activity2.giftQueue.get(0).getLabel());
                        activity2.giftMessageText.setText(activity2.giftQueue.get(0).getMessage());
                        activity2.giftTitleText.setText(activity2.giftQueue.get(0).getSenderName());
                        activity2.giftCountText.setText(String.valueOf(activity2.giftQueue.get(0).getCount()));
                    }
                    // vid5a shows its artwork and adds a TextureView, but leaves the container
                    // GONE. No MediaPlayer is created or prepared in this branch.
                    if (activity2.giftQueue.get(0).getImage().equals("vid5a")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_0).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            // Clearing first drops the previous gift's TextureView, so after each
                            // gift branch the container holds at most one TextureView.
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.GONE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            // giftLayout is made visible before the animated child schedules its
                            // layout animation, so the animation runs on a shown layout.
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            // A fresh TextureView is built with the application context for each
                            // gift, since the container was just emptied.
                            TextureView textureView = new TextureView(activity2.getApplicationContext());
                            textureView.setAlpha(0.6f);
                            // The activity is the SurfaceTextureListener, so surface events for
                            // this view go to the activity and not to this task.
                            textureView.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView);
                        } catch (Exception unused) {
                        }
                    }
                    // Video gifts follow one pattern. They show the artwork, clear and show the
                    // container, store a new MediaPlayer on the activity, and add a translucent
                    // TextureView. They then point the player at the cached file named after the
                    // key, attach prepared and completion listeners, and prepare asynchronously.
                    // vid49 passes 0 and 3 to the listener constructors along with this task.
                    if (activity2.giftQueue.get(0).getImage().equals("vid49")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_banner_vid49).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            // Unlike vid5a, every video key makes the container VISIBLE.
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            // The new player is stored on the activity before any setup call, so
                            // the empty-queue branch of a later run can stop it.
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView2 = new TextureView(activity2.getApplicationContext());
                            textureView2.setAlpha(0.6f);
                            textureView2.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView2);
                            // The path is getCacheDir() + "/" + "vid49.mp4", a bare file path with
                            // no scheme, which MediaPlayer.setDataSource reads as a local file. If
                            // the file cannot be opened, the exception is caught below; the
                            // artwork and container stay shown with no playback.
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid49.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 0));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 3));
                            // prepareAsync returns at once, and the prepared state is reported
                            // later to the PlayerPreparedListener, so this run does not wait for
                            // decoding.
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused2) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid50")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_1).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView3 = new TextureView(activity2.getApplicationContext());
                            // Alpha is 0.7 here and for vid51, vid53 and vid55. vid5a, vid49,
                            // vid52, vid54 and vid56 use 0.6.
                            textureView3.setAlpha(0.7f);
                            textureView3.setSurfaceTextureListener(activity2);
                            // Only vid50 gives its TextureView explicit RelativeLayout params,
                            // full width and wrap-content height. The other keys take the
                            // container's defaults from addView.
                            textureView3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            activity2.giftVideoContainer.addView(textureView3);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid50.mp4"));
                            // The listener numbers differ per key. Prepared numbers are vid49 0,
                            // vid50 4, vid51 5, vid52 6, vid53 7, vid54 1, vid55 2, vid56 3.
                            // Completion numbers are vid49 3, vid50 4, vid51 5, vid52 6, vid53 7,
                            // vid54 0, vid55 1, vid56 2, so each number from 0 to 7 is used once
                            // per listener class.
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 4));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 4));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused3) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid51")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_2).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView4 = new TextureView(activity2.getApplicationContext());
                            textureView4.setAlpha(0.7f);
                            textureView4.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView4);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid51.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 5));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 5));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused4) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid52")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_3).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView5 = new TextureView(activity2.getApplicationContext());
                            textureView5.setAlpha(0.6f);
                            textureView5.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView5);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid52.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 6));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 6));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused5) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid53")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_4).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView6 = new TextureView(activity2.getApplicationContext());
                            textureView6.setAlpha(0.7f);
                            textureView6.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView6);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid53.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 7));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 7));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused6) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid54")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_5).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView7 = new TextureView(activity2.getApplicationContext());
                            textureView7.setAlpha(0.6f);
                            textureView7.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView7);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid54.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 1));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused7) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid55")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_6).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView8 = new TextureView(activity2.getApplicationContext());
                            textureView8.setAlpha(0.7f);
                            textureView8.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView8);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid55.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 2));
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                            activity2.giftPlayer.prepareAsync();
                        } catch (Exception unused8) {
                        }
                    }
                    if (activity2.giftQueue.get(0).getImage().equals("vid56")) {
                        try {
                            Glide.with(activity2.context).load(R.drawable.gift_fixed_7).circleCrop().override(100, 100).apply(activity2.placeholder).into(activity2.giftImage);
                            activity2.giftVideoContainer.removeAllViews();
                            activity2.giftVideoContainer.setVisibility(View.VISIBLE);
                            activity2.giftLayout.setVisibility(View.VISIBLE);
                            activity2.giftAnimatedLayout.scheduleLayoutAnimation();
                            activity2.giftPlayer = new MediaPlayer();
                            TextureView textureView9 = new TextureView(activity2.getApplicationContext());
                            textureView9.setAlpha(0.6f);
                            textureView9.setSurfaceTextureListener(activity2);
                            activity2.giftVideoContainer.addView(textureView9);
                            activity2.giftPlayer.setDataSource(activity2, Uri.parse((activity2.getApplicationContext().getCacheDir() + "/") + "vid56.mp4"));
                            activity2.giftPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 3));
                            activity2.giftPlayer.prepareAsync();
                            activity2.giftPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
                        } catch (Exception unused9) {
                        }
                    }
                    // The head gift is removed whether or not its branch threw, because each try
                    // block swallows its own exception. A key that matches no branch still has its
                    // text set above and is consumed without touching artwork, container or gift
                    // layout visibility.
                    activity2.giftQueue.remove(0);
                } else {
                    // Empty queue: stop any player left from an earlier gift. MediaPlayer.stop
                    // throws IllegalStateException outside the prepared, started, paused, stopped
                    // and completed states, for example while idle. That exception is ignored so
                    // the view cleanup below still runs.
                    MediaPlayer mediaPlayer = activity2.giftPlayer;
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                        } catch (IllegalStateException unused10) {
                        }
                    }
                    // Clearing the container detaches the last TextureView. Both views stay hidden
                    // until a later run takes a gift from the queue.
                    activity2.giftVideoContainer.removeAllViews();
                    activity2.giftVideoContainer.setVisibility(View.GONE);
                    activity2.giftLayout.setVisibility(View.GONE);
                }
                // Every step-5 run reposts itself, even when both queues were empty, so entries
                // added later are picked up. Each shown entry stays on screen until the next run,
                // 20000 ms later.
                activity2.handler.postDelayed(this, 20000L);
                return;
            case 6:
                // Same values as step 1.
                activity.stereoPoseMatrixProvider.rotate(45.0f, 135.0f);
                activity.stereoPoseMatrixProvider.setAngle(135.0f);
                activity.stereoPopup.dismiss();
                return;
            case 7:
                // Same values as step 2.
                activity.stereoPoseMatrixProvider.rotate(225.0f, 45.0f);
                activity.stereoPoseMatrixProvider.setAngle(45.0f);
                activity.stereoPopup.dismiss();
                return;
            default:
                // Same values as step 3. Steps 8 and above, negative steps and any other unlisted
                // value land here.
                activity.stereoPoseMatrixProvider.rotate(45.0f, 315.0f);
                activity.stereoPoseMatrixProvider.setAngle(315.0f);
                activity.stereoPopup.dismiss();
                return;
        }
    }
}
