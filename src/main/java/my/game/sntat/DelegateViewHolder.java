/*
 * Looks up, once per inflated delegate row, the views that MarchandListAdapter fills, so binding a
 * row does not search the view tree again. Each field is assigned once in the constructor from a
 * fixed layout id and is final, so a recycled holder always points at the same views.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one delegate row (list_delegate_adapter) for MarchandListAdapter: userLayout
 * is the collapsed row with the name, rootLayout the expanded details with the WhatsApp button.
 */
public final class DelegateViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout userLayout;
    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final TextView secondNameView;
    public final TextView countryView;
    public final TextView cityView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView codeView;
    public final TextView remarkView;
    public final ImageView whatsappView;

    /**
     * view must be the inflated delegate row; any id missing from that layout leaves its field
     * null, and the failure only shows when the adapter touches that field.
     */
    public DelegateViewHolder(View view) {
        super(view);
        userLayout = view.findViewById(R.id.delegateSmallLayout);
        rootLayout = view.findViewById(R.id.delegateBigLayout);
        nameView = view.findViewById(R.id.delegateName);
        // A second name view (delegateName1), separate from nameView, so the name can appear in
        // both the collapsed and the expanded part of the row.
        secondNameView = view.findViewById(R.id.delegateName1);
        countryView = view.findViewById(R.id.delegateCountry);
        cityView = view.findViewById(R.id.delegateCity);
        phoneView = view.findViewById(R.id.delegatePhone);
        addressView = view.findViewById(R.id.delegateAdress);
        codeView = view.findViewById(R.id.delegateCode);
        remarkView = view.findViewById(R.id.delegateRemarque);
        whatsappView = view.findViewById(R.id.delegateWhatsapp);
    }
}
