/*
 * Shows search results as RecyclerView rows, each with the title, episode count, red-packet count
 * and cropped cover image from one VideoPlayData. setDataList replaces the internal list and
 * refreshes the view. onCreateViewHolder inflates a fixed row layout into a HotTextHolder, and
 * hotTextView fills it in, logging binding errors rather than throwing them. Unlike
 * HotTextListAdapter, an empty list clears the results already shown.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import app.util3.ImageLoader;
import app.util3.Logger;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SearchResultListAdapter";
    private Context mContext;

    /**
     * The adapter's own copy of the results; setDataList clears it and fills it again on every
     * call.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<>();
    private HotTextListAdapter.ItemClickListener listener;

    public SearchResultListAdapter(Context context) {
        mContext = context;

    }

    public void setOnItemClickListener(HotTextListAdapter.ItemClickListener listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (mHotSkitsBean == null) return;
        try {
            // Errors are only logged, so a failed row keeps the text and image from a previous
            // bind.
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
        View hotTextView = LayoutInflater.from(mContext).inflate(2131558617, parent, false);

        return new HotTextHolder(hotTextView);
    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HotTextHolder.
        HotTextHolder viewHolder = (HotTextHolder) holder;
        VideoPlayData videoPlayData = mHotSkitsBean.get(position);
        Logger.logEvent(TAG, "videoData.getTitle()= " + videoPlayData.getTitle());
        viewHolder.video_title.setText(videoPlayData.getTitle());
        // The episode total from getTotal() is placed inside fixed text.
        viewHolder.video_tips.setText("已完结 共" + videoPlayData.getTotal() + "集");
        // Html.fromHtml colours only the text inside the font tag, which is the count and the word
        // after it; the rest keeps the view's own text colour.
        viewHolder.red_tv.setText(Html.fromHtml("<font color = '#FF2E16'>" + videoPlayData.getRed_count() + "个红包</font>待领取"));
        ImageLoader.loadCroppedImage(viewHolder.video_img, videoPlayData.getCover_image(), 20, 0);
        viewHolder.btn_video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the listener is never set, so a click has no effect
            }
        });
    }

    private void setTextViewStyles(TextView btn_video_now) {
        int colorStart = Color.parseColor("#FF0B7F");
        int colorMiddle = Color.parseColor("#FF0B7F");
        int colorEnd = Color.parseColor("#FF8028");

        // 设置渐变位置
        float[] gradientStops = new float[]{0f, 0.7f, 1f};

        // 创建LinearGradient
        float textWidth = btn_video_now.getText().length() * btn_video_now.getPaint().getTextSize();
        LinearGradient linearGradient = new LinearGradient(0f, 0f, textWidth, 0f,
                new int[]{colorStart, colorMiddle, colorEnd},
                gradientStops,
                Shader.TileMode.CLAMP);

        // 设置渐变给TextView
        btn_video_now.getPaint().setShader(linearGradient);

        // 重绘TextView
        btn_video_now.invalidate();
    }

    public void setDataList(List<VideoPlayData> hotSkitsBean) {
        Logger.logEvent("HomeFragment", "hotSkitsBean.size()= " + hotSkitsBean.size());
        // An empty list clears the previous results. A null list throws at the size() call in
        // the log line above.
        mHotSkitsBean.clear();
        if (hotSkitsBean.size() > 0) {
            mHotSkitsBean.addAll(hotSkitsBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }

    /**
     * An inner class holding the five row views, each looked up once per inflated row so that
     * binding does not search the view tree again.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public TextView video_tips;
        public ImageView video_img;
        public Button btn_video_now;
        public TextView red_tv;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(2131364350);
            video_tips = itemView.findViewById(2131364349);
            video_img = itemView.findViewById(2131364342);
            btn_video_now = itemView.findViewById(2131361972);
            red_tv = itemView.findViewById(2131363781);
        }
    }
}
