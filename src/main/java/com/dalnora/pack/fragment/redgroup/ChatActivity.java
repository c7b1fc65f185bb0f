/*
 * Shows a simulated group chat for one chat group. It loads a title and an initial batch of
 * messages from the server, then adds server-supplied pop messages to a RecyclerView one at a time
 * on a main-thread Handler, and asks for another batch when a batch runs out. chatList holds the
 * messages and is shared by the adapter, the drip Runnable and the storage code. onPause saves the
 * list as JSON to one of four local slots chosen by id, and a later launch with a small count
 * restores that slot. isPaused and onResume stop and restart the drip chain, while red packet
 * taps, EventBus events and login-listener callbacks show grab dialogs and reward animations.
 */
package com.dalnora.pack.fragment.redgroup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.redgroup.adapter.ChatAdapter;
import com.dalnora.pack.fragment.redgroup.entity.ChatEntry;
import com.dalnora.pack.fragment.redgroup.entity.ChatMyEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.LocalSettingsFile;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.RedPacketAnimUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ActivityChatBinding;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.config.ApiConfig;
import app.dialog.DialogFactory;
import app.media.SoundPlayer;
import app.util3.ActivityTracker;

import login.RedAssistant;
import login.UserLoginManager;

import analytics.Analytics;

import event.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Added as a login listener in onCreate and removed in onDestroy.
 */
public class ChatActivity extends AppBaseActivity implements UserLoginManager.LoginStateListener {
    /**
     * Chat group id from the launch intent; it is sent as chat_group_id and selects which local
     * storage slot, "1" to "4", is read and written.
     */
    private String id;
    private ActivityChatBinding binding;
    /**
     * 线程间通信用
     */
    private Handler mHandler = new Handler();
    /**
     * The one list behind the adapter; every change is followed by a notify call on chatAdapter,
     * and all changes happen on the main thread.
     */
    private List<ChatMyEntry> chatList;
    private Context mContext;
    private ChatAdapter chatAdapter;
    /**
     * Size of chatList after the previous drip step, used to decide whether that step reports an
     * insert.
     */
    private int size = 0;
    /**
     * Number of dripped messages that arrived while the user was scrolled up; it is shown on the
     * new-message banner and reset once the list reaches the bottom.
     */
    private int newMsgCount = 0;
    /**
     * The "count" intent extra; below 30 it makes the first load restore the saved history, and it
     * caps how many initial server messages are appended after that history.
     */
    private int newAddCount = 0;
    /**
     * Set in onPause and cleared in onResume; while it is true the drip Runnable stops at its next
     * run.
     */
    private volatile boolean isPaused = false;

    /**
     * Reads the saved slot that matches id and parses it with Gson as a list of ChatMyEntry; an id
     * outside "1" to "4" keeps the tab 1 read made on the first line.
     */
    private List<ChatMyEntry> getSaveList() {
        String jsonStr = LocalSettingsFile.readTab1();
        if (id.equals("1")) {
            jsonStr = LocalSettingsFile.readTab1();
        } else if (id.equals("2")) {
            jsonStr = LocalSettingsFile.readTab2();
        } else if (id.equals("3")) {
            jsonStr = LocalSettingsFile.readTab3();
        } else if (id.equals("4")) {
            jsonStr = LocalSettingsFile.readTab4();
        }
        // The TypeToken subclass keeps the generic element type, so Gson builds ChatMyEntry
        // objects instead of generic maps.
        Type type = (new TypeToken<ArrayList<ChatMyEntry>>(){}).getType();
        return GsonUtils.getGson().fromJson(jsonStr, type);
    }

    /**
     * Sets up the list, its scroll and keyboard behaviour, the send, close and new-message
     * buttons, and the money animation; chatList must already exist, which onCreate ensures.
     */
    private void initView() {
        binding.titleView.setTitleBg(true);
        //RecyclerView 必要设置项
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.chatRecyclerView.setLayoutManager(manager);
        // chatList is handed to the adapter here, and the code below changes chatList and then
        // calls the adapter's notify methods.
        chatAdapter = new ChatAdapter(this, chatList);
        chatAdapter.setClickListener(new ChatAdapter.RedClickListener() {
            @Override
            public void onRedClick(int position) {
                // position comes from the adapter and indexes chatList directly.
                ChatMyEntry entry = chatList.get(position);
                if (!entry.isReceive()) {
                    //点击未领取的红包，弹出抢红包弹窗
                    DialogFactory.showRobCashDialog(ChatActivity.this, entry.getHead(), entry.getName(), new DialogFactory.OnCashOpenedListener() {
                        @Override
                        public void onCashOpened() {
                            //抢完后更新红包状态
                            entry.setReceive(true);
                            // A whole-list refresh, because the index of this entry is not kept
                            // inside the callback.
                            chatAdapter.notifyDataSetChanged();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // binding is set to null in onDestroy, and the dialog can be dismissed
                            // after that.
                            if (binding != null && binding.chatRecyclerView != null) {
                                binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                            }
                        }
                    });
                } else {
                    Toast.makeText(ChatActivity.this, "红包已被抢完", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.chatRecyclerView.setAdapter(chatAdapter);
        binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
        binding.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = binding.chatRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // The banner hides only when the last item is completely visible; with 10
                    // items that means position 9.
                    int lastVisiblePosition = linearManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();

                    // 如果最后一个可见 item 是列表的最后一个，说明用户已经滚动到底部
                    if (lastVisiblePosition >= totalItemCount - 1) {
                        newMsgCount = 0;
                        binding.rlNewMsg.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keyboardShown = false; // 标志位：记录当前键盘是否已弹出

            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    binding.root.getWindowVisibleDisplayFrame(r);
                    int screenHeight = binding.root.getRootView().getHeight();
                    // Height covered by the soft keyboard: root view height minus the bottom of
                    // the visible window frame.
                    int keypadHeight = screenHeight - r.bottom;

                    // 键盘弹出判断
                    if (keypadHeight > screenHeight * 0.15) {
                        if (!keyboardShown) { // 防止重复滚动
                            // The flag stays true until the frame grows back, so each opening of
                            // the keyboard scrolls to the end only once.
                            keyboardShown = true;
                            if (binding.chatRecyclerView != null) {
                                binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                            }
                        }
                    }
                    // 键盘收起判断
                    else {
                        if (keyboardShown) { // 确保仅在键盘关闭时执行一次
                            keyboardShown = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent("b_send_message",null);
                // Empty input is ignored; the text is only added locally as a "my" entry, and this
                // handler sends nothing to the server.
                if (!"".equals(binding.editMsg.getText().toString())) {
                    ChatMyEntry addEntry = new ChatMyEntry();
                    addEntry.setContent(binding.editMsg.getText().toString());
                    addEntry.setType("my");
                    chatList.add(addEntry);
                    chatAdapter.notifyItemInserted(chatList.size() - 1);
                    if (binding != null && binding.chatRecyclerView != null) {
                        binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                    }
                    // Cleared only after the entry has copied the text.
                    binding.editMsg.setText("");
                }
            }
        });
        com.dalnora.pack.view.TouchEffect.addScaleTouchListener(binding.ivClose);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the pending drip Runnable before finishing, so no more messages are
                // appended while closing.
                if(null != mHandler)
                    mHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
        binding.rlNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlNewMsg.setVisibility(View.GONE);
                // Animated scroll to the end; the scroll listener then resets newMsgCount once the
                // last item is fully visible.
                binding.chatRecyclerView.smoothScrollToPosition(chatList.size() - 1);
            }
        });
        // Used by addRedListener; when the animation ends, both floating money labels are hidden
        // again.
        moneyAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_umeng_socialize_shareboard_item_pressed);
        moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can end after onDestroy has set binding to null.
                if (binding != null) {
                    binding.tvWxAnimation.setVisibility(View.INVISIBLE);
                    binding.tvRedAnimation.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Requests a batch for chat group id, where init_pop asks for the initial batch and isHistory
     * makes the list start from the saved history. On a code 1 reply it sets the title, rebuilds
     * chatList and passes pop_contents to setAddChat. When that batch is used up, setAddChat calls
     * back here with false, false, which forms a loop until the Handler is cleared.
     */
    private void loadData(boolean init_pop, boolean isHistory) {
        Map<String, Object> map = new HashMap<>();
        map.put("init_pop", init_pop);
        map.put("chat_group_id", id);
        // The map is serialised to JSON and, when ApiConfig.encrypted is set, AES-encrypted before
        // it is sent as the single business_data field.
        String business_data = ApiConfig.encrypted?AesUtils.encrypt(new Gson().toJson(map)):new Gson().toJson(map);
        RetrofitHttpManager.post("http://api.example/chat/msg_pop")
                .params("business_data", business_data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            // Any other code, a missing data object or a parse exception leaves
                            // the list unchanged and schedules no new messages.
                            if(code == 1) {
                                ChatEntry entry = GsonUtils.getGson().fromJson(t, ChatEntry.class);
                                ChatEntry.DataBean dataBean = entry.getData();
                                if(null != dataBean) {
                                    // The title is the group name followed by its member count in
                                    // full-width brackets; for a group of 88 it reads name（88）.
                                    String name = dataBean.getChat_group_title() + "（" + dataBean.getChat_group_member_number() + "）";
                                    binding.tvName.setText(name);
                                    List<ChatEntry.DataBean.InitContentsBean> initList = dataBean.getInit_contents();
                                    // Without history, a non-empty initial batch replaces the
                                    // whole list, while an empty batch keeps the current messages.
                                    if(null != initList && initList.size() > 0 && !isHistory) {
                                        chatList.clear();
                                        for (int i = 0; i < initList.size(); i++) {
                                            ChatEntry.DataBean.InitContentsBean bean = initList.get(i);
                                            ChatMyEntry item = new ChatMyEntry();
                                            item.setContent(bean.getContent());
                                            item.setTime(bean.getTime());
                                            item.setType(bean.getType());
                                            item.setHead(bean.getHead());
                                            item.setName(bean.getName());
                                            item.setReceive(bean.isReceive());
                                            chatList.add(item);
                                        }
                                        chatAdapter.notifyDataSetChanged();
                                        binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                                    }
                                    // History mode restores the saved list and then appends the
                                    // first newAddCount initial messages. Example: 12 saved
                                    // messages, newAddCount 5 and 8 initial messages give 17 rows;
                                    // with only 3 initial messages it gives 15.
                                    if (isHistory) {
                                        chatList.clear();
                                        chatList.addAll(getSaveList());
                                        for (int i = 0; i < newAddCount; i++) {
                                            // This bound check lets newAddCount be larger than the
                                            // batch without reading past its end.
                                            if (null != initList && initList.size() > i) {
                                                ChatEntry.DataBean.InitContentsBean bean = initList.get(i);
                                                ChatMyEntry item = new ChatMyEntry();
                                                item.setContent(bean.getContent());
                                                item.setTime(bean.getTime());
                                                item.setType(bean.getType());
                                                item.setHead(bean.getHead());
                                                item.setName(bean.getName());
                                                item.setReceive(bean.isReceive());
                                                chatList.add(item);
                                            }
                                        }
                                        chatAdapter.notifyDataSetChanged();
                                        binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                                    }
                                    // Pop messages are scheduled in both modes.
                                    List<ChatEntry.DataBean.PopContentsBean> addList = dataBean.getPop_contents();
                                    setAddChat(addList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are dropped; if onResume later reposts a finished Runnable, that
                    // Runnable calls loadData again, which acts as a retry.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * The latest drip Runnable, kept so onResume can post it again; its counter i lives inside it,
     * so a repost continues where it stopped.
     */
    private Runnable runnable;
    /**
     * Each run of the Runnable appends the next pop message, updates the list and the banner, then
     * reposts itself after that message's time; after the last message it requests a new batch.
     */
    private void setAddChat(List<ChatEntry.DataBean.PopContentsBean> addList) {
        try {
            // Runs only while the activity tracked by ActivityTracker exists and is neither
            // destroyed nor finishing; otherwise the batch is dropped and the loop stops.
            if(null != ActivityTracker.getInstance().getActivity()
                    && !ActivityTracker.getInstance().getActivity().isDestroyed() && !ActivityTracker.getInstance().getActivity().isFinishing()) {
                if (null != addList && addList.size() > 0) {


                    //定义一个Runnable，就是你让他在UI线程中执行的代码
                    runnable = new Runnable() {
                        //定义起始的i值
                        int i = 0;

                        @Override
                        public void run() {
                            if (i < addList.size()) {
                                // Returning without reposting ends the chain while paused;
                                // onResume posts this same Runnable again with i unchanged, so no
                                // message is skipped.
                                if(isPaused) return;
                                ChatEntry.DataBean.PopContentsBean bean = addList.get(i);
                                ChatMyEntry item = new ChatMyEntry();
                                item.setContent(bean.getContent());
                                item.setTime(bean.getTime());
                                item.setType(bean.getType());
                                item.setHead(bean.getHead());
                                item.setName(bean.getName());
                                item.setReceive(bean.isReceive());
                                chatList.add(item);
                                i ++;
                                // size holds the count from the previous step, so an insert is
                                // reported on the first step or whenever the list has grown since
                                // then.
                                if(size == 0 || chatList.size() > size) {
                                    chatAdapter.notifyItemInserted(chatList.size() - 1);
                                }
                                if(null != binding && binding.chatRecyclerView != null) {
                                    RecyclerView.LayoutManager layoutManager = binding.chatRecyclerView.getLayoutManager();
                                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                                    //判断当前RecyclerView是否滑到底部
                                    int lastVisiblePosition = linearManager.findLastCompletelyVisibleItemPosition();
                                    int totalItemCount = binding.chatRecyclerView.getAdapter().getItemCount();
                                    // 如果最后一个完整可见的 item 是倒数第二个或之后，说明用户已经滚动到底部
                                    if (lastVisiblePosition >= totalItemCount - 2) {
                                        newMsgCount = 0;
                                        binding.rlNewMsg.setVisibility(View.GONE);
                                        binding.chatRecyclerView.scrollToPosition(chatList.size() - 1);
                                    } else {
                                        newMsgCount ++;
                                        binding.tvNewMsg.setText(newMsgCount + " 条新消息");
                                        binding.rlNewMsg.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Saved for the next step's check; the delay after it turns the
                                // message time into milliseconds and drops any fraction, so 2.5
                                // waits 2500 ms before the next message.
                                size = chatList.size();
                                // 计算延迟执行时间
                                long timea = new BigDecimal(bean.getTime() * 1000D).longValue();
                                //数值是发送延时时间，time 单位为秒
                                mHandler.postDelayed(this, timea);

                            } else {
                                //追加完毕，继续请求新数据
                                loadData(false, false);
                            }

                        }
                    };
                    //1.5 秒后第一次执行
                    mHandler.removeCallbacksAndMessages(null);
                    // The earlier removal of everything pending means only one drip chain runs at
                    // a time; the first message appears after 1500 ms.
                    mHandler.postDelayed(runnable, 1500);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loaded in initView and used by addRedListener, so that callback relies on initView having
     * run.
     */
    private Animation moneyAnimation;
    @Override
    public void addWxListener(String money, boolean isWxRed) {
        RedAssistant.handleWxRedPacket(this, money, isWxRed);
    }

    public void updateHomeRedAssistant() {
        RedAssistant.updateHomeAssistant(this);
    }

    /**
     * Floats a "+amount" label near the title bar's red cash view, placed 20 dp right of and 10 dp
     * below that view's screen position. moneyAnimation later hides the label. A money string that
     * does not parse is caught after the animation has already started.
     */
    @Override
    public void addRedListener(String money, boolean isWxMoney) {
        if(null == binding)return;
        try {
            int[] location = new int[2];
            binding.titleView.binding.tvRedCash.getLocationOnScreen(location);
            binding.tvRedAnimation.setX(location[0] + DensityUtils.dpToPx(mContext,20));
            binding.tvRedAnimation.setY(location[1] + DensityUtils.dpToPx(mContext,10));
            binding.tvRedAnimation.startAnimation(moneyAnimation);
            double cash = Double.parseDouble(money);
            binding.tvRedAnimation.setText("+" + MoneyFormatter.formatCash(cash, true));
            binding.tvRedAnimation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Order matters here: binding and chatList must exist before initView, and id and newAddCount
     * must be read before loadData. A count below 30, including a missing extra that defaults to
     * 0, loads in history mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserLoginManager.getInstance().addListener(this);
        chatList = new ArrayList<>();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        newAddCount = intent.getIntExtra("count", 0);
        initView();
        loadData(true, newAddCount < 30);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserLoginManager.getInstance().removeListener(this);
        if(null != mHandler){
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread, so views are changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.messageCode;
        switch (code) {
            // Code 105 carries a cash amount in param1 as a decimal string. A positive amount
            // shows the gold row and sends coin particles and an icon toward the title bar; zero
            // or less shows the toast without the gold row.
            case 105:
                double cash = Double.parseDouble(event.param1);
                SoundPlayer.getInstance().playEffect(this, R.raw.point);
                binding.rewardCashToast.rlWxMoney.setVisibility(View.GONE);
                if(cash > 0) {
                    binding.rewardCashToast.rlGold.setVisibility(View.VISIBLE);
                    binding.rewardCashToast.tvToastGold.setText("+" + MoneyFormatter.formatCash(cash, true));
                }else {
                    binding.rewardCashToast.rlGold.setVisibility(View.GONE);
                }
                // The particle and icon animations start from onStart, so they begin when the
                // toast appears.
                RedPacketAnimUtils.showAndAutoHide(this, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
                    @Override
                    public void onStart() {
                        if(cash > 0) {
                            RedPacketAnimUtils.createParticles(mContext, binding.rewardCashToast.ivGoldIcon, binding.rlGoldAnim, 1, 2, false);
                            RedPacketAnimUtils.showRedPacketIcon(mContext,binding.rlGoldAnim,
                                    binding.titleView.binding, 2, 1, cash,1, true);
                        }
                    }
                });
                break;
        }
    }
    @Override
    public void updateAccountInfo() {

    }

    @Override
    public void updateTitlePopMsg() {

    }

    /**
     * Stops the drip at its next step and saves the whole list as JSON in the slot for id,
     * including local "my" messages; ids other than "1" to "4" are not saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        String jsonStr = new Gson().toJson(chatList);
        if (id.equals("1")) {
            LocalSettingsFile.writeTab1(jsonStr);
        } else if (id.equals("2")) {
            LocalSettingsFile.writeTab2(jsonStr);
        } else if (id.equals("3")) {
            LocalSettingsFile.writeTab3(jsonStr);
        } else if (id.equals("4")) {
            LocalSettingsFile.writeTab4(jsonStr);
        }

    }

    /**
     * Clears what is pending and posts the stored Runnable at once. It runs after onResume
     * returns, when isPaused is already false, so the drip continues from its saved index, or
     * requests a new batch if it had finished. runnable stays null until the first loadData reply
     * has been handled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(null != mHandler && null != runnable){
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(runnable);
        }
        isPaused = false;
    }

    @Override
    public String getPageId() {
        return "p_chat";
    }
}
