/*
 * Opens a bottom sheet listing the product's color choices each time the view is clicked. Each
 * click builds a new ColorProductAdapter over activity.colorChoices and stores it in
 * activity.colorAdapter, replacing the previous adapter. The sheet's close button gets a
 * DialogClickListener4 that holds this listener and the dialog.
 */
package my.game.sntat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ColorPickerClickListener implements View.OnClickListener {

    public final ShowProductDetailsActivity activity;

    public ColorPickerClickListener(ShowProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ShowProductDetailsActivity activity = this.activity;
        final BottomSheetDialog popupDialog = new BottomSheetDialog(activity);
        // Inflating with a null parent is fine here because setContentView places the view inside
        // the dialog.
        View popupView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.popup_color_product, null);
        popupDialog.setContentView(popupView);

        RecyclerView recyclerViewColor = popupDialog.findViewById(R.id.recyclerViewColor);
        TextView close = popupDialog.findViewById(R.id.closeButton);
        // Data color
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewColor.setLayoutManager(gridLayoutManager);
        activity.colorAdapter = new ColorProductAdapter(activity.colorChoices, "color");
        recyclerViewColor.setAdapter(activity.colorAdapter);
        // Close color
        close.setOnClickListener(new DialogClickListener4(5, this, popupDialog));
        popupDialog.show();
    }
}
