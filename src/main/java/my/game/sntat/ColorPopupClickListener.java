/*
 * Opens a bottom sheet that lists choices for the product shown in the host activity. On each
 * click it inflates the popup layout and wires a one-column list to a new ColorProductAdapter
 * built from the activity's sizeChoices. It hands the close button a DialogClickListener4 that
 * holds this listener and the sheet. The new adapter is also stored in the activity's sizeAdapter,
 * so later reads there see this popup's adapter.
 */
package my.game.sntat;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ColorPopupClickListener implements
        View.OnClickListener {
    public final ShowProductDetailsActivity activity;

    public ColorPopupClickListener(ShowProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetDialog bottomSheetsSize = new BottomSheetDialog(this.activity);

        LayoutInflater inflater = LayoutInflater.from(this.activity.getApplicationContext());
        View contentView = inflater.inflate(R.layout.popup_color_product,
                null);

        bottomSheetsSize.setContentView(contentView);
        // Colour 0 is fully transparent ARGB, so only the inflated layout's own background is
        // drawn behind the content.
        bottomSheetsSize.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = (RecyclerView) bottomSheetsSize.findViewById(R.id.recyclerViewColor);
        View closeButton = (TextView) bottomSheetsSize.findViewById(R.id.closeButton);


        // A GridLayoutManager with span count 1 lays the items out in a single column, and
        // setOrientation(1) is LinearLayoutManager's vertical value.
        LinearLayoutManager layoutManager = new GridLayoutManager(
                this.activity.getApplicationContext(), 1);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.activity.sizeAdapter = new ColorProductAdapter(this.activity.sizeChoices, "size"));
        closeButton.setOnClickListener(new DialogClickListener4(6, this, bottomSheetsSize));
        bottomSheetsSize.show();

    }
}
