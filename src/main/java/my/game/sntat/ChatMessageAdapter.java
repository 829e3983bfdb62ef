/*
 * Renders each chat entry as one RecyclerView row. It chooses the current user's side or the
 * friend's side from the sender code, then picks which of the row's layouts to show from the
 * message type and the image and audio URLs. Story replies also parse the story's date, and within
 * 24 hours of it they show a preview whose layout depends on the story type. Every bind reattaches
 * click listeners tied to the current item and holder, and the first bind creates a MediaPlayer
 * kept on the adapter. Any exception while binding leaves the screen: it starts
 * ListChatFriendActivity and finishes the host activity.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Binds AudioItem items into one shared row layout that holds every message variant. Because
 * RecyclerView recycles holders, each branch sets the visibility of the sibling views itself so a
 * row does not keep views left shown by a previous item.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public AlertDialog dialog;
    public final Activity activity;
    public final Context context;
    /**
     * Parses storyDate strings, which must match this pattern, with the literal GMT followed by an
     * offset such as +0100. Locale.ENGLISH makes the day and month names parse the same whatever
     * the device language is.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH);
    /**
     * This is the caller's list itself, not a copy. Each element is cast to AudioItem in
     * onBindViewHolder, so an element of any other type ends in that method's catch block.
     */
    public final List items;
    /**
     * Held by the adapter rather than by a row. It stays null until the first bind creates it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Replaced with a fresh instance before each story date parse, so a time left over from a
     * previous row never feeds the expiry check.
     */
    public Calendar calendar = Calendar.getInstance();
    public Thread thread;

    /**
     * activity is the screen that is finished when binding fails. context serves Glide requests,
     * resource lookups and the start of the fallback activity.
     */
    public ChatMessageAdapter(Activity activity, Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the shared list directly, so changes to that list need a matching
        // notify call before the next layout pass.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only builds MessageViewHolder instances.
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        Context context = this.context;
        // The whole bind runs inside this try. A null messageType, storyType or frameImage, a
        // storyColor that Color.parseColor rejects, or a failed layout-params cast all land in the
        // catch at the end.
        try {
            AudioItem chatMessage2 = (AudioItem) this.items.get(i);
            String str = chatMessage2.senderCode;
            // Checked on every bind, but the player is allocated only once.
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
            }
            String str2 = chatMessage2.audioUrl;
            String str3 = chatMessage2.messageType;
            String str4 = chatMessage2.storyText;
            String str5 = chatMessage2.storyImage;
            String str6 = chatMessage2.message;
            String str7 = chatMessage2.imageUrl;
            String str8 = chatMessage2.storyColor;
            // Rows whose senderCode equals the current user's referral code take the "me" side and
            // show the time in layoutMeTime. All other rows take the friend side, including a null
            // senderCode, since equals returns false for it.
            if (Utils.getCurrentUser().getUserCodeParrainage().equals(str)) {
                // timestamp is in seconds, and multiplying by 1000L converts it to milliseconds in
                // long arithmetic. For example, 90 becomes 90000.
                Date date = new Date(chatMessage2.timestamp * 1000L);
                // Builds a new formatter on each bind: a 12-hour clock with an AM/PM marker,
                // formatted with the Arabic locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", new Locale("ar"));
                messageViewHolder.layoutMeTime.setVisibility(View.VISIBLE);
                messageViewHolder.layoutOtherTime.setVisibility(View.GONE);
                messageViewHolder.meTime.setText(simpleDateFormat.format(date));
                // On the "me" side, any type other than exactly msgPV is treated as a story reply.
                boolean equals = str3.equals("msgPV");
                View view3 = messageViewHolder.myMessageAudioLayout;
                View view4 = messageViewHolder.generalMeLayoutStory;
                View view5 = messageViewHolder.generalOtherLayoutStory;
                View view6 = messageViewHolder.generalMeLayout;
                View view7 = messageViewHolder.generalOtherLayout;
                // Story reply from me: of the five general layouts, only generalMeLayoutStory
                // stays visible, and the message text goes into messageFromMeStory.
                if (!equals) {
                    view7.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view4.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    messageViewHolder.messageFromMeStory.setText(str6);
                    this.calendar = Calendar.getInstance();
                    try {
                        // If parsing fails, the exception is only logged and calendar keeps the
                        // current time, so after the 24 hours are added the story counts as fresh
                        // and its preview is shown. A null storyDate throws NullPointerException
                        // instead, which reaches the outer catch.
                        this.calendar.setTime(this.dateFormat.parse(chatMessage2.storyDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // the story preview is hidden once the story is older than 24 hours
                    this.calendar.add(11, 24);
                    // Field 11 is Calendar.HOUR_OF_DAY. A story parsed at 10:00 gets a deadline of
                    // 10:00 the next day, and after becomes true only once the current time is
                    // strictly past it.
                    boolean after = Calendar.getInstance().getTime().after(this.calendar.getTime());
                    View view8 = messageViewHolder.storyFromMeLayout;
                    View view9 = messageViewHolder.layoutMsgText;
                    // Expired: hide the whole preview block and set the text's top margin back to
                    // 0, because a recycled row may still carry the 140dp offset set below.
                    if (after) {
                        view8.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view9.getLayoutParams();
                        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                        view9.setLayoutParams(layoutParams);
                    } else {
                        view8.setVisibility(View.VISIBLE);
                        // Converts 140dp to pixels with rounding. At density 2.75, 140 × 2.75 =
                        // 385, plus 0.5 gives 385.5, truncated to 385 px. At density 1.5 the sum
                        // is 210.5, giving 210.
                        int i2 = (int) ((messageViewHolder.itemView.getContext().getResources().getDisplayMetrics().density * 140.0f) + 0.5f);
                        int i3 = -1;
                        // Maps storyType to a code. videoText 0 and imageText 1 show image and
                        // text, image 2 and video 3 show the image only, and text 4 shows text on
                        // a colored block. Any other value leaves -1, so no branch below runs and
                        // the preview keeps whatever content the row held before. A null storyType
                        // throws into the outer catch.
                        switch (chatMessage2.storyType) {
                            case "imageText":
                                i3 = 1;
                                break;
                            case "text":
                                i3 = 4;
                                break;
                            case "image":
                                i3 = 2;
                                break;
                            case "video":
                                i3 = 3;
                                break;
                            case "videoText":
                                i3 = 0;
                                break;
                        }
                        ShapeableImageView shapeableImageView = messageViewHolder.imageStoryFromMe;
                        TextView textView3 = messageViewHolder.textStoryFromMe;
                        // The text sits with storyImage and takes storyColor directly as its text
                        // color. storyColor must be a form Color.parseColor accepts, such as
                        // #RRGGBB.
                        if (i3 == 0 || i3 == 1) {
                            textView3.setVisibility(View.VISIBLE);
                            shapeableImageView.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view9.getLayoutParams();
                            layoutParams2.setMargins(layoutParams2.leftMargin, i2, layoutParams2.rightMargin, layoutParams2.bottomMargin);
                            view9.setLayoutParams(layoutParams2);
                            Glide.with(context).load(str5).centerCrop().into(shapeableImageView);
                            textView3.setText(str4);
                            textView3.setTextColor(Color.parseColor(str8));
                        } else if (i3 == 2 || i3 == 3) {
                            shapeableImageView.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) view9.getLayoutParams();
                            layoutParams3.setMargins(layoutParams3.leftMargin, i2, layoutParams3.rightMargin, layoutParams3.bottomMargin);
                            view9.setLayoutParams(layoutParams3);
                            Glide.with(context).load(str5).centerCrop().into(shapeableImageView);
                            textView3.setVisibility(View.GONE);
                        } else if (i3 == 4) {
                            textView3.setVisibility(View.VISIBLE);
                            shapeableImageView.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) view9.getLayoutParams();
                            layoutParams4.setMargins(layoutParams4.leftMargin, i2, layoutParams4.rightMargin, layoutParams4.bottomMargin);
                            view9.setLayoutParams(layoutParams4);
                            textView3.setText(str4);
                            int parseColor = Color.parseColor(str8);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            // Shape 0 is GradientDrawable.RECTANGLE, with its corners rounded by
                            // the corner_radius dimension.
                            gradientDrawable.setShape(0);
                            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.corner_radius));
                            gradientDrawable.setColor(parseColor);
                            view8.setBackground(gradientDrawable);
                            // -16777216 is opaque black (0xFF000000) and -1 is opaque white.
                            // #000000 gives white text, while any other color, even #010101, gives
                            // black text.
                            if (Color.parseColor(str8) == -16777216) {
                                textView3.setTextColor(-1);
                            } else {
                                textView3.setTextColor(-16777216);
                            }
                        }
                    }
                } else {
                    View view10 = messageViewHolder.otherMessageImageLayout2;
                    View view11 = messageViewHolder.myMessageImageLayout2;
                    View view12 = messageViewHolder.otherMessageImageLayout;
                    View view13 = messageViewHolder.myMessageImageLayout;
                    View view14 = messageViewHolder.otherMessageLayout;
                    TextView textView = messageViewHolder.messageFromMe;
                    // Plain message from me: an imageUrl takes priority over audioUrl, so an item
                    // carrying both shows as an image. With neither, it shows as text.
                    if (str7 != null) {
                        view5.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        view7.setVisibility(View.GONE);
                        view6.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        view14.setVisibility(View.GONE);
                        view12.setVisibility(View.GONE);
                        view10.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        // Only myMessageImageLayout is visible in this branch; both "2" image
                        // layouts stay hidden.
                        view13.setVisibility(View.VISIBLE);
                        view11.setVisibility(View.GONE);
                        Glide.with(context).load(str7).into(messageViewHolder.imageOfMessage);
                    } else if (str2 != null) {
                        view5.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        view7.setVisibility(View.GONE);
                        view6.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        view14.setVisibility(View.GONE);
                        view12.setVisibility(View.GONE);
                        view10.setVisibility(View.GONE);
                        view13.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        view5.setVisibility(View.GONE);
                        view14.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        view7.setVisibility(View.GONE);
                        view6.setVisibility(View.VISIBLE);
                        view13.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                        view12.setVisibility(View.GONE);
                        view10.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(str6);
                        view3.setVisibility(View.GONE);
                    }
                }
            } else {
                // The friend side handles time the same way as above, but fills otherTime inside
                // layoutOtherTime.
                Date date2 = new Date(chatMessage2.timestamp * 1000L);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy hh:mm a", new Locale("ar"));
                messageViewHolder.layoutMeTime.setVisibility(View.GONE);
                messageViewHolder.layoutOtherTime.setVisibility(View.VISIBLE);
                messageViewHolder.otherTime.setText(simpleDateFormat2.format(date2));
                // Here only the exact type msgStory selects the story layout. msgPV and every
                // other type go to the plain-message branch.
                boolean equals2 = str3.equals("msgStory");
                String str11 = chatMessage2.senderPicture;
                String str12 = chatMessage2.frameImage;
                View view15 = messageViewHolder.otherMessageAudioLayout;
                View view16 = messageViewHolder.generalMeLayout;
                View view17 = messageViewHolder.generalOtherLayout;
                View view18 = messageViewHolder.myMessageAudioLayout;
                View view19 = messageViewHolder.myMessageImageLayout2;
                View view20 = messageViewHolder.generalMeLayoutStory;
                View view21 = messageViewHolder.myMessageImageLayout;
                View view22 = messageViewHolder.generalOtherLayoutStory;
                View view23 = messageViewHolder.otherMessageImageLayout2;
                View view24 = messageViewHolder.otherMessageImageLayout;
                // Friend story reply: of the general, image and audio layouts, only
                // generalOtherLayoutStory is visible.
                if (equals2) {
                    view24.setVisibility(View.GONE);
                    view23.setVisibility(View.GONE);
                    view21.setVisibility(View.GONE);
                    view19.setVisibility(View.GONE);
                    view18.setVisibility(View.GONE);
                    view22.setVisibility(View.VISIBLE);
                    view20.setVisibility(View.GONE);
                    view17.setVisibility(View.GONE);
                    view16.setVisibility(View.GONE);
                    view15.setVisibility(View.GONE);
                    messageViewHolder.messageFromFriendStory.setText(str6);
                    ImageView imageView2 = messageViewHolder.cadreUserImageSecond;
                    // frameImage uses the string "false" to mean no frame. Any other value is
                    // loaded as an image into the frame overlay, and a null value throws into the
                    // outer catch.
                    if (str12.equals("false")) {
                        imageView2.setVisibility(View.GONE);
                    } else {
                        imageView2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(str12).into(imageView2);
                    }
                    // A null senderPicture falls back to the default_profile drawable. Either
                    // image is center-cropped and requested at 100×100 px.
                    if (str11 == null) {
                        Glide.with(context).load(R.drawable.default_profile).centerCrop().override(100, 100).into(messageViewHolder.picOtherStory);
                    } else {
                        Glide.with(context).load(str11).centerCrop().override(100, 100).into(messageViewHolder.picOtherStory);
                    }
                    this.calendar = Calendar.getInstance();
                    try {
                        // Same parse, add 24 hours, compare expiry check as on the "me" side,
                        // using the shared calendar field.
                        this.calendar.setTime(this.dateFormat.parse(chatMessage2.storyDate));
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    // the story preview is hidden once the story is older than 24 hours
                    this.calendar.add(11, 24);
                    boolean after2 = Calendar.getInstance().getTime().after(this.calendar.getTime());
                    ShapeableImageView shapeableImageView2 = messageViewHolder.imageStoryOtherUser;
                    View view25 = messageViewHolder.layoutMsgTextOtherUser;
                    // Expired: only imageStoryOtherUser is hidden, and the top margin of
                    // layoutMsgTextOtherUser returns to 0.
                    if (after2) {
                        shapeableImageView2.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) view25.getLayoutParams();
                        layoutParams5.setMargins(layoutParams5.leftMargin, 0, layoutParams5.rightMargin, layoutParams5.bottomMargin);
                        view25.setLayoutParams(layoutParams5);
                    } else {
                        // Same 140dp-to-pixel conversion and storyType mapping as on the "me"
                        // side.
                        int i4 = (int) ((messageViewHolder.itemView.getContext().getResources().getDisplayMetrics().density * 140.0f) + 0.5f);
                        int i5 = -1;
                        switch (chatMessage2.storyType) {
                            case "imageText":
                                i5 = 1;
                                break;
                            case "text":
                                i5 = 4;
                                break;
                            case "image":
                                i5 = 2;
                                break;
                            case "video":
                                i5 = 3;
                                break;
                            case "videoText":
                                i5 = 0;
                                break;
                        }
                        TextView textView5 = messageViewHolder.textStory;
                        if (i5 == 0 || i5 == 1) {
                            textView5.setVisibility(View.VISIBLE);
                            shapeableImageView2.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) view25.getLayoutParams();
                            layoutParams6.setMargins(layoutParams6.leftMargin, i4, layoutParams6.rightMargin, layoutParams6.bottomMargin);
                            view25.setLayoutParams(layoutParams6);
                            Glide.with(context).load(str5).centerCrop().into(shapeableImageView2);
                            textView5.setText(str4);
                            textView5.setTextColor(Color.parseColor(str8));
                        } else if (i5 == 2 || i5 == 3) {
                            textView5.setVisibility(View.GONE);
                            shapeableImageView2.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) view25.getLayoutParams();
                            layoutParams7.setMargins(layoutParams7.leftMargin, i4, layoutParams7.rightMargin, layoutParams7.bottomMargin);
                            view25.setLayoutParams(layoutParams7);
                            Glide.with(context).load(str5).centerCrop().into(shapeableImageView2);
                        } else if (i5 == 4) {
                            textView5.setVisibility(View.VISIBLE);
                            shapeableImageView2.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) view25.getLayoutParams();
                            layoutParams8.setMargins(layoutParams8.leftMargin, i4, layoutParams8.rightMargin, layoutParams8.bottomMargin);
                            view25.setLayoutParams(layoutParams8);
                            textView5.setText(str4);
                            int parseColor2 = Color.parseColor(str8);
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setShape(0);
                            gradientDrawable2.setCornerRadius(context.getResources().getDimension(R.dimen.corner_radius));
                            gradientDrawable2.setColor(parseColor2);
                            // The colored block is storyLayout here, where the "me" side uses
                            // storyFromMeLayout.
                            messageViewHolder.storyLayout.setBackground(gradientDrawable2);
                            if (Color.parseColor(str8) == -16777216) {
                                textView5.setTextColor(-1);
                            } else {
                                textView5.setTextColor(-16777216);
                            }
                        }
                    }
                } else {
                    View view26 = messageViewHolder.otherMessageLayout;
                    ShapeableImageView picOther = messageViewHolder.picOther;
                    TextView textView6 = messageViewHolder.messageFromFriend;
                    ImageView cadreUserImage = messageViewHolder.cadreUserImage;
                    // Friend message: a null imageUrl with audioUrl set means audio, and both null
                    // means text. A non-null imageUrl means image whatever audioUrl holds.
                    if (str7 == null) {
                        if (str2 != null) {
                            view22.setVisibility(View.GONE);
                            view20.setVisibility(View.GONE);
                            // generalOtherLayout wraps all three plain friend kinds, so it is
                            // visible here as in the text and image branches.
                            view17.setVisibility(View.VISIBLE);
                            view16.setVisibility(View.GONE);
                            textView6.setVisibility(View.GONE);
                            view26.setVisibility(View.GONE);
                            view21.setVisibility(View.GONE);
                            view19.setVisibility(View.GONE);
                            view18.setVisibility(View.GONE);
                            view24.setVisibility(View.GONE);
                            view23.setVisibility(View.GONE);
                            view15.setVisibility(View.VISIBLE);
                            // The frame overlay uses the same "false" rule in each of the three
                            // friend branches.
                            if (!str12.equals("false")) {
                                cadreUserImage.setVisibility(View.VISIBLE);
                                Glide.with(context).load(str12).into(cadreUserImage);
                            } else {
                                cadreUserImage.setVisibility(View.GONE);
                            }
                        } else {
                            view22.setVisibility(View.GONE);
                            view20.setVisibility(View.GONE);
                            view17.setVisibility(View.VISIBLE);
                            view16.setVisibility(View.GONE);
                            view26.setVisibility(View.VISIBLE);
                            view24.setVisibility(View.GONE);
                            view23.setVisibility(View.GONE);
                            view21.setVisibility(View.GONE);
                            view19.setVisibility(View.GONE);
                            view18.setVisibility(View.GONE);
                            textView6.setVisibility(View.VISIBLE);
                            view15.setVisibility(View.GONE);
                            textView6.setText(str6);
                            // In the friend plain branches, the sender picture is loaded only for
                            // text and image messages; the audio branch sets only the frame.
                            if (str11 == null) {
                                Glide.with(context).load(R.drawable.default_profile).centerCrop().override(100, 100).into(picOther);
                            } else {
                                Glide.with(context).load(str11).centerCrop().override(100, 100).into(picOther);
                            }
                            if (!str12.equals("false")) {
                                cadreUserImage.setVisibility(View.VISIBLE);
                                Glide.with(context).load(str12).into(cadreUserImage);
                            } else {
                                cadreUserImage.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        view22.setVisibility(View.GONE);
                        view20.setVisibility(View.GONE);
                        view17.setVisibility(View.VISIBLE);
                        view16.setVisibility(View.GONE);
                        textView6.setVisibility(View.GONE);
                        view26.setVisibility(View.GONE);
                        view21.setVisibility(View.GONE);
                        view19.setVisibility(View.GONE);
                        view18.setVisibility(View.GONE);
                        view15.setVisibility(View.GONE);
                        view24.setVisibility(View.VISIBLE);
                        view23.setVisibility(View.GONE);
                        Glide.with(context).load(str7).into(messageViewHolder.otherImageOfMessage);
                        if (str11 == null) {
                            // getRetriever(context).get(context) gives the same RequestManager
                            // that Glide.with(context) returns, so these loads behave like the
                            // ones above.
                            Glide.getRetriever(context).get(context).load(R.drawable.default_profile).centerCrop().override(100, 100).into(picOther);
                        } else {
                            Glide.getRetriever(context).get(context).load(str11).centerCrop().override(100, 100).into(picOther);
                        }
                        if (!str12.equals("false")) {
                            cadreUserImage.setVisibility(View.VISIBLE);
                            Glide.getRetriever(context).get(context).load(str12).into(cadreUserImage);
                        } else {
                            cadreUserImage.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Listeners are replaced on every bind, so a recycled row's buttons act on the current
            // item and holder. The trailing int tells apart the two buttons that share one
            // listener class.
            messageViewHolder.otherPlayAudio.setOnClickListener(new AudioPlayClickListener(this, messageViewHolder, chatMessage2, 0));
            messageViewHolder.playAudio.setOnClickListener(new AudioPlayClickListener(this, messageViewHolder, chatMessage2, 1));
            messageViewHolder.pauseAudio.setOnClickListener(new StoryClickListener(this, messageViewHolder, 0));
            messageViewHolder.otherImageOfMessage.setOnClickListener(new ImageDialogClickListener(this, chatMessage2, 0));
            messageViewHolder.imageOfMessage.setOnClickListener(new ImageDialogClickListener(this, chatMessage2, 1));
            messageViewHolder.otherPauseAudio.setOnClickListener(new StoryClickListener(this, messageViewHolder, 1));
        } catch (Exception e3) {
            // Starts ListChatFriendActivity and finishes this activity; the exception is not
            // logged.
            context.startActivity(new Intent(context, ListChatFriendActivity.class));
            this.activity.finish();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is not consulted. Every row inflates custem_private_message, which holds
        // all variants, so onBindViewHolder has to toggle visibility.
        return new MessageViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.custem_private_message, viewGroup, false));
    }
}
