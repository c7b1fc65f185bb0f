/*
 * Shows VideoPlayData titles in a RecyclerView, one row per item, each built from a single fixed
 * layout. setDataList copies the given items into an internal list and refreshes the whole view.
 * onCreateViewHolder then inflates a HotTextHolder for each row, and hotTextView fills in its
 * title.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import app.util3.Logger;

public class HotTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "VideoBannerAdapter";
    private Context mContext;

    /**
     * The adapter's own copy of the data; items from callers' lists are copied in, and the lists
     * themselves are not kept.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<>();
    private ItemClickListener listener;

    public HotTextListAdapter(Context context) {
        mContext = context;

    }

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (mHotSkitsBean == null) return;
        // A binding exception is only logged, so that row keeps whatever a previous bind put in
        // it.
        try {
            hotTextView(holder, position);
        } catch (Exception e) {
            Logger.logEvent(TAG, "TreeTaskAdapter error=" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null)
            mContext = parent.getContext();
        View hotTextView = LayoutInflater.from(mContext).inflate(2131558608, parent, false);

        return new HotTextHolder(hotTextView);
    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HotTextHolder.
        HotTextHolder viewHolder = (HotTextHolder) holder;
        VideoPlayData videoPlayData = mHotSkitsBean.get(position);
        Logger.logEvent(TAG, "videoData.getTitle()= " + videoPlayData.getTitle());
        viewHolder.video_title.setText(videoPlayData.getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the listener is never set, so a click has no effect
            }
        });
    }

    public void setDataList(List<VideoPlayData> hotSkitsBean) {
        Logger.logEvent("HomeFragment", "hotSkitsBean.size()= " + hotSkitsBean.size());
        // An empty list keeps the current items instead of clearing them; a null list throws at
        // size() above.
        if (hotSkitsBean.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(hotSkitsBean);
        }
        // Refreshes the whole list, even when an empty input left nothing changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }

    /**
     * An inner class that looks up the row's title view once per inflated row, so binding does not
     * search the view tree again.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(2131364350);
        }
    }

    public interface ItemClickListener {
    }
}
