/*
 * Handles a tap on one of eight gift tier slots inside a list row. It first checks that the
 * adapter's shared gift-count field holds text, multiplies that count by the gift's amount and
 * shows the product in the adapter's info text. It then records the chosen gift's id, amount,
 * image and row position through static Utils setters, so the most recent tap anywhere in the list
 * replaces the previous selection. Finally it repaints all eight slots of the row so that only the
 * slot matching tier has the white price colour and the active background. Every branch of the
 * switch runs these same steps and differs only in which slot index is highlighted.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * One instance is bound per slot and carries that slot's index together with the row holder and
 * the gift it belongs to. All three are final and fixed at construction, so the listener keeps
 * acting on the gift it was created with even if the holder later shows other data.
 */
public final class GiftTierClickListener2 implements View.OnClickListener {
    /**
     * Slot index that the switch uses to pick the highlighted slot. Values 0 to 6 have their own
     * case, and every other value falls to default and highlights slot 7, including 7 itself,
     * negatives and anything above 7.
     */
    public final int tier;

    /**
     * Row whose adapter supplies the count field, info text and context. Its giftPrice to
     * giftPrice7 and giftLayout to giftLayout7 views are all recoloured on every tap that gets
     * past both parses.
     */
    public final GiftViewHolder4 holder;

    /**
     * Gift whose amount string is parsed as the per-unit multiplier, and whose id, amount and
     * image are written to Utils.
     */
    public final GiftItem gift;

    /**
     * Parameters come in the order holder, gift, slot index, which differs from the field
     * declaration order, so callers pass the slot index last.
     */
    public GiftTierClickListener2(GiftViewHolder4 giftViewHolder4, GiftItem giftItem, int tier) {
        this.tier = tier;
        this.holder = giftViewHolder4;
        this.gift = giftItem;
    }

    /**
     * Ignores the clicked View and works only from the three fields. The steps run in a fixed
     * order: emptiness check, both parses, display, Utils writes, then recolouring. A parse
     * failure therefore stops the method before any visible or stored state changes.
     */
    @Override
    public final void onClick(View view) {
        int tier = this.tier;
        GiftItem giftItem = this.gift;
        GiftViewHolder4 giftViewHolder4 = this.holder;

        // Each case repeats the full sequence under its own local names (giftAdapter, giftAdapter0
        // and so on). A change to the count, total or Utils logic must be made in all eight
        // branches to keep the slots consistent.
        switch (tier) {
            // Slot 0 puts the highlight on the first price and layout views, giftPrice and
            // giftLayout.
            case 0:
                // The count field and info text live on the adapter, not on the row. One count
                // entered by the user therefore applies to whichever gift slot in the list is
                // tapped next.
                GiftAdapter giftAdapter = giftViewHolder4.adapter;
                // When the count field is empty, a long toast is shown and the method
                // returns before parsing, so no Utils value, colour or background changes.
                if (DialogViewHelpers.isFieldEmpty(giftAdapter.searchField)) {
                    Toast.makeText(giftAdapter.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                // The gift amount is parsed before the count. An amount that is not plain base-10
                // int text throws NumberFormatException here, and the tap ends with that exception
                // before the total is shown.
                int montant = Integer.parseInt(giftItem.amount);
                String nombre = giftAdapter.searchField.getText().toString();
                // The emptiness check only guards against missing text. Letters, spaces or a
                // number beyond int range still reach parseInt and throw NumberFormatException,
                // with nothing shown or stored.
                int montantSolde = Integer.parseInt(nombre);
                // The product is computed in int, so it wraps silently on overflow. A count of 3
                // and an amount of 50 give "150", but a count of 100000 and an amount of 100000
                // give 1410065408 instead of 10000000000.
                String montantNouveau = String.valueOf(montantSolde * montant);
                // Only the total is displayed. The count field itself is left as the user typed
                // it.
                giftAdapter.infoText.setText(montantNouveau);
                // Utils holds the selection statically. These writes happen only after a total has
                // been shown, so the stored selection and the displayed total always come from the
                // same tap.
                Utils.setIdSelectedGift(giftItem.id);
                // Stores the amount as the original string, not the parsed int. Text that parseInt
                // accepts with a plus sign or leading zeros, such as "+5" or "007", is kept as
                // written.
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // has no current adapter position, and that value is stored unchanged.
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                // For text colours, the tapped index gets whiteApp and the other seven get
                // claunchnoir. All eight are set on each tap so that a slot highlighted by an
                // earlier tap is reset.
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.whiteApp));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter.context, R.color.claunchnoir));
                // Backgrounds follow the same rule: back_gift_active on the tapped slot and
                // back_gift_inactive on the other seven, which leaves exactly one slot highlighted
                // in the row.
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                // Each break ends the switch, so exactly one branch runs per tap.
                break;
            // Slot 1 runs the same steps as slot 0 and highlights giftPrice1 and giftLayout1.
            case 1:
                GiftAdapter giftAdapter0 = giftViewHolder4.adapter;
                // As in slot 0, an empty field shows the toast and returns, leaving the previous
                // total, Utils selection and highlight untouched.
                if (DialogViewHelpers.isFieldEmpty(giftAdapter0.searchField)) {
                    Toast.makeText(giftAdapter0.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant1 = Integer.parseInt(giftItem.amount);
                String nombre1 = giftAdapter0.searchField.getText().toString();
                int montantSolde1 = Integer.parseInt(nombre1);
                // Same int product as slot 0, with the same silent wrap on overflow.
                String montantNouveau1 = String.valueOf(montantSolde1 * montant1);
                giftAdapter0.infoText.setText(montantNouveau1);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                // This colour line and the giftLayout1 background line below are the only lines
                // that differ from slot 0.
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.whiteApp));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter0.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Slot 2 runs the same steps and highlights giftPrice2 and giftLayout2.
            case 2:
                GiftAdapter giftAdapter1 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter1.searchField)) {
                    Toast.makeText(giftAdapter1.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant2 = Integer.parseInt(giftItem.amount);
                String nombre2 = giftAdapter1.searchField.getText().toString();
                // An entry that cannot be parsed as an int throws here, before infoText or Utils
                // are touched.
                int montantSolde2 = Integer.parseInt(nombre2);
                String montantNouveau2 = String.valueOf(montantSolde2 * montant2);
                giftAdapter1.infoText.setText(montantNouveau2);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                // The white colour moves to the third price view; all others stay claunchnoir.
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.whiteApp));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter1.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                // The active background moves to the third layout.
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Slot 3 runs the same steps and highlights giftPrice3 and giftLayout3.
            case 3:
                GiftAdapter giftAdapter2 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter2.searchField)) {
                    Toast.makeText(giftAdapter2.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant3 = Integer.parseInt(giftItem.amount);
                String nombre3 = giftAdapter2.searchField.getText().toString();
                int montantSolde3 = Integer.parseInt(nombre3);
                String montantNouveau3 = String.valueOf(montantSolde3 * montant3);
                giftAdapter2.infoText.setText(montantNouveau3);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                // The stored row position is the same for all eight slots of one row; only the
                // slot highlight tells them apart on screen.
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                // The fourth price view receives whiteApp in this branch.
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.whiteApp));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter2.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Slot 4 runs the same steps and highlights giftPrice4 and giftLayout4.
            case 4:
                GiftAdapter giftAdapter3 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter3.searchField)) {
                    Toast.makeText(giftAdapter3.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant4 = Integer.parseInt(giftItem.amount);
                String nombre4 = giftAdapter3.searchField.getText().toString();
                int montantSolde4 = Integer.parseInt(nombre4);
                String montantNouveau4 = String.valueOf(montantSolde4 * montant4);
                giftAdapter3.infoText.setText(montantNouveau4);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                // Only the fifth price view is white here.
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.whiteApp));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter3.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                // Only the fifth layout gets back_gift_active here.
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Slot 5 runs the same steps and highlights giftPrice5 and giftLayout5.
            case 5:
                GiftAdapter giftAdapter4 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter4.searchField)) {
                    Toast.makeText(giftAdapter4.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant5 = Integer.parseInt(giftItem.amount);
                String nombre5 = giftAdapter4.searchField.getText().toString();
                int montantSolde5 = Integer.parseInt(nombre5);
                String montantNouveau5 = String.valueOf(montantSolde5 * montant5);
                giftAdapter4.infoText.setText(montantNouveau5);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                // The sixth price view is the white one in this branch.
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.whiteApp));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter4.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Slot 6 runs the same steps and highlights giftPrice6 and giftLayout6.
            case 6:
                GiftAdapter giftAdapter5 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter5.searchField)) {
                    Toast.makeText(giftAdapter5.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant6 = Integer.parseInt(giftItem.amount);
                String nombre6 = giftAdapter5.searchField.getText().toString();
                int montantSolde6 = Integer.parseInt(nombre6);
                String montantNouveau6 = String.valueOf(montantSolde6 * montant6);
                giftAdapter5.infoText.setText(montantNouveau6);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                // The seventh price view is the white one in this branch.
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.whiteApp));
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter5.context, R.color.claunchnoir));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_active);
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_inactive);
                break;
            // Reached by tier 7 and by any value outside 0 to 6. An unexpected index such as -1 or
            // 12 still highlights the last slot rather than leaving the row unchanged.
            default:
                GiftAdapter giftAdapter6 = giftViewHolder4.adapter;
                if (DialogViewHelpers.isFieldEmpty(giftAdapter6.searchField)) {
                    Toast.makeText(giftAdapter6.context, "يرجى إضافة عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }
                int montant7 = Integer.parseInt(giftItem.amount);
                String nombre7 = giftAdapter6.searchField.getText().toString();
                int montantSolde7 = Integer.parseInt(nombre7);
                // As in every branch, a count of 0 yields "0" and a negative count yields a
                // negative total, because only emptiness is checked.
                String montantNouveau7 = String.valueOf(montantSolde7 * montant7);
                giftAdapter6.infoText.setText(montantNouveau7);
                Utils.setIdSelectedGift(giftItem.id);
                Utils.setMontantSelectedGift(giftItem.amount);
                Utils.setImageSelectedGift(giftItem.image);
                Utils.setPagePositionGift(giftViewHolder4.getBindingAdapterPosition());
                giftViewHolder4.giftPrice.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice1.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice2.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice3.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice4.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice5.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                giftViewHolder4.giftPrice6.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.claunchnoir));
                // The last price view receives whiteApp.
                giftViewHolder4.giftPrice7.setTextColor(ContextCompat.getColor(giftAdapter6.context, R.color.whiteApp));
                giftViewHolder4.giftLayout.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout1.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout2.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout3.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout4.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout5.setBackgroundResource(R.drawable.back_gift_inactive);
                giftViewHolder4.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive);
                // The last layout is the only active background in this branch.
                giftViewHolder4.giftLayout7.setBackgroundResource(R.drawable.back_gift_active);
                break;
        }
    }
}
