/*
 * Backs a list of chat rooms where each row shows a room's image, name, user count and microphone
 * icon, and a tap on the row goes to a ClickAction listener. fetchRoomTheme and joinRoom send
 * asynchronous requests through the chat-room service, and each callback gets this adapter back
 * along with the row and dialog. showPasswordDialog builds a password popup whose confirm button
 * gets a listener carrying the same room data. The constructor's mode picks, in every switch,
 * between DEFAULT_MODE (0) and any other value. The two differ in how the current user is looked
 * up, which callback and listener classes run, and whether rows get a protection background. The
 * constructor also stores the "UserTel" preferences in a static Utils field that the request
 * methods read later.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;

import pl.droidsonroids.gif.GifImageView;

public final class RoomListAdapter extends ArrayAdapter {
    /**
     * Every switch tests only for this value, so any other mode, whether 1 or 5, takes the default
     * branch.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Same list that is passed to the superclass, read directly here. Entries are cast to
     * RoomItem, so any other type throws in getItem and in the non-default getView path.
     */
    public final List rooms;
    public final Context context;
    public final Activity activity;
    /**
     * Glide options using DiskCacheStrategy.RESOURCE, applied to every row image that getView
     * loads.
     */
    public final com.bumptech.glide.request.RequestOptions requestOptions;

    public final AdminRoomDao adminRoomDao;
    public final AllRoomsDao allRoomsDao;
    public final int mode;
    public final int itemLayoutId;

    /**
     * Both branches of the mode check assign the same values, so construction is identical in
     * every mode. It also opens the AppDatabase instance to fetch the two DAOs.
     */
    public RoomListAdapter(Context context, ArrayList rooms, Activity activity, int mode) {
        super(context, R.layout.list_room_adapter, rooms);
        this.mode = mode;
        com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE;
        if (mode != 1) {
            this.context = context;
            this.itemLayoutId = R.layout.list_room_adapter;
            this.rooms = rooms;
            this.activity = activity;
            // Overwrites the static Utils.sharedPreferencesTelNew, so whatever reads that field
            // later, including fetchRoomTheme and joinRoom here, sees the "UserTel" file.
            Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
            AppDatabase db = AppDatabase.getInstance(context);
            this.adminRoomDao = db.adminRoomDao();
            this.allRoomsDao = db.allRoomsDao();
            requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.diskCacheStrategy(diskCacheStrategy);
        } else {
            this.context = context;
            this.itemLayoutId = R.layout.list_room_adapter;
            this.rooms = rooms;
            this.activity = activity;
            Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
            AppDatabase db = AppDatabase.getInstance(context);
            this.adminRoomDao = db.adminRoomDao();
            this.allRoomsDao = db.allRoomsDao();
            requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions.diskCacheStrategy(diskCacheStrategy);
        }
    }


    /**
     * Reassigned to the inner layout of each row as getView builds it, so at any moment it refers
     * to the last row built, not to any particular room.
     */
    public RelativeLayout roomLayout;
    /**
     * Asks getThemeByUserRoom for roomCode's theme, passing the current user's
     * getUserCodeParrainage value and the stored "missionActive" string, which is "false" when
     * unset. The reply is handled later by a callback that holds the dialog, row view, counter
     * text, room fields and this adapter. Mode 0 takes the user from
     * Utils.getCurrentUserNotif(context, "adapter") and uses JoinRoomCallback11. Other modes use
     * Utils.getCurrentUser() and JoinRoomCallback2.
     */
    public void fetchRoomTheme(String roomCode, String maxUser, String t,
                                String profil, String img, View convertView, AlertDialog alertDialog, TextView currentRoomUser) {
        switch (mode) {
            case DEFAULT_MODE:
                FileUploadServiceChatRoom fileUploadService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.context);
                fileUploadService.getThemeByUserRoom(roomCode, Utils.getCurrentUserNotif(context,"adapter").getUserCodeParrainage(), Utils.sharedPreferencesTelNew.getString("missionActive", "false")).enqueue(new JoinRoomCallback11(alertDialog, convertView,  currentRoomUser, roomCode, maxUser, t, profil, img, this));
                break;
            default:
                fileUploadService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.context);
                fileUploadService.getThemeByUserRoom(roomCode, Utils.getCurrentUser().getUserCodeParrainage(),Utils.sharedPreferencesTelNew.getString("missionActive","false")).enqueue(new JoinRoomCallback2(alertDialog, convertView,  currentRoomUser, roomCode, maxUser, t, profil, img, this));
                break;
        }
    }
    /**
     * Holds the dialog most recently built by showPasswordDialog; each call replaces it.
     */
    public AlertDialog passwordDialog;
    public AlertDialog alertDialog;

    /**
     * Sends roomCode and the typed password to confirmAndJoin, with the same user code and
     * "missionActive" flag as fetchRoomTheme. roomCode itself is not handed to the callback, which
     * gets the password, image, maxUser, t and profil in that order. Mode 0 uses RoomJoinCallback
     * with the getCurrentUserNotif user; other modes use RoomJoinCallback4 with getCurrentUser.
     */
    public void joinRoom(String roomCode, String password, AlertDialog alertDialog, String maxUser, String t,
    String profil, String img , View convertView, TextView currentRoomUser) {
        switch (mode) {
            case DEFAULT_MODE:
                FileUploadServiceChatRoom fileUploadService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.context);
                fileUploadService.confirmAndJoin(roomCode, password, Utils.getCurrentUserNotif(context,"adapter").getUserCodeParrainage(),Utils.sharedPreferencesTelNew.getString("missionActive","false")).enqueue(new RoomJoinCallback(alertDialog, convertView,  currentRoomUser, password, img, maxUser, t, profil, this));
                break;
            default:
                fileUploadService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.context);
                fileUploadService.confirmAndJoin(roomCode, password, Utils.getCurrentUser().getUserCodeParrainage(),Utils.sharedPreferencesTelNew.getString("missionActive","false")).enqueue(new RoomJoinCallback4(alertDialog, convertView,  currentRoomUser, password, img, maxUser, t, profil, this));
                break;
        }
    }

    /**
     * Counts the shared rooms list in every mode; an empty list yields 0, so no rows are
     * requested.
     */
    @Override
    public int getCount() {
        switch (mode) {
            case DEFAULT_MODE:
                return this.rooms.size();
            default:
                return this.rooms.size();
        }
    }

    /**
     * The cast and the list lookup throw on a non-RoomItem entry or an out-of-range position;
     * neither branch catches.
     */
    @Override
    public Object getItem(int position) {
        switch (mode) {
            case DEFAULT_MODE:
                return (RoomItem) this.rooms.get(position);
            default:
                return (RoomItem) this.rooms.get(position);
        }
    }

    /**
     * Ids are the positions themselves, so an id follows the slot, not the room, if the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        switch (mode) {
            case DEFAULT_MODE:
                return position;
            default:
                return  position;
        }
    }

    /**
     * Inflates popup_send_password into a cancelable dialog with a transparent window, wires the
     * show/hide text to PasswordToggleListener for the password field, and shows it. Mode 0
     * attaches ActionClickListener9 to the confirm button and a dismiss listener on the row view.
     * Other modes attach GiftAndCartClickListener and set no dismiss listener.
     */
    public void showPasswordDialog(String roomCode, String maxUser, String t,
                                    String profil, String img , View convertView, TextView currentRoomUser) {
        switch (mode) {
            case DEFAULT_MODE:
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.popup_send_password, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setView(dialogView);
                builder.setCancelable(true);
                ImageButton validate = (ImageButton) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.confirmSend);
                EditText passwordInput = (EditText) dialogView.findViewById(R.id.passwordToSend);
                TextView showHidePW = (TextView) dialogView.findViewById(R.id.showHidePW);
                showHidePW.setOnClickListener(new PasswordToggleListener(passwordInput, showHidePW, 7));
                // getWindow is read from the created dialog, so create() has to run before the
                // window color is set and before show().
                passwordDialog = builder.create();
                SharedHelpers.setWindowColor(passwordDialog.getWindow(), Color.TRANSPARENT);
                passwordDialog.show();
                validate.setOnClickListener(new ActionClickListener9( this, validate, passwordInput, roomCode, maxUser, t, profil, img , convertView, currentRoomUser ,1));
                // Only mode 0 reacts to dismissal. Because the dialog is cancelable, a back press
                // or an outside tap also triggers ViewEnableOnDismissListener with convertView.
                passwordDialog.setOnDismissListener(new ViewEnableOnDismissListener(convertView, 0));
                break;

            default:
                // Code à exécuter pour les autres cas
                dialogView = LayoutInflater.from(this.activity).inflate(R.layout.popup_send_password, null);
                builder = new AlertDialog.Builder(this.activity);
                builder.setView(dialogView);
                builder.setCancelable(true);
                View validate1 = SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.confirmSend);
                EditText passwordInput1 = (EditText) dialogView.findViewById(R.id.passwordToSend);
                TextView showHidePW1 = (TextView) dialogView.findViewById(R.id.showHidePW);
                showHidePW1.setOnClickListener(new PasswordToggleListener(passwordInput1, showHidePW1, 8));
                passwordDialog = builder.create();
                SharedHelpers.setWindowColor(passwordDialog.getWindow(), Color.TRANSPARENT);
                passwordDialog.show();
                validate1.setOnClickListener(new GiftAndCartClickListener(this, passwordInput1,  roomCode, maxUser, t, profil, img , convertView, currentRoomUser));
                break;
        }
    }






    /**
     * Inflates a new row from itemLayoutId on every call and ignores the recycled convertView
     * passed in. Each call therefore pays for an inflation, but no animation, visibility or
     * background from an earlier row carries over.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        com.bumptech.glide.request.RequestOptions requestOptions;
        List rooms;
        int itemLayoutId ;

        switch (mode) {
            case DEFAULT_MODE:
                  requestOptions = this.requestOptions;
                  rooms = this.rooms;
                  itemLayoutId = this.itemLayoutId;
                // Inflate the view
                convertView = LayoutInflater.from(this.context).inflate(itemLayoutId, parent, false);

                // Retrieve room data
                RoomItem room;
                // In mode 0, an out-of-range position or a non-RoomItem entry does not throw. The
                // row is built from a placeholder RoomItem made of empty strings and 0 instead.
                try {
                    room = (RoomItem) rooms.get(i);
                } catch (Exception e) {
                    room = new RoomItem("","","","","","","","", 0,"","");
                }

                // Retrieve views
                TextView roomName = convertView.findViewById(R.id.roomNameTV);
                TextView numberUser = convertView.findViewById(R.id.numberUser);
                // The count is written before the other views are looked up; the same TextView is
                // later handed to ClickAction.
                numberUser.setText(room.numberUser);
                ImageView roomImage = convertView.findViewById(R.id.roomImageIV);
                GifImageView microExist = convertView.findViewById(R.id.microExistRoomIV);
                roomLayout = convertView.findViewById(R.id.specificRoomLayout);

                // Load image
                com.bumptech.glide.Glide.with(this.context).load(room.imageUrl).centerCrop()
                        .override(300, 300).apply(requestOptions).into(roomImage);
                String title = room.name;
                roomName.setText(title);

                // Start animation if title length > 10
                if (title.length() > 10) {
                    // A title of 11 or more characters gets anim_title_room repeating forever. For
                    // example, "Salon Musique" (13) scrolls while a 10-character name stays still.
                    // The animation belongs only to this freshly inflated TextView.
                    Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_title_room);
                    animation.setRepeatCount(Animation.INFINITE);
                    roomName.startAnimation(animation);
                }

                // Set visibility of microExist based on room
                if (room.microExist.equals("true")) {
                    // The check is for the exact string "true", so "TRUE" or "1" hides the
                    // microphone icon.
                    microExist.setVisibility(View.VISIBLE);
                } else {
                    microExist.setVisibility(View.GONE);
                }

                // Set background resource based on room
                if (room.protectedRoom.equals("true")) {
                    // A protected room ("true" exactly) gets one drawable id and any other value
                    // gets the second.
                    roomLayout.setBackgroundResource(2131230870);
                } else {
                    roomLayout.setBackgroundResource(2131230873);
                }

                // Set on click listener

                ClickAction listener = new ClickAction(this,  room,numberUser,10);
                // The listener goes on the inner layout, not on the returned view, and gets the
                // room, its user-count TextView and 10. The default branch passes 11.
                roomLayout.setOnClickListener(listener);
                break;
            // This branch has no fallback, so a bad position or entry throws. It also sets no
            // protection background, so rows keep the layout's own.
            default:
                // Code à exécuter pour les autres cas
                 requestOptions = this.requestOptions;
                 rooms = this.rooms;
                 itemLayoutId = this.itemLayoutId;
                // Inflate the view
                convertView = LayoutInflater.from(this.context).inflate(itemLayoutId, parent, false);

                // Retrieve room data
                RoomItem room1 = (RoomItem) rooms.get(i);

                // Retrieve views
                 roomName = convertView.findViewById(R.id.roomNameTV);
                 numberUser = convertView.findViewById(R.id.numberUser);
                numberUser.setText(room1.numberUser);
                 roomImage = convertView.findViewById(R.id.roomImageIV);
                 microExist = convertView.findViewById(R.id.microExistRoomIV);
                 roomLayout = convertView.findViewById(R.id.specificRoomLayout);

                // Load image

                com.bumptech.glide.Glide.with(this.context).load(room1.imageUrl).centerCrop()
                        .override(300, 300).apply(requestOptions).into(roomImage);
                title = room1.name;
                roomName.setText(title);

                // Start animation if title length > 10
                if (title.length() > 10) {
                    Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_title_room);
                    animation.setRepeatCount(Animation.INFINITE);
                    roomName.startAnimation(animation);
                }

                // Set visibility of microExist based on room
                if (room1.microExist.equals("true")) {
                    microExist.setVisibility(View.VISIBLE);
                } else {
                    microExist.setVisibility(View.GONE);
                }


                // Set on click listener

                listener = new ClickAction(this,  room1,numberUser,11);
                roomLayout.setOnClickListener(listener);
               
        }
        // Return the view
        return convertView;
    }
}
