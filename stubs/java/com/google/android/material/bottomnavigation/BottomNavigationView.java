// Stand-in for Material's BottomNavigationView: a bar with one item view per item of its menu (app:menu); tapping an item tells the listener, which selects it by returning true.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/** Child 0 is the row of item views, in menu order. */
public class BottomNavigationView extends FrameLayout {
    private final LinearLayout row;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList iconTint;
    private int selectedId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        menu = new PopupMenu(context, this).getMenu();
        // Only the menu attribute is read, matched by name in any namespace, whereas Material's
        // view also applies its item tint, text and background attributes from XML.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) inflateMenu(attrs.getAttributeResourceValue(i, 0));
        }
    }

    /**
     * Any number of items is accepted, whereas Material's view throws when its menu would hold
     * more than five items.
     */
    public void inflateMenu(int menuRes) {
        new PopupMenu(getContext(), this).getMenuInflater().inflate(menuRes, menu);
        if (menu.size() > 0 && selectedId == 0) selectedId = menu.getItem(0).getItemId();
        rebuild();
    }

    private void rebuild() {
        row.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i).setCheckable(true);
            TextView v = new TextView(getContext());
            v.setText(item.getTitle());
            v.setGravity(Gravity.CENTER);
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.getIcon(), null, null);
            v.setOnClickListener(x -> onTap(item));
            row.addView(v, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    /** Marks the selected item and tints the icons. */
    private void refresh() {
        for (int i = 0; i < menu.size() && i < row.getChildCount(); i++) {
            MenuItem item = menu.getItem(i);
            View c = row.getChildAt(i);
            while (!(c instanceof TextView)) c = ((ViewGroup) c).getChildAt(0); // badges wrap their item
            TextView v = (TextView) c;
            item.setChecked(item.getItemId() == selectedId);
            v.setSelected(item.isChecked());
            v.setCompoundDrawableTintList(iconTint);
        }
    }

    private void onTap(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            selectedId = item.getItemId();
            refresh();
        }
    }

    /** Null keeps the icons' own colors. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        refresh();
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
