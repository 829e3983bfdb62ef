/*
 * Handles the two pickers on AddDelegateActivity, choosing its branch from the option number given
 * at construction. Option 0 shows the label of every LabelledValues entry in activity.items in an
 * expanded bottom sheet. Any other option finds the entry whose label equals the text currently in
 * activity.countryText and shows that entry's values instead. Each sheet gets a
 * SpinnerItemClickListener that holds this listener, the dialog and a mode number (0 or 1). The
 * second picker opens only once countryText holds a label that matches an entry.
 */
package my.game.sntat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import toast.ToastFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The option picks the branch in onClick: 0 shows the label list, and any other value shows the
 * values of the chosen label.
 */
public final class AddDelegateClickListener implements View.OnClickListener {
    public final int option;
    public final AddDelegateActivity activity;

    public AddDelegateClickListener(AddDelegateActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0: //tvClickListener
                // Labels are copied in list order, so a position reported by the ListView is also
                // the index in activity.items. Every element must be a LabelledValues, or the cast
                // throws ClassCastException.
                String[] items = new String[activity.items.size()];
                for (int i = 0; i < activity.items.size(); i++) {
                    items[i] = ((LabelledValues) activity.items.get(i)).label;
                }

                BottomSheetDialog asd = new BottomSheetDialog(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.popupgronv, null);
                ListView listView = dialogView.findViewById(R.id.list);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.gouvernates_item, items);
                listView.setAdapter(adapter);

                // Set content view
                asd.setContentView(dialogView);
                // Open the sheet expanded
                asd.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                // Limit the list height
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                // The list height is set to the bottom_sheet_max_height dimension, converted to
                // whole pixels, so a long list scrolls inside the sheet instead of growing it.
                layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                listView.setLayoutParams(layoutParams);

                // A tap outside the sheet, or the back key, closes it without a choice.
                asd.setCanceledOnTouchOutside(true);
                asd.setCancelable(true);

                // Show the dialog
                asd.show();

                // Set item click listener for the ListView
                listView.setOnItemClickListener(new SpinnerItemClickListener(this, asd, 0));
                break;
            default: //tvClickListener2
                String[] values = null;
                for (Object entry : activity.items) {
                    LabelledValues item = (LabelledValues) entry;
                    // The comparison is exact and case-sensitive. With duplicate labels the first
                    // match wins, because the loop breaks on it.
                    if (item.label.equals(activity.countryText.getText().toString())) {
                        values = item.values;
                        break;
                    }
                }
                // values stays null when countryText holds no known label, for example when
                // nothing has been picked yet. In that case only a toast is shown.
                if (values != null) {
                    BottomSheetDialog asd2 = new BottomSheetDialog(activity);
                    View dialogView2 = activity.getLayoutInflater().inflate(R.layout.popupgronv, null);
                    ListView listView2 = dialogView2.findViewById(R.id.list);
                    // This adapter takes the values array directly, so list positions index
                    // item.values rather than activity.items.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.gouvernates_item, values);
                    listView2.setAdapter(adapter2);

                    // Set content view
                    asd2.setContentView(dialogView2);
                    // Open the sheet expanded
                    asd2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                    // Limit the list height
                    ViewGroup.LayoutParams layoutParams2 = listView2.getLayoutParams();
                    layoutParams2.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
                    listView2.setLayoutParams(layoutParams2);

                    asd2.setCanceledOnTouchOutside(true);
                    asd2.setCancelable(true);

                    // Show the dialog
                    asd2.show();

                    // Set item click listener for the ListView
                    listView2.setOnItemClickListener(new SpinnerItemClickListener(this, asd2, 1));
                }
                else {
                    ToastFactory.ToastHelper.makeText(activity.getApplicationContext(),
                            "يرجى إختيار الدولة", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
