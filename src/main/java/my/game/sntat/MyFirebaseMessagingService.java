/*
 * Shows a system notification when a Firebase message arrives that carries a notification payload;
 * data-only messages are ignored. It makes sure a high-importance channel exists, builds the
 * notification from the payload's title and body, and posts it only if notification permission is
 * granted.
 */
package my.game.sntat;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Vérifier si le message contient une notification
        if (remoteMessage.getNotification() != null) {
            // Récupérer le titre et le corps de la notification
            String title = remoteMessage.getNotification().getTitle();
            // Either title or body may be null if the sender left it out, and the builder then
            // shows nothing for that line.
            String body = remoteMessage.getNotification().getBody();

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Création du canal de notification (requis pour Android 8.0+)
            String CHANNEL_ID = "default_channel";
            CharSequence channelName = "Default Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not change its settings, so calling
            // this on every message only has an effect on the first call.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(channel);

            // Création de la notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notif_icon)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // Afficher la notification si la permission est accordée
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                // The id is always 1, so each new message replaces the notification already shown
                // instead of adding another.
                notificationManager.notify(1, builder.build());
            }
        }
    }
}
