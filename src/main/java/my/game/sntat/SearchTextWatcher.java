/*
 * Shared text watcher for many screens. The mode number decides which activity type activity is
 * cast to and what a text change does. afterTextChanged moves focus across the code boxes, shows
 * email errors and converts an amount into points. onTextChanged filters member lists, restores
 * full lists when the search is cleared, stops story playback and computes a price after a
 * percentage. A mode with no branch in a method does nothing there. beforeTextChanged never acts,
 * and activity must be of the type the mode expects, or the cast throws ClassCastException.
 */
package my.game.sntat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.helpers.AppHelpers;

public final class SearchTextWatcher implements TextWatcher {
    // selects which screen this watcher serves
    public final int ZERO;
    public final AppCompatActivity activity;

    public SearchTextWatcher(AppCompatActivity activity, int ZERO) {
        this.activity = activity;
        this.ZERO = ZERO;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.ZERO) {
            case 0:
                // One character means the box is full, so focus moves to the next box; the checks
                // follow the box order. Focus stays in codeInput6 because it has no next box, and
                // deleting down to zero length never moves focus back.
                if (editable.length() == 1) {
                    if (((AddPhoneActivity) activity).codeInput1.isFocused()) {
                        ((AddPhoneActivity) activity).codeInput2.requestFocus();
                    } else if (((AddPhoneActivity) activity).codeInput2.isFocused()) {
                        ((AddPhoneActivity) activity).codeInput3.requestFocus();
                    } else if (((AddPhoneActivity) activity).codeInput3.isFocused()) {
                        ((AddPhoneActivity) activity).codeInput4.requestFocus();
                    } else if (((AddPhoneActivity) activity).codeInput4.isFocused()) {
                        ((AddPhoneActivity) activity).codeInput5.requestFocus();
                    } else if (((AddPhoneActivity) activity).codeInput5.isFocused()) {
                        ((AddPhoneActivity) activity).codeInput6.requestFocus();
                    }
                }
                break;
            case 1:
                break;
            case 2:
                // Trimming first means leading or trailing spaces alone don't make the address
                // invalid; setError(null) removes an error shown earlier.
                if(AppHelpers.isValidEmail(editable.toString().trim())){
                    ((ConfirmMobileFPActivity) activity).emailAdresse.setError(null);
                }
                else{
                    ((ConfirmMobileFPActivity) activity).emailAdresse.setError("ايميل خاطئ");
                }
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // Same check as mode 2, applied to the login screen's email field.
                if(AppHelpers.isValidEmail(editable.toString().trim())){
                    ((LoginActivity) activity).emailInput.setError(null);
                }
                else{
                    ((LoginActivity) activity).emailInput.setError("ايميل خاطئ");
                }
                break;
            case 6:
                break;
            case 7:
                // Only a number is converted; empty or other text, such as ".", clears the
                // amount. With dollarRate 0.5, input "10" gives 20 points. The long cast
                // truncates, so 10 / 3 gives 3.
                if (AppHelpers.isNumber(editable.toString())) {

                    // Any coin type other than "dollar" uses dinarRate. The result is stored in
                    // pointsAmount as a plain number and shown in amountInput with a points
                    // suffix.
                    if (Utils.getTypeCoins(((RechercheMarchantActivity) activity).getApplicationContext()).equals("dollar")) {
                        ((RechercheMarchantActivity) activity).pointsAmount = String.valueOf((long) (Double.parseDouble(editable.toString())/((RechercheMarchantActivity) activity).dollarRate));
                        ((RechercheMarchantActivity) activity).amountInput.setText( String.valueOf((long) (Double.parseDouble(editable.toString())/((RechercheMarchantActivity) activity).dollarRate))+" نقطة ");
                    } else {
                        ((RechercheMarchantActivity) activity).pointsAmount = String.valueOf((long) (Double.parseDouble(editable.toString())/((RechercheMarchantActivity) activity).dinarRate));
                        ((RechercheMarchantActivity) activity).amountInput.setText( String.valueOf((long) (Double.parseDouble(editable.toString())/((RechercheMarchantActivity) activity).dinarRate))+" نقطة ");
                    }
                } else {
                    ((RechercheMarchantActivity) activity).amountInput.setText("");
                }
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            default:
                // Every mode not listed above, including negative values, is treated as the email
                // verification screen.
                if (AppHelpers.isValidEmail(editable.toString().trim())) {
                    ((verifierAdresseEmail) activity).emailField.setError(null);
                } else {
                    ((verifierAdresseEmail) activity).emailField.setError("ايميل خاطئ");
                }
                break;

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only modes 1, 3, 4, 6, 8, 9, 10 and 11 act while text changes; the others do their work,
        // if any, in afterTextChanged.
        switch (this.ZERO) {
            case 1:
                // Clearing the search reloads every member; otherwise the name is matched ignoring
                // case, while the code is matched as typed. Example: query "ab" keeps a member
                // named "Abel" or one with code "x1ab2".
                if (charSequence.toString().isEmpty()) {
                    ((BlockUserRoomActivity) activity).loadMembers(); // Recharger tous les membres
                } else {
                    BlockUserRoomActivity blockActivity = (BlockUserRoomActivity) activity;
                    String query = charSequence.toString();
                    ArrayList<FriendInfo2> filtered = new ArrayList<>();
                    // Reads from memberListCopy and writes memberList, so each keystroke filters
                    // the copy rather than the result of the previous filter.
                    for (FriendInfo2 member : (ArrayList<FriendInfo2>) blockActivity.memberListCopy) {
                        if (member.name.toLowerCase().contains(query.toLowerCase()) || member.code.contains(query)) {
                            filtered.add(member);
                        }
                    }
                    blockActivity.memberList.clear();
                    blockActivity.memberList.addAll(filtered);
                    blockActivity.memberAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                // Only a cleared search is handled here: friends is refilled from allFriends and
                // the normal list replaces the search list. Non-empty text changes nothing in this
                // watcher.
                if (charSequence.toString().isEmpty()) {
                    ((FriendRoomActivity) activity).friends.clear();
                    ((FriendRoomActivity) activity).searchResults.clear();
                    ((FriendRoomActivity) activity).searchFriendList.setVisibility(View.GONE);
                    ((FriendRoomActivity) activity).friendList.setVisibility(View.VISIBLE);
                    ((FriendRoomActivity) activity).friends.addAll(((FriendRoomActivity) activity).allFriends);
                    ((FriendRoomActivity) activity).friendAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (charSequence.toString().isEmpty()) {
                    // Si la recherche est vide, recharger la liste complète
                    if (((ListBlockUserActivity) activity).blockedUsers != null) {
                        ((ListBlockUserActivity) activity).blockedUsers.clear();
                        ((ListBlockUserActivity) activity).userList.clear();
                        ((ListBlockUserActivity) activity).blockAdapter.notifyDataSetChanged();
                    }
                    ((ListBlockUserActivity) activity).loadBlockedUsers();
                } else {
                    ListBlockUserActivity listActivity = (ListBlockUserActivity) activity;
                    String query = charSequence.toString();
                    ArrayList<FriendInfo2> filtered = new ArrayList<>();
                    // Filters userList and writes the matches to blockedUsers, so userList stays
                    // the source for the next keystroke.
                    for (FriendInfo2 user : (ArrayList<FriendInfo2>) listActivity.userList) {
                        if (user.name.toLowerCase().contains(query.toLowerCase()) || user.code.contains(query)) {
                            filtered.add(user);
                        }
                    }
                    listActivity.blockedUsers.clear();
                    listActivity.blockedUsers.addAll(filtered);
                    listActivity.blockAdapter.notifyDataSetChanged();
                }
                break;
            case 6:
                // Any text change on the story screen stops the current story. The listener is
                // removed before pause so that playerListener doesn't receive the pause.
                if (StoryAdapter.lastViewHolder != null) {
                    if (StoryAdapter.lastViewHolder.videoView != null && StoryAdapter.lastViewHolder.videoView.getPlayer() != null) {
                        StoryAdapter.lastViewHolder.videoView.getPlayer().removeListener(((OtherUserStoryActivity) activity).storyAdapter.playerListener);
                        StoryAdapter.lastViewHolder.videoView.getPlayer().pause();
                    }
                }
                // Removing the pending advanceTask stops the story from moving on by itself while
                // the user types.
                if (((OtherUserStoryActivity) activity).storyAdapter.handler != null)
                    ((OtherUserStoryActivity) activity).storyAdapter.handler.removeCallbacks(((OtherUserStoryActivity) activity).storyAdapter.advanceTask);
                break;
            case 8:
                {
                    // Runs on every change, including an empty query; contains("") is true, so an
                    // empty query copies every member back.
                    RoomAdminActivity adminActivity = (RoomAdminActivity) activity;
                    String query = charSequence.toString();
                    ArrayList<FriendInfo2> filtered = new ArrayList<>();
                    for (FriendInfo2 member : (ArrayList<FriendInfo2>) adminActivity.displayedMembers) {
                        if (member.name.toLowerCase().contains(query.toLowerCase()) || member.code.contains(query)) {
                            filtered.add(member);
                        }
                    }
                    adminActivity.memberList.clear();
                    adminActivity.memberList.addAll(filtered);
                    adminActivity.memberAdapter.notifyDataSetChanged();
                }
                break;
            case 9:
                // Only a cleared search is handled: results are emptied, the adapter is told, then
                // refreshResults runs.
                if (charSequence.length() < 1) {
                    ((SearchFRActivity) activity).results.clear();
                    ((SearchFRActivity) activity).adapter.notifyDataSetChanged();
                    ((SearchFRActivity) activity).refreshResults();
                }
                break;
            case 10:
                // A cleared search shows every room again from Utils.setAllRoom; other text is not
                // filtered here.
                if (charSequence.toString().equals("")){
                    ((SearchRoomActivity) activity).roomList.clear();
                    ((SearchRoomActivity) activity).roomList.addAll(Utils.setAllRoom);
                    ((SearchRoomActivity) activity).roomAdapter.notifyDataSetChanged();
                }
                break;
            case 11:
                // With Utils.pourcentageCounter "10" and input "250", percent is 25 and 225 is
                // shown. The long cast drops fractions; text that is not a number clears it.
                if (AppHelpers.isNumber(charSequence.toString())) {
                    // A Utils.pourcentageCounter that isn't a number makes parseDouble throw
                    // NumberFormatException.
                    double percent = Double.parseDouble(charSequence.toString())*Double.parseDouble(Utils.pourcentageCounter)/100;
                    double priceToGet = Double.parseDouble(charSequence.toString())-percent;
                    ((SellCounterActivity) activity).priceToGetPercent.setText(String.valueOf((long)priceToGet));
                } else {
                    ((SellCounterActivity) activity).priceToGetPercent.setText("");
                }
                break;

        }
    }
}
