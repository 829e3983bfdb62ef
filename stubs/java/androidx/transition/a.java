// Stand-in for a short-named AndroidX helper (API 34): puts a screen-sharing service in the foreground.
package androidx.transition;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class a {
    private a() {
    }

    /** startForeground with the media-projection type, under the id ScreenShareService posts with (123). */
    public static void w(Service service, Notification notification) {
        service.startForeground(123, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
}
