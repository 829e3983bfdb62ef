/*
 * Opens a dialog that lists an order's parts. It inflates popup_display_parts, stores the dialog
 * and the sum TextView on the activity, fills a RecyclerView with activity.items through
 * OrderDetailsAdapter, and wires the buy-all button to a ButtonClickListener3 that holds this
 * listener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final  class PartsPopupClickListener implements View.OnClickListener {
        public final DetailsCommandeActivity activity;
        public PartsPopupClickListener(DetailsCommandeActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_display_parts, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setView(dialogView);
            alertDialogBuilder.setCancelable(true);
            // Kept on activity.dialog so other code can reach it. It is shown before its views are
            // filled, and they still update because they belong to the same inflated view.
            activity.dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, alertDialogBuilder);
            WindowHelper.styleWindow(0, activity.dialog.getWindow());
            activity.dialog.show();

            RecyclerView listeView = (RecyclerView) dialogView.findViewById(R.id.partCommandeRV);
            ImageView ajouterPanier = (ImageView) dialogView.findViewById(R.id.buyAll);
            // Stored on the activity, so each click replaces the field with the new dialog's
            // TextView.
            activity.statusText = (TextView) dialogView.findViewById(R.id.sommeTV);
            LinearLayout layoutStatus = (LinearLayout) dialogView.findViewById(R.id.buyAllLayout);
            listeView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            OrderDetailsAdapter adapter = new OrderDetailsAdapter(activity,activity.getApplicationContext(), activity.items);
            listeView.setItemAnimator(new DefaultItemAnimator());
            listeView.setAdapter(adapter);
            if (!activity.loading) {
                layoutStatus.setVisibility(View.GONE);
            }else{
                layoutStatus.setVisibility(View.VISIBLE);
                // The price is floored to a whole number, so 12.9 shows as 12.
                activity.statusText.setText(String.valueOf((long) Math.floor(activity.price)));
            }
            ajouterPanier.setOnClickListener(new ButtonClickListener3(7,PartsPopupClickListener.this, ajouterPanier));
        }


    }
