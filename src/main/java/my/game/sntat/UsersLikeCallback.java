/*
 * Turns the parsed ResponseApiRetrofit reply to a reaction request into updates on a
 * UsersLikeActivity. The mode given at construction picks one of two reply shapes. Modes 0, 2 and
 * 4 take a single-reaction page, which appends one reaction's users and shows them. Modes 1, 3 and
 * every other value take a details reply, which fills all five reaction lists, sets each button's
 * visibility and shows the first non-empty list. Both shapes skip entries flagged by
 * SharedHelpers.isOwnReferralCode, store cursor strings in the activity's public fields and end
 * with notifyDataSetChanged. A message reply or an HTTP error goes to a helper instead, and a
 * transport failure changes nothing.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the target activity and a final mode, so one instance always handles one reply shape,
 * and handling the other shape needs a new instance. Results are never returned; every outcome is
 * written straight into the activity's public fields, which this class shares with whatever else
 * on the activity reads or resets them.
 */
public final class UsersLikeCallback implements Callback {
    /**
     * Every successful data reply changes this activity's state: its five reaction lists, items,
     * the cursor fields, the buttons, lastId and the adapter. Error and message replies only
     * borrow its application context.
     */
    public final UsersLikeActivity activity;
    /**
     * Read only in onResponse. Values 0, 2 and 4 select the page shape and 1 and 3 the details
     * shape. Any other value, including negative ones, also gets the details shape through
     * default.
     */
    public final int mode;

    /**
     * Both values are stored without checks. The mode needs no validation because the switch's
     * default branch covers every value that is not listed.
     */
    public UsersLikeCallback(UsersLikeActivity ac, int m){
        this.mode = m; this.activity = ac;
    }


    /**
     * Handles a reply that carries the next page of a single reaction. It tests the data map for
     * the keys like, smile, angry, heart and sad in that order and processes only the first one
     * present, so a reply holding two reaction lists updates only the first. The matching activity
     * list is appended to and never cleared, so pages accumulate. Example: likeUsers holds 20
     * users and a page brings 10, none of them skipped, so likeUsers and items both end with 30
     * entries.
     */
    private void applyReactionPage(Response response) {
        // isSuccessful is true only for HTTP codes 200 to 299, and only then is body() read. The
        // ResponseApiRetrofit casts below assume the converter built that type.
        if (response.isSuccessful()) {


            // Status must be non-null because equals is called on it. A 2xx reply whose status is
            // not exactly "success" (the comparison is case-sensitive) matches no branch at all.
            // No toast appears, no error is shown, and no list, cursor or adapter changes.
            if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                // An empty message marks a data response. A non-empty message goes to SharedHelpers.toastReplyMessage below
                // instead, and the data map is not read.
                if(((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){

                    // Reaching this point requires getMessage() to be non-null and empty. If none
                    // of the five keys is present, no list or cursor changes, but the refresh at
                    // the end of the block still runs.
                    if(((ResponseApiRetrofit)response.body()).getData().containsKey("like")) {


                        // The cursor is written before the list is read. It is overwritten even
                        // when the page adds nobody. The cast needs cursorLike to be a String or
                        // null.
                        activity.likeFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursorLike");

                        // The unchecked cast only checks that the value is a List. An element of
                        // another type shows up later, as a ClassCastException at the point where
                        // that element is read as a Map or its values as Strings.
                        List<Map<String, String>> LikeUsers = (List<Map<String, String>>)((ResponseApiRetrofit)response.body()).getData().get("like");

                        // Entries are visited in list order, so the activity list keeps the
                        // server's order after its existing entries. An empty list adds nothing,
                        // but items is still rebuilt below.
                        for(int j = 0; j < LikeUsers.size(); j++){
                            Map<String, String> user = LikeUsers.get(j);
                            // Each field is read by a fixed key. By the Map contract a missing key
                            // yields null, and that null is passed on unchanged to FriendInfo.
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");
                            // An entry for which SharedHelpers.isOwnReferralCode(userCode) is true is skipped. A page can
                            // therefore add fewer users than it carries. The FriendInfo arguments
                            // go in this order: name, image, icon resource, code, badge, border.
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                        }

                        // Clearing before addAll keeps items an exact copy of the accumulated
                        // likeUsers. Without the clear, whatever items held before, possibly
                        // another reaction's users, would remain in front of the new entries.
                        activity.items.clear(); activity.items.addAll(activity.likeUsers);

                    }else if(((ResponseApiRetrofit)response.body()).getData().containsKey("smile")){

                        // A smile page feeds the fields named for eyes: users go to eyesUsers with
                        // the congrate icon and the cursor goes to eyesFlag. Here the list is read
                        // before the cursor, the reverse of the like branch.
                        List<Map<String, String>> usersEyes = (List<Map<String, String>>)((ResponseApiRetrofit)response.body()).getData().get("smile");

                        activity.eyesFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursorSmile");

                        for(int j = 0; j < usersEyes.size(); j++){
                            Map<String, String> user = usersEyes.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                        }

                        // As in the like branch, items becomes exactly the accumulated eyesUsers,
                        // and any other reaction's users drop out of it.
                        activity.items.clear(); activity.items.addAll(activity.eyesUsers);


                    }else if(((ResponseApiRetrofit)response.body()).getData().containsKey("angry")){

                        // An angry page goes to the fields named for cry: cryUsers receives the
                        // users with the cry icon, and cryFlag receives cursorAngry.
                        List<Map<String, String>> usersCry = (List<Map<String, String>>)((ResponseApiRetrofit)response.body()).getData().get("angry");

                        activity.cryFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursorAngry");

                        for(int j = 0; j < usersCry.size(); j++){
                            Map<String, String> user = usersCry.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                        }

                        activity.items.clear(); activity.items.addAll(activity.cryUsers);


                    }else if(((ResponseApiRetrofit)response.body()).getData().containsKey("heart")){

                        // Heart is the one reaction whose key, list, cursor field and icon all
                        // share the same name: heartUsers, heartFlag and R.drawable.heart.
                        List<Map<String, String>> usersHeart = (List<Map<String, String>>)((ResponseApiRetrofit)response.body()).getData().get("heart");

                        activity.heartFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursorHeart");

                        for(int j = 0; j < usersHeart.size(); j++){
                            Map<String, String> user = usersHeart.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                        }

                        activity.items.clear(); activity.items.addAll(activity.heartUsers);


                    }else if(((ResponseApiRetrofit)response.body()).getData().containsKey("sad")){

                        // A sad page goes to the fields named andry: andryUsers receives the users
                        // with the andry icon, and andryFlag receives cursorSad.
                        List<Map<String, String>> usersAndry = (List<Map<String, String>>)((ResponseApiRetrofit)response.body()).getData().get("sad");

                        activity.andryFlag = (String)((ResponseApiRetrofit)response.body()).getData().get("cursorSad");

                        for(int j = 0; j < usersAndry.size(); j++){
                            Map<String, String> user = usersAndry.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                        }

                        activity.items.clear(); activity.items.addAll(activity.andryUsers);


                    }


                    // Runs after every data reply, including one that carries none of the five
                    // keys. In that case items is unchanged and the adapter only redraws its
                    // current contents.
                    activity.adapter.notifyDataSetChanged();


                }else{
                    // The application context is used for the message rather than the activity
                    // itself, and no activity field is read on this path.
                    Context context = activity.getApplicationContext();
                    // The parsed body, the application context and the value 1 are handed to
                    // SharedHelpers.toastReplyMessage. Lists, cursors and buttons stay as they were.
                    SharedHelpers.toastReplyMessage(((ResponseApiRetrofit)response.body()),context,Toast.LENGTH_LONG);
                }
            }


        }else{

            // For a response outside the 2xx range, only the raw error body is passed to CommonHelpers.showReplyError.
            // The activity's lists are left untouched.
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());

        }

    }

    // Fills every reaction list and shows the first one that has users.
    private void applyReactionDetails(Response response) {
        // Expects the data map to hold a reactionDetails map with all five lists and all five
        // cursors. Unlike the page handler, one pass sets every cursor, fills every list, sets
        // each button's visibility, records the shown reaction in lastId and clears items before
        // refilling it.
        if (response.isSuccessful()) {


            // Same rules as in the page handler: status must be non-null, and any value other than
            // "success" leaves everything unchanged with no message.
            if(((ResponseApiRetrofit)response.body()).getStatus().equals("success")){
                if(((ResponseApiRetrofit)response.body()).getMessage().isEmpty()){


                    // reactionDetails must be present, since senMap is used right away with no
                    // null check. All five lists must exist too, because size() is called on each
                    // of them.
                    Map<String, Object> senMap = (Map<String, Object>) ((ResponseApiRetrofit)response.body()).getData().get("reactionDetails");


                    // Each list is cast from Object without checking its elements, so a wrongly
                    // shaped element fails only when it is read in the loops below.
                    List<Map<String, String>> usersLike = (List<Map<String, String>>)senMap.get("like");

                    List<Map<String, String>> usersSmile = (List<Map<String, String>>)senMap.get("smile");

                    List<Map<String, String>> usersAngry = (List<Map<String, String>>)senMap.get("angry");

                    List<Map<String, String>> usersHeart = (List<Map<String, String>>)senMap.get("heart");

                    List<Map<String, String>> usersSad = (List<Map<String, String>>)senMap.get("sad");

                    // All five cursors are stored before any list is processed, so they change
                    // even for reactions whose buttons end up hidden. The key-to-field pairs are
                    // cursorSmile to eyesFlag, cursorAngry to cryFlag and cursorSad to andryFlag.
                    activity.likeFlag = (String)senMap.get("cursorLike");

                    activity.heartFlag = (String)senMap.get("cursorHeart");

                    activity.eyesFlag = (String)senMap.get("cursorSmile");

                    activity.cryFlag = (String)senMap.get("cursorAngry");

                    activity.andryFlag = (String)senMap.get("cursorSad");



                    // last holds the sentinel "empty" until the first reaction, in the order like,
                    // smile, angry, heart, sad, whose activity list is non-empty after filling.
                    // Example: like holds only skipped codes and smile keeps 2 users, so last
                    // takes Utils.getSmile(), and the angry, heart and sad checks leave it alone.
                    String last = "empty";

                    // The button is shown as soon as the raw list has entries. It is hidden again
                    // below if filtering leaves likeUsers empty.
                    if(((usersLike.size() > 0))){
                        activity.likeButton.setVisibility(View.VISIBLE);

                        for(int j = 0; j < usersLike.size(); j++){
                            Map<String, String> user = usersLike.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");

                            // Users are appended without clearing likeUsers first, so entries from
                            // an earlier reply stay in the list and count in the emptiness check
                            // below.
                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                        }



                        // Like is checked first, so last still equals "empty" here and is assigned
                        // without the guard the later reactions use. The test is on likeUsers, not
                        // on the raw list, so a list holding only skipped codes hides the button.
                        if(!activity.likeUsers.isEmpty())
                            last = Utils.getLike();
                        else
                            activity.likeButton.setVisibility(View.GONE);

                    }else{
                        // An empty raw list hides the button directly, even if likeUsers still
                        // holds users from an earlier reply.
                        activity.likeButton.setVisibility(View.GONE);
                    }

                    // The smile list drives eyesButton and eyesUsers, with the same steps as like:
                    // show the button, fill the list, then hide the button if the filtered list is
                    // empty.
                    if(((usersSmile.size() > 0))){
                        activity.eyesButton.setVisibility(View.VISIBLE);

                        for(int j = 0; j < usersSmile.size(); j++){
                            Map<String, String> user = usersSmile.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");

                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                        }



                        // The guard keeps an earlier reaction's choice. When both like and smile
                        // end up non-empty, last keeps the like value.
                        if(!activity.eyesUsers.isEmpty()) {

                            if(last.equals("empty"))
                                last = Utils.getSmile();
                        }
                        else
                            activity.eyesButton.setVisibility(View.GONE);
                    }else{
                        activity.eyesButton.setVisibility(View.GONE);
                    }

                    // The angry list toggles andryButton but fills cryUsers with the cry icon. The
                    // sad list below does the reverse, with cryButton and andryUsers. The switch
                    // cases further down use the same pairs, so a change to one pairing must be
                    // matched there.
                    if((usersAngry.size() > 0)){
                        activity.andryButton.setVisibility(View.VISIBLE);
                        for(int j = 0; j < usersAngry.size(); j++){
                            Map<String, String> user = usersAngry.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");

                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                        }




                        // The closing brace of this if sits after the assignment. The else below
                        // therefore pairs with the emptiness test and hides andryButton when
                        // cryUsers stays empty.
                        if(!activity.cryUsers.isEmpty()) {

                            if(last.equals("empty"))
                                last = Utils.getAngry();}
                        else
                            activity.andryButton.setVisibility(View.GONE);
                    }else{
                        activity.andryButton.setVisibility(View.GONE);
                    }

                    // Heart uses heartButton and heartUsers and sets last only if like, smile and
                    // angry all ended empty.
                    if((usersHeart.size() > 0)){
                        activity.heartButton.setVisibility(View.VISIBLE);

                        for(int j = 0; j < usersHeart.size(); j++){
                            Map<String, String> user = usersHeart.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");

                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                        }


                        // Example: like, smile and angry hold nothing after filtering and heart
                        // keeps 3 users, so last becomes Utils.getHeart().
                        if(!activity.heartUsers.isEmpty()) {

                            if(last.equals("empty"))
                                last = Utils.getHeart();
                        }
                        else
                            activity.heartButton.setVisibility(View.GONE);
                    }else{
                        activity.heartButton.setVisibility(View.GONE);
                    }

                    // The sad list toggles cryButton while filling andryUsers, following the
                    // reversed pairing noted at the angry step.
                    if((usersSad.size() > 0)){
                        activity.cryButton.setVisibility(View.VISIBLE);
                        for(int j = 0; j < usersSad.size(); j++){
                            Map<String, String> user = usersSad.get(j);
                            String userCode = user.get("codeparrainage");
                            String userImage = user.get("image");
                            String userName = user.get("name");
                            String badge = user.get("badge");
                            String border = user.get("border");

                            if(!SharedHelpers.isOwnReferralCode(userCode))
                                activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                        }


                        // Sad is checked last, so it sets last only when all four earlier activity
                        // lists are empty.
                        if(!activity.andryUsers.isEmpty()) {

                            if(last.equals("empty"))
                                last = Utils.getSad();
                        }
                        else
                            activity.cryButton.setVisibility(View.GONE);
                    }else{
                        activity.cryButton.setVisibility(View.GONE);
                    }


                    // items is cleared before the switch. When last is still "empty", or holds any
                    // value matching none of the five literal cases, items stays empty and the
                    // refresh shows an empty list.
                    activity.items.clear();
                    // lastId receives the chosen value, including the sentinel "empty" when no
                    // reaction kept any user.
                    activity.lastId = last;


                    // The string switch compares with equals, so items is filled only when the
                    // value from the Utils getter equals one of these literal keys. Each case
                    // tests its list again and hides the matching button if the list is empty.
                    switch(last) {

                        case "like":

                            // This case fills items from likeUsers only. The other four lists keep
                            // their contents for later selection through the buttons.
                            if(activity.likeUsers.isEmpty())
                                activity.likeButton.setVisibility(View.GONE);
                            else
                                activity.items.addAll(activity.likeUsers);

                            break;
                        case "smile":


                            if(activity.eyesUsers.isEmpty())
                                activity.eyesButton.setVisibility(View.GONE);
                            else
                                activity.items.addAll(activity.eyesUsers);

                            break;
                        case "angry":

                            if(activity.cryUsers.isEmpty())
                                activity.andryButton.setVisibility(View.GONE);
                            else
                                activity.items.addAll(activity.cryUsers);


                            break;
                        case "heart":

                            if(activity.heartUsers.isEmpty())
                                activity.heartButton.setVisibility(View.GONE);
                            else
                                activity.items.addAll(activity.heartUsers);



                            break;
                        case "sad":

                            if(activity.andryUsers.isEmpty())
                                activity.cryButton.setVisibility(View.GONE);
                            else
                                activity.items.addAll(activity.andryUsers);


                            break;


                    }

                    // Always runs after a data reply, so the adapter redraws whether items was
                    // refilled or left empty.
                    activity.adapter.notifyDataSetChanged();


                }else{
                    Context context = activity.getApplicationContext();
                    // The message path is the same as in the page handler: SharedHelpers.toastReplyMessage gets the body,
                    // the application context and 1. Nothing else is updated.
                    SharedHelpers.toastReplyMessage(((ResponseApiRetrofit)response.body()),context,Toast.LENGTH_LONG);
                }
            }

        } else {
            // For a response outside the 2xx range, the error body goes to CommonHelpers.showReplyError. Buttons keep
            // their previous visibility.
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());

        }

    }
    /**
     * Retrofit calls onFailure when no HTTP response was obtained, for example on a network or
     * conversion error. The body is empty, so lists, cursors, buttons and lastId keep their
     * previous values and nothing is shown.
     */
    @Override
    public final void onFailure(Call call, Throwable t){
    }
    /**
     * Retrofit calls onResponse for every completed HTTP exchange, including 4xx and 5xx codes,
     * which is why each branch tests isSuccessful first. Only the mode decides the handler, never
     * the reply's content. A reply with no top-level reaction key that reaches a page-shape mode
     * therefore updates nothing and only triggers a refresh.
     */
    @Override
    public final void onResponse(Call call, Response rsp){
        // Cases that share a response shape run the same steps, so a change to one copy has to be
        // made in the others. Modes 0 and 2 repeat applyReactionPage inline, and 4 calls it. Modes
        // 1 and 3 repeat applyReactionDetails inline, and default calls it.
        switch(mode) {
            // This is the single-reaction page shape, handled inline with the same steps as
            // applyReactionPage.
            case 0:
                // A non-2xx reply skips to CommonHelpers.showReplyError at the end of this case,
                // and the activity's lists and cursors stay as they were.
                if (rsp.isSuccessful()) {


                    // As in applyReactionPage, a status other than "success" ends this case with
                    // no visible effect.
                    if(((ResponseApiRetrofit)rsp.body()).getStatus().equals("success")){
                        if(((ResponseApiRetrofit)rsp.body()).getMessage().isEmpty()){

                            // The key order like, smile, angry, heart, sad decides which list a
                            // reply with several keys updates. It has to stay the same here, in
                            // mode 2 and in applyReactionPage.
                            if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("like")) {


                                // The like cursor is stored before the list is read, and is
                                // overwritten even when every entry on the page is skipped.
                                activity.likeFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorLike");

                                List<Map<String, String>> LikeUsers = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("like");

                                for(int j = 0; j < LikeUsers.size(); j++){
                                    Map<String, String> user = LikeUsers.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                                }

                                // Rebuilds items from the whole accumulated likeUsers, so earlier
                                // pages stay visible ahead of the new one.
                                activity.items.clear(); activity.items.addAll(activity.likeUsers);





                            }else if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("smile")){


                                // Smile page: users go to eyesUsers with the congrate icon, and
                                // cursorSmile is stored in eyesFlag.
                                List<Map<String, String>> usersEyes = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("smile");

                                activity.eyesFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorSmile");

                                for(int j = 0; j < usersEyes.size(); j++){
                                    Map<String, String> user = usersEyes.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    // Without braces the if covers only this add, exactly as in
                                    // the other branches.
                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                    activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                                }

                                activity.items.clear(); activity.items.addAll(activity.eyesUsers);


                            }else if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("angry")){

                                // Angry page: users go to cryUsers with the cry icon, and
                                // cursorAngry is stored in cryFlag.
                                List<Map<String, String>> usersCry = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("angry");

                                activity.cryFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorAngry");

                                for(int j = 0; j < usersCry.size(); j++){
                                    Map<String, String> user = usersCry.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                                }

                                activity.items.clear(); activity.items.addAll(activity.cryUsers);


                            }else if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("heart")){

                                // Heart page: users go to heartUsers with the heart icon, and
                                // cursorHeart is stored in heartFlag.
                                List<Map<String, String>> usersHeart = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("heart");

                                activity.heartFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorHeart");

                                for(int j = 0; j < usersHeart.size(); j++){
                                    Map<String, String> user = usersHeart.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                                }

                                activity.items.clear(); activity.items.addAll(activity.heartUsers);


                            }else if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("sad")){

                                // Sad page: users go to andryUsers with the andry icon, and
                                // cursorSad is stored in andryFlag.
                                List<Map<String, String>> usersAndry = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("sad");

                                activity.andryFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorSad");

                                for(int j = 0; j < usersAndry.size(); j++){
                                    Map<String, String> user = usersAndry.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                                }

                                activity.items.clear(); activity.items.addAll(activity.andryUsers);


                            }


                            // Reached by every data reply in this mode, even one with none of the
                            // five keys.
                            activity.adapter.notifyDataSetChanged();


                        }else{
                            // A non-empty message means no data map is read and nothing on the
                            // activity changes.
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(((ResponseApiRetrofit)rsp.body()),context,Toast.LENGTH_LONG);
                        }
                    }

                } else {
                    // Passes the raw error body. Buttons, lists and cursors keep their state.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), rsp.errorBody());

                }

                // Without this break, control would fall into case 1 and run the details steps on
                // the same reply.
                break;
            case 1:
                // Same details shape as applyReactionDetails, with the same preconditions: a
                // non-null status, a non-null message, and reactionDetails with all five lists
                // present.
                if (rsp.isSuccessful()) {


                    if(((ResponseApiRetrofit)rsp.body()).getStatus().equals("success")){
                        if(((ResponseApiRetrofit)rsp.body()).getMessage().isEmpty()){


                            // reactionDetails is used without a null check, so a page-shaped reply
                            // delivered in this mode cannot take this path.
                            Map<String, Object> senMap = (Map<String, Object>) ((ResponseApiRetrofit)rsp.body()).getData().get("reactionDetails");


                            List<Map<String, String>> usersLike = (List<Map<String, String>>)senMap.get("like");

                            List<Map<String, String>> usersSmile = (List<Map<String, String>>)senMap.get("smile");

                            List<Map<String, String>> usersAngry = (List<Map<String, String>>)senMap.get("angry");

                            List<Map<String, String>> usersHeart = (List<Map<String, String>>)senMap.get("heart");

                            List<Map<String, String>> usersSad = (List<Map<String, String>>)senMap.get("sad");

                            // The five cursors are stored first, using the same key-to-field pairs
                            // as the details handler, so they change even for reactions whose
                            // buttons end up hidden.
                            activity.likeFlag = (String)senMap.get("cursorLike");

                            activity.heartFlag = (String)senMap.get("cursorHeart");

                            activity.eyesFlag = (String)senMap.get("cursorSmile");

                            activity.cryFlag = (String)senMap.get("cursorAngry");

                            activity.andryFlag = (String)senMap.get("cursorSad");



                            // Sentinel for "no reaction chosen yet". Only the first reaction, in
                            // the order like, smile, angry, heart, sad, whose activity list is
                            // non-empty replaces it.
                            String last = "empty";

                            // Visible as soon as the raw list has entries. The button is hidden
                            // again if filtering leaves likeUsers empty.
                            if(((usersLike.size() > 0))){
                                activity.likeButton.setVisibility(View.VISIBLE);

                                for(int j = 0; j < usersLike.size(); j++){
                                    Map<String, String> user = usersLike.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                                }



                                // Tested on the accumulated likeUsers, so users left from an
                                // earlier reply also keep the button visible.
                                if(!activity.likeUsers.isEmpty())
                                    last = Utils.getLike();
                                else
                                    activity.likeButton.setVisibility(View.GONE);

                            }else{
                                activity.likeButton.setVisibility(View.GONE);
                            }

                            if(((usersSmile.size() > 0))){
                                activity.eyesButton.setVisibility(View.VISIBLE);

                                for(int j = 0; j < usersSmile.size(); j++){
                                    Map<String, String> user = usersSmile.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                                }



                                // The "empty" guard keeps like's choice when both lists end up
                                // non-empty.
                                if(!activity.eyesUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getSmile();
                                }
                                else
                                    activity.eyesButton.setVisibility(View.GONE);
                            }else{
                                activity.eyesButton.setVisibility(View.GONE);
                            }

                            // The angry list toggles andryButton while filling cryUsers. The sad
                            // list reverses this with cryButton and andryUsers.
                            if((usersAngry.size() > 0)){
                                activity.andryButton.setVisibility(View.VISIBLE);
                                for(int j = 0; j < usersAngry.size(); j++){
                                    Map<String, String> user = usersAngry.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                                }




                                // The brace after the assignment closes the if, so the else hides
                                // andryButton when cryUsers stays empty.
                                if(!activity.cryUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getAngry();}
                                else
                                    activity.andryButton.setVisibility(View.GONE);
                            }else{
                                activity.andryButton.setVisibility(View.GONE);
                            }

                            if((usersHeart.size() > 0)){
                                activity.heartButton.setVisibility(View.VISIBLE);

                                for(int j = 0; j < usersHeart.size(); j++){
                                    Map<String, String> user = usersHeart.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                                }


                                if(!activity.heartUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getHeart();
                                }
                                else
                                    activity.heartButton.setVisibility(View.GONE);
                            }else{
                                activity.heartButton.setVisibility(View.GONE);
                            }

                            // The sad list drives cryButton and andryUsers, matching the pairing
                            // used by the switch below.
                            if((usersSad.size() > 0)){
                                activity.cryButton.setVisibility(View.VISIBLE);
                                for(int j = 0; j < usersSad.size(); j++){
                                    Map<String, String> user = usersSad.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                                }


                                // Sad sets last only when like, smile, angry and heart all ended
                                // empty.
                                if(!activity.andryUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getSad();
                                }
                                else
                                    activity.cryButton.setVisibility(View.GONE);
                            }else{
                                activity.cryButton.setVisibility(View.GONE);
                            }


                            // Clearing first means an unmatched last leaves items empty.
                            activity.items.clear();
                            // "empty" is stored here when no reaction kept any user.
                            activity.lastId = last;


                            // Fills items only when the Utils value equals one of these literal
                            // keys. Each case also hides its button if its list is empty.
                            switch(last) {

                                case "like":

                                    if(activity.likeUsers.isEmpty())
                                        activity.likeButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.likeUsers);

                                    break;
                                case "smile":


                                    if(activity.eyesUsers.isEmpty())
                                        activity.eyesButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.eyesUsers);

                                    break;
                                case "angry":

                                    if(activity.cryUsers.isEmpty())
                                        activity.andryButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.cryUsers);


                                    break;
                                case "heart":

                                    if(activity.heartUsers.isEmpty())
                                        activity.heartButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.heartUsers);



                                    break;
                                case "sad":

                                    if(activity.andryUsers.isEmpty())
                                        activity.cryButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.andryUsers);


                                    break;


                            }

                            // Refreshes whether items was refilled or left empty.
                            activity.adapter.notifyDataSetChanged();


                        }else{
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(((ResponseApiRetrofit)rsp.body()),context,Toast.LENGTH_LONG);
                        }
                    }

                } else {
                    // Non-2xx replies only report the error body, and the button visibility from
                    // earlier replies remains.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), rsp.errorBody());

                }

                // Ends case 1. Without it, the page steps of case 2 would also run on this details
                // reply.
                break;
            // This is the single-reaction page shape again. Like mode 0, it tests for the "sad"
            // key before reading the list.
            case 2:
                // The page shape again, with the same steps and key order as case 0 and
                // applyReactionPage.
                if (rsp.isSuccessful()) {


                    if(((ResponseApiRetrofit) rsp.body()).getStatus().equals("success")){
                        if(((ResponseApiRetrofit) rsp.body()).getMessage().isEmpty()){

                            // The first key found wins, so a reply carrying several reaction lists
                            // updates only the earliest one in the order like, smile, angry,
                            // heart, sad.
                            if(((ResponseApiRetrofit)rsp.body()).getData().containsKey("like")) {


                                // Written before the list is read, and even when the page adds
                                // nobody.
                                activity.likeFlag = (String) ((ResponseApiRetrofit) rsp.body()).getData().get("cursorLike");

                                List<Map<String, String>> LikeUsers = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("like");

                                for(int j = 0; j < LikeUsers.size(); j++){
                                    Map<String, String> user = LikeUsers.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                                }

                                // items becomes the whole accumulated likeUsers, so entries from
                                // earlier pages stay in front.
                                activity.items.clear(); activity.items.addAll(activity.likeUsers);



                            }else if(((ResponseApiRetrofit) rsp.body()).getData().containsKey("smile")){


                                List<Map<String, String>> usersEyes = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("smile");

                                activity.eyesFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorSmile");

                                for(int j = 0; j < usersEyes.size(); j++){
                                    Map<String, String> user = usersEyes.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                                }

                                // items now mirrors eyesUsers only. Any other reaction's users
                                // drop out of it.
                                activity.items.clear(); activity.items.addAll(activity.eyesUsers);


                            }else if(((ResponseApiRetrofit) rsp.body()).getData().containsKey("angry")){

                                List<Map<String, String>> usersCry = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("angry");

                                activity.cryFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorAngry");

                                for(int j = 0; j < usersCry.size(); j++){
                                    Map<String, String> user = usersCry.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                                }

                                // items now mirrors the accumulated cryUsers.
                                activity.items.clear(); activity.items.addAll(activity.cryUsers);


                            }else if(((ResponseApiRetrofit) rsp.body()).getData().containsKey("heart")){

                                List<Map<String, String>> usersHeart = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("heart");

                                activity.heartFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorHeart");

                                for(int j = 0; j < usersHeart.size(); j++){
                                    Map<String, String> user = usersHeart.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                                }

                                // items now mirrors the accumulated heartUsers.
                                activity.items.clear(); activity.items.addAll(activity.heartUsers);


                            }else if(((ResponseApiRetrofit) rsp.body()).getData().containsKey("sad")){

                                List<Map<String, String>> usersAndry = (List<Map<String, String>>)((ResponseApiRetrofit)rsp.body()).getData().get("sad");

                                activity.andryFlag = (String)((ResponseApiRetrofit)rsp.body()).getData().get("cursorSad");

                                for(int j = 0; j < usersAndry.size(); j++){
                                    Map<String, String> user = usersAndry.get(j);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                                }

                                // items now mirrors the accumulated andryUsers.
                                activity.items.clear(); activity.items.addAll(activity.andryUsers);


                            }


                            // Runs even when no key matched, redrawing unchanged contents.
                            activity.adapter.notifyDataSetChanged();


                        }else{
                            // A message reply skips all data handling, and the message goes to the
                            // toast helper.
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) rsp.body()),context,Toast.LENGTH_LONG);
                        }
                    }

                } else {
                    // Only the error body is reported, and no activity list changes.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), rsp.errorBody());

                }

                break;
            // Details shape again, with the same steps, button pairings and switch as case 1. Only
            // the loop variable's name differs, which changes nothing.
            case 3:
                if (rsp.isSuccessful()) {


                    if(((ResponseApiRetrofit) rsp.body()).getStatus().equals("success")){
                        if(((ResponseApiRetrofit) rsp.body()).getMessage().isEmpty()){


                            // Requires reactionDetails and all five lists, exactly as in case 1.
                            Map<String, Object> senMap = (Map<String, Object>) ((ResponseApiRetrofit) rsp.body()).getData().get("reactionDetails");


                            List<Map<String, String>> usersLike = (List<Map<String, String>>)senMap.get("like");

                            List<Map<String, String>> usersSmile = (List<Map<String, String>>)senMap.get("smile");

                            List<Map<String, String>> usersAngry = (List<Map<String, String>>)senMap.get("angry");

                            List<Map<String, String>> usersHeart = (List<Map<String, String>>)senMap.get("heart");

                            List<Map<String, String>> usersSad = (List<Map<String, String>>)senMap.get("sad");

                            // All five cursors are set before any list is filled, with the same
                            // key-to-field pairs as the details handler.
                            activity.likeFlag = (String)senMap.get("cursorLike");

                            activity.heartFlag = (String)senMap.get("cursorHeart");

                            activity.eyesFlag = (String)senMap.get("cursorSmile");

                            activity.cryFlag = (String)senMap.get("cursorAngry");

                            activity.andryFlag = (String)senMap.get("cursorSad");



                            // Sentinel that only the first non-empty reaction, in the order like,
                            // smile, angry, heart, sad, replaces.
                            String last = "empty";

                            if(((usersLike.size() > 0))){
                                activity.likeButton.setVisibility(View.VISIBLE);

                                // Appends to likeUsers, so users from earlier replies remain and
                                // count in the emptiness test below.
                                for(int i = 0; i < usersLike.size(); i++){
                                    Map<String, String> user = usersLike.get(i);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.likeUsers.add(new FriendInfo(userName, userImage, R.drawable.like, userCode, badge, border));
                                }



                                // Like comes first, so last is assigned here without the "empty"
                                // guard that the later reactions need.
                                if(!activity.likeUsers.isEmpty())
                                    last = Utils.getLike();
                                else
                                    activity.likeButton.setVisibility(View.GONE);

                            }else{
                                activity.likeButton.setVisibility(View.GONE);
                            }

                            if(((usersSmile.size() > 0))){
                                activity.eyesButton.setVisibility(View.VISIBLE);

                                for(int i = 0; i < usersSmile.size(); i++){
                                    Map<String, String> user = usersSmile.get(i);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.eyesUsers.add(new FriendInfo(userName, userImage, R.drawable.congrate, userCode, badge, border));
                                }



                                // Keeps an earlier choice of last when one was already made.
                                if(!activity.eyesUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getSmile();
                                }
                                else
                                    activity.eyesButton.setVisibility(View.GONE);
                            }else{
                                activity.eyesButton.setVisibility(View.GONE);
                            }

                            // The angry list shows andryButton but fills cryUsers. The switch's
                            // angry case pairs the same two.
                            if((usersAngry.size() > 0)){
                                activity.andryButton.setVisibility(View.VISIBLE);
                                for(int i = 0; i < usersAngry.size(); i++){
                                    Map<String, String> user = usersAngry.get(i);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.cryUsers.add(new FriendInfo(userName, userImage, R.drawable.cry, userCode, badge, border));
                                }




                                // The brace closes the if after the assignment, so the else hides
                                // andryButton when cryUsers is empty.
                                if(!activity.cryUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getAngry();}
                                else
                                    activity.andryButton.setVisibility(View.GONE);
                            }else{
                                activity.andryButton.setVisibility(View.GONE);
                            }

                            if((usersHeart.size() > 0)){
                                activity.heartButton.setVisibility(View.VISIBLE);

                                for(int i = 0; i < usersHeart.size(); i++){
                                    Map<String, String> user = usersHeart.get(i);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.heartUsers.add(new FriendInfo(userName, userImage, R.drawable.heart, userCode, badge, border));
                                }


                                if(!activity.heartUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getHeart();
                                }
                                else
                                    activity.heartButton.setVisibility(View.GONE);
                            }else{
                                activity.heartButton.setVisibility(View.GONE);
                            }

                            // The sad list shows cryButton but fills andryUsers. The switch's sad
                            // case uses the same pair.
                            if((usersSad.size() > 0)){
                                activity.cryButton.setVisibility(View.VISIBLE);
                                for(int i = 0; i < usersSad.size(); i++){
                                    Map<String, String> user = usersSad.get(i);
                                    String userCode = user.get("codeparrainage");
                                    String userImage = user.get("image");
                                    String userName = user.get("name");
                                    String badge = user.get("badge");
                                    String border = user.get("border");

                                    if(!SharedHelpers.isOwnReferralCode(userCode))
                                        activity.andryUsers.add(new FriendInfo(userName, userImage, R.drawable.andry, userCode, badge, border));
                                }


                                // Sad wins only when all four earlier reactions ended empty.
                                if(!activity.andryUsers.isEmpty()) {

                                    if(last.equals("empty"))
                                        last = Utils.getSad();
                                }
                                else
                                    activity.cryButton.setVisibility(View.GONE);
                            }else{
                                activity.cryButton.setVisibility(View.GONE);
                            }


                            // Clearing before the switch means a value matching no case leaves
                            // items empty.
                            activity.items.clear();
                            // Holds the chosen value, or "empty" when no list kept a user.
                            activity.lastId = last;


                            // items is filled only when last equals one of these literal keys.
                            // Each case hides its button if its list is empty.
                            switch(last) {

                                case "like":

                                    // Only likeUsers goes into items here, and the other lists
                                    // keep their contents.
                                    if(activity.likeUsers.isEmpty())
                                        activity.likeButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.likeUsers);

                                    break;
                                case "smile":


                                    if(activity.eyesUsers.isEmpty())
                                        activity.eyesButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.eyesUsers);

                                    break;
                                case "angry":

                                    if(activity.cryUsers.isEmpty())
                                        activity.andryButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.cryUsers);


                                    break;
                                case "heart":

                                    if(activity.heartUsers.isEmpty())
                                        activity.heartButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.heartUsers);



                                    break;
                                case "sad":

                                    if(activity.andryUsers.isEmpty())
                                        activity.cryButton.setVisibility(View.GONE);
                                    else
                                        activity.items.addAll(activity.andryUsers);


                                    break;


                            }

                            // The refresh runs whether or not a case filled items.
                            activity.adapter.notifyDataSetChanged();


                        }else{
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(((ResponseApiRetrofit) rsp.body()),context,Toast.LENGTH_LONG);
                        }
                    }

                } else {
                    // Error replies leave lists, cursors and button visibility unchanged.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), rsp.errorBody());

                }

                break;

            // rsp is passed unchanged, so the helper's own isSuccessful, status and message checks
            // decide between data handling, the toast and showReplyError.
            case 4: applyReactionPage(rsp); break;
            // Catches every mode value not listed above, for example 5 or -1, so an unexpected
            // mode is handled as a details reply rather than ignored.
            default: applyReactionDetails(rsp); break;
        }


    }

}
