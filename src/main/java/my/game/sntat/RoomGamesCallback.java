/*
 * Handles two Retrofit replies for ListDemandeRouletteRoomActivity, chosen by mode. Mode 0 marks
 * the room game as played and reopens RoomChattingActivity in a fresh task, copying the room
 * extras from the activity's own intent. Any other mode appends the returned gamesInRoom entries
 * to activity.demandes and refreshes demandeAdapter. In both modes an HTTP error body goes to
 * CommonHelpers.showReplyError.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomGamesCallback implements Callback {
    public final ListDemandeRouletteRoomActivity activity;
    /**
     * 0 selects the play reply; every other value selects the list reply.
     */
    public final int mode;

    public RoomGamesCallback(ListDemandeRouletteRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ListDemandeRouletteRoomActivity activity = this.activity;

        if (mode == 0) {
            if (response.isSuccessful()) {

                // Action needs status "success" and an empty message. A non-empty message goes to
                // SharedHelpers.toastReplyMessage with the app context, and any other status does nothing.
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if(((ResponseApiRetrofit) response.body()).getMessage().isEmpty()){
                        // The state is set before the activity switch, so it is already in place
                        // when RoomChattingActivity starts.
                        Utils.setGameInRoomState("played");
                        Intent intent = new Intent(activity.getApplicationContext(), RoomChattingActivity.class);
                        // Each room extra is copied by name from the current intent; getExtras
                        // returns null for an intent without extras, so the launching intent must
                        // carry them.
                        intent.putExtra("thisDateGmt", activity.getIntent().getExtras().getString("thisDateGmt"));
                        intent.putExtra("isMuted", activity.getIntent().getExtras().getString("isMuted"));
                        intent.putExtra("isMeMuted", activity.getIntent().getExtras().getString("isMeMuted"));
                        intent.putExtra("roomName", activity.getIntent().getExtras().getString("roomName"));
                        intent.putExtra("roomNameName", activity.getIntent().getExtras().getString("roomNameName"));
                        intent.putExtra("roomUserId", activity.getIntent().getExtras().getString("roomUserId"));
                        intent.putExtra("roomImage", activity.getIntent().getExtras().getString("roomImage"));
                        intent.putExtra("roomBackground", activity.getIntent().getExtras().getString("roomBackground"));
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so the list
                        // and earlier screens are not kept behind the chat.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else{
                        Context context = activity.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());

            }
        }
        else {
            if (response.isSuccessful()) {

                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if(((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Map<String, Object> data = ((ResponseApiRetrofit) response.body()).getData();
                        // Each entry is a map read for name, image, codeparrainage and
                        // codeparrainageSpecial, which are passed to ChatItem in the order name,
                        // codeparrainage, image, codeparrainageSpecial.
                        List<Map<String, Object>> gamesInRoom = ((List<Map<String, Object>>) data.get("gamesInRoom"));
                        for (int i = 0; i < gamesInRoom.size(); i++) {
                            Map<String, Object> member = gamesInRoom.get(i);
                            String nomPrenom = (String) member.get("name");
                            String gameImage = (String) member.get("image");
                            String userId = (String) member.get("codeparrainage");
                            String roomId = (String) member.get("codeparrainageSpecial");
                            // Entries are appended to what is already there, so 3 existing items
                            // plus 2 returned give 5.
                            activity.demandes.add(new ChatItem(nomPrenom, userId, gameImage, roomId));

                        }
                        // A single full refresh after the loop covers all appended items.
                        activity.demandeAdapter.notifyDataSetChanged();
                    }
                    else{
                        Context context = activity.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            }
            else{
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());

            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
