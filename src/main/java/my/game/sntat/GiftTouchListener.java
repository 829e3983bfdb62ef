/*
 * Handles touches on a gift-sending popup opened from RoomChattingActivity (variant 0) or
 * MessageAdapter3 (variant 1), and acts only on ACTION_UP. Each release point is recorded in a
 * region set owned by the target. A release at a point already in that set closes the chat
 * (variant 0) or enqueues a block request (variant 1) instead of sending. Otherwise a chain of
 * checks runs on automatic time, connectivity, amount, recipient, selected gift and balance, and
 * only then are the target's send method and popup.dismiss called. Gift id, price and type come
 * from static state on Utils, and the all-members path also rebuilds Utils.arrayIdListMemberUser.
 */
package my.game.sntat;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import retrofit2.Call;
import toast.ToastFactory;

public final class GiftTouchListener implements View.OnTouchListener {
    /**
     * Set only by the constructors: 0 casts target to RoomChattingActivity, and any other value
     * casts it to MessageAdapter3.
     */
    public final int variant;
    public final Object target;

    /**
     * These view fields keep the same names in both variants but not the same roles. In variant 1,
     * nameView is parsed as the sender's balance, priceView as the required amount, and pointsView
     * is the control disabled before sending.
     */
    public final EditText amountField;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView pointsView;
    public final PopupWindow popup;
    /**
     * A TextView in variant 0, disabled before a send, and a String in variant 1, the recipient
     * name. The casts in onTouch depend on this pairing with variant.
     */
    public final Object extra;

    // Variant A (RoomChattingActivity)
    public GiftTouchListener(RoomChattingActivity activity,
                             EditText amountField,
                             TextView nameView,
                             TextView priceView,
                             TextView pointsView,
                             PopupWindow popup,
                             TextView deductBtn) {
        this.variant = 0;
        this.target = activity;
        this.amountField = amountField;
        this.nameView = nameView;
        this.priceView = priceView;
        this.pointsView = pointsView;
        this.popup = popup;
        this.extra = deductBtn;
    }

    // Variant B (MessageAdapter3)
    public GiftTouchListener(MessageAdapter3 holder,
                             EditText amountField,
                             TextView nameView,
                             PopupWindow popup,
                             TextView priceView,
                             TextView pointsView,
                             String name) {
        // Variant 1: target is an MessageAdapter3, and extra is the recipient name as a
        // String.
        this.variant = 1;
        // Parameter order differs from the variant 0 constructor: popup comes before priceView and
        // pointsView, so callers must pass them in this order.
        this.target = holder;
        this.amountField = amountField;
        this.nameView = nameView;
        this.popup = popup;
        this.priceView = priceView;
        this.pointsView = pointsView;
        this.extra = name;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.variant == 0) {
            // RoomChattingActivity logic
            RoomChattingActivity activity = (RoomChattingActivity) this.target;
            // Raw float coordinates are used as they are, so with Pair equality a later release
            // matches only if both x and y are exactly equal.
            float x = event.getX();
            float y = event.getY();
            // Down and move events skip all logic but are still reported as consumed by the return
            // true below.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // On a repeated point, closeChat runs and nothing is stored or sent. A new point
                // is stored before any check, so releasing again at the same spot takes this
                // branch.
                if (activity.touchTracker.regions.contains(Pair.create(x, y))) {
                    activity.closeChat();
                } else {
                    activity.touchTracker.addRegion(Pair.create(x, y));
                    // Checks run in order: automatic time setting, then CommonHelpers.isNetworkConnected, then a non-empty
                    // amount. Each failure shows its own message and stops.
                    if (AppHelpers.isAutoTimeEnabled(activity.getApplicationContext())) {
                        if (CommonHelpers.isNetworkConnected(activity)) {
                            if (amountField.getText().toString().isEmpty()) {
                                SharedHelpers.toast(activity, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG);
                            } else {
                                // An empty recipient view, or the fixed label compared here,
                                // selects the all-members path; any other text is treated as a
                                // single recipient.
                                if (SharedHelpers.isTextEmpty(nameView) || UiHelper.isTextEqualTo(nameView, "الجميع")) {
                                    // send gift to all room members
                                    activity.memberCount = activity.members.size();
                                    Utils.arrayIdListMemberUser = new String[(int) activity.memberCount];
                                    for (int i = 0; i < activity.memberCount; i++) {
                                        String id = activity.members.get(i).getId();
                                        Utils.arrayIdListMemberUser[i] = id;
                                    }
                                    // A price view reading "0" means no gift is priced, so the
                                    // outcome is one of two toasts depending on the member count,
                                    // and nothing is sent.
                                    if (UiHelper.isTextEqualTo(priceView, "0")) {
                                        if (activity.memberCount <= 0) {
                                            SharedHelpers.toast(activity, "لا يوجد أعضاء", Toast.LENGTH_LONG);
                                        } else {
                                            SharedHelpers.toast(activity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                                        }
                                    } else {
                                        // The id "00" marks that no gift is selected.
                                        if (Utils.getIdSelectedGift().equals("00")) {
                                            SharedHelpers.toast(activity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                                        } else {
                                            // An empty points view ends the attempt with a toast
                                            // and closes the popup before any number is parsed.
                                            if (SharedHelpers.isTextEmpty(pointsView)) {
                                                Toast.makeText(activity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                                                popup.dismiss();
                                            } else {
                                                // Cost scales with room size. Example: 3 members,
                                                // price 10 and amount 2 give 3 × 10 = 30, then 30 ×
                                                // 2 = 60. This is long arithmetic, like the
                                                // specific-user path.
                                                long arrayLength = activity.members.size();
                                                // Long.parseLong throws NumberFormatException when
                                                // the gift amount, the entered count or the balance
                                                // text is not a plain integer.
                                                long pointPerUser = Long.parseLong(Utils.getMontantSelectedGift());
                                                long allPointsRequired = arrayLength * pointPerUser;
                                                long totalCost = Long.parseLong(amountField.getText().toString()) * allPointsRequired;

                                                // Both branches compare the number in pointsView
                                                // with totalCost and show a toast, keeping the popup
                                                // open, when it is lower. Only this outer branch
                                                // consults Utils.isIsSpecific and may call
                                                // sendSpecificGift; gift types "noncher" and "moyen"
                                                // always go to sendGiftToAllMembers.
                                                if (!Utils.getTypeSelectedGift().equals("noncher") && !Utils.getTypeSelectedGift().equals("moyen")) {
                                                    if (Long.parseLong(pointsView.getText().toString()) < totalCost) {
                                                        SharedHelpers.toast(activity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                                                    } else {
                                                        // An empty room can reach this point when the price
                                                        // is not "0". Example: 0 members, price 10 and count
                                                        // 2 give 0 × 10 = 0 and then 0 × 2 = 0, so any
                                                        // non-negative balance passes and the empty-room
                                                        // toast shows here.
                                                        if (activity.memberCount > 0) {
                                                            if (Utils.isIsSpecific()) {
                                                                ((TextView) extra).setEnabled(false);
                                                                activity.sendSpecificGift(Utils.getTextCadeaux());
                                                            } else {
                                                                ((TextView) extra).setEnabled(false);
                                                                Utils.getCurrentUser().getUserNom();
                                                                String inputVale = amountField.getText().toString();
                                                                activity.sendGiftToAllMembers(inputVale);
                                                            }
                                                        } else {
                                                            SharedHelpers.toast(activity, "لا يوجد أعضاء في الغرفة", Toast.LENGTH_LONG);
                                                        }
                                                        // Reached after a send or after the empty-room
                                                        // toast. A balance below the cost returns earlier
                                                        // and keeps the popup open.
                                                        popup.dismiss();
                                                    }
                                                } else {
                                                    if (Long.parseLong(pointsView.getText().toString()) < totalCost) {
                                                        SharedHelpers.toast(activity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                                                    } else {
                                                        if (activity.memberCount > 0) {
                                                            ((TextView) extra).setEnabled(false);
                                                            Utils.getCurrentUser().getUserNom();
                                                            String inputValue = amountField.getText().toString();
                                                            activity.sendGiftToAllMembers(inputValue);
                                                        } else {
                                                            SharedHelpers.toast(activity, "لا يوجد أعضاء في الغرفة", Toast.LENGTH_LONG);
                                                        }
                                                        popup.dismiss();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // send gift to specific user
                                    if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                                        SharedHelpers.toast(activity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                                    } else {
                                        // Per-user cost is price times amount, e.g. price 10 and
                                        // amount 4 give 40. The arithmetic here is long, as in
                                        // the all-members path.
                                        long quantite = Long.parseLong(Utils.getMontantSelectedGift());
                                        long devise = Long.parseLong(amountField.getText().toString());
                                        long totalcout = quantite * devise;

                                        // The points view is used here only as a presence check.
                                        // The balance compared with the cost comes from the
                                        // current user's getUserMontantPoint.
                                        if (SharedHelpers.isTextEmpty(pointsView)) {
                                            Toast.makeText(activity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                                            popup.dismiss();
                                        } else {
                                            // Only this branch consults Utils.isIsSpecific; gift
                                            // types "noncher" and "moyen" always call
                                            // sendGiftToUser.
                                            if (!Utils.getTypeSelectedGift().equals("noncher") && !Utils.getTypeSelectedGift().equals("moyen")) {
                                                long pointIncamper = Long.parseLong(Utils.getCurrentUser().getUserMontantPoint());
                                                if (pointIncamper < totalcout) {
                                                    SharedHelpers.toast(activity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                                                } else {
                                                    if (Utils.isIsSpecific()) {
                                                        ((TextView) extra).setEnabled(false);
                                                        activity.sendSpecificGift(Utils.getTextCadeaux());
                                                    } else {
                                                        ((TextView) extra).setEnabled(false);
                                                        String nomReceiver = nameView.getText().toString();
                                                        // Names longer than six characters are cut to their
                                                        // first five, so a 7-character name keeps 5
                                                        // characters and a 6-character name stays whole.
                                                        if (nomReceiver.length() > 6) {
                                                            nomReceiver = nomReceiver.substring(0, 5);
                                                        }
                                                        String nomSendingUser = Utils.getCurrentUser().getUserNom();
                                                        String showReceiverName = nameView.getText().toString();
                                                        String inputValue = amountField.getText().toString();
                                                        activity.sendGiftToUser(inputValue);
                                                    }
                                                    // Runs after either send call; a balance below
                                                    // totalcout leaves the popup open.
                                                    popup.dismiss();
                                                }
                                            } else {
                                                if (Long.parseLong(Utils.getCurrentUser().getUserMontantPoint()) < totalcout) {
                                                    SharedHelpers.toast(activity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                                                } else {
                                                    ((TextView) extra).setEnabled(false);
                                                    String username = nameView.getText().toString();
                                                    if (username.length() > 6) {
                                                        username = username.substring(0, 5);
                                                    }
                                                    String nomSendingUser = Utils.getCurrentUser().getUserNom();
                                                    String showReceiverName = nameView.getText().toString();
                                                    String inputValue = amountField.getText().toString();
                                                    activity.sendGiftToUser(inputValue);
                                                    popup.dismiss();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // When CommonHelpers.isNetworkConnected is false the popup is closed and a string-resource toast
                            // is shown. The other failures above keep the popup open.
                            popup.dismiss();
                            ToastFactory.ToastHelper.makeToast(activity.getApplicationContext(), R.string.verifConnexion).show();
                        }
                    } else {
                        // Shown when AppHelpers.isAutoTimeEnabled is false, and the popup stays
                        // open.
                        SharedHelpers.toast(activity, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG);
                    }
                }
            }
            // Every event is reported as consumed, whether or not any action ran.
            return true;
        } else {
            // MessageAdapter3 logic
            MessageAdapter3 holder = (MessageAdapter3) this.target;
            float x = event.getX();
            float y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // In this variant a repeated point closes nothing. It reads the current user id
                // from Utils.getCurrentUserNotif, builds the user-management service through
                // ServiceFactory and enqueues blockUserFromSntat, with RoomChattingCallback type 0
                // handling the reply.
                if (holder.viewHolder.regions.contains(Pair.create(x, y))) {
                    String id = Utils.getCurrentUserNotif(holder.context, "adapter").getUserId();

                    FileUploadServiceUserManagment services = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(holder.context);
                    Call<ResponseApiRetrofit> call = services.blockUserFromSntat(id);
                    call.enqueue(new RoomChattingCallback(holder, 0));

                } else {
                    // The release point is stored on holder.viewHolder, so a second release at the
                    // same coordinates takes the block branch above.
                    holder.viewHolder.addRegion(Pair.create(x, y));
                    if (AppHelpers.isAutoTimeEnabled(holder.context)) {
                        if (CommonHelpers.isNetworkConnected(holder.context)) {
                            if (amountField.getText().toString().equals("")) {
                                Toast.makeText(holder.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                            } else {
                                // nameView holds the balance in this variant, so when it is empty
                                // the attempt ends with a toast and the popup is dismissed.
                                if (SharedHelpers.isTextEmpty(nameView)) {
                                    Toast.makeText(holder.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                                    popup.dismiss();
                                } else {
                                    String selectedGiftType = Utils.getTypeSelectedGift();
                                    // Both branches run identical steps, so the gift type does not
                                    // change the outcome here. Unlike variant 0, the balance is
                                    // checked before the gift selection, and the required value is
                                    // priceView's number as shown, not multiplied by the count: a
                                    // balance of 50 against a price of 60 fails even with a count
                                    // of 1.
                                    if (selectedGiftType.equals("noncher") || selectedGiftType.equals("moyen")) {
                                        long currentBalance = Long.parseLong(nameView.getText().toString());
                                        long requiredBalance = Long.parseLong(priceView.getText().toString());
                                        if (currentBalance < requiredBalance) {
                                            Toast.makeText(holder.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (Utils.getIdSelectedGift().equals("00")) {
                                                Toast.makeText(holder.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                                            } else {
                                                // pointsView serves as the send control in this
                                                // variant and is disabled before the request;
                                                // nothing in this listener re-enables it.
                                                pointsView.setEnabled(false);
                                                String nomRecipientUser = (String) extra;
                                                // Same truncation as in variant 0: a name of more
                                                // than six characters keeps only its first five.
                                                if (nomRecipientUser.length() > 6) {
                                                    nomRecipientUser = nomRecipientUser.substring(0, 5);
                                                }
                                                Utils.getCurrentUserNotif(holder.context, "adapter").getUserNom();
                                                String inputVale = amountField.getText().toString();
                                                // sendGiftToFriend2 receives the entered count as
                                                // text, and the popup is then dismissed.
                                                holder.sendGiftToFriend2(inputVale);
                                                popup.dismiss();
                                            }
                                        }
                                    } else {

                                        long currentBalance = Long.parseLong(nameView.getText().toString());
                                        long requiredBalance = Long.parseLong(priceView.getText().toString());
                                        if (currentBalance < requiredBalance) {
                                            Toast.makeText(holder.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (Utils.getIdSelectedGift().equals("00")) {
                                                Toast.makeText(holder.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                                            } else {
                                                pointsView.setEnabled(false);
                                                String nomRecipientUser = (String) extra;
                                                if (nomRecipientUser.length() > 6) {
                                                    nomRecipientUser = nomRecipientUser.substring(0, 5);
                                                }
                                                Utils.getCurrentUserNotif(holder.context, "adapter").getUserNom();
                                                String inputVale = amountField.getText().toString();
                                                holder.sendGiftToFriend2(inputVale);
                                                popup.dismiss();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // As in variant 0, only a connectivity failure closes the popup before
                            // the resource-string toast.
                            popup.dismiss();
                            ToastFactory.ToastHelper.makeToast(holder.context, R.string.verifConnexion).show();
                        }
                    } else {
                        // Shown when automatic time is off; the popup stays open, and the point
                        // has already been recorded.
                        Toast.makeText(holder.context, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG).show();
                    }
                }
            }
            return true;
        }
    }
}
