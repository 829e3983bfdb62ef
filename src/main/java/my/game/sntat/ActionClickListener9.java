/*
 * Handles clicks for five screens with one listener class. Each constructor stores that screen's
 * views and strings in the same generic slots and fixes a kind, and onClick switches on kind,
 * casts the slots back and runs that screen's action. Kind 0 checks a promo code, kinds 1 and 3
 * join a password-protected room, kind 2 submits a six-part login code, and any other kind starts
 * the PIN confirmation for a cart purchase. Cases 0, 2 and 3 enqueue a Retrofit call with a
 * callback object, case 1 hands off to the adapter's joinRoom, and the default case opens a popup
 * with its own listener, so results are handled outside this class.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.common.base.SharedHelpers;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import retrofit2.Call;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * All fields are final and set once by a constructor. The type held in each slot depends on kind,
 * and the slot order used by a constructor must match the casts in the case that reads it.
 */
public final  class ActionClickListener9 implements View.OnClickListener{
    /**
     * Selects the onClick case. The first constructor takes it from the caller, and the others fix
     * it at 0, 2 and 4.
     */
    public final int kind;
        public final Object target;
        public final KeyEvent.Callback view;
        public final Object extra;
        public final Object extraTwo;
        public final Object extraThree;
        public final Object extraFour;
        public final Object extraFive;
        public final Object extraSix;
        public final Object extraSeven;
        public final TextView label;

                /**
                 * Used for the room password dialogs. onClick reads this slot layout only in cases
                 * 1 and 3, with the target cast to RoomListAdapter for 1 and to RoomListAdapter2
                 * for 3.
                 */
                public ActionClickListener9(Object activity, ImageButton acceptPasswordBt, EditText password, String roomBackground, String roomName, String roomNameName, String roomUserId, String roomImage, View view,TextView placeHolder, int kind ) {
                    this.kind = kind;
                    this.target = activity;
                    this.view = acceptPasswordBt;
                    this.extra = password;
                    this.extraTwo = roomBackground;
                    this.extraThree = roomName;
                    this.extraFour = roomNameName;
                    this.extraFive = roomUserId;
                    this.extraSix = roomImage;
                    this.extraSeven = view;
                    this.label = placeHolder;

                }
                /**
                 * The slots are filled in a different order from the first constructor; for
                 * example, view holds the check image and extraSix holds the profile image. Case 0
                 * casts each slot back by this same mapping, so both places must change together.
                 */
                public ActionClickListener9(AccueilCompteurActivity activity,EditText codePromo,ImageView checkPromoImage, TextView checkPromoText, ImageView gif, ShapeableImageView imageProfile,
                      TextView discountEditText, ImageView infoPopup, LinearLayout checkButton, ImageView checkProgress ) {
            this.kind = 0;
                    this.target = activity;
                    this.extra = codePromo;
                    this.view = checkPromoImage;
                    this.label = checkPromoText;
                    this.extraTwo = gif;
                    this.extraSix = imageProfile;
                    this.extraFive = discountEditText;
                    this.extraThree = infoPopup;
                    this.extraSeven = checkButton;
                    this.extraFour = checkProgress;
        }
                /**
                 * The six code fields go into extra, view, extraTwo, extraThree, extraFour and
                 * label, in that order, and case 2 joins their texts in the same order.
                 */
                public ActionClickListener9(LoginActivity activity, EditText one, EditText two, EditText three, EditText four, EditText five, EditText six, EditText email, ProgressBar progressBar, CountDownTimer resendCodeTimer ) {
                    this.kind = 2;

                    this.target = activity;
                    this.extra = one;
                    this.view = two;
                    this.extraTwo = three;
                    this.extraThree = four;
                    this.extraFour = five;
                    this.label = six;
                    this.extraFive = email;
                    this.extraSix = progressBar;
                    this.extraSeven = resendCodeTimer;
        }
                /**
                 * label receives phoneTextView and extraFive receives amount. The default case
                 * uses label directly and casts extraFive to a TextView.
                 */
                public ActionClickListener9(ShowCartActivity activity, String num, TextView phoneTextView, AlertDialog pinCodeDialog, String productId, String price, String username, String userTel, String productName, TextView amount ) {
                    this.kind = 4;

                    this.target = activity;
                    this.extra = num;
                    this.label = phoneTextView;
                    this.view = pinCodeDialog;
                    this.extraTwo = productId;
                    this.extraThree = price;
                    this.extraFour = username;
                    this.extraSix = userTel;
                    this.extraSeven = productName;
                    this.extraFive = amount;
        }
        @Override
    public void onClick(View v) {
            // Every field is copied to a local first, and each case then casts only the locals it
            // needs.
            int kind1 = kind;
            Object target1 = target;
            Object extra1 = extra;
            Object view1 = view;
            Object extraTwo1 = extraTwo;
            TextView label1 = label;
            Object extraThree1 = extraThree;
            Object extraFour1 = extraFour;
            Object extraFive1 = extraFive;
            Object extraSix1 = extraSix;
            Object extraSeven1 = extraSeven;
        switch (kind1) {
            case 0:
                AccueilCompteurActivity activity = (AccueilCompteurActivity) target1;
                EditText codePromoEdittext = (EditText) extra1;
                ImageView checkPromoCodeImage = (ImageView) view1;
                ImageView loadImage = (ImageView) extraTwo1;
                ShapeableImageView profileIcon = (ShapeableImageView) extraSix1;
                TextView discountCode = (TextView) extraFive1;
                ImageView infoPopupImage = (ImageView) extraThree1;
                LinearLayout checkPromoCodeBt = (LinearLayout) extraSeven1;
                ImageView checkPromoCodeProgress = (ImageView) extraFour1;
                TextView checkPromoCode = (TextView) label1;

                int defaultFlag1 = AccueilCompteurActivity.DEFAULT_FLAG;
                activity.getClass();

                // A field holding only spaces trims to empty, so the click does nothing.
                String discountCode1 = codePromoEdittext.getText().toString().trim();
                // A request is sent only when the trimmed text is not empty and SharedHelpers.isOwnReferralCode returns
                // false for the text of the field.
                if (!discountCode1.isEmpty() && !SharedHelpers.isOwnReferralCode(DialogViewHelpers.getFieldText(codePromoEdittext))) {
                    String read = DialogViewHelpers.getFieldText(codePromoEdittext);
                    String userNumberCode = Utils.getCurrentUser().getUserCodeParrainageSpecial();
                    // The value compared with the user's own code is the field's text. The request
                    // itself uses the trimmed text.
                    if (!read.equals(userNumberCode)) {
                        try {
                            // Disabled before the request so repeat taps cannot queue a second
                            // lookup. Nothing in this listener turns it back on.
                            checkPromoCodeImage.setEnabled(false);
                            FileUploadServiceUserManagment userManagementService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                            Call<ResponseApiRetrofit> call = userManagementService.GetUserByParrain(discountCode1);
                            // The callback receives the views it updates when the reply arrives.
                            // This method returns right after enqueueing.
                            call.enqueue(new UserInfoCallback(activity, checkPromoCodeImage, checkPromoCodeBt, loadImage, infoPopupImage, profileIcon, checkPromoCodeProgress, checkPromoCode, discountCode));
                        } catch (Exception var10) {

                        }

                    }
                }

            break;
            case 1:
                RoomListAdapter activity1 = (RoomListAdapter) target1;
                ImageButton checkPromoCodeBt1 = (ImageButton) view1;
                EditText codePromoEdittext1 = (EditText) extra1;
                String discountCode2 = (String) extraTwo1;
                String loadImage2 = (String) extraThree1;
                String profileIcon2 = (String) extraFour1;
                String discountPlaceHolder = (String) extraFive1;
                String instagramIcon = (String) extraSix1;
                View facebookIcon = (View) extraSeven1;
                TextView discountText = (TextView) label1;

                int defaultMode = RoomListAdapter.DEFAULT_MODE;
                activity1.getClass();

                // Disabled first so a second tap cannot start another join while this one runs.
                // The password is passed untrimmed, unlike the promo code in case 0.
                checkPromoCodeBt1.setEnabled(false);
                String codePromo1 = codePromoEdittext1.getText().toString();
                AlertDialog passwordDialog = activity1.passwordDialog;
                // joinRoom receives the entered password, the adapter's current passwordDialog,
                // the stored strings in constructor order, and then the view and the label.
                activity1.joinRoom(codePromo1, discountCode2, passwordDialog, loadImage2, profileIcon2, discountPlaceHolder, instagramIcon, facebookIcon, discountText);

                break;


            case 2:
                LoginActivity activity2 = (LoginActivity) target1;
                EditText click1 = (EditText) extra1;
                EditText click2 = (EditText) view1;
                EditText click3 = (EditText) extraTwo1;
                EditText click4 = (EditText) extraThree1;
                EditText click5 = (EditText) extraFour1;
                EditText click6 = (EditText) label1;
                EditText email = (EditText) extraFive1;
                ProgressBar progressBar = (ProgressBar) extraSix1;
                CountDownTimer resendCodeTimer = (CountDownTimer) extraSeven1;
                int zeroFlag = LoginActivity.DEFAULT_FLAG;
                activity2.getClass();

                String click1T = click1.getText().toString();
                String click2T = click2.getText().toString();
                String click3T = click3.getText().toString();
                String click4T = click4.getText().toString();
                String click5T = click5.getText().toString();
                String click6T = click6.getText().toString();
                // All six fields must hold text. If any is empty, the click does nothing and shows
                // no message.
                if (!TextUtils.isEmpty(click1T) && !TextUtils.isEmpty(click2T) && !TextUtils.isEmpty(click3T) && !TextUtils.isEmpty(click4T) && !TextUtils.isEmpty(click5T) && !TextUtils.isEmpty(click6T)) {
                    // Fields are joined in order, so fields holding 1, 2, 3, 4, 5 and 6 give the
                    // code 123456.
                    String verificationCode = click1T + click2T + click3T + click4T + click5T + click6T;
                    String userEmail2 = email.getText().toString().trim();

                    // The progress bar is shown and the resend countdown is cancelled before the
                    // request is sent, so the timer cannot fire while the code is checked.
                    progressBar.setVisibility(View.VISIBLE);
                    resendCodeTimer.cancel();

                    AlertDialog dialog = activity2.getDialog();
                    Date now = new Date();
                    // Locale.ENGLISH keeps the digits ASCII whatever the device language. The
                    // pattern gives a four-digit year, month and day, an underscore, then the
                    // 24-hour hour, minute and second.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                    String fileTimeStamp = formatter.format(now);

                    FileUploadServiceUserManagment userManagementService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity2.getApplicationContext());
                    // Utils.isFromCrash is sent as it reads at the moment of the click.
                    Call<ResponseApiRetrofit> call = userManagementService.loginWithGmail(userEmail2, fileTimeStamp, verificationCode, Utils.isFromCrash);
                    call.enqueue(new ApiResponseCallback(10, activity2, dialog));
                }


                break;

            case 3:
                RoomListAdapter2 activity3 = (RoomListAdapter2) target1;
                ImageButton checkPromoCodeBt2 = (ImageButton) view1;
                EditText codePromoEdittext2 = (EditText) extra1;
                String discountCode4 = (String) extraTwo1;
                String title2 = (String) extraThree1;
                String text2 = (String) extraFour1;
                String background2 = (String) extraFive1;
                String previewImage = (String) extraSix1;
                View joinAffiliationBt1 = (View) extraSeven1;
                TextView discountText2 = (TextView) label1;


                activity3.getClass();

                // Disabled before the request, as in case 1. Here the join request is built
                // directly instead of going through the adapter.
                checkPromoCodeBt2.setEnabled(false);
                String enteredPassword2 = codePromoEdittext2.getText().toString();
                AlertDialog passwordDialog2 = activity3.passwordDialog;
                // The user's code comes from getCurrentUserNotif with the adapter's context. The
                // missionActive preference reads as the string false when it is unset.
                String userTelUpdated3 = Utils.getCurrentUserNotif(activity3.context, "adapter").getUserCodeParrainage();
                String pref3 = Utils.sharedPreferencesTelNew.getString("missionActive", "false");
                FileUploadServiceChatRoom chatroomService3 = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity3.context);
                // confirmAndJoin receives the untrimmed password, then the constructor's first
                // string argument, then the user's code and the preference value.
                Call<ResponseApiRetrofit> call3 = chatroomService3.confirmAndJoin(enteredPassword2, discountCode4, userTelUpdated3, pref3);

                // JoinAffiliationCallback receives the same strings and views so it can act on the
                // reply.
                call3.enqueue(new JoinAffiliationCallback(activity3,discountCode4,passwordDialog2,previewImage,title2,text2,background2,joinAffiliationBt1,discountText2));


                break;
            default:

                ShowCartActivity activity4 = (ShowCartActivity) target1;
                String num1 = (String) extra1;
                AlertDialog pinCodeDialog1 = (AlertDialog) view1;
                String productId1 = (String) extraTwo1;
                String price2 = (String) extraThree1;
                String username1 = (String) extraFour1;
                String productPrice1 = (String) extraSix1;
                String productName1 = (String) extraSeven1;
                TextView phoneTextView1 = (TextView) extraFive1;

                int defaultValue1 = ShowCartActivity.defaultValue;
                activity4.getClass();

                // The number needs at least eight characters: 12345678 continues, while 1234567
                // shows the pleaseAddPhoneNumber message.
                if (num1.length() > 7) {

                    // In this case label holds the constructor's phoneTextView. It is disabled,
                    // and the PIN dialog is closed, before the account check.
                    label1.setEnabled(false);
                    pinCodeDialog1.dismiss();

                    // Only the exact string true continues. A missing key reads as empty and goes
                    // to the else branch.
                    String hasInfo4 = Utils.sharedPreferencesTelNew.getString("hasInfo", "");

                    if (hasInfo4.equals("true")) {

                        LayoutInflater inflater4 = (LayoutInflater) activity4.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView4 = inflater4.inflate(R.layout.popup_confirm_pin, null);
                        int width4 = LinearLayout.LayoutParams.WRAP_CONTENT;
                        int height4 = LinearLayout.LayoutParams.WRAP_CONTENT;
                        boolean focusable4 = true;
                        // Focusable so the password field inside the popup can take keyboard
                        // input.
                        PopupWindow popupWindow4 = new PopupWindow(popupView4, width4, height4, focusable4);
                        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow4);
                        popupWindow4.showAtLocation(popupView4, Gravity.CENTER_HORIZONTAL, 0, 0);

                        TextView confirmPassword4 = popupView4.findViewById(R.id.confirm);
                        EditText password24 = (EditText) popupView4.findViewById(R.id.passwordET);
                        TextView show_hide_pw4 = popupView4.findViewById(R.id.showHidePW);

                        show_hide_pw4.setOnClickListener(new PasswordToggleListener(password24, show_hide_pw4,22));
                        // The confirm button passes the purchase data on to
                        // GiftAndCartClickListener, which acts on the password entered in the
                        // popup.
                        confirmPassword4.setOnClickListener(new GiftAndCartClickListener(activity4, password24, popupWindow4, productId1, price2, username1, num1, productPrice1, productName1));

                        // saveProductLayout is re-enabled on every path through this case,
                        // including both message branches.
                        activity4.saveProductLayout.setEnabled(true);

                    } else {
                        activity4.saveProductLayout.setEnabled(true);
                        phoneTextView1.setEnabled(true);
                        // This message is a literal in the code, unlike the resource string used
                        // when the number is too short.
                        String noPhoneNumberErrorMessage4 = "يرجى توثيق الحساب";
                        Toast.makeText(activity4, noPhoneNumberErrorMessage4, Toast.LENGTH_LONG).show();
                    }

                } else {
                    activity4.saveProductLayout.setEnabled(true);
                    phoneTextView1.setEnabled(true);
                    String noPhoneNumberErrorMessage6 = activity4.getApplicationContext().getString(R.string.pleaseAddPhoneNumber);
                    Toast.makeText(activity4.getApplicationContext(), noPhoneNumberErrorMessage6, Toast.LENGTH_LONG).show();
                }


                break;

                }



            }


    }
