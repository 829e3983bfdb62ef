/*
 * Keeps a bound Android service alive as the hub for chat-room data. On create it opens the room
 * DAO from the app database and a lifecycle registry, and each start command spawns a worker
 * thread. Clients bound through ChatServiceBinder call fetchRooms, fetchAllRooms, fetchMyRoom and
 * init to queue remote requests. Each request is paired with a ResponseCallback5 carrying a
 * numeric tag that tells the callback which reply it holds. broadcastFavRooms turns the shared
 * Utils.setAllRoom into Utils.setRoomFav and tells listeners with a local "LIST_ROOM" broadcast.
 */
package my.game.sntat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.File;
import java.util.Arrays;

import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import androidx.constraintlayout.helper.widget.VideoTaskRunnable;

/**
 * Bound service that is also its own LifecycleOwner. The registry is only ever moved to CREATED
 * and, on destroy, to DESTROYED here, so observers tied to it never see STARTED or RESUMED.
 */
public class AcceuilChatRoomService extends Service implements LifecycleOwner {
    /**
     * Null until onCreate runs, so getLifecycle returns null to any caller before that.
     */
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Static flag shared across instances and readable without a binding; onStartCommand sets it,
     * and nothing in this class sets it back to false.
     */
    public static boolean running = false;
    /**
     * Built once at field initialisation, so onBind hands the same binder to every client.
     */
    public final ChatServiceBinder binder = new ChatServiceBinder(this);
    public AllRoomsDao allRoomsDao;

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        allRoomsDao = AppDatabase.getInstance(getApplicationContext()).allRoomsDao();
        lifecycleRegistry = new LifecycleRegistry(this);
        // Moves the registry from INITIALIZED to CREATED, so observers added later are brought up
        // to CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        // A new thread on every start command, so two startService calls give two runners working
        // at the same time.
        Thread th = new Thread(new VideoTaskRunnable(this, 27));
        th.start();

        // Keeps the default Service start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final void onDestroy() {
        // Observers receive ON_DESTROY before the base class tears the service down.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    // Downloads each video that is not yet present in the cache directory.
    public final void downloadMissingVideos() {

        // Only entries directly inside the cache directory are listed; subfolders are not
        // searched.
        File[] cacheFiles = getApplicationContext().getCacheDir().listFiles();

        // Each check scans the whole array again and matches the exact, case-sensitive file name.
        boolean vid49Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid49.mp4"));
        boolean vid50Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid50.mp4"));
        boolean vid51Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid51.mp4"));
        boolean vid52Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid52.mp4"));
        boolean vid53Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid53.mp4"));
        boolean vid54Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid54.mp4"));
        boolean vid55Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid55.mp4"));
        boolean vid56Exists = Arrays.stream(cacheFiles)
                .anyMatch(file -> file.getName().equals("vid56.mp4"));

        // For a missing name a DownloadTask2 is built from Utils.baseURLStorage followed by that
        // name, so an absent vid49.mp4 gives the base URL plus "vid49.mp4"; names already present
        // build nothing.
        if (!vid49Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid49.mp4");
        }
        if (!vid50Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid50.mp4");
        }
        if (!vid51Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid51.mp4");
        }
        if (!vid52Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid52.mp4");
        }
        if (!vid53Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid53.mp4");
        }
        if (!vid54Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid54.mp4");
        }
        if (!vid55Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid55.mp4");
        }
        if (!vid56Exists) {
            DownloadTask2 downloadTask = new DownloadTask2(getApplicationContext(), Utils.baseURLStorage + "vid56.mp4");
        }
    }


    public final void fetchRooms() {
        // Sets the order in which requests are queued: own room (tag 2), all rooms (tag 1), then
        // favourites (tag 0); the order in which replies come back is not fixed here.
        fetchMyRoom();
        fetchAllRooms();
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        // The favourites request is keyed only by the current user's getUserCodeParrainage value.
        service.getListFavRoom(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage()).enqueue(new ResponseCallback5(this, 0));
    }

    public final void fetchAllRooms() {
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        // The cursor comes from Utils.getCursorString rather than from a parameter, so callers
        // cannot choose it.
        service.getAllRooms(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(),
                Utils.getCursorString()).enqueue(new ResponseCallback5(this, 1));
    }

    public final void fetchMyRoom() {
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        service.getmyRoom(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage()).enqueue(new ResponseCallback5(this, 2));
    }

    /**
     * Asks for the three gift lists of the room screens (dear, middle, cheap). The replies go to
     * ResponseCallback5 tags 3, 4 and 5, which store them through Utils.setGiftCher, setGiftMoyen
     * and setGiftFaible.
     */
    public final void init() {
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        service.displayCherGifts("fdgftfh").enqueue(new ResponseCallback5(this, 3));
        service.displayMoyenGifts("fdgftfh").enqueue(new ResponseCallback5(this, 4));
        service.displayFaibleGifts("fdgftfh").enqueue(new ResponseCallback5(this, 5));
    }

    public final void broadcastFavRooms() {
        // Code that locks on the same set cannot change it while the favourites are rebuilt.
        synchronized (Utils.setAllRoom) {
            // With no rooms loaded, setRoomFav keeps its earlier contents and no broadcast is
            // sent.
            if (!Utils.setAllRoom.isEmpty())
            {
                Utils.setRoomFav.clear();
                for (RoomItem roomItem : Utils.setAllRoom) {
                    // Only the exact string "true" counts, so "TRUE" or "1" leaves the room out.
                    if (roomItem.favorite.equals("true"))
                        Utils.setRoomFav.add(roomItem);
                }
                Intent intent = new Intent("LIST_ROOM");
                // Goes through the local broadcast manager, so only receivers in this app get it;
                // the intent has no extras, and receivers read Utils.setRoomFav.
                Utils.getLocalBroadcastManager(getApplicationContext()).sendBroadcast(intent);
            }
        }
    }


}
