/*
 * Binds balance-detail records to rows showing title, formatted amount and description, with a
 * two-colour scheme chosen by the record's relate_id.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.WxPageRecordEntity;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalvobex.bwgw.databinding.WxRecordItemBinding;

import java.util.List;

public class WxWithRecordAdapter extends RecyclerView.Adapter<WxWithRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<WxPageRecordEntity.DataDTO.BalanceDetailsDTO> mList;

    public WxWithRecordAdapter(Context context, List<WxPageRecordEntity.DataDTO.BalanceDetailsDTO> mList) {

        mContext = context;
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WxPageRecordEntity.DataDTO.BalanceDetailsDTO entity = mList.get(position);
        holder.binding.tvTitle.setText(entity.getTitle());
        holder.binding.tvWith.setText(MoneyFormatter.formatCash(entity.getAmount(), true));
        // relate_id above 2 gives a dark red title and muted description; 2 or less gives a green
        // title and orange description.
        if (entity.getRelate_id() > 2){
            setTextAndColor(holder, entity.getDesc(),"#9B1705","#A27F7A");
        }else {
            setTextAndColor(holder, entity.getDesc(),"#05BF60","#FF7A00");

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        WxRecordItemBinding binding = WxRecordItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The third argument colours the title and the fourth colours the description, opposite to
     * what the parameter names suggest; Color.parseColor throws IllegalArgumentException on a
     * string that is not a valid colour.
     */
    private void setTextAndColor(ViewHolder holder, String text,String textColor,String title_color) {
        holder.binding.tvType.setText(text);
        holder.binding.tvType.setTextColor(Color.parseColor(title_color));
        holder.binding.tvTitle.setTextColor(Color.parseColor(textColor));

    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public WxRecordItemBinding binding;

        public ViewHolder(@NonNull View itemView, WxRecordItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
