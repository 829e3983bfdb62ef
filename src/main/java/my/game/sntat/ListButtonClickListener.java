/*
 * One click listener class serves several buttons of ListMarchandActivity, and the int given at
 * construction picks the behaviour. It reads and writes the activity's public fields directly. It
 * can switch between two layouts, start a search, or leave for a detail or add screen. Both
 * leaving paths unregister the activity's broadcast receiver, start the next activity and then
 * finish the current one.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;

public final class ListButtonClickListener implements View.OnClickListener {
    public final ListMarchandActivity activity;
    public final int action;

    public ListButtonClickListener(ListMarchandActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Values 0, 1 and 2 have their own branches. Any other value falls into default, which
        // opens AddMarchandActivity.
        switch (action) {
            case 0 -> {
                activity.bigLayout.setVisibility(View.GONE);
                activity.smallLayout.setVisibility(View.VISIBLE);
            }
            case 1 -> {
                // The receiver is unregistered before this screen finishes, so it stops getting
                // local broadcasts once the activity is gone.
                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.marchandReceiver);
                Intent intent = new Intent(activity.getApplicationContext(), DetailMarchandActivity.class);
                // Each putTextExtra call pairs an activity field with an extra key. The four
                // putExtra calls after them pass raw activity fields under keys that differ from
                // the field names.
                UiHelper.putTextExtra(activity.myDelegationCode, intent, "codeparrainage");
                UiHelper.putTextExtra(activity.myDelegationName1, intent, "name");
                UiHelper.putTextExtra(activity.myDelegationCountry, intent, "country");
                UiHelper.putTextExtra(activity.myDelegationCity, intent, "city");
                UiHelper.putTextExtra(activity.myDelegationAdress, intent, "address");
                UiHelper.putTextExtra(activity.myDelegationPhone, intent, "phoneNumber");
                UiHelper.putTextExtra(activity.myDelegationRemarque, intent, "remarque");
                UiHelper.putTextExtra(activity.nomStore, intent, "nomStore");
                UiHelper.putTextExtra(activity.pourcentage, intent, "pourcentage");
                intent.putExtra("qrCode", activity.searchText);
                intent.putExtra("pourcentageDemande", activity.searchCountry);
                intent.putExtra("x", activity.searchCity);
                intent.putExtra("y", activity.searchQuery);
                activity.startActivity(intent);
                activity.finish();
            }
            case 2 -> {
                // These flags are set before the field check, so they change even when the search
                // is refused.
                activity.isLoading = true;
                activity.searchFlag = "false";

                // A search runs only when both the country and city fields have text. In that case
                // the old results are cleared, the button is disabled and the progress bar is
                // shown before loadMarchandPage runs with searchFlag "false".
                if (!SharedHelpers.isTextEmpty(activity.countryTV) && !SharedHelpers.isTextEmpty(activity.cityTV)) {
                    activity.delegatesList.clear();
                    activity.searchBtn.setEnabled(false);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadMarchandPage(activity.searchFlag);
                } else {
                    // Otherwise only a long toast appears, and the list and button stay as they
                    // were.
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار الدولة و المحافظة", Toast.LENGTH_LONG).show();
                }
            }
            default -> {
                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.marchandReceiver);
                Intent intent = new Intent(activity.getApplicationContext(), AddMarchandActivity.class);
                // pageNumber is sent under the key "delegatePrice".
                intent.putExtra("delegatePrice", activity.pageNumber);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
