/*
 * Shows the support contact list with page navigation and a way to contact an admin. onCreate
 * inflates the layout, finds the views, sets a background by night mode, attaches a SupportAdapter
 * over contacts and puts a badge with Utils.nbrMsgContact on the admin icon. It then calls
 * loadSupport, whose reply goes to ApiCallback with this activity and code 17. The page buttons
 * and the back-to-profile layout share ModuleClickListener, told apart by codes 0, 1 and 2. Back
 * and GoToContact each start another activity and finish this one.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tekydevelop.useekbar.SeekbarD1;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceSupport;
import q.rorbin.badgeview.QBadgeView;

public class ModuleSupportActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    public RecyclerView contactList;
    public ImageView contactAdminIcon;
    public ProgressBar progressBar;
    public final ArrayList contacts = new ArrayList<>();
    public SupportAdapter contactAdapter;
    public ImageView nextPageButton, prevPageButton;
    public SeekbarD1 pageSeekBar;
    public LinearLayout profileBackLayout;

    //Ouvrir l'activite de contact admin
    public void GoToContact(View unused) {
        // Opens ContactAdminActivity with the extra from set to support, then finishes this
        // activity; the View argument is not used.
        Intent intent = new Intent(getApplicationContext(), ContactAdminActivity.class);
        intent.putExtra("from", "support");
        startActivity(intent);
        finish();
    }

    //Charger la liste du support
    public final void loadSupport() {
        // Builds the basic support service, requests the list and queues the call; ApiCallback
        // with this activity and code 17 handles the reply.
        FileUploadServiceSupport request = (FileUploadServiceSupport) ServiceFactory.createSupportServiceBasic(getApplicationContext());
        request.getListSupport("fdgftfh").enqueue(new ApiCallback(this, 17));
    }

    @Override
    public final void onBackPressed() {
        // Unlike MissionActivity, super.onBackPressed is not called; back opens profilActivity and
        // finishes this screen.
        Intent intent = new Intent(getApplicationContext(), profilActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_module_support);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(22));

        contactList = (RecyclerView) findViewById(R.id.listContact);
        progressBar = (ProgressBar) findViewById(R.id.pBar);
        nextPageButton = (ImageView) findViewById(R.id.nextPage);
        prevPageButton = (ImageView) findViewById(R.id.prevPage);
        pageSeekBar = (SeekbarD1) findViewById(R.id.seekbar_one);
        TextView currentPageText = (TextView) findViewById(R.id.numberCurrentPageTV);
        profileBackLayout = (LinearLayout) findViewById(R.id.retourProfileLL);
        contactAdminIcon = (ImageView) findViewById(R.id.contactAdminIV);

        RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.layoutGeneral);
        // The night bits of uiMode choose between the same two background resources as in
        // MissionActivity.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            mainlayout.setBackgroundResource(2131231108);
        } else {
            mainlayout.setBackgroundResource(2131230839);
        }

        // contacts is handed to the adapter at creation; because the fields are public, listeners
        // given this activity can reach the list and views.
        contactAdapter = new SupportAdapter(ModuleSupportActivity.this, contacts);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        contactList.setLayoutManager(mLayoutManager);
        contactList.setItemAnimator(new DefaultItemAnimator());
        contactList.setAdapter(contactAdapter);

        // The count is read once here and the badge view is local, so a later change to
        // Utils.nbrMsgContact shows only when the activity is created again.
        int nbrMsgContact = Utils.nbrMsgContact;
        QBadgeView badgeView = new QBadgeView(getApplicationContext());
        badgeView.bindTarget(contactAdminIcon);
        badgeView.setBadgeNumber(nbrMsgContact);

        // Runs after the adapter is attached, so the list view is set up before the request goes
        // out.
        loadSupport();

        // The integer tells ModuleClickListener which action each view triggers; all three
        // listeners receive this activity.
        nextPageButton.setOnClickListener(new ModuleClickListener(this, 0));
        prevPageButton.setOnClickListener(new ModuleClickListener(this, 1));
        // The list and the seek bar each get their own ScrollInterceptTouchListener, built with 12
        // and 13.
        contactList.setOnTouchListener(new ScrollInterceptTouchListener(12));
        pageSeekBar.setOnTouchListener(new ScrollInterceptTouchListener(13));
        profileBackLayout.setOnClickListener(new ModuleClickListener(this, 2));
    }
}
