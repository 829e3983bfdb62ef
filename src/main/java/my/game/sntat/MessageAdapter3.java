/*
 * Turns a list of StoryInfo chat-room messages into rows, and offers gift loading and gift sending
 * for the same room. getView fills each row from the item's fields: the badge, the attached image,
 * the avatar frame, the reply quote, the gift marker and the rank styling. It also wires the
 * avatar and image clicks to BlockClickListener and ButtonClickListener3, passing this adapter.
 * The three load*Gifts methods fill a GiftPagerAdapter from Utils' cached gift lists. When a cache
 * is empty they request the list from the chat-room service instead, and GiftListCallback7
 * receives the result. sendGiftToFriend2 posts a gift using the mutable giftId field and
 * senderCode, and RoomChattingCallback action 3 handles the reply.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import touchhelpers.TouchRegionTracker;

public final class MessageAdapter3 extends ArrayAdapter {

    public final TouchRegionTracker viewHolder = new TouchRegionTracker();
    public final int layoutResId;
    public final Context context;
    public static final int DEFAULT_POSITION = 0;
    public final List messages;
    public final String senderCode;
    public final String imageUrl;
    public final String fileType;
    public final String mediaUrl;
    public final String userImageUrl;
    public final String replyInfo;
    public String lastSenderName;
    /**
     * Public and mutable. sendGiftToFriend2 uses whatever user code it holds at call time as the
     * recipient, so it must be set before that call.
     */
    public String giftId;
    public final List replies;
    /**
     * A single default RequestOptions instance, applied by getView to every badge-less Glide load:
     * avatars, message images and gift icons.
     */
    public final com.bumptech.glide.request.RequestOptions imageOptions;
    public final RoomChattingActivity activity;
    public final AppDatabase database;
    public final AdminRoomDao adminRoomDao;
    public final List giftList;
    public AlertDialog giftDialog;
    public AlertDialog confirmDialog;
    public AlertDialog infoDialog;
    public AlertDialog signalDialog;

    public MessageAdapter3(Context context, RoomChattingActivity activity,ArrayList<StoryInfo> messages, String senderCode, String imageUrl,
                           String fileType, String mediaUrl, String userImageUrl, String replyInfo, ArrayList<StoryInfo> replies, List<StoryInfo> giftList) {
        // The same list object goes to ArrayAdapter and to the messages field, so the base class
        // and the overrides below always see the same data.
        super(context, R.layout.message_adapter, messages);
        this.context = context;
        this.layoutResId = R.layout.message_adapter;
        this.messages = messages;
        this.activity=activity;
        this.senderCode = senderCode;
        // Writes a static field in Utils, so creating any adapter replaces the app-wide "UserTel"
        // preferences handle as a side effect.
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        this.imageUrl = imageUrl;
        this.fileType = fileType;
        this.mediaUrl = mediaUrl;
        this.userImageUrl = userImageUrl;
        this.replyInfo = replyInfo;
        this.replies = replies;
        this.database = AppDatabase.getInstance(context);
        this.adminRoomDao = database.adminRoomDao();
        this.giftList=giftList;
        this.imageOptions = new com.bumptech.glide.request.RequestOptions();
    }

    @Override
    public final int getCount() {
        // Counts the shared messages list directly. An item added to that list is seen on the next
        // layout pass, provided notifyDataSetChanged is called.
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return (StoryInfo) this.messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed ahead
        // of a row.
        return position;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        List items = this.messages;

        // A new row is inflated on every call and convertView is never reused. Because of this,
        // nothing carries over between positions, and each branch below must set visibility and
        // text for the views it uses.
        @SuppressLint("ViewHolder")
        View viewHolder = LayoutInflater.from(activity).inflate(this.layoutResId, parent, false);

        StoryInfo storyInfo;
        // If the position is out of range, for example because the list shrank during layout, the
        // last message is shown instead. With an empty list the fallback get(-1) throws as well.
        try {
            storyInfo = (StoryInfo) items.get(position);
        } catch (Exception e) {
            storyInfo = (StoryInfo) items.get(items.size() - 1);
        }

        TextView messageTextView = viewHolder.findViewById(R.id.nameFriendTV);
        TextView contentTextView = viewHolder.findViewById(R.id.messageFriendTV);
        ShapeableImageView profileImageView = viewHolder.findViewById(R.id.picFriend);
        ImageView giftImage = viewHolder.findViewById(R.id.giftImageMsg);
        TextView giftNumText = viewHolder.findViewById(R.id.giftNumberMsg);
        ImageView multipleImage = viewHolder.findViewById(R.id.multipleImage);
        LinearLayout replyMsgLay=viewHolder.findViewById(R.id.layoutToReply);
        TextView fromRepUser = viewHolder.findViewById(R.id.nameUserReply);
        TextView repMsg = viewHolder.findViewById(R.id.bodyMessageReply);
        ImageView badgetView = viewHolder.findViewById(R.id.badgetView);
        LinearLayout backMessageRoom = viewHolder.findViewById(R.id.backMessageRoom);
        LinearLayout messageImage = viewHolder.findViewById(R.id.messageImage);
        ShapeableImageView imageOfMessage = viewHolder.findViewById(R.id.imageOfMessage);
        LinearLayout backLine = viewHolder.findViewById(R.id.back1);
        ImageView cadreuserimage= viewHolder.findViewById(R.id.cadreuserimage);

        // A null extra hides the badge. Any non-null value is handed to Glide as the badge image
        // source.
        if(storyInfo.extra != null)
        {
            Glide.with(context).load(storyInfo.extra)
                    .into(badgetView);
            badgetView.setVisibility(View.VISIBLE);

        }else
        {
            badgetView.setVisibility(View.GONE);

        }

        com.bumptech.glide.request.RequestOptions options = imageOptions;

        // A non-null label makes the row an image message. The 200x150 center-cropped picture
        // replaces the text bubble, which is hidden.
        if (storyInfo.label != null) {
            messageImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(storyInfo.label)
                    .centerCrop()
                    .override(200, 150)
                    .apply(options)
                    .into(imageOfMessage);
            backMessageRoom.setVisibility(View.GONE);
        }
        else
        {
            messageImage.setVisibility(View.GONE);
            backMessageRoom.setVisibility(View.VISIBLE);
        }
        String borderStyle = storyInfo.border;

        // "false" is the sentinel for "no avatar frame". Any other value is loaded as the frame
        // image. border must not be null, or equals throws.
        if(!borderStyle.equals("false"))
        {

            cadreuserimage.setVisibility(View.VISIBLE);
            Glide.with(context).load(borderStyle).into(cadreuserimage);

        }else {

            cadreuserimage.setVisibility(View.GONE);

        }


        // Messages named "giftpubmessage" are gift announcements. They show only the text and the
        // avatar, with the sender name kept hidden.
        if (storyInfo.name.equals("giftpubmessage")) {

            String userCodeParr = storyInfo.codeParrainage;
            String codeParrain = Utils.getCurrentUserNotif(context,"adapter").getUserCodeParrainage();
            // The avatar is disabled when the message's codeParrainage equals the current user's,
            // so users cannot open their own card. codeParrainage must be non-null.
            Boolean parr = userCodeParr.equals(codeParrain);

            if (parr) {
                profileImageView.setEnabled(false);
            } else {
                profileImageView.setEnabled(true);
            }
            // INVISIBLE rather than GONE keeps the name's space in the layout, so the text stays
            // aligned with ordinary rows.
            messageTextView.setVisibility(View.INVISIBLE);
            // The message body is stored in the image field of StoryInfo, in both branches.
            contentTextView.setText(storyInfo.image);
            contentTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextMessage));
            Glide.with(context).load(storyInfo.badge)
                    .centerCrop()
                    .override(100, 100)
                    .apply(options)
                    .into(profileImageView);

        }

        else
        {
            String fromRp = storyInfo.special;
            // An empty special means the message is not a reply, so the quote block is hidden.
            // Otherwise special is the quoted sender and subtitle is the quoted text.
            if(!fromRp.equals(""))
            {
                fromRepUser.setText(fromRp);
                repMsg.setText(storyInfo.subtitle);
                replyMsgLay.setVisibility(View.VISIBLE);

            }else {

                replyMsgLay.setVisibility(View.GONE);
            }



            String color = storyInfo.topCount;
            // topCount selects the styling. "vert" shows the gift icon from tag, "red" uses teal
            // text without a gift, and any other value uses white text without a gift.
            if (color.equals("vert")) {
                String number = storyInfo.note;
                // With an empty note the count view is shown but not given text, so it keeps
                // whatever the layout holds, and the multiple marker stays hidden. For example,
                // note "3" takes the else branch and shows "3" with the marker.
                if (number.equals("")) {
                    contentTextView.setTextColor(ContextCompat.getColor(context, R.color.teal_700));
                    Glide.with(context).load(storyInfo.tag)
                            .p(m_2.b, new h_2(), true)
                            .override(100, 100)
                            .apply(options)
                            .into(giftImage);
                    giftNumText.setVisibility(View.VISIBLE);
                    giftImage.setVisibility(View.VISIBLE);
                    multipleImage.setVisibility(View.GONE);

                } else {
                    contentTextView.setTextColor(ContextCompat.getColor(context, R.color.teal_700));
                    Glide.with(context).load(storyInfo.tag)
                            .p(m_2.b, new h_2(), true)
                            .override(100, 100)
                            .apply(options)
                            .into(giftImage);
                    giftNumText.setText(number);
                    giftNumText.setVisibility(View.VISIBLE);
                    giftImage.setVisibility(View.VISIBLE);
                    multipleImage.setVisibility(View.VISIBLE);

                }

            } else if(color.equals("red"))
            {
                // "red" keeps the teal text colour of gift rows but hides all three gift views.
                contentTextView.setTextColor(ContextCompat.getColor(context, R.color.teal_700));
                multipleImage.setVisibility(View.GONE);
                giftNumText.setVisibility(View.GONE);
                giftImage.setVisibility(View.GONE);
            }
            else {
                // Any other topCount, including an empty one, is an ordinary message: white text
                // and no gift views. topCount must be non-null.
                contentTextView.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                multipleImage.setVisibility(View.GONE);
                giftNumText.setVisibility(View.GONE);
                giftImage.setVisibility(View.GONE);
            }
            // Sender name and body are set only on this path. The gift-announcement path leaves
            // the name view untouched.
            messageTextView.setText(storyInfo.name);
            contentTextView.setText(storyInfo.image);

            String userCodeParr = storyInfo.codeParrainage;
            String codeParrain = Utils.getCurrentUserNotif(context,"adapter").getUserCodeParrainage();
            // Same own-message check as in the gift branch: the current user's avatar is not
            // clickable.
            Boolean parr = userCodeParr.equals(codeParrain);
            if (parr) {
                profileImageView.setEnabled(false);
            } else {
                profileImageView.setEnabled(true);
            }

            Glide.with(context).load(storyInfo.badge)
                    .centerCrop()
                    .override(100, 100)
                    .apply(options)
                    .into(profileImageView);

        }



        String color2 = storyInfo.extraTwo;
        // extraTwo picks the bubble background and the name colour: "topTen", "topWeek", or the
        // default for anything else. It must be non-null.
        if(color2.equals("topTen"))
        {
            backMessageRoom.setBackgroundResource(R.drawable.back_msg_room_top_ten);
            messageTextView.setTextColor(context.getResources().getColor(R.color.jaune));
        }else if(color2.equals("topWeek"))
        {
            backMessageRoom.setBackgroundResource(R.drawable.back_msg_room_top_week);
            messageTextView.setTextColor(context.getResources().getColor(R.color.backBlue));

        }else {
            backMessageRoom.setBackgroundResource(R.drawable.back_msg_room);
            messageTextView.setTextColor(context.getResources().getColor(R.color.whiteApp));
        }

        // Action 8 of BlockClickListener and action 4 of ButtonClickListener3 receive this adapter
        // and the row's StoryInfo, so they act on the message that was actually drawn.
        profileImageView.setOnClickListener(new BlockClickListener(this,storyInfo,profileImageView,8));

        imageOfMessage.setOnClickListener(new ButtonClickListener3(4, this, storyInfo));



        return viewHolder;
    }

    /**
     * allGifts is only appended to, never cleared. Calling this twice with the same list from a
     * filled cache adds the cached gifts twice.
     */
    public final void loadMoyenGifts(ArrayList<StoryInfo> allGifts, RecyclerView giftRecycler, TextView totalGiftEffect, EditText giftNum ) {
        GiftPagerAdapter all = new GiftPagerAdapter(context, allGifts, totalGiftEffect, 0L, giftNum,totalGiftEffect,"YES",activity);

        // An empty cache triggers a service request. GiftListCallback7 is given the list, the
        // adapter and index 1, so it can fill them when the response arrives.
        if (Utils.getGiftMoyen().isEmpty()) {
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context)).displayMoyenGifts("fdgftfh")
                    .enqueue(new GiftListCallback7(this,allGifts,all,1));
            // The adapter is attached at once, while the list is still empty. The rows appear
            // later, once the callback adds items and refreshes the adapter.
            giftRecycler.setAdapter(all);
        } else {
            // The cached gifts are copied in and the adapter is notified before being attached, so
            // the recycler starts with the full list.
            allGifts.addAll(Utils.getGiftMoyen());
            all.notifyDataSetChanged();
            giftRecycler.setAdapter(all);
        }
    }
    /**
     * Same flow as loadMoyenGifts, using the Faible cache and service call, with index 0 passed to
     * GiftListCallback7.
     */
    public final void loadFaibleGifts(ArrayList<StoryInfo> allGifts, RecyclerView giftRecycler, TextView totalGiftEffect, EditText giftNum) {
        GiftPagerAdapter all = new GiftPagerAdapter(context, allGifts, totalGiftEffect, 0L, giftNum,totalGiftEffect,"YES",activity);

        if (Utils.getGiftFaible().isEmpty()) {
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context)).displayFaibleGifts("fdgftfh")
                    .enqueue(new GiftListCallback7(this,allGifts,all,0));

            giftRecycler.setAdapter(all);
        } else {
            allGifts.addAll(Utils.getGiftFaible());
            all.notifyDataSetChanged();
            giftRecycler.setAdapter(all);
        }
    }

    /**
     * Same flow as loadMoyenGifts, using the Cher cache and service call, with index 2 passed to
     * GiftListCallback7.
     */
    public final void loadCherGifts(ArrayList<StoryInfo> allGifts, RecyclerView giftRecycler, TextView totalGiftEffect, EditText giftNum) {
        GiftPagerAdapter all = new GiftPagerAdapter(context, allGifts, totalGiftEffect, 0L, giftNum,totalGiftEffect,"YES",activity);

        if (Utils.getGiftCher().isEmpty()) {
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context)).displayCherGifts("fdgftfh")
                    .enqueue(new GiftListCallback7(this,allGifts,all,2));

            giftRecycler.setAdapter(all);
        } else {
            allGifts.addAll(Utils.getGiftCher());
            all.notifyDataSetChanged();
            giftRecycler.setAdapter(all);
        }
    }

    /**
     * Sends the selected gift to the user whose code giftId holds (the sender whose card was
     * opened last), in the room senderCode. num is passed through unparsed.
     */
    public final void sendGiftToFriend2(String num)
    {
        // The timestamp is taken in GMT so that every device sends the same clock for the same
        // moment, whatever its local time zone.
        TimeZone tz = TimeZone.getTimeZone("GMT");
        // The pattern gives a 15-character stamp: 8 date digits, an underscore, then 6 time
        // digits. Locale.ENGLISH keeps the digits ASCII on every device locale.
        DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        df.setTimeZone(tz);

        // Get current date
        String dat = df.format(new Date());

        // A user name longer than 10 characters is cut to its first 9. For example, a 12-character
        // name becomes 9 characters, while a name of exactly 10 is kept whole.
        String cadeau_code = Utils.getCurrentUser().getUserNom();
        if(cadeau_code.length() > 10)
        {
            cadeau_code = cadeau_code.substring(0,9);
        }

        // A fixed designation text is sent with every gift. The request carries the current user's
        // id, Utils' selected gift id, giftId as recipient, num, senderCode, the stamp and this
        // text, and RoomChattingCallback action 3 handles the reply.
        String cadeau_designation = "jfhgdr dfjgrf";

        ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context))
                .sendGiftToFriend(Utils.getCurrentUserNotif(context, "adapter").getUserId(), Utils.getIdSelectedGift(),
                        giftId, num, senderCode, dat, cadeau_designation)
                .enqueue(new RoomChattingCallback(this, 3));

    }


}
