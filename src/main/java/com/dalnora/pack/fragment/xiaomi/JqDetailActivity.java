/*
 * Shows one step in full. startActivity packs the position, title, goal, practice tip and
 * instructions into Intent extras, and initViews reads them back under the same keys to fill the
 * layout. The position picks the detail image, and tapping the top bar closes the screen.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.DetailJqBinding;

import java.util.ArrayList;

import immersion.ImmersionBarHelper;

public class JqDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private Context mContext;
    private DetailJqBinding binding;

    /**
     * These keys must match the ones startActivity writes; a missing string extra gives null text,
     * and a missing position falls back to 0.
     */
    private void initViews() {
        String title = getIntent().getStringExtra("title");
        String goal = getIntent().getStringExtra("goal");
        int position = getIntent().getIntExtra("position", 0);
        String practiceTip = getIntent().getStringExtra("practice_tip");
        ArrayList<String> instructions = getIntent().getStringArrayListExtra("instructions");

        binding.topTitleTv.setText(title);
        TouchEffect.addScaleTouchListener(binding.topRl);
        binding.topRl.setOnClickListener(this);
        // Uses the jq_n name set rather than the grid's jq_ set, so position 2 loads jq_n3.
        binding.itemIv.setImageResource(JqResourceUtils.getJqNDrawableId(mContext, position, 0));

        binding.detailSeTopTv.setText(goal);
        // Only the first three instructions are shown, one per text view, so a list that is
        // present needs at least three entries.
        if (instructions != null) {
            binding.itemStepTv1.setText(instructions.get(0));
            binding.itemStepTv2.setText(instructions.get(1));
            binding.itemStepTv3.setText(instructions.get(2));
        }
        binding.bottomDescTv.setText(practiceTip);
    }

    /**
     * The position is passed through unchanged, so the detail image matches the grid cell the user
     * tapped.
     */
    public static void startActivity(Context context, int position, String title, String goal,
                                     String practice_tip, ArrayList<String> instructions) {
        Intent intent = new Intent(context, JqDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("goal", goal);
        intent.putExtra("practice_tip", practice_tip);
        intent.putStringArrayListExtra("instructions", instructions);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is its own context for the drawable lookup in initViews.
        mContext = this;
        binding = DetailJqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.top_rl) {
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.forActivity(this)
                .darkStatusBarFont(false).apply();
    }
}
