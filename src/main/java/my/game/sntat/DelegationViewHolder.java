/*
 * Holds direct references to the views of one delegation list row, so an adapter can fill a
 * recycled row without repeating view lookups. Every reference is resolved once in the constructor
 * from the row passed in, and none can be reassigned afterwards.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DelegationViewHolder extends RecyclerView.ViewHolder {
    public final TextView findDelegationNameTextView;
    public final TextView findDelegationPositionTextView;
    public final TextView findDelegationCityTextView;
    public final TextView findDelegationWhatsAppTextView;
    public final TextView findDelegationtPhoneNumberTextView;
    public final TextView findDelegationEmailTextView;
    public final TextView findDelegationCountryTextView;
    public final TextView findDelegationSurNameTextView;
    public final TextView findDelegationRecommendationTextView;
    public final TextView storeName;
    public final TextView percentage;
    public final TextView percentageMonetization;
    public final LinearLayout smalltytleLayout;
    public final LinearLayout positionLayout;
    public final RelativeLayout bigtytleLayout;

    /**
     * Expects itemView to be inflated from a layout that carries all fifteen ids below.
     * findViewById returns null for an id the layout lacks, and that null is stored in the final
     * field unchecked.
     */
    public DelegationViewHolder(View itemView) {
        super(itemView);
        this.findDelegationNameTextView = itemView.findViewById(R.id.myDelegationName);
        // Field names and ids differ in places: surname reads myDelegationName1, email reads
        // myDelegationAdress and WhatsApp reads myDelegationCode. Match by id, not by field name,
        // when editing the layout.
        this.findDelegationSurNameTextView = itemView.findViewById(R.id.myDelegationName1);
        this.findDelegationCountryTextView = itemView.findViewById(R.id.myDelegationCountry);
        this.findDelegationCityTextView = itemView.findViewById(R.id.myDelegationCity);
        this.findDelegationtPhoneNumberTextView = itemView.findViewById(R.id.myDelegationPhone);
        this.findDelegationEmailTextView = itemView.findViewById(R.id.myDelegationAdress);
        this.findDelegationWhatsAppTextView = itemView.findViewById(R.id.myDelegationCode);
        // The views under bigLayout and smallLayout must be a RelativeLayout and a LinearLayout.
        // Otherwise the generic findViewById result fails its cast here with a ClassCastException
        // while the holder is being built.
        this.bigtytleLayout = itemView.findViewById(R.id.bigLayout);
        this.findDelegationRecommendationTextView = itemView.findViewById(R.id.myDelegationRemarque);
        this.smalltytleLayout = itemView.findViewById(R.id.smallLayout);
        this.percentage = itemView.findViewById(R.id.myDelegationPourcentage);
        this.positionLayout = itemView.findViewById(R.id.layoutPosition);
        this.findDelegationPositionTextView = itemView.findViewById(R.id.myDelegationPosition);
        this.percentageMonetization = itemView.findViewById(R.id.pourcentage);
        this.storeName = itemView.findViewById(R.id.nomStore);
    }
}
