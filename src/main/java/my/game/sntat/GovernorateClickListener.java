/*
 * Opens a bottom-sheet picker for ListMarchandActivity when a selector is tapped. actionId 0
 * builds the city list from the labels of marchandItems. Any other value shows countryNames, but
 * only after countryTV holds text. Both paths inflate the same popup layout, force the sheet fully
 * expanded with a fixed list height, and hand item taps to a SpinnerItemClickListener that
 * receives this listener and the open dialog.
 */
package my.game.sntat;

import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import toast.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GovernorateClickListener implements View.OnClickListener
{
    public final int actionId;
    public final ListMarchandActivity activity;

    public GovernorateClickListener(final ListMarchandActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                // With countryTV empty, the user gets a short toast and no sheet opens.
                if (this.activity.countryTV.getText().toString().isEmpty()) {
                    ToastHelper.makeText(this.activity.getApplicationContext(), "يرجى إختيار الدولة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no names loaded yet, the tap is ignored and no message is shown.
                if (this.activity.countryNames == null) {
                    return;
                }
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                final View inflate = this.activity.getLayoutInflater().inflate(R.layout.popupgronv, null);
                final ListView listView = (ListView)inflate.findViewById(R.id.list);
                // ArrayAdapter renders each string with the gouvernates_item row layout.
                listView.setAdapter(new ArrayAdapter(this.activity.getApplicationContext(), R.layout.gouvernates_item, this.activity.countryNames));
                bottomSheetDialog.setContentView(inflate);
                // STATE_EXPANDED opens the sheet at full height rather than at its peek height.
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                final ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                // A fixed height from bottom_sheet_max_height keeps a long list scrolling inside
                // the sheet instead of growing past it.
                layoutParams.height = this.activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                listView.setLayoutParams(layoutParams);
                // The sheet closes on an outside touch or on back.
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.show();
                // Code 7 selects the country handling in SpinnerItemClickListener, while the city
                // list uses 6.
                listView.setOnItemClickListener(new SpinnerItemClickListener(this, bottomSheetDialog, 7));
                return;
            }
            case 0: {
                // The array is rebuilt on each tap at the size of marchandItems; an empty list
                // gives an empty array and an empty sheet.
                this.activity.cityNames = new String[this.activity.marchandItems.size()];
                int n = 0;
                while (true) {
                    final ListMarchandActivity activity = this.activity;
                    if (n >= activity.marchandItems.size()) {
                        break;
                    }
                    // Each item is cast to LabelledValues, so any other element type throws
                    // ClassCastException.
                    this.activity.cityNames[n] = ((LabelledValues)activity.marchandItems.get(n)).label;
                    ++n;
                }
                if (this.activity.cityNames == null) {
                    return;
                }
                final BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(this.activity);
                final View inflate2 = this.activity.getLayoutInflater().inflate(R.layout.popupgronv, null);
                final ListView listView2 = (ListView)inflate2.findViewById(R.id.list);
                listView2.setAdapter(new ArrayAdapter(this.activity.getApplicationContext(), R.layout.gouvernates_item, this.activity.cityNames));
                bottomSheetDialog2.setContentView(inflate2);
                bottomSheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                final ViewGroup.LayoutParams layoutParams2 = listView2.getLayoutParams();
                layoutParams2.height = this.activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                listView2.setLayoutParams(layoutParams2);
                bottomSheetDialog2.setCanceledOnTouchOutside(true);
                bottomSheetDialog2.setCancelable(true);
                bottomSheetDialog2.show();
                listView2.setOnItemClickListener(new SpinnerItemClickListener(this, bottomSheetDialog2, 6));
                return;
            }
        }
    }
}
