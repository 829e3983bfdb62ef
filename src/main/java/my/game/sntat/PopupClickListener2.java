/*
 * Opens a bottom sheet list of choices when a view in ListDelegateActivity is clicked. Mode 0
 * rebuilds cityOptions from the labels in emptyList and shows them, passing picks to
 * SpinnerItemClickListener with code 4. Any other mode needs text in countryFilterText and a
 * non-null countryOptions; it shows those with code 5 and toasts when the text is empty. Both
 * sheets open expanded, have a fixed list height and can be dismissed.
 */
package my.game.sntat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import toast.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PopupClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ListDelegateActivity activity;

    public PopupClickListener2(ListDelegateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0:
                // Rebuilt on every click so it follows the current emptyList; an empty list gives
                // an empty sheet.
                activity.cityOptions = new String[activity.emptyList.size()];
                for (int i = 0; i < activity.emptyList.size(); i++) {
                    // Every element must be a LabelledValues, or the cast throws.
                    activity.cityOptions[i] = ((LabelledValues) activity.emptyList.get(i)).label;
                }

                // cityOptions was just assigned, so the sheet opens on every click in this mode.
                if (activity.cityOptions != null) {

                    final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    View dialogView = layoutInflater.inflate(R.layout.popupgronv, null);

                    ListView listView = dialogView.findViewById(R.id.list);
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.gouvernates_item, activity.cityOptions);
                    listView.setAdapter(arrayAdapter);
                    sheetDialog.setContentView(dialogView);
                    // Expanded so the sheet opens at full height instead of its collapsed peek
                    // height.
                    sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                    // The list height is fixed to bottom_sheet_max_height, so long lists scroll
                    // within the sheet.
                    layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                    listView.setLayoutParams(layoutParams);

                    sheetDialog.setCanceledOnTouchOutside(true);
                    sheetDialog.setCancelable(true);
                    sheetDialog.show();

                    // The item listener gets this listener and the sheet; it is attached after
                    // show, before any tap can reach the list.
                    listView.setOnItemClickListener(new SpinnerItemClickListener(PopupClickListener2.this, sheetDialog, 4));
                }
                break;

            default:

                // An empty countryFilterText blocks the sheet and shows a short toast instead.
                if (!activity.countryFilterText.getText().toString().isEmpty()) {
                    // A null countryOptions does nothing at all, with no toast.
                    if (activity.countryOptions != null) {

                        final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);

                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        View dialogView = layoutInflater.inflate(R.layout.popupgronv, null);

                        ListView listView = dialogView.findViewById(R.id.list);
                        ArrayAdapter arrayAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.gouvernates_item, activity.countryOptions);
                        listView.setAdapter(arrayAdapter);
                        sheetDialog.setContentView(dialogView);
                        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                        layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                        listView.setLayoutParams(layoutParams);

                        sheetDialog.setCanceledOnTouchOutside(true);
                        sheetDialog.setCancelable(true);
                        sheetDialog.show();

                        // Same setup as mode 0 except for the source array and code 5.
                        listView.setOnItemClickListener(new SpinnerItemClickListener(PopupClickListener2.this, sheetDialog, 5));
                    }

                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "يرجى إختيار الدولة", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
