/*
 * Shows the detail page for one list item, reading everything from the Intent extras that
 * startActivity packs: title, image position, biography, story and a list of works. The extra keys
 * read in initViews must match those written in startActivity, or the fields stay empty.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.DetailEquipBinding;

import java.util.ArrayList;

import immersion.ImmersionBarHelper;

public class EqipDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private Context mContext;
    private DetailEquipBinding binding;


    private void initViews() {
        Intent intent = getIntent();
        // A missing position falls back to 0; it is passed to JqResourceUtils.getJqNDrawableId to
        // choose the header image.
        int position = intent.getIntExtra("position", 0);
        String name = getIntent().getStringExtra("name");

        String bio = getIntent().getStringExtra("bio");
        String story = getIntent().getStringExtra("story");
        ArrayList<String> representative_works = getIntent().getStringArrayListExtra("representative_works");

        binding.topTitleTv.setText(name);

        TouchEffect.addScaleTouchListener(binding.topRl);

        binding.topRl.setOnClickListener(this);

        binding.itemIv.setImageResource(JqResourceUtils.getJqNDrawableId(mContext, position, 1));
        binding.detailSeTopTv.setText(bio);
        // Works are joined with three spaces after each, e.g. ["A", "B"] becomes "A   B   "; when
        // the list is null the label keeps its layout text.
        if (representative_works != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < representative_works.size(); i++) {
                builder.append(representative_works.get(i));
                builder.append("   ");
            }
            binding.itemStepTv1.setText(builder.toString());
        }
        binding.itemStepTv2.setText(story);
    }

    /**
     * Entry point used by EquipAdapter; the works go in as a string ArrayList extra, which is why
     * the caller must hand over an ArrayList.
     */
    public static void startActivity(Context context, int position, String name, String bio, String story, ArrayList<String> representative_works) {
        Intent intent = new Intent(context, EqipDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("bio", bio);
        intent.putExtra("story", story);
        intent.putStringArrayListExtra("representative_works", representative_works);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DetailEquipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The top bar acts as the back button.
        if (id == R.id.top_rl) {
            finish();
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarDarkFont(false)
                .init();
    }
}
