/*
 * Shows each step as a grid cell with a numbered drawable and the step title, and opens the detail
 * screen for the tapped step. The adapter position is the only link between a cell, its image and
 * the step data passed on, so reordering the list changes which image each title gets.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.KgMiItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.util3.ClickThrottle;

public class JQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<JQEntry.StepsDTO> mList;

    public JQAdapter(Context mContext, List<JQEntry.StepsDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JQEntry.StepsDTO dto = mList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The image comes from the position, not from the step data: type 0 builds the name jq_
        // plus position+1, so position 0 loads jq_1.
        vh.binding.itemIv.setImageResource(JqResourceUtils.getJqDrawableId(mContext, position, 0));
        vh.binding.itemTitle.setText(dto.getTitle());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Falls back to the parent's context when the adapter was built with null; the click
        // handler later uses this same field.
        if (mContext == null) mContext = parent.getContext();
        KgMiItemBinding binding = KgMiItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Listeners are set once per holder in its constructor, not on each bind, so the click handler
     * must look up the step when the click happens.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public KgMiItemBinding binding;

        public ViewHolder(@NonNull View itemView, KgMiItemBinding binding) {
            super(itemView);
            this.binding = binding;

            TouchEffect.addScaleTouchListener(binding.getRoot());
            binding.getRoot().setOnClickListener(v -> {
                // Repeated taps on the same view id are dropped when the throttle reports a
                // repeat.
                if (ClickThrottle.checkRepeatKey(v.getId())) return;
                int pos = getBindingAdapterPosition();
                JQEntry.StepsDTO dto = mList.get(pos);
                // The cast relies on the instructions being an ArrayList, which is what Gson
                // builds for a List field.
                JqDetailActivity.startActivity(mContext, pos, dto.getTitle(), dto.getGoal(), dto.getPracticeTip(),
                        (ArrayList<String>) dto.getInstructions());
            });
        }
    }
}
