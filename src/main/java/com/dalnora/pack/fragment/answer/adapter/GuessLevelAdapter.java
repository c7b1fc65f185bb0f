/*
 * Renders the level reward list. Each row shows a numbered icon, a progress bar measured against
 * the entry's level_num, the cash reward, and a button styled by the entry's status. The completed
 * count given to the constructor is the same for every row and drives the remaining-count text of
 * entries still in progress. Button taps are throttled and passed to the LevelClickListener with
 * the row position, and the last row gets extra bottom space.
 */
package com.dalnora.pack.fragment.answer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.entity.GuessLevelEntry;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ItemGuessGradeBinding;

import java.util.List;

import app.util3.ClickThrottle;

/**
 * 关卡列表适配器
 */
public class GuessLevelAdapter extends RecyclerView.Adapter<GuessLevelAdapter.ViewHolder> {

    private List<GuessLevelEntry.DataDTO.InfoDTO> mList;
    private Context mContext;
    /**
     * Set only in the constructor; nothing else changes it, so a new count needs a new adapter.
     */
    private int successCount;

    public GuessLevelAdapter(Context context, List<GuessLevelEntry.DataDTO.InfoDTO> mData, int successCount) {
        this.mContext = context;
        this.mList = mData;
        this.successCount = successCount;//关卡完成数
    }

    /**
     * Finds the icon by name at run time: position 0 gives level_element_01 and position 4 gives
     * level_element_05. getIdentifier returns 0 when no drawable has that name.
     */
    private int getIvBg(int position) {
        String name = "level_element_0" + (position + 1);
        int mipmapId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        return mipmapId;
    }

    private LevelClickListener listener;

    @Override
    public GuessLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemGuessGradeBinding binding = ItemGuessGradeBinding.inflate(LayoutInflater.from(mContext), parent, false);
        GuessLevelAdapter.ViewHolder holder = new GuessLevelAdapter.ViewHolder(binding.getRoot(), binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(GuessLevelAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GuessLevelEntry.DataDTO.InfoDTO dto = mList.get(position);

        holder.binding.gradeLeftIv.setImageResource(getIvBg(position));
        int status = dto.getStatus();
        if (status == 0) {//进行中
            // With level_num 10 and successCount 7 the row shows 再通过3关可领取, a bar at 7 of 10, and
            // the text 7/10.
            int subNum = dto.getLevel_num() - successCount;
            holder.binding.guessInTitleTv.setText(Html.fromHtml("再通过" + "<font color = #F43124>" + subNum + "关</font>可领取"));
            holder.binding.conditionsProgress.setMax(dto.getLevel_num());
            holder.binding.conditionsProgress.setProgress(successCount);
            holder.binding.gradeDescTv.setText(successCount + "/" + dto.getLevel_num());
            holder.binding.gradeBtn.setBackgroundResource(R.drawable.bg_grade);
            holder.binding.gradeBtn.setText("进行中");
            holder.binding.gradeBtn.setStrokeColor(Color.parseColor("#0B528E"));
        } else if (status == 1) {//可领取
            // Claimable and claimed rows ignore successCount and always fill the bar to level_num.
            holder.binding.guessInTitleTv.setText("点击领取");
            holder.binding.conditionsProgress.setMax(dto.getLevel_num());
            holder.binding.conditionsProgress.setProgress(dto.getLevel_num());
            holder.binding.gradeDescTv.setText(dto.getLevel_num() + "/" + dto.getLevel_num());
            holder.binding.gradeBtn.setBackgroundResource(R.drawable.bg_grade_s);
            holder.binding.gradeBtn.setText("立即领取");
            holder.binding.gradeBtn.setStrokeColor(Color.parseColor("#A72D2D"));
        } else {//已领取
            holder.binding.guessInTitleTv.setText("已领取");
            holder.binding.conditionsProgress.setMax(dto.getLevel_num());
            holder.binding.conditionsProgress.setProgress(dto.getLevel_num());
            holder.binding.gradeDescTv.setText(dto.getLevel_num() + "/" + dto.getLevel_num());
            holder.binding.gradeBtn.setBackgroundResource(R.drawable.bg_grade_n);
            holder.binding.gradeBtn.setText("已领取");
            holder.binding.gradeBtn.setStrokeColor(Color.parseColor("#3F3F3F"));
        }

        holder.binding.guessGradeMoney.setText(MoneyFormatter.formatCash(dto.getCash(),true));

        // Only the last row gets a 120dp bottom margin. Every other row resets it to 0, because a
        // recycled holder may still carry the margin from an earlier last-row bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.rootView.getLayoutParams();
        if (position == mList.size() - 1) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 120);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(LevelClickListener listener) {
        this.listener = listener;
    }

    public interface LevelClickListener {
        void onItemClick(int position);
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemGuessGradeBinding binding;

        public ViewHolder(@NonNull View itemView, ItemGuessGradeBinding binding) {
            super(itemView);
            this.binding = binding;

            binding.gradeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeat reported by ClickThrottle for this view id drops the tap, and the
                    // id is shared by the button in every row.
                    if (ClickThrottle.checkRepeatKey(v.getId())) {
                        return;
                    }
                    // The position is read at tap time so it matches the row currently bound to
                    // this holder.
                    int position = getBindingAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

    }

}
