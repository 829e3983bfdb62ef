/*
 * Routes each Retrofit reply of the room chat screen to a handler chosen by the integer request
 * type fixed when the callback is built. onResponse and onFailure both switch on that type and act
 * on the owning RoomChattingActivity, changing fields such as isCheckingBlock, gameButton,
 * gamePrice, streamPath, userRank and topUserCodes. They also change shared Utils state such as
 * numberDayBlock, the room message, the game state and the player lists. Replies are cast to
 * ResponseApiRetrofit and read through its status, message and data map. Types 20 and 24 skip the
 * status check, and types outside 0 to 27 reach the default branch, which works out the current
 * user's rank.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;

import ui.WindowHelper;
import app.helpers.AppHelpers;
import toast.ToastHelper;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the Retrofit responses of {@link RoomChattingActivity}; the request type selects the handler.
 */
public final  class ActivityCallback implements Callback {
   /**
    * Picks the branch that runs in both onFailure and onResponse; it is final, so one instance
    * only ever handles replies of one request kind.
    */
   public final int requestType;
   /**
    * The screen whose public fields and methods every branch reads or changes; the callback keeps
    * this reference for as long as Retrofit holds it.
    */
   public final RoomChattingActivity activity;

   /**
    * Both arguments are stored in final fields, so a callback cannot be pointed at another
    * activity or request type after construction.
    */
   public ActivityCallback(RoomChattingActivity activity , int type){
        super();
        this.requestType = type;
        this.activity = activity;
    }

       /**
        * Request types 0, 2 and 24 react to a transport failure. Type 0 clears isCheckingBlock and
        * type 2 re-enables gameButton. For every other type the failure is dropped.
        */
       @Override
       public final void onFailure(Call call, Throwable error) {
          // Type 0 clears isCheckingBlock here as onResponse also does on its HTTP-error,
          // server-message and no-"isBlock" paths, so a transport failure ends the check the same
          // way.
          switch (requestType){
              case 0:
                  activity.isCheckingBlock = false;
                  // The toast text joins a fixed prefix, the throwable's message and a trailing
                  // marker through WindowHelper.concat; type 2 builds the same text below.
                  SharedHelpers.toast(activity, WindowHelper.concat("Erreur de requ\u00eate : ", error.getMessage(),"**"), Toast.LENGTH_LONG);
                  break;
              case 2:
                  // Turning gameButton back on lets the user send the game request again;
                  // onResponse type 2 turns it on again on its success and server-message paths
                  // too.
                  activity.gameButton.setEnabled(true);
                  SharedHelpers.toast(activity, WindowHelper.concat("Erreur de requ\u00eate : ", error.getMessage(),"**"), Toast.LENGTH_LONG);
                  break;
              case 24:
                  // An upload failure is only logged through UiHelper.logRequestError with a label
                  // and shows nothing to the user; the cache cleanup that type 24 runs in
                  // onResponse does not happen on this path.
                  UiHelper.logRequestError(error, WindowHelper.concat("Erreur de requ\u00eate : ", error.getMessage(),"**"),"response  upload image failure");
                 break;
          }
       }

    /**
     * Most branches follow the same shape. An unsuccessful HTTP reply hands its errorBody to
     * CommonHelpers.showReplyError. A successful reply is acted on only when status is "success". Within that, an empty
     * message is the success path and a non-empty message goes to SharedHelpers.toastReplyMessage. Any other status is
     * ignored without feedback.
     */
    @Override
        public final void onResponse(Call call, Response response) {
        // Every case except 20 and 24 checks isSuccessful and then status "success" before reading
        // the data map, and it casts response.body() to ResponseApiRetrofit again at each access.
        switch (requestType){
            case 0:
                // Type 0 decides whether the user must leave the room: the presence of an
                // "isBlock" key in data starts the exit sequence, and its absence ends the check
                // with the user still in place.
                if( response.isSuccessful()) {

                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // Only the key's presence is tested; its value is read afterwards as a
                            // Number and truncated by intValue, so a JSON value of 3.0 becomes 3
                            // and 3.7 also becomes 3.
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("isBlock")) {


                                // Unregistering through the local broadcast manager first stops
                                // room broadcasts from reaching this activity while it is torn
                                // down; the null check skips this when no receiver was ever
                                // assigned.
                                if (activity.roomReceiver != null) {
                                    Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.roomReceiver);
                                }

                                // joinedRoom is emptied before the session is left, so later code
                                // on this activity sees no joined room.
                                activity.joinedRoom = "";
                                try {
                                    // Any exception from roomSession.leave is swallowed so the
                                    // logout, music stop and navigation below still run.
                                    activity.roomSession.leave(activity.roomId);
                                } catch (Exception ignored) {
                                }

                                // Stored in shared Utils state before BloquageActivity is started,
                                // so the value is already set when that screen opens.
                                Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit)response.body()).getData().get("isBlock")).intValue();
                                // The CometChat logout runs unless Utils.chatPrive is exactly the
                                // string "false"; its result goes to a CometChatCallback4.
                                if (!Utils.chatPrive.equals("false")) {
                                    CometChat.logout(new CometChatCallback4());
                                }
                                // Music is stopped and leaveRoom called before BloquageActivity
                                // starts, and finish() then takes this activity off the back
                                // stack, so Back from the new screen does not return to the room.
                                activity.sendMusicAction("stopMusic", "false");
                                activity.leaveRoom();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            } else {
                                // No "isBlock" key means no exit; clearing the flag marks the
                                // check as finished.
                                activity.isCheckingBlock = false;
                            }
                        } else {
                            activity.isCheckingBlock = false;
                            // A non-empty message under status "success" is shown to the user and
                            // also ends the check.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    // An HTTP error ends the check as well, and the error body is shown through
                    // CommonHelpers.showReplyError.
                    activity.isCheckingBlock=false;
                    CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                }
                break;
            case 1:
                // Type 1 also ends on BloquageActivity, but it is triggered by a "success" key
                // rather than "isBlock". Unlike type 0 it does not unregister the receiver, leave
                // roomSession, clear joinedRoom or log out of CometChat.
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){

                        if(((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            if( ((ResponseApiRetrofit)response.body()).getData().containsKey("success")){
                                // The instanceof guard keeps the earlier Utils.numberDayBlock when
                                // "isBlock" is missing or not numeric; a value of 2.0 stores 2.
                                if (((ResponseApiRetrofit)response.body()).getData().get("isBlock") instanceof Number) {
                                    Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit)response.body()).getData().get("isBlock")).intValue();
                                }

                                // The same stop-music, leave, start and finish order as type 0
                                // runs, so Back does not lead back into the room.
                                activity.sendMusicAction("stopMusic","false");
                                activity.leaveRoom();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            }

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                }

                break;
            case 2:
                // Type 2 sends a game request and refreshes the user's balances; gameButton is
                // enabled again on both the success and server-message paths.
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            activity.gameButton.setEnabled(true);
                            ToastHelper.makeText(activity.getApplicationContext(), "تم إرسال طلب",Toast.LENGTH_SHORT).show();
                            // Both amounts are cast to String, so the server has to send them as
                            // strings; a missing key stores null in diamondAmount and passes null
                            // on.
                            activity.diamondAmount = (String) ((ResponseApiRetrofit)response.body()).getData().get("diamondAmount");
                            String userMontantPoint = (String) ((ResponseApiRetrofit)response.body()).getData().get("pointAmount");

                            // The diamond and point amounts are handed to AppHelpers.updateAmounts
                            // together, after diamondAmount has already been kept on the activity.
                            AppHelpers.updateAmounts(activity.diamondAmount, userMontantPoint);
                        }else {
                            activity.gameButton.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                }else{

                    CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());

                }


                break;
            case 3:
                // Type 3 has no success action: an empty message does nothing, and only a server
                // message or an HTTP error reaches the user. Types 4, 16 and 17 behave the same.
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }

                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 4:
                // Type 4 repeats type 3, so nothing happens on a plain success.
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }

                    }



                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            // A "success" entry matched by SharedHelpers.replyDataEquals against "false" stores the string "false" as the
            // room message. Otherwise a "message" entry replaces it. If both keys are present,
            // "message" is never read.
            case 5:
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            if( ((ResponseApiRetrofit)response.body()).getData().containsKey("success")){

                                // A "success" value that does not match "false" leaves the room
                                // message as it was, and "message" is not read because the else-if
                                // below only runs when "success" is absent.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","false")){
                                    Utils.setMessageInRoom("false");

                                }
                            }else if( ((ResponseApiRetrofit)response.body()).getData().containsKey("message")){
                                // The "message" value is cast to String before it is stored as the
                                // room message, so a non-string value cannot pass this line.
                                Utils.setMessageInRoom((String) ((ResponseApiRetrofit)response.body()).getData().get("message"));

                            }


                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());

                }


                break;
            // The local room message is updated only after the server confirms with success
            // "true", using the text kept in activity.requestMessage.
            case 6:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")){
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){

                                    SharedHelpers.toast(activity,"تم إضافة الرسالة",Toast.LENGTH_LONG);
                                    // The reply carries no text here; activity.requestMessage has
                                    // to still hold the text that was sent when this reply
                                    // arrives, or the wrong text is stored.
                                    Utils.setMessageInRoom(activity.requestMessage);
                                }
                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }



                break;
            // Type 7 matches type 6 step for step except for its toast text, and it also stores
            // activity.requestMessage as the room message once "success" matches "true".
            case 7:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")){
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){
                                    SharedHelpers.toast(activity,"تم تعديل الرسالة",Toast.LENGTH_LONG);
                                    Utils.setMessageInRoom(activity.requestMessage);
                                }
                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }


                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }

                break;
            // Type 8 only shows a confirmation when "success" matches "true"; unlike types 6 and 7
            // it does not call Utils.setMessageInRoom.
            case 8:
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")){
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){

                                    SharedHelpers.toast(activity,"تم حذف الرسالة",Toast.LENGTH_LONG);
                                }
                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 9:
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            if( ((ResponseApiRetrofit)response.body()).getData().containsKey("success")){

                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){
                                    // Once confirmed, the shared game state becomes "closed" and
                                    // the layout and button are hidden, with the button also
                                    // disabled. Of the branches in this handler, only type 10
                                    // makes the button visible and enabled again.
                                    Utils.setGameInRoomState("closed");
                                    activity.gameLayout.setVisibility(View.GONE);
                                    activity.gameButton.setVisibility(View.GONE);
                                    activity.gameButton.setEnabled(false);
                                   Toast.makeText(activity.getApplicationContext(),"تم غلق اللعبة",Toast.LENGTH_LONG).show();

                                }



                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 10:
                // Unlike type 9, type 10 needs no "success" key: an empty message under status
                // "success" is enough to open the game.
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){



                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            // gameLayout stays GONE while gameButton becomes visible and enabled,
                            // so the game is reached through the button and not shown directly.
                            Utils.setGameInRoomState("opened");
                            activity.gameLayout.setVisibility(View.GONE);
                            activity.gameButton.setVisibility(View.VISIBLE);
                            activity.gameButton.setEnabled(true);
                            Toast.makeText(activity.getApplicationContext(),"تم فتح اللعبة",Toast.LENGTH_LONG).show();

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 11:
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){



                        // The test is turned around compared with most branches: a server message
                        // is shown first, and an empty message gives the confirmation toast.
                        if( !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);

                        }else {
                            ToastHelper.makeText(activity.getApplicationContext(), "تم تغيير ثمن اللعبة",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                }
                break;
            case 12:
                if( response.isSuccessful()){
                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                            // Type 12 only refreshes gamePrice and game as Strings; type 13 stores
                            // the same two fields and then also calls activity.onGameLoaded.
                            activity.gamePrice = (String) ((ResponseApiRetrofit)response.body()).getData().get("gamePrice");
                            activity.game = (String) ((ResponseApiRetrofit)response.body()).getData().get("game");

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                }
                break;
            case 13:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){



                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            activity.gamePrice = (String) ((ResponseApiRetrofit)response.body()).getData().get("gamePrice");
                            activity.game = (String) ((ResponseApiRetrofit)response.body()).getData().get("game");
                            // onGameLoaded runs after both fields are set, so it sees the new
                            // price and game values.
                            activity.onGameLoaded();
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            // A toast appears only when SharedHelpers.replyDataEquals does not match success against "true". A confirmed
            // action stays silent, and the same holds for type 15.
            case 14:
                // Unlike types 6 to 9, types 14 and 15 do not check containsKey first, so a reply
                // with no "success" key at all is decided by replyDataEquals alone.
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                            if( !SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){
                                SharedHelpers.toast(activity,"إجراء غير متاح",Toast.LENGTH_LONG);
                            }


                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }


                break;
            case 15:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                            if( !SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){
                                SharedHelpers.toast(activity,"إجراء غير متاح",Toast.LENGTH_LONG);
                            }


                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }

                break;
            case 16:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }

                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 17:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }

                    }

                }else{

                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 18:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){



                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            // The confirmation text comes from the string resource
                            // R.string.sendSignalToAdmin through UiHelper.showToast, not from an
                            // inline literal.
                            UiHelper.showToast(activity, R.string.sendSignalToAdmin, Toast.LENGTH_LONG);
                            }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 19:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                            // The reverse of types 14 and 15: a match against "true" shows
                            // R.string.memberOut, and a mismatch stays silent.
                            if(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"success","true")){

                                UiHelper.showToast(activity, R.string.memberOut, Toast.LENGTH_LONG);
                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;

            case 20:
                // Type 20 ignores status and message: any successful HTTP reply is read as
                // balances, and an HTTP error does nothing here.
                if( response.isSuccessful()){
                    String userMontant = (String) ((ResponseApiRetrofit)response.body()).getData().get("diamondAmount");
                    // "pointAmount" is read as a Double, floored and cast to long before it
                    // becomes text, so 12.9 gives "12" and -0.5 gives "-1", with no trailing ".0".
                    String userMontantPoint =  String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit)response.body()).getData().get("pointAmount")).doubleValue()));
                    // The same two values go to the in-memory current user and to
                    // Utils.sharedPreferencesTelNew, so the stored copy matches the user object.
                    Utils.getCurrentUser().setUserMontant(userMontant);
                    Utils.getCurrentUser().setUserMontantPoint(userMontantPoint);
                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                    editor.putString("userMontant",userMontant);
                    editor.putString("userMontantPoint",userMontantPoint);
                    // commit() writes the preferences at once on the calling thread and returns a
                    // boolean that is not checked here.
                    editor.commit();
                }
                break;
            case 21:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                            // A String in "game" shows the cancellation toast only. Any other
                            // value is cast to a map whose "games" entry holds one string map per
                            // player.
                            if( ((ResponseApiRetrofit)response.body()).getData().get("game") instanceof String){
                                SharedHelpers.toast(activity,"تم إلغاء اللعبة",Toast.LENGTH_LONG);
                            }else {
                                List<Map<String,String>> str = (List<Map<String,String>>) ((Map<String,Object>) ((ResponseApiRetrofit)response.body()).getData().get("game")).get("games");
                                // Players are appended to Utils.listGameurs, which is not cleared
                                // here, so this reply adds to whatever the list already holds.
                                for(int i =0;i<str.size();i++){
                                    Utils.listGameurs.add(new UserCircelGameData(str.get(i).get("codeparrainage"),str.get(i).get("name"),str.get(i).get("image"),str.get(i).get("state"),str.get(i).get("codeparrainageSpecial")));

                                    // The "state" of each player is compared with "eliminated";
                                    // with three entries where two are eliminated, listGameurs
                                    // gains 3 and listLoser gains 2 codes.
                                    if(str.get(i).get("state").equals("eliminated")){
                                        Utils.listLoser.add(str.get(i).get("codeparrainage"));
                                    }
                                }

                                // showGameCircle is called only after both shared lists are
                                // filled, so it sees the players from this reply.
                                activity.showGameCircle();
                            }
                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;

            case 22:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            // Types 22, 23, 25 and 26 have identical bodies: the same toast on an
                            // empty message, the server message otherwise, and the error body on
                            // HTTP failure.
                            SharedHelpers.toast(activity,"تم إرسال الهدية",Toast.LENGTH_LONG);

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 23:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            // Same handling as type 22.
                            SharedHelpers.toast(activity,"تم إرسال الهدية",Toast.LENGTH_LONG);

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 24:
                // Cleanup runs before the success check, so cache files whose names contain
                // "audioMusic" are deleted whether the reply succeeded or not; listFiles returns
                // null when the directory cannot be listed.
                File[] files = activity.getApplicationContext().getCacheDir().listFiles();

                if (files != null) {
                    for (File file : files){
                        String name = file.getName();
                        if(name.contains("audioMusic")){

                            // The boolean result of delete is not checked, so a file that cannot
                            // be removed just stays in the cache.
                            file.delete();
                        }
                    }
                }

                // Only the HTTP result is checked here; the reply body is never read for type 24.
                if (response.isSuccessful()) {
                    SharedHelpers.toast(activity,"تم التحميل",Toast.LENGTH_LONG);
                }
                break;
            case 25:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            SharedHelpers.toast(activity,"تم إرسال الهدية",Toast.LENGTH_LONG);

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 26:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            SharedHelpers.toast(activity,"تم إرسال الهدية",Toast.LENGTH_LONG);

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            // Stream update. Both a missing "streamPath" and a value matched by SharedHelpers.replyDataEquals against
            // "false" leave the current streamPath unchanged.
            case 27:
                if( response.isSuccessful()){

                    if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                        if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                            if(((ResponseApiRetrofit)response.body()).getData().containsKey("streamPath")){
                                if(!(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"streamPath","false"))){
                                    // The stream path is replaced before the music action, so the
                                    // play request uses the new path.
                                    activity.streamPath = (String) ((ResponseApiRetrofit)response.body()).getData().get("streamPath");

                                    // Playback restarts with the new path only when musicMuted is
                                    // exactly "false"; otherwise only streamPath changes.
                                    if(activity.musicMuted.equals("false")){
                                        activity.sendMusicAction("playMusic",activity.streamPath);
                                    }

                                }
                            }

                        }else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }

                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;

                default:
                    // The default branch serves any type outside 0 to 27 and works out the current
                    // user's rank from the "topUsers" and "topWeek" entries.
                    if( response.isSuccessful()){
                        if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                            if( ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){
                                    // Resetting to "none" first means a user missing from both
                                    // lists in this reply loses any rank from an earlier reply.
                                    activity.userRank =  "none";
                                    if(((ResponseApiRetrofit)response.body()).getData().containsKey("topUsers")){

                                        List<Map<String, String>> str = (List<Map<String, String>>) ((ResponseApiRetrofit)response.body()).getData().get("topUsers");
                                        // topUserCodes is cleared before it is refilled, so it
                                        // mirrors this reply's "topUsers" in server order.
                                        activity.topUserCodes.clear();

                                        for(int i =0;i<str.size();i++){


                                            activity.topUserCodes.add(str.get(i).get("codeparrainage"));

                                            // Each entry's "codeparrainage" is compared with the
                                            // current user's code taken from
                                            // Utils.getCurrentUserNotif with "service".
                                            if(str.get(i).get("codeparrainage").equals(Utils.getCurrentUserNotif(activity.getApplicationContext(),"service").getUserCodeParrainage())){

                                                // Within one reply userRank was just reset to "none"
                                                // and "topWeek" is only set after this loop, so a
                                                // match here gives "topTen". A user who is in
                                                // "topUsers" and also matches "topWeek" ends as
                                                // "topWeek".
                                                if(!activity.userRank.equals("topWeek")){
                                                    activity.userRank = "topTen";
                                                }

                                            }

                                        }


                                    }

                                    if(((ResponseApiRetrofit)response.body()).getData().containsKey("topWeek")){

                                        // Skipped when "topWeek" is absent, null, or matched by
                                        // SharedHelpers.replyDataEquals against the string "null".
                                        if(((ResponseApiRetrofit)response.body()).getData().get("topWeek") != null){
                                            if(!(SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(),"topWeek","null"))){

                                                // "topWeek" holds a single player map, not a list,
                                                // and only its "codeparrainage" entry is compared.
                                                Map<String, String> str = (Map<String, String>) ((ResponseApiRetrofit)response.body()).getData().get("topWeek");

                                                    if(str.get("codeparrainage").equals(Utils.getCurrentUserNotif(activity.getApplicationContext(),"service").getUserCodeParrainage())){

                                                        // Setting this after the loop makes the weekly rank
                                                        // win over "topTen" from the same reply.
                                                        activity.userRank = "topWeek";


                                                    }

                                            }
                                        }


                                    }

                            }else {
                                SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                            }
                        }



                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }

            break;
        }
    }

}
