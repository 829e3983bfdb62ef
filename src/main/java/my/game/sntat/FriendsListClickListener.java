/*
 * Handles the buttons of the point transfer screen, with the mode number choosing the action.
 * Modes 0, 1 and the default first check fields of Utils.getCurrentUser(). When those fields are
 * present they call an activity method; otherwise they call Utils.getCurrentUserNotif with a tag
 * naming the click. Modes 2 and 3 switch the visible panel between cash conversion and friend
 * search and swap the highlighted background between cashOptionLayout and friendOptionLayout.
 */
package my.game.sntat;

import android.view.View;

public final class FriendsListClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int ZERO;
    public final acticitefriendslist activity;

    public FriendsListClickListener(acticitefriendslist activity, int ZERO) {
        this.activity = activity;
        this.ZERO = ZERO;
    }

    @Override
    public final void onClick(View view) {
        switch (this.ZERO) {
            case 0:
                // A missing point amount means the user data isn't ready, so the notification
                // helper is called instead of converting.
                if (Utils.getCurrentUser().getUserMontantPoint() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(),"convertPointToDiamondClickListener");
                } else {
                    activity.validateAndConvert();
                }
                break;
            case 1:
                // All three of point amount, token and login date must be non-null before the PIN
                // popup opens; any one null goes to the notification helper.
                if(Utils.getCurrentUser().getUserMontantPoint() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserDateLogin() != null){
                    activity.showConfirmPinPopup();
                }
                else
                {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(),"confirmClickListener");
                }

                break;
            case 2:
                // The description names one cash-out route when Utils.getHalaPay() returns
                // "halapay" and other routes otherwise.
                if (Utils.getHalaPay().equals("halapay"))
                    activity.descriptionText.setText("يمكنك تحويل النقاط الى الكاش عن طريق هلا باي");
                else
                    activity.descriptionText.setText("يمكنك تحويل النقاط الى الكاش عن طريق الماستر كارد او الزين كاش");

                // Only the cash panel is left visible; the other three are hidden.
                activity.searchFriendLayout.setVisibility(View.GONE);
                activity.cashConvertLayout.setVisibility(View.VISIBLE);
                activity.myFriendLayout.setVisibility(View.GONE);
                activity.convertToDiamondLayout.setVisibility(View.GONE);

                activity.cashOptionLayout.setBackgroundResource(R.drawable.back_msg_pub);
                activity.friendOptionLayout.setBackgroundResource(R.drawable.back_bleu);
                break;
            case 3:
                activity.descriptionText.setText("لتحويل النقاط الى صديق يرجى كتابة رمز الاحالة الخاص به");
                // The input is cleared before being reused for the friend's referral code, so text
                // typed for another option isn't carried over.
                activity.uploadEdit.setText("");
                activity.uploadEdit.setHint("رمز احالة الصديق المراد التحويل اليه");

                // Unlike mode 2, this branch leaves myFriendLayout's visibility as it was.
                activity.searchFriendLayout.setVisibility(View.VISIBLE);
                activity.cashConvertLayout.setVisibility(View.GONE);
                activity.convertToDiamondLayout.setVisibility(View.GONE);

                activity.cashOptionLayout.setBackgroundResource(R.drawable.back_bleu);
                activity.friendOptionLayout.setBackgroundResource(R.drawable.back_msg_pub);
                break;

            default:
                // Opening the card conversion screen requires the user's currency minimum to be
                // loaded.
                if(Utils.getCurrentUser().getCurrencyMin() == null){
                    Utils.getCurrentUserNotif(activity.getApplicationContext(),"confirmTransfertClickListener");
                }
                else {
                   activity. goToConvertCard();
                }
                break;

        }
    }
}
