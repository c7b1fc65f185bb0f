/*
 * Shows a chapter total as a list of 100-chapter ranges, one row per block. getItemCount and
 * handleType both derive the split from totalChapterNum alone, so the adapter holds no list.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.bwgw.databinding.ItemConTvBinding;

public class MlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private MlDetailItemClickListener listener;
    /**
     * Final and set only in the constructor, so a different chapter count needs a new adapter.
     */
    private final int totalChapterNum;
    private static final String TAG = "MlDetailAdapter";


    public MlDetailAdapter(Context mContext, int totalChapterNum) {
        this.mContext = mContext;
        this.totalChapterNum = totalChapterNum;
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row n covers chapters n*100+1 through (n+1)*100, clipped to the total: with 250 chapters
        // row 2 reads "201-250".
        int end = Math.min((position + 1) * 100, totalChapterNum);
        String textContent = position * 100 + 1 + "-" + end;
        viewHolder.binding.itemTv.setText(textContent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemConTvBinding inflate = ItemConTvBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    public void setOnItemClickListener(MlDetailItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        // Ceiling division by 100: 250 chapters give 3 rows, 200 give 2, and 0 gives none.
        return totalChapterNum == 0 ? 0 : totalChapterNum % 100 == 0 ? totalChapterNum / 100 : totalChapterNum / 100 + 1; // 计算显示条数
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    public interface MlDetailItemClickListener {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemConTvBinding binding;

        public ViewHolder(@NonNull View itemView, ItemConTvBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.itemTv.setOnClickListener(v -> getAdapterPosition());
        }
    }
}
