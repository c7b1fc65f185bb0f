/*
 * A header bar that shows two balances from UserLoginManager, cash and gold, with counting
 * animations and alternating hint bubbles. The constructor inflates the binding, fills in the
 * amounts, starts the bubble cycle and registers as a login-state listener whose callbacks refresh
 * the amounts, animate them or restart the bubbles. While the view is detached binding is null:
 * onDetachedFromWindow parks it in detachedBinding and unregisters, and onAttachedToWindow
 * restores it and refreshes. Taps on the clickable views open HbWithActivity or start
 * ExtractHelper's flow.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnora.pack.fragment.withdraw.HbWithActivity;
import com.dalnora.pack.utils.DialogState;
import com.dalnora.pack.utils.ExtractHelper;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.TitleViewBinding;

import app.config.ApiConfig;

import app.util3.ClickThrottle;
import app.util3.Logger;

import login.UserLoginManager;

public class TitleView extends RelativeLayout implements View.OnClickListener,
    UserLoginManager.LoginStateListener {

  /**
   * Bubble turn counter: even values show the cash bubble and odd values the gold one. It only
   * grows, by one per 7-second turn.
   */
  public int clickCount = 0;
  /**
   * Last shown balances, used as the starting value of the next count-up animation.
   */
  public double wxCash = 0;
  public double redCash = 0;

  /**
   * Main-looper handler that carries the 7-second bubble turns. While detached, a posted turn
   * finds binding null and the cycle stops until reattachment restarts it.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  public Context context;

  public TitleViewBinding binding;

  /**
   * Holds the binding while the view is detached, so reattaching reuses the inflated views instead
   * of inflating them again.
   */
  private TitleViewBinding detachedBinding;

  public Animation popAnimation;

  /**
   * TouchEffect's scale listener returns false from onTouch, so the click listeners set next still
   * fire.
   */
  public final void initView() {
    binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true);

    TouchEffect.addScaleTouchListener(binding.rlWxCash);
    TouchEffect.addScaleTouchListener(binding.rlRedCash);
    TouchEffect.addScaleTouchListener(binding.ivRedBtn);

    binding.rlWxCash.setOnClickListener(this);
    binding.tvWxPop.setOnClickListener(this);
    binding.ivRedBtn.setOnClickListener(this);
    binding.rlRedCash.setOnClickListener(this);
    binding.tvWxPop.setOnClickListener(this);

    popAnimation = AnimationUtils.loadAnimation(context, R.anim.ani_fade_in);
    // setFillAfter keeps the fade-in's end state once it finishes.
    popAnimation.setFillAfter(true);
  }

  public TitleView(Context context) {
    this(context, null);
  }

  public TitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    initView();
    updateCash();

    startPopCycle();

    // Registered here. onDetachedFromWindow() removes the listener and clears binding, and
    // onAttachedToWindow() restores both.
    UserLoginManager.getInstance().addListener(this);
  }

  public void setTitleBg(final boolean redEx) {
  }


  /**
   * Counts the cash label from the last shown amount up to the current balance over 500 ms, or
   * jumps straight to it when showAnima is false.
   */
  @Override
  public void addWxListener(String sb, boolean showAnima) {
    if (binding == null) {
      return;
    }
    UserLoginManager mManager = UserLoginManager.getInstance();
    //微信
    if (wxAnimator != null) {
      wxAnimator.cancel();
      wxAnimator = null;
    }
    setCashTextSize(binding.tvWxCash, binding.tvWxCashUnit, mManager.getCashBalance());
    wxAnimator =
        ValueAnimator.ofFloat((float) wxCash, (float) mManager.getCashBalance());
    wxAnimator.setDuration(showAnima ? 500 : 0);
    wxAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      // lastStr skips setText when consecutive frames format to the same text.
      String lastStr = null;

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float wxCash = (float) animation.getAnimatedValue();
        String text = MoneyFormatter.formatCash(wxCash, false);
        if (!text.equals(lastStr)) {
          if (binding == null) {
            return;
          }
          binding.tvWxCash.setText(text);
          lastStr = text;
        }
      }
    });
    wxAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (binding == null) {
          return;
        }
        // The final text is taken from the balance again, so the label shows the exact amount
        // rather than the float-rounded last frame.
        binding.tvWxCash.setText(MoneyFormatter.formatCash(mManager.getCashBalance(), false));
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    // wxCash is updated before start, so the next call animates from this target even if this
    // animation is cancelled partway.
    wxCash = mManager.getCashBalance();
    wxAnimator.start();


  }

  /**
   * Same steps as addWxListener, applied to the gold balance and its labels.
   */
  @Override
  public void addRedListener(String sb, boolean showAnima) {
    if (binding == null) {
      return;
    }
    UserLoginManager mManager = UserLoginManager.getInstance();
    //红包
    if (redAnimator != null) {
      redAnimator.cancel();
      redAnimator = null;
    }
    setCashTextSize(binding.tvRedCash, binding.tvRedUnit, mManager.getGoldBalance());
    redAnimator = ValueAnimator.ofFloat((float) redCash, (float) mManager.getGoldBalance());
    redAnimator.setDuration(showAnima ? 500 : 0);
    redAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      String lastStr = null;

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float redCash = (float) animation.getAnimatedValue();
        String text = MoneyFormatter.formatCash(redCash, false);
        if (!text.equals(lastStr)) {
          if (binding == null) {
            return;
          }
          binding.tvRedCash.setText(text);
          lastStr = text;
        }
      }
    });
    redAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (binding == null) {
          return;
        }
        binding.tvRedCash.setText(MoneyFormatter.formatCash(mManager.getGoldBalance(), false));
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    redCash = mManager.getGoldBalance();
    redAnimator.start();
  }

  public ValueAnimator wxAnimator;
  public ValueAnimator redAnimator;

  @Override
  public void updateAccountInfo() {
    updateCash();

    startPopCycle();
  }

  /**
   * Saving binding only when it is non-null keeps a second detach from wiping the saved copy.
   */
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Logger.logEvent("TitleView", "onDetachedFromWindow");

    UserLoginManager.getInstance().removeListener(this);
    if (binding != null) {
      detachedBinding = binding;
    }
    binding = null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a view that was detached with a binding re-registers here; the first attach after
    // construction skips this because binding is already set and the constructor registered.
    if (binding == null && detachedBinding != null) {
      binding = detachedBinding;
      detachedBinding = null;
      UserLoginManager.getInstance().addListener(this);
      updateCash();
      startPopCycle();
    }
  }

  @Override
  public void updateTitlePopMsg() {
    startPopCycle();
  }

  /**
   * Larger amounts get smaller text, in sp: 1,000,000 and up uses 18 and 9, 100,000 and up uses 20
   * and 11, and anything below uses 22 and 13. For example, 250000 gets 20 and 11.
   */
  public final void setCashTextSize(TextView cashText, TextView unitText, double cash) {
    int cashSize = 22;
    int unitSize = 13;
    if (cash >= 1000000) {
      cashSize = 18;
      unitSize = 9;
    } else if (cash >= 100000) {
      cashSize = 20;
      unitSize = 11;
    } else {
      cashSize = 22;
      unitSize = 13;
    }
    cashText.setTextSize(cashSize);
    unitText.setTextSize(unitSize);
  }

  /**
   * Sets both labels and the stored start values without animation, so a later count-up starts
   * from these balances.
   */
  public void updateCash() {
    if (binding == null) {
      return;
    }
    UserLoginManager mManager = UserLoginManager.getInstance();
    //微信
    wxCash = mManager.getCashBalance();
    //红包
    redCash = mManager.getGoldBalance();

    binding.tvWxCash.setText(MoneyFormatter.formatCash(mManager.getCashBalance(), false));
    binding.tvRedCash.setText(MoneyFormatter.formatCash(mManager.getGoldBalance(), false));

    setCashTextSize(binding.tvWxCash, binding.tvWxCashUnit, mManager.getCashBalance());
    setCashTextSize(binding.tvRedCash, binding.tvRedUnit, mManager.getGoldBalance());
  }

  @Override
  public void onClick(View v) {
    if (binding == null) {
      return;
    }
    // The first group of ids opens HbWithActivity; the second dismisses the current dialog and
    // then starts the extract flow.
    switch (v.getId()) {
      case 2131362528:
      case 2131363851:
      case 2131364241: {
        // A true result from ClickThrottle.checkRepeatKey ends the handler for that id without any
        // action.
        if (ClickThrottle.checkRepeatKey(v.getId())) {
          return;
        }
        HbWithActivity.startActivity(context, false);
        break;
      }
      case 2131363863:
      case 2131364298: {
        if (ClickThrottle.checkRepeatKey(v.getId())) {
          return;
        }

        DialogState.dismissDialog();

        ExtractHelper.onExtractRequested(context, null, false);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Shows one bubble and hides the other, so only one is visible at a time; an empty string keeps
   * the previous text. It reads binding without a null check, so callers must make sure it is set,
   * as startPopCycle does.
   */
  public final void showWxPop(String wxPopStr) {
    binding.tvWxPop.setVisibility(View.VISIBLE);
    binding.tvWxPop.startAnimation(popAnimation);
    if (!TextUtils.isEmpty(wxPopStr)) {
      binding.tvWxPop.setText(Html.fromHtml(wxPopStr));
    }
    binding.tvRedPop.clearAnimation();
    binding.tvRedPop.setVisibility(View.INVISIBLE);
  }

  public final void showRedPop(String redPopStr) {
    binding.tvRedPop.setVisibility(View.VISIBLE);
    binding.tvRedPop.startAnimation(popAnimation);
    if (!TextUtils.isEmpty(redPopStr)) {
      binding.tvRedPop.setText(Html.fromHtml(redPopStr));
    }
    binding.tvWxPop.clearAnimation();
    binding.tvWxPop.setVisibility(View.INVISIBLE);
  }

  public void startPopCycle() {
    if (binding == null) {
      return;
    }
    String wxPopStr = UserLoginManager.getInstance().getBubbleCash();
    // A non-empty bind hint replaces the cash bubble text.
    if (!TextUtils.isEmpty(UserLoginManager.getInstance().getBindHint())) {
      wxPopStr = UserLoginManager.getInstance().getBindHint();
    }
    String redPopStr = UserLoginManager.getInstance().getGoldBubble();
    // Below request version 3 only the cash bubble is shown and no rotation is scheduled; this
    // returns before any pending turn is cleared.
    if (ApiConfig.requestVersion < 3) {
      showWxPop(wxPopStr);
      return;
    }
    // Clearing pending turns first keeps repeated calls, such as login updates, from stacking
    // several timers.
    handler.removeCallbacksAndMessages(null);
    //轮播气泡
    if (!TextUtils.isEmpty(wxPopStr) && !TextUtils.isEmpty(redPopStr)) {
      // With both texts present the bubbles alternate every 7 seconds: clickCount 0 shows cash,
      // the next turn raises it to 1 and shows gold, and so on. With only one text, that bubble
      // shows alone and no turn is scheduled.
      if (clickCount % 2 == 0) {
        showWxPop(wxPopStr);
      } else {
        showRedPop(redPopStr);
      }
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          clickCount++;
          startPopCycle();
        }
      }, 7 * 1000);
    } else if (!TextUtils.isEmpty(wxPopStr)) {
      showWxPop(wxPopStr);
    } else if (!TextUtils.isEmpty(redPopStr)) {
      showRedPop(redPopStr);
    }


  }

}
