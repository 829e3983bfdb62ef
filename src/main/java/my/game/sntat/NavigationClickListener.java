/*
 * Click handler for the home screen's navigation targets, where kind picks the destination. Most
 * branches run the same sequence on the shared AcceuilActivity: release the news players,
 * unregister its receivers, start the next activity, then finish the home screen. Branches 3 and 5
 * also hand data over through static Utils fields before starting. The default branch only closes
 * a popup and leaves the user on the home screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AcceuilActivity activity;

    public NavigationClickListener(AcceuilActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Player release sits in a catch that ignores any exception, so a failure there never
            // stops the navigation that follows.
            case 0 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.unregisterReceivers();
                // finish() comes after startActivity, so the home screen is removed once the
                // destination is launched, and Back from the destination does not return here.
                activity.startActivity(new Intent(activity.getApplicationContext(), ListTrendActivity.class));
                activity.finish();
            }
            case 1 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }

                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListVideoActualityActivity.class));
                activity.finish();
            }
            case 2 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.unregisterReceivers();

                activity.startActivity(new Intent(activity.getApplicationContext(), ListMyPublicationActivity.class));
                activity.finish();
            }
            case 3 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.unregisterReceivers();
                Intent intent = new Intent(activity.getApplicationContext(), ListActualityActivity.class);
                // The list is not put in the Intent; only the globalList flag travels as an extra,
                // while postList is handed over through Utils.
                intent.putExtra("globalList", true);

                // Runs before startActivity, so the static list is already set when the next
                // screen is created.
                Utils.setListActualityFromAccueil(activity.postList);
                activity.startActivity(intent);
                activity.finish();
            }
            // Unlike the other navigating branches, this one does not release the news players
            // first.
            case 4 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), AddStoryActivity.class));
                activity.finish();
            }
            case 5 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                // Afficher ma story si elle existe, sinon en créer une
                if (!Utils.myStory.isEmpty()){
                    // Neither story branch releases the news players before leaving.
                    activity.unregisterReceivers();
                    // Position 0 is set both in Utils.currentPosition and in the "position" extra,
                    // so the viewer opens on the first of the user's own stories, flagged by
                    // fromStory="myStory".
                    Utils.currentPosition = 0;

                    Intent intent = new Intent(activity.getApplicationContext(), OtherUserStoryActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("fromStory", "myStory");
                    activity.startActivity(intent);
                    activity.finish();

                }else{
                    activity.unregisterReceivers();
                    activity.startActivity(new Intent(activity.getApplicationContext(), AddStoryActivity.class));
                    activity.finish();
                }

            }

            case 6 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }

                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), RechercheMarchantActivity.class));
                activity.finish();
            }
            case 7 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                // Cases 7 to 9 also close activity.dialog before leaving. dialog is dereferenced
                // with no null check, so it must exist by the time these buttons fire.
                activity.dialog.dismiss();
                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), ProductActivity.class));
                activity.finish();
            }
            case 8 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.dialog.dismiss();
                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListDelegateActivity.class));
                activity.finish();
            }
            case 9 -> {
                AcceuilActivity activity = this.activity;
                int index = AcceuilActivity.DEFAULT_FLAG;
                try {
                    activity.newsAdapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.dialog.dismiss();
                activity.unregisterReceivers();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListMarchandActivity.class));
                activity.finish();
            }
            // Any kind above 9 closes popupDialog and does nothing else: no receivers are
            // unregistered and no activity is started.
            default -> {
                AcceuilActivity activity = this.activity;

                activity.popupDialog.dismiss();

            }
        }
    }
}
