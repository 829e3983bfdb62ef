/*
 * Runs as an Android service that, when started, posts a notification and moves itself into the
 * foreground so screen sharing can keep going. onBind returns a local binder, which gives callers
 * in the same process the service instance. onStartCommand calls generateForegroundNotification,
 * which reads the title, text and icon from the app's manifest meta-data and falls back to
 * built-in values. Tapping the notification opens the app's launch activity. notify,
 * startForeground and onDestroy's cancel all use the same notification id.
 */
package live.videosdk.rtc.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import android.content.pm.ServiceInfo;

public class ScreenShareService extends Service {

  private static final String NOTIFICATION_CHANNEL_ID = "1000";
  private static final String NOTIFICATION_CHANNEL_DESC = "ScreenShare notification Channel";
  private static final int NOTIFICATION_ID = 123;
  /**
   * Returned by onBind so that a caller in the same process can reach this service instance
   * directly.
   */
  public class LocalBinder extends Binder {
    public ScreenShareService getService() {
      return ScreenShareService.this;
    }
  }

  private final IBinder mBinder = new LocalBinder();

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  @Override
  public void onDestroy() {
    NotificationManager notificationManager = (NotificationManager)getSystemService("notification");
    // Removes the notification posted in generateForegroundNotification by using the same id.
    notificationManager.cancel(NOTIFICATION_ID);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d("VideoSDK", "onStartCommand: Service Initiated ");
    generateForegroundNotification();
    Log.d("VideoSDK", "onStartCommand: Service Started ");
    // START_STICKY asks the system to recreate the service if it is killed, and the notification
    // is then posted again.
    return START_STICKY;
  }


  private void generateForegroundNotification() {
    Intent mIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (mIntent == null) {
      // Used when the package has no launch activity; the intent then targets the Application's
      // class.
      mIntent = new Intent(this, getApplication().getClass());
    }

    mIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

    PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, 67108864);

    String notificationTitle = null;
    String notificationContent = null;
    int notificationIcon = 0;

    // Title, content and icon can be overridden through the app's manifest meta-data
    try {
      ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);


      // When a key is missing, getString leaves the value null and getInt leaves it 0, so the
      // defaults below take over.
      BaseBundle bundle = null;
      if (app != null) {
        bundle = app.metaData;
        if (bundle != null) {
          notificationTitle = bundle.getString("notificationTitle");
          notificationContent = bundle.getString("notificationContent");
          notificationIcon = bundle.getInt("notificationIcon");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      VideoSDKLogs.createLog("Error in foreground notification() \n " + e.getMessage(), "ERROR");
      e.printStackTrace();
    }

    final String NOTIFICATION_TITLE = (notificationTitle != null) ? notificationTitle : "VideoSDK RTC is sharing your screen";

    final String NOTIFICATION_CONTENT = (notificationContent != null) ? notificationContent : "meeting is running";
    // An icon of 0 means none was configured, so the app's own icon is used.
    final int NOTIFICATION_ICON = (notificationIcon != 0) ? notificationIcon : getApplicationInfo().icon;

    Notification mNotification = (new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)).setContentTitle(NOTIFICATION_TITLE).setSmallIcon(NOTIFICATION_ICON).setContentText(NOTIFICATION_CONTENT).setContentIntent(mPendingIntent).build();

    // The channel must exist under the same id the builder used before the notification is posted
    // to it.
    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_DESC, 3);
    notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);

    NotificationManager notificationManager = (NotificationManager)getSystemService("notification");
    notificationManager.createNotificationChannel(notificationChannel);
    notificationManager.notify(NOTIFICATION_ID, mNotification);
    // On API 34 and up the service starts in the foreground with the media-projection type. Both
    // paths use the notification that was already posted.
    if(Build.VERSION.SDK_INT >= 34){
      startForeground(NOTIFICATION_ID, mNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
    else{
      startForeground(NOTIFICATION_ID, mNotification);
    }
  }
}
