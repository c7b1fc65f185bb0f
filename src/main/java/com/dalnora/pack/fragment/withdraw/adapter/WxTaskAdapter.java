/*
 * Binds each withdrawal-target entry to a row: every bind first hides all status views, then uses
 * the entry's itemStatus, status and id to pick which of lock, in-progress, withdrawable, review
 * or success to show and what description to write. Entries with id up to 2 follow one branch set
 * and higher ids another. currentId, fixed at construction, marks the one entry shown as in
 * progress instead of locked. Taps on the withdraw button or the row are throttled and then
 * passed, as the adapter position, to the listener given to setOnItemClickListener.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.WxPageEntity;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.ItemWxWithBinding;

import java.util.List;

import app.util3.ClickThrottle;

public class WxTaskAdapter extends RecyclerView.Adapter<WxTaskAdapter.ViewHolder> {
    public static String INITIATE_WITHDRAW = "initiate_withdraw";
    public static String NOTIFY_SERVER = "notify_server";
    public static String UNDER_REVIEW = "under_review";
    public static String WAIT_WITHDRAW_GRADE = "wait_withdraw_grade";
    public static String WAIT_WITHDRAW_SIGN = "wait_withdraw_sign";

    private Context mContext;
    private List<WxPageEntity.DataDTO.InfoDTO> mList;
    /**
     * Compared against each entry id: an entry with itemStatus 0 whose id equals this value gets
     * the in-progress badge rather than the lock.
     */
    private int currentId = 0;


    public WxTaskAdapter(Context context, List<WxPageEntity.DataDTO.InfoDTO> mList,int currentId) {
        mContext = context;
        this.mList = mList;
        this.currentId = currentId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WxPageEntity.DataDTO.InfoDTO entity = mList.get(position);
        // The title joins the id and the pass limit, so id 3 with passNumLimit 50 shows 3 and 50
        // in the target text.
        holder.binding.tvTitle.setText("提现目标" + entity.getId() + "：闯" + entity.getPassNumLimit() + "关");
        holder.binding.tvAmount.setText(MoneyFormatter.formatCash(entity.getAmount(), true));  // 提现金额
        // Rows are recycled, so every status view is hidden first; without this a reused row could
        // keep a badge from the entry it showed before.
        holder.binding.ivLock.setVisibility(View.GONE); //gone锁
        holder.binding.tvIng.setVisibility(View.GONE); //进行中
        holder.binding.tvWith.setVisibility(View.GONE); //可提现
        holder.binding.rlReview.setVisibility(View.GONE); // 审核中
        holder.binding.ivSuccess.setVisibility(View.GONE); //成功
        holder.binding.tvFail.setVisibility(View.GONE); //失败

        int i = entity.getItemStatus();
        int s = entity.getStatus();
        // Ids up to 2 handle itemStatus 0, 1 and 6; higher ids handle 0, 1, 2 and 3; any other
        // value leaves only the title and amount updated.
        if (entity.getId() <= 2) {
            if (i == 0 && entity.getId() == currentId) {
                // Remaining stages are passNumLimit minus passNum, e.g. 50 - 38 = 12.
                holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>再闯"+(entity.getPassNumLimit()-entity.getPassNum())+"关,可全部提现1次</font>"));
                holder.binding.tvIng.setVisibility(View.VISIBLE); //进行中
            } else if (i == 0) {
                // A locked early entry still shows remaining stages while passNum is below the
                // limit, and only switches to the previous-target text (id - 1) once the limit is
                // reached.
                if (entity.getPassNum() < entity.getPassNumLimit()){
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>再闯"+(entity.getPassNumLimit()-entity.getPassNum())+"关,可全部提现1次</font>"));
                }else {
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>完成提现目标" + (entity.getId() - 1) + ",发起打款后解锁</font>"));
                }
                holder.binding.ivLock.setVisibility(View.VISIBLE); //lock
            } else if (i == 1) {
                holder.binding.tvWith.setVisibility(View.VISIBLE); //可提现
                holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>已完成提现目标,可发起打款</font>"));
                // Status 1 overrides the withdrawable state set just above: the button is hidden
                // again and the text replaced by the success line in two colours.
                if (s == 1){

                    holder.binding.ivSuccess.setVisibility(View.VISIBLE); //成功
                    holder.binding.tvWith.setVisibility(View.GONE); //可提现
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #00AA41>已成功提现</font>"+"<font color = #FF2D2D>"+ MoneyFormatter.formatCash(entity.getAmount(),true)+"</font>"));
                }

            } else if (i == 6) {
                // With itemStatus 6, status 1 shows success; any other status shows the withdraw
                // button.
                if (s == 1) {
                    //显示成功
                    holder.binding.ivSuccess.setVisibility(View.VISIBLE); //成功
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #00AA41>已成功提现</font>"+"<font color = #FF2D2D>"+ MoneyFormatter.formatCash(entity.getAmount(),true)+"</font>"));
                } else {
                    holder.binding.tvWith.setVisibility(View.VISIBLE); //可提现
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>已完成提现目标,可发起打款</font>"));
                }
            }
        } else {
            if (i == 0 && entity.getId() == currentId) {
                holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>再闯"+(entity.getPassNumLimit()-entity.getPassNum())+"关,可全部提现1次</font>"));
                holder.binding.tvIng.setVisibility(View.VISIBLE); //进行中
            } else if (i == 0) {
                holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>完成提现目标" + (entity.getId() - 1) + ",发起打款后解锁</font>"));
                holder.binding.ivLock.setVisibility(View.VISIBLE); //lock
            } else if (i == 1) {
                // The review panel appears only for status 2 with id 5 or less, so in this branch
                // ids 3 to 5; id 6 and above with status 2 get the withdraw button.
                if (s == 2 && entity.getId() <= 5) {
                    //审核中
                    holder.binding.rlReview.setVisibility(View.VISIBLE); // 审核中
                    holder.binding.tvReview.setText("审核中");
                    holder.binding.tvReviewSchedule.setText("审核进度>");
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>完成提现目标6可免审核</font>"));
                } else {
                    holder.binding.tvWith.setVisibility(View.VISIBLE); //可提现
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>已完成提现目标,可发起打款</font>"));
                }
            } else if (i == 2) {
                if (s == 2) {
                    //等待打款
                    holder.binding.rlReview.setVisibility(View.VISIBLE);
                    holder.binding.tvReview.setText("等待打款");
                    holder.binding.tvReviewSchedule.setText("打款进度>");
                    // Once signPass reaches signPassLimit only the remaining days are shown;
                    // otherwise a second line, split by <br>, adds remaining stages, e.g.
                    // signLimit 7, sign 4, signPassLimit 10, signPass 6 gives 3 days and 4 stages.
                    if (entity.getSignPass() >= entity.getSignPassLimit()){
                        holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>再登录"+(entity.getSignLimit()-entity.getSign())+"天可打款</font>"));
                    }else {
                        holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>再登录"+(entity.getSignLimit()-entity.getSign())+"天可打款"+"<br>"+"再闯"+(entity.getSignPassLimit()-entity.getSignPass())+"关，完成今日登录</font>"));
                    }
                } else {
                    holder.binding.tvWith.setVisibility(View.VISIBLE);//可提现
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>已完成提现目标,可发起打款</font>"));

                }
            } else if (i == 3) {

                if (s == 2) {
                    //等待打款
                    holder.binding.rlReview.setVisibility(View.VISIBLE);
                    holder.binding.tvReview.setText("等待打款");
                    holder.binding.tvReviewSchedule.setText("打款进度>");
                    // Status 2 here shows the waiting-payment panel with the level the entry
                    // requires.
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>等级达到"+entity.getActiveLevelLimit()+"级可打款</font>"));
                } else {
                    holder.binding.tvWith.setVisibility(View.VISIBLE);//可提现
                    holder.binding.tvDec.setText(Html.fromHtml("<font color = #FF8000>已完成提现目标,可发起打款</font>"));
                }
            }

        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemWxWithBinding binding = ItemWxWithBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemWxWithBinding binding;

        public ViewHolder(@NonNull View itemView, ItemWxWithBinding binding) {
            super(itemView);
            this.binding = binding;
            // Gives the withdraw button a scale effect on touch.
            TouchEffect.addScaleTouchListener(binding.tvWith);
            View.OnClickListener onClickListener = view -> {
                // ignore repeated clicks
                if (ClickThrottle.checkRepeatKey(view.getId())) {
                    return;
                }
                // Read at click time so the position matches the row's current binding; it can be
                // RecyclerView.NO_POSITION, which is passed on unchanged.
                int currentPosition = getBindingAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
            };

            // Button and row share one listener, so the callback gets only the position and cannot
            // tell which view was tapped.
            binding.tvWith.setOnClickListener(onClickListener);
            binding.rlLay.setOnClickListener(onClickListener);
        }
    }


}
