/*
 * Shows the star grid: initViews reads tab_2.json from assets, parses it into an EquipEntry and
 * hands its stars list to an EquipAdapter in a two-column grid. The context saved in onAttach is
 * what initViews and the adapter use, so it must be set before onCreateView runs, which the
 * fragment lifecycle ensures.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appbox.retrofithttp.GsonUtils;
import com.dalnora.pack.base.BaseFragment;
import com.dalvobex.bwgw.databinding.FragmentEquipBinding;

import immersion.ImmersionBarHelper;

import app.util3.ClickThrottle;

public class EquipFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    private FragmentEquipBinding binding;



    private void initViews() {
        String json = JqResourceUtils.readAssetText(mContext, "tab_2.json");
        EquipEntry entry = GsonUtils.getGson().fromJson(json, EquipEntry.class);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        EquipAdapter adapter = new EquipAdapter(mContext, entry.getStars());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageId() {
        return "p_kgjq";
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.withFragment(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and no parent; the returned root is
        // attached by the framework.
        binding = FragmentEquipBinding.inflate(getLayoutInflater());

        initViews();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.checkRepeatKey(v.getId())) return;

        int id = v.getId();

    }
}
