/*
 * Builds the step grid: it reads tab_1.json from assets, parses it into JQEntry with the shared
 * Gson instance and hands the steps to a two-column JQAdapter. onAttach stores the context before
 * onCreateView calls initViews, and that setup depends on this order. When the view is built, a
 * start banner is animated in and then hidden four seconds later.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appbox.retrofithttp.GsonUtils;
import com.dalnora.pack.base.BaseFragment;
import com.dalvobex.bwgw.databinding.FragmentJqBinding;

import immersion.ImmersionBarHelper;

import app.util3.ClickThrottle;

public class JQFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onAttach; initViews uses it to open the asset and to build the adapter.
     */
    private Context mContext;
    private FragmentJqBinding binding;

    private void initViews() {
        String json = JqResourceUtils.readAssetText(mContext, "tab_1.json");
        JQEntry entry = GsonUtils.getGson().fromJson(json, JQEntry.class);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With no item animator, cells appear and rebind without change animations.
        binding.recyclerView.setItemAnimator(null);
        JQAdapter adapter = new JQAdapter(mContext, entry.getSteps());
        binding.recyclerView.setAdapter(adapter);

        Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), 2130772059);
        binding.rlStartGame.startAnimation(translateAnimation);
        // The banner is made visible for the animation, then a delayed post on the banner's own
        // view hides it after 4000 ms.
        binding.rlStartGame.setVisibility(View.VISIBLE);
        binding.rlStartGame.postDelayed(() -> binding.rlStartGame.setVisibility(View.GONE), 4000);
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; the framework attaches the
        // returned root.
        this.binding = FragmentJqBinding.inflate(getLayoutInflater());
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.checkRepeatKey(v.getId())) return;
        v.getId();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.forFragment(this)
                .darkStatusBarFont(true).apply();
    }

    @Override
    public String getPageId() {
        // Fixed page identifier returned to the base class.
        return "p_kgjq";
    }
}
