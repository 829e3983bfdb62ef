/*
 * Handles the taps on the user store screen, with the action code picking the behavior. 0 shows
 * the icon tab, 1 shows the referral tab, and any other value returns to the profile. Each tab tap
 * hides the other sections and swaps the active and inactive tab images, so exactly one section
 * and one active image are visible after it. Margins on the inactive tab images are set in dp
 * converted to pixels through the display density.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public final class UserStoreClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1, negatives included, takes the default branch back to the
     * profile.
     */
    public final int action;
    public final userStoreActivity activity;
    public UserStoreClickListener(userStoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.cadreStoreLayout.setVisibility(View.GONE);
                this.activity.iconStoreLayout.setVisibility(View.VISIBLE);
                this.activity.parrainageStoreLayout.setVisibility(View.GONE);
                this.activity.iconStoreActive.setVisibility(View.VISIBLE);
                this.activity.iconStoreInactive.setVisibility(View.GONE);
                this.activity.parrainageStoreActive.setVisibility(View.GONE);
                this.activity.parrainageStoreInactive.setVisibility(View.VISIBLE);
                this.activity.cadreStoreActive.setVisibility(View.GONE);
                this.activity.cadreStoreInactive.setVisibility(View.VISIBLE);
                // Density is pixels per dp, so on a density of 2.0 the margins below become 0 px
                // and 12 px.
                float scale = this.activity.getResources().getDisplayMetrics().density;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.parrainageStoreInactive.getLayoutParams();
                // The inactive referral tab gets no right margin, while the inactive frame tab
                // gets 6 dp.
                params.rightMargin = (int) (scale * 0.0f);
                this.activity.parrainageStoreInactive.setLayoutParams(params);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) this.activity.cadreStoreInactive.getLayoutParams();
                params2.rightMargin = (int) (scale * 6.0f);
                this.activity.cadreStoreInactive.setLayoutParams(params2);
                return;
            case 1:
                this.activity.cadreStoreLayout.setVisibility(View.GONE);
                this.activity.iconStoreLayout.setVisibility(View.GONE);
                this.activity.parrainageStoreLayout.setVisibility(View.VISIBLE);
                this.activity.iconStoreActive.setVisibility(View.GONE);
                this.activity.iconStoreInactive.setVisibility(View.VISIBLE);
                this.activity.parrainageStoreActive.setVisibility(View.VISIBLE);
                this.activity.parrainageStoreInactive.setVisibility(View.GONE);
                this.activity.cadreStoreActive.setVisibility(View.GONE);
                this.activity.cadreStoreInactive.setVisibility(View.VISIBLE);
                // An empty list hides the list view and shows the no-referral layout. A non-empty
                // list only hides that layout and leaves the list view's visibility as it was.
                if (this.activity.recyclerItems.isEmpty()) {
                    this.activity.recyclerView.setVisibility(View.GONE);
                    this.activity.noQuantityParrainageLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.noQuantityParrainageLayout.setVisibility(View.GONE);
                }
                // Zero dp is zero pixels at any density, so the frame tab's right margin is
                // cleared on this tab.
                int px = (int) (0.0f * this.activity.getResources().getDisplayMetrics().density);
                ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) this.activity.cadreStoreInactive.getLayoutParams();
                params3.rightMargin = px;
                this.activity.cadreStoreInactive.setLayoutParams(params3);
                return;
            default:
                // The receiver is unregistered before moving to the profile, since finish does not
                // release it.
                Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.currentUserReceiver);
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), profilActivity.class));
                this.activity.finish();
                return;
        }
    }
}
