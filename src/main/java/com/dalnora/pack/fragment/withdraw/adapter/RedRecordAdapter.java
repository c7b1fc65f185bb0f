/*
 * Lists withdrawal records as rows showing time, amount and a status badge. onBindViewHolder maps
 * the status string "5" and "1" to fixed labels and backgrounds. Every other value, null included,
 * gets the failure label with the tip shown. ViewHolder looks up its views once, when it is
 * created.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.RedRecordEntity;
import com.lannevel.union.sdk.R;

import java.util.List;

public class RedRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size directly at each call.
     */
    private List<RedRecordEntity.DataDTO.InfoDTO> records;

    public RedRecordAdapter(Context mContext, List<RedRecordEntity.DataDTO.InfoDTO> records) {
        this.mContext = mContext;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedRecordEntity.DataDTO.InfoDTO record = records.get(position);
        ViewHolder h = (ViewHolder) holder;
        h.tvTime.setText(record.getExtract_time());
        h.tvAmount.setText(record.getAmount());
        // equals is called on the literal, so a null status falls through to the failure branch
        // instead of throwing.
        if ("5".equals(record.getL_status())) {
            // The two success-side branches hide tvTip explicitly because a recycled holder may
            // still show the tip from a failed row.
            h.tvTip.setVisibility(View.GONE);
            h.tvStatus.setText("已到账");
            h.tvStatus.setBackgroundResource(2131232258);
        } else if ("1".equals(record.getL_status())) {
            h.tvTip.setVisibility(View.GONE);
            h.tvStatus.setText("审核中");
            h.tvStatus.setBackgroundResource(2131232260);
        } else {
            h.tvTip.setVisibility(View.VISIBLE);
            h.tvStatus.setText("提现失败");
            h.tvStatus.setBackgroundResource(2131232259);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(2131558479, null);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder so binding does not repeat findViewById for each row.
         */
        TextView tvTitle, tvTime, tvTip, tvAmount, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
