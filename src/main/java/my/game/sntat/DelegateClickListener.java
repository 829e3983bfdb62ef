package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import com.hbb20.CountryCodePicker;

import ui.WindowHelper;

/**
 * Dispatches clicks on ListDelegateActivity. Actions 7 and 8 are the confirm and cancel buttons of
 * the delete dialog built in case 2.
 */
public final class DelegateClickListener implements View.OnClickListener {
    public final int action;
    public final ListDelegateActivity activity;

    public DelegateClickListener(ListDelegateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ListDelegateActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.bigLayout.setVisibility(View.GONE);
                activity.smallLayout.setVisibility(View.VISIBLE);
                return;

            case 1:
                activity.smallLayout.setVisibility(View.GONE);
                activity.bigLayout.setVisibility(View.VISIBLE);
                return;

            case 2:
                // The delete button stays disabled while the dialog is open. Only cancel (the
                // default case) enables it again; after confirm it stays disabled.
                activity.deleteButton.setEnabled(false);

                TextView cancelDeleteDelegate;
                TextView confirmDeleteDelegate;

                View confirmView = LayoutInflater.from(activity).inflate(R.layout.popup_delete_delegate, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(confirmView);
                // The dialog cannot be cancelled, so it only closes through confirm or cancel, and
                // each of those decides the button state.
                builder.setCancelable(false);

                cancelDeleteDelegate = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, confirmView, R.id.cancelDeleteDelegate);
                confirmDeleteDelegate = (TextView) confirmView.findViewById(R.id.confirmDeleteDelegate);

                activity.confirmDialog = builder.create();
                WindowHelper.setWindowBackground(0, activity.confirmDialog.getWindow());
                activity.confirmDialog.show();

                // Both handlers dismiss activity.confirmDialog, which is assigned above before
                // either button can be clicked.
                confirmDeleteDelegate.setOnClickListener(new DelegateClickListener(activity, 7));
                cancelDeleteDelegate.setOnClickListener(new DelegateClickListener(activity, 8));
                return;

            case 3:
                // Both country and city must be chosen before searching.
                if (SharedHelpers.isTextEmpty(activity.countryFilterText) || SharedHelpers.isTextEmpty(activity.cityFilterText)) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار الدولة و المحافظة", Toast.LENGTH_LONG).show();
                } else {
                    // Search is disabled before loading starts, so repeated taps cannot send
                    // parallel requests.
                    activity.searchButton.setEnabled(false);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadFilteredDelegates();
                }
                return;

            case 4:
                int defaultFlag = ListDelegateActivity.DEFAULT_FLAG;
                // The receiver is unregistered before this screen finishes and the next one opens.
                activity.unregisterDelegateReceiver();

                Intent intent = new Intent(activity.getApplicationContext(), AddDelegateActivity.class);
                intent.putExtra("delegatePrice", activity.defaultCode);
                activity.startActivity(intent);
                activity.finish();
                return;

            case 5:
                // Stays disabled while the WhatsApp dialog is open. Closing the dialog is handled
                // by ViewEnableOnDismissListener.
                activity.contactWhatsText.setEnabled(false);

                View whatsView = LayoutInflater.from(activity).inflate(R.layout.popup_add_whatsup, null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setView(whatsView);
                // Unlike the delete dialog, this one can be cancelled with Back or an outside tap,
                // and that also fires the dismiss listener.
                builder2.setCancelable(true);

                TextView saveWhats = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, whatsView, R.id.saveWhats);
                EditText numWhats = (EditText) whatsView.findViewById(R.id.numWhats);
                CountryCodePicker ccp = (CountryCodePicker) whatsView.findViewById(R.id.ccp);

                activity.saveDialog = builder2.create();
                WindowHelper.setWindowBackground(0, activity.saveDialog.getWindow());
                activity.saveDialog.show();

                saveWhats.setOnClickListener(new DialogClickListener(activity, saveWhats, numWhats, ccp, 4));
                activity.saveDialog.setOnDismissListener(new ViewEnableOnDismissListener(activity, 2));
                return;

            case 6:
                int defaultFlag2 = ListDelegateActivity.DEFAULT_FLAG;
                activity.unregisterDelegateReceiver();

                Intent priceIntent = new Intent(activity, DelegatePriceActivity.class);
                priceIntent.putExtra("availableAmount", activity.selectedCity);
                activity.startActivity(priceIntent);
                activity.finish();
                return;

            case 7:
                // The dialog is dismissed before the deletion starts.
                activity.confirmDialog.dismiss();
                activity.deleteMyDelegation2();
                return;

            default:
                activity.confirmDialog.dismiss();
                activity.deleteButton.setEnabled(true);
                return;
        }
    }
}
