/*
 * Renders reward tiers as rows showing grade, title and a formatted amount. onBindViewHolder picks
 * an unlocked or a locked look from each item's state. Among unlocked rows, the one at
 * maxSelectedPosition gets an extra background and text strokes. Clicks on the row root or on its
 * rlWith child both report the clicked position to the listener set through
 * setOnItemClickListener.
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

import com.dalnora.pack.fragment.withdraw.entry.RedPageEntity;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.RedWithItemBinding;

import java.util.List;

public class RedWithAdapter extends RecyclerView.Adapter<RedWithAdapter.ViewHolder> {

    public interface RedWithItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    private List<RedPageEntity.DataDTO.InfoDTO> mList;
    private RedWithItemClickListener onItemClickListener;
    /**
     * Fixed at construction; the highlight applies only if the row at this position is in state 1,
     * 3 or 5, since locked rows never check it.
     */
    private int maxSelectedPosition;

    public RedWithAdapter(Context mContext, List<RedPageEntity.DataDTO.InfoDTO> list, int maxPosition) {
        this.mContext = mContext;
        this.mList = list;
        this.maxSelectedPosition = maxPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RedPageEntity.DataDTO.InfoDTO bean = mList.get(position);
        // The grade is shown with a suffix, e.g. grade 3 reads "3关".
        holder.binding.tvLevel.setText(bean.getGrade() + "关");
        holder.binding.tvRate.setText(bean.getTitle());
        holder.binding.tvCash.setText(MoneyFormatter.formatCash(bean.getAmount(),true));
        // States 1, 3 and 5 hide the lock views; any other state, e.g. 2, takes the locked branch
        // below.
        if (bean.getState() == 1 || bean.getState() == 3 || bean.getState() == 5) {
            holder.binding.ivLockBg.setVisibility(View.GONE);
            holder.binding.ivLevel.setVisibility(View.GONE);
            holder.binding.rlWith.setBackgroundResource(2131232263);
            holder.binding.btnWith.setStrokeColor(Color.parseColor("#660E0E"));
            holder.binding.ivLockIcon.setVisibility(View.INVISIBLE);
            if (maxSelectedPosition == position) {
                holder.binding.ivBg.setBackgroundResource(2131232267);
                // The 3dp stroke is converted to pixels so its width looks the same on every
                // screen density.
                holder.binding.tvDz.setStrokeWidth(DensityUtils.dpToPx(mContext, 3.0F));
                holder.binding.tvDz.setStrokeColor(Color.parseColor("#A3561B"));
                holder.binding.tvDz.setTextColor(Color.parseColor("#FFFFFF"));

                holder.binding.tvCash.setStrokeColor(Color.parseColor("#FFFFFF"));
                holder.binding.tvCash.setStrokeWidth(DensityUtils.dpToPx(mContext, 3.0F));
            }else{
                holder.binding.ivBg.setBackgroundResource(2131232266);
                // Stroke widths and text colour are reset in this branch and in the locked one
                // because a recycled holder may have been the highlighted row.
                holder.binding.tvDz.setStrokeWidth(0);
                holder.binding.tvDz.setTextColor(Color.parseColor("#A3561B"));

                holder.binding.tvCash.setStrokeWidth(0);
            }
        } else {
            holder.binding.ivBg.setBackgroundResource(2131232266);
            holder.binding.ivLockBg.setVisibility(View.VISIBLE);
            holder.binding.ivLevel.setVisibility(View.VISIBLE);
            holder.binding.rlWith.setBackgroundResource(2131232265);
            holder.binding.ivLockIcon.setVisibility(View.VISIBLE);
            holder.binding.tvDz.setStrokeWidth(0);
            holder.binding.tvDz.setTextColor(Color.parseColor("#A3561B"));
            holder.binding.tvCash.setStrokeWidth(0);
            holder.binding.btnWith.setStrokeColor(Color.parseColor("#696969"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one, so
        // inflation still gets a Context.
        if (null == mContext) {
            mContext = parent.getContext();
        }
        RedWithItemBinding binding = RedWithItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setOnItemClickListener(RedWithItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public RedWithItemBinding binding;

        public ViewHolder(@NonNull View itemView, RedWithItemBinding binding) {
            super(itemView);
            this.binding = binding;
            // Touch feedback is attached once per holder here rather than on every bind.
            TouchEffect.addScaleTouchListener(binding.rlWith);

            binding.getRoot().setOnClickListener(v -> {
                // Read at click time rather than captured during binding, so the index stays right
                // after items move; while a row is being removed it can be
                // RecyclerView.NO_POSITION (-1), and that value reaches the listener unchanged.
                int position = getBindingAdapterPosition();
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position);
                }
            });

            // rlWith gets its own handler because, once it has a click listener, taps on it are
            // consumed there and never reach the root's listener; both report the same position.
            binding.rlWith.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
