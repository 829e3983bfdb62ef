/*
 * Shows the user's notifications in a vertical RecyclerView backed by a NotifAdapter over the
 * notifications list. onCreate prepares the layout, theme background and adapter, then enqueues
 * two requests. One is GetNotifcationByUserId on the user-management service; the other is
 * getListNotification on a separately built notification service. Each is answered by a
 * NotificationResponseCallback given 0 or 1, and a scroll listener is attached afterwards. The
 * RESULT_CURRENT_USER receiver is registered after each resume and unregistered on pause and
 * before leaving for AcceuilActivity through back or goToMain.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import my.game.sntat.Model.FileUploadServiceNotification;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class notificationActivity extends AppCompatActivity {
    /**
     * Listens for "RESULT_CURRENT_USER". It is registered on each resume and unregistered on
     * each pause, as well as when leaving through back or goToMain.
     */
    public final CurrentUserReceiver receiver = new CurrentUserReceiver(this, 24);
    public ArrayList notifications;
    public NotifAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Reset to 0 on each creation and sent as the page argument of getListNotification.
     */
    public int pageNumber;
    public ProgressBar progressBar;

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onBackPressed() {
        // Back always leads to AcceuilActivity and finishes this activity instead of returning to
        // the previous screen.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notification);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new WindowInsetsListener(4));

        recyclerView = findViewById(R.id.listNotification);
        progressBar = findViewById(R.id.pBar);

        LinearLayout layoutGeneral = findViewById(R.id.layoutGeneral);

        // Masks uiMode to its night bits; dark mode gets gradient_background1, any other value
        // gets gradient_background.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            layoutGeneral.setBackgroundResource(R.drawable.gradient_background1);
        } else {
            layoutGeneral.setBackgroundResource(R.drawable.gradient_background);
        }

        // Overwrites the static Utils.sharedPreferencesTelNew with the private UserTel preferences
        // on each creation.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);

        notifications = new ArrayList();

        progressBar.setVisibility(View.VISIBLE);

        pageNumber = 0;

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NotifAdapter(this, this, notifications);
        recyclerView.setAdapter(adapter);

        // Both calls are asynchronous Retrofit enqueues, so their callbacks may arrive in either
        // order. They differ only in the 0 or 1 passed to NotificationResponseCallback.
        loadNotifications();

        loadNotificationsFromServer();

        NotificationScrollListener scrollListener = new NotificationScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        super.onPause();
    }

    public void goToMain(View view) {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }

    public final void loadNotifications() {

        String currentUserTokenSTR = Utils.getCurrentUser().getUserToken();
        String currentUserIdSTR = Utils.getCurrentUser().getUserId();

        // The token is only checked here, not sent. With either value null no request is made, and
        // getCurrentUserNotif is called with the call's name as tag.
        if (currentUserTokenSTR != null && currentUserIdSTR != null) {

            FileUploadServiceUserManagment fileUploadService =
                    (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());

            fileUploadService.GetNotifcationByUserId(currentUserIdSTR, "fdgftfh")
                    .enqueue(new NotificationResponseCallback(this, 0));
        }
        else Utils.getCurrentUserNotif(getApplicationContext(), "GetNotifcationByUserId");
    }

    public final void loadNotificationsFromServer() {

        Context context = getApplicationContext();

        // A dedicated client with 14-second connect, read and write timeouts and no retry on
        // connection failure. Its two interceptors run in the order added,
        // RequestSigningInterceptor before BlockInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        FileUploadServiceNotification fileUploadService =
                SharedHelpers.createService(new Retrofit.Builder()
                            .baseUrl(Utils.baseURLNotification)
                            .client(client), FileUploadServiceNotification.class);

        // Requests page pageNumber for the value returned by Utils.getCodeParrainageWithSubString.
        fileUploadService.getListNotification(
                        Utils.getCodeParrainageWithSubString(getApplicationContext()),
                        pageNumber
                )
                .enqueue(new NotificationResponseCallback(this, 1));

    }

}
