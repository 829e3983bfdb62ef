/*
 * Runs the voice room screen. onCreate reads the launch extras, binds the views and the seat
 * arrays, wires each control to a listener by action number, registers RoomChattingReceiver for
 * ROOM_ACTIONS, starts and binds RoomChattingService, and sends the first message, seat, game and
 * top-list requests. Broadcasts reach onRoomBroadcast, and request answers reach callbacks that
 * call back into the public methods here. Those methods redraw from shared Utils statics such as
 * the seat info, the user's seat number, the selected gift and the game state. RoomVoice forwards
 * meeting and microphone calls to the bound service. onDestroy unregisters, unbinds and releases
 * the players.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.core.MessagesRequest;
import com.google.common.base.SharedHelpers;
import com.github.ybq.android.spinkit.SpinKitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.Entity.MessageRm;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceMusic;

import org.json.JSONObject;

import retrofit2.Call;
import touchhelpers.TouchRegionTracker;

/**
 * The voice room: twelve micro seats, the room chat with reply, gifts, members, the admin menu,
 * music, the roulette game and the auction entry. The open room lives in RoomChattingService,
 * bound here (ActivityServiceConnection type 0); room events reach onRoomBroadcast through
 * RoomChattingReceiver. Started with the extras "roomName" (the room id), "roomNameName",
 * "roomUserId" (the owner's code), "roomImage" and "roomBackground".
 */
public class RoomChattingActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener {

    /** Storage permission asked before picking an image. */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    // Room identity, from the launch extras.
    public String roomId, roomName, roomNameName, roomUserId, roomImage, roomBackground;
    /**
     * roomType starts as "first", and onCreate makes it "second" when Utils.setAllRoom marks this
     * room as admin. role is "" for a plain member. USER_CHANGE_STATE_TO_ADMIN sets "second" or ""
     * but never overwrites "first", and any non-empty role shows the admin view, the seat lock
     * option and the admin actions of a member card.
     */
    public String ownerCode, roomOwnerCode, roomType = "first", role = "", thisDateGmt;
    public String currentRoomId = "";
    public Context context, roomContext;

    // Text flags, "true"/"false" as the callers compare them.
    public String isMuted = "false", isMeMuted = "false", micEnabled = "true", audioActive = "false";
    /**
     * When musicMuted is anything but "false", RESULT_PLAY_MUSIC leaves the player alone, though
     * musicUrl still takes the new stream path.
     */
    public String musicStopped = "false", musicMuted = "false", musicUrl = "false", streamPath = "false";
    /**
     * inMicro is "true" while refreshMicros finds the user's code on a seat, and "false"
     * otherwise.
     */
    public String otherMicroTaken = "false", microStateChanged = "false", inMicro = "false";
    /**
     * micNumber and microNumber both hold the user's seat as 1-based text, e.g. "4", or "" when
     * the user holds no seat; refreshMicros writes them together with the stored seat number.
     */
    public String micNumber = "", microNumber = "", joinedRoom = "";
    public String currentKey = "", firstOption = "", secondOption = "";
    /**
     * gameAmount is the price the admin enters. createGame copies it into gamePrice, which
     * onGameLoaded shows on the join button and joinGame sends together with game.
     */
    public String game = "", gamePrice = "0", gameAmount = "0", diamondAmount = "0";
    public String requestMessage = "", roomMessage = "", requiredPoints = "0";
    public String selectedUserId = "none", userRank = "none", topWeekTitle = "";
    public int auctionEndDate;
    /**
     * gameursLoaded turns true once showGameCircle has built the wheel.
     */
    public boolean isCheckingBlock, gameursLoaded, popupDismissed;
    /**
     * defaultTargetId is the target the four-argument gift loaders hand to GiftPagerAdapter.
     * memberCount follows members.size() through membersChanged.
     */
    public long allTypeId = 1L, defaultTargetId = 1L, memberCount;
    /**
     * connectedCount is the number shown in connectedView, also set to members.size() by
     * membersChanged.
     */
    public int connectedCount, connectedUsersCount;

    // Views of activity_room_chatting.
    public RelativeLayout rootView;
    public ViewGroup rootLayout, optionsParent;
    public View adminView, roomControlsView, roomActionsView, gameLayout, popupAnchorView;
    public ImageView addFavoriteView, removeFavoriteView, auctionButton, auctionJoinButton, exitRoomButton;
    public ImageView gameButton, imagePickerButton, sendButton, sendImageView, playingIndicator;
    public TextView goButton, joinButton, roomIdView, replyUserText, replyBodyText, connectedView;
    public EditText roomMessageInput;
    public LinearLayout replyLayout, contentLayout, firstMicroRow, secondMicroRow, thirdMicroRow;
    public RecyclerView membersList;
    public MessageListView messageRecycler;
    public RouletteWheelView rouletteWheel;
    public FrameLayout giftVideoContainer, rtcContainer;
    public LinearLayout bannerLayout, bannerContentLayout, topWeekLayout, giftLayout, layoutSpecial, layoutNormal;
    public RelativeLayout giftAnimatedLayout;
    public TextView bannerCountText, bannerLabelText, bannerMessageText, bannerReceiverText, bannerTitleText;
    public ImageView bannerFirstDecoration, bannerSecondDecoration, bannerThirdDecoration, bannerGiftImage;
    public TextView giftCountText, giftLabelText, giftMessageText, giftTitleText;
    public ImageView giftFirstDecoration, giftSecondDecoration, giftThirdDecoration, giftImage;
    public TextView topWeekFirstName, topWeekSecondName;
    public ImageView topWeekFirstImage, topWeekSecondImage;
    /**
     * Seat views numbered 1 to 12 after the layout ids. microNumberN is the same TextView as
     * microNameN, so writing either one writes the seat's name label.
     */
    public ImageView microImage1, microImage2, microImage3, microImage4, microImage5, microImage6, microImage7, microImage8, microImage9, microImage10, microImage11, microImage12;
    public ImageView microBorder1, microBorder2, microBorder3, microBorder4, microBorder5, microBorder6, microBorder7, microBorder8, microBorder9, microBorder10, microBorder11, microBorder12;
    public ImageView microBadge1, microBadge2, microBadge3, microBadge4, microBadge5, microBadge6, microBadge7, microBadge8, microBadge9, microBadge10, microBadge11, microBadge12;
    public TextView microName1, microName2, microName3, microName4, microName5, microName6, microName7, microName8, microName9, microName10, microName11, microName12;
    public TextView microNumber1, microNumber2, microNumber3, microNumber4, microNumber5, microNumber6, microNumber7, microNumber8, microNumber9, microNumber10, microNumber11, microNumber12;
    public Chronometer microTimer1, microTimer2, microTimer3, microTimer4, microTimer5, microTimer6, microTimer7, microTimer8, microTimer9, microTimer10, microTimer11, microTimer12;
    public SeatAnimation microAnimation1, microAnimation2, microAnimation3, microAnimation4, microAnimation5, microAnimation6, microAnimation7, microAnimation8, microAnimation9, microAnimation10, microAnimation11, microAnimation12;
    /**
     * The per-seat views again as arrays, index i for seat i + 1, built in onCreate. They are null
     * before that, which refreshMicros checks through seatImages.
     */
    public ImageView[] seatImages, seatBorders, seatBadges;
    public TextView[] seatNames;
    public Chronometer[] seatTimers;
    public SeatAnimation[] seatAnimations;

    // Dialogs and popups the callers open, close or read.
    public AlertDialog firstDialog, secondDialog, thirdDialog, fourthDialog, detailsDialog, optionsDialog;
    /**
     * joinMicro points all four micro dialog names, and group1 to group4, at the one dialog it
     * opens, so a callback closing any of them closes that dialog.
     */
    public AlertDialog takeMicDialog, availableMicDialog, directMicDialog, leaveMicDialog;
    public AlertDialog group1, group2, group3, group4;
    public AlertDialog addFavDialog, deleteFavDialog, goDialog, exitRoomDialog, loadingDialog, joinLoadingDialog;
    public AlertDialog blockDialog, reportDialog, memberDialog, musicDialog, audioMenuDialog;
    public PopupWindow stereoPopup;

    // Lists and adapters.
    public final ArrayList<StoryInfo> messages = new ArrayList<>();
    /**
     * The adapter shows messages, which refreshMessages rebuilds; the reply bar reads the same
     * list by the tapped row index.
     */
    public MessageAdapter3 messageAdapter;
    public final ArrayList<UserConnected> members = new ArrayList<>();
    /**
     * connectedUsers is the same list object as members, so both names see every addition and
     * removal.
     */
    public final ArrayList<UserConnected> connectedUsers = members;
    /**
     * Replaced each time the gift chooser opens, with one FriendInfo2 per member present at that
     * moment.
     */
    public ArrayList friendList = new ArrayList();
    public ConnectedUsersAdapter friendAdapter;
    public final ArrayList<MusicItem> musicItems = new ArrayList<>();
    public final ArrayList<String> topUserCodes = new ArrayList<>();
    /**
     * Rebuilt by showGameCircle, with one IntPair per player.
     */
    public final ArrayList<IntPair> wheelItems = new ArrayList<>();
    /**
     * Each gift broadcast adds the same RoomBanner object to both queues; a top-week broadcast
     * goes to bannerQueue only.
     */
    public final ArrayList<RoomBanner> bannerQueue = new ArrayList<>();
    public final ArrayList<RoomBanner> giftQueue = new ArrayList<>();

    // Players, formats and helpers.
    public MediaPlayer musicPlayer = new MediaPlayer();
    /**
     * Null until a gift video player is set; onSurfaceTextureAvailable and releaseResources check
     * it before use.
     */
    public MediaPlayer giftPlayer;
    /**
     * Formats the send time carried by gift requests. Locale.US keeps the digits ASCII whatever
     * the device locale is.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Main-thread handler for the delayed RoomChatTask. onDestroy and releaseResources remove all
     * of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One RequestOptions object under three names.
     */
    public final RequestOptions placeholder = new RequestOptions();
    public final RequestOptions avatarPlaceholder = placeholder, imageRequestOptions = placeholder;
    /**
     * The send-control touch tracker under two names; closeChat clears the static
     * TouchRegionTracker.regions.
     */
    public final TouchRegionTracker touchTracker = new TouchRegionTracker(), touchRegionTracker = touchTracker;
    public String fromTop = "none";

    // Storage.
    public AppDatabase database;
    /**
     * The same DAO objects from AppDatabase, each under several names.
     */
    public AdminRoomDao adminRoomDao, adminRoomRepository, roomViewModel;
    public AllRoomsDao roomDao, roomRepository;

    // The bound room service and the room link that talks to it.
    public RoomChattingService roomChattingService;
    /**
     * Given to bindService in onCreate and to unbindService in onDestroy.
     */
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 0);
    /**
     * A single RoomVoice instance under every name below, so meetId is shared by all of them.
     */
    public final RoomVoice meetingClient = new RoomVoice();
    public final RoomVoice currentRoom = meetingClient, roomSession = meetingClient, chatRoomClient = meetingClient,
            roomHelper = meetingClient, adminRefresher = meetingClient, audioController = meetingClient,
            listenerRegistry = meetingClient, rtcView = meetingClient, chatListenerRemover = meetingClient, microSession = meetingClient;
    /** Handles passed to the room link when the room's chat listener is taken off. */
    public Object roomListener, roomSessionListener, chatListenerHandle;
    /**
     * Wraps rouletteWheel; it is created in onCreate right after the wheel is found.
     */
    public WheelPose stereoPoseMatrixProvider;

    // Receivers.
    public RoomChattingReceiver roomReceiver;
    public RoomChattingReceiver joinedRoomReceiver;
    /**
     * Set to null by joinAuctionRoom before it sends the join request.
     */
    public CurrentUserReceiver auctionReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_room_chatting);
        this.context = this;
        this.roomContext = this;
        // The preferences go into a static in Utils first, because savePreference and
        // joinOtherRoom read them from there.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);

        // Without extras an empty Bundle is used, so every id falls back to "". thisDateGmt has no
        // default and stays null when absent.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The "roomName" extra carries the room id, so roomId and roomName hold the same text. The
        // owner's code likewise fills roomUserId, ownerCode and roomOwnerCode.
        roomId = roomName = extras.getString("roomName", "");
        roomNameName = extras.getString("roomNameName", "");
        roomUserId = ownerCode = roomOwnerCode = extras.getString("roomUserId", "");
        roomImage = extras.getString("roomImage", "");
        roomBackground = extras.getString("roomBackground", "");
        thisDateGmt = extras.getString("thisDateGmt");
        // isMuted and isMeMuted keep "false" unless their extra is present.
        if (extras.containsKey("isMuted")) isMuted = extras.getString("isMuted");
        if (extras.containsKey("isMeMuted")) isMeMuted = extras.getString("isMeMuted");
        currentRoomId = roomId;
        // The listener handles later passed to RoomVoice are the room id itself.
        roomListener = roomSessionListener = chatListenerHandle = roomId;
        // A null Utils.setAllRoom counts as empty. Any entry with this room id and isAdmin "true"
        // makes roomType "second", and nothing here sets it back.
        for (RoomItem item : Utils.setAllRoom == null ? new ArrayList<RoomItem>() : Utils.setAllRoom) {
            if (item.roomId.equals(roomId) && item.isAdmin.equals("true")) roomType = "second";
        }

        database = AppDatabase.getInstance(getApplicationContext());
        adminRoomDao = adminRoomRepository = roomViewModel = database.adminRoomDao();
        roomDao = roomRepository = database.roomDao();

        rootView = findViewById(R.id.layoutGeneral);
        adminView = findViewById(R.id.adminView);
        roomControlsView = findViewById(R.id.roomControlsView);
        roomActionsView = findViewById(R.id.roomActionsView);
        gameLayout = findViewById(R.id.gameLayout);
        popupAnchorView = findViewById(R.id.popupAnchorView);
        addFavoriteView = findViewById(R.id.addFavoriteView);
        removeFavoriteView = findViewById(R.id.removeFavoriteView);
        auctionButton = findViewById(R.id.auctionButton);
        auctionJoinButton = findViewById(R.id.auctionJoinButton);
        exitRoomButton = findViewById(R.id.exitRoomButton);
        gameButton = findViewById(R.id.gameButton);
        imagePickerButton = findViewById(R.id.imagePickerButton);
        sendButton = sendImageView = findViewById(R.id.sendButton);
        playingIndicator = findViewById(R.id.playingIndicator);
        goButton = findViewById(R.id.goButton);
        joinButton = findViewById(R.id.joinButton);
        roomIdView = findViewById(R.id.roomIdView);
        replyUserText = findViewById(R.id.replyUserText);
        replyBodyText = findViewById(R.id.replyBodyText);
        connectedView = findViewById(R.id.connectedView);
        roomMessageInput = findViewById(R.id.roomMessageInput);
        replyLayout = findViewById(R.id.replyLayout);
        contentLayout = findViewById(R.id.contentLayout);
        firstMicroRow = findViewById(R.id.firstMicroRow);
        secondMicroRow = findViewById(R.id.secondMicroRow);
        thirdMicroRow = findViewById(R.id.thirdMicroRow);
        membersList = findViewById(R.id.membersList);
        messageRecycler = findViewById(R.id.messageRecycler);
        rouletteWheel = findViewById(R.id.rouletteWheel);
        stereoPoseMatrixProvider = new WheelPose(rouletteWheel);
        giftVideoContainer = findViewById(R.id.giftVideoContainer);
        rtcContainer = findViewById(R.id.rtcContainer);
        bannerLayout = findViewById(R.id.bannerLayout);
        bannerContentLayout = findViewById(R.id.bannerContentLayout);
        topWeekLayout = findViewById(R.id.topWeekLayout);
        giftLayout = findViewById(R.id.giftLayout);
        giftAnimatedLayout = findViewById(R.id.giftAnimatedLayout);
        bannerCountText = findViewById(R.id.bannerCountText);
        bannerLabelText = findViewById(R.id.bannerLabelText);
        bannerMessageText = findViewById(R.id.bannerMessageText);
        bannerReceiverText = findViewById(R.id.bannerReceiverText);
        bannerTitleText = findViewById(R.id.bannerTitleText);
        bannerFirstDecoration = findViewById(R.id.bannerFirstDecoration);
        bannerSecondDecoration = findViewById(R.id.bannerSecondDecoration);
        bannerThirdDecoration = findViewById(R.id.bannerThirdDecoration);
        bannerGiftImage = findViewById(R.id.bannerGiftImage);
        giftCountText = findViewById(R.id.giftCountText);
        giftLabelText = findViewById(R.id.giftLabelText);
        giftMessageText = findViewById(R.id.giftMessageText);
        giftTitleText = findViewById(R.id.giftTitleText);
        giftFirstDecoration = findViewById(R.id.giftFirstDecoration);
        giftSecondDecoration = findViewById(R.id.giftSecondDecoration);
        giftThirdDecoration = findViewById(R.id.giftThirdDecoration);
        giftImage = findViewById(R.id.giftImage);
        topWeekFirstName = findViewById(R.id.topWeekFirstName);
        topWeekSecondName = findViewById(R.id.topWeekSecondName);
        topWeekFirstImage = findViewById(R.id.topWeekFirstImage);
        topWeekSecondImage = findViewById(R.id.topWeekSecondImage);
        microImage1 = findViewById(R.id.microImage1); microBorder1 = findViewById(R.id.microBorder1); microBadge1 = findViewById(R.id.microBadge1);
        microName1 = findViewById(R.id.microName1); microNumber1 = microName1; microTimer1 = findViewById(R.id.microTimer1);
        microAnimation1 = new SeatAnimation(findViewById(R.id.microAnimation1));
        microImage2 = findViewById(R.id.microImage2); microBorder2 = findViewById(R.id.microBorder2); microBadge2 = findViewById(R.id.microBadge2);
        microName2 = findViewById(R.id.microName2); microNumber2 = microName2; microTimer2 = findViewById(R.id.microTimer2);
        microAnimation2 = new SeatAnimation(findViewById(R.id.microAnimation2));
        microImage3 = findViewById(R.id.microImage3); microBorder3 = findViewById(R.id.microBorder3); microBadge3 = findViewById(R.id.microBadge3);
        microName3 = findViewById(R.id.microName3); microNumber3 = microName3; microTimer3 = findViewById(R.id.microTimer3);
        microAnimation3 = new SeatAnimation(findViewById(R.id.microAnimation3));
        microImage4 = findViewById(R.id.microImage4); microBorder4 = findViewById(R.id.microBorder4); microBadge4 = findViewById(R.id.microBadge4);
        microName4 = findViewById(R.id.microName4); microNumber4 = microName4; microTimer4 = findViewById(R.id.microTimer4);
        microAnimation4 = new SeatAnimation(findViewById(R.id.microAnimation4));
        microImage5 = findViewById(R.id.microImage5); microBorder5 = findViewById(R.id.microBorder5); microBadge5 = findViewById(R.id.microBadge5);
        microName5 = findViewById(R.id.microName5); microNumber5 = microName5; microTimer5 = findViewById(R.id.microTimer5);
        microAnimation5 = new SeatAnimation(findViewById(R.id.microAnimation5));
        microImage6 = findViewById(R.id.microImage6); microBorder6 = findViewById(R.id.microBorder6); microBadge6 = findViewById(R.id.microBadge6);
        microName6 = findViewById(R.id.microName6); microNumber6 = microName6; microTimer6 = findViewById(R.id.microTimer6);
        microAnimation6 = new SeatAnimation(findViewById(R.id.microAnimation6));
        microImage7 = findViewById(R.id.microImage7); microBorder7 = findViewById(R.id.microBorder7); microBadge7 = findViewById(R.id.microBadge7);
        microName7 = findViewById(R.id.microName7); microNumber7 = microName7; microTimer7 = findViewById(R.id.microTimer7);
        microAnimation7 = new SeatAnimation(findViewById(R.id.microAnimation7));
        microImage8 = findViewById(R.id.microImage8); microBorder8 = findViewById(R.id.microBorder8); microBadge8 = findViewById(R.id.microBadge8);
        microName8 = findViewById(R.id.microName8); microNumber8 = microName8; microTimer8 = findViewById(R.id.microTimer8);
        microAnimation8 = new SeatAnimation(findViewById(R.id.microAnimation8));
        microImage9 = findViewById(R.id.microImage9); microBorder9 = findViewById(R.id.microBorder9); microBadge9 = findViewById(R.id.microBadge9);
        microName9 = findViewById(R.id.microName9); microNumber9 = microName9; microTimer9 = findViewById(R.id.microTimer9);
        microAnimation9 = new SeatAnimation(findViewById(R.id.microAnimation9));
        microImage10 = findViewById(R.id.microImage10); microBorder10 = findViewById(R.id.microBorder10); microBadge10 = findViewById(R.id.microBadge10);
        microName10 = findViewById(R.id.microName10); microNumber10 = microName10; microTimer10 = findViewById(R.id.microTimer10);
        microAnimation10 = new SeatAnimation(findViewById(R.id.microAnimation10));
        microImage11 = findViewById(R.id.microImage11); microBorder11 = findViewById(R.id.microBorder11); microBadge11 = findViewById(R.id.microBadge11);
        microName11 = findViewById(R.id.microName11); microNumber11 = microName11; microTimer11 = findViewById(R.id.microTimer11);
        microAnimation11 = new SeatAnimation(findViewById(R.id.microAnimation11));
        microImage12 = findViewById(R.id.microImage12); microBorder12 = findViewById(R.id.microBorder12); microBadge12 = findViewById(R.id.microBadge12);
        microName12 = findViewById(R.id.microName12); microNumber12 = microName12; microTimer12 = findViewById(R.id.microTimer12);
        microAnimation12 = new SeatAnimation(findViewById(R.id.microAnimation12));
        // Array order is seat order, so seatImages[0] is microImage1 and seatImages[11] is
        // microImage12. refreshMicros, the speaking marks and the seat listeners below all rely on
        // that.
        seatImages = new ImageView[]{microImage1, microImage2, microImage3, microImage4, microImage5, microImage6, microImage7, microImage8, microImage9, microImage10, microImage11, microImage12};
        seatBorders = new ImageView[]{microBorder1, microBorder2, microBorder3, microBorder4, microBorder5, microBorder6, microBorder7, microBorder8, microBorder9, microBorder10, microBorder11, microBorder12};
        seatBadges = new ImageView[]{microBadge1, microBadge2, microBadge3, microBadge4, microBadge5, microBadge6, microBadge7, microBadge8, microBadge9, microBadge10, microBadge11, microBadge12};
        seatNames = new TextView[]{microName1, microName2, microName3, microName4, microName5, microName6, microName7, microName8, microName9, microName10, microName11, microName12};
        seatTimers = new Chronometer[]{microTimer1, microTimer2, microTimer3, microTimer4, microTimer5, microTimer6, microTimer7, microTimer8, microTimer9, microTimer10, microTimer11, microTimer12};
        seatAnimations = new SeatAnimation[]{microAnimation1, microAnimation2, microAnimation3, microAnimation4, microAnimation5, microAnimation6, microAnimation7, microAnimation8, microAnimation9, microAnimation10, microAnimation11, microAnimation12};

        ((TextView) findViewById(R.id.roomTitle)).setText(roomNameName);
        // The room id is shown as text, and "go to room" later reads the same view.
        roomIdView.setText(roomId);
        Glide.with(getApplicationContext()).load(roomImage).into((ImageView) findViewById(R.id.roomPhoto));

        // Messages: a list of the room's MessageRm, shown by MessageAdapter3.
        messageAdapter = new MessageAdapter3(this, this, messages, roomId,
                Utils.getCurrentUser().getUserImage(), "", "", "", "", new ArrayList<>(), new ArrayList<>());
        messageRecycler.setAdapter(messageAdapter);
        // Tapping a message opens the reply bar with its sender and text (RoomClickListener 10 sends them, 14 closes).
        messageRecycler.setOnItemClickListener((list, row, at, id) -> {
            // By the field mapping in refreshMessages, name is the sender's name and image is the
            // message text; at is a row index into messages.
            replyUserText.setText(messages.get(at).name);
            replyBodyText.setText(messages.get(at).image);
            replyLayout.setVisibility(View.VISIBLE);
        });
        membersList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        membersList.setAdapter(new UserConnectedAdapter(this, members));

        // Seats: 1-4 and 9-12 through RoomClickListener, 5-8 through RoomChattingClickListener.
        int[] seatActions = {24, 27, 28, 29, 0, 1, 2, 3, 4, 5, 6, 7};
        // Seat i + 1 gets seatActions[i]. For example, seat 1 gets RoomClickListener 24, seat 5 (i
        // = 4) gets RoomChattingClickListener 0, seat 9 gets RoomClickListener 4 and seat 12 gets
        // RoomClickListener 7. The numbers 0 to 7 mean different things in the two listener
        // classes.
        for (int i = 0; i < 12; i++) {
            View seat = seatImages[i];
            seat.setOnClickListener(i >= 4 && i < 8 ? new RoomChattingClickListener(this, seatActions[i])
                    : new RoomClickListener(this, seatActions[i]));
        }
        // The other controls take RoomClickListener numbers 8 to 26. Number 24 belongs to seat 1,
        // so the auction buttons use 25 and 26.
        findViewById(R.id.musicButton).setOnClickListener(new RoomClickListener(this, 8));
        findViewById(R.id.refreshButton).setOnClickListener(new RoomClickListener(this, 9));
        sendButton.setOnClickListener(new RoomClickListener(this, 10));
        adminView.setOnClickListener(new RoomClickListener(this, 11));
        findViewById(R.id.giftButton).setOnClickListener(new RoomClickListener(this, 12));
        findViewById(R.id.privateChatButton).setOnClickListener(new RoomClickListener(this, 13));
        findViewById(R.id.replyCloseButton).setOnClickListener(new RoomClickListener(this, 14));
        addFavoriteView.setOnClickListener(new RoomClickListener(this, 15));
        removeFavoriteView.setOnClickListener(new RoomClickListener(this, 16));
        goButton.setOnClickListener(new RoomClickListener(this, 17));
        findViewById(R.id.roomPhoto).setOnClickListener(new RoomClickListener(this, 18));
        findViewById(R.id.membersButton).setOnClickListener(new RoomClickListener(this, 19));
        findViewById(R.id.micOptionsButton).setOnClickListener(new RoomClickListener(this, 20));
        findViewById(R.id.topUsersButton).setOnClickListener(new RoomClickListener(this, 21));
        joinButton.setOnClickListener(new RoomClickListener(this, 22));
        gameButton.setOnClickListener(new RoomClickListener(this, 23));
        auctionButton.setOnClickListener(new RoomClickListener(this, 25));
        auctionJoinButton.setOnClickListener(new RoomClickListener(this, 26));
        connectedView.setOnClickListener(new RoomFavoriteClickListener(this, connectedView, 2));
        // Both the exit button and back open showExitDialog. exitRoomDialog is created right after
        // so it is not null before the first exit dialog replaces it.
        exitRoomButton.setOnClickListener(view -> showExitDialog());
        exitRoomDialog = new AlertDialog.Builder(this).create();
        imagePickerButton.setOnClickListener(view -> askStoragePermission());

        // A room missing from LiveVar counts as not favourite: the add icon shows and the remove
        // icon hides.
        boolean fav = LiveVar.getAllRoomsById(roomId) != null && "true".equals(LiveVar.getAllRoomsById(roomId).isFav);
        addFavoriteView.setVisibility(fav ? View.GONE : View.VISIBLE);
        removeFavoriteView.setVisibility(fav ? View.VISIBLE : View.GONE);
        // The auction button shows only while Utils.statusAuction is "started"; AUCTION_START sets
        // that state later.
        auctionButton.setVisibility("started".equals(Utils.statusAuction) ? View.VISIBLE : View.GONE);
        // Hidden until the role or ownership is known, through USER_CHANGE_STATE_TO_ADMIN or
        // refreshMenuState.
        adminView.setVisibility(View.GONE);

        // Room events from the service.
        roomReceiver = joinedRoomReceiver = new RoomChattingReceiver(this, 0);
        // One filter holds every action of ROOM_ACTIONS and is registered on the local broadcast
        // manager. onDestroy unregisters the same receiver.
        IntentFilter filter = new IntentFilter();
        for (String action : ROOM_ACTIONS) filter.addAction(action);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(roomReceiver, filter);

        // Started as well as bound, so the service keeps running after this screen unbinds until
        // stopService is called, as USER_EXIT_ROOM does.
        startService(new Intent(this, RoomChattingService.class));
        bindService(new Intent(this, RoomChattingService.class), serviceConnection, BIND_AUTO_CREATE);

        // Fetches the last 50 messages of the CometChat group whose id is roomId;
        // MessageFetchCallback receives them.
        new MessagesRequest.MessagesRequestBuilder().setGUID(roomId).setLimit(50).build()
                .fetchPrevious(new MessageFetchCallback(this));
        // The stored messages show at once, while refreshRoom asks the server for the seats.
        refreshMessages();
        refreshRoom();
        // A game already taking requests shows its join button with the price (ActivityCallback 13).
        loadGamePrice("opened".equals(Utils.getGameInRoomState()) ? 13 : 12);
        ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext()))
                .checkTopList("fdgftfh").enqueue(new ActivityCallback(this, 100));
        // RoomChatTask 5 runs two seconds later on handler. Destroying the screen or
        // releaseResources removes it if it has not run yet.
        handler.postDelayed(new RoomChatTask(this, 5), 2000L);
    }

    /** Actions of the room broadcasts handled by onRoomBroadcast. */
    public static final String[] ROOM_ACTIONS = {"USER_RECIEVE_TXT_MSG", "RESULT_CHANNEL_ATTRIBUTE",
            "RESULT_VOLUME_INDICATOR", "RESULT_PLAY_MUSIC", "MESSAGE_ENABLED", "MESSAGE_DISABLED",
            "USER_RECIEVE_PUB_GIFT_SPECIAL", "USER_RECIEVE_PUB_CHER", "USER_RECIEVE_PUB_NOT_CHER", "TOP_USERS",
            "OPEN_GAME", "STATE_GAME", "CLOSE_GAME", "PLAY_GAME", "WIN_GAME", "AUCTION_START",
            "USER_CHANGE_STATE_TO_ADMIN", "RESULT_LIST_USER_PUB", "REMOVE_ROOM_MEMBER", "USER_OUT_ROOM",
            "USER_EXIT_ROOM", "USER_EXIT_ROOM_TO_ROOM"};

    @Override
    public void onDestroy() {
        // Callbacks are removed first so no posted task reaches a destroyed view. Exceptions from
        // unregistering or unbinding, e.g. when the service was never bound, are ignored so
        // releaseResources still runs.
        handler.removeCallbacksAndMessages(null);
        try {
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(roomReceiver);
        } catch (Exception ignored) {
        }
        try {
            unbindService(serviceConnection);
        } catch (Exception ignored) {
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks through the exit dialog.
        showExitDialog();
    }

    /** Handles one room broadcast sent by the service and its listeners. */
    public void onRoomBroadcast(Intent intent) {
        // A null action becomes "" and falls to default.
        String action = intent.getAction() == null ? "" : intent.getAction();
        switch (action) {
            case "USER_RECIEVE_TXT_MSG":
                refreshMessages();
                break;
            case "RESULT_CHANNEL_ATTRIBUTE":
                // The meeting id is saved before refreshMicros because the meetingClient.join call
                // there needs it.
                meetingClient.meetId = intent.getStringExtra("meet_id");
                refreshMicros(false);
                break;
            case "RESULT_VOLUME_INDICATOR":
                // Every seat whose code equals participantId shows its speaking mark for 1.5 s.
                // Without seat info in Utils, nothing happens.
                String speaker = intent.getStringExtra("participantId");
                MicroInfo seats = Utils.getMicroClass();
                for (int i = 0; seats != null && i < 12; i++) {
                    if (seatAnimations[i] != null && seatCode(seats, i).equals(speaker)) seatAnimations[i].showSpeaking();
                }
                break;
            case "RESULT_PLAY_MUSIC":
                musicUrl = intent.getStringExtra("streamPath");
                // The player changes only while music is not muted, but the stream path is kept in
                // musicUrl either way.
                if (musicMuted.equals("false")) controlMusic(intent.getStringExtra("action"), musicUrl);
                break;
            case "MESSAGE_ENABLED":
                roomMessageInput.setEnabled(true);
                sendButton.setEnabled(true);
                break;
            case "MESSAGE_DISABLED":
                // The owner ("first") and admins ("second") can still write when the room chat is
                // closed.
                if (!role.equals("first") && !role.equals("second")) disableRoomMessages();
                break;
            case "USER_RECIEVE_PUB_GIFT_SPECIAL":
            case "USER_RECIEVE_PUB_CHER":
            case "USER_RECIEVE_PUB_NOT_CHER":
                // category is "special" only when typeGift is "specialGift". The other extras fill
                // label, message, names, count and image in constructor order, and secondImage is
                // "".
                RoomBanner gift = new RoomBanner(intent.getStringExtra("typeGift"),
                        "specialGift".equals(intent.getStringExtra("typeGift")) ? "special" : "normal",
                        intent.getStringExtra("nameRoom"), intent.getStringExtra("time"), intent.getStringExtra("msg"),
                        intent.getStringExtra("badge"), intent.getStringExtra("multiGift"),
                        intent.getStringExtra("urlPicGift"), "");
                giftQueue.add(gift);
                bannerQueue.add(gift);
                break;
            case "TOP_USERS":
                topWeekTitle = intent.getStringExtra("title") == null ? "" : intent.getStringExtra("title");
                // A top-week banner puts the two names into senderName and receiverName, count
                // "1", and the two photos into image and secondImage; label and message stay "".
                bannerQueue.add(new RoomBanner("topWeek", "normal", "", "", intent.getStringExtra("firstName"),
                        intent.getStringExtra("secondName"), "1", intent.getStringExtra("firstImage"),
                        intent.getStringExtra("secondImage")));
                break;
            case "OPEN_GAME":
                // The game state in Utils moves to "opened", "played" or "closed" with these
                // broadcasts. onCreate and resetGameurList read it later.
                Utils.setGameInRoomState("opened");
                showGameWaiting();
                loadGamePrice(12);
                break;
            case "STATE_GAME":
            case "PLAY_GAME":
                Utils.setGameInRoomState("played");
                showGamePlayed();
                break;
            case "CLOSE_GAME":
            case "WIN_GAME":
                Utils.setGameInRoomState("closed");
                showGameClosed();
                break;
            case "AUCTION_START":
                Utils.setStatusAuction("started");
                auctionButton.setVisibility(View.VISIBLE);
                auctionButton.setEnabled(true);
                break;
            case "USER_CHANGE_STATE_TO_ADMIN":
                // The owner's "first" role is never replaced. Anyone else becomes "second" or "",
                // and the admin view follows.
                boolean admin = "true".equals(intent.getStringExtra("USERCHANGESTATETOADMIN"));
                if (!role.equals("first")) role = admin ? "second" : "";
                adminView.setVisibility(role.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case "RESULT_LIST_USER_PUB":
                try {
                    // The code is removed first, so a user announced twice keeps one entry. A null
                    // or malformed extra throws inside the try before the list changes, and the
                    // broadcast is ignored.
                    JSONObject user = new JSONObject(intent.getStringExtra("RESULTLISTUSERPUB"));
                    removeMember(intent.getStringExtra("userCodeParrainage"));
                    members.add(new UserConnected(intent.getStringExtra("userCodeParrainage"), user.optString("userImage"),
                            user.optString("userNom"), "", user.optString("badge", "false"), user.optString("cadre", "false")));
                    membersChanged();
                } catch (Exception ignored) {
                }
                break;
            case "REMOVE_ROOM_MEMBER":
                removeMember(intent.getStringExtra("codeParrainage"));
                membersChanged();
                break;
            case "USER_OUT_ROOM":
                Toast.makeText(getApplicationContext(), R.string.memberOut, Toast.LENGTH_LONG).show();
                // A user put out of the room gets the toast and then leaves the same way the exit
                // button does.
                leaveRoom();
                break;
            case "USER_EXIT_ROOM_TO_ROOM":
                // The target room is the id text shown in roomIdView.
                joinOtherRoom(roomIdView.getText().toString().trim());
                break;
            case "USER_EXIT_ROOM":
                // loadingDialog may be null when no join was under way.
                if (loadingDialog != null) loadingDialog.dismiss();
                stopService(new Intent(getApplicationContext(), RoomChattingService.class));
                // A screen already finishing has started the one that replaces it (block screen, other room).
                if (!isFinishing()) startActivity(new Intent(getApplicationContext(), AcceuilChatRoomActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * "Go to room" confirmed (RoomChattingClickListener 6): asks for the room typed in roomIdView;
     * JoinRoomCallback6 joins it, or asks its password through askRoomPassword.
     */
    public void joinOtherRoom(String id) {
        // The go dialog closes and the go button is enabled again before the request.
        // joinLoadingDialog points at the same dialog as loadingDialog, which may be null.
        if (goDialog != null) goDialog.dismiss();
        goButton.setEnabled(true);
        joinLoadingDialog = loadingDialog;
        // missionActive defaults to "false" when the preference was never saved.
        chatRoom().getThemeByUserRoom(id, Utils.getCurrentUser().getUserCodeParrainage(),
                Utils.sharedPreferencesTelNew.getString("missionActive", "false")).enqueue(new JoinRoomCallback6(this, id));
    }

    private void removeMember(String code) {
        // Walks backward so a removal does not shift the next element to be checked. Every entry
        // with the code goes, duplicates included.
        for (int i = members.size() - 1; i >= 0; i--) {
            if (members.get(i).getId().equals(code)) members.remove(i);
        }
    }

    /**
     * Both counters and the shown count take members.size(), and the whole list is redrawn.
     */
    private void membersChanged() {
        connectedCount = members.size();
        memberCount = members.size();
        connectedView.setText(String.valueOf(connectedCount));
        membersList.getAdapter().notifyDataSetChanged();
    }

    // ---- Messages ----

    /** Rebuilds the shown messages from this room's MessageRm list and scrolls to the newest. */
    public void refreshMessages() {
        // Each call clears the list and rebuilds it from LiveVar in LiveVar's order. Null reply,
        // colour, gift and fromTop fields become "", and a null cadre becomes "false".
        messages.clear();
        for (MessageRm m : LiveVar.getMessageRoomByIdRoom(roomId)) {
            // As MessageAdapter3 reads a row: image the text, badge the picture, extra the badge,
            // special/subtitle the reply, topCount the colour, note/tag the gift, label the image.
            messages.add(new StoryInfo(m.idMessage, m.nameSender, m.body, m.sender, m.urlSender, m.cadre == null ? "false" : m.cadre,
                    m.nameUserToReply == null ? "" : m.nameUserToReply, m.color == null ? "" : m.color,
                    m.bodyToReply == null ? "" : m.bodyToReply, m.giftNumber == null ? "" : m.giftNumber, m.badgeSender,
                    m.fromTop == null ? "" : m.fromTop, m.image, m.giftImage));
        }
        if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
        // Scrolls to the last index, e.g. position 29 for 30 messages; an empty list is not
        // scrolled.
        if (messageRecycler != null && !messages.isEmpty()) messageRecycler.scrollToPosition(messages.size() - 1);
    }

    /** Room chat closed for this user: the input and send button are disabled. */
    public void disableRoomMessages() {
        roomMessageInput.setEnabled(false);
        roomMessageInput.setHint("الدردشة مغلقة");
        sendButton.setEnabled(false);
    }

    /** Live mode follows the room (its seats animate); off for a screen reopened from a chat. */
    public void setLiveMode(boolean live) {
        // Turning live off only disables roomControlsView; turning it on also redraws the seats
        // and takes a held seat up again.
        roomControlsView.setEnabled(live);
        if (live) refreshMicros(true);
    }

    /** Menu 5 with chat closed: opens the room chat. */
    public void onRoomMessageOff() {
        // The two chat switches answer through ActivityCallback: 14 after opening and 15 after
        // closing.
        UiHelper.enqueueWithActivityCallback(this, 14, chatRoom().sendOpenMessage(roomId, roomNameName));
    }

    /** Menu 5 with chat open: closes the room chat. */
    public void onRoomMessageOn() {
        UiHelper.enqueueWithActivityCallback(this, 15, chatRoom().sendCloseMessage(roomId, roomNameName));
    }

    /** Shows the menu entries that match the user's role before the options popup opens. */
    public void refreshMenuState() {
        // Visible for any non-empty role, or when the user is the room owner.
        adminView.setVisibility(role.isEmpty() && !SharedHelpers.isOwnReferralCode(ownerCode) ? View.GONE : View.VISIBLE);
    }

    /** ChatClickListener: the chosen option (block member) is sent for the member's code. */
    public void applyOption(String option, String code, String key) {
        if (blockDialog != null) blockDialog.dismiss();
        // The call sent is blockUser for code in this room, with the owner's code, whatever option
        // and key hold; ActivityCallback 16 takes the answer.
        UiHelper.enqueueWithActivityCallback(this, 16, chatRoom().blockUser(roomUserId, roomId, code));
    }

    // ---- Seats ----

    /**
     * Seat n was tapped: another user's seat shows that user's card; else a dialog offers to take
     * it, leave it or (admins) open/lock it.
     */
    public void joinMicro(String n) {
        // n is the 1-based seat as text; a non-number throws NumberFormatException.
        int seat = Integer.parseInt(n);
        MicroInfo m = Utils.getMicroClass();
        // Without seat info the seat counts as free ("_").
        String holder = m == null ? "_" : seatCode(m, seat - 1);
        // Only a seat held by another user opens the card. For example, n "3" with micro3 holding
        // a code that is not the user's own shows the card with names[2] and images[2]. "_" and
        // "a" both mark a free seat.
        if (!holder.equals("_") && !holder.equals("a") && !SharedHelpers.isOwnReferralCode(holder)) {
            showMicroUserProfile(n, holder, m.names[seat - 1], m.images[seat - 1], m.borders[seat - 1], m.badges[seat - 1]);
            return;
        }
        // The seat is the user's own when n equals the stored seat number; its one option is then
        // leaving instead of taking.
        boolean mine = n.equals(Utils.getUserMicroNumber(getApplicationContext()));
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 40, 40, 40);
        SpinKitView spinner = new SpinKitView(this);
        spinner.setVisibility(View.GONE);
        LinearLayout take = option(box, mine ? "النزول من الميكروفون" : "الصعود إلى الميكروفون");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(box).setCancelable(true).create();
        takeMicDialog = availableMicDialog = directMicDialog = leaveMicDialog = dialog;
        group1 = group2 = group3 = group4 = dialog;
        // Leaving uses the four-argument MicClickListener, and taking uses the five-argument one
        // with mode 3.
        take.setOnClickListener(mine ? new MicClickListener(this, take, spinner, n) : new MicClickListener(this, n, take, spinner, 3));
        // Admins and the owner also get the lock option: SlotClickListener mode 0 for seats 1 to 6
        // and mode 2 for seats 7 to 12, so seat 7 gives 2.
        if (!role.isEmpty() || SharedHelpers.isOwnReferralCode(ownerCode)) {
            LinearLayout lock = option(box, "فتح أو قفل الميكروفون");
            lock.setOnClickListener(new SlotClickListener(this, n, spinner, seat <= 6 ? 0 : 2));
        }
        // The spinner is added last, under the options, and stays hidden until seatRequest shows
        // it.
        box.addView(spinner);
        dialog.show();
    }

    /**
     * Adds a padded text row to box and returns the row so the caller can set its click listener.
     */
    private LinearLayout option(LinearLayout box, String text) {
        LinearLayout row = new LinearLayout(this);
        TextView label = new TextView(this);
        label.setText(text);
        label.setPadding(20, 20, 20, 20);
        row.addView(label);
        box.addView(row);
        return row;
    }

    /** Takes (take true, code = the user's code) or leaves (code "_") seat n. */
    public void seatRequest(int seat, String code, SpinKitView spinner, AlertDialog dialog, boolean take) {
        if (spinner != null) spinner.setVisibility(View.VISIBLE);
        // lock is "false" when taking and "true" when leaving. MicroSeatCallback gets the 0-based
        // index seat - 1, e.g. 3 for seat 4.
        seatCall(seat, code, take ? "false" : "true").enqueue(new MicroSeatCallback(this, take, spinner, dialog, seat - 1));
    }

    /** The seat's own join/leave endpoint: joinDeclineMicro1..12. */
    public Call<ResponseApiRetrofit> seatCall(int seat, String code, String lock) {
        FileUploadServiceChatRoom cr = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        String n = String.valueOf(seat);
        // Each seat has its own endpoint, with the seat number repeated as text. Any number
        // outside 1 to 11, such as 0 or 13, goes to the seat 12 endpoint.
        switch (seat) {
            case 1: return cr.joinDeclineMicro1(roomId, code, n, roomUserId, lock);
            case 2: return cr.joinDeclineMicro2(roomId, code, n, roomUserId, lock);
            case 3: return cr.joinDeclineMicro3(roomId, code, n, roomUserId, lock);
            case 4: return cr.joinDeclineMicro4(roomId, code, n, roomUserId, lock);
            case 5: return cr.joinDeclineMicro5(roomId, code, n, roomUserId, lock);
            case 6: return cr.joinDeclineMicro6(roomId, code, n, roomUserId, lock);
            case 7: return cr.joinDeclineMicro7(roomId, code, n, roomUserId, lock);
            case 8: return cr.joinDeclineMicro8(roomId, code, n, roomUserId, lock);
            case 9: return cr.joinDeclineMicro9(roomId, code, n, roomUserId, lock);
            case 10: return cr.joinDeclineMicro10(roomId, code, n, roomUserId, lock);
            case 11: return cr.joinDeclineMicro11(roomId, code, n, roomUserId, lock);
            default: return cr.joinDeclineMicro12(roomId, code, n, roomUserId, lock);
        }
    }
    /**
     * setMicro1 to setMicro12 each forward their fixed seat number with the other arguments to
     * seatRequest.
     */
    public void setMicro1(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(1, code, spinner, dialog, take);
    }

    public void setMicro2(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(2, code, spinner, dialog, take);
    }

    public void setMicro3(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(3, code, spinner, dialog, take);
    }

    public void setMicro4(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(4, code, spinner, dialog, take);
    }

    public void setMicro5(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(5, code, spinner, dialog, take);
    }

    public void setMicro6(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(6, code, spinner, dialog, take);
    }

    public void setMicro7(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(7, code, spinner, dialog, take);
    }

    public void setMicro8(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(8, code, spinner, dialog, take);
    }

    public void setMicro9(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(9, code, spinner, dialog, take);
    }

    public void setMicro10(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(10, code, spinner, dialog, take);
    }

    public void setMicro11(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(11, code, spinner, dialog, take);
    }

    public void setMicro12(String code, String name, String image, SpinKitView spinner, AlertDialog dialog, boolean take) {
        seatRequest(12, code, spinner, dialog, take);
    }
    /** Leaves seat n when no other seat is held: MicroRoomCallback mode 1 resets it. */
    public void handleMicro(String n, SpinKitView spinner, AlertDialog dialog) {
        // Sends the same leave request as seatRequest (code "_", lock "true"), but
        // MicroRoomCallback mode 1 handles the answer and no spinner is shown here.
        seatCall(Integer.parseInt(n), "_", "true").enqueue(new MicroRoomCallback(this, n, spinner, dialog, 1));
    }

    /** Admin: opens or locks seat n (first half of the seats). */
    public void selectSlot(String n, SpinKitView spinner, AlertDialog dialog) {
        // selectSlot and selectLaterGroupSlot send the same openMicro call; only the
        // MicroRoomCallback mode, 0 or 2, differs.
        chatRoom().openMicro(roomId, Utils.getCurrentUser().getUserCodeParrainage(), n)
                .enqueue(new MicroRoomCallback(this, n, spinner, dialog, 0));
    }

    /** Admin: opens or locks seat n (second half of the seats). */
    public void selectLaterGroupSlot(String n, SpinKitView spinner, AlertDialog dialog) {
        chatRoom().openMicro(roomId, Utils.getCurrentUser().getUserCodeParrainage(), n)
                .enqueue(new MicroRoomCallback(this, n, spinner, dialog, 2));
    }

    /** Asks for the room details; RoomInfoCallback stores the seats and calls refreshMicros. */
    public void refreshRoom() {
        chatRoom().getAllDetailsChatroom(roomId).enqueue(new RoomInfoCallback(this, false));
    }

    private static String seatCode(MicroInfo m, int i) {
        // The array is built on each call. i must be 0 to 11, and a null code reads as "_", a free
        // seat.
        String[] codes = {m.micro1, m.micro2, m.micro3, m.micro4, m.micro5, m.micro6, m.micro7, m.micro8,
                m.micro9, m.micro10, m.micro11, m.micro12};
        return codes[i] == null ? "_" : codes[i];
    }

    /**
     * Shows the twelve seats from Utils.getMicroClass(). The user's own seat number is stored; with
     * rejoin, the user's seat is taken up again in the meeting.
     */
    public void refreshMicros(boolean rejoin) {
        // Nothing is drawn before the views exist or while no seat info is stored.
        MicroInfo m = Utils.getMicroClass();
        if (m == null || seatImages == null) return;
        String me = Utils.getCurrentUser().getUserCodeParrainage();
        String mySeat = "";
        for (int i = 0; i < 12; i++) {
            String code = seatCode(m, i);
            boolean free = code.equals("_") || code.equals("a");
            // A free seat, or one without a name, shows its number, e.g. "4" for index 3.
            seatNames[i].setText(free || m.names[i] == null ? String.valueOf(i + 1) : m.names[i]);
            // A border or badge shows only on a held seat whose value is neither null nor "false";
            // that value is then loaded as an image url.
            seatBorders[i].setVisibility(!free && m.borders[i] != null && !m.borders[i].equals("false") ? View.VISIBLE : View.GONE);
            seatBadges[i].setVisibility(!free && m.badges[i] != null && !m.badges[i].equals("false") ? View.VISIBLE : View.GONE);
            if (free) {
                // A freed seat loses its picture, and its timer stops.
                seatImages[i].setImageDrawable(null);
                seatTimers[i].stop();
            } else {
                Glide.with(getApplicationContext()).load(m.images[i]).into(seatImages[i]);
                if (seatBorders[i].getVisibility() == View.VISIBLE) Glide.with(getApplicationContext()).load(m.borders[i]).into(seatBorders[i]);
                if (seatBadges[i].getVisibility() == View.VISIBLE) Glide.with(getApplicationContext()).load(m.badges[i]).into(seatBadges[i]);
            }
            // If the user's code sits on several seats, the highest seat wins because later
            // matches overwrite earlier ones.
            if (code.equals(me)) mySeat = String.valueOf(i + 1);
        }
        // Stored as "" when the user holds no seat; RoomVoice.join reads this value to keep the
        // microphone off.
        Utils.setUserMicroNumber(mySeat, getApplicationContext());
        microNumber = micNumber = mySeat;
        inMicro = mySeat.isEmpty() ? "false" : "true";
        // join runs on every redraw and returns at once while the service or meetId is missing.
        meetingClient.join();
        // With rejoin, a held seat turns audio on and starts its timer through onMicroJoined.
        if (rejoin && !mySeat.isEmpty()) meetingClient.onMicroJoined();
    }

    /** A seat answered as taken by someone else: shows who holds it. */
    public void showMicroOccupiedDialog(String n, String code, String name, String image, String border, String badge) {
        // userDialog sets userDialogClose, so the close listener can only be attached after it
        // returns.
        firstDialog = userDialog(getString(R.string.microNonDisponible) + " " + n, name, image);
        userDialogClose.setOnClickListener(new RoomClickListener(this, 0));
    }

    /**
     * The card of the user on seat n: invite (RoomMenuClickListener 0), private chat (1) and report
     * (DialogClickListener 24, confirmed through RoomMenuClickListener 12); the owner and admins
     * also take the user off the seat (CommentClickHandler 3) or out of the room (2).
     */
    public void showMicroUserProfile(String n, String code, String name, String image, String border, String badge) {
        // The member's code is stored in Utils before any listener of the card can run.
        Utils.friendClickCodeParrainage = code;
        View view = getLayoutInflater().inflate(R.layout.popup_member_room, null);
        PopupWindow card = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView nameView = view.findViewById(R.id.memberName);
        ImageView report = view.findViewById(R.id.reportMember), kickFromRoom = view.findViewById(R.id.kickFromRoom);
        nameView.setText(name);
        Glide.with(getApplicationContext()).load(image).into((ImageView) view.findViewById(R.id.memberImage));
        view.findViewById(R.id.inviteMember).setOnClickListener(new RoomMenuClickListener(this, card, 0));
        view.findViewById(R.id.chatMember).setOnClickListener(new RoomMenuClickListener(this, card, 1));
        report.setOnClickListener(new DialogClickListener(this, report, nameView, card, 24));
        // Admin actions show for a non-empty role or for the owner. Kick from seat gets the
        // member's code and kick from room gets the button view, through different
        // CommentClickHandler constructors.
        view.findViewById(R.id.memberAdminActions).setVisibility(!role.isEmpty() || SharedHelpers.isOwnReferralCode(ownerCode) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.kickFromSeat).setOnClickListener(new CommentClickHandler(this, code, card, 3));
        kickFromRoom.setOnClickListener(new CommentClickHandler(this, kickFromRoom, card, 2));
        card.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /** The close button of the last userDialog. */
    private TextView userDialogClose;

    /**
     * Builds a photo at 160 x 160 pixels, the title and name on two lines, and an ok label. The
     * caller sets the label's listener through userDialogClose, which each call overwrites.
     */
    private AlertDialog userDialog(String title, String name, String image) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 40, 40, 40);
        ImageView photo = new ImageView(this);
        box.addView(photo, new LinearLayout.LayoutParams(160, 160));
        TextView label = new TextView(this);
        label.setText(title + "\n" + name);
        box.addView(label);
        TextView close = new TextView(this);
        close.setText(android.R.string.ok);
        close.setPadding(20, 20, 20, 20);
        box.addView(close);
        Glide.with(getApplicationContext()).load(image).into(photo);
        userDialogClose = close;
        AlertDialog dialog = new AlertDialog.Builder(this).setView(box).create();
        dialog.show();
        return dialog;
    }

    // ---- Favourites, photo, screens ----

    /** Asks to add the room to the favourites (RoomFavoriteClickListener 0). */
    public void showFavoritesPopup() {
        // Yes goes to RoomFavoriteClickListener with connectedView, and cancel closes the dialog.
        addFavDialog = confirmDialog("إضافة الغرفة إلى المفضلة", new RoomFavoriteClickListener(this, connectedView, 0));
    }

    /** Asks to remove the room from the favourites (RoomFavoriteClickListener 1). */
    public void showDeleteFavoritesPopup() {
        deleteFavDialog = confirmDialog("حذف الغرفة من المفضلة", new RoomFavoriteClickListener(this, connectedView, 1));
    }

    /** The two buttons of the last confirmDialog, for callers that answer with their own listeners. */
    private TextView confirmYes, confirmNo;

    /**
     * yes may be null when the caller sets the listener afterwards through confirmYes. Both fields
     * are overwritten by the next call, so callers read them right after this returns. Cancel only
     * closes the dialog unless its listener is replaced.
     */
    private AlertDialog confirmDialog(String text, View.OnClickListener yes) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 40, 40, 40);
        TextView label = new TextView(this);
        label.setText(text);
        box.addView(label);
        LinearLayout buttons = new LinearLayout(this);
        TextView no = new TextView(this), ok = new TextView(this);
        no.setText(android.R.string.cancel);
        ok.setText(android.R.string.ok);
        no.setPadding(30, 30, 30, 30);
        ok.setPadding(30, 30, 30, 30);
        buttons.addView(no);
        buttons.addView(ok);
        box.addView(buttons);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(box).setCancelable(true).create();
        no.setOnClickListener(view -> dialog.dismiss());
        ok.setOnClickListener(yes);
        confirmNo = no;
        confirmYes = ok;
        dialog.show();
        return dialog;
    }

    /** Exit button and back: confirm, then the room is left (cancel: RoomChattingClickListener 5). */
    public void showExitDialog() {
        // The button stays disabled while the dialog is up, so a second tap cannot open a second
        // dialog. Cancelling by back or outside touch enables it again.
        exitRoomButton.setEnabled(false);
        // The lambda reads exitRoomDialog at click time, when the field already holds this dialog.
        exitRoomDialog = confirmDialog("الخروج من الغرفة؟", view -> {
            exitRoomDialog.dismiss();
            leaveRoom();
        });
        // The cancel label's default close is replaced by RoomChattingClickListener 5.
        confirmNo.setOnClickListener(new RoomChattingClickListener(this, 5));
        exitRoomDialog.setOnCancelListener(dialog -> exitRoomButton.setEnabled(true));
    }

    /** Image button: asks leave to read the images (StoragePermissionClickListener 0, or 1 to cancel). */
    private void askStoragePermission() {
        // The button stays disabled until openImagePicker enables it again.
        imagePickerButton.setEnabled(false);
        AlertDialog dialog = confirmDialog("السماح بالوصول إلى الصور", null);
        confirmYes.setOnClickListener(new StoragePermissionClickListener(this, dialog, 0));
        confirmNo.setOnClickListener(new StoragePermissionClickListener(this, dialog, 1));
    }

    /** Opens the system picker for an image to send in the room. */
    public void openImagePicker() {
        imagePickerButton.setEnabled(true);
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        // Request code 1 matches the check in onActivityResult.
        startActivityForResult(pick, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data stores its uri in Utils.imageUri; cancelling leaves the
        // earlier uri in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Utils.imageUri = data.getData();
        }
    }

    /** The room photo: the owner goes to UpdateImageRoomActivity to change name and photo. */
    public void openRoomPhoto() {
        // Taps by anyone but the owner do nothing.
        if (SharedHelpers.isOwnReferralCode(ownerCode)) openActivity(UpdateImageRoomActivity.class);
    }

    /** Opens a room screen with the room extras; the room stays open behind it. */
    public void openActivity(Class<?> screen) {
        Intent intent = new Intent(getApplicationContext(), screen);
        // roomId and roomName carry the same room id.
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomNameName", roomNameName);
        intent.putExtra("roomUserId", roomUserId);
        intent.putExtra("roomImage", roomImage);
        intent.putExtra("roomBackground", roomBackground);
        startActivity(intent);
    }

    /**
     * "Go to room" met a room with a password: asks for it, then joins through confirmAndJoinPWD
     * (JoinRoomCallback10 opens the room).
     */
    public void askRoomPassword(String groupId, String name, String owner, String image, String background) {
        View view = getLayoutInflater().inflate(R.layout.popup_send_password, null);
        EditText password = view.findViewById(R.id.passwordToSend);
        TextView showHide = view.findViewById(R.id.showHidePW);
        // PasswordToggleListener 7 shows or hides the typed password.
        showHide.setOnClickListener(new PasswordToggleListener(password, showHide, 7));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        // Each confirm tap sends another request with the current text; JoinRoomCallback10 gets
        // the dialog and the room data.
        view.findViewById(R.id.confirmSend).setOnClickListener(button -> chatRoom()
                .confirmAndJoinPWD(owner, groupId, Utils.getCurrentUser().getUserId(), password.getText().toString())
                .enqueue(new JoinRoomCallback10(this, groupId, dialog, background, name, owner, image)));
        // Any dismissal, joined or not, gives the go button back.
        dialog.setOnDismissListener(d -> goButton.setEnabled(true));
        dialog.show();
    }

    // ---- Leaving ----

    /** Leaves the room through the service; USER_EXIT_ROOM then closes this screen. */
    public void leaveRoom() {
        // The stored seat and the music flag are cleared before leaving. With the service
        // connected, its USER_EXIT_ROOM broadcast later closes the screen; without it, the chat
        // group is left and the home screen opens here.
        Utils.setUserMicroNumber("", getApplicationContext());
        Utils.thereIsMusic = false;
        if (roomChattingService != null) {
            roomChattingService.leaveRoom(roomId);
        } else {
            CometChat.leaveGroup(roomId, new SilentCallback());
            startActivity(new Intent(getApplicationContext(), AcceuilChatRoomActivity.class));
            finish();
        }
    }

    /** Stops the players and the banner loop before this screen is replaced. */
    public void releaseResources() {
        // musicPlayer is released but not replaced, while giftPlayer is released and set to null.
        handler.removeCallbacksAndMessages(null);
        stopMusicPlayer();
        musicPlayer.release();
        if (giftPlayer != null) {
            giftPlayer.release();
            giftPlayer = null;
        }
    }

    /**
     * release, prepareRoom and prepareToLeave are other names for releaseResources.
     */
    public void release() {
        releaseResources();
    }

    public void prepareRoom() {
        releaseResources();
    }

    public void prepareToLeave() {
        releaseResources();
    }

    /** Stores one setting of the user's preferences (e.g. "stopMusic"). */
    public void savePreference(String key, String value) {
        // apply writes in the background. putPreference, saveSetting, setPreference and setFlag
        // all come here.
        Utils.sharedPreferencesTelNew.edit().putString(key, value).apply();
    }

    public void putPreference(String key, String value) {
        savePreference(key, value);
    }

    public void saveSetting(String key, String value) {
        savePreference(key, value);
    }

    public void setPreference(String key, String value) {
        savePreference(key, value);
    }

    public void setFlag(String key, String value) {
        savePreference(key, value);
    }

    // ---- Music ----

    /** "playMusic" plays the room stream at path; any other action stops it. */
    public void controlMusic(String action, String path) {
        // Every call stops the player first. Only "playMusic" with a path that is neither null nor
        // "false" starts a fresh player, which begins once prepared. An exception, e.g. from a bad
        // path in setDataSource, is ignored before thereIsMusic turns true, so the flag stays
        // false.
        stopMusicPlayer();
        if ("playMusic".equals(action) && path != null && !path.equals("false")) {
            try {
                musicPlayer.release();
                musicPlayer = new MediaPlayer();
                musicPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                musicPlayer.setDataSource(path);
                musicPlayer.setOnPreparedListener(MediaPlayer::start);
                musicPlayer.prepareAsync();
                Utils.thereIsMusic = true;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * sendMusicAction and sendCommand are other names for controlMusic.
     */
    public void sendMusicAction(String action, String path) {
        controlMusic(action, path);
    }

    public void sendCommand(String action, String path) {
        controlMusic(action, path);
    }

    public void stopMusicPlayer() {
        try {
            // reset returns the player to idle; an exception is ignored, and the flag still
            // clears.
            if (musicPlayer != null) musicPlayer.reset();
        } catch (Exception ignored) {
        }
        Utils.thereIsMusic = false;
    }

    // ---- Gifts ----

    /**
     * Gift button: the connected users in a popup. Picking a user (or all) closes it, and
     * GiftPopupDismissListener then opens the send popup for the pick.
     */
    public void openGiftDialog() {
        View view = getLayoutInflater().inflate(R.layout.popup_users_list, rootLayout);
        RecyclerView list = view.findViewById(R.id.connectedRcyView);
        TextView takeAll = view.findViewById(R.id.takeAllFriend);
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The list is a snapshot of members at opening, so later member changes do not reach the
        // open chooser.
        friendList = new ArrayList();
        for (UserConnected user : members) {
            friendList.add(new FriendInfo2(user.getNomPrenom(), user.getImage(), user.getId(), "", user.getBadge(), "", user.getCadre()));
        }
        friendAdapter = new ConnectedUsersAdapter(getApplicationContext(), friendList, popup);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(friendAdapter);
        // DialogClickListener4 mode 4 handles the take-all label.
        takeAll.setOnClickListener(new DialogClickListener4(4, takeAll, popup));
        // The pick (ButtonClickListener3 1, or "all") closes the chooser: its name goes into takeAll
        // (PopupDismissListener 7), which the gift popup that follows hands its send control.
        popup.setOnDismissListener(() -> {
            new PopupDismissListener(takeAll, 7).onDismiss();
            new GiftPopupDismissListener(this, takeAll, 1).onDismiss();
        });
        // Stays "yes" until closeChat sets "not".
        Utils.sendGift = "yes";
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private void loadGifts(int kind, ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        // The list is cleared and a new adapter set before the request, so old gifts do not show
        // while it runs. kind 0 asks for the cheap list, 1 for the medium one and any other value
        // for the expensive one; GiftListCallback3 fills the list.
        list.clear();
        GiftPagerAdapter adapter = new GiftPagerAdapter(getApplicationContext(), list, label, target, input, status, roomNameName, this);
        recycler.setAdapter(adapter);
        FileUploadServiceChatRoom cr = chatRoom();
        String uid = Utils.getCurrentUser().getUserId();
        Call<ResponseApiRetrofit> call = kind == 0 ? cr.displayFaibleGifts(uid) : kind == 1 ? cr.displayMoyenGifts(uid) : cr.displayCherGifts(uid);
        call.enqueue(new GiftListCallback3(this, list, adapter, kind));
    }

    public void loadFaibleGifts(ArrayList list, RecyclerView recycler, TextView label, EditText input) {
        // The four-argument loaders use defaultTargetId and pass label as the status view too;
        // loadFaibleGifts and loadCheapGifts do the same thing.
        loadGifts(0, list, recycler, label, defaultTargetId, input, label);
    }

    public void loadCheapGifts(ArrayList list, RecyclerView recycler, TextView label, EditText input) {
        loadGifts(0, list, recycler, label, defaultTargetId, input, label);
    }

    public void loadMediumGifts(ArrayList list, RecyclerView recycler, TextView label, EditText input) {
        loadGifts(1, list, recycler, label, defaultTargetId, input, label);
    }

    public void loadExpensiveGifts(ArrayList list, RecyclerView recycler, TextView label, EditText input) {
        loadGifts(2, list, recycler, label, defaultTargetId, input, label);
    }

    public void loadMoyenGifts(ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        // The six-argument loaders pass their own target and status view; the Rooms-named ones
        // load the same gift lists.
        loadGifts(1, list, recycler, label, target, input, status);
    }

    public void loadCherGifts(ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        loadGifts(2, list, recycler, label, target, input, status);
    }

    public void loadCheapRooms(ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        loadGifts(0, list, recycler, label, target, input, status);
    }

    public void loadMediumRooms(ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        loadGifts(1, list, recycler, label, target, input, status);
    }

    public void loadExpensiveRooms(ArrayList list, RecyclerView recycler, TextView label, long target, EditText input, TextView status) {
        loadGifts(2, list, recycler, label, target, input, status);
    }

    /** Marks the chosen gift tier ("cher", "moyen" or other) on its three tabs and resets the choice. */
    public void selectGiftTab(TextView cher, TextView moyen, TextView faible, String type, TextView total, ArrayList list) {
        // Any type other than "cher" or "moyen" highlights the third tab. The amount resets to
        // "0", the id to "00" and the total to "0", and the list is emptied.
        cher.setTextColor(type.equals("cher") ? Color.WHITE : Color.GRAY);
        moyen.setTextColor(type.equals("moyen") ? Color.WHITE : Color.GRAY);
        faible.setTextColor(!type.equals("cher") && !type.equals("moyen") ? Color.WHITE : Color.GRAY);
        Utils.setTypeSelectedGift(type);
        Utils.setMontantSelectedGift("0");
        Utils.setIdSelectedGift("00");
        total.setText("0");
        list.clear();
    }

    /**
     * selectGiftType, selectPriceTier and highlightFilter are other names for selectGiftTab.
     */
    public void selectGiftType(TextView cher, TextView moyen, TextView faible, String type, TextView total, ArrayList<GiftItem> list) {
        selectGiftTab(cher, moyen, faible, type, total, list);
    }

    public void selectPriceTier(TextView cher, TextView moyen, TextView faible, String type, TextView total, ArrayList list) {
        selectGiftTab(cher, moyen, faible, type, total, list);
    }

    public void highlightFilter(TextView cher, TextView moyen, TextView faible, String type, TextView total, ArrayList list) {
        selectGiftTab(cher, moyen, faible, type, total, list);
    }

    /**
     * setSpecificMode and setFilterMode both set Utils.isSpecific.
     */
    public void setSpecificMode(boolean specific) {
        Utils.isSpecific = specific;
    }

    public void setFilterMode(boolean specific) {
        Utils.isSpecific = specific;
    }

    /** The gift pager settled on position. */
    public static void updateGiftPage(LinearLayoutManager manager, int position) {
        // Only the position is stored.
        Utils.setPagePositionGift(position);
    }

    public static void updateGiftPagePosition(LinearLayoutManager manager, int position) {
        Utils.setPagePositionGift(position);
    }

    /** Sends count of the chosen gift to the member picked in the chooser, Utils.connectedCodeP (ActivityCallback 22). */
    public void sendGiftToUser(String count) {
        // Both one-argument sends use the stored selected tier.
        sendGift(count, Utils.getTypeSelectedGift());
    }

    public void sendGift(String count) {
        sendGift(count, Utils.getTypeSelectedGift());
    }

    public void sendGift(String count, String type) {
        // The tier sent always comes from Utils.getTypeSelectedGift(), and the time is now,
        // written with dateFormat; ActivityCallback 22 takes the answer.
        UiHelper.enqueueWithActivityCallback(this, 22, chatRoom().sendGiftToFriend(Utils.getCurrentUser().getUserId(),
                Utils.getIdSelectedGift(), Utils.connectedCodeP, count, roomId, dateFormat.format(new Date()), Utils.getTypeSelectedGift()));
    }

    /** Sends count of the chosen gift to every member, Utils.arrayIdListMemberUser (ActivityCallback 23). */
    public void sendGiftToAllMembers(String count) {
        // The member ids come from Utils.arrayIdListMemberUser and go into the request body with
        // the gift, count, room and time.
        UiHelper.enqueueWithActivityCallback(this, 23, chatRoom().sendGiftToAllMember(Utils.getCurrentUser().getUserId(),
                new GiftToAllMembersBody(Utils.arrayIdListMemberUser, Utils.getIdSelectedGift(), count, roomId, dateFormat.format(new Date()), Utils.getTypeSelectedGift())));
    }

    /** Sends the chosen special gift with its text (ActivityCallback 25). */
    public void sendSpecificGift(String text) {
        UiHelper.enqueueWithActivityCallback(this, 25, chatRoom().sendSpecialGift(Utils.getCurrentUser().getUserId(),
                Utils.getIdSelectedGift(), roomId, text, Utils.getTypeSelectedGift()));
    }

    /** A second touch on the same point of the send control closes the gift popup. */
    public void onRepeatedTouch() {
        closeChat();
    }

    public void closeChat() {
        Utils.sendGift = "not";
        // Clears the static touch regions, so the next touch starts a new count.
        TouchRegionTracker.regions.clear();
    }

    /** Sends the picked image into the room once its price in points is accepted. */
    public void purchaseWithPoints() {
        // Only updateSoldUser is sent here; ActivityCallback 20 handles the answer.
        UiHelper.enqueueWithActivityCallback(this, 20, chatRoom().updateSoldUser(Utils.getCurrentUser().getUserId()));
    }

    /** Gift videos (RoomChatTask) play on the TextureView that this screen listens to. */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Without a gift player at that moment, the surface is not attached.
        if (giftPlayer != null) giftPlayer.setSurface(new Surface(texture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    // ---- Roulette game ----

    /** Asks for the game price (ActivityCallback 12, or 13 which then calls onGameLoaded). */
    public void loadGamePrice(int type) {
        UiHelper.enqueueWithActivityCallback(this, type, chatRoom().getPriceClick(roomId, Utils.getCurrentUser().getUserCodeParrainage()));
    }

    public void onGameLoaded() {
        // The join button shows the price text.
        joinButton.setText(gamePrice);
        showGameWaiting();
    }

    /** Admin saved a price of at least 1000 points (ActivityCallback 11). */
    public void createGame() {
        // gamePrice takes the amount before the server answers.
        gamePrice = gameAmount;
        UiHelper.enqueueWithActivityCallback(this, 11, chatRoom().savePriceClick(roomId, Utils.getCurrentUser().getUserCodeParrainage(), gameAmount));
    }

    /** Admin opens the game (ActivityCallback 10). */
    public void startGame() {
        UiHelper.enqueueWithActivityCallback(this, 10, chatRoom().openGameClick(roomId, "roulette"));
    }

    /** Admin closes the open game (ActivityCallback 9). */
    public void showGame() {
        UiHelper.enqueueWithActivityCallback(this, 9, chatRoom().requestClosedGame(roomId, "roulette"));
    }

    /** Asks to play at the game price (ActivityCallback 2). */
    public void joinGame() {
        // Disabled while the request runs. The request carries game, gamePrice and the owner's
        // code, roomUserId.
        gameButton.setEnabled(false);
        UiHelper.enqueueWithActivityCallback(this, 2, chatRoom().requetteSendDemandeRoulette(roomId,
                Utils.getCurrentUser().getUserId(), roomUserId, game, gamePrice, "roulette"));
    }

    /**
     * Loads the players again (ActivityCallback 21 then shows the wheel). While the game takes
     * requests, the owner's game button opens the request list, where the players are picked.
     */
    public void resetGameurList() {
        // The owner of an open game opens the request list instead of asking for the players.
        if (SharedHelpers.isOwnReferralCode(ownerCode) && "opened".equals(Utils.getGameInRoomState())) {
            openActivity(ListDemandeRouletteRoomActivity.class);
            return;
        }
        UiHelper.enqueueWithActivityCallback(this, 21, chatRoom().requestGetGameur(roomId, "roulette"));
    }

    /** Shows the wheel with one slice per player of Utils.listGameurs. */
    public void showGameCircle() {
        gameursLoaded = true;
        wheelItems.clear();
        // A null player list gives an empty wheel. Each slice is IntPair(index, count), e.g. three
        // players give (0,3), (1,3) and (2,3).
        int players = Utils.listGameurs == null ? 0 : Utils.listGameurs.size();
        for (int i = 0; i < players; i++) wheelItems.add(new IntPair(i, players));
        rouletteWheel.setItems(wheelItems);
        gameLayout.setVisibility(View.VISIBLE);
    }

    public void showGameClosed() {
        // Closed hides the wheel, game and join buttons. Played shows the wheel and game button
        // and hides join. Waiting hides the wheel, shows both buttons and enables join.
        gameLayout.setVisibility(View.GONE);
        gameButton.setVisibility(View.GONE);
        joinButton.setVisibility(View.GONE);
    }

    public void showGamePlayed() {
        gameLayout.setVisibility(View.VISIBLE);
        gameButton.setVisibility(View.VISIBLE);
        joinButton.setVisibility(View.GONE);
    }

    public void showGameWaiting() {
        gameLayout.setVisibility(View.GONE);
        gameButton.setVisibility(View.VISIBLE);
        joinButton.setVisibility(View.VISIBLE);
        joinButton.setEnabled(true);
    }

    // ---- Auction ----

    /** Auction button: the join answer goes to AuctionStatusCallback, which opens the auction. */
    public void joinAuctionRoom() {
        auctionReceiver = null;
        ((my.game.sntat.Model.FileUploadServiceAuction) ServiceFactory.createAuctionService(getApplicationContext()))
                .joinRoomAuction(Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new AuctionStatusCallback(this));
    }

    private FileUploadServiceChatRoom chatRoom() {
        // A new service object is made on each call through ServiceFactory.
        return (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
    }

    /**
     * The room's voice and chat link in the service, under the names its callers use: the meeting
     * id, joining and leaving the meeting, muting, leaving the room and taking off the room's chat
     * listener before another room is joined.
     */
    public final class RoomVoice {
        /**
         * Set by RESULT_CHANNEL_ATTRIBUTE; it is null until then, which keeps join from doing
         * anything.
         */
        public String meetId;

        /** Joins the meeting with the microphone muted unless the user holds a seat. */
        public void join() {
            RoomChattingService service = roomChattingService;
            if (service == null || meetId == null) return;
            service.joinMeeting(meetId, Utils.getCurrentUser().getUserNom(), "room" + Utils.getCurrentUser().getUserCodeParrainage());
            // The microphone is on only when a seat number is stored and audioActive is "true".
            // For example, a user on seat 4 before onMicroJoined stays muted.
            service.setMicOn(!Utils.getUserMicroNumber(getApplicationContext()).isEmpty() && audioActive.equals("true"));
        }

        public void onMicroJoined() {
            audioActive = "true";
            join();
            enable();
            // The seat text is 1-based, so "4" starts seatTimers[3].
            String seat = Utils.getUserMicroNumber(getApplicationContext());
            if (!seat.isEmpty() && seatTimers != null) seatTimers[Integer.parseInt(seat) - 1].start();
        }

        public void onMicroLeft() {
            disable();
        }

        public void onMeetIdMissing() {
            // onMeetIdMissing, refresh and close all leave only the meeting.
            leave();
        }

        public void enable() {
            if (roomChattingService != null) roomChattingService.setMicOn(true);
        }

        public void disable() {
            if (roomChattingService != null) roomChattingService.setMicOn(false);
        }

        /** MicroRoomCallback after a seat is left: the microphone goes off. */
        public void onMicroSeatLeft() {
            disable();
        }

        /** Leaves the meeting only (before another room is opened). */
        public void leave() {
            if (roomChattingService != null) roomChattingService.leaveMeeting();
        }

        public void refresh() {
            leave();
        }

        public void close() {
            leave();
        }

        public void stop(Object listener) {
            // stop, leave(String) and leaveRoom all leave the room of roomId, whatever argument
            // they get.
            leaveRoomNow();
        }

        public void leave(String id) {
            leaveRoomNow();
        }

        public void leaveRoom(String id) {
            leaveRoomNow();
        }

        private void leaveRoomNow() {
            if (roomChattingService != null) roomChattingService.leaveRoom(roomId);
        }

        /** Takes the room's chat listener off before another room is joined. */
        public void unregister(Object listener) {
            // The CometChat listener id is roomId, whatever object comes in; removeFrom and
            // removeChatListener come here too.
            CometChat.removeMessageListener(roomId);
        }

        public void removeFrom(Object container) {
            unregister(container);
        }

        public void removeChatListener(Object listener) {
            unregister(listener);
        }
    }

    /** Speaking mark over one seat, shown while its user speaks. */
    public static final class SeatAnimation {
        public final View view;

        public SeatAnimation(View view) {
            this.view = view;
        }

        public void showSpeaking() {
            view.setVisibility(View.VISIBLE);
            // Each call posts its own hide, so the mark hides 1.5 s after the earliest pending
            // call even when later calls followed.
            view.postDelayed(this::hideSpeaking, 1500L);
        }

        public void hideSpeaking() {
            view.setVisibility(View.GONE);
        }
    }

    /** Turns the room wheel to a result: rotate spins it, setAngle keeps the end angle. */
    public static final class WheelPose {
        public final RouletteWheelView wheel;

        public WheelPose(RouletteWheelView wheel) {
            this.wheel = wheel;
        }

        public void rotate(float start, float end) {
            wheel.spin(start, end);
        }

        public void setAngle(float angle) {
            // Sets only the end angle, without spinning.
            wheel.endAngle = angle;
        }
    }

    /** One gift or top-week banner waiting in bannerQueue or giftQueue. */
    public static final class RoomBanner {
        public final String type, category, label, message, senderName, receiverName, count, image, secondImage;

        public RoomBanner(String type, String category, String label, String message, String senderName,
                          String receiverName, String count, String image, String secondImage) {
            // A null type or image becomes ""; the other fields may stay null.
            this.type = type == null ? "" : type;
            this.category = category;
            this.label = label;
            this.message = message;
            this.senderName = senderName;
            this.receiverName = receiverName;
            this.count = count;
            this.image = image == null ? "" : image;
            this.secondImage = secondImage;
        }

        public String getType() { return type; }
        public String getCategory() { return category; }
        public String getLabel() { return label; }
        public String getMessage() { return message; }
        public String getSenderName() { return senderName; }
        public String getReceiverName() { return receiverName; }
        public String getCount() { return count; }
        public String getImage() { return image; }
        public String getSecondImage() { return secondImage; }
    }

    /** The room chat list: a ListView that scrolls to a position as its callers ask. */
    public static class MessageListView extends ListView {
        /**
         * The AttributeSet constructor lets the layout inflate this view.
         */
        public MessageListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void scrollToPosition(int position) {
            // setSelection brings position into view; callers use the RecyclerView-style name.
            setSelection(position);
        }
    }
}
