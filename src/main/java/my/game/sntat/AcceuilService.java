/*
 * Bound service that, on creation, asks the server for a message list, announces the current user
 * with an app-wide broadcast and opens the app database. Bound clients then call the load methods.
 * Each one builds a client through ServiceFactory and queues one request, whose reply goes to a
 * callback tagged with a number, and for the paged lists with the page too. initCometChat
 * configures and starts the CometChat SDK with the given app id.
 */
package my.game.sntat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cometchat.chat.core.AppSettings;
import com.cometchat.chat.core.CometChat;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;

public class AcceuilService extends Service {

    /**
     * One binder built with this service and returned to every client.
     */
    public final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        // Tag 0 marks this reply for BroadcastResponseCallback; loadStories uses tag 2.
        service.GetListMsgPub("fdgftfh").enqueue(new BroadcastResponseCallback(this, 0));

        Intent broadcastIntent = new Intent("my_game_sntat_USER_CONNECTED");
        broadcastIntent.putExtra("CODEPARRINAGE", Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage());
        // Sent with Context.sendBroadcast rather than the local manager, so receivers registered
        // outside this process can see it too.
        getApplicationContext().sendBroadcast(broadcastIntent);

        // Called only for the side effect of creating the database instance; the result is
        // discarded.
        AppDatabase.getInstance(getApplicationContext());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Starting adds nothing to the default behaviour; the work happens in onCreate and through
        // the binder.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public final void loadStories(String PHONENUMBER) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        // The current user is looked up four times, once for each field sent.
        service.getListStory(PHONENUMBER, Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(),
                Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserImage(),
                Utils.getCurrentUserNotif(getApplicationContext(), "service").getBadge(),
                Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserNom()).enqueue(new BroadcastResponseCallback(this, 2));
    }

    public final void loadActuality(int page, String query) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        // page is not sent to the server and goes only to BroadcastCallback, together with type 1.
        // The four paged loaders differ only in endpoint and type: 0 my publications, 1 actuality,
        // 2 trends, 3 videos.
        service.getListActuality(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(), query).enqueue(new BroadcastCallback(this, page, 1));
    }

    public final void loadTrends(int page, String query) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        service.getListTrend(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(), query).enqueue(new BroadcastCallback(this, page, 2));
    }

    public final void loadVideos(int page, String query) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        service.getListVideo(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(), query).enqueue(new BroadcastCallback(this, page, 3));
    }

    public final void loadMyPublications(int page, String query) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        service.getMesPublication(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage(), query).enqueue(new BroadcastCallback(this, page, 0));
    }

    public final void initCometChat(String APPID) {
        // Presence is subscribed for all users, the region is "eu", and the socket connects by
        // itself after init; the init result goes to EmptyCometChatCallback.
        AppSettings appSettings = new AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion("eu").autoEstablishSocketConnection(true).build();
        CometChat.init(this, APPID, appSettings, new EmptyCometChatCallback());
    }
}
