/*
 * Handles replies to the chat-room home service's requests, with type choosing how a reply is
 * read. The types are: 0 favourite rooms, 1 the full room list, 2 the user's own room, 3 to 5 the
 * three gift tiers, and any other value a block notice. Results go into static state in Utils,
 * into rows in the service's allRoomsDao, and into local broadcasts ("LIST_ROOM", "MY_ROOM",
 * "IS_BLOCK") that tell listeners the shared state changed. Failures of the call itself are
 * ignored, since onFailure does nothing.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import my.game.sntat.Entity.AllRooms;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final  class  ResponseCallback5 implements Callback {
    public final AcceuilChatRoomService service;
    /**
     * Fixed at construction, so one instance answers one kind of request; any value outside 0 to 5
     * takes the block-notice branch.
     */
    public final int type;


    public ResponseCallback5(AcceuilChatRoomService service, int type) {
        this.type=type;
        this.service = service;
    }

    // type selects which request this callback answers
    @Override
    public void onResponse(Call call, Response response) {
        // Each branch acts only when HTTP succeeded, status equals "success" and the message is
        // empty. A non-empty message goes to SharedHelpers.toastReplyMessage. A failed HTTP response goes to CommonHelpers.showReplyError with its
        // error body. Any other status is dropped without effect.
        switch (type){
            case 0:
        // Cases 0 to 5 read body, status and message without null checks, so a successful reply
        // must carry all three; only the default branch checks body and status.
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    // The "data" entry must be a list of maps, one per favourite room; the cast is
                    // unchecked, so a wrong shape fails later when elements are used.
                    List<Map<String, Object>> myFavRoom = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data");
                    // Cleared only after success, so the set then holds exactly this reply's
                    // rooms; an error reply leaves the earlier favourites in place.
                    Utils.setRoomFav.clear();

                    for (int i = 0; i < myFavRoom.size(); i++) {

                        Map<String, Object> thisRoom = myFavRoom.get(i);

                        // A Double count is floored to an int first, so 12.0 becomes "12"; any
                        // other type keeps its toString form. A missing count throws.
                        String affiliationsCount = thisRoom.get("affiliations_count") instanceof Double ? String.valueOf((int) Math.floor(((double) thisRoom.get("affiliations_count")))) : thisRoom.get("affiliations_count").toString();

                        // The favourite flag is fixed to "true" because every room here comes from
                        // the favourites reply. maxAffiliations must be a Double, since the double
                        // cast unboxes it: 50.0 gives 50, while an Integer would throw
                        // ClassCastException.
                        RoomItem roomAcc = new RoomItem((String) thisRoom.get("name"), (String) thisRoom.get("id"), (String) thisRoom.get("image")
                                , affiliationsCount, (String) thisRoom.get("owner"), "true", (String) thisRoom.get("background"), (String) thisRoom.get("admin"), (int) Math.floor((double) thisRoom.get("maxAffiliations")), (String) thisRoom.get("micro"), (String) thisRoom.get("top"));

                        Utils.setRoomFav.add(roomAcc);
                    }

                    // The broadcast carries no extras; the rooms reach listeners only through
                    // Utils.setRoomFav.
                    Intent allRoom = new Intent("LIST_ROOM");
                    Utils.getLocalBroadcastManager( service.getApplicationContext()).sendBroadcast(allRoom);

                } else {

                    Context ctx = service.getApplicationContext();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                }
            }
        } else {

            CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

        }

      break;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            List<Map<String, Object>> allRoom = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data");
                            // The paging cursor is saved before the rooms are read, so it is
                            // updated even if a later room fails to parse.
                            Utils.setCursorString((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));
                            // Rooms collected here are handed to updateSetAllRooms below; the
                            // HashSet merges duplicates only as far as RoomItem's equals and
                            // hashCode allow.
                            HashSet<RoomItem> roomFavStringSet = new HashSet<>();
                            for (Map<String, Object> thisRoom : allRoom) {
                                // Unlike case 0, affiliations_count must be a Double here. Every
                                // other field is turned into text with toString, so any missing
                                // key throws NullPointerException and stops the loop.
                                RoomItem roomAcc = new RoomItem(thisRoom.get("name").toString(), thisRoom.get("id").toString(), thisRoom.get("image").toString()
                                        , String.valueOf((int) Math.floor(((double) thisRoom.get("affiliations_count")))), thisRoom.get("owner").toString(), thisRoom.get("fav").toString(), thisRoom.get("background").toString(), thisRoom.get("admin").toString(), (int) Math.floor((double) thisRoom.get("maxAffiliations")), thisRoom.get("micro").toString(), thisRoom.get("top").toString());

                                roomFavStringSet.add(roomAcc);

                                // AllRooms is built from the raw room map, separately from the
                                // RoomItem above, and is what gets written to allRoomsDao.
                                AllRooms room = new AllRooms(thisRoom);
                                // Rooms unknown to LiveVar are inserted. Known rooms are updated
                                // with updatedAt reset to the current local time as a 15-character
                                // yyyyMMdd_HHmmss stamp.
                                if (LiveVar.getAllRoomsById(room.idRoom) == null) {
                                    // Each write gets a fresh id, passed alike to subscribeTask,
                                    // DisposeTaskAction and addDisposableTaskInfo so the three
                                    // calls refer to the same task. The insert runs on an I/O
                                    // thread and its result is observed on the main thread.
                                    long dispoId = DisposableTaskInfo.nextId();
                                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(dispoId, 2, SharedHelpers.onIoThread(service.allRoomsDao.insert(room))
                                            .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(dispoId, 2)), dispoId);
                                } else {
                                    // room2 is the same object as room, so room's updatedAt
                                    // changes too.
                                    AllRooms room2 = room;
                                    room2.updatedAt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                                    long dispoId = DisposableTaskInfo.nextId();
                                    // Known rooms take the same path, with update and task code 3
                                    // in place of insert and 2.
                                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(dispoId, 3, SharedHelpers.onIoThread(service.allRoomsDao.update(room2))
                                            .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(dispoId, 3)), dispoId);
                                }
                            }
                            // A fresh set is assigned before updateSetAllRooms is given this
                            // reply's rooms.
                            Utils.setAllRoom = new HashSet<>();
                            Utils.updateSetAllRooms(roomFavStringSet);
                            // The database writes above are only queued, so these notifications
                            // can go out before the rows are stored.
                            service.broadcastFavRooms();
                            Intent allRoom2 = new Intent("LIST_ROOM");
                            Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(allRoom2);
                            Intent myRoom = new Intent("MY_ROOM");
                            Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(myRoom);

                        } else {
                            Context ctx = service.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());
                }

              break;
            case 2:

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // Only the presence of a "success" key inside data is tested, and it
                            // means the user has no room. Otherwise data must hold "myRoom", a map
                            // with a "background" entry.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // iHaveRoom is kept as the text "true" or "false", not a boolean,
                                // and no MY_ROOM broadcast is sent in this case.
                                Utils.iHaveRoom = "false";

                            } else {
                                Utils.iHaveRoom = "true";
                                // myRoom must be stored before the theme line, which reads the
                                // background back through Utils.getMyRoom().
                                Utils.setMyRoom((Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("myRoom"));
                                Utils.setMyThemeRoom((String) Utils.getMyRoom().get("background"));
                                Intent myRoom = new Intent("MY_ROOM");
                                Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(myRoom);

                            }

                        } else {

                            Context ctx = service.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

                }

         break;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // Cases 3, 4 and 5 differ only in the tier label given to each Gift
                            // ("cher", "moyen", "faible") and in the Utils setter that receives
                            // the list.
                            ArrayList<Gift> gifts = new ArrayList<>();
                            List<Map<String, Object>> allgift = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("gifts");

                            for (int i = 0; i < allgift.size(); i++) {

                                Map<String, Object> thisGift = allgift.get(i);

                                // prix is floored to a long and id to an int before becoming text:
                                // prix 1500.0 gives "1500" and id 7.0 gives "7". Both must be
                                // Doubles, or the cast throws.
                                Gift item = new Gift((String) thisGift.get("image"), String.valueOf((long) Math.floor((double) thisGift.get("prix"))), String.valueOf((int) Math.floor((double) thisGift.get("id"))), "cher");
                                gifts.add(item);

                            }
                            // The whole tier list is handed over at once, after the loop, so it
                            // holds this reply's gifts only.
                            Utils.setGiftCher(gifts);

                        } else {

                            Context ctx = service.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

                }

              break;
            case 4:

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            ArrayList<Gift> gifts = new ArrayList<>();
                            List<Map<String, Object>> allgift = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("gifts");

                            for (int i = 0; i < allgift.size(); i++) {

                                Map<String, Object> thisGift = allgift.get(i);

                                Gift item = new Gift((String) thisGift.get("image"), String.valueOf((long) Math.floor((double) thisGift.get("prix"))), String.valueOf((int) Math.floor((double) thisGift.get("id"))), "moyen");
                                gifts.add(item);

                            }
                            Utils.setGiftMoyen(gifts);

                        } else {

                            Context ctx = service.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

                }

             break;
            case 5:

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            ArrayList<Gift> gifts = new ArrayList<>();
                            List<Map<String, Object>> allgift = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("gifts");

                            for (int i = 0; i < allgift.size(); i++) {

                                Map<String, Object> thisGift = allgift.get(i);

                                Gift item = new Gift((String) thisGift.get("image"), String.valueOf((long) Math.floor((double) thisGift.get("prix"))), String.valueOf((int) Math.floor((double) thisGift.get("id"))), "faible");
                                gifts.add(item);

                            }
                            Utils.setGiftFaible(gifts);

                        } else {

                            Context ctx = service.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {

                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

                }

              break;
            default:
                if (response.isSuccessful()) {
                    // Only this branch guards against a missing body or status; if either is null,
                    // the call ends silently, with no toast.
                    if (response.body() != null && ((ResponseApiRetrofit) response.body()).getStatus() != null) {
                        if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                            if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                                // Only the presence of "isBlock" sends IS_BLOCK; without it, a
                                // successful reply has no effect.
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {

                                    Intent isBlock = new Intent("IS_BLOCK");
                                    // The value is sent as its String.valueOf text, so a Double
                                    // 3.0 arrives as "3.0" and a null value as "null".
                                    isBlock.putExtra("numberDay", String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("isBlock")));
                                    Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(isBlock);
                                }

                            } else {
                                Context ctx = service.getApplicationContext();
                                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ctx, Toast.LENGTH_LONG);
                            }
                        }
                    }

                } else {

                    CommonHelpers.showReplyError(service.getApplicationContext(), response.errorBody());

                }

        }

    }

    /**
     * Network and conversion failures end here and produce no toast, broadcast or state change.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
