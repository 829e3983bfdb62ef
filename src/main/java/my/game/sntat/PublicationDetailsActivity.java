/*
 * Shows one publication's details, read each time from the shared record returned by
 * Utils.getPubAccDataToDetails: author, avatar, badge, text, like and comment counts, and the
 * media as either one image or a vertical list. The five toggle methods swap the reaction icon on
 * likeButton, call updateFeedback or deleteReaction to send the change, and keep that record's
 * likeType and the likeCount text in step. showGiftPopup opens a bottom popup whose gift list is
 * filled by loadFaibleGifts, loadMoyenGifts or loadCherGifts, each replying through
 * GiftsResponseCallback. A CurrentUserReceiver is registered in onPostResume and unregistered in
 * onPause, and onBackPressed reopens the list activity named by Utils.fromWhereDetails.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Fields are public and the activity itself is passed to every listener and callback object built
 * below, so those classes receive this instance rather than single views.
 */
public class PublicationDetailsActivity extends AppCompatActivity {

    /**
     * Copied in onCreate from the shared record; userCode is compared with the current user's code
     * to choose between showing the settings button and the gift button.
     */
    public String publicationId;
    public String pubLabel;
    public String userCode;
    /**
     * Starts empty and, when the publication has more than one media entry, is made to refer to
     * the record's own mediaUris list rather than a copy.
     */
    public List imageUrls = new ArrayList<>();
    public TextView likeCount;
    public RecyclerView imageRecycler;
    public PublicationImageAdapter imageAdapter;
    /**
     * Holds one SerializableText per media URL, in the same order as imageUrls, for
     * PublicationImageAdapter.
     */
    public ArrayList imageItems = new ArrayList<>();
    /**
     * The reaction picker; every toggle method hides it as its last step, whichever branch ran.
     */
    public LinearLayout likeContainer;
    public TextView nameUser;
    public AlertDialog dialog;
    public TextView commentText;
    public TextView commentCount;
    public LinearLayout likeLayout;
    public LinearLayout commentLayout;
    public ImageView likeButton;
    public ImageView giftButton;
    public RelativeLayout headerLayout;
    public ImageView likeBlueButton;
    public ImageView angrySmile;
    public ImageView settingButton;
    public ImageView badgeView;
    public ImageView eyeSmile;
    public ImageView heartSmile;
    public ImageView eyeCry;
    public ImageView userImage, commentButton;
    public ImageView commentImage;
    /**
     * Used as the index of the only media entry when a publication has exactly one.
     */
    public static final int none = 0;

    /**
     * Declared native, so its body must come from the library loaded by the static block below.
     */
    public native String extractRealSecretFromSecret(String secret, Context context);
    static {
        // Runs once when the class is initialized, before any instance exists; if the library
        // cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("CSecretManager");
    }

    // --- Fonctions pour modifier le type de like ---
    public final void toggleHeart() {
        // Whether the heart is already chosen is read from the icon, not from likeType: drawables
        // loaded from the same resource share a ConstantState, so equal states mean likeButton
        // currently shows the heart.
        Drawable currentDrawable = likeButton.getDrawable();
        // With no drawable or no constant state, no request is sent and the only effect is hiding
        // the picker.
        if (currentDrawable != null && currentDrawable.getConstantState() != null) {
            String pubId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
            String previousType = Utils.getPubAccDataToDetails(getApplicationContext()).likeType;
            // On vérifie si l'utilisateur a déjà cliqué sur une émotion
            if (!currentDrawable.getConstantState().equals(ContextCompat.getDrawable(likeButton.getContext(),R.drawable.heart).getConstantState())) {
                updateFeedback(pubId,Utils.getHeart());
                likeButton.setImageResource(R.drawable.heart);
                // The count rises only when there was no reaction before; going from like to heart
                // keeps the total. Example: likeType "false" and likeCount "4" gives "5", while
                // likeType "like" leaves "4".
                if (Utils.getPubAccDataToDetails(getApplicationContext()).likeType.equals("false")){
                TextViewUtils.incrementTextValue(likeCount,+1);}
                // Must run after the "false" check above, otherwise the check would see the new
                // type and never add one.
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = Utils.getHeart();
            } else{
                // Pressing the reaction already shown removes it: the server reaction is deleted,
                // the stored type returns to "false", the count drops by one and the neutral thumb
                // icon comes back.
                deleteReaction(pubId);
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = "false";
                TextViewUtils.incrementTextValue(likeCount,-1);
                likeButton.setImageResource(R.drawable.baseline_thumb_up_24);
            }
        }
        likeContainer.setVisibility(GONE);
    }

    /**
     * Same steps as toggleHeart, using the gold thumb icon and Utils.getLike(); since removal sets
     * the plain thumb, pressing like while it shows sends a new like.
     */
    public final void toggleLike() {
        Drawable currentDrawable = likeButton.getDrawable();
        if (currentDrawable != null && currentDrawable.getConstantState() != null) {
            String pubId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
            String previousType = Utils.getPubAccDataToDetails(getApplicationContext()).likeType;
            if (!currentDrawable.getConstantState().equals(ContextCompat.getDrawable(likeButton.getContext(),R.drawable.baseline_thumb_up_gold_24).getConstantState())) {
                updateFeedback(pubId,Utils.getLike());
                likeButton.setImageResource(R.drawable.baseline_thumb_up_gold_24);
                if (Utils.getPubAccDataToDetails(getApplicationContext()).likeType.equals("false")){
               TextViewUtils.incrementTextValue(likeCount,+1);}
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = Utils.getLike();
            }else {
                deleteReaction(pubId);
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = "false";
                TextViewUtils.incrementTextValue(likeCount,-1);
                likeButton.setImageResource(R.drawable.baseline_thumb_up_24);
            }
        }
        likeContainer.setVisibility(GONE);
    }

    /**
     * Same steps as toggleHeart for the smile icon and Utils.getSmile().
     */
    public final void toggleSmile() {
        Drawable currentDrawable = likeButton.getDrawable();
        if (currentDrawable != null && currentDrawable.getConstantState() != null) {
            String pubId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
            String previousType = Utils.getPubAccDataToDetails(getApplicationContext()).likeType;
            // On vérifie si l'utilisateur a déjà cliqué sur une émotion
            if (!currentDrawable.getConstantState().equals(ContextCompat.getDrawable(likeButton.getContext(),R.drawable.smile).getConstantState())) {
                updateFeedback(pubId,Utils.getSmile());
                likeButton.setImageResource(R.drawable.smile);
                if (Utils.getPubAccDataToDetails(getApplicationContext()).likeType.equals("false")){
                TextViewUtils.incrementTextValue(likeCount,+1);}
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = Utils.getSmile();
            } else {
                deleteReaction(pubId);
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = "false";
                TextViewUtils.incrementTextValue(likeCount,-1);
                likeButton.setImageResource(R.drawable.baseline_thumb_up_24);
            }
        }
        likeContainer.setVisibility(GONE);
    }

    /**
     * Same steps as toggleHeart for the andry icon and Utils.getAngry().
     */
    public final void toggleAngry() {
        Drawable currentDrawable = likeButton.getDrawable();
        if (currentDrawable != null && currentDrawable.getConstantState() != null) {
            String pubId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
            String previousType = Utils.getPubAccDataToDetails(getApplicationContext()).likeType;
            if (!currentDrawable.getConstantState().equals(ContextCompat.getDrawable(likeButton.getContext(),R.drawable.andry).getConstantState())) {
                updateFeedback(pubId,Utils.getAngry());
                likeButton.setImageResource(R.drawable.andry);
                if (Utils.getPubAccDataToDetails(getApplicationContext()).likeType.equals("false")){
                TextViewUtils.incrementTextValue(likeCount,+1);}
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = Utils.getAngry();
            } else {
                deleteReaction(pubId);
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = "false";
                TextViewUtils.incrementTextValue(likeCount,-1);
                likeButton.setImageResource(R.drawable.baseline_thumb_up_24);
            }
        }
        likeContainer.setVisibility(GONE);
    }

    /**
     * Same steps as toggleHeart for the sad icon and Utils.getSad().
     */
    public final void toggleSad() {
        Drawable currentDrawable = likeButton.getDrawable();
        if (currentDrawable != null && currentDrawable.getConstantState() != null) {
            String pubId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
            String previousType = Utils.getPubAccDataToDetails(getApplicationContext()).likeType;
            if (!currentDrawable.getConstantState().equals(ContextCompat.getDrawable(likeButton.getContext(),R.drawable.sad).getConstantState())) {
                updateFeedback(pubId,Utils.getSad());
                likeButton.setImageResource(R.drawable.sad);
                if (Utils.getPubAccDataToDetails(getApplicationContext()).likeType.equals("false")){
                TextViewUtils.incrementTextValue(likeCount,+1);}
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = Utils.getSad();
            } else {
                deleteReaction(pubId);
                Utils.getPubAccDataToDetails(getApplicationContext()).likeType = "false";
                TextViewUtils.incrementTextValue(likeCount,-1);
                likeButton.setImageResource( R.drawable.baseline_thumb_up_24);
            }
        }
        likeContainer.setVisibility(GONE);
    }

    /**
     * Sends the publication id, the current user's code and the reaction string; the toggles
     * update the icon and count before this asynchronous call returns, and
     * PublicationDetailsCallback with code 2 handles the reply.
     */
    public final void updateFeedback(String pubId, String feedback) {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());

        // Callback
        service.updateFeedbackPublication(pubId, Utils.getCurrentUser().getUserCodeParrainage(), feedback)
                .enqueue(new PublicationDetailsCallback(PublicationDetailsActivity.this, 2));
    }

    /**
     * Takes the user code first and the publication id second, the reverse of updateFeedback; the
     * reply goes to PublicationDetailsCallback with code 1.
     */
    public final void deleteReaction(String pubId) {

        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());

        // Callback
        service.deleteReact(Utils.getCurrentUser().getUserCodeParrainage(), pubId)
                .enqueue(new PublicationDetailsCallback(PublicationDetailsActivity.this, 1));
    }


    /**
     * Resets the gift selection held in Utils before building the popup, so a choice from an
     * earlier popup does not carry into this one; texts is the publication handed on to the send
     * button.
     */
    public final void showGiftPopup(Publication texts) {
        Utils.sendGift = "not";
        Utils.setIdSelectedGift("00");
        // Inflater le layout du popup
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_send_gift_actuality, null);

        TextView montantUser = popupView.findViewById(R.id.montantUser);
        TextView pointUser = popupView.findViewById(R.id.pointUser);
        LinearLayout diamondAmountUser = popupView.findViewById(R.id.diamondAmountUser);
        LinearLayout pointAmountUser = popupView.findViewById(R.id.pointAmountUser);

        // Met à jour le point pour qu'il soit à jour
        pointUser.setText(Utils.getCurrentUser().getUserMontantPoint());
        // Only the point balance row is shown here; the diamond row stays hidden.
        diamondAmountUser.setVisibility(GONE);
        pointAmountUser.setVisibility(VISIBLE);

        TextView cherGift = popupView.findViewById(R.id.cherGift);
        TextView moyenGift = popupView.findViewById(R.id.moyenGift);
        TextView faibleGift = popupView.findViewById(R.id.faibleGift);

        TextView sendGiftToFriend = popupView.findViewById(R.id.sendGiftToFriend);
        TextView totalSoldToSend = popupView.findViewById(R.id.totalSoldToSend);
        EditText giftNumber = popupView.findViewById(R.id.giftNumber);

        // RangeInputFilter decides which quantities may be typed into giftNumber.
        InputFilter[] filters = new InputFilter[]{
                new RangeInputFilter(),
        };
        giftNumber.setFilters(filters);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        // Stacking from the end keeps the horizontal list's layout anchored to its last item.
        linearLayoutManager.setStackFromEnd(true);

        RecyclerView myGift = popupView.findViewById(R.id.myGift);
        myGift.setLayoutManager(linearLayoutManager);
        myGift.setNestedScrollingEnabled(false);
        int backgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.black);

        // Ajout du décorateur d’espacement
        myGift.addItemDecoration(new GiftSpacingDecoration());

        // Attacher PagerSnapHelper
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes each fling come to rest on a single gift.
        pagerSnapHelper.attachToRecyclerView(myGift);
        // One list instance is shared by the load methods, the scroll listener and all three tab
        // listeners; each load clears and refills it, so they all see the same contents.
        ArrayList giftItems = new ArrayList<>();

        // Adapter et liste de gifts

        loadFaibleGifts(giftItems,myGift,totalSoldToSend,giftNumber);
        // Set after loadFaibleGifts starts its request, so the selection amount is "0" and its
        // type "noncher" while the faible list loads first.
        Utils.setMontantSelectedGift("0");
        Utils.setTypeSelectedGift("noncher");

        // Création du PopupWindow
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
        );

        // Transparent background so only the inflated layout is visible.
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
        // The popup was created full width, content height and focusable, so giftNumber can take
        // keyboard input; it is shown at the bottom edge with no offset.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        // The watcher gets both the quantity field and the total label, with 2 as the mode this
        // screen passes.
        giftNumber.addTextChangedListener(new GiftTextWatcher(PublicationDetailsActivity.this,giftNumber, totalSoldToSend, 2));

        // One-element arrays act as mutable flags: the scroll listener holds the same array
        // objects, so a value it writes is seen by every holder.
        final String[] isLoading = {"false"};
        final String[] lastPage = {"false"};
        myGift.addOnScrollListener(new GiftScrollListener7(PublicationDetailsActivity.this,linearLayoutManager, isLoading, lastPage,giftItems,cherGift,moyenGift,faibleGift,myGift,totalSoldToSend,giftNumber));
        // Each tab listener gets the same list, views and recycler; the index is cherGift 0,
        // moyenGift 1, faibleGift 2, which differs from the code each load method gives
        // GiftsResponseCallback (faible 0, moyen 1, cher 2).
        cherGift.setOnClickListener(new PublicationGiftClickListener(PublicationDetailsActivity.this,giftItems,cherGift,moyenGift,faibleGift,myGift,totalSoldToSend,giftNumber,0));
        moyenGift.setOnClickListener(new PublicationGiftClickListener(PublicationDetailsActivity.this,giftItems,cherGift,moyenGift,faibleGift,myGift,totalSoldToSend,giftNumber,1));
        faibleGift.setOnClickListener(new PublicationGiftClickListener(PublicationDetailsActivity.this,giftItems,cherGift,moyenGift,faibleGift,myGift,totalSoldToSend,giftNumber,2));

        // The send button gets the quantity field, the point label, the popup and the publication,
        // with mode 6.
        sendGiftToFriend.setOnClickListener(new ActionClickListener2((Object) this,giftNumber,pointUser,popupWindow,texts,6));
    }

    /**
     * The request is asynchronous, so setAdapter runs first and shows the just-cleared list; the
     * callback gets the same list and adapter to fill. Each call builds a new adapter that
     * replaces the previous one on the recycler.
     */
    public final void loadMoyenGifts(ArrayList giftItems,RecyclerView myGift,TextView totalTextView, EditText editText) {
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), giftItems,totalTextView,editText);
        giftItems.clear();
        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        service.displayMoyenGifts("fdgftfh")
                .enqueue(new GiftsResponseCallback(PublicationDetailsActivity.this, giftItems, adapter, 1));
        myGift.setAdapter(adapter);

    }

    /**
     * Same steps as loadMoyenGifts, calling displayFaibleGifts and passing code 0 to the callback;
     * showGiftPopup calls this one first.
     */
    public final void loadFaibleGifts(ArrayList giftItems,RecyclerView myGift,TextView totalTextView,EditText editText) {
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), giftItems,totalTextView,editText);
        giftItems.clear();
        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        service.displayFaibleGifts("fdgftfh")
                .enqueue(new GiftsResponseCallback(PublicationDetailsActivity.this, giftItems, adapter, 0));
        myGift.setAdapter(adapter);

    }

    /**
     * Same steps as loadMoyenGifts, calling displayCherGifts and passing code 2 to the callback.
     */
    public final void loadCherGifts(ArrayList giftItems,RecyclerView myGift,TextView totalTextView, EditText editText) {
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), giftItems,totalTextView,editText);
        giftItems.clear();
        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        service.displayCherGifts("fdgftfh")
                .enqueue(new GiftsResponseCallback(PublicationDetailsActivity.this, giftItems, adapter, 2));
        myGift.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // fromWhereDetails must not be null, since a switch on a null String throws
        // NullPointerException; any value not listed falls back to ListActualityActivity.
        switch (Utils.fromWhereDetails){
            case "trend":
                unregisterUserReceiver();
                startActivity(new Intent(PublicationDetailsActivity.this,ListTrendActivity.class));
                finish();
                break;
            case "mesPublication":
                unregisterUserReceiver();
                startActivity(new Intent(PublicationDetailsActivity.this,ListMyPublicationActivity.class));
                finish();
                break;
            case "actuality":
                unregisterUserReceiver();
                startActivity(new Intent(PublicationDetailsActivity.this,ListActualityActivity.class));
                finish();
                break;
            case "video":
                unregisterUserReceiver();
                startActivity(new Intent(PublicationDetailsActivity.this,ListVideoActualityActivity.class));
                finish();
                break;
            default:
                unregisterUserReceiver();
                startActivity(new Intent(PublicationDetailsActivity.this, ListActualityActivity.class));
                finish();
        }
    }

    /**
     * Removes the same userReceiver instance that onPostResume registers, through the
     * LocalBroadcastManager from Utils.
     */
    public final void unregisterUserReceiver(){
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
    }

    /**
     * Created with the activity, so register and unregister always see the same object;
     * LocalBroadcastManager matches receivers by instance.
     */
    public final CurrentUserReceiver userReceiver = new CurrentUserReceiver(PublicationDetailsActivity.this, 8);
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The receiver is registered on every resume and unregistered on every pause.
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        // Registering before the request below means a RESULT_CURRENT_USER broadcast sent while
        // that request runs already finds the receiver.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, filter);
        // Set my user Info
        Utils.getCurrentUserNotif(getApplicationContext(),"init");
    }

    @Override
    public final void onPause() {
        // Unregistered before super.onPause(), pairing with the registration in onPostResume.
        unregisterUserReceiver();
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the layout is drawn edge to edge; the insets listener on
        // layoutGeneral then adjusts for system bars.
        EdgeToEdge.enable(PublicationDetailsActivity.this);
        setContentView(R.layout.activity_publication_details);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(29));
        nameUser = findViewById(R.id.nameUser);
        commentText = findViewById(R.id.comment);
        commentCount = findViewById(R.id.nbrComment);
        likeCount = findViewById(R.id.nbrLike);
        likeButton = findViewById(R.id.likeButton);
        likeContainer = findViewById(R.id.like);
        userImage = findViewById(R.id.userimage);
        angrySmile = findViewById(R.id.andrysmile);
        eyeSmile = findViewById(R.id.eyesmile);
        heartSmile = findViewById(R.id.heartsmile);
        likeBlueButton = findViewById(R.id.likeblue);
        commentImage = findViewById(R.id.ImageComment);
        settingButton = findViewById(R.id.settingPub);
        eyeCry = findViewById(R.id.eyecry);
        imageRecycler = findViewById(R.id.Image);
        giftButton = findViewById(R.id.giftButton);
        commentButton = findViewById(R.id.commentButton);
        likeLayout = findViewById(R.id.likeLayout);
        commentLayout = findViewById(R.id.commentLayout);
        badgeView = findViewById(R.id.badgetView);
        headerLayout = findViewById(R.id.entetePub);
        // Every value below is read from the shared record filled before this activity opened;
        // none comes from this activity's Intent.
        publicationId = Utils.getPubAccDataToDetails(getApplicationContext()).id;
        pubLabel = Utils.getPubAccDataToDetails(getApplicationContext()).type;
        userCode  =Utils.getPubAccDataToDetails(getApplicationContext()).codeParrinage;
        nameUser.setText(Utils.getPubAccDataToDetails(getApplicationContext()).userName);
        commentText.setText(Utils.getPubAccDataToDetails(getApplicationContext()).textPub);

        // A publication whose code equals "admin" is shown without its author header; a null code
        // here would throw.
        if (Utils.getPubAccDataToDetails(getApplicationContext()).codeParrinage.equals("admin")){
            headerLayout.setVisibility(GONE);
        }else {
            headerLayout.setVisibility(VISIBLE);
        }

        Glide.with(getApplicationContext()).load(Utils.getPubAccDataToDetails(getApplicationContext()).badge).into(badgeView);
        Glide.with(getApplicationContext()).load(Utils.getPubAccDataToDetails(getApplicationContext()).userImage).into(userImage);

        // Objects.equals tolerates a null userCode: the author sees settings, anyone else sees the
        // gift button.
        if (Objects.equals(userCode, Utils.getCurrentUser().getUserCodeParrainage())) {
            settingButton.setVisibility(VISIBLE);
            giftButton.setVisibility(GONE);
        } else {
            settingButton.setVisibility(GONE);
            giftButton.setVisibility(VISIBLE);
        }

        // nbrComment must parse as an int or NumberFormatException is thrown; "0" hides the count,
        // "3" shows it.
        if (Integer.parseInt(Utils.getPubAccDataToDetails(getApplicationContext()).nbrComment)>0) {
            commentCount.setText(Utils.getPubAccDataToDetails(getApplicationContext()).nbrComment);
            commentCount.setVisibility(VISIBLE);
        }else {
            commentCount.setVisibility(GONE);
        }
        // The comment controls are only enabled, never disabled, here; without the "fromDetails"
        // extra they keep the state the layout gives them.
        if (getIntent().getStringExtra("fromDetails")!= null){
            commentButton.setEnabled(true);
            commentCount.setEnabled(true);
            commentLayout.setEnabled(true);
        }

        // The number chooses the action PublicationClickListener runs: 2 for the like area, 3 for
        // the comment area.
        likeLayout.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,2));
        commentLayout.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,3));

        // Type de like
        switch (Utils.getPubAccDataToDetails(getApplicationContext()).likeType){
            // A likeType matching no case leaves the layout's default icon; for the icon to match
            // after reopening, the strings from Utils.getLike() and its siblings must equal these
            // case labels.
            case "like" :
                likeButton.setImageResource(R.drawable.baseline_thumb_up_gold_24);
                break;
            case "smile":
                likeButton.setImageResource(R.drawable.smile);
                break;
            case "sad":
                likeButton.setImageResource(R.drawable.sad);
                break;
            case "angry":
                likeButton.setImageResource(R.drawable.andry);
                break;
            case "heart":
                likeButton.setImageResource(R.drawable.heart);
                break;
            case "false":
                likeButton.setImageResource(R.drawable.baseline_thumb_up_24);
                break;
        }

        // With mediaUris null neither media view is touched; size 1 uses the single ImageView, and
        // any other size, including 0, uses the recycler, which is then empty.
        if (Utils.getPubAccDataToDetails(getApplicationContext()).mediaUris != null){
            if (Utils.getPubAccDataToDetails(getApplicationContext()).mediaUris.size() == 1){
                imageRecycler.setVisibility(GONE);
                commentImage.setVisibility(VISIBLE);
                // The one entry is cast to String, so mediaUris must hold strings.
                String img = (String) Utils.getPubAccDataToDetails(getApplicationContext()).mediaUris.get(none);
                Glide.with(getApplicationContext()).load(img).
                        into(new ImageLoadCallback(PublicationDetailsActivity.this));
            }else {
                imageRecycler.setVisibility(VISIBLE);
                commentImage.setVisibility(GONE);
                imageUrls.clear();
                // The clear above acts on the old list; after this assignment imageUrls and the
                // record share one list object.
                imageUrls = Utils.getPubAccDataToDetails(getApplicationContext()).mediaUris;
                imageItems = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    imageItems.add(new SerializableText((String) imageUrls.get(i)));
                }
                imageAdapter = new PublicationImageAdapter(getApplicationContext(), imageItems);
                // A vertical list, unlike the horizontal one in the gift popup.
                LinearLayoutManager layoutManager = new LinearLayoutManager(PublicationDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
                imageRecycler.setLayoutManager(layoutManager);
                imageRecycler.setAdapter(imageAdapter);
            }

        }
        // The toggle methods later change this text by plus or minus one with
        // TextViewUtils.incrementTextValue.
        likeCount.setText(Utils.getPubAccDataToDetails(getApplicationContext()).nbrLike);

        // Codes 4 to 9 map likeButton and each reaction icon to its own action in
        // PublicationClickListener, 10 is the like count, 0 is settings and 1 is the gift button.
        likeButton.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,4));
        likeBlueButton.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,5));
        angrySmile.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,6));
        eyeSmile.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,7));
        heartSmile.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,8));
        eyeCry.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,9));
        likeCount.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,10));
        settingButton.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,0));
        giftButton.setOnClickListener(new PublicationClickListener(PublicationDetailsActivity.this,1));
        // Also code 10, but passed to ActivityClickListener, a different class from the likeCount
        // listener above.
        userImage.setOnClickListener(new ActivityClickListener(PublicationDetailsActivity.this,10));
    }

}
