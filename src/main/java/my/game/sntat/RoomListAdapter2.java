/*
 * Lists RoomItem rows from room_list_search_adapter, binding each room's name, user count, id,
 * image and micro icon, and passes row taps to ClickAction with code 23. Two public helpers work
 * with it. loadTheme asks the chat-room service for a room's theme for the current user and hands
 * the reply to RoomJoinResponseCallback. showPasswordDialog opens a password prompt whose send
 * button goes to ActionClickListener9. The constructor sets the static
 * Utils.sharedPreferencesTelNew that loadTheme reads, so it must run before loadTheme is used.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RoomListAdapter2 extends RecyclerView.Adapter {

    public AlertDialog passwordDialog;
    public final Context context;
    public final List<RoomItem> items;
    public final com.bumptech.glide.request.RequestOptions requestOptions;
    public final AdminRoomDao adminRoomDao;
    public final AllRoomsDao allRoomsDao;
    public final Activity activity;

    public RoomListAdapter2(Activity activity, Context context, ArrayList<RoomItem> items) {
        this.context = context;
        this.items = items;
        // Assigning this static field replaces the preferences object for every other reader of
        // Utils.sharedPreferencesTelNew, not just for this adapter.
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        adminRoomDao = appDatabase.adminRoomDao();
        allRoomsDao = appDatabase.allRoomsDao();
        this.activity = activity;
        requestOptions = new com.bumptech.glide.request.RequestOptions();
        // RESOURCE keeps only the decoded, transformed image on disk, so each room image is cached
        // at the 500x500 centre-cropped size used when binding.
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    public void loadTheme(String id, String name, String image, String admin, LinearLayout pinned, String type, TextView count) {
        FileUploadServiceChatRoom fileUploadService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context);
        // The third argument is the missionActive preference as a string, defaulting to "false"
        // when it has never been stored.
        fileUploadService.getThemeByUserRoom(id, Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), Utils.sharedPreferencesTelNew.getString("missionActive", "false"))
                .enqueue(new RoomJoinResponseCallback(this, pinned, id, name, image, admin, type, count));
    }

    public void showPasswordDialog(String id, String name, String image, String admin, String userCodeParrainage, LinearLayout pinned, TextView count) {
        LayoutInflater lif = LayoutInflater.from(activity);
        View view = lif.inflate(R.layout.popup_send_password, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(true);
        ImageButton confirmSend = (ImageButton) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, R.id.confirmSend);
        EditText passwordToSend = view.findViewById(R.id.passwordToSend);
        TextView showHidePW = view.findViewById(R.id.showHidePW);
        showHidePW.setOnClickListener(new PasswordToggleListener(passwordToSend, showHidePW, 17));
        // passwordDialog is replaced on each call, so the field holds only the most recent dialog.
        passwordDialog = builder.create();
        Window window = passwordDialog.getWindow();
        a0.WindowTextHelper.setWindowBackground(0, window);
        passwordDialog.show();

        ActionClickListener9 sendAction = new ActionClickListener9(this, confirmSend, passwordToSend, id, name, image, admin, userCodeParrainage, pinned, count, 3);
        confirmSend.setOnClickListener(sendAction);
        // builder.setCancelable(true) lets back presses and outside taps cancel the dialog, which
        // runs EnableViewOnCancelListener on pinned with code 1.
        passwordDialog.setOnCancelListener(new com.facebook.internal.EnableViewOnCancelListener(pinned, 1));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list rather than a room and changes
        // when items are inserted or removed before it.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var v = DialogViewHelpers.inflateItem(parent, R.layout.room_list_search_adapter, parent, false);
        return new RoomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder roomViewHolder = ((RoomViewHolder) holder);
        final RoomItem data = items.get(position);
        roomViewHolder.roomName.setText(data.name);
        roomViewHolder.countAllUsers.setText(data.usersCount);
        roomViewHolder.roomId.setText(data.id);

        com.bumptech.glide.Glide.with(context).load(data.image).centerCrop().override(500, 500).apply(requestOptions).into(roomViewHolder.roomImage);

        // Only the exact string "true" shows the micro icon; any other value hides it, and a null
        // microExist throws NullPointerException.
        if (data.microExist.equals("true")) {
            roomViewHolder.microRoomExistImage.setVisibility(View.VISIBLE);
        } else {
            roomViewHolder.microRoomExistImage.setVisibility(View.GONE);
        }

        ClickAction clickAction = new ClickAction(this, roomViewHolder, data, 23);
        roomViewHolder.selectedRoomLayout.setOnClickListener(clickAction);

    }

}
