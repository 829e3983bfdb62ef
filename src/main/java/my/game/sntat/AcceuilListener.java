/*
 * Handles two callbacks for AcceuilActivity: completion of a task whose result is a string token,
 * and selection of a bottom-navigation item. On completion it compares the token with the one
 * stored under "tokenNotif" in Utils.sharedPreferencesTelNew. A new or changed token is saved and
 * becomes the activity's statusFilter before loadContactCount runs, while an unchanged one sets
 * statusFilter to "none" and sends getCountContactNonLu directly. On navigation, four items pause
 * the news adapter, unregister receivers, start another screen and finish the activity; the
 * recharge item opens a dialog with three choices instead.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceSupport;

public final class AcceuilListener implements OnCompleteListener, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Every effect of this listener lands on this activity: statusFilter, dialog, the screens it
     * starts and finish().
     */
    public final AcceuilActivity activity;

    public AcceuilListener(AcceuilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        AcceuilActivity acceuilActivity = this.activity;
        // The result is read only when task.isSuccessful() is true; otherwise nothing changes.
        if (task.isSuccessful()) {
            // The cast expects the task result to be a String, and it sits outside any try block.
            String string = (String) task.getResult();
            if (Utils.sharedPreferencesTelNew.contains("tokenNotif")) {
                // Only push the notification token again when it has changed
                if (!Utils.sharedPreferencesTelNew.getString("tokenNotif", "").equals(string)) {
                    // commit() writes synchronously, so the token is persisted before
                    // loadContactCount is called.
                    SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                    edit.putString("tokenNotif", string);
                    edit.commit();
                    // statusFilter ends up holding either the fresh token or "none", depending on
                    // whether the token differed from the stored one.
                    acceuilActivity.statusFilter = string;
                    try {
                        // Exceptions from the count load are swallowed, and the new token stays
                        // saved either way.
                        acceuilActivity.loadContactCount();
                    } catch (Exception ignored) {}
                } else {
                    acceuilActivity.statusFilter = "none";
                    try {
                        // For an unchanged token, getCountContactNonLu is sent here with the
                        // current user's id and code parrainage, and its reply goes to
                        // ApiResponseCallback2 with code 3.
                        FileUploadServiceSupport service = (FileUploadServiceSupport) ServiceFactory.createSupportService(acceuilActivity.getApplicationContext());
                        String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
                        service.getCountContactNonLu(Utils.getCurrentUser().getUserId(), currentUserToken).enqueue(new ApiResponseCallback2(acceuilActivity, 3));
                    } catch (Exception ignored) {}
                }
            } else {
                // When no token is stored yet, it is saved and used exactly as a changed token is.
                SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                edit.putString("tokenNotif", string);
                edit.commit();
                acceuilActivity.statusFilter = string;
                try {
                    acceuilActivity.loadContactCount();
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        AcceuilActivity acceuilActivity = this.activity;
        // Ids with no case fall through the switch and still return true.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                try {
                    // pauseAll is guarded, so a null or failing adapter does not block navigation.
                    acceuilActivity.newsAdapter.pauseAll();
                } catch (Exception ignored) {}
                // Receivers are unregistered before the next screen starts and this activity
                // finishes, and the same order repeats in the other three navigation cases.
                acceuilActivity.unregisterReceivers();
                Intent intent = new Intent(acceuilActivity.getApplicationContext(), FriendInvitationRoom.class);
                // "accueil" set to "yes" is the only extra that any navigation case passes.
                intent.putExtra("accueil", "yes");
                acceuilActivity.startActivity(intent);
                acceuilActivity.finish();
                break;
            case R.id.navigation_compteur:
                try {
                    acceuilActivity.newsAdapter.pauseAll();
                } catch (Exception ignored) {}
                acceuilActivity.unregisterReceivers();
                acceuilActivity.startActivity(new Intent(acceuilActivity.getApplicationContext(), AccueilCompteurActivity.class));
                acceuilActivity.finish();
                break;
            case R.id.navigation_notifications:
                try {
                    acceuilActivity.newsAdapter.pauseAll();
                } catch (Exception ignored) {}
                acceuilActivity.unregisterReceivers();
                acceuilActivity.startActivity(new Intent(acceuilActivity.getApplicationContext(), ChoixChatGame.class));
                acceuilActivity.finish();
                break;
            case R.id.navigation_dashboard:
                try {
                    acceuilActivity.newsAdapter.pauseAll();
                } catch (Exception ignored) {}
                acceuilActivity.unregisterReceivers();
                acceuilActivity.startActivity(new Intent(acceuilActivity.getApplicationContext(), acticitefriendslist.class));
                acceuilActivity.finish();
                break;
            case R.id.navigation_recharge:
                // The recharge item neither pauses the adapter nor finishes the activity; it
                // inflates popup_choix_market into a dialog over the current screen.
                View inflate = LayoutInflater.from(acceuilActivity).inflate(R.layout.popup_choix_market, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(acceuilActivity);
                builder.setView(inflate);
                builder.setCancelable(false);
                // goToDelege is fetched through SharedHelpers.sizeAndFindChild with WRAP_CONTENT
                // for width and height, while the other two use plain findViewById.
                LinearLayout linearLayout = (LinearLayout) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, R.id.goToDelege);
                LinearLayout linearLayout2 = inflate.findViewById(R.id.goToProduct);
                LinearLayout linearLayout3 = inflate.findViewById(R.id.goToMarchand);
                acceuilActivity.dialog = builder.create();
                // The builder marked the dialog non-cancelable, but this call on the created
                // dialog overrides that, so the back key can dismiss it.
                acceuilActivity.dialog.setCancelable(true);
                ui.WindowStyler.applyStyle(0, acceuilActivity.dialog.getWindow());
                acceuilActivity.dialog.show();
                // Click listeners are attached after show(): goToProduct gets code 7, goToDelege
                // gets 8 and goToMarchand gets 9.
                linearLayout2.setOnClickListener(new NavigationClickListener(acceuilActivity, 7));
                linearLayout.setOnClickListener(new NavigationClickListener(acceuilActivity, 8));
                linearLayout3.setOnClickListener(new NavigationClickListener(acceuilActivity, 9));
                break;
        }
        return true;
    }
}
