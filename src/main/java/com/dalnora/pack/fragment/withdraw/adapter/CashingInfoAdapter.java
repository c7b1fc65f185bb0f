/*
 * Binds a list of cash-out options into RecyclerView rows, each showing a percentage title and a
 * threshold label. The owner moves the highlight with setSelectedIdx, which forces a full rebind.
 * onBindViewHolder hands every row to handleType, which colours the row by comparing its position
 * with selectedIdx. Rows whose id is "1" get a fixed label in place of the reading-level
 * requirement.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dalvobex.bwgw.databinding.CashingItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference as the caller passed it; a null list makes getItemCount report 0 rows
     * rather than failing.
     */
    private final ArrayList<ExtraCashEntity.DataDTO.InfoDTO> withdrawItemData;
    private CashingItemClickListener listener;
    private static final String TAG = "CashingInfoAdapter";
    /**
     * Starts at 0, so the first row is drawn highlighted until setSelectedIdx is called.
     */
    private int selectedIdx = 0;


    public CashingInfoAdapter(Context context, ArrayList<ExtraCashEntity.DataDTO.InfoDTO> item) {
        this.mContext = context;
        this.withdrawItemData = item;
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHodler = ((ViewHolder) holder);
        ExtraCashEntity.DataDTO.InfoDTO withdrawItemBean = withdrawItemData.get(position);
        // True only for the highlighted row; it drives both the colour block below and the label
        // colour in the id "1" branch.
        boolean aBoolean = selectedIdx == position;

        if (aBoolean) {
            viewHodler.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#24CA21"));
            viewHodler.binding.cashItemRoot.setBackgroundResource(
                    2131231011);
            viewHodler.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#24CA21"));

        } else {
            viewHodler.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#732F22"));
            viewHodler.binding.cashItemRoot.setBackgroundResource(2131231012);
            viewHodler.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#E03E33"));
        }

        // 汇率为1的专项处理（id=1）
        if ("1".equals(withdrawItemBean.getId())) {
            // For id "1" the label colour set just above is overwritten, so an unselected row uses
            // the title's colour instead of the default label colour.
            if (!aBoolean) {
                viewHodler.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#732F22"));
            } else {
                viewHodler.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#24CA21"));
            }
            viewHodler.binding.cashingItemNewLeft.setText("无提现门槛");
        } else {
            viewHodler.binding.cashingItemNewIv.setVisibility(View.GONE);
            viewHodler.binding.cashingItemNewLeft.setVisibility(View.VISIBLE);
            // Other rows show the required level, e.g. a limit of 3 gives "追剧等级3级".
            viewHodler.binding.cashingItemNewLeft.setText("追剧等级" + withdrawItemBean.getLimit_reading_level() + "级");
        }

        // getCash is a fraction shown as a percent. For example, 0.5 becomes 50 and is shown as
        // "50%", and 0.125 becomes 12.5 and is shown as "12.5%".
        BigDecimal cash = new BigDecimal(String.valueOf(withdrawItemBean.getCash())).movePointRight(2);
        String result = cash.toPlainString();
        // 去掉末尾的 ".0"
        if (result.endsWith(".0")) {
            // If the text of getCash carries a trailing zero, e.g. "0.500", movePointRight gives
            // "50.0", and this strip turns it into "50"; only an exact ".0" ending is removed, so
            // "12.50" would stay as it is.
            result = result.substring(0, result.length() - 2);
        }
        viewHodler.binding.txtCashingItemTitle.setText(result + "%");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CashingItemBinding inflate = CashingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    public void setSelectedIdx(int idx) {
        this.selectedIdx = idx;
        // Every row is rebound so the old and new highlight both redraw; the index is not checked,
        // so a value outside the list leaves no row highlighted.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CashingItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        return withdrawItemData == null ? 0 : withdrawItemData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    public interface CashingItemClickListener {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CashingItemBinding binding;

        public ViewHolder(@NonNull View itemView, CashingItemBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.cashingItemRl.setOnClickListener(v -> getAdapterPosition());
        }
    }
}
