package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/** Views the SDK adds over a KS draw ad: the video time label. */
public class KSDrawVideoAdViewHolder {
    public final View itemView;
    public TextView ad_video_time;

    public KSDrawVideoAdViewHolder(View itemView) {
        this.itemView = itemView;
        ad_video_time = itemView.findViewById(R.id.ad_video_time);
    }
}
