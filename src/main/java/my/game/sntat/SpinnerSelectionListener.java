/*
 * Turns the quantity picked in a spinner into a total and a per-unit price, shows both in two
 * TextViews and keeps the floored total in price[0].
 */
package my.game.sntat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TextView qteVente;
    public final TextView prixVente;
    public final double prixItem;
    public final int[] price;

    public SpinnerSelectionListener(TextView qteVente, TextView prixVente, double prix, int[] price) {
        this.qteVente = qteVente;
        this.prixVente = prixVente;
        this.prixItem = prix;
        this.price = price;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedQuantity = parent.getItemAtPosition(position).toString();
        if (selectedQuantity.toString().isEmpty()) {
            qteVente.setText("0");
            prixVente.setText("0");
        } else {
            int quantity = Integer.parseInt(selectedQuantity);
            // Quantities outside 2 to 12 show 0 and leave price[0] unchanged; a non-numeric entry
            // makes parseInt throw.
            if (quantity >= 2 && quantity <= 12) {
                // Adds quantity × 10 % to prixItem: quantity 4 and prixItem 7 give 0.4 × 7 + 7 =
                // 9.8, floored to 9, so qteVente shows 9 / 4 × 4 = 8 and prixVente shows 9 / 4 =
                // 2.
                double firstPrice = quantity * 10 / 100.0 * prixItem + prixItem;
                this.price[0] = (int) Math.floor(firstPrice);
                int roundedPrice = (this.price[0] / quantity) * quantity;
                qteVente.setText(String.valueOf(roundedPrice));
                prixVente.setText(String.valueOf(this.price[0] / quantity));
            } else {
                qteVente.setText("0");
                prixVente.setText("0");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        qteVente.setText("0");
        prixVente.setText("0");
    }
}
