/*
 * Scrolling message overlay. On creation, if the BARRAGE_SWITCH preference is on (default true),
 * it fetches a message list and inflates one child view per entry into messageViews. onLayout
 * parks every child just off screen. startScroll fades the overlay in and posts one handler
 * message per view, with the view index as Message.what, staggered by interval. The handler slides
 * that view across the screen with a ViewPropertyAnimator, and each finished view is removed. When
 * no children remain and the overlay is still running, a new list is fetched and the cycle
 * repeats. needInit makes sure each fetched batch is scheduled once, and clearMessages stops
 * everything.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.R;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.ScrollMsgStore;
import com.dalnora.pack.video.entity.ScrollMsgEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import app.pkg.NetworkUtils;

import app.util3.ImageLoader;
import app.util3.Logger;
import app.util3.MmkvUtil;
import login.UserLoginManager;

//弹幕视图，此弹幕使用的是ViewPropertyAnimator动画
public class BarrageView extends RelativeLayout {

    public Context context;
    /**
     * Read once in init from the default display; used both as the off-screen parking position and
     * as part of each view's travel distance.
     */
    public int screenWidth; //当前window宽度
    /**
     * Views built from the last fetched batch; a view's position here is the Message.what that
     * starts it.
     */
    public List<View> messageViews;
    /**
     * The handler's index -1 case animates the first element of this list.
     */
    public List<View> animatingViews;

    /**
     * Animator of the view most recently started by the handler.
     */
    public ViewPropertyAnimator currentAnimator;
    public boolean running = false;

    //多个动画 时间
    public int[] durations = {9000};
    //间隔时间
    public int interval = 9000;

    //是不是出现在右边 还是左边
    public XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;
    //上一次动画结束时间
    public long lastEndTime = 0;
    /**
     * Index of the message the handler handled last; addEventMessage replaces the slot after it.
     */
    public int currentIndex = 0;

    /**
     * Chooses the side children are parked on in onLayout and the sign of the handler's
     * translation.
     */
    public enum XCDirection {
        FROM_RIGHT_TO_LEFT, // 从右到左
        FORM_LEFT_TO_RIGHT // 从左到右
    }

    /**
     * Selects the fade direction in animateVisibility.
     */
    public enum XCAction {
        SHOW, HIDE
    }


    //获得屏幕宽度
    private int getScreenWidth() {
        // Full display width in pixels, not this view's width, so parking and travel are relative
        // to the screen.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    /**
     * The translation applied later adds to this parked position. Example, right to left with
     * screenWidth 1080 and a child 600 px wide: it is laid out at 1080..1680, translated by
     * -(1080+600) = -1680, and ends at -600..0, just off the left edge.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // All views added here use default params with leftMargin 0, so they are all parked; a
            // child with a positive left margin keeps its RelativeLayout position.
            if (layoutParams.leftMargin <= 0) {
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) { //从左到右
                    view.layout(-view.getMeasuredWidth(),
                            layoutParams.topMargin, 0,
                            layoutParams.topMargin + view.getMeasuredHeight());
                } else { //从右到左
                    view.layout(screenWidth, layoutParams.topMargin,
                            screenWidth + view.getMeasuredWidth(),
                            layoutParams.topMargin + view.getMeasuredHeight());
                }
            }
        }

    }


    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs exactly once per instance.
     */
    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {

        // Needed before the first layout pass, because onLayout and the handler both use it.
        screenWidth = getScreenWidth();

        messageViews = new ArrayList<>();
        animatingViews = new ArrayList<>();

        // The same preference is checked again in startScroll, so turning it off stops both
        // fetching and showing.
        boolean barrageSwitch = MmkvUtil.getBoolean("BARRAGE_SWITCH", true);
        if (barrageSwitch) {
            fetchScrollMessages();
        }

    }

    /**
     * Hiding sets GONE when the 400 ms fade ends; showing sets VISIBLE first, then fades in over 1000 ms.
     */
    public final void animateVisibility(XCAction action) {
        Animation alpha;

        if (action == XCAction.HIDE) {
            alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(400);
        } else {
            alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(1000);
            setVisibility(VISIBLE);
        }

        startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void fetchScrollMessages() {
        // Returns silently without a network; nothing retries later except another fetch triggered
        // from startScroll's cycle or by a caller.
        if (!NetworkUtils.isNetworkAvailable(context)) return;
        RetrofitHttpManager
                .post("https://api-host.example/behaviors/scroll_msg")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.logException(e);
                        Logger.logEvent("BarrageView", "onError question=e " + e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.logEvent("BarrageView", "scroll info" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt yields 0 when code is missing, so only an explicit 1 is
                            // treated as success. Any parse failure lands in the catch below and
                            // is only logged.
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                ScrollMsgEntity scrollMsgEntity = GsonUtils.getGson().fromJson(response, ScrollMsgEntity.class);
                                ScrollMsgEntity.DataBean data = scrollMsgEntity.getData();
                                if (data != null) {
                                    List<ScrollMsgEntity.DataBean.MsgListBean> msgList = data.getDm_info();
                                    ScrollMsgStore.scrollMsgList = msgList;
                                    // The batch restarts at index 0, matching the Message.what
                                    // values startScroll will post for it.
                                    messageViews.clear();
                                    for (int i = 0; i < msgList.size(); i++) {
                                        addMessageView(msgList.get(i));
                                    }
                                    // Forces startScroll to schedule the new batch even if an
                                    // earlier batch was already scheduled.
                                    needInit = true;
                                    startScroll();
                                }
                            }
                        } catch (Exception e) {
                            Logger.logException("BarrageView", e);
                        }
                    }
                });
    }

    /**
     * Stops the overlay at once: hides it, cancels both property and view animations on every
     * tracked view, and detaches them from the layout.
     */
    public void clearMessages() {
        setVisibility(GONE);
        running = false;

        for (int i = 0; i < messageViews.size(); i++) {
            ViewPropertyAnimator animate = messageViews.get(i).animate();
            if (animate != null) {
                animate.cancel();
            }
            Animation animation = messageViews.get(i).getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            messageViews.get(i).clearAnimation();
            removeView(messageViews.get(i)); //移除掉view
            // Message.what equals the view index, so this drops the still-pending start for view
            // i.
            handler.removeMessages(i);
        }

        for (int i = 0; i < animatingViews.size(); i++) {
            ViewPropertyAnimator animate = animatingViews.get(i).animate();
            if (animate != null) {
                animate.cancel();
            }

            Animation animation = animatingViews.get(i).getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            animatingViews.get(i).clearAnimation();
            removeView(animatingViews.get(i));
        }

        // Lets a later startScroll reschedule every view still in messageViews.
        needInit = true;
        running = false;
    }


    /**
     * True while the current messageViews batch has not yet been posted to the handler.
     */
    public boolean needInit = true;

    public void startScroll() {
        // When BrandUtils reports true, the overlay is never shown or scheduled.
        final boolean oppoHuaweiVivoAllowed = BrandUtils.isOppoHuaweiVivoAllowed(context);
        if (oppoHuaweiVivoAllowed) {
            return;
        }

        boolean barrageSwitch = MmkvUtil.getBoolean("BARRAGE_SWITCH", true);
        if (!barrageSwitch) {
            return;
        }

        animateVisibility(XCAction.SHOW);

        // Example with interval 9000 and the 9000 ms duration: view 0 starts at 500 ms and ends at
        // 9500, view 1 starts at 9000 and view 2 at 18000. Consecutive views therefore overlap by
        // about 500 ms.
        if (needInit) {
            for (int i = 0; i < messageViews.size(); i++) {
                if (i == 0) {
                    handler.sendEmptyMessageDelayed(i, 500);
                } else {
                    handler.sendEmptyMessageDelayed(i, interval * i);
                }
            }
            needInit = false;
        }

        running = true;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            final int index = msg.what;
            // Recorded before animating, so addEventMessage targets the slot after the view now in
            // flight.
            currentIndex = index;

            if (index == -1) {
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    currentAnimator = animatingViews.get(0).animate().translationXBy(
                            (-(screenWidth + animatingViews.get(0).getWidth())));
                } else {
                    currentAnimator = animatingViews.get(0).animate().translationXBy(
                            (screenWidth + animatingViews.get(0).getWidth()));
                }
            } else {
                // A view not yet measured reports width 0; 800 px is used instead so the travel
                // still clears the screen for views up to that width.
                int width = 800;
                if (messageViews.get(index).getWidth() != 0) {
                    width = messageViews.get(index).getWidth();
                }
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    currentAnimator = messageViews.get(index).animate().translationXBy(
                            (-(screenWidth + width))
                    );
                } else {
                    currentAnimator = messageViews.get(index).animate().translationXBy(
                            (screenWidth + width)
                    );
                }
            }

            // A fresh Random seeded with the clock picks one of durations; with the single entry
            // the index is always 0 and every run lasts 9000 ms.
            int rd = (new Random(System.currentTimeMillis())).nextInt(100) % durations.length;
            currentAnimator.setDuration(durations[rd]);
            currentAnimator.setInterpolator(new LinearInterpolator());
            currentAnimator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wall-clock time of the most recent finished run.
                    lastEndTime = System.currentTimeMillis();
                    //动画结束事件 将view移除 并且销毁动画
                    if (index == -1) {
                        removeView(animatingViews.get(0));
                        animatingViews.get(0).clearAnimation();
                    } else {
                        removeView(messageViews.get(index)); //移除掉view
                        messageViews.get(index).clearAnimation();
                        // Any child still in the layout, including an event view, postpones the
                        // refetch until it too has finished.
                        if (getChildCount() == 0) {
                            if (isRunning()) {
                                fetchScrollMessages();
                            }
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            currentAnimator.start();
        }
    };

    /**
     * Only affects layouts and animations that happen after the call.
     */
    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The view is appended to both the layout and messageViews, so its index equals its position
     * in the fetched list. Its zero margins make onLayout park it off screen.
     */
    public void addMessageView(ScrollMsgEntity.DataBean.MsgListBean msgListBean) {
        View view = View.inflate(getContext(), R.layout.center_message, null);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(msgListBean.getMsg()));
        ImageLoader.loadImage(avatar, msgListBean.getImage(), R.drawable.login_default_ico);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(params);
        view.setPadding(40, 2, 40, 2);
        addView(view);
        messageViews.add(view);
    }

    /**
     * Builds a congratulation line for the logged-in user: user name in green, then event.type,
     * then the formatted cash amount in red, with the user's head image as avatar. The view takes
     * over the next scheduled slot instead of getting its own schedule. Example: with currentIndex
     * 2 it replaces messageViews[3] and starts when message 3 fires. This requires currentIndex +
     * 1 < messageViews.size(), because List.set throws otherwise.
     */
    public void addEventMessage(BarrageMessageEvent event) {
        View view = View.inflate(getContext(), R.layout.center_message, null);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView tvContent = view.findViewById(R.id.tv_content);

        UserLoginManager instance = UserLoginManager.getInstance();
        tvContent.setText(Html.fromHtml("恭喜" + "<font color='#4FAA08'>" + instance.getUserName() + "</font>，" + event.type + "<font color='#FF3A3A'>" + MoneyFormatter.formatCash(event.cash_num, true) + "</font>"));
        ImageLoader.loadImage(avatar, instance.getHeadImgUrl(), R.drawable.login_default_ico);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(params);
        view.setPadding(40, 2, 40, 2);

        addView(view);
        // set returns the view previously in that slot, which is taken out of the layout so it
        // never shows.
        removeView(messageViews.set(currentIndex + 1, view));
    }



}
