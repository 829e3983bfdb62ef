/*
 * Shows the current user's missions in a vertical RecyclerView backed by MissionAdapter and the
 * missions list. onCreate inflates the layout, finds the views, picks the background by night mode
 * and attaches the adapter. It then requests the mission list for the user's getUserCodeParrainage
 * value, and ApiCallback with this activity and code 16 receives the reply. Back leaves for
 * profilActivity and finishes this screen.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceInfoUser;

public class MissionActivity extends AppCompatActivity {

    public RecyclerView missionList;
    public ProgressBar progressBar;
    public MissionAdapter missionAdapter;
    /**
     * Fields are public, so objects handed this activity, such as the ApiCallback and the click
     * listener, can reach the views and this list.
     */
    public final ArrayList missions = new ArrayList<>();

    public TextView percentText, missionNumber;
    public ProgressBar missionProgress;
    public ImageView goToMainButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, profilActivity is started explicitly and this activity
        // is finished.
        Intent intent = new Intent(getApplicationContext(), profilActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mission);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(21));

        progressBar = (ProgressBar) findViewById(R.id.pBar);
        missionList = (RecyclerView) findViewById(R.id.listMissionRV);
        missionNumber = (TextView) findViewById(R.id.numberMission);
        missionProgress = (ProgressBar) findViewById(R.id.progressMission);
        percentText = (TextView) findViewById(R.id.pourcentage);
        TextView textViewCountdown = (TextView) findViewById(R.id.text_view_countdown);
        goToMainButton = (ImageView) findViewById(R.id.goToMain);

        ScrollView mainlayout = (ScrollView) findViewById(R.id.layoutGeneral);
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; only UI_MODE_NIGHT_YES
        // picks the first background, and any other value picks the second.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            mainlayout.setBackgroundResource(2131231108);
        } else {
            mainlayout.setBackgroundResource(2131230839);
        }

        // The adapter is created over the missions list and attached before the request is sent.
        missionAdapter = new MissionAdapter(MissionActivity.this, missions);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        missionList.setLayoutManager(mLayoutManager);
        missionList.setItemAnimator(new DefaultItemAnimator());
        missionList.setAdapter(missionAdapter);

        // The service from ServiceFactory is cast to FileUploadServiceInfoUser; enqueue queues the
        // call, and ApiCallback handles its result.
        FileUploadServiceInfoUser request = (FileUploadServiceInfoUser) ServiceFactory.createInfoUserService(getApplicationContext());
        request.getListMission(Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new ApiCallback(this, 16));
        goToMainButton.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this, 17));
    }
}
