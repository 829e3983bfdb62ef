/*
 * Fills one page of a gift picker: a RecyclerView item holding up to eight gift slots, each a
 * layout with a main image, a price text and a small price-type badge. The constructor resolves
 * every slot's views once. bind then reads adapter.items from adapter.selectedPage and fills slot
 * 0, then slot 1, and so on, incrementing selectedPage after each, so the adapter's counter ends
 * just past the last gift drawn. Ids "49" through "56" pick the bundled drawables gift_fixed_0 to
 * gift_fixed_7, other ids load the item's image URL through Glide, and each filled slot is made
 * visible and given a click listener.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.common.base.SharedHelpers;

/**
 * The fields with suffix n belong to slot n, and the unsuffixed fields are slot 0, so slot n shows
 * adapter.items.get(start + n), where start is selectedPage when bind begins. The holder stores no
 * gift data of its own: what it shows depends only on the adapter's list and counter at bind time.
 * bind changes views, so like any Android view update it has to run on the main thread.
 */
public final class GiftViewHolder3 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * bind reads and advances this adapter's selectedPage, which the adapter sets to the page's
     * first gift before each bind.
     */
    public final GiftPagerAdapter adapter;
    /**
     * Slot 0's main picture, requested at 200×200 pixels from either a gift_fixed drawable or the
     * item's image URL, depending on the item's id.
     */
    public final ImageView giftImage;
    /**
     * Slot 0's price label, overwritten with the item's getPrice() each time bind fills slot 0.
     */
    public final TextView giftPrice;
    /**
     * Slot 0's container; bind makes it visible and replaces its click listener only when slot 0
     * actually receives a gift.
     */
    public final LinearLayout giftLayout;
    /**
     * Slot 0's badge, loaded from R.drawable.gift_price_type at 100×100 in every branch, so its
     * picture does not change with the gift id.
     */
    public final ImageView typePrice;
    /**
     * Suffixes 1 to 7 repeat slot 0's group of image, price, container and badge for the next
     * seven slots, declared in the same order as slot 0.
     */
    public final ImageView giftImage1;
    public final TextView giftPrice1;
    public final LinearLayout giftLayout1;
    public final ImageView typePrice1;
    public final ImageView giftImage2;
    public final TextView giftPrice2;
    public final LinearLayout giftLayout2;
    public final ImageView typePrice2;
    public final ImageView giftImage3;
    public final TextView giftPrice3;
    public final LinearLayout giftLayout3;
    public final ImageView typePrice3;
    public final ImageView giftImage4;
    public final TextView giftPrice4;
    public final LinearLayout giftLayout4;
    public final ImageView typePrice4;
    public final ImageView giftImage5;
    public final TextView giftPrice5;
    public final LinearLayout giftLayout5;
    public final ImageView typePrice5;
    public final ImageView giftImage6;
    public final TextView giftPrice6;
    public final LinearLayout giftLayout6;
    public final ImageView typePrice6;
    /**
     * Slot 7's views are the last group; bind never reads an item past start + 7, so one call
     * shows at most eight gifts.
     */
    public final ImageView giftImage7;
    public final TextView giftPrice7;
    public final LinearLayout giftLayout7;
    public final ImageView typePrice7;

    /**
     * Resolves every slot's views once, so that each later bind can set them directly without
     * searching the view tree again. findViewById returns null for an id that itemView does not
     * contain, and such a field would only fail later, when bind touches it. The adapter is kept
     * because bind needs its item list, its selectedPage counter, its sharedState request options
     * and the context that GiftPagerAdapter.contextOf returns.
     */
    public GiftViewHolder3(GiftPagerAdapter adapter, View itemView) {
        // super records itemView as this holder's root view, which RecyclerView lays out, reuses
        // and rebinds.
        super(itemView);
        // Holders built with the same adapter all advance one shared selectedPage counter through
        // this reference.
        this.adapter = adapter;
        this.giftImage = itemView.findViewById(R.id.giftImage);
        // The price text comes from the layout id giftPrix; every later slot uses that same id
        // with its own suffix.
        this.giftPrice = itemView.findViewById(R.id.giftPrix);
        this.giftLayout = itemView.findViewById(R.id.giftLayout);
        ImageView giftIcon = itemView.findViewById(R.id.selection_checkbox);
        this.typePrice = itemView.findViewById(R.id.typePrice);
        // Slot 1 lookups use slot 0's ids plus the suffix 1, and the same pattern continues up to
        // suffix 7.
        this.giftImage1 = itemView.findViewById(R.id.giftImage1);
        this.giftPrice1 = itemView.findViewById(R.id.giftPrix1);
        this.giftLayout1 = itemView.findViewById(R.id.giftLayout1);
        ImageView giftIcon1 = itemView.findViewById(R.id.selection_checkbox1);
        this.typePrice1 = itemView.findViewById(R.id.typePrice1);
        this.giftImage2 = itemView.findViewById(R.id.giftImage2);
        this.giftPrice2 = itemView.findViewById(R.id.giftPrix2);
        this.giftLayout2 = itemView.findViewById(R.id.giftLayout2);
        ImageView giftIcon2 = itemView.findViewById(R.id.selection_checkbox2);
        this.typePrice2 = itemView.findViewById(R.id.typePrice2);
        this.giftImage3 = itemView.findViewById(R.id.giftImage3);
        this.giftPrice3 = itemView.findViewById(R.id.giftPrix3);
        this.giftLayout3 = itemView.findViewById(R.id.giftLayout3);
        ImageView giftIcon3 = itemView.findViewById(R.id.selection_checkbox3);
        this.typePrice3 = itemView.findViewById(R.id.typePrice3);
        this.giftImage4 = itemView.findViewById(R.id.giftImage4);
        this.giftPrice4 = itemView.findViewById(R.id.giftPrix4);
        this.giftLayout4 = itemView.findViewById(R.id.giftLayout4);
        ImageView giftIcon4 = itemView.findViewById(R.id.selection_checkbox4);
        this.typePrice4 = itemView.findViewById(R.id.typePrice4);
        this.giftImage5 = itemView.findViewById(R.id.giftImage5);
        this.giftPrice5 = itemView.findViewById(R.id.giftPrix5);
        this.giftLayout5 = itemView.findViewById(R.id.giftLayout5);
        ImageView giftIcon5 = itemView.findViewById(R.id.selection_checkbox5);
        this.typePrice5 = itemView.findViewById(R.id.typePrice5);
        this.giftImage6 = itemView.findViewById(R.id.giftImage6);
        this.giftPrice6 = itemView.findViewById(R.id.giftPrix6);
        this.giftLayout6 = itemView.findViewById(R.id.giftLayout6);
        ImageView giftIcon6 = itemView.findViewById(R.id.selection_checkbox6);
        this.typePrice6 = itemView.findViewById(R.id.typePrice6);
        // Slot 7 lookups complete the set of eight slots that bind can fill.
        this.giftImage7 = itemView.findViewById(R.id.giftImage7);
        this.giftPrice7 = itemView.findViewById(R.id.giftPrix7);
        this.giftLayout7 = itemView.findViewById(R.id.giftLayout7);
        ImageView giftIcon7 = itemView.findViewById(R.id.selection_checkbox7);
        this.typePrice7 = itemView.findViewById(R.id.typePrice7);
    }

    // Fills up to eight gift slots, starting at the adapter's current position and advancing it per slot.
    public final void bind() {
        // This is the start index for this call: the adapter sets it to the first gift of the page
        // being bound.
        int pages = adapter.selectedPage;
        // With an empty list nothing is touched and selectedPage keeps its value.
        if (pages < adapter.items.size()) {
            if (adapter.selectedPage == pages) {
                // Slot 0 takes the item at the starting index. The cast expects adapter.items to
                // hold GiftItem objects; any other element type throws ClassCastException here,
                // before any view has been changed.
                GiftItem item1 = (GiftItem) adapter.items.get(pages);
                // getId must not return null: the switch below calls hashCode on the id, and a
                // null id would throw NullPointerException.
                String s10 = item1.getId();
                // Stays -1 unless the id matches one of the known strings exactly, and -1 sends
                // the item to the default branch, which loads from its image URL.
                int type1 = -1;
                // Turns the id into an index from 0 to 7 in two steps: switch on String.hashCode,
                // then confirm with equals, because different strings can share a hash. The case
                // labels are those hash values: "49" gives 52 × 31 + 57 = 1669 and "56" gives 53 ×
                // 31 + 54 = 1697.
                switch (s10.hashCode()) {
                    case 1669:
                        // Only the exact string counts; "049" or " 49" either hash to another
                        // value or fail equals, so they keep -1.
                        if (s10.equals("49")) {
                            type1 = 0;
                        }
                        // A hash match whose equals check fails also breaks here and leaves -1, so
                        // a hash collision cannot select a bundled drawable.
                        break;
                    // "50" gives 53 × 31 + 48 = 1691, 22 above "49" because both characters
                    // change. "50" to "56" differ only in their last character, so their labels
                    // rise by exactly one each.
                    case 1691:
                        if (s10.equals("50")) {
                            type1 = 1;
                        }
                        break;
                    case 1692:
                        if (s10.equals("51")) {
                            type1 = 2;
                        }
                        break;
                    case 1693:
                        if (s10.equals("52")) {
                            type1 = 3;
                        }
                        break;
                    case 1694:
                        // Ids map to consecutive indices, so "53" yields 4 and, in the table
                        // below, the drawable gift_fixed_4.
                        if (s10.equals("53")) {
                            type1 = 4;
                        }
                        break;
                    case 1695:
                        if (s10.equals("54")) {
                            type1 = 5;
                        }
                        break;
                    case 1696:
                        if (s10.equals("55")) {
                            type1 = 6;
                        }
                        break;
                    case 1697:
                        if (s10.equals("56")) {
                            type1 = 7;
                        }
                        break;
                }
                // Picks where slot 0's picture comes from. Indices 0 to 7 load the bundled
                // drawable gift_fixed_N through SharedHelpers.loadDrawable, resized with
                // override(200, 200). The default branch loads item1.getImageUrl() with
                // circleCrop, so only URL images are cut to a circle. Every branch then passes
                // that request, adapter.sharedState, giftImage and the adapter to
                // UiHelper.loadImageIntoView. The result goes, together with
                // R.drawable.gift_price_type, into SharedHelpers.loadDrawable, and that builder,
                // sized 100×100 with sharedState applied, is loaded into typePrice.
                switch (type1) {
                    // Glide.with scopes each request to the context from
                    // GiftPagerAdapter.contextOf(adapter). override sets the decoded size in
                    // pixels regardless of the view's measured size.
                    case 0:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        // Each break ends its branch. Falling through would start another load of
                        // the next drawable into the same two views, and because a new into() on a
                        // view replaces its earlier request, the wrong picture would remain.
                        break;
                    case 1:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    case 2:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    case 3:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    case 4:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    case 5:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    case 6:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    // Index 7 comes only from id "56", the highest id this table recognises.
                    case 7:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                    // Reached with -1, which covers any id outside "49" to "56". The URL string
                    // goes to Glide unchanged, so what appears for a URL that cannot be loaded
                    // depends on Glide and on the options in sharedState.
                    default:
                        ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                GiftPagerAdapter.contextOf(adapter)).load(item1.getImageUrl()).circleCrop().override(200, 200),
                                adapter.sharedState, this.giftImage, adapter))).override(100, 100).apply(adapter.sharedState)
                                .into(this.typePrice);
                        break;
                }
                // The price text is set at once, while Glide finishes the image loads
                // asynchronously, so the text can show before the pictures arrive.
                this.giftPrice.setText(item1.getPrice());
                // Moves the shared counter to pages + 1. Every later slot's guard reads this
                // counter; without the increment those guards would keep testing the first index,
                // and the reads at pages + k could go past the end of the list.
                this.adapter.selectedPage++;
                this.giftLayout.setVisibility(View.VISIBLE);
                // The listener is built with this holder, item1 and slot index 0.
                // setOnClickListener replaces the listener from any earlier bind, so a reused
                // holder responds to the gift it shows now.
                this.giftLayout.setOnClickListener(new GiftClickListener2(this, item1, 0));
                // Slot 1 guard. selectedPage is pages + 1 here, so this asks whether a second item
                // exists. Example: with pages = 16 and a size of 18, slots 0 and 1 take indices 16
                // and 17 and selectedPage reaches 18. Every later guard then sees 18 < 18 as
                // false, because a failed guard no longer moves the counter.
                if (adapter.selectedPage < adapter.items.size()) {
                    // Reads pages + 1 rather than selectedPage. The two agree only because exactly
                    // one increment has happened since pages was read, so new code that changed
                    // selectedPage in between would make this read the wrong item.
                    GiftItem item2 = (GiftItem) this.adapter.items.get(pages + 1);
                    // The same id-to-index mapping as slot 0, kept as a separate copy with its own
                    // locals for each slot.
                    String s11 = item2.getId();
                    // Starts again at -1 for each slot, so an unknown id in slot 1 falls to the
                    // URL branch even when slot 0's id matched.
                    int type2 = -1;
                    switch (s11.hashCode()) {
                        case 1669:
                            if (s11.equals("49")) {
                                type2 = 0;
                            }
                            break;
                        case 1691:
                            if (s11.equals("50")) {
                                type2 = 1;
                            }
                            break;
                        case 1692:
                            if (s11.equals("51")) {
                                type2 = 2;
                            }
                            break;
                        case 1693:
                            if (s11.equals("52")) {
                                type2 = 3;
                            }
                            break;
                        case 1694:
                            if (s11.equals("53")) {
                                type2 = 4;
                            }
                            break;
                        case 1695:
                            if (s11.equals("54")) {
                                type2 = 5;
                            }
                            break;
                        case 1696:
                            if (s11.equals("55")) {
                                type2 = 6;
                            }
                            break;
                        case 1697:
                            if (s11.equals("56")) {
                                type2 = 7;
                            }
                            break;
                    }
                    // The same branch table as slot 0, aimed at giftImage1 and typePrice1. A
                    // change to a size, drawable or crop has to be copied into all eight tables to
                    // keep the slots alike.
                    switch (type2) {
                        // Case 0 in this table means item2's id was "49", so slot 1 shows
                        // gift_fixed_0.
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                        // Each slot's default branch reads its own item's URL, here item2's.
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item2.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage1, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice1);
                            break;
                    }
                    this.giftPrice1.setText(item2.getPrice());
                    // The counter becomes pages + 2, which the slot 2 guard tests next.
                    this.adapter.selectedPage++;
                    // Slot 1 is shown only when its item passed the guard. A failed guard leaves
                    // slot 1's visibility, price and listener exactly as they were before this
                    // call.
                    this.giftLayout1.setVisibility(View.VISIBLE);
                    // Index 1 here is the same as the suffix of the views just filled.
                    this.giftLayout1.setOnClickListener(new GiftClickListener2(this, item2, 1));
                }
                // Slot 2 guard, with selectedPage equal to pages + 2. Example: a list of 11 gifts
                // bound from pages = 8 fills slots 0, 1 and 2 with indices 8, 9 and 10.
                // selectedPage then stands at 11, and slots 3 to 7 are not touched.
                if (adapter.selectedPage < adapter.items.size()) {
                    // The index pages + 2 is in range because the guard just confirmed that pages
                    // + 2 is less than the list size.
                    GiftItem item3 = (GiftItem) this.adapter.items.get(pages + 2);
                    String s12 = item3.getId();
                    // type3 also starts at -1, so each slot's choice depends only on its own
                    // item's id.
                    int type3 = -1;
                    switch (s12.hashCode()) {
                        case 1669:
                            if (s12.equals("49")) {
                                type3 = 0;
                            }
                            break;
                        case 1691:
                            if (s12.equals("50")) {
                                type3 = 1;
                            }
                            break;
                        case 1692:
                            if (s12.equals("51")) {
                                type3 = 2;
                            }
                            break;
                        case 1693:
                            if (s12.equals("52")) {
                                type3 = 3;
                            }
                            break;
                        case 1694:
                            if (s12.equals("53")) {
                                type3 = 4;
                            }
                            break;
                        case 1695:
                            if (s12.equals("54")) {
                                type3 = 5;
                            }
                            break;
                        case 1696:
                            if (s12.equals("55")) {
                                type3 = 6;
                            }
                            break;
                        case 1697:
                            if (s12.equals("56")) {
                                type3 = 7;
                            }
                            break;
                    }
                    // Glide's into() clears any request still pending for the same view. When a
                    // reused holder is bound again, typePrice2 therefore ends up with this bind's
                    // badge and not with a late result from an earlier one.
                    switch (type3) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                        // Fallback for slot 2: circleCrop and the 200×200 override are set on the
                        // URL request before it goes to UiHelper.loadImageIntoView with
                        // giftImage2.
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item3.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage2, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice2);
                            break;
                    }
                    this.giftPrice2.setText(item3.getPrice());
                    // The counter becomes pages + 3.
                    this.adapter.selectedPage++;
                    this.giftLayout2.setVisibility(View.VISIBLE);
                    this.giftLayout2.setOnClickListener(new GiftClickListener2(this, item3, 2));
                }
                // Slot 3 guard: it passes only when at least four items remain from the page
                // start, so when pages + 3 is less than the size.
                if (adapter.selectedPage < adapter.items.size()) {
                    GiftItem item4 = (GiftItem) this.adapter.items.get(pages + 3);
                    // A null id here throws before slot 3 changes, but by then slots 0 to 2 are
                    // already filled and selectedPage has already moved to pages + 3.
                    String s13 = item4.getId();
                    int type4 = -1;
                    switch (s13.hashCode()) {
                        case 1669:
                            if (s13.equals("49")) {
                                type4 = 0;
                            }
                            break;
                        case 1691:
                            if (s13.equals("50")) {
                                type4 = 1;
                            }
                            break;
                        case 1692:
                            if (s13.equals("51")) {
                                type4 = 2;
                            }
                            break;
                        case 1693:
                            if (s13.equals("52")) {
                                type4 = 3;
                            }
                            break;
                        case 1694:
                            if (s13.equals("53")) {
                                type4 = 4;
                            }
                            break;
                        case 1695:
                            if (s13.equals("54")) {
                                type4 = 5;
                            }
                            break;
                        case 1696:
                            if (s13.equals("55")) {
                                type4 = 6;
                            }
                            break;
                        case 1697:
                            if (s13.equals("56")) {
                                type4 = 7;
                            }
                            break;
                    }
                    // Slot 3's table. The badge request is built only after
                    // UiHelper.loadImageIntoView returns, so the main image request is always set
                    // up first.
                    switch (type4) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                        // For an unknown id, slot 3 shows item4's URL image, cut to a circle.
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item4.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage3, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice3);
                            break;
                    }
                    this.giftPrice3.setText(item4.getPrice());
                    // The counter becomes pages + 4, halfway through a full page.
                    this.adapter.selectedPage++;
                    this.giftLayout3.setVisibility(View.VISIBLE);
                    this.giftLayout3.setOnClickListener(new GiftClickListener2(this, item4, 3));
                }
                // Slot 4 guard. When exactly four items remain from pages, it fails and the page
                // shows slots 0 to 3 only.
                if (adapter.selectedPage < adapter.items.size()) {
                    // pages + 4 is equal to selectedPage here, the same alignment every slot after
                    // the first relies on.
                    GiftItem item5 = (GiftItem) this.adapter.items.get(pages + 4);
                    // Id lookup for slot 4, against the same strings "49" to "56".
                    String s14 = item5.getId();
                    int type5 = -1;
                    switch (s14.hashCode()) {
                        case 1669:
                            if (s14.equals("49")) {
                                type5 = 0;
                            }
                            break;
                        case 1691:
                            if (s14.equals("50")) {
                                type5 = 1;
                            }
                            break;
                        case 1692:
                            if (s14.equals("51")) {
                                type5 = 2;
                            }
                            break;
                        case 1693:
                            if (s14.equals("52")) {
                                type5 = 3;
                            }
                            break;
                        case 1694:
                            if (s14.equals("53")) {
                                type5 = 4;
                            }
                            break;
                        case 1695:
                            if (s14.equals("54")) {
                                type5 = 5;
                            }
                            break;
                        case 1696:
                            if (s14.equals("55")) {
                                type5 = 6;
                            }
                            break;
                        case 1697:
                            if (s14.equals("56")) {
                                type5 = 7;
                            }
                            break;
                    }
                    // Indices 0 to 7 load gift_fixed_0 to gift_fixed_7 here, so a given id picks
                    // the same drawable in every slot.
                    switch (type5) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item5.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage4, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice4);
                            break;
                    }
                    this.giftPrice4.setText(item5.getPrice());
                    // The counter becomes pages + 5.
                    this.adapter.selectedPage++;
                    this.giftLayout4.setVisibility(View.VISIBLE);
                    // A new listener object is created on each bind, holding references to this
                    // holder and item5.
                    this.giftLayout4.setOnClickListener(new GiftClickListener2(this, item5, 4));
                }
                // Slot 5 guard, which needs pages + 5 to be less than the list size.
                if (adapter.selectedPage < adapter.items.size()) {
                    GiftItem item6 = (GiftItem) this.adapter.items.get(pages + 5);
                    String s15 = item6.getId();
                    int type6 = -1;
                    switch (s15.hashCode()) {
                        case 1669:
                            if (s15.equals("49")) {
                                type6 = 0;
                            }
                            break;
                        case 1691:
                            if (s15.equals("50")) {
                                type6 = 1;
                            }
                            break;
                        case 1692:
                            if (s15.equals("51")) {
                                type6 = 2;
                            }
                            break;
                        case 1693:
                            if (s15.equals("52")) {
                                type6 = 3;
                            }
                            break;
                        case 1694:
                            if (s15.equals("53")) {
                                type6 = 4;
                            }
                            break;
                        case 1695:
                            if (s15.equals("54")) {
                                type6 = 5;
                            }
                            break;
                        case 1696:
                            if (s15.equals("55")) {
                                type6 = 6;
                            }
                            break;
                        case 1697:
                            if (s15.equals("56")) {
                                type6 = 7;
                            }
                            break;
                    }
                    // Slot 5's table targets giftImage5 and typePrice5. Pairing a branch with
                    // another slot's fields would draw this gift into the wrong place.
                    switch (type6) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item6.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage5, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice5);
                            break;
                    }
                    this.giftPrice5.setText(item6.getPrice());
                    // The counter becomes pages + 6.
                    this.adapter.selectedPage++;
                    this.giftLayout5.setVisibility(View.VISIBLE);
                    this.giftLayout5.setOnClickListener(new GiftClickListener2(this, item6, 5));
                }
                // Slot 6 guard: true only when at least seven items remain from the page start.
                if (adapter.selectedPage < adapter.items.size()) {
                    // The seventh item of the page, at pages + 6, which equals selectedPage here.
                    GiftItem item7 = (GiftItem) this.adapter.items.get(pages + 6);
                    String s16 = item7.getId();
                    int type7 = -1;
                    switch (s16.hashCode()) {
                        case 1669:
                            if (s16.equals("49")) {
                                type7 = 0;
                            }
                            break;
                        case 1691:
                            if (s16.equals("50")) {
                                type7 = 1;
                            }
                            break;
                        case 1692:
                            if (s16.equals("51")) {
                                type7 = 2;
                            }
                            break;
                        case 1693:
                            if (s16.equals("52")) {
                                type7 = 3;
                            }
                            break;
                        case 1694:
                            if (s16.equals("53")) {
                                type7 = 4;
                            }
                            break;
                        case 1695:
                            if (s16.equals("54")) {
                                type7 = 5;
                            }
                            break;
                        case 1696:
                            if (s16.equals("55")) {
                                type7 = 6;
                            }
                            break;
                        case 1697:
                            if (s16.equals("56")) {
                                type7 = 7;
                            }
                            break;
                    }
                    // Slot 6's table. As in the other tables, each case builds a new request
                    // through Glide.with(GiftPagerAdapter.contextOf(adapter)), and the default
                    // case loads item7's URL.
                    switch (type7) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item7.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage6, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice6);
                            break;
                    }
                    this.giftPrice6.setText(item7.getPrice());
                    // The counter becomes pages + 7.
                    this.adapter.selectedPage++;
                    this.giftLayout6.setVisibility(View.VISIBLE);
                    this.giftLayout6.setOnClickListener(new GiftClickListener2(this, item7, 6));
                }
                // Slot 7 guard. Example: pages = 8 with a size of 16 gives 15 < 16, so the item at
                // index 15 fills this last slot. With a size of 15 the guard fails and the page
                // ends at slot 6.
                if (adapter.selectedPage < adapter.items.size()) {
                    // The last item this bind can read; nothing here reads pages + 8 or beyond.
                    GiftItem item8 = (GiftItem) this.adapter.items.get(pages + 7);
                    String s17 = item8.getId();
                    int type8 = -1;
                    switch (s17.hashCode()) {
                        case 1669:
                            if (s17.equals("49")) {
                                type8 = 0;
                            }
                            break;
                        case 1691:
                            if (s17.equals("50")) {
                                type8 = 1;
                            }
                            break;
                        case 1692:
                            if (s17.equals("51")) {
                                type8 = 2;
                            }
                            break;
                        case 1693:
                            if (s17.equals("52")) {
                                type8 = 3;
                            }
                            break;
                        case 1694:
                            if (s17.equals("53")) {
                                type8 = 4;
                            }
                            break;
                        case 1695:
                            if (s17.equals("54")) {
                                type8 = 5;
                            }
                            break;
                        case 1696:
                            if (s17.equals("55")) {
                                type8 = 6;
                            }
                            break;
                        case 1697:
                            if (s17.equals("56")) {
                                type8 = 7;
                            }
                            break;
                    }
                    // Slot 7's table, writing into giftImage7 and typePrice7.
                    switch (type8) {
                        case 0:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_0,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 1:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_1,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 2:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_2,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 3:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_3,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 4:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_4,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 5:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_5,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 6:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_6,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        case 7:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_fixed_7,
                                    Glide.with(GiftPagerAdapter.contextOf(adapter)))).override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                        // Unknown ids in the last slot also fall back to item8's URL with
                        // circleCrop.
                        default:
                            ((RequestBuilder) SharedHelpers.loadDrawable(R.drawable.gift_price_type, UiHelper.loadImageIntoView(Glide.with(
                                    GiftPagerAdapter.contextOf(adapter)).load(item8.getImageUrl()).circleCrop().override(200, 200),
                                    adapter.sharedState, this.giftImage7, adapter))).override(100, 100).apply(adapter.sharedState)
                                    .into(this.typePrice7);
                            break;
                    }
                    this.giftPrice7.setText(item8.getPrice());
                    // After this increment, a full page leaves selectedPage at pages + 8: eight
                    // items used by one bind.
                    this.adapter.selectedPage++;
                    this.giftLayout7.setVisibility(View.VISIBLE);
                    // This slot's listener is a ClickAction built from this holder, item1 (slot
                    // 0's gift), item8 and the value 5, where slots 0 to 6 use GiftClickListener2.
                    this.giftLayout7.setOnClickListener(new ClickAction(this, item1, item8, 5));
                }
            }
        }
    }
}
