/*
 * Shows the user's one-to-one CometChat conversations in a RecyclerView and keeps that list up to
 * date from local broadcasts. onCreate initializes CometChat when needed, binds AcceuilService and
 * passes the conversations list to MessageAdapter. onStart then fetches the first page of up to 20
 * user conversations. onPostResume registers conversationReceiver for four actions, and
 * handleBroadcast turns those actions into refetches or removals. Entries are added or refreshed
 * through upsertConversation, which keeps the list sorted by senderCode in descending order, and
 * changes to the list are followed by notifyDataSetChanged so the rows redraw.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cometchat.chat.core.AppSettings;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.core.ConversationsRequest;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import q.rorbin.badgeview.QBadgeView;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class ListChatFriendActivity extends AppCompatActivity {
    public RecyclerView chatRecyclerView;

    /**
     * Untyped list whose elements are cast to ChatUserHolder wherever they are read. It is the
     * instance given to MessageAdapter in onCreate.
     */
    public ArrayList conversations;

    public MessageAdapter chatAdapter;
    /**
     * Holds the request built by the latest fetchConversations call. Each call replaces it with a
     * new request, so fetching starts again from the first page.
     */
    public ConversationsRequest conversationsRequest;
    public TextView noDataText;

    public LinearLayout invitButton, friendButton;
    /**
     * Registered in onPostResume for four actions and unregistered in onBackPressed and onDestroy.
     * onStart builds a new one only if this field is null.
     */
    public ChatBroadcastReceiver conversationReceiver = new ChatBroadcastReceiver(this, 0);
    /**
     * Bound to AcceuilService in onCreate and unbound in onDestroy.
     */
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 7);

    /**
     * Looks the user up by uid through the user-management service. The caller URL, uid, app id
     * and API key are all handed to the callback, which receives the response asynchronously.
     */
    public final void fetchUser(String uid, String urlAppelant, String appId, String apiKey) {
         FileUploadServiceUserManagment apiService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
         retrofit2.Call<ResponseApiRetrofit> call = apiService.getUserById(uid);
         call.enqueue(new ApiResponseCallback3(this, urlAppelant, uid, appId, apiKey, 2));
    }



    /**
     * Synchronized on the activity, and the lock stays held through every retry sleep. A null
     * prenomNom adds no entry, so every senderCode in the list can be compared. Any exception,
     * such as a concurrent change to the list, restarts the whole update from the beginning.
     */
    public final synchronized void upsertConversation(String uid, String nom, String prenom, String prenomNom, String email, String pays, String ville, String tel) {
        if (prenomNom == null) return;
        boolean success = false;
        // Retries after a random pause until the list could be updated
        while (!success) {
            try {
                // Entries are matched on senderCode equal to prenomNom. Every matching entry is
                // overwritten, so duplicates all end up with the same values.
                boolean exists = this.conversations.stream().anyMatch(conv -> ((ChatUserHolder) conv).senderCode.equals(prenomNom));
                if (exists) {
                    for (Object obj : conversations) {
                        ChatUserHolder item = (ChatUserHolder) obj;
                        if (item.senderCode.equals(prenomNom)) {

                            // Only these fields are refreshed: lastMessage from uid, seen from
                            // email and sentAt from pays. senderCode is rewritten with the value
                            // it already matched, and nom, prenom, ville and tel are not used on
                            // this path.
                            item.lastMessage = uid;
                            item.senderCode = prenomNom;
                            item.seen = email;
                            item.sentAt = pays;
                        }
                    }

                    // Sorts in descending order on senderCode: codes "a", "c", "b" end up as "c",
                    // "b", "a", so the newest entry lands wherever its code ranks.
                    this.conversations.sort((conv1, conv2) -> ((ChatUserHolder) conv2).senderCode.compareTo(((ChatUserHolder) conv1).senderCode));

                } else {
                    // The new entry gets prenomNom twice, as the fourth and as the seventh
                    // constructor argument.
                    conversations.add(new ChatUserHolder(uid, nom, prenom, prenomNom, email, pays, prenomNom, ville, tel));
                    this.conversations.sort((conv1, conv2) -> ((ChatUserHolder) conv2).senderCode.compareTo(((ChatUserHolder) conv1).senderCode));
                }


                if (conversations.size() > 0) {
                    this.chatAdapter.notifyDataSetChanged();
                }

                success = true; // Si tout réussit, marquez comme succès
            } catch (Exception e) {
                try {
                    // Pauses for 500 to 1500 ms: Math.random() lies in [0,1), times 1000 and
                    // rounded gives 0 to 1000, plus 500. An interrupt only ends the pause early,
                    // and the loop tries again.
                    Thread.sleep(Math.round(Math.random() * 1000) + 500);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * Removes conversationReceiver from the local broadcast manager. It is called from
     * onBackPressed and onDestroy.
     */
    public final void unregisterConversationReceiver() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.conversationReceiver);

    }


    /**
     * Requests the first page of up to 20 conversations of type user. If CometChat is not
     * initialized yet, it is first initialized with the app id saved in the AppId preferences, and
     * the result then goes to ConversationListCallback instead of ConversationsCallback.
     */
    public final void fetchConversations() {
        if (CometChat.isInitialized()) {
            this.conversationsRequest = new ConversationsRequest.ConversationsRequestBuilder().setLimit(20).setConversationType("user").build();

            this.conversationsRequest.fetchNext(new ConversationsCallback(this));
        } else {

            // The preferences handle is stored in the static Utils field. A missing key yields a
            // null app id, which is passed straight to initCometChat.
            Utils.sharedPreferencesAppId = getSharedPreferences("AppId", Context.MODE_PRIVATE);
            String appId = Utils.sharedPreferencesAppId.getString("KAJQBHDKJEZBKJCE", null);

            initCometChat(appId);
            this.conversationsRequest = new ConversationsRequest.ConversationsRequestBuilder().setLimit(20).setConversationType("user").build();

            this.conversationsRequest.fetchNext(new ConversationListCallback(this));
        }

    }

    /**
     * Sets up presence for all users, the eu region and an automatic socket connection. The
     * outcome of init goes only to an EmptyCallbackListener.
     */
    public final void initCometChat(String appId) {
        AppSettings appSettings = new AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion("eu").autoEstablishSocketConnection(true).build();
        CometChat.init(this, appId, appSettings, new EmptyCallbackListener());
    }

    /**
     * Dispatches on the intent's action, which must not be null because getAction() is
     * dereferenced in each test. NEW_MESSAGE refetches, DELETE_CONV removes one entry, and
     * RESULT_CURRENT_USER refetches only when fromWhere is getListConversationFromdb. The tests
     * are separate ifs, but an action equals at most one of the strings.
     */
    public final void handleBroadcast(final Intent intent) {

        String nact = "LIST_CONVERSATION";


        if (intent.getAction().equals(nact)) {


        }
        if (intent.getAction().equals("NEW_MESSAGE")) {


            // No fetch is started once the activity is finishing, since its list is about to be
            // dropped.
            if (!isFinishing()) {

                fetchConversations();


            }

        }

        if (intent.getAction().equals("DELETE_CONV")) {


            // DELETE_CONV intents must carry extras holding idConv, which is compared with each
            // entry's userId.
            String idConv = intent.getExtras().getString("idConv");

            boolean removed = false;
            // The loop breaks right after the removal, so the for-each iterator is never advanced
            // over the changed list. Only the first entry with that userId is removed.
            for (Object conversation : conversations) {
                ChatUserHolder conv = (ChatUserHolder) conversation;
                if (conv.userId.equals(idConv)) {
                    conversations.remove(conv);
                    chatAdapter.notifyDataSetChanged();
                    removed = true;
                    break;

                }
            }
            // When no entry matched idConv, the unread counts for all users are requested instead.
            if (!removed) {
                CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback6());
            }


        }
        String CURRENT_USER_RESULT = "RESULT_CURRENT_USER";
        // The fromWhere check stops RESULT_CURRENT_USER broadcasts tagged for other requests from
        // triggering a refetch here.
        if ((intent.getAction().equals(CURRENT_USER_RESULT)) && (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListConversationFromdb"))) {


            fetchConversations();


        }


    }

    /**
     * Picks the target from the launch extras. With thisDateGmt it goes back to
     * RoomChattingActivity and carries the eight room extras over. With accueil it opens
     * AcceuilActivity in the current task. Otherwise it opens AcceuilActivity in a fresh task.
     * Every path unregisters the receiver and clears conversations before finish().
     */
    @Override
    public final void onBackPressed() {

        if (conversationReceiver != null) {
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(conversationReceiver);
        }
        if (getIntent().hasExtra("thisDateGmt")) {
            unregisterConversationReceiver();
            Intent intent = new Intent(getApplicationContext(), RoomChattingActivity.class);
            intent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
            intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
            intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
            intent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
            intent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
            intent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
            intent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
            intent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
            // NEW_TASK together with CLEAR_TASK empties the existing task, so going back from the
            // room screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            conversations.clear();
            startActivity(intent);
            finish();
        } else if (getIntent().hasExtra("accueil")) {
            unregisterConversationReceiver();
            Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
            conversations.clear();
            startActivity(intent);
            finish();
        } else {
            unregisterConversationReceiver();
            Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            conversations.clear();
            startActivity(intent);
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_chat_friend);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        noDataText = findViewById(R.id.noDataTV);
        chatRecyclerView = findViewById(R.id.chatRecycleList);
        invitButton = findViewById(R.id.goToListInvit);
        friendButton = findViewById(R.id.goToListFriend);
        LinearLayout layout = findViewById(R.id.layoutGeneral);
        // The night bits of uiMode choose between the dark and the light background.
        boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (nightMode) {
            layout.setBackgroundResource(R.drawable.background1024);
        } else {
            layout.setBackgroundResource(R.drawable.background6);
        }

        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // The list is created before MessageAdapter receives it, further down in this method.
        this.conversations = new ArrayList<>();
        if (!CometChat.isInitialized()) {

            Utils.sharedPreferencesAppId = getSharedPreferences("AppId", Context.MODE_PRIVATE);
            String appId = Utils.sharedPreferencesAppId.getString("KAJQBHDKJEZBKJCE", null);

            initCometChat(appId);
        }

        // Bound here and unbound in onDestroy, so the connection lasts exactly as long as the
        // activity.
        bindService(new Intent(this, AcceuilService.class), serviceConnection, 0x01);

        chatRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        chatAdapter = new MessageAdapter(this, conversations);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
        chatRecyclerView.setAdapter(chatAdapter);
        chatRecyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        invitButton.setOnClickListener(new ChatRoomNavigationListener(this, 0));

        friendButton.setOnClickListener(new ChatRoomNavigationListener(this, 1));
        // The badge shows Utils.countInvitation as it stands at creation; nothing in this class
        // updates it later.
        QBadgeView qbadge = new QBadgeView(getApplicationContext());
        qbadge.bindTarget(invitButton);
        qbadge.setBadgeNumber(Utils.countInvitation);
        qbadge.setBadgeTextSize(7, true);
    }

    /**
     * The adapter's dialog is dismissed so its window does not outlive the activity, and the
     * receiver is unregistered so broadcasts no longer reach it.
     */
    @Override
    public final void onDestroy() {

        if (chatAdapter.dialog != null && chatAdapter.dialog.isShowing()) {
            chatAdapter.dialog.dismiss();
        }
        unregisterConversationReceiver();
        unbindService(serviceConnection);
        super.onDestroy();
    }


    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Unregistering first keeps repeated resumes from registering the same receiver several
        // times.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.conversationReceiver);

        // One filter per action that handleBroadcast checks; a single receiver instance serves all
        // four.
        IntentFilter conversationFilter = new IntentFilter("LIST_CONVERSATION");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(conversationReceiver, conversationFilter);
        IntentFilter newMessageFilter = new IntentFilter("NEW_MESSAGE");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(conversationReceiver, newMessageFilter);
        IntentFilter deleteFilter = new IntentFilter("DELETE_CONV");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(conversationReceiver, deleteFilter);
        IntentFilter currentUUserResultFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(conversationReceiver, currentUUserResultFilter);

    }

    /**
     * Fetches on every start, so coming back to this screen reloads the first page.
     */
    @Override
    public final void onStart() {


        super.onStart();
        // A new receiver is built only when the field is null; otherwise the one from the field
        // initializer is kept.
        if (conversationReceiver == null) {
            System.gc();
            this.conversationReceiver = new ChatBroadcastReceiver(this, 1);
        }

        fetchConversations();
    }
}
