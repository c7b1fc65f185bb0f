/*
 * Builds a four-tab bottom bar of icon-plus-label items in a horizontal LinearLayout. The
 * constructors call initTabs to fill the tabs list and then rebuildViews to inflate one item per
 * entry, so child views and list entries share positions. selectTab swaps the chosen position to
 * its selected icon and the #577BE6 label color, and returns the others to their normal icon and
 * #8197B6. A click selects its tab and then passes the tab's position to the listener.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvobex.bwgw.R;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewVV extends LinearLayout {
    public final Context context;
    public List<TabItem> tabs = new ArrayList<>();
    public OnTabClickListener itemClickListener;

    /**
     * Reads tabs at each child position, so the list must be at least as long as the child count.
     * -1 resets to the first tab; any other out-of-range index leaves every item unselected.
     */
    public void selectTab(int index) {
        final int count = getChildCount();
        if(index == -1) {   //重置为默认
            index = 0;
        }
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final TabItem tab = tabs.get(i);
                if (i == index) {
                    tab.iconView.setImageResource(tab.selectedIconRes);
                    tab.labelView.setTextColor(Color.parseColor("#577BE6"));
                } else {
                    tab.iconView.setImageResource(tab.normalIconRes);
                    tab.labelView.setTextColor(Color.parseColor("#8197B6"));
                }
            }
        }
    }

    /**
     * Replaces all children with new items and refreshes every TabItem's view references. It
     * finishes by marking the first item selected.
     */
    public void rebuildViews() {
        removeAllViews();
        int index = 0;

        for (TabItem tab : tabs) {
            // Uses the same item layout as the three-tab bar, so it depends on the icon_view and
            // text_view ids in that layout.
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item_mi, null);
            tab.itemView = itemView;
            tab.iconView = itemView.findViewById(R.id.icon_view);
            tab.labelView = itemView.findViewById(R.id.text_view);
            tab.labelView.setText(tab.label);
            // Position-based indices replace whatever initTabs set, and these are what the click
            // handler reports.
            tab.index = index;
            tab.iconView.setImageResource(tab.normalIconRes);

            itemView.setOnClickListener(view -> onTabClick(tab, view));
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            addView(itemView, params);
            index++;
        }

        selectTab(0);
    }

    /**
     * Selection is applied before the listener is called, so the listener sees the updated colors
     * and icons. Every item can be selected.
     */
    private void onTabClick(TabItem tab, View view) {
        final int index = tab.index;
        selectTab(index);
        if (itemClickListener != null) {
            itemClickListener.onClick(tab.index);
        }
    }

    /**
     * Appends four entries without clearing the list. The index values set here repeat 0 for the
     * first two, but rebuildViews reassigns them to positions 0 to 3, so the listener receives 0
     * for the first tab, 1 for the second, and so on.
     */
    public final void initTabs() {
        TabItem item1 = new TabItem(R.mipmap.navigation_today_icon_mi, R.mipmap.navigation_today_icon_no_mi, "猜歌");
        item1.index = 0;
        item1.key = "key_today_page";
        tabs.add(item1);

        TabItem item2 = new TabItem(R.mipmap.navigation_skill_icon_mi, R.mipmap.navigation_skill_icon_no_mi, "百万技巧");
        item2.index = 0;
        item2.key = "key_skill_page";
        tabs.add(item2);

        TabItem item3 = new TabItem(R.mipmap.navigation_control_icon_mi, R.mipmap.navigation_control_icon_no_mi, "百万巨星");
        item3.index = 1;
        item3.key = "key_equip_page";
        tabs.add(item3);

        TabItem item4 = new TabItem(R.mipmap.navigation_mine_icon_mi, R.mipmap.navigation_mine_icon_no_mi, "个人中心");
        item4.index = 2;
        item4.key = "key_mine_page";
        tabs.add(item4);
    }

    /**
     * Returns the first position whose key matches, or 0 when none does, so an unmatched key looks
     * the same as the first tab.
     */
    public int indexOfKey(String key) {
        int index = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final TabItem tab = tabs.get(i);
            if (tab.key.equals(key)) {
                index = i;
                break;
            }
        }

        return index;
    }

    public BottomNavigationViewVV(Context context) {
        this(context, null);
    }

    /**
     * initTabs must run first, because rebuildViews inflates one item per list entry.
     */
    public BottomNavigationViewVV(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTabs();
        rebuildViews();
    }

    public void setOnItemClickListener(OnTabClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnTabClickListener {

        void onClick(int index);

    }

    /**
     * View fields are null until rebuildViews runs; resources and label are set once in the
     * constructor.
     */
    public class TabItem {
        public View itemView;
        public ImageView iconView;
        public TextView labelView;
        public int selectedIconRes;
        public int normalIconRes;
        public String key;
        public int index;
        public String label;

        public TabItem(int selectedRes, int normalRes, String label) {
            this.selectedIconRes = selectedRes;
            this.normalIconRes = normalRes;
            this.label = label;
        }
    }

}
