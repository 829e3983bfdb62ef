/*
 * RecyclerView adapter that shows DelegateItem records in two layouts. Items whose type is
 * "delegate" use list_delegate_adapter and DelegateViewHolder (view type 0); all others use
 * list_marchand_adapter and DelegationViewHolder (view type 1). selectedPosition marks the
 * expanded row, and each row shows either its expanded or its compact layout. Clicks go to
 * ToggleClickListener2 with the row's current state and to ScreenButtonClickListener, while
 * WhatsApp and map-position clicks go to ContactClickListener with mode 0 or 1.
 */
package my.game.sntat;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.ScreenButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MarchandListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Starts at -1, which matches no adapter position, so every row starts collapsed.
     */
    public int selectedPosition;
    /**
     * Each element is cast to DelegateItem when read, so the list must hold only DelegateItem
     * objects.
     */
    public final List items;

    public MarchandListAdapter(final Context context, final ArrayList items) {
        this.items = items;
        this.selectedPosition = -1;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int n) {
        int n2;
        // The type is compared exactly: any value other than "delegate" gives 1, and a null type
        // throws.
        if (!((DelegateItem) this.items.get(n)).type.equals("delegate")) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final DelegateItem delegateItem = (DelegateItem) this.items.get(position);
        // The branch uses the holder's own view type, which onCreateViewHolder set from
        // getItemViewType, so the casts below match the inflated layout.
        final int itemViewType = viewHolder.getItemViewType();
        boolean b = true;
        if (itemViewType == 0) {
            final DelegateViewHolder delegateViewHolder = (DelegateViewHolder)viewHolder;
            final String name = delegateItem.name;
            delegateViewHolder.nameView.setText(name);
            delegateViewHolder.secondNameView.setText(delegateItem.name);
            delegateViewHolder.countryView.setText(delegateItem.country);
            delegateViewHolder.cityView.setText(delegateItem.city);
            delegateViewHolder.phoneView.setText(delegateItem.phone);
            delegateViewHolder.addressView.setText(delegateItem.address);
            delegateViewHolder.codeView.setText(delegateItem.code);
            final String remark = delegateItem.remark;
            // The literal text "null" counts as no remark and blanks the view; a Java null remark
            // would throw here.
            final boolean equals = remark.equals("null");
            final TextView remarkView = delegateViewHolder.remarkView;
            if (!equals) {
                remarkView.setText(remark);
                // Scrolling and the touch listener are set only when a remark is shown, and the
                // blank branch does not remove them, so a reused view keeps the earlier ones.
                remarkView.setMovementMethod(new ScrollingMovementMethod());
                remarkView.setOnTouchListener(new ScrollInterceptTouchListener(16));
            }
            else {
                remarkView.setText("");
            }
            final View whatsappView = delegateViewHolder.whatsappView;
            final String whatsapp = delegateItem.whatsapp;
            // The WhatsApp button shows only for a non-null value other than the text "null".
            if (whatsapp != null && !whatsapp.equals("null")) {
                whatsappView.setVisibility(View.VISIBLE);
            }
            else {
                whatsappView.setVisibility(View.GONE);
            }
            // b is true only for the selected row. Visibility 0 is View.VISIBLE and 8 is
            // View.GONE, so rootLayout and userLayout always show opposite states.
            if (position != this.selectedPosition) {
                b = false;
            }
            int visibility;
            if (b) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            final View rootLayout = delegateViewHolder.rootLayout;
            rootLayout.setVisibility(visibility);
            int visibility2;
            if (!b) {
                visibility2 = 0;
            }
            else {
                visibility2 = 8;
            }
            final View userLayout = delegateViewHolder.userLayout;
            userLayout.setVisibility(visibility2);
            // The toggle listener gets the row's current expanded state and its position, with 0
            // here and 1 in the merchant branch.
            userLayout.setOnClickListener(new ToggleClickListener2(this, b, position, 0));
            rootLayout.setOnClickListener(new ScreenButtonClickListener(delegateViewHolder, 18));
            whatsappView.setOnClickListener(new ContactClickListener(this, delegateItem, 0));
        }
        else {
            final DelegationViewHolder delegationViewHolder = (DelegationViewHolder)viewHolder;
            // Store names longer than 21 characters are cut to their first 20 plus "...", while a
            // name of exactly 21 is shown whole. The leading U+200F is the Unicode right-to-left
            // mark.
            if (delegateItem.storeName.length() > 21) {
                ((TextView)delegationViewHolder.findDelegationNameTextView).setText((CharSequence)("\u200f" + delegateItem.storeName.substring(0, 20) + "..."));
            }
            else {
                ((TextView)delegationViewHolder.findDelegationNameTextView).setText((CharSequence)delegateItem.storeName);
            }
            ((TextView)delegationViewHolder.findDelegationSurNameTextView).setText((CharSequence)delegateItem.name);
            ((TextView)delegationViewHolder.findDelegationCountryTextView).setText((CharSequence)delegateItem.country);
            ((TextView)delegationViewHolder.findDelegationCityTextView).setText((CharSequence)delegateItem.city);
            ((TextView)delegationViewHolder.findDelegationtPhoneNumberTextView).setText((CharSequence)delegateItem.phone);
            ((TextView)delegationViewHolder.findDelegationEmailTextView).setText((CharSequence)delegateItem.address);
            ((TextView)delegationViewHolder.findDelegationWhatsAppTextView).setText((CharSequence)delegateItem.code);
            // The percentage is shown in two views with a " % " prefix; for example "15" becomes "
            // % 15".
            final String percentage = delegateItem.percentage;
            final StringBuilder sb = new StringBuilder(" % ");
            sb.append(percentage);
            ((TextView)delegationViewHolder.percentageMonetization).setText((CharSequence)sb.toString());
            ((TextView)delegationViewHolder.storeName).setText((CharSequence)delegateItem.storeName);
            final StringBuilder sb2 = new StringBuilder(" % ");
            sb2.append(percentage);
            ((TextView)delegationViewHolder.percentage).setText((CharSequence)sb2.toString());
            final String remark2 = delegateItem.remark;
            // A null or empty remark blanks the recommendation view; unlike the delegate branch,
            // the text "null" is shown as it is.
            if (remark2 == null || remark2.equals("")) {
                ((TextView)delegationViewHolder.findDelegationRecommendationTextView).setText((CharSequence)"");
            }
            else {
                ((TextView)delegationViewHolder.findDelegationRecommendationTextView).setText((CharSequence)remark2);
            }
            final String latitude = delegateItem.latitude;
            final String longitude = delegateItem.longitude;
            final View positionLayout = delegationViewHolder.positionLayout;
            // The position row shows only when both coordinates are non-null and non-empty, as
            // "lat , lng", for example "36.8 , 10.1".
            if (latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
                positionLayout.setVisibility(View.VISIBLE);
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(latitude);
                sb3.append(" , ");
                sb3.append(longitude);
                final String string = sb3.toString();
                ((TextView)delegationViewHolder.findDelegationPositionTextView).setText((CharSequence)string);
            }
            else {
                positionLayout.setVisibility(View.GONE);
            }
            // The listener is attached even when the position row is hidden.
            positionLayout.setOnClickListener(new ContactClickListener(this, delegateItem, 1));
            // This uses the same selection rule as the delegate branch: the selected row shows
            // bigtytleLayout and every other row shows smalltytleLayout.
            final boolean b2 = position == this.selectedPosition;
            int visibility3;
            if (b2) {
                visibility3 = 0;
            }
            else {
                visibility3 = 8;
            }
            final View bigLayout = delegationViewHolder.bigtytleLayout;
            bigLayout.setVisibility(visibility3);
            int visibility4;
            if (!b2) {
                visibility4 = 0;
            }
            else {
                visibility4 = 8;
            }
            final View smallLayout = delegationViewHolder.smalltytleLayout;
            smallLayout.setVisibility(visibility4);
            smallLayout.setOnClickListener(new ToggleClickListener2(this, b2, position, 1));
            bigLayout.setOnClickListener(new ScreenButtonClickListener(delegationViewHolder, 19));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Only 0 selects the delegate layout; any other view type gets the merchant layout,
        // matching the 0 and 1 from getItemViewType.
        if (n == 0) {
            return new DelegateViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_delegate_adapter, viewGroup, false));
        }
        return new DelegationViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_marchand_adapter, viewGroup, false));
    }
}
