// Stand-in for AndroidX core: NotificationCompat.Builder builds a framework Notification on its channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    private NotificationCompat() {
    }

    /**
     * Only these setters exist here; the AndroidX builder also has others, such as setAutoCancel
     * and setStyle.
     */
    public static class Builder {
        private final Notification.Builder b;

        public Builder(Context context, String channelId) {
            b = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            b.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            b.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            b.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            b.setContentIntent(intent);
            return this;
        }

        /** Kept for older systems; the channel's importance rules from API 26 on. */
        @SuppressWarnings("deprecation")
        public Builder setPriority(int priority) {
            b.setPriority(priority);
            return this;
        }

        public Notification build() {
            return b.build();
        }
    }
}
