/*
 * Hub screen for three song-guessing games: each of three images opens its own activity, an info
 * icon shows a hint toast, and a text shows the note total from MusicScore. The text is refreshed
 * in onResume and whenever the visible hint changes, so a total changed inside a game shows when
 * the user returns.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.FragmentMusicBinding;

import app.dialog.GameDialogs;

import immersion.ImmersionBarHelper;

import app.util3.ClickThrottle;

public class MusicFragment extends BaseFragment {
    private Context mContext;
    private FragmentMusicBinding binding;

    private void initViews() {
        TouchEffect.addScaleTouchListener(binding.infoIv);
        // Each click handler first asks ClickThrottle whether this view id was just tapped, and
        // returns if so.
        binding.infoIv.setOnClickListener(v -> {
            if (ClickThrottle.checkRepeatKey(v.getId())) return;
            // The message uses <br> for a line break and is passed to the toast helper as it is.
            GameDialogs.showCenterToast("猜歌就可以获得音符<br>快去玩吧~");
        });

        TouchEffect.addScaleTouchListener(binding.musicIv1);
        binding.musicIv1.setOnClickListener(v -> {
            if (ClickThrottle.checkRepeatKey(v.getId())) return;
            ActivityMusic1.startActivity(mContext);
        });

        TouchEffect.addScaleTouchListener(binding.musicIv2);
        binding.musicIv2.setOnClickListener(v -> {
            if (ClickThrottle.checkRepeatKey(v.getId())) return;
            ActivityMusic2.startActivity(mContext);
        });

        TouchEffect.addScaleTouchListener(binding.musicIv3);
        binding.musicIv3.setOnClickListener(v -> {
            if (ClickThrottle.checkRepeatKey(v.getId())) return;
            ActivityMusic3.startActivity(mContext);
        });
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        this.binding = FragmentMusicBinding.inflate(getLayoutInflater());
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateYfTv();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateYfTv();
    }

    private void updateYfTv() {
        if (this.binding != null) {
            // Joining with an empty string passes text to setText; an int on its own would be
            // taken as a string resource id.
            this.binding.yinfuTv.setText("" + MusicScore.getMusicNum());
        }
    }

    @Override
    public String getPageId() {
        // Fixed page identifier returned to the base class.
        return "p_music";
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.forFragment(this)
                .darkStatusBarFont(true).apply();
    }
}
