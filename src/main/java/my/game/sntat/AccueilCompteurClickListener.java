/*
 * Handles the taps on the counter screen. The action code fixed at construction picks what a tap
 * does: 0 opens the send-count dialog, 1 goes to the counter purchase screen, 2 starts the
 * counter, and any other value goes to the advertisement screen. The dialog's widgets are handed
 * to ActionClickListener9 for the friend search and to DialogClickListener for the confirmation,
 * so both listeners work on this one dialog instance. Both screen changes call clearDisposables
 * before startActivity and finish.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import java.util.List;

import my.game.sntat.Entity.Compteur;

public final class AccueilCompteurClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. It is never changed after construction, so each button
     * gets its own instance.
     */
    public final int action;
    public final AccueilCompteurActivity activity;

    public AccueilCompteurClickListener(AccueilCompteurActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        AccueilCompteurActivity activity2 = this.activity;
        switch (i) {
            case 0:
                // The layout is inflated with no parent, so each tap builds a fresh dialog with
                // empty fields.
                View dialogView = LayoutInflater.from(activity2).inflate(R.layout.popup_send_count, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity2);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                // Only the code field goes through SharedHelpers.sizeAndFindChild with
                // WRAP_CONTENT for both sizes. The other widgets are looked up directly with
                // findViewById.
                EditText codeParrainageToSearch = (EditText) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.codeParrainageToSearch);
                ImageView searchFriend = (ImageView) dialogView.findViewById(R.id.searchFriend);
                TextView nameFriendSearched = (TextView) dialogView.findViewById(R.id.nameFriendSearched);
                ImageView badgeFriendSearched = (ImageView) dialogView.findViewById(R.id.badgeFriendSearched);
                ShapeableImageView imageFriendSearched = (ShapeableImageView) dialogView.findViewById(R.id.imageFriendSearched);
                TextView friendName = (TextView) dialogView.findViewById(R.id.friendName);
                ImageView friendBadge = (ImageView) dialogView.findViewById(R.id.friendBadge);
                LinearLayout layoutOfMyFriend = (LinearLayout) dialogView.findViewById(R.id.layoutOfMyFriend);
                EditText montant = (EditText) dialogView.findViewById(R.id.wantedmontantETFR);
                TextView confirmSendCount = (TextView) dialogView.findViewById(R.id.confirmSendCount);
                ImageView cadreuserimage = (ImageView) dialogView.findViewById(R.id.cadreuserimage);
                Dialog alertDialog = dialogBuilder.create();
                // The builder was made non-cancelable, but this call on the created dialog comes
                // later and is the setting that applies. Back press or an outside tap can still
                // close it.
                alertDialog.setCancelable(true);
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // drawn around the content.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.show();
                // The search listener receives every widget it fills in, including the friend row
                // and frame image. Those views must come from this same dialogView for the result
                // to appear in the open dialog.
                searchFriend.setOnClickListener(new ActionClickListener9(activity2, codeParrainageToSearch, searchFriend, nameFriendSearched, badgeFriendSearched, imageFriendSearched, friendName, friendBadge, layoutOfMyFriend, cadreuserimage));
                // The confirm listener gets the amount field and the dialog, so it can read the
                // amount and dismiss this dialog. The trailing 0 picks its action.
                confirmSendCount.setOnClickListener(new DialogClickListener((Object) activity2, (View) montant, (Object) alertDialog, (Object) confirmSendCount, 0));
                return;
            case 1:
                // Disposables are cleared before the next screen starts and this one finishes, so
                // no pending subscription outlives the activity.
                activity2.clearDisposables();
                activity2.startActivity(new Intent(activity2.getApplicationContext(), BuyCounterActivity.class));
                activity2.finish();
                return;
            case 2:
                try {
                    // The button is disabled before the start, to block a second tap while a start
                    // is running. On the failure path it is enabled again only when no retry is
                    // made.
                    activity2.startStopButton.setEnabled(false);
                    activity2.startCompteur();
                } catch (Exception err) {
                    // After a failed start, it retries only when there is no counter, when the
                    // first counter's time is reported as zero or less, or when that check itself
                    // throws. Otherwise the button is enabled again.
                    List<Compteur> compteurList = LiveVar.getCompteurList();
                    if (compteurList.isEmpty()) {
                        activity2.startCompteur();
                    } else {
                        try {
                            // For example, a dateFin that is already past gives millisUntil of
                            // zero or less, so the start is attempted again instead of re-enabling
                            // the button.
                            if (AppHelpers.millisUntil(compteurList.get(0).dateFin) <= 0) {
                                activity2.startCompteur();
                            } else {
                                activity2.startStopButton.setEnabled(true);
                            }
                        } catch (Exception err2) {
                            activity2.startCompteur();
                        }
                    }
                }
                return;
            // Any action value other than 0, 1 and 2 lands here, negatives included.
            default:
                activity2.clearDisposables();
                activity2.startActivity(new Intent(activity2.getApplicationContext(), AddPubliciteActivity.class));
                activity2.finish();
                return;
        }
    }
}
