/*
 * Handles the clickable actions of DetailMarchandActivity, with kind choosing what opens. Kind 0
 * shows the activity's QR drawable in a dialog. Kinds 1 and 2 reuse one popup layout to edit the
 * pourcentage or remarque field, passing the field and confirm view to SubmitClickListener with
 * mode 0 or 1. Any other kind opens a map bottom sheet and asks for the last known location. Each
 * AlertDialog is stored in detailMarchandActivity.dialog, and the bottom sheet points several
 * activity fields at its views.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import ui.WindowBackground;
import locations.LocationApi;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MarchandClickListener implements View.OnClickListener {
    /**
     * 0 opens the QR dialog, 1 the percentage dialog, 2 the remarks dialog, and any other value
     * the location sheet.
     */
    public final int kind;
    public final DetailMarchandActivity detailMarchandActivity;

    public MarchandClickListener(DetailMarchandActivity detailMarchandActivity, int kind) {
        this.kind = kind;
        this.detailMarchandActivity = detailMarchandActivity;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {

            case 0: {
                int state = DetailMarchandActivity.NO_FLAG;
                View popupView = LayoutInflater.from(detailMarchandActivity).inflate(R.layout.popup_image_code_qr, null);
                ImageView showImageProduct = (ImageView) popupView.findViewById(R.id.showImageProduct);
                AlertDialog.Builder builder = new AlertDialog.Builder(detailMarchandActivity);
                builder.setView(popupView);
                builder.setCancelable(true);
                WindowBackground.apply(-1, (detailMarchandActivity.dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder)).getWindow());
                // The drawable is set after the dialog is built but before show(), so it appears
                // on first display.
                showImageProduct.setImageDrawable(detailMarchandActivity.qrBitmap);
                detailMarchandActivity.dialog.show();
                break;
            }
            case 1: {
                int state = DetailMarchandActivity.NO_FLAG;
                View popupView = LayoutInflater.from(detailMarchandActivity).inflate(R.layout.popup_update_marchand_pourcentage, null);
                TextView confirm = (TextView) popupView.findViewById(R.id.msg2);
                TextView title = (TextView) popupView.findViewById(R.id.TVPopup);
                TextView error = (TextView) popupView.findViewById(R.id.TVError);
                title.setText("نسبة الخصم");
                EditText pourcentage = (EditText) popupView.findViewById(R.id.pourcentage);
                View remarque = (EditText) popupView.findViewById(R.id.remarque);
                pourcentage.setVisibility(View.VISIBLE);
                remarque.setVisibility(View.GONE);
                // the percentage can only be edited while it still has its initial value
                if (detailMarchandActivity.pourcentageValue.equals(detailMarchandActivity.PourcentageDemande)) {
                    pourcentage.setEnabled(true);
                    pourcentage.setHint(detailMarchandActivity.pourcentageValue + " % ");
                } else {
                    pourcentage.setEnabled(false);
                    pourcentage.setHint(detailMarchandActivity.pourcentageValue + " % ");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(detailMarchandActivity);
                builder.setView(popupView);
                builder.setCancelable(true);
                WindowBackground.apply(0, (detailMarchandActivity.dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, 100, popupView, builder)).getWindow());
                detailMarchandActivity.dialog.show();
                // The percentage field and the confirm view itself go to SubmitClickListener in
                // mode 0; the remarks kind below uses mode 1.
                confirm.setOnClickListener(new SubmitClickListener(detailMarchandActivity, pourcentage, confirm, 0));
                break;
            }
            case 2: {
                int state = DetailMarchandActivity.NO_FLAG;
                View popupView = LayoutInflater.from(detailMarchandActivity).inflate(R.layout.popup_update_marchand_pourcentage, null);
                TextView confirm = (TextView) popupView.findViewById(R.id.msg2);
                TextView title = (TextView) popupView.findViewById(R.id.TVPopup);
                View layoutOfEdit = (LinearLayout) popupView.findViewById(R.id.layoutOfEdit);
                title.setText("ملاحظات");
                View pourcentage = (EditText) popupView.findViewById(R.id.pourcentage);
                EditText remarque = (EditText) popupView.findViewById(R.id.remarque);
                // The field is prefilled from the activity's displayed remark, so the user edits
                // the current text instead of starting empty.
                remarque.setText(detailMarchandActivity.myDelegationRemarque.getText().toString());
                pourcentage.setVisibility(View.GONE);
                remarque.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(detailMarchandActivity);
                builder.setView(popupView);
                builder.setCancelable(true);
                // Unlike kinds 0 and 1, this dialog comes from builder.create(), and its size is
                // set through these layout params on the root and on layoutOfEdit.
                popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutOfEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                WindowBackground.apply(0, (detailMarchandActivity.dialog = builder.create()).getWindow());
                detailMarchandActivity.dialog.show();
                confirm.setOnClickListener(new SubmitClickListener(detailMarchandActivity, remarque, confirm, 1));
                break;
            }
            default: {
                // updatePosition is disabled while the sheet is built, and nothing in this
                // listener enables it again.
                detailMarchandActivity.updatePosition.setEnabled(false);
                BottomSheetDialog bottomDialog = new BottomSheetDialog(detailMarchandActivity);
                View popupView = detailMarchandActivity.getLayoutInflater().inflate(R.layout.popup_maps, null);
                // These views are stored on the activity rather than kept local, so code given the
                // activity can reach the sheet's address and coordinate views.
                detailMarchandActivity.positionAddress = (TextView) popupView.findViewById(R.id.tv_coordinates);
                detailMarchandActivity.positionLongitude = (TextView) popupView.findViewById(R.id.longitude);
                detailMarchandActivity.positionLatitude = (TextView) popupView.findViewById(R.id.latitude);
                View addMaps = (LinearLayout) popupView.findViewById(R.id.addMaps);
                // addMaps gets MultiActionClickListener mode 12 together with the sheet, and is
                // also passed to the dismiss listener below.
                addMaps.setOnClickListener(new MultiActionClickListener(detailMarchandActivity, addMaps, bottomDialog, 12));
                int locationState = LocationApi.state;
                // A new FusedLocationProviderClient replaces any earlier one each time the sheet
                // opens.
                detailMarchandActivity.fusedLocationClient = new FusedLocationProviderClient(detailMarchandActivity);
                // 0 is PackageManager.PERMISSION_GRANTED. Without fine location permission, it is
                // requested with request code 1 and no location is read now, but the sheet still
                // opens.
                if (ContextCompat.checkSelfPermission(detailMarchandActivity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityCompat.requestPermissions(detailMarchandActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                } else {
                    // The listener is registered with the activity, so the Task API drops it when
                    // the activity stops. LocationResultListener in mode 0 handles the result.
                    detailMarchandActivity.fusedLocationClient.getLastLocation().addOnSuccessListener(detailMarchandActivity, new LocationResultListener(detailMarchandActivity, 0));
                }
                bottomDialog.setContentView(popupView);
                // The sheet is expanded at once so it all shows without dragging.
                bottomDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setCancelable(true);
                bottomDialog.show();
                // The dismiss listener is attached after show() and receives addMaps with mode 1.
                bottomDialog.setOnDismissListener(new DismissActionListener(addMaps, 1));
                break;
            }
        }
    }
}
