/*
 * Shows check-in days as cards, one per list entry, with the day number taken from the row
 * position rather than from the entry. Each card's look depends on the entry's status, and its
 * reward text comes from MoneyFormatter with a size chosen by the amount.
 */
package com.dalnora.pack.fragment.answer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.entity.GuessCheckInEntry;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ItemCheckInBinding;

import java.util.List;

public class GuessCheckInAdapter extends RecyclerView.Adapter<GuessCheckInAdapter.ViewHolder> {

    /**
     * Kept by reference; row i stands for cumulative day i + 1.
     */
    private List<GuessCheckInEntry.DataDTO.InfoDTO> mList;
    private Context mContext;

    public GuessCheckInAdapter(Context context, List<GuessCheckInEntry.DataDTO.InfoDTO> mData) {
        this.mContext = context;
        this.mList = mData;
    }

    private CheckInClickListener listener;

    @Override
    public GuessCheckInAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemCheckInBinding binding = ItemCheckInBinding.inflate(LayoutInflater.from(mContext), parent, false);
        GuessCheckInAdapter.ViewHolder holder = new GuessCheckInAdapter.ViewHolder(binding.getRoot(), binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(GuessCheckInAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GuessCheckInEntry.DataDTO.InfoDTO dto = mList.get(position);
        // Status 0 uses the plain background and shows the day number. Any other status switches
        // to bg_check_in_s and hides the number.
        if (dto.getStatus() == 0) {
            holder.binding.rootView.setBackgroundResource(R.drawable.bg_check_in);
            holder.binding.checkInTv.setVisibility(View.VISIBLE);
            holder.binding.checkInTv.setText(String.valueOf(position + 1));
        } else {
            holder.binding.rootView.setBackgroundResource(R.drawable.bg_check_in_s);
            holder.binding.checkInTv.setVisibility(View.GONE);
        }
        // The day label counts from one, so position 2 reads 累计打卡3日.
        holder.binding.checkInDescTv.setText("累计打卡" + (position+1) + "日");
        holder.binding.checkInBottomTv.setText(MoneyFormatter.formatCash(dto.getReward_cash(),true));

        // Large rewards get smaller text: 100000 or more is drawn at 16sp and anything below at
        // 20sp. Both branches set the size so a reused holder never keeps the previous row's size.
        if (dto.getReward_cash()>=100000) {
            holder.binding.checkInBottomTv.setTextSize(16);
        } else {
            holder.binding.checkInBottomTv.setTextSize(20);
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(CheckInClickListener listener) {

    }

    public interface CheckInClickListener {
       
    }

    /**
     * This holder only keeps the binding; no click handler is attached to the card.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCheckInBinding binding;

        public ViewHolder(@NonNull View itemView, ItemCheckInBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
