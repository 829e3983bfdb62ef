/*
 * Applies a choice from a bottom-sheet list to a country or city field of one of four screens,
 * then closes the sheet. Types 0, 2, 4 and 6 set a country and clear the city field; 1, 3, 5 and
 * any value not listed set only the city. Pairs 0/1, 2/3, 4/5 and 6/default reach their screen
 * through AddDelegateClickListener, GovernorateClickListener2, PopupClickListener2 and
 * GovernorateClickListener respectively. After a country pick, types 4 and 6 also rebuild that
 * screen's option array from its region list.
 */
package my.game.sntat;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    /**
     * Must be the listener class that type expects; each case casts it without a check.
     */
    public final View.OnClickListener listener;
    public final BottomSheetDialog target;

    public SpinnerItemClickListener(View.OnClickListener onClickListener, BottomSheetDialog dialog, int i) {
        this.type = i;
        this.listener = onClickListener;
        this.target = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AppCompatDialog appCompatDialog = this.target;
        View.OnClickListener onClickListener = this.listener;
        switch (this.type) {
            case 0:
                // getItemAtPosition must return a String here, as it is cast directly.
                String str = (String) adapterView.getItemAtPosition(i);
                AddDelegateClickListener addDelegateClickListener = (AddDelegateClickListener) onClickListener;
                addDelegateClickListener.activity.countryText.setText(str);
                // Clearing the city stops a city chosen for the old country from staying next to
                // the new one.
                addDelegateClickListener.activity.cityText.setText("");
                appCompatDialog.dismiss();
                return;
            // Type 1 only sets the city; the country field and options are left unchanged.
            case 1:
                ((AddDelegateClickListener) onClickListener).activity.cityText.setText((String) adapterView.getItemAtPosition(i));
                appCompatDialog.dismiss();
                return;
            case 2:
                String str2 = (String) adapterView.getItemAtPosition(i);
                GovernorateClickListener2 governorateClickListener2 = (GovernorateClickListener2) onClickListener;
                governorateClickListener2.activity.countryView.setText(str2);
                governorateClickListener2.activity.cityView.setText("");
                appCompatDialog.dismiss();
                return;
            case 3:
                ((GovernorateClickListener2) onClickListener).activity.cityView.setText((String) adapterView.getItemAtPosition(i));
                appCompatDialog.dismiss();
                return;
            case 4:
                String str3 = (String) adapterView.getItemAtPosition(i);
                PopupClickListener2 popupClickListener2 = (PopupClickListener2) onClickListener;
                popupClickListener2.activity.countryFilterText.setText(str3);
                ListDelegateActivity listDelegateActivity = popupClickListener2.activity;
                listDelegateActivity.cityFilterText.setText("");
                // The sheet is dismissed before the lookup, which reads the just-set text back
                // from countryFilterText.
                appCompatDialog.dismiss();
                // Rebuilds countryOptions from the values of the region named like the chosen
                // country, e.g. 3 values give a new 3-element array. With no match the old
                // options stay. The loop does not break, so the last matching region wins.
                Iterator<LabelledValues> it = ((ArrayList<LabelledValues>) listDelegateActivity.emptyList).iterator();
                // Each label is compared by equals to the field text, so case and spacing must
                // match exactly.
                while (it.hasNext()) {
                    LabelledValues next = it.next();
                    if (next.label.equals(listDelegateActivity.countryFilterText.getText().toString())) {
                        String[] strArr = next.values;
                        listDelegateActivity.countryOptions = new String[strArr.length];
                        int i2 = 0;
                        for (String str4 : strArr) {
                            listDelegateActivity.countryOptions[i2] = str4;
                            i2++;
                        }
                    }
                }
                return;
            case 5:
                ((PopupClickListener2) onClickListener).activity.cityFilterText.setText((String) adapterView.getItemAtPosition(i));
                appCompatDialog.dismiss();
                return;
            case 6:
                String str5 = (String) adapterView.getItemAtPosition(i);
                GovernorateClickListener governorateClickListener = (GovernorateClickListener) onClickListener;
                governorateClickListener.activity.countryTV.setText(str5);
                // Same pattern as type 4 for ListMarchandActivity: marchandItems supplies the
                // regions and countryNames receives the values of the last region whose label
                // equals the chosen country.
                ListMarchandActivity listMarchandActivity = governorateClickListener.activity;
                listMarchandActivity.cityTV.setText("");
                appCompatDialog.dismiss();
                Iterator<LabelledValues> it2 = ((ArrayList<LabelledValues>) listMarchandActivity.marchandItems).iterator();
                while (it2.hasNext()) {
                    LabelledValues next2 = it2.next();
                    if (next2.label.equals(listMarchandActivity.countryTV.getText().toString())) {
                        String[] strArr2 = next2.values;
                        // A fresh array replaces countryNames on every match, e.g. two matching
                        // regions of 4 and 2 values leave a 2-element array.
                        listMarchandActivity.countryNames = new String[strArr2.length];
                        int i3 = 0;
                        for (String str6 : strArr2) {
                            listMarchandActivity.countryNames[i3] = str6;
                            i3++;
                        }
                    }
                }
                return;
            // Any value besides 0 to 6 lands here and expects a GovernorateClickListener.
            default:
                ((GovernorateClickListener) onClickListener).activity.cityTV.setText((String) adapterView.getItemAtPosition(i));
                appCompatDialog.dismiss();
                return;
        }
    }
}
