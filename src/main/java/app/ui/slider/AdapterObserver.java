/*
 * Relays pager adapter changes to one of three views, chosen by kind. For a PagerIndicator,
 * onChanged resizes the dot list to the adapter's page count (the real count for an
 * InfinitePagerAdapter), stores that count and moves the pager forward; onInvalidated redraws the
 * indicator. ViewPagerEx and TabLayout targets refresh the same way on both callbacks.
 */
package app.ui.slider;

import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;

/**
 * The kind picks the target's type. 0 means PagerIndicator, 1 means ViewPagerEx, and any other value means
 * TabLayout. A view that does not match its kind fails with a ClassCastException on the first
 * callback.
 */
public final class AdapterObserver extends DataSetObserver {

    public final ViewGroup target;

    /**
     * Kind is read on every callback, so reassigning it switches which branch and which cast the
     * next callback uses.
     */
    public int kind;

    /**
     * The single-argument form always uses kind 1.
     */
    public AdapterObserver(ViewPagerEx pager) {
        this(pager, 1);
    }

    public AdapterObserver(ViewGroup viewGroup, int type) {
        this.kind = type;
        this.target = viewGroup;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            case 0:
                PagerIndicator pagerIndicator = (PagerIndicator) target;

                int pCount = 0;
                // The pager must already have an adapter here, since a null adapter reaches
                // getCount.
                PagerAdapter adapter = pagerIndicator.pager.getAdapter();
                if (adapter instanceof com.daimajia.slider.library.Tricks.InfinitePagerAdapter)
                    pCount = ((com.daimajia.slider.library.Tricks.InfinitePagerAdapter) adapter).getRealCount();
                else
                    pCount = adapter.getCount();

                // Add or remove indicator dots until they match the page count
                if (pCount > pagerIndicator.itemCount) {
                    // itemCount is updated only after both loops, so this adds exactly pCount -
                    // itemCount dots; for example, 5 pages and 3 dots add 2.
                    for (int i = 0; i < pCount - pagerIndicator.itemCount; i++) {
                        ImageView imageView = new ImageView(pagerIndicator.context);
                        imageView.setImageDrawable(pagerIndicator.unselectedDrawable);
                        imageView.setPadding((int) pagerIndicator.unselectedPaddingLeft, (int) pagerIndicator.unselectedPaddingTop, (int) pagerIndicator.unselectedPaddingRight, (int) pagerIndicator.unselectedPaddingBottom);
                        pagerIndicator.addView(imageView);
                        pagerIndicator.indicators.add(imageView);
                    }
                } else if (pCount < pagerIndicator.itemCount) {
                    for (int i = 0; i < pagerIndicator.itemCount - pCount; i++) {
                        // Removes index 0 each pass, so the dots that remain are the last ones.
                        pagerIndicator.removeView(pagerIndicator.indicators.get(0));
                        pagerIndicator.indicators.remove(0);
                    }
                }

                pagerIndicator.itemCount = pCount;
                // Advances the current item by 20 times the page count; for example, with 4 pages
                // on item 2 the pager moves to item 82.
                pagerIndicator.pager.setCurrentItem(pagerIndicator.pager.getCurrentItem() + (pCount * 20));
                break;
            case 1:
                ((ViewPagerEx) target).dataSetChanged();
                break;
            default:
                ((TabLayout) target).populateFromPagerAdapter();
        }
    }

    @Override
    public void onInvalidated() {
        switch (kind) {
            case 0:
                super.onInvalidated();
                PagerIndicator pagerIndicator = ((PagerIndicator) target);
                pagerIndicator.redraw();
                break;
            case 1:
                ((ViewPagerEx) target).dataSetChanged();
                break;
            default:
                ((TabLayout) target).populateFromPagerAdapter();
        }
    }
}
