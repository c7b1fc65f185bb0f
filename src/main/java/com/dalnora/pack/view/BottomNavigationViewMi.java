/*
 * Builds a three-tab bottom bar of icon-plus-label items in a horizontal LinearLayout. The
 * constructors call initTabs to fill the tabs list and then rebuildViews to inflate one item per
 * entry, so child views and list entries share positions. selectTab marks one position by swapping
 * in its selected icon and highlight text color, and returns every other item to its normal icon
 * and color. A click selects its tab and then passes the tab's position to the listener.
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

public class BottomNavigationViewMi extends LinearLayout {
    public final Context context;
    public List<TabItem> tabs = new ArrayList<>();
    public OnTabClickListener itemClickListener;

    /**
     * Loops over the child count and reads tabs at the same positions. -1 resets to the first tab;
     * any other out-of-range index leaves every item with its normal icon and the #8D8D8D color.
     * The colors are parsed from hex on every call.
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
                    tab.labelView.setTextColor(Color.parseColor("#F7B52C"));
                } else {
                    tab.iconView.setImageResource(tab.normalIconRes);
                    tab.labelView.setTextColor(Color.parseColor("#8D8D8D"));
                }
            }
        }
    }

    /**
     * Replaces all children with freshly inflated items and updates each TabItem's view
     * references. Label and normal icon are applied here, then selectTab(0) marks the first item.
     */
    public void rebuildViews() {
        removeAllViews();
        int index = 0;

        for (TabItem tab : tabs) {
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item_mi, null);
            tab.itemView = itemView;
            tab.iconView = itemView.findViewById(R.id.icon_view);
            tab.labelView = itemView.findViewById(R.id.text_view);
            tab.labelView.setText(tab.label);
            // Positions 0 to n-1 overwrite the indices from initTabs, and these are the values the
            // listener later receives.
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
     * The selection is updated before the listener runs, so a listener that reads the bar sees the
     * new state. Every item can be selected; no click is gated here.
     */
    private void onTabClick(TabItem tab, View view) {
        final int index = tab.index;
        selectTab(index);
        if (itemClickListener != null) {
            itemClickListener.onClick(tab.index);
        }
    }

    /**
     * Appends without clearing the list, so a second call would duplicate entries.
     */
    public final void initTabs() {
        TabItem item1 = new TabItem(R.mipmap.navigation_skill_icon_mi, R.mipmap.navigation_skill_icon_no_mi, "百万技巧");
        item1.index = 0;
        item1.key = "key_skill_page";
        tabs.add(item1);

        TabItem item2 = new TabItem(R.mipmap.navigation_control_icon_mi, R.mipmap.navigation_control_icon_no_mi, "百万巨星");
        item2.index = 1;
        item2.key = "key_equip_page";
        tabs.add(item2);

        TabItem item3 = new TabItem(R.mipmap.navigation_mine_icon_mi, R.mipmap.navigation_mine_icon_no_mi, "个人中心");
        item3.index = 2;
        item3.key = "key_mine_page";
        tabs.add(item3);
    }

    /**
     * The first matching key wins. No match, or a null key, returns 0, the same as the first tab.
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

    public BottomNavigationViewMi(Context context) {
        this(context, null);
    }

    /**
     * Tabs must be filled before rebuildViews inflates one view per entry.
     */
    public BottomNavigationViewMi(Context context, @Nullable AttributeSet attrs) {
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
     * Resources and label are fixed at construction. The view fields stay null until rebuildViews
     * runs.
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
