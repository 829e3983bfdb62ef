/*
 * Handles the replies to several different server requests in one Retrofit callback, with the int
 * branch choosing which screen's widgets get updated. Each Object field is cast in onResponse to
 * the type its branch expects, so the caller must pass an owner and values whose runtime types
 * match the branch, or a ClassCastException follows. Every branch follows the same gate: a non-2xx
 * reply goes to CommonHelpers.showReplyError, a status other than "success" stops, a non-empty
 * message is shown as a long toast, and only an empty message applies the data map. Branches 3 and
 * 4 then chain a sendGiftReplyComment request whose reply goes to another callback.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.helpers.AppHelpers;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Model.FileUploadServiceActuality;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback6 implements Callback {

      /**
       * Supplies the Context for toasts and errors: branches 0, 2, 3 and 4 read its context field,
       * while branch 1 and the default branch call getApplicationContext on it.
       */
      public final Object owner;
      /**
       * In branches 0 to 2 the TextView that receives codeparrainageSpecial, in branches 3 and 4
       * the pseudo string for the follow-up request, and in the default branch the ArrayList of
       * MusicItem that is rebuilt.
       */
      public final Object target;
      /**
       * TextView for the floored topCount in branches 0 to 2, and the like ImageView in the
       * default branch.
       */
      public final Object topCountView;
      /**
       * Block TextView in branches 0 to 2, the money string in branches 3 and 4, and the block
       * Button in the default branch.
       */
      public final Object blockView;
      /**
       * ImageView whose visibility follows the signal key in branches 0 to 2 and the playlist
       * state in the default branch.
       */
      public final View signalView;
      /**
       * TextView shown when ami is "false" in branches 0 to 2, the action string in branches 3 and
       * 4, and the ami ImageView in the default branch.
       */
      public final Object amiFalseView;
      /**
       * TextView shown when ami is "true" in branches 0 to 2, the reason string in branches 3 and
       * 4, and the MusicListAdapter in the default branch.
       */
      public final Object amiTrueView;
      /**
       * Picks the switch case: 0 for MessageAdapter3, 1 for ListTopUsersActivity, 2 for
       * TopTenAdapter, 3 for PubAccAdapter, 4 for CommenterAdapter; any other value, such as the 5
       * set by the second constructor, runs the default music-list case.
       */
      public final int branch;


    /**
     * General constructor for branches 0 to 4; its argument order puts amiFalseView and
     * amiTrueView before signalView, unlike the field order.
     */
    public ApiResponseCallback6(Object owner,Object target, Object topCountView, Object blockView,Object amiFalseView,Object amiTrueView,View signalView, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.target = target;
        this.topCountView = topCountView;
        this.blockView = blockView;
        this.amiFalseView = amiFalseView;
        this.amiTrueView= amiTrueView;
        this.signalView = signalView;
    }


    /**
     * Wires the default music-list branch by fixing branch at 5 and storing like in topCountView,
     * ami in amiFalseView and the adapter in amiTrueView, which are the slots the default case
     * casts them back from.
     */
    public ApiResponseCallback6 (RoomChattingActivity context,  ArrayList<MusicItem> musicList, ImageView signal, ImageView like, Button block,ImageView ami,MusicListAdapter musicListAdapter) {
        this.branch = 5;
        this.owner = context;
        this.blockView = block;
        this.amiFalseView = ami;
        this.amiTrueView= musicListAdapter;
        this.signalView = signal;
        this.topCountView = like;
        this.target   = musicList;
    }

    @Override
    public void onResponse(Call call, Response response) {

        switch(branch){
            default:
                // Default case: rebuilds the room playlist from data.playList, or hides the
                // playlist controls when data holds a success key.
                Context context5 =   ((RoomChattingActivity) owner).getApplicationContext();
                ArrayList<MusicItem> musicList =(ArrayList<MusicItem>) target;
                Button block =(Button) blockView;
                ImageView ami =(ImageView) amiFalseView;
                MusicListAdapter musicListAdapter =(MusicListAdapter) amiTrueView;
                ImageView signal =(ImageView) signalView;
                ImageView like =(ImageView) topCountView;


                // A non-2xx response leaves the list untouched and sends the error body to CommonHelpers.showReplyError.
                if(response.isSuccessful()){


                    // A successful HTTP reply whose status is not "success" returns with no UI
                    // change and no toast.
                    if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        return;
                    }
                    // Only an empty message rebuilds the list; otherwise the body goes to SharedHelpers.toastReplyMessage
                    // with the application context.
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                        // Cleared before either data shape is handled, so a reply carrying a
                        // success key leaves the list empty.
                        musicList.clear();

                        // A success key in data means there is no playlist to show: signal, like
                        // and block are hidden and ami is shown.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            signal.setVisibility(View.GONE);
                            like.setVisibility(View.GONE);
                            block.setVisibility(View.GONE);

                            ami.setVisibility(View.VISIBLE);
                        } else {
                            String audioUrl ="";
                            // Cast straight to a list of string maps; each entry needs a name, may
                            // carry current, and in the played branch also supplies an id.
                            List<Map<String, String>> playList  = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("playList");

                            // When played is "false" the items get the id "none" and a false third
                            // MusicItem flag, with like and block hidden; otherwise like and block
                            // are shown and each item keeps its server id with the flag true.
                            if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"played","false")) {
                                // signal is visible only when at least one track exists.
                                if (playList.size() > 0) {
                                    signal.setVisibility(View.VISIBLE);
                                }else{
                                    signal.setVisibility(View.GONE);
                                }
                                like.setVisibility(View.GONE);
                                block.setVisibility(View.GONE);
                                for (int i = 0; i < playList.size(); i++) {
                                    Map<String, String> responseData = playList.get(i);
                                    // Reset for each entry so a failed URL parse yields a null
                                    // name rather than the previous track's name.
                                    audioUrl = null;
                                    // Names containing spacesntat are parsed as URLs and cut to
                                    // their last path segment, so a path of /a/b/song.mp3 gives
                                    // song.mp3; other names are used unchanged.
                                    if( responseData.get("name").contains("spacesntat") ){
                                        String path = responseData.get("name");
                                        try {
                                            URL url = new URL(path);
                                             path = url.getPath();
                                             audioUrl =path.substring(path.lastIndexOf('/') + 1);
                                         } catch (Exception e) {
                                             // A parse failure is only printed, leaving audioUrl
                                             // null for this item.
                                             e.printStackTrace();
                                        }
                                    }else {
                                        audioUrl =  responseData.get("name");
                                    }

                                    // The entry carrying a current key is marked "true"; positions
                                    // are 1-based, so the third entry gets 3.
                                    if (responseData.containsKey("current")) {

                                        musicList.add(new MusicItem(audioUrl, "true", false, i + 1,"none"));

                                    } else {

                                        musicList.add(new MusicItem(audioUrl, "false", false, i + 1,"none"));
                                    }
                                }

                            }else{

                                // Any played value other than "false" hides signal whatever the
                                // playlist size.
                                signal.setVisibility(View.GONE);
                                like.setVisibility(View.VISIBLE);
                                block.setVisibility(View.VISIBLE);

                                // Same name extraction as the unplayed loop above.
                                for (int i = 0; i < playList.size(); i++) {
                                    Map<String, String> responseData = playList.get(i);
                                    audioUrl = null;
                                    if( responseData.get("name").contains("spacesntat") ){
                                        String path = responseData.get("name");
                                        try {
                                            URL url = new URL(path);
                                            path = url.getPath();
                                            audioUrl =path.substring(path.lastIndexOf('/') + 1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        audioUrl =  responseData.get("name");
                                    }


                                    if (responseData.containsKey("current")) {

                                        // Keeps the server id on each item; the position stays
                                        // 1-based.
                                        musicList.add(new MusicItem(audioUrl, "true", true, i + 1,responseData.get("id")));

                                    } else {

                                        musicList.add(new MusicItem(audioUrl, "false", true, i + 1,responseData.get("id")));
                                    }
                                }
                            }


                            // An empty playlist hides all three controls, overriding the
                            // visibility set above for either played value.
                            if (playList.size() <= 0) {

                                signal.setVisibility(View.GONE);
                                like.setVisibility(View.GONE);
                                block.setVisibility(View.GONE);
                            }
                        }

                        // ami stays shown while the list holds fewer than 15 items: 14 keeps it
                        // visible, 15 or more hides it; after a success-key reply the list is
                        // empty, so it stays visible.
                        if (musicList.size() < 15) {

                            ami.setVisibility(View.VISIBLE);
                        } else {

                            ami.setVisibility(View.GONE);
                        }

                        // Runs after every list change on this path so the adapter redraws from
                        // the mutated musicList.
                        musicListAdapter.notifyDataSetChanged();
                    } else {
                         // With a non-empty message the list was not touched and the views keep
                         // their state; only the message is toasted.
                         SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context5, Toast.LENGTH_LONG);
                    }
                }else{
                    CommonHelpers.showReplyError(context5, response.errorBody());
                }

            break;
            case 0:
                // owner must be an MessageAdapter3; its context field is used for every
                // message in this branch.
                Context context =   ((MessageAdapter3) owner).context;
                // Branches 0 to 2 read the name, topCount, block, ami and signal keys from the
                // same reply shape.
                TextView topName0 =(TextView) target;
                TextView topCount0 =(TextView) topCountView;
                TextView block0 =(TextView) blockView;
                 TextView amiFalse0 =(TextView) amiFalseView;
                 TextView amiTrue0 =(TextView) amiTrueView;
                 ImageView signal0 =(ImageView) signalView;
                if(response.isSuccessful()){

                    if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        return;
                    }

                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                        // The cast fails if codeparrainageSpecial is not a String.
                        topName0.setText((String)((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                        // topCount must be present, non-null and a Double; it is floored to an
                        // int, so 3.7 shows "3", while 0.4 floors to 0 and hides the view.
                        if(((ResponseApiRetrofit) response.body()).getData().containsKey("topCount") && ((ResponseApiRetrofit) response.body()).getData().get("topCount") != null ){
                            if((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))!= 0){
                                (  topCount0).setVisibility(View.VISIBLE);
                                (  topCount0).setText(String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))));
                            }else{
                                (  topCount0).setVisibility(View.GONE);
                            }

                        }else{
                            (  topCount0).setVisibility(View.GONE);
                        }

                        // Only when block is "false" are these views touched: block is shown, ami
                        // "false" or "true" shows one of the two ami views without hiding the
                        // other, and signal is shown only for "false".
                        if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"block","false")) {
                            (  block0).setVisibility(View.VISIBLE);
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "false")) {
                                (  amiFalse0).setVisibility(View.VISIBLE);
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "true")) {
                                (  amiTrue0).setVisibility(View.VISIBLE);
                            }
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "signal", "false")) {
                                (  signal0).setVisibility(View.VISIBLE);
                            } else {
                                (  signal0).setVisibility(View.GONE);
                            }
                        }

                    } else {
                         context =   ((MessageAdapter3) owner).context;
                         SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                    }
                }else{
                    CommonHelpers.showReplyError(((MessageAdapter3) owner).context, response.errorBody());
                }
            break;
            case 1:
                // Same steps as case 0, except that the context comes from getApplicationContext
                // and the block and signal views are handled differently below.
                Context context1 =   ((ListTopUsersActivity) owner).getApplicationContext();
                TextView topName =(TextView) target;
                TextView topCount =(TextView) topCountView;
                TextView block1 =(TextView) blockView;
                TextView amiFalse =(TextView) amiFalseView;
                TextView amiTrue =(TextView) amiTrueView;
                ImageView signal1 =(ImageView) signalView;

                if(response.isSuccessful()){

                    if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        return;
                    }

                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                        topName.setText((String)((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                        if(((ResponseApiRetrofit) response.body()).getData().containsKey("topCount") && ((ResponseApiRetrofit) response.body()).getData().get("topCount") != null ){
                            if((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))!= 0){
                                (  topCount).setVisibility(View.VISIBLE);
                                (  topCount).setText(String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))));
                            }else{
                                (  topCount).setVisibility(View.GONE);
                            }

                        }else{
                            (  topCount).setVisibility(View.GONE);
                        }

                        // With block "false" the block view is hidden here, and signal is hidden
                        // when signal is "false" but otherwise left as it was.
                        if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"block","false")) {
                            (  block1).setVisibility(View.GONE);
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "false")) {
                                (  amiFalse).setVisibility(View.VISIBLE);
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "true")) {
                                (  amiTrue).setVisibility(View.VISIBLE);
                            }
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "signal", "false")) {
                                (  signal1).setVisibility(View.GONE);
                            }
                        }

                    } else {
                         context1 =   ((ListTopUsersActivity) owner).getApplicationContext();
                         SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context1, Toast.LENGTH_LONG);
                    }
                }else{
                    CommonHelpers.showReplyError(((ListTopUsersActivity) owner).getApplicationContext(), response.errorBody());
                }
            break;
            case 2:
                // owner must be a TopTenAdapter.
                Context context2 =   ((TopTenAdapter) owner).context;
                // Same steps as case 1, with the Context taken from the adapter's context field.
                TextView topName2 =(TextView) target;
                TextView topCount2 =(TextView) topCountView;
                TextView block2 =(TextView) blockView;
                TextView amiFalse2 =(TextView) amiFalseView;
                TextView amiTrue2 =(TextView) amiTrueView;
                ImageView signal2 =(ImageView) signalView;

                if(response.isSuccessful()){

                    if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        return;
                    }

                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                        topName2.setText((String)((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                        if(((ResponseApiRetrofit) response.body()).getData().containsKey("topCount") && ((ResponseApiRetrofit) response.body()).getData().get("topCount") != null ){
                            if((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))!= 0){
                                (  topCount2).setVisibility(View.VISIBLE);
                                (  topCount2).setText(String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("topCount")))));
                            }else{
                                (  topCount2).setVisibility(View.GONE);
                            }

                        }else{
                            (  topCount2).setVisibility(View.GONE);
                        }

                        if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"block","false")) {
                            (  block2).setVisibility(View.GONE);
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "false")) {
                                (  amiFalse2).setVisibility(View.VISIBLE);
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "true")) {
                                (  amiTrue2).setVisibility(View.VISIBLE);
                            }
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "signal", "false")) {
                                (  signal2).setVisibility(View.GONE);
                            }
                        }

                    } else {
                         context2 =   ((TopTenAdapter) owner).context;
                         SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context2, Toast.LENGTH_LONG);
                    }
                }else{
                    CommonHelpers.showReplyError(((TopTenAdapter) owner).context, response.errorBody());
                }
            break;
            case 3:
                // Case 3 stores the new balances after a clean reply and then sends a gift reply
                // comment built from the four String fields.
                Context context3 =   ((PubAccAdapter) owner).context;
                if(response.isSuccessful()){
                    // A status other than "success" ends this case silently, with no toast.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            String codeDiamond = "",codePoint ="";
                            // diamondAmount may arrive as a Double or a String; a Double is
                            // floored to a long, so 120.0 becomes "120", while a String is passed
                            // through as is.
                            if (((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double) {
                                codeDiamond = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"))));

                            }else{
                                codeDiamond = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                            }

                            // Same Double-or-String conversion for pointAmount.
                            if (((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double) {
                                codePoint = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))));

                            }else{
                                codePoint = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");
                            }

                            // Balances are updated before the follow-up request is queued.
                            AppHelpers.updateAmounts(codeDiamond,codePoint);
                            // The String fields are read back as pseudo, money, action and reason,
                            // so for this branch the first constructor must have been given
                            // Strings in those slots.
                            String pseudo = ((String) this.target);
                            String money = ((String) this.blockView);
                            String action = ((String) this.amiFalseView);
                            String reason = ((String) this.amiTrueView);
                            // Shadows the owner field with the adapter's Context, which builds the
                            // service and looks up the current user's code.
                            Context owner = ((PubAccAdapter) this.owner).context;
                            ((FileUploadServiceActuality) ServiceFactory.createActualityService(owner))
                                    .sendGiftReplyComment(pseudo, Utils.getCurrentUserNotif(owner,"adapter").getUserCodeParrainage(), money,action,"false",reason)
                                    .enqueue(new ResponseCallback4((PubAccAdapter) this.owner, 2));
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context3, Toast.LENGTH_LONG);

                        }
                    }

                }else{
                    CommonHelpers.showReplyError(((PubAccAdapter) owner).context, response.errorBody());
                }
                break;
            case 4:
                // owner must be a CommenterAdapter. The follow-up reply here uses
                // CommentActionCallback with 0 rather than ResponseCallback4 with 2.
                Context context4 =   ((CommenterAdapter) owner).context;

                if(response.isSuccessful()){
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            String codeDiamond = "",codePoint ="";
                            // Same Double-or-String conversion as case 3.
                            if (((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double) {
                                codeDiamond = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"))));

                            }else{
                                codeDiamond = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                            }

                            if (((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double) {
                                codePoint = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))));

                            }else{
                                codePoint = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");
                            }

                            // Balances are stored first, then the same sendGiftReplyComment
                            // request as case 3 is queued from the four String fields.
                            AppHelpers.updateAmounts(codeDiamond,codePoint);
                            String pseudo = ((String) this.target);
                            String money = ((String) this.blockView);
                            String action = ((String) this.amiFalseView);
                            String reason = ((String) this.amiTrueView);
                            Context owner = ((CommenterAdapter) this.owner).context;
                            ((FileUploadServiceActuality) ServiceFactory.createActualityService(owner))
                                    .sendGiftReplyComment(pseudo, Utils.getCurrentUserNotif(owner,"adapter").getUserCodeParrainage(), money,action,"false",reason)
                                    .enqueue(new CommentActionCallback((CommenterAdapter) this.owner, 0));

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context4, Toast.LENGTH_LONG);

                        }
                    }

                }else{
                    CommonHelpers.showReplyError(((CommenterAdapter) owner).context, response.errorBody());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
