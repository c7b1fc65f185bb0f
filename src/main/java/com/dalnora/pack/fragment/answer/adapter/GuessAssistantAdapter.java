/*
 * Shows a list of assistant entries as cards, each styled by its state: 2 is the current choice, 1
 * is unlocked and can be picked, and 0 is locked. Binding reads the shared UserLoginManager
 * finishNum to work out how many more levels a locked entry needs, and whether the entry before it
 * has reached its own limit. Tapping the main button either shows a toast with the remaining count
 * or switches the choice, saving it in MMKV under key_current_video_tag and posting a MessageEvent
 * with code 110. Taps on the second button go to the AssistantClickListener with the row position.
 */
package com.dalnora.pack.fragment.answer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.answer.entry.AssistantEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.VideoTagState;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ItemGuessAssistantBinding;

import java.util.ArrayList;

import app.dialog.GameDialogs;

import login.UserLoginManager;

import bus.MessageBus;

import app.util3.ImageLoader;
import app.util3.MmkvUtil;
import app.util3.ToastUtil;

public class GuessAssistantAdapter extends RecyclerView.Adapter<GuessAssistantAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so entry states changed here when the choice is switched are
     * also seen by the caller.
     */
    private ArrayList<AssistantEntry> mList;
    private Context mContext;

    public GuessAssistantAdapter(Context context, ArrayList<AssistantEntry> assistantEntries) {
        this.mContext = context;
        this.mList = assistantEntries;
    }

    /**
     * Receives taps on the second button only; while it is unset those taps do nothing.
     */
    private AssistantClickListener onItemClickListener;

    @Override
    public GuessAssistantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null context passed to the constructor is replaced by the parent's, and bind later
        // needs mContext for the dp conversion.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        ItemGuessAssistantBinding binding = ItemGuessAssistantBinding.inflate(LayoutInflater.from(mContext), parent, false);
        GuessAssistantAdapter.ViewHolder holder = new GuessAssistantAdapter.ViewHolder(binding.getRoot(), binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(GuessAssistantAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder is not returned to the pool when it scrolls off, so a row never reuses
        // another row's button visibility or stroke.
        holder.setIsRecyclable(false);
        AssistantEntry bean = mList.get(position);
        ImageLoader.loadImageSimple(holder.binding.leftIv, bean.getAvatar());
        holder.binding.nameTv.setText(bean.getName());
        int state = bean.getState();
        if (state == 2) {//选中
            holder.binding.itemBtn.setVisibility(View.VISIBLE);
            holder.binding.itemBtn1.setVisibility(View.INVISIBLE);
            holder.binding.itemBtn.setText("陪伴中");
            holder.binding.itemBtn.setStrokeWidth(0);
            holder.binding.itemBtn.setBackgroundResource(R.drawable.bg_camera_btn);
            holder.binding.descTv1.setVisibility(View.VISIBLE);
            holder.binding.descTv2.setVisibility(View.GONE);
            holder.binding.descTv1.setText(bean.getDescription());
        } else if (state == 1) {//已解锁
            holder.binding.itemBtn.setVisibility(View.VISIBLE);
            holder.binding.itemBtn1.setVisibility(View.INVISIBLE);
            holder.binding.itemBtn.setText("选我吧~");
            // An unlocked entry gets a 3dp red stroke around its button.
            holder.binding.itemBtn.setStrokeWidth(DensityUtils.dpToPx(mContext, 3));
            holder.binding.itemBtn.setStrokeColor(Color.parseColor("#A72D2D"));
            holder.binding.itemBtn.setBackgroundResource(R.drawable.bg_assistant_btn_s);
            holder.binding.descTv1.setVisibility(View.VISIBLE);
            holder.binding.descTv2.setVisibility(View.GONE);
            holder.binding.descTv1.setText(bean.getDescription());
        } else if (state == 0) {//未解锁
            //前一项的条件已达成时显示第二个按钮
            boolean canUnlock = false;
            // The first entry has no predecessor, so canUnlock stays false at position 0. For
            // example, if the previous entry's rightNumLimit is 5 and finishNum is 6, the check
            // passes and the second button replaces the locked one.
            if (position > 0) {
                int rightNumLimit = mList.get(position - 1).getRightNumLimit();
                if (rightNumLimit <= UserLoginManager.getInstance().finishNum) {
                    canUnlock = true;
                }
            }

            holder.binding.descTv1.setVisibility(View.GONE);
            holder.binding.descTv2.setVisibility(View.VISIBLE);
            // The remaining count is this entry's own limit minus finishNum; a limit of 10 with
            // finishNum 6 gives 还差4关解锁.
            holder.binding.descTv2.setText("还差" + (bean.getRightNumLimit() - UserLoginManager.getInstance().finishNum) + "关解锁");

            // One of the two buttons is always INVISIBLE rather than GONE, so the row keeps the
            // same layout space either way.
            if (canUnlock) {
                holder.binding.itemBtn.setVisibility(View.INVISIBLE);
                holder.binding.itemBtn1.setVisibility(View.VISIBLE);
            } else {
                holder.binding.itemBtn.setVisibility(View.VISIBLE);
                holder.binding.itemBtn1.setVisibility(View.INVISIBLE);
                holder.binding.itemBtn.setStrokeWidth(DensityUtils.dpToPx(mContext, 3));
                holder.binding.itemBtn.setText("未解锁");
                holder.binding.itemBtn.setStrokeColor(Color.parseColor("#3F3F3F"));
                holder.binding.itemBtn.setBackgroundResource(R.drawable.bg_grade_n);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(AssistantClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface AssistantClickListener {
        void onItemClick(int position);
    }

    /**
     * The buttons are wired once, when the holder is created; each handler reads the adapter
     * position at tap time instead of capturing it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ItemGuessAssistantBinding binding;

        public ViewHolder(@NonNull View itemView, ItemGuessAssistantBinding binding) {
            super(itemView);
            this.binding = binding;
            TouchEffect.addScaleTouchListener(binding.itemBtn);
            TouchEffect.addScaleTouchListener(binding.itemBtn1);
            binding.itemBtn.setOnClickListener(view -> onBtnClick(view));
            binding.itemBtn1.setOnClickListener(view -> onBtn1Click(view));
        }

        private void onBtnClick(View view) {
            int position = getBindingAdapterPosition();
            AssistantEntry assistantEntry = mList.get(position);
            if (assistantEntry.getState() == 0) {
                int rightNumLimit = assistantEntry.getRightNumLimit();
                // A locked entry only shows a centered toast with the same remaining count that
                // descTv2 displays.
                GameDialogs.showCenterToast("还差" + (rightNumLimit - UserLoginManager.getInstance().finishNum) + "关解锁");
            } else if (assistantEntry.getState() == 1) {
                ToastUtil.showCenteredToast(mContext, "小助理切换成功", Toast.LENGTH_SHORT);
                // The stored tag minus one is used as the list index of the previous choice; a tag
                // of 3 resets index 2 to state 1 before the tapped row becomes 2. The tapped
                // entry's id is then stored as the new tag, so tag and index agree only while ids
                // equal position plus one.
                int currentVideoTag = MmkvUtil.getInt("key_current_video_tag", VideoTagState.defaultTag);
                mList.get(currentVideoTag - 1).setState(1);
                notifyItemChanged(currentVideoTag - 1);
                mList.get(position).setState(2);
                notifyItemChanged(position);
                MmkvUtil.putInt("key_current_video_tag", assistantEntry.getId());
                // The event is posted after the new tag is saved, so subscribers that read
                // key_current_video_tag get the new id.
                MessageBus.getDefault().post(new MessageEvent(110));
            }
        }

        /**
         * Only the position is passed on; the entry itself is not looked up here.
         */
        private void onBtn1Click(View view) {
            int position = getBindingAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }
}
