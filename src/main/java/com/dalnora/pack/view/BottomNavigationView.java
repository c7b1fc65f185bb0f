/*
 * Builds a two-tab bottom bar inside a horizontal LinearLayout. initTabs fills the tabs list,
 * rebuildViews inflates one item view per entry and wires its click handler, and selectTab toggles
 * each item's child views to show which tab is current. The constructors run initTabs and then
 * rebuildViews, so tab entries and child views line up by position from the start; selectTab and
 * indexOfKey read tabs by child index and rely on that match. A click on the second tab is blocked
 * while ApiConfig.requestVersion is below 3: it plays a sound and shows a toast instead of
 * selecting the tab or calling the listener.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalvobex.bwgw.R;

import java.util.ArrayList;
import java.util.List;

import app.media.SoundPlayer;
import app.config.ApiConfig;
import app.dialog.GameDialogs;

public class BottomNavigationView extends LinearLayout {
    public final Context context;
    public List<TabItem> tabs = new ArrayList<>();
    public OnTabClickListener itemClickListener;

    /**
     * Acts on position 1 only, so with fewer than two tabs it does nothing. It undoes the
     * alternate lock image and badge that rebuildViews sets under the version gate, but it does
     * not change the next click, because onTabClick reads ApiConfig again.
     */
    public void clearBadge(){
        if(tabs.size() > 1){
            final TabItem item = tabs.get(1);
            item.lockView.setImageResource(R.mipmap.navigation_locked_png);
            item.badgeView.setVisibility(GONE);

        }
    }

    /**
     * Walks the child views rather than the list, so tabs must hold at least getChildCount
     * entries, which rebuildViews ensures. -1 maps to the first tab; any other index outside
     * 0..count-1 leaves every tab unselected. The icons here come from fixed resources, not from
     * selectedIconRes or normalIconRes.
     */
    public void selectTab(int index) {
        final int count = getChildCount();
        if(index == -1) {   //重置为默认
            index = 0;
        }
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                final TabItem tab = tabs.get(i);
                // The first tab never shows its hint or lock view. When selected it shows the icon
                // plus the highlight; otherwise it shows only the plain view.
                if (i == 0) {
                    tab.hintView.setVisibility(View.GONE);
                    tab.lockView.setVisibility(View.GONE);
                    if (i == index) {
                        tab.iconView.setImageResource(2131231255);
                        tab.iconView.setVisibility(View.VISIBLE);
                        tab.highlightView.setVisibility(View.VISIBLE);
                        tab.plainView.setVisibility(View.GONE);
                    } else {
                        tab.iconView.setVisibility(View.GONE);
                        tab.highlightView.setVisibility(View.GONE);
                        tab.plainView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Every other tab never shows highlight or plain views. When selected it shows
                    // the icon and hint; otherwise it shows only the lock view.
                    tab.highlightView.setVisibility(View.GONE);
                    tab.plainView.setVisibility(View.GONE);
                    if (i == index) {
                        tab.iconView.setImageResource(R.mipmap.navigation_receive_point_selected_png);
                        tab.iconView.setVisibility(View.VISIBLE);
                        tab.hintView.setVisibility(View.VISIBLE);
                        tab.lockView.setVisibility(View.GONE);
                    } else {
                        tab.iconView.setVisibility(View.GONE);
                        tab.hintView.setVisibility(View.GONE);
                        tab.lockView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Discards all child views and inflates fresh ones, so each TabItem's view references are
     * replaced and any earlier selection is lost. It ends by selecting the first tab.
     */
    public void rebuildViews() {
        removeAllViews();
        int index = 0;

        for (TabItem tab : tabs) {
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item, null);
            tab.itemView = itemView;
            tab.iconView = itemView.findViewById(R.id.icon_view);
            tab.highlightView = itemView.findViewById(R.id.highlight_view);
            tab.plainView = itemView.findViewById(R.id.plain_view);
            tab.hintView = itemView.findViewById(R.id.hint_view);
            tab.lockView = itemView.findViewById(R.id.lock_view);
            tab.badgeView = itemView.findViewById(R.id.badge_view);
            // Reads tab.index before it is overwritten below, so on the first build this is the
            // value set in initTabs. The second tab gets the badge and the alternate lock image
            // while requestVersion is below 3.
            boolean isVisible = tab.index == 1 && ApiConfig.requestVersion < 3;
            if(isVisible){
                tab.lockView.setImageResource(2131231346);
                tab.badgeView.setVisibility(View.VISIBLE);
            }else {
                tab.lockView.setImageResource(R.mipmap.navigation_locked_png);
                tab.badgeView.setVisibility(GONE);
            }
            // From here the index is the list position, which is what selectTab and the click
            // handler use.
            tab.index = index;
            itemView.setOnClickListener(view -> onTabClick(tab, view));
            LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Equal weight 1 on every item splits the bar's width among them.
            params.weight = 1;
            addView(itemView, params);
            index++;
        }

        selectTab(0);
    }

    /**
     * The gate is checked again at click time, so it follows the current requestVersion even if
     * the views were built under another value. When it applies, the selection stays as it was and
     * the listener is not notified.
     */
    private void onTabClick(TabItem tab, View view) {
        final int index = tab.index;
        boolean isVisible = index == 1 && ApiConfig.requestVersion < 3;
        if(isVisible){
            SoundPlayer.getInstance().playEffect(context, R.raw.common_sound);
            GameDialogs.showCenterToast("通过第2关<br>解锁红包群");
        }else {
            selectTab(index);
            if (itemClickListener != null) {
                itemClickListener.onClick(tab.index);
            }
        }
    }

    /**
     * Returns the position of the first tab whose key equals the argument, or 0 when none matches,
     * so an unknown or null key gives the same result as the first tab.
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

    /**
     * Appends without clearing the list, so a second call would add duplicate entries. The index
     * values set here are reassigned by position in rebuildViews.
     */
    public final void initTabs() {
        TabItem item1 = new TabItem(R.mipmap.navigation_home_selected_png, R.mipmap.navigation_home_normal_png);
        item1.index = 0;
        item1.key = "key_answer_page";
        tabs.add(item1);

        TabItem item2 = new TabItem(R.mipmap.navigation_locked_png, R.mipmap.navigation_locked_png);
        item2.index = 1;
        item2.key = "key_hb_page";
        tabs.add(item2);
    }

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    /**
     * Tabs must exist before rebuildViews inflates them, hence this order.
     */
    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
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
     * Holds a tab's fixed data plus references to its inflated child views, which stay null until
     * rebuildViews runs.
     */
    public class TabItem {
        public View itemView;
        public ImageView iconView;
        public ImageView highlightView;
        public ImageView plainView;
        public ImageView hintView;
        public ImageView lockView;
        public int selectedIconRes;
        public int normalIconRes;
        public String key;
        public int index;
        public ImageView badgeView;

        public TabItem(int selectedRes, int normalRes) {
            this.selectedIconRes = selectedRes;
            this.normalIconRes = normalRes;
        }
    }

}
