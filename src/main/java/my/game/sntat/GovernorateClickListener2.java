package my.game.sntat;

import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import toast.ToastHelper;

/**
 * Country (action 0) and city (any other action) pickers of the add-merchant form, as a sheet
 * list like the delegate form's. The countries are the labels of activity.countries; the cities
 * are the values of the country chosen, so without one only a toast shows. The pick is handled
 * by SpinnerItemClickListener 2 and 3.
 */
public final class GovernorateClickListener2 implements View.OnClickListener {
    public final AddMarchandActivity activity;
    public final int action;

    public GovernorateClickListener2(AddMarchandActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        String[] names = null;
        if (action == 0) {
            names = new String[activity.countries.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = ((LabelledValues) activity.countries.get(i)).label;
            }
        } else {
            // The first exact label match wins.
            for (Object entry : activity.countries) {
                if (((LabelledValues) entry).label.equals(activity.countryView.getText().toString())) {
                    names = ((LabelledValues) entry).values;
                    break;
                }
            }
            if (names == null) {
                ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار الدولة", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.popupgronv, null);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(activity.getApplicationContext(), R.layout.gouvernates_item, names));
        sheet.setContentView(view);
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // A fixed height keeps a long list scrolling inside the sheet.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_max_height);
        listView.setLayoutParams(params);
        sheet.setCanceledOnTouchOutside(true);
        sheet.setCancelable(true);
        sheet.show();
        listView.setOnItemClickListener(new SpinnerItemClickListener(this, sheet, action == 0 ? 2 : 3));
    }
}
