/*
 * Click handler for the profile screen that leaves it for one of two screens, chosen by the
 * integer given to the constructor. Both paths first call unregisterCurrentUserReceiver on the
 * activity, then start the next activity and finish the profile screen. Unregistering comes first,
 * so the receiver is released while the activity still exists.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ProfileClickListener2 implements View.OnClickListener {
    /**
     * 0 opens userStoreActivity. Any other value, including negatives, opens
     * ListHistoriqueActivity.
     */
    public final int caseId;
    public final profilActivity activity;

    public ProfileClickListener2(profilActivity profilActivity, int i) {
        this.caseId=i;
     this.activity = profilActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                profilActivity profilActivity = this.activity;
                profilActivity.unregisterCurrentUserReceiver();
                Context context = activity.getApplicationContext();
                // The intent is built from the application context here. The other branch builds
                // it from the activity itself.
                Intent mainIntent = new Intent(context, userStoreActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
                return;
            default:
                profilActivity profilActivity2 = activity;
                profilActivity2.unregisterCurrentUserReceiver();
                Intent mainIntent2 = new Intent(profilActivity2, ListHistoriqueActivity.class);
                profilActivity2.startActivity(mainIntent2);
                profilActivity2.finish();
                return;
        }
    }
}
