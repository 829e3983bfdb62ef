// Stand-in for Material's TabLayoutMediator: keeps a TabLayout's tabs in step with a ViewPager2's pages.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** One tab per page, configured by the strategy; a selected tab shows its page and the reverse. */
public final class TabLayoutMediator {
    private final TabLayout tabs;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy strategy;
    private boolean populating;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabs = tabLayout;
        this.pager = viewPager;
        this.strategy = strategy;
    }

    /**
     * A second attach is not refused here, unlike Material, which throws IllegalStateException
     * when already attached.
     */
    public void attach() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        tabs.populator = this::populate;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged repopulates here; Material's mediator also repopulates on item range
            // inserts, removals, moves and changes.
            @Override
            public void onChanged() {
                populate();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab t = tabs.getTabAt(position);
                if (t != null) t.select();
            }
        });
        tabs.addOnTabSelectedListener(tab -> {
            if (!populating) pager.setCurrentItem(tab.getPosition(), true);
        });
        populate();
    }

    private void populate() {
        populating = true;
        tabs.removeAllTabs();
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabs.newTab();
            strategy.onConfigureTab(tab, i);
            tabs.addTab(tab);
        }
        TabLayout.Tab current = tabs.getTabAt(pager.getCurrentItem());
        if (current != null) current.select();
        populating = false;
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
