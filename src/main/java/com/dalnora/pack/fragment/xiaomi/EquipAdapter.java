/*
 * Binds a list of star entries into grid cells showing a name and an image picked by position, and
 * opens EqipDetailActivity with that entry's fields when a cell is tapped. The list passed to the
 * constructor is kept by reference and read on each bind and click.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.EquipMiItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.util3.ClickThrottle;

public class EquipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<EquipEntry.StarsDTO> mList;

    public EquipAdapter(Context context, List<EquipEntry.StarsDTO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipEntry.StarsDTO entry = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The image depends only on the adapter position, so cell images follow list order rather
        // than entry content.
        viewHolder.binding.itemIv.setImageResource(JqResourceUtils.getJqDrawableId(mContext, position, 1));
        viewHolder.binding.itemTitle.setText(entry.getName());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        EquipMiItemBinding binding = EquipMiItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {

        public EquipMiItemBinding binding;

        public ViewHolder(@NonNull View itemView, EquipMiItemBinding binding) {
            super(itemView);
            this.binding = binding;
            TouchEffect.addScaleTouchListener(this.binding.getRoot());

            binding.getRoot().setOnClickListener(view -> {
                if (ClickThrottle.checkRepeatKey(view.getId())) return;

                // Reads the position at click time rather than capturing it at bind, so the
                // handler follows whichever entry the recycled holder currently shows.
                int position = getBindingAdapterPosition();
                EquipEntry.StarsDTO entry = mList.get(position);
                // The works list is cast to ArrayList for the Intent extra; Gson fills List fields
                // with ArrayList instances by default.
                EqipDetailActivity.startActivity(mContext, position, entry.getName(),
                        entry.getBio(), entry.getStory(), (ArrayList<String>) entry.getRepresentativeWorks());
            });
        }
    }
}
