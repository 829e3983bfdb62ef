/*
 * Routes broadcasts to a single host activity. The constructor fixes that activity and an integer
 * route, and onReceive switches on the route to cast the activity to the one screen class the
 * route stands for, then calls a method on it. Most routes react to the "RESULT_CURRENT_USER"
 * action and pick the method by the string in the "fromWhere" extra, so a screen that asked for
 * the current user resumes its pending step by name. A few routes take other actions whose
 * "RESPONSE" or "custemMessage" extra is parsed as JSON and handed to the screen. Nothing is kept
 * between broadcasts beyond the two final fields.
 */
package my.game.sntat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceSntat;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Each instance serves only the activity it was built with, so every cast in onReceive depends on
 * the route and the activity having been paired correctly when the receiver was created.
 */
public final class CurrentUserReceiver extends BroadcastReceiver {
    /**
     * The screen that every branch casts and calls into; it is held for as long as the receiver
     * lives.
     */
    public final AppCompatActivity activity;
    /**
     * Selects the switch branch, and with it the class the cast assumes. For example, 0 expects
     * ListDemandeRouletteRoomActivity, 9 expects RechercheMarchantActivity and 22 expects
     * acticitefriendslist. Any value the switch does not list, such as 27 or -1, falls to
     * userStoreActivity. A route paired with another activity type throws ClassCastException on
     * the first broadcast that reaches a cast.
     */
    public final int routeId;
    /**
     * Stores both values without checking them, so the caller must supply a route that matches the
     * activity's class.
     */
    public CurrentUserReceiver(final AppCompatActivity activity, final int routeId){
        this.routeId = routeId;
        this.activity = activity;
    }

    /**
     * Runs once per broadcast. Within each route the action is tested before any extra, so a
     * broadcast with an unrelated action does nothing. Each fromWhere value is tested in its own
     * if rather than an else-if chain, so every check runs and any check that matches fires.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Boxed resource id of the fallback avatar. Glide's load(Integer) treats it as a drawable
        // resource, and it is used only when the current user has no image.
        final Integer drawable = R.drawable.profil;
        // Local copies of the two fields, read once for this broadcast.
        final int routeId = this.routeId;
        final AppCompatActivity activity = this.activity;
        // Declared once for the whole switch but assigned only in route 2.
        final Bundle extras;
        switch(routeId){
            case 0 :
                // Route 0, roulette request list: one fromWhere value reloads the requests and
                // another opens the game.
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListDemande")) {
                    ((ListDemandeRouletteRoomActivity) activity).fetchDemandes();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "requetteOpenGame")) {
                    ((ListDemandeRouletteRoomActivity) activity).openGame();
                }
            }
            break;
            case 1 :
                // Route 1, merchant list: both reloads pass the activity's own searchFlag, so the
                // reload keeps whatever search mode the screen is in.
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                    if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListMarchandPage")) {
                        ((ListMarchandActivity)activity).loadMarchandPage(((ListMarchandActivity)activity).searchFlag);
                    }
                    // Reruns the merchant check through checkIsMarchand2, the step that was
                    // waiting on the current user.
                    if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "checkIsMarchand")) {
                        ((ListMarchandActivity)activity).checkIsMarchand2();
                    }
                    if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListMarchand")) {
                        ((ListMarchandActivity)activity).loadMarchands(((ListMarchandActivity)activity).searchFlag);
                    }
                }
            break;
            case 2 :
                // Route 2 compares with Objects.equals, so a broadcast with no action just fails
                // the match instead of calling a method on a null action.
                if (Objects.equals(intent.getAction(), "MES_PUBLICATIONS")) {
                try {
                    // Bundle.getInt returns 0 when "POSITION" is absent, so a broadcast without it
                    // is handled as position 0.
                    extras = intent.getExtras();
                    final int position = extras.getInt("POSITION");
                    // "RESPONSE" is parsed into a JSONObject before loadPosts is entered. If
                    // parsing throws JSONException, loadPosts is not called and only the stack
                    // trace is printed.
                    ListMyPublicationActivity.loadPosts((ListMyPublicationActivity)activity, new JSONObject(intent.getExtras().getString("RESPONSE")), position);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 3 :
                // Route 3 needs the action and the "getOfferData" value together before the offer
                // data is reloaded.
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "getOfferData")) {
                ((ListOfferMicroActivity)activity).loadOfferData();
            }
            break;
            case 4 :
                // Route 4, trends: same shape as route 2 but with the "TREND" action, and a
                // JSONException is dropped without any output.
                if (Objects.equals(intent.getAction(), "TREND")) {
                try {
                    // Parsing runs before the position is read, so malformed JSON skips
                    // populateTrends entirely rather than calling it with partial data.
                    final JSONObject largeTrendObject = new JSONObject(intent.getExtras().getString("RESPONSE"));
                    final int position = intent.getExtras().getInt("POSITION");
                    ListTrendActivity.populateTrends((ListTrendActivity)activity, largeTrendObject, position);
                }
                catch (JSONException e) {}
            }
            break;
            case 5 :
                // Route 5, videos: mirrors route 4 for the "VIDEO" action and passes the parsed
                // response and position to populateVideos.
                if (Objects.equals(intent.getAction(), "VIDEO")) {
                try {
                    final JSONObject largeTrendObject = new JSONObject(intent.getExtras().getString("RESPONSE"));
                    final int position = intent.getExtras().getInt("POSITION");
                    ListVideoActualityActivity.populateVideos((ListVideoActualityActivity)activity, largeTrendObject, position);
                }
                catch (JSONException e) {}
            }
            break;
            case 6 :
                // Route 6, story viewer: one value sends the story views and another reloads the
                // stories.
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "sendVueStory")) {
                    ((OtherUserStoryActivity)activity).sendStoryViews();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListStory")) {
                    ((OtherUserStoryActivity)activity).loadStories();
                }
            }
            break;
            case 7 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 7, products: each of the four fromWhere values triggers exactly one
                // product list load.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllCategoryProduct")) {
                    ((ProductActivity)activity).loadCategoryProducts();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getMobileProduct")) {
                    ((ProductActivity)activity).loadMobileProducts();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getPretProduct")) {
                    ((ProductActivity)activity).loadPretProducts();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllPubProduct")) {
                    ((ProductActivity)activity).loadPublicProducts();
                }
            }
            break;
            case 8 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 8, publication details: the gift popup receives whatever
                // Utils.getPubAccDataToDetails builds from the application context when the
                // broadcast arrives. The five reaction keys that follow each toggle one reaction.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "openPopToSendGiftNew")) {
                    ((PublicationDetailsActivity)activity).showGiftPopup(Utils.getPubAccDataToDetails(((PublicationDetailsActivity)activity).getApplicationContext()));
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "likeBlueClickListener")) {
                    ((PublicationDetailsActivity)activity).toggleLike();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "andrySmileClickListener")) {
                    ((PublicationDetailsActivity)activity).toggleAngry();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "eyeSmileClickListener")) {
                    ((PublicationDetailsActivity)activity).toggleSmile();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "heartSmileClickListener")) {
                    ((PublicationDetailsActivity)activity).toggleHeart();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "eyeCryClickListener")) {
                    ((PublicationDetailsActivity)activity).toggleSad();
                }
            }
            break;
            case 9 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 9 "init" fills the screen header from Utils.getCurrentUser(): first the
                // balance text, then the avatar, then the dollar and dinar rates parsed with
                // Double.parseDouble. Everything sits in one try that swallows any Exception, so a
                // failure at one step silently skips the steps after it. For example, a
                // non-numeric dollar string throws NumberFormatException and leaves dinarRate
                // unchanged, while the balance and avatar are already shown.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "init")) {
                    try {
                        ((RechercheMarchantActivity)activity).amountText.setText(Utils.getCurrentUser().getUserMontantPoint());
                        // Avatar choice: a non-null, non-empty image URL is loaded from the user.
                        // A null or "" value falls back to the profil drawable. Both paths crop to
                        // the centre and resize to 70 by 70 pixels before imageOptions is applied.
                        if (Utils.getCurrentUser().getUserImage() != null) {
                            if (!Utils.getCurrentUser().getUserImage().isEmpty()) {
                                com.bumptech.glide.Glide.with(((RechercheMarchantActivity)activity).getApplicationContext())
                            .load(Utils.getCurrentUser().getUserImage()).centerCrop()
                            .override(70, 70).apply(((RechercheMarchantActivity)activity).imageOptions).into(((RechercheMarchantActivity)activity).facebookPhotoView);
                            }
                            else {
                                // Empty-string image: the same 70 by 70 request is built from the
                                // fallback drawable, then given imageOptions and the target view.
                                final com.bumptech.glide.RequestBuilder requestManager = com.bumptech.glide.Glide.with(((RechercheMarchantActivity)activity).getApplicationContext())
                            .load(drawable).centerCrop()
                                        .override(70, 70);
                                requestManager.apply(((RechercheMarchantActivity)activity).imageOptions).into(((RechercheMarchantActivity)activity).facebookPhotoView);
                            }
                        }
                        else {
                            // Null image: identical to the empty-string case, so null and ""
                            // render the same avatar.
                            final com.bumptech.glide.RequestBuilder requestManager = com.bumptech.glide.Glide.with(((RechercheMarchantActivity)activity).getApplicationContext())
                            .load(drawable).centerCrop()
                                        .override(70, 70);
                            requestManager.apply(((RechercheMarchantActivity)activity).imageOptions).into(((RechercheMarchantActivity)activity).facebookPhotoView);
                        }
                        ((RechercheMarchantActivity)activity).dollarRate = Double.parseDouble(Utils.getCurrentUser().getCurrencyDollar());
                        ((RechercheMarchantActivity) activity).dinarRate = Double.parseDouble(Utils.getCurrentUser().getCurrencyDinars());
                    }
                    catch (Exception e) {}
                }
                // Two separate lookups of a user: fetchUserByReferral for "GetUserByParrain" and
                // fetchUserByScan for "GetUserByParrainScan".
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetUserByParrain")) {
                    ((RechercheMarchantActivity)activity).fetchUserByReferral();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetUserByParrainScan")) {
                    ((RechercheMarchantActivity)activity).fetchUserByScan();
                }
                // The "confirmClickListener" result only opens the points confirmation dialog; any
                // follow-up depends on that dialog.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "confirmClickListener")) {
                    ((RechercheMarchantActivity)activity).showConfirmPointsDialog();
                }
                // Route 9 handles "GetCurrency" inline here, while route 22 hands the same value
                // to its activity's loadCurrency.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetCurrency")) {
                    final RechercheMarchantActivity marchantActivity = (RechercheMarchantActivity) activity;
                    // Without a token the current user is reloaded first, then this request is retried
                    if (Utils.getCurrentUser().getUserToken() == null) {
                        Utils.getCurrentUserNotif(marchantActivity.getApplicationContext(), "GetCurrency");
                    } else {
                        ((FileUploadServiceSntat) ServiceFactory.createSntatService(marchantActivity.getApplicationContext())).getCurrency("fdgftfh")
                                .enqueue(new CurrencyResponseCallback(marchantActivity, 0));
                    }
                }
            }
            break;
            case 10 :
                // Route 10, room admin: one value loads the member list, and two values move the
                // paging forward or back.
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListMemberRoom")) {
                    ((RoomAdminActivity)activity).loadAdminMembers();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "nextPageClickListener")) {
                    ((RoomAdminActivity)activity).goToNextPage();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "prevPageClickListener")) {
                    ((RoomAdminActivity)activity).goToPreviousPage();
                }
            }
            break;
            case 11 :
                // Route 11, auction room, listens for four different actions. The first two parse
                // the "custemMessage" extra as JSON, and if parsing throws JSONException they
                // print the trace and skip the screen call.
                if (Objects.equals(intent.getAction(), "UPDATE_AUCTION")) {
                try {
                    ((RoomAuctionActivity)activity).showMaxBidder(new JSONObject(intent.getExtras().getString("custemMessage")));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
                // Same parsing as above, but the result goes to updateAuctionInfo instead of
                // showMaxBidder.
                if (Objects.equals(intent.getAction(), "UPDATE_AUCTION_FOR_ME")) {
                try {
                    ((RoomAuctionActivity)activity).updateAuctionInfo(new JSONObject(intent.getExtras().getString("custemMessage")));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
                // "FINISH_AUCTION" reads no extras at all and just leaves the auction room.
                if (Objects.equals(intent.getAction(), "FINISH_AUCTION")) {
                ((RoomAuctionActivity)activity).leaveAuctionRoom();
            }
                // The price is sent only for a current-user result tagged
                // "sendRequetteSavePriceEnchere".
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "sendRequetteSavePriceEnchere")) {
                ((RoomAuctionActivity)activity).sendAuctionPrice();
            }
            break;
            case 12 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 12, room backgrounds: the default theme is loaded for the activity's own
                // roomId field.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getDefaultThemeRoom")) {
                    ((RoomBackgroundActivity)activity).loadDefaultTheme(((RoomBackgroundActivity)activity).roomId);
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllRoomTheme")) {
                    ((RoomBackgroundActivity)activity).loadRoomThemes();
                }
                // "init" only writes the user's point amount into montantView.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "init")) {
                    ((RoomBackgroundActivity)activity).montantView.setText(Utils.getCurrentUser().getUserMontantPoint());
                }
            }
            break;
            case 13 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 13, user search: one value loads all room users and another runs the
                // search.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllUsersRoom")) {
                    ((SearchFRActivity)activity).loadAllUsersRoom();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "searchClickListener")) {
                    ((SearchFRActivity)activity).searchUsers();
                }
            }
            break;
            case 14 :
                // Route 14 runs the room search only for the "searchRoomClickListener" result.
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "searchRoomClickListener")) {
                ((SearchRoomActivity)activity).searchRooms();
            }
            break;
            case 15 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 15, cart: one value loads the cart and another opens the purchase popup.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllProductCart")) {
                    ((ShowCartActivity)activity).loadCart();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "displayPopupEndCommande")) {
                    ((ShowCartActivity)activity).showBuyPopup();
                }
            }
            break;
            case 16 :
                // Route 16 records acceptance of the terms once the "putConditionUserById" result
                // arrives.
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "putConditionUserById")) {
                ((TermOfUseActivity)activity).acceptTerms();
            }
            break;
            case 17 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 17, room image: one value opens the picker and another saves the room
                // changes.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "clickUploadImageListener")) {
                    ((UpdateImageRoomActivity)activity).openImagePicker();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "clickSaveImageListener")) {
                    ((UpdateImageRoomActivity)activity).saveRoomChanges();
                }
            }
            break;
            case 18 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 18, room password: separate values verify the password, open the delete
                // dialog and submit a new password.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "checkRoomPassword")) {
                    ((UpdatePasswordActivity)activity).verifyRoomPassword();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "openPopupDeletePassword")) {
                    ((UpdatePasswordActivity)activity).showDeletePasswordDialog();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "createNewPassword")) {
                    ((UpdatePasswordActivity)activity).submitNewPassword();
                }
            }
            break;
            case 19 :
                // Route 19 reads "fromWhere" straight from the extras Bundle and compares it with
                // Objects.equals instead of going through DialogViewHelpers.isStringExtra.
                if (Objects.equals(intent.getAction(), "RESULT_CURRENT_USER")
                        && Objects.equals(intent.getExtras().getString("fromWhere"), "confirmUpdateClickListener")) {
                    ((UpdatePublicationActivity) activity).submitPublication();
                }
            break;
            case 20 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                    intent.getExtras().getString("fromWhere").equals("getListVideo");
            }
            break;
            case 21 :
                // Route 21 writes the user's point amount into soldUserText for the "init" result.
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "init")) {
                    ((WinnerActivity)activity).soldUserText.setText(Utils.getCurrentUser().getUserMontantPoint());
                }
            break;
            case 22 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 22, point transfer and conversion: sendConvertRequest receives the
                // activity's own amountText, so it reads whatever amount the user typed there.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "confirmTransfertClickListener")) {
                    ((acticitefriendslist)activity).goToConvertCard();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "convertPointToDiamondClickListener")) {
                    ((acticitefriendslist)activity).validateAndConvert();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "sendRequestToConvert")) {
                    ((acticitefriendslist)activity).sendConvertRequest(((acticitefriendslist)activity).amountText);
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "init")) {
                    // Unlike route 9, pointToDiamond is parsed before the avatar. A missing or
                    // non-numeric value therefore skips the avatar and both currency amounts,
                    // because the catch swallows the exception.
                    try {
                        ((acticitefriendslist)activity).balanceText.setText(Utils.getCurrentUser().getUserMontantPoint());
                        ((acticitefriendslist)activity).reservedRate = Double.parseDouble(Utils.getCurrentUser().getPointToDiamond());
                        // Same avatar choice as route 9 (URL if non-empty, otherwise the 70 by 70
                        // fallback drawable), but it uses requestOptions and the facebookPhoto
                        // view.
                        if (Utils.getCurrentUser().getUserImage() != null) {
                            if (!Utils.getCurrentUser().getUserImage().isEmpty()) {
                                com.bumptech.glide.Glide.with(((acticitefriendslist)activity).getApplicationContext())
                            .load(Utils.getCurrentUser().getUserImage()).centerCrop()
                            .override(70, 70).apply(((acticitefriendslist)activity).requestOptions).into(((acticitefriendslist)activity).facebookPhoto);
                            }
                            else {
                                final com.bumptech.glide.RequestBuilder requestManager = com.bumptech.glide.Glide.with(((acticitefriendslist)activity).getApplicationContext())
                            .load(drawable).centerCrop()
                            .override(70, 70);
                                requestManager.apply(((acticitefriendslist)activity).requestOptions).into(((acticitefriendslist)activity).facebookPhoto);
                            }
                        }
                        else {
                            final com.bumptech.glide.RequestBuilder requestManager = com.bumptech.glide.Glide.with(((acticitefriendslist)activity).getApplicationContext())
                            .load(drawable).centerCrop()
                            .override(70, 70);
                            requestManager.apply(((acticitefriendslist)activity).requestOptions).into(((acticitefriendslist)activity).facebookPhoto);
                        }
                        ((acticitefriendslist)activity).reservedDollarAmount = Double.parseDouble(Utils.getCurrentUser().getCurrencyDollar());
                        ((acticitefriendslist) activity).reservedAmount = Double.parseDouble(Utils.getCurrentUser().getCurrencyDinars());
                    }
                    catch (Exception e) {}
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetUserByParrain")) {
                    ((acticitefriendslist)activity).searchUserByParrain();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "confirmClickListener")) {
                    ((acticitefriendslist)activity).showConfirmPinPopup();
                }
                // Here "GetCurrency" is delegated to the activity's loadCurrency.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetCurrency")) {
                    ((acticitefriendslist)activity).loadCurrency();
                }
            }
            break;
            case 23 :
                // Route 23, child list: two values page backward or forward, and one reloads the
                // current page.
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "prevPageClickListener")) {
                    ((listFilsActivity)activity).goToPreviousPage();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "nextPageClickListener")) {
                    ((listFilsActivity)activity).goToNextPage();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListChildPage")) {
                    ((listFilsActivity)activity).loadChildPageList();
                }
            }
            break;
            case 24 :
                // Route 24 loads the user's notifications once the "GetNotifcationByUserId" result
                // arrives.
                if (intent.getAction().equals("RESULT_CURRENT_USER") && DialogViewHelpers.isStringExtra(intent, "fromWhere", "GetNotifcationByUserId")) {
                ((notificationActivity)activity).loadNotifications();
            }
            break;
            case 25 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 25, profile: each fromWhere value resumes one profile action, covering
                // account linking, email, name and picture edits, password and VIP checks, the
                // unread count and logout.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "clickToDeleteFacebookClickListener")) {
                    ((profilActivity)activity).deleteFacebookAccount();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "facebookLoginProfil")) {
                    ((profilActivity)activity).loginWithFacebook();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "clickToEditGmailClickListener")) {
                    ((profilActivity)activity).showPinOrEmailVerification();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getCountNotifNonLuProfil")) {
                    ((profilActivity)activity).loadUnreadContactCount();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "userHavePassword")) {
                    ((profilActivity)activity).checkUserHavePassword();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "userHaveVIP")) {
                    ((profilActivity)activity).loadUserVip();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "clickToEditNameClickListener")) {
                    ((profilActivity)activity).showUpdateNameDialog();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "changePicture")) {
                    ((profilActivity)activity).pickImage();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "deconnectionClickListener")) {
                    ((profilActivity)activity).logoutUser();
                }
                // Unlike routes 9 and 22, "init" loads getUserImage directly at 500 by 500 pixels
                // into progressIcon, after setting the name and referral code texts.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "init")) {
                    final profilActivity profil = (profilActivity) activity;
                    profil.fbUserNameText.setText(Utils.getCurrentUser().getUserNom());
                    profil.referralCodeText.setText(Utils.getCurrentUser().getUserCodeParrainageSpecial());
                    com.bumptech.glide.Glide.with(profil.getApplicationContext())
                            .load(Utils.getCurrentUser().getUserImage()).centerCrop().override(500, 500).apply(profil.requestOptions)
                            .into(profil.progressIcon);
                }
            }
            break;
            case 26 :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // Route 26, question game: each answer key maps to its own choose method (true,
                // false or choices 1 to 4), and "getAideQuestion" loads the help for the question.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "falseTVClickListener")) {
                    ((questionGameActivity)activity).chooseFalse();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "trueTVClickListener")) {
                    ((questionGameActivity)activity).chooseTrue();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "choix4TVClickListener")) {
                    ((questionGameActivity)activity).chooseChoice4();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "choix3TVClickListener")) {
                    ((questionGameActivity)activity).chooseChoice3();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "choix2TVClickListener")) {
                    ((questionGameActivity)activity).chooseChoice2();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "choix1TVClickListener")) {
                    ((questionGameActivity)activity).chooseChoice1();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAideQuestion")) {
                    ((questionGameActivity)activity).loadAideQuestion();
                }
            }
            break;
            // Any route not listed above, for example 27 or a negative value, is treated as the
            // store screen and cast to userStoreActivity.
            default :
                if (intent.getAction().equals("RESULT_CURRENT_USER")) {
                // One value loads the store list and another loads the frame list.
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getAllListStore")) {
                    ((userStoreActivity)activity).loadStoreList();
                }
                if (DialogViewHelpers.isStringExtra(intent, "fromWhere", "getListCadres")) {
                    ((userStoreActivity)activity).loadCadreList();
                }
            }
        }
    }
}
