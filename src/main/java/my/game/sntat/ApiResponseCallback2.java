/*
 * Handles Retrofit replies for the home activity, with the constructor's kind choosing which
 * branch reads the reply: 0 through 5 each have their own branch, and every other value goes to
 * the default one. Each branch reads fields from the reply's data map, where numbers arrive as
 * Double and are floored before use. The results go to badges drawn on the activity's views,
 * static fields on Utils, the shared preferences held in Utils.sharedPreferencesTelNew, or the
 * activity's story lists and adapter. The activity passed in supplies every view, list and context
 * the branches touch.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import q.rorbin.badgeview.QBadgeView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback2 implements Callback
{
    /**
     * Selects the branch in onResponse: 0 invitation badge, 1 block check, 2 story feed, 3 and 4
     * profile data and special publication, 5 notification badge, and any other value point rates
     * and image price.
     */
    public final int kind;
    /**
     * Home activity whose views, adapters and list fields the branches read or write, and whose
     * application context is used for toasts, badges and error display.
     */
    public final AcceuilActivity activity;

    public ApiResponseCallback2(AcceuilActivity activity, int i)
    {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Transport failures end here, including converter errors that Retrofit reports through
     * onFailure. No toast, badge or state change follows, so the screen keeps what it already
     * showed.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th)
    {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response)
    {
        int i = this.kind;
        final AcceuilActivity acceuilActivity = this.activity;
        // Every case follows the same gate. An unsuccessful HTTP response goes to CommonHelpers.showReplyError. A status
        // other than "success" does nothing. A non-empty message goes to SharedHelpers.toastReplyMessage. Only an empty
        // message reaches the case's own handling.
        switch (i)
        {
            case 0:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // countInv is cast to Double and floored, so 3.0 becomes 3. No catch
                            // wraps this branch, so a missing key throws when the null Double is
                            // unboxed.
                            acceuilActivity.loadPosts = Integer.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("countInv")).doubleValue()));
                            // The same floored count is also kept in the static
                            // Utils.countInvitation, beside the activity's own loadPosts.
                            Utils.countInvitation = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("countInv")).doubleValue());
                            // The badge total adds the global unread-message count to the
                            // invitation count. For example, 2 unread messages plus 3 invitations
                            // gives a badge of 5.
                            int total = Utils.totalUnreadMessageCount + acceuilActivity.loadPosts.intValue();
                            // A new QBadgeView is created on each response and bound to the
                            // navigation item view before its number and look are set.
                            QBadgeView badgeView = new QBadgeView(acceuilActivity.getApplicationContext());
                            badgeView.bindTarget(acceuilActivity.navItemView);
                            badgeView.setBadgeNumber(total);
                            badgeView.setBadgeGravity(8388661);
                            badgeView.setShowShadow(true);
                            // Badge and special referral code are set on the in-memory current
                            // user first. The same two strings are then persisted, with the server
                            // key codeparrainageSpecial saved as userCodeParrainageSpecial.
                            Utils.getCurrentUser().setBadge((String) ((ResponseApiRetrofit) response.body()).getData().get("badge"));
                            Utils.getCurrentUser().setUserCodeParrainageSpecial((String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("badge", (String) ((ResponseApiRetrofit) response.body()).getData().get("badge"));
                            editor.putString("userCodeParrainageSpecial", (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                            // commit, unlike apply, writes to storage synchronously on the calling
                            // thread before returning.
                            editor.commit();
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                // For non-2xx replies Retrofit leaves body() null, so only errorBody() carries the
                // server's reply for display.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            case 1:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // Only when SharedHelpers.replyDataEquals matches "success" to "false" does the
                            // blocked-account flow below run. Otherwise the response is ignored.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false"))
                            {
                                // Releasing the feed's players is best effort. Any exception is
                                // swallowed so the steps that lead to the block screen still run.
                                try
                                {
                                    acceuilActivity.newsAdapter.releasePlayers();
                                }
                                catch (Exception e)
                                {
                                }
                                // isBlock is floored into the static Utils.numberDayBlock, so 7.0
                                // becomes 7. This is set before BloquageActivity is started.
                                Utils.numberDayBlock = (long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).doubleValue());
                                // Receivers are unregistered before the activity finishes, so none
                                // stays registered against it.
                                acceuilActivity.unregisterReceivers();
                                acceuilActivity.startActivity(new Intent(acceuilActivity.getApplicationContext(), BloquageActivity.class));
                                // finish removes the home screen from the back stack, so pressing
                                // back in BloquageActivity does not return to it.
                                acceuilActivity.finish();
                                return;
                            }
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            // Story feed. Each user's stories become one StoryGroup, accepted groups are merged
            // into the activity's userStories, and Utils.story is rebuilt with the user's own
            // stories first.
            case 2:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // Each entry of usersStories is a map whose stories key holds that
                            // user's list of story maps.
                            List usersStories = (List) ((ResponseApiRetrofit) response.body()).getData().get("usersStories");
                            for (int userIndex = 0; userIndex < usersStories.size(); userIndex++)
                            {
                                // currentStories is replaced for each user, so each StoryGroup
                                // built below owns a separate item list and earlier groups keep
                                // theirs.
                                acceuilActivity.currentStories = new ArrayList();
                                List userStoryList = (List) ((Map) usersStories.get(userIndex)).get("stories");
                                // These start empty for each user and hold the latest values read
                                // in the inner loop. After that loop they carry the values of the
                                // story at index 0, which the StoryGroup uses for its id, referral
                                // code, image, badge, date, name and border. color, frame and
                                // position are not reset between stories of one user. A story type
                                // that does not set them therefore passes on the values left by
                                // the story processed before it.
                                String color = "";
                                String frame = "";
                                String position = "";
                                String storyId = "";
                                String codeParrainage = "";
                                String image = "";
                                String badge = "";
                                String createdAt = "";
                                String name = "";
                                String border = "";
                                // Stories are walked from last to first, so items are added in
                                // reverse of the server order. A list A, B, C yields items C, B,
                                // A.
                                for (int storyIndex = userStoryList.size() - 1; storyIndex > -1; storyIndex--)
                                {
                                    // Both formats are created per story. The second renders the
                                    // parsed date in the compact yyyyMMdd_HHmmss form, using the
                                    // default locale and the device time zone.
                                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
                                    DateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                                    String rawCreatedAt = (String) ((Map) userStoryList.get(storyIndex)).get("created_at");
                                    Date date = null;
                                    try
                                    {
                                        // The pattern's Z letter expects an offset such as +0000,
                                        // not a literal trailing "Z", so the letter is swapped
                                        // before parsing. A longer fraction is cut to its
                                        // milliseconds, which is what S reads.
                                        date = simpleDateFormat.parse(rawCreatedAt.replaceAll("(\\.\\d{3})\\d+", "$1").replace("Z", "+0000"));
                                    }
                                    catch (ParseException e2)
                                    {
                                    }
                                    createdAt = simpleDateFormat2.format(date);
                                    storyId = (String) ((Map) userStoryList.get(storyIndex)).get("_id");
                                    codeParrainage = (String) ((Map) userStoryList.get(storyIndex)).get("codeparrainage");
                                    image = (String) ((Map) userStoryList.get(storyIndex)).get("image");
                                    badge = (String) ((Map) userStoryList.get(storyIndex)).get("badge");
                                    name = (String) ((Map) userStoryList.get(storyIndex)).get("name");
                                    border = (String) ((Map) userStoryList.get(storyIndex)).get("border");
                                    // type decides which content fields are read. Every type reads
                                    // only content.get(0), so further content entries are ignored.
                                    // A type matching none of the five names adds no item but
                                    // still updates the group fields above.
                                    String type = (String) ((Map) userStoryList.get(storyIndex)).get("type");
                                    List content = (List) ((Map) userStoryList.get(storyIndex)).get("content");
                                    if (((Map) userStoryList.get(storyIndex)).get("type").equals("video"))
                                    {
                                        frame = (String) ((Map) content.get(0)).get("frame");
                                        // Video stories pass the video URL as media, with no text,
                                        // size or position.
                                        acceuilActivity.currentStories.add(new StoryItem(storyId, (String) ((Map) content.get(0)).get("video"), null, type, frame, color, null, null, createdAt));
                                    }
                                    else if (((Map) userStoryList.get(storyIndex)).get("type").equals("videoText"))
                                    {
                                        frame = (String) ((Map) content.get(0)).get("frame");
                                        color = (String) ((Map) content.get(0)).get("color");
                                        String textSize = (String) ((Map) content.get(0)).get("size");
                                        // A missing position keeps whatever an earlier story of
                                        // this user set, or empty if none did.
                                        if (((Map) content.get(0)).get("position") != null)
                                        {
                                            position = (String) ((Map) content.get(0)).get("position");
                                        }
                                        acceuilActivity.currentStories.add(new StoryItem(storyId, (String) ((Map) content.get(0)).get("video"), (String) ((Map) content.get(0)).get("text"), type, frame, color, textSize, position, createdAt));
                                    }
                                    else if (((Map) userStoryList.get(storyIndex)).get("type").equals("imageText"))
                                    {
                                        color = (String) ((Map) content.get(0)).get("color");
                                        String textSize = (String) ((Map) content.get(0)).get("size");
                                        // imageText reads color and size from its content but no
                                        // frame or position, so it passes whatever those variables
                                        // hold.
                                        acceuilActivity.currentStories.add(new StoryItem(storyId, (String) ((Map) content.get(0)).get("image"), (String) ((Map) content.get(0)).get("text"), type, frame, color, textSize, position, createdAt));
                                    }
                                    else if (((Map) userStoryList.get(storyIndex)).get("type").equals("image"))
                                    {
                                        acceuilActivity.currentStories.add(new StoryItem(storyId, (String) ((Map) content.get(0)).get("image"), null, type, frame, color, null, null, createdAt));
                                    }
                                    else if (((Map) userStoryList.get(storyIndex)).get("type").equals("text"))
                                    {
                                        String textSize = (String) ((Map) content.get(0)).get("size");
                                        // Text stories carry no media URL and take
                                        // backgroundColor, not color, as their colour.
                                        color = (String) ((Map) content.get(0)).get("backgroundColor");
                                        acceuilActivity.currentStories.add(new StoryItem(storyId, null, (String) ((Map) content.get(0)).get("text"), type, frame, color, textSize, position, createdAt));
                                    }
                                }
                                // pendingList is not cleared here. The scan below therefore covers
                                // every group added so far, for this user and all earlier ones.
                                acceuilActivity.pendingList.add(new StoryGroup(storyId, codeParrainage, image, badge, createdAt, acceuilActivity.currentStories, name, border));
                                ArrayList newGroups = new ArrayList();
                                // This merge runs inside the per-user loop. With three users, the
                                // pending list is scanned three times, holding one, two and then
                                // three groups.
                                for (int groupIndex = 0; groupIndex < acceuilActivity.pendingList.size(); groupIndex++)
                                {
                                    // A group is only considered once Utils.cursorStory equals fin
                                    // and the mode 0 ActivityItemPredicate finds no match in
                                    // userStories. Otherwise nothing is added to newGroups for it.
                                    if (Utils.cursorStory.equals("fin") && acceuilActivity.userStories.stream().noneMatch(new ActivityItemPredicate(groupIndex, 0, acceuilActivity)))
                                    {
                                        if (newGroups.stream().noneMatch(new ActivityItemPredicate(groupIndex, 1, acceuilActivity)))
                                        {
                                            ((StoryGroup) acceuilActivity.pendingList.get(groupIndex)).highlighted = true;
                                            newGroups.add((StoryGroup) acceuilActivity.pendingList.get(groupIndex));
                                        }
                                        else
                                        {
                                            // The mode 2 predicate is built from groupIndex rather
                                            // than j. The loop appends this group's items to each
                                            // entry of newGroups whose test passes at that step.
                                            for (int j = 0; j < newGroups.size(); j++)
                                            {
                                                if (newGroups.stream().noneMatch(new ActivityItemPredicate(groupIndex, 2, acceuilActivity)))
                                                {
                                                    ArrayList<StoryItem> groupStories = ((StoryGroup) newGroups.get(j)).items;
                                                    // groupStories is the group's own list, so addAll
                                                    // changes it in place, and assigning it back keeps
                                                    // the same reference.
                                                    groupStories.addAll(((StoryGroup) acceuilActivity.pendingList.get(groupIndex)).items);
                                                    ((StoryGroup) newGroups.get(j)).items = groupStories;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Accepted groups are appended to userStories. Utils.story is then
                                // rebuilt as the user's own stories from Utils.myStory, followed
                                // by every entry of userStories.
                                acceuilActivity.userStories.addAll(newGroups);
                                Utils.story.clear();
                                Utils.story.addAll(0, Utils.myStory);
                                Utils.story.addAll(acceuilActivity.userStories);
                                // notifyDataSetChanged redraws the story row right after the
                                // rebuild. It runs before the item merge below, which changes item
                                // lists in place without another notify.
                                acceuilActivity.storyAdapter.notifyDataSetChanged();
                                for (int j = 0; j < acceuilActivity.userStories.size(); j++)
                                {
                                    // For each shown group j, pendingList entries accepted by the
                                    // mode 3 predicate are collected. Each one's items are
                                    // appended unless the mode 4 predicate finds a matching item
                                    // already in the group.
                                    List matching = (List) acceuilActivity.pendingList.stream().filter(new ActivityItemPredicate(j, 3, acceuilActivity)).collect(Collectors.toList());
                                    if (matching != null)
                                    {
                                        ArrayList<StoryItem> groupStories = ((StoryGroup) acceuilActivity.userStories.get(j)).items;
                                        for (int k = 0; k < matching.size(); k++)
                                        {
                                            if (groupStories.stream().noneMatch(new ActivityItemPredicate(k, 4, matching)))
                                            {
                                                groupStories.addAll(((StoryGroup) matching.get(k)).items);
                                            }
                                        }
                                        ((StoryGroup) acceuilActivity.userStories.get(j)).items = groupStories;
                                    }
                                }
                            }
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            // Profile refresh. It shows the contact-count badge on the profile image, may open a
            // special publication popup, and saves optional flags to shared preferences.
            case 3:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // The whole branch sits in one try. Any exception, such as a missing
                            // nbrcontact or a value of another type, ends it silently, and
                            // preference writes already committed stay in place.
                            try
                            {
                                int contactCount = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("nbrcontact")).doubleValue());
                                QBadgeView badgeView = new QBadgeView(acceuilActivity.getApplicationContext());
                                badgeView.bindTarget(acceuilActivity.profilIV);
                                // nbrcontact is floored, so 4.0 shows a badge of 4.
                                badgeView.setBadgeNumber(contactCount);
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("publication"))
                                {
                                    // The popup shows once per publication id. The floored id is
                                    // saved as text, so 42.0 is saved as 42, and the popup opens
                                    // only when no id was saved before or the saved one differs.
                                    Map map = (Map) ((ResponseApiRetrofit) response.body()).getData().get("publication");
                                    if (Utils.sharedPreferencesTelNew.contains("idPublicationSpecial"))
                                    {
                                        if (!Utils.sharedPreferencesTelNew.getString("idPublicationSpecial", "").equals(String.valueOf((long) Math.floor(((Double) map.get("id")).doubleValue()))))
                                        {
                                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                            editor.putString("idPublicationSpecial", String.valueOf((long) Math.floor(((Double) map.get("id")).doubleValue())));
                                            editor.commit();
                                            // The id is committed before the popup opens, so a
                                            // failure inside showSpecialPopup still leaves this id
                                            // marked as seen.
                                            acceuilActivity.showSpecialPopup((String) map.get("image"));
                                        }
                                    }
                                    else
                                    {
                                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                        editor.putString("idPublicationSpecial", String.valueOf((long) Math.floor(((Double) map.get("id")).doubleValue())));
                                        editor.commit();
                                        acceuilActivity.showSpecialPopup((String) map.get("image"));
                                    }
                                }
                                // Each optional key is copied only when present. The server keys
                                // border and active are saved under the names cadre and
                                // missionActive.
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("hasInfo"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    // hasInfo must be a String in the map. Any other type throws
                                    // ClassCastException, which the catch below absorbs, skipping
                                    // every key after it.
                                    editor.putString("hasInfo", (String) ((ResponseApiRetrofit) response.body()).getData().get("hasInfo"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("border"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("cadre", (String) ((ResponseApiRetrofit) response.body()).getData().get("border"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("active"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("missionActive", (String) ((ResponseApiRetrofit) response.body()).getData().get("active"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("vip"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    // vip is floored and saved as text, so 9.99 is saved as 9.
                                    editor.putString("vipPrice", String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("vip")).doubleValue())));
                                    editor.commit();
                                    return;
                                }
                                return;
                            }
                            catch (Exception e3)
                            {
                                return;
                            }
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            // Same steps as case 3, except the publication id is narrowed through int instead of
            // long before it is compared and saved.
            case 4:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // As in case 3, one try around everything makes any failure end the
                            // branch with no message.
                            try
                            {
                                int contactCount = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("nbrcontact")).doubleValue());
                                QBadgeView badgeView = new QBadgeView(acceuilActivity.getApplicationContext());
                                badgeView.bindTarget(acceuilActivity.profilIV);
                                badgeView.setBadgeNumber(contactCount);
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("publication"))
                                {
                                    Map map = (Map) ((ResponseApiRetrofit) response.body()).getData().get("publication");
                                    if (Utils.sharedPreferencesTelNew.contains("idPublicationSpecial"))
                                    {
                                        if (!Utils.sharedPreferencesTelNew.getString("idPublicationSpecial", "").equals(String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue()))))
                                        {
                                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                            editor.putString("idPublicationSpecial", String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue())));
                                            editor.commit();
                                            acceuilActivity.showSpecialPopup((String) map.get("image"));
                                        }
                                    }
                                    else
                                    {
                                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                        editor.putString("idPublicationSpecial", String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue())));
                                        editor.commit();
                                        acceuilActivity.showSpecialPopup((String) map.get("image"));
                                    }
                                }
                                // The optional keys are handled in the same order and under the
                                // same preference names as in case 3.
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("hasInfo"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("hasInfo", (String) ((ResponseApiRetrofit) response.body()).getData().get("hasInfo"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("border"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("cadre", (String) ((ResponseApiRetrofit) response.body()).getData().get("border"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("active"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("missionActive", (String) ((ResponseApiRetrofit) response.body()).getData().get("active"));
                                    editor.commit();
                                }
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("vip"))
                                {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.putString("vipPrice", String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("vip")).doubleValue())));
                                    editor.commit();
                                    return;
                                }
                                return;
                            }
                            catch (Exception e4)
                            {
                                return;
                            }
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            case 5:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // nbrnotif is floored, so 12.0 gives 12, and is shown on a new badge
                            // bound to the notification icon.
                            int notificationCount = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("nbrnotif")).doubleValue());
                            QBadgeView badgeView = new QBadgeView(acceuilActivity.getApplicationContext());
                            badgeView.bindTarget(acceuilActivity.notificationIV);
                            badgeView.setBadgeNumber(notificationCount);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
            // Every kind other than 0 to 5 lands here. Point conversion rates and the image price
            // are saved, then Crashlytics custom keys are set.
            default:
                if (response.isSuccessful())
                {
                    ResponseApiRetrofit statusBody = (ResponseApiRetrofit) response.body();
                    if (statusBody.getStatus().equals("success"))
                    {
                        ResponseApiRetrofit messageBody = (ResponseApiRetrofit) response.body();
                        if (messageBody.getMessage().isEmpty())
                        {
                            // These four values go through String.valueOf without flooring. A
                            // number is saved in its Double text form, such as 100.0, and a
                            // missing key is saved as the text null.
                            String pointInDinars = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("pointindinars"));
                            String amountPerPoint = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("montantparpoint"));
                            String maxAmount = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("maxmontant"));
                            String diamondPerPoint = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint"));
                            // Only imagePrice is floored to a whole number, so 150.0 is saved as
                            // 150. It is also handed to Utils.setImagePrice before the preferences
                            // write.
                            String imagePrice = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("imagePrice")).doubleValue()));
                            Utils.setImagePrice(imagePrice, acceuilActivity.getApplicationContext());
                            // Preference names differ from the server keys: montantparpoint goes
                            // to currencyDollar, maxmontant to currencyMin, diamantparpoint to
                            // pointToDiamond and pointindinars to currencyDinars.
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("currencyDollar", amountPerPoint);
                            editor.putString("currencyMin", maxAmount);
                            editor.putString("pointToDiamond", diamondPerPoint);
                            editor.putString("imagePrice", imagePrice);
                            editor.putString("currencyDinars", pointInDinars);
                            editor.commit();
                            // Both Crashlytics custom keys, codeParrainage and testVersion,
                            // receive the current user's referral code, which is then attached to
                            // later crash reports.
                            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                            instance.setCustomKey("codeParrainage", Utils.getCurrentUser().getUserCodeParrainage());
                            instance.setCustomKey("testVersion", Utils.getCurrentUser().getUserCodeParrainage());
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), acceuilActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(acceuilActivity.getApplicationContext(), response.errorBody());
                return;
        }
    }
}
