/*
 * Lists the users who reacted to a publication, a comment or a reply ("reponde"), with one tab for
 * each reaction kind: heart, like, eyes, andry and cry. onCreate reads the "From" extra to fix
 * reactType and the ids, then sends a first request whose reply goes to UsersLikeCallback. Each
 * tab button empties the list, resets lastId and toggles its own string flag. Switching a flag on
 * fetches users for that one reaction, and switching it off fetches the unfiltered list again. The
 * static load methods reuse the same ids and lastId for later pages, and every callback is given
 * this activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;

/**
 * The code given to each UsersLikeCallback depends on the target and the page: 1 for the first
 * publication page, 0 for other publication requests, 3 for the first comment page, 2 for other
 * comment requests, 5 for the first reply page and 4 for other reply requests.
 */
public class UsersLikeActivity extends AppCompatActivity {

    /**
     * Underline images for the tabs. After any tab click, at most one of the five reaction
     * underlines is VISIBLE, the one whose flag is "true", and all five are GONE when every flag
     * is "false".
     */
    public ImageView lineAll, heartLine,eyesLine, likeLine,andryLine,cryLine;
    public LinearLayout heartButton, likeButton, andryButton, cryButton,eyesButton;
    public TextView addCommentText;
    /**
     * The list handed to UserListAdapter at construction; tab handlers clear it right after
     * adapter.reset() whenever the adapter reports rows.
     */
    public final ArrayList items = new ArrayList<>();
    public UserListAdapter adapter;
    public  RecyclerView recyclerView;
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList likeUsers = new ArrayList<>();
    public final ArrayList heartUsers = new ArrayList<>();
    public final ArrayList eyesUsers = new ArrayList<>();
    public final ArrayList andryUsers = new ArrayList<>();
    public final ArrayList cryUsers = new ArrayList<>();
    /**
     * Flags are the strings "true" and "false", compared with equals. A tab click sets its own
     * flag to the opposite of its old value and the other four to "false", so at most one is
     * "true". Example: with heart on, a click on like gives likeFlag "true" and heartFlag "false".
     */
    public String likeFlag = "false";
    public String heartFlag = "false";
    public String eyesFlag = "false";
    public String andryFlag = "false";
    public String cryFlag = "false";
    /**
     * publicationId comes from "idPublication" for the Comment, Publication and Video sources,
     * commentId from "idComment" only for Comment, and repondeId from "id" only for Reponde; the
     * ids a source does not set stay null.
     */
    public String publicationId;
    public String repondeId;
    public String commentId;
    /**
     * Paging value sent with each list request. Every tab click resets it to "" before building
     * its request, so no value left by an earlier list is sent with the new one.
     */
    public String lastId = "";
    /**
     * Set once in onCreate to "reactComment", "reactPublication" or "reactReponde", and left as ""
     * when "From" matches none of them. Tab handlers test it for comment and reponde and treat
     * every other value, "" included, as a publication, copying the chosen value into
     * adapter.reactType.
     */
    public String reactType = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_users_like);
        // EdgeToEdge lets the layout draw under the system bars, so the root is padded by their
        // insets each time insets are applied; returning the insets keeps them available to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        RelativeLayout layout;
        layout = (RelativeLayout) findViewById(R.id.layoutGeneral);
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; the layout gets one
        // background in night mode and the other background otherwise.
        final int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(2131231108);
        } else {
            layout.setBackgroundResource(2131230839);
        }

        recyclerView = findViewById(R.id.ListUser);
        lineAll = findViewById(R.id.lineTout);
        likeButton = findViewById(R.id.likeblue);
        heartButton = findViewById(R.id.heartsmile);
        andryButton = findViewById(R.id.andrysmile);
        eyesButton = findViewById(R.id.eyesmile);
        likeLine = findViewById(R.id.lineLike);
        heartLine = findViewById(R.id.lineHeart);
        eyesLine = findViewById(R.id.lineEyes);
        andryLine = findViewById(R.id.lineAndry);
        cryButton = findViewById(R.id.eyecry);
        cryLine = findViewById(R.id.lineEyesCry);
        addCommentText = findViewById(R.id.addcommenttext);

        // The adapter and layout manager are attached before any request below is queued.
        adapter = new UserListAdapter(UsersLikeActivity.this, this, items, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UsersLikeActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Opens AddCommentDetailActivity with no extras and does not finish this screen.
        addCommentText.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), AddCommentDetailActivity.class)));

        // "From" picks the target, and "Video" is handled exactly like "Publication". The four
        // tests run in order, so a value that matches none of them sends no first request and
        // leaves reactType empty.
        if (getIntent().getStringExtra("From").equals("Comment")) {
            reactType = "reactComment";
            publicationId = getIntent().getStringExtra("idPublication");
            commentId = getIntent().getStringExtra("idComment");
            FileUploadServiceActuality service1 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserToken();

            // First comment page, with flag "false" and no paging value; the reply is handled with
            // code 3.
            service1.getListReactCommentFirst(publicationId,commentId, "false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,3));

        } else if (getIntent().getStringExtra("From").equals("Publication")) {
            reactType = "reactPublication";
            publicationId = getIntent().getStringExtra("idPublication");
            // The Publication and Video sources both use loadPublicationFirst, which uses code 1.
            loadPublicationFirst();

        } else if (getIntent().getStringExtra("From").equals("Reponde")) {
            reactType = "reactReponde";
            repondeId = getIntent().getStringExtra("id");
            FileUploadServiceActuality service5 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken5 = Utils.getCurrentUser().getUserToken();
            // First reply page with flag "false"; the reply is handled with code 5.
            service5.getListReactrepondeFirst(repondeId, "false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,5));
        } else if (getIntent().getStringExtra("From").equals("Video")) {
            reactType = "reactPublication";
            publicationId = getIntent().getStringExtra("idPublication");
            loadPublicationFirst();
        }

        // Heart tab. Every tab listener follows the same steps: clear the current rows, copy
        // reactType into the adapter, flip its own flag and clear the others, reset lastId, update
        // the underlines, then send the request. Example: with reactType "reactComment" and
        // heartFlag "false", a click calls getListReactCommentCoeur(publicationId, commentId,
        // "true", "") with code 2. A second click calls getListReactComment(publicationId,
        // commentId, "false", "") and hides every underline.
        heartButton.setOnClickListener(v -> {
            // With zero rows neither reset nor clear runs, so items is cleared only when the
            // adapter reports at least one row.
            if (adapter.getItemCount() > 0) {
                adapter.reset();
                items.clear();
            }
            // The branch depends only on reactType as set in onCreate, and the adapter is given
            // the same value before the list is loaded.
            if (reactType.equals("reactComment")) {
                adapter.reactType = "reactComment";
                // "false" means heart is not yet the active filter, so this click switches it on.
                if (heartFlag.equals("false")) {
                    heartFlag = "true";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    // Only the heart underline is shown while hearts are the filter.
                    heartLine.setVisibility(View.VISIBLE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Heart users of the comment: publicationId, commentId, flag "true" and
                    // lastId; the reply is handled with code 2.
                    service2.getListReactCommentCoeur(publicationId, commentId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                } else {
                    // A second click on the active heart tab clears every flag, which leaves no
                    // filter.
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // With no filter, the full comment reaction list is requested again with flag
                    // "false"; this is the same call every tab makes when switched off for a
                    // comment.
                    service3.getListReactComment(publicationId,commentId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                }
            }else if (reactType.equals("reactReponde")) {
                // Reply target: requests use only repondeId, and replies are handled with code 4.
                adapter.reactType = "reactReponde";
                if (heartFlag.equals("false")) {
                    heartFlag = "true";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.VISIBLE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Heart users of the reply, with flag "true"; handled with code 4.
                    service2.getListReactrepondeCoeur(repondeId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                } else {
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered reply list with flag "false", the same call that loadReponde
                    // makes.
                    service3.getListReactreponde(repondeId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                }
            } else {
                // Publication target, which is also reached by the Video source and by an empty
                // reactType.
                adapter.reactType = "reactPublication";
                if (heartFlag.equals("false")) {
                    heartFlag = "true";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.VISIBLE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Heart users of the publication, with arguments (publicationId, "true",
                    // lastId); handled with code 0.
                    service2.getListReactPublicationCoeur(publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                } else {
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // The unfiltered publication call takes lastId before the flag, while the
                    // filtered calls take the flag first; loadPublication uses the same order as
                    // this call.
                    service3.getListReactPublication(publicationId, lastId,"false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                }
            }
        });

        // Like tab, with the same steps as the heart tab. Here lastId is reset before the flags,
        // which has no effect on the result because the request is built after all of them are
        // set.
        likeButton.setOnClickListener(v -> {
            if (adapter.getItemCount() > 0) {
                adapter.reset();
                items.clear();
            }
            if (reactType.equals("reactComment")) {
                adapter.reactType = "reactComment";
                // Switches likes on when they are not the active filter.
                if (likeFlag.equals("false")) {
                    lastId = "";
                    likeFlag = "true";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.VISIBLE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Like users of the comment: (publicationId, commentId, "true", lastId);
                    // handled with code 2.
                    service2.getListReactCommentLike(publicationId, commentId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                } else {
                    likeFlag = "false";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Switching likes off reloads the unfiltered comment list; handled with code
                    // 2.
                    service3.getListReactComment(publicationId,commentId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                }
            }else if (reactType.equals("reactReponde")) {
                adapter.reactType = "reactReponde";
                if (likeFlag.equals("false")) {
                    lastId = "";
                    likeFlag = "true";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.VISIBLE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Like users of the reply through getListReactrepondeLike; handled with code
                    // 4.
                    service2.getListReactrepondeLike(repondeId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                } else {
                    likeFlag = "false";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered reply list with flag "false"; handled with code 4.
                    service3.getListReactreponde(repondeId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                }
            } else {
                adapter.reactType = "reactPublication";
                if (likeFlag.equals("false")) {
                    lastId = "";
                    likeFlag = "true";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.VISIBLE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Like users of the publication through getListReactPublicationLike; handled
                    // with code 0.
                    service2.getListReactPublicationLike(publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                } else {
                    likeFlag = "false";
                    heartFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered publication list, with lastId before the flag; handled with code
                    // 0.
                    service3.getListReactPublication(publicationId, lastId,"false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                }
            }
        });

        // Eyes tab, with the same steps as the heart tab and eyesLine as its underline.
        eyesButton.setOnClickListener(v -> {
            if (adapter.getItemCount() > 0) {
                adapter.reset();
                items.clear();
            }
            if (reactType.equals("reactComment")) {
                adapter.reactType = "reactComment";
                if (eyesFlag.equals("false")) {
                    eyesFlag = "true";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.VISIBLE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Eyes users of the comment. This call passes commentId before publicationId,
                    // the reverse of the heart and like comment calls; handled with code 2.
                    service2.getListReactCommentEyes(commentId,publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                } else {
                    eyesFlag = "false";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Switching eyes off reloads the unfiltered comment list; handled with code 2.
                    service3.getListReactComment(publicationId,commentId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                }
            }else if (reactType.equals("reactReponde")) {
                adapter.reactType = "reactReponde";
                if (eyesFlag.equals("false")) {
                    eyesFlag = "true";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.VISIBLE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service5 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken5 = Utils.getCurrentUser().getUserToken();
                    // Eyes users of the reply through getListReactrepondeEye; handled with code 4.
                    service5.getListReactrepondeEye(repondeId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                } else {
                    eyesFlag = "false";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered reply list with flag "false"; handled with code 4.
                    service6.getListReactreponde(repondeId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                }
            } else {
                adapter.reactType = "reactPublication";
                if (eyesFlag.equals("false")) {
                    eyesFlag = "true";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.VISIBLE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service5 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken5 = Utils.getCurrentUser().getUserToken();
                    // Eyes users of the publication through getListReactPublicationEye; handled
                    // with code 0.
                    service5.getListReactPublicationEye(publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                } else {
                    eyesFlag = "false";
                    likeFlag = "false";
                    heartFlag = "false";
                    andryFlag = "false";
                    cryFlag = "false";
                    lastId = "";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered publication list, with lastId before the flag; handled with code
                    // 0.
                    service6.getListReactPublication(publicationId, lastId,"false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                }
            }
        });

        // Andry tab, with the same steps as the heart tab; its filtered requests use the service
        // methods whose names end in Muscle.
        andryButton.setOnClickListener(v -> {
            if (adapter.getItemCount() > 0) {
                adapter.reset();
                items.clear();
            }
            if (reactType.equals("reactComment")) {
                adapter.reactType = "reactComment";
                if (andryFlag.equals("false")) {
                    andryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.VISIBLE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Andry users of the comment through getListReactCommentMuscle, passing
                    // commentId before publicationId as the eyes call does; handled with code 2.
                    service2.getListReactCommentMuscle(commentId,publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                } else {
                    andryFlag = "false";
                    heartFlag = "false";
                    lastId = "";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Switching andry off reloads the unfiltered comment list; handled with code
                    // 2.
                    service3.getListReactComment(publicationId,commentId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                }
            }else if (reactType.equals("reactReponde")) {
                adapter.reactType = "reactReponde";
                if (andryFlag.equals("false")) {
                    andryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.VISIBLE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service8 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken8 = Utils.getCurrentUser().getUserToken();
                    // Andry users of the reply through getListReactrepondeMuscle; handled with
                    // code 4.
                    service8.getListReactrepondeMuscle(repondeId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                } else {
                    andryFlag = "false";
                    heartFlag = "false";
                    lastId = "";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered reply list with flag "false"; handled with code 4.
                    service6.getListReactreponde(repondeId,"false",lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                }
            } else {
                adapter.reactType = "reactPublication";
                if (andryFlag.equals("false")) {
                    andryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.VISIBLE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service8 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken8 = Utils.getCurrentUser().getUserToken();
                    // Andry users of the publication through getListReactPublicationMuscle;
                    // handled with code 0.
                    service8.getListReactPublicationMuscle(publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                } else {
                    andryFlag = "false";
                    heartFlag = "false";
                    lastId = "";
                    likeFlag = "false";
                    eyesFlag = "false";
                    cryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered publication list, with lastId before the flag; handled with code
                    // 0.
                    service6.getListReactPublication(publicationId, lastId,"false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                }
            }
        });

        // Cry tab, the last of the five, with the same steps as the heart tab and cryLine as its
        // underline.
        cryButton.setOnClickListener(v -> {
            if (adapter.getItemCount() > 0) {
                adapter.reset();
                items.clear();
            }
            if (reactType.equals("reactComment")) {
                adapter.reactType = "reactComment";
                if (cryFlag.equals("false")) {
                    cryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.VISIBLE);

                    FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken2 = Utils.getCurrentUser().getUserToken();
                    // Cry users of the comment, passing commentId before publicationId; handled
                    // with code 2.
                    service2.getListReactCommentCry(commentId,publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                } else {
                    cryFlag = "false";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);

                    FileUploadServiceActuality service3 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken3 = Utils.getCurrentUser().getUserToken();
                    // Switching cry off reloads the unfiltered comment list; handled with code 2.
                    service3.getListReactComment(publicationId,commentId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,2));
                }
            }else if (reactType.equals("reactReponde")) {
                adapter.reactType = "reactReponde";
                if (cryFlag.equals("false")) {
                    cryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.VISIBLE);
                    FileUploadServiceActuality service8 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken8 = Utils.getCurrentUser().getUserToken();
                    // Cry users of the reply through getListReactrepondeCry; handled with code 4.
                    service8.getListReactrepondeCry(repondeId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                } else {
                    cryFlag = "false";
                    heartFlag = "false";
                    lastId = "";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered reply list with flag "false"; handled with code 4.
                    service6.getListReactreponde(repondeId,"false", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,4));
                }
            } else {
                adapter.reactType = "reactPublication";
                if (cryFlag.equals("false")) {
                    cryFlag = "true";
                    lastId = "";
                    heartFlag = "false";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.VISIBLE);
                    FileUploadServiceActuality service8 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken8 = Utils.getCurrentUser().getUserToken();
                    // Cry users of the publication through getListReactPublicationCry; handled
                    // with code 0.
                    service8.getListReactPublicationCry(publicationId,"true", lastId).enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                } else {
                    cryFlag = "false";
                    heartFlag = "false";
                    lastId = "";
                    likeFlag = "false";
                    eyesFlag = "false";
                    andryFlag = "false";

                    heartLine.setVisibility(View.GONE);
                    likeLine.setVisibility(View.GONE);
                    eyesLine.setVisibility(View.GONE);
                    andryLine.setVisibility(View.GONE);
                    cryLine.setVisibility(View.GONE);
                    FileUploadServiceActuality service6 = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
                    String currentUserToken6 = Utils.getCurrentUser().getUserToken();
                    // Unfiltered publication list, with lastId before the flag; handled with code
                    // 0.
                    service6.getListReactPublication(publicationId, lastId,"false").enqueue(new UsersLikeCallback(UsersLikeActivity.this,0));
                }
            }
        });
        // The scroll listener is added last and is given this activity; by then the first request
        // has already been queued.
        recyclerView.addOnScrollListener(new UsersLikeScrollListener(UsersLikeActivity.this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Takes the activity as a parameter and reads repondeId and lastId at call time, so the
     * requested page follows whatever lastId holds then. The flag is passed through unchanged, and
     * the reply is handled with code 4.
     */
    public static void loadReponde(UsersLikeActivity usersLikeActivity, String flag) {
        FileUploadServiceActuality service4 = (FileUploadServiceActuality) ServiceFactory.createActualityService(usersLikeActivity.getApplicationContext());
        String currentUserToken4 = Utils.getCurrentUser().getUserToken();
        service4.getListReactreponde(usersLikeActivity.repondeId, flag, usersLikeActivity.lastId).enqueue(new UsersLikeCallback(usersLikeActivity, 4));
    }


    /**
     * Comment counterpart of loadReponde: sends publicationId, commentId, the given flag and the
     * current lastId, and the reply is handled with code 2.
     */
    public static void loadComment(UsersLikeActivity usersLikeActivity, String flag) {
        FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(usersLikeActivity.getApplicationContext());
        String currentUserToken2 = Utils.getCurrentUser().getUserToken();
        service2.getListReactComment(usersLikeActivity.publicationId, usersLikeActivity.commentId, flag, usersLikeActivity.lastId).enqueue(new UsersLikeCallback(usersLikeActivity, 2));
    }


    /**
     * Publication counterpart of loadReponde, sending lastId before the flag; the reply is handled
     * with code 0.
     */
    public static void loadPublication(UsersLikeActivity usersLikeActivity, String flag) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(usersLikeActivity.getApplicationContext());
        service.getListReactPublication(usersLikeActivity.publicationId, usersLikeActivity.lastId, flag).enqueue(new UsersLikeCallback(usersLikeActivity, 0));
    }

    /**
     * First publication page, with flag "false" and no lastId argument, handled with code 1;
     * onCreate calls it for both the Publication and Video sources.
     */
    public final void loadPublicationFirst() {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        String currentUserToken = Utils.getCurrentUser().getUserToken();
        service.getListReactPublication1(publicationId, "false").enqueue(new UsersLikeCallback(UsersLikeActivity.this, 1));
    }

}
