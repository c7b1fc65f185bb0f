/*
 * Lists a fixed set of red-packet groups, one row per entry of GROUP_IDS, and fills each row from
 * its own chat/msg_pop reply. onCreateView sets up the list and sends one request per group. Each
 * reply stores its group data in groups and adds its popped-message count to newCounts at the same
 * index, then refreshes only that row. Tapping a row opens ChatActivity with the group id and the
 * unseen count, and clears that count.
 */
package com.dalnora.pack.fragment.redgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.bumptech.glide.Glide;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.redgroup.entity.ChatEntry;
import com.dalvobex.bwgw.databinding.ChatListItemBinding;
import com.dalvobex.bwgw.databinding.FragmentGroupBinding;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;

/**
 * 红包群列表（首页第二个页签）：每个群的名称、人数和最新一条消息，点开进入群聊。
 */
public class GroupFragment extends BaseFragment {

    /** The groups' ids, as chat/msg_pop's chat_group_id. */
    public static final String[] GROUP_IDS = {"1", "2", "3"};

    /**
     * Set in onAttach, so it is only usable once the fragment is attached; the layout manager and
     * the ChatActivity intent use it.
     */
    private Context mContext;
    private FragmentGroupBinding binding;
    /**
     * Both arrays run parallel to GROUP_IDS and the list positions: slot i belongs to
     * GROUP_IDS[i], and a slot of groups stays null until its reply arrives.
     */
    private final ChatEntry.DataBean[] groups = new ChatEntry.DataBean[GROUP_IDS.length];
    /**
     * Unseen messages per group, summed over each successful reply until the row is opened.
     */
    private final int[] newCounts = new int[GROUP_IDS.length];

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentGroupBinding.inflate(inflater, container, false);
        binding.rlvChat.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is set before the requests go out, so each reply can notify a row that
        // already exists.
        binding.rlvChat.setAdapter(new GroupAdapter());
        for (int i = 0; i < GROUP_IDS.length; i++) {
            loadGroup(i);
        }
        return binding.getRoot();
    }

    @Override
    public String getPageId() {
        return "p_red_group";
    }

    /**
     * Asks for one group's messages with init_pop false; the body is the JSON map, AES-encrypted
     * when ApiConfig.encrypted is set.
     */
    public final void loadGroup(final int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("init_pop", false);
        map.put("chat_group_id", GROUP_IDS[index]);
        String json = new Gson().toJson(map);
        RetrofitHttpManager.post("http://api.example/chat/msg_pop")
                .params("business_data", ApiConfig.encrypted ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ChatEntry entry = GsonUtils.getGson().fromJson(result, ChatEntry.class);
                        // A reply counts only with code 1, data and a binding; anything else, like
                        // onError, leaves the row as it was, so it keeps its placeholder name.
                        if (entry != null && entry.getCode() == 1 && entry.getData() != null && binding != null) {
                            groups[index] = entry.getData();
                            List<?> pops = entry.getData().getPop_contents();
                            // Counts add up: replies with 3 and then 2 pop messages give a badge
                            // of 5.
                            newCounts[index] += pops == null ? 0 : pops.size();
                            binding.rlvChat.getAdapter().notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * The count goes into the intent before it is cleared; in the other order ChatActivity would
     * always get 0. The row is then refreshed so its badge and dot hide.
     */
    public final void openGroup(int index) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("id", GROUP_IDS[index]);
        intent.putExtra("count", newCounts[index]);
        newCounts[index] = 0;
        binding.rlvChat.getAdapter().notifyItemChanged(index);
        startActivity(intent);
    }

    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ChatListItemBinding item;

            Holder(ChatListItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ChatListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChatEntry.DataBean group = groups[position];
            // Before the group's reply the row shows "红包群" plus its id, e.g. "红包群2"; after it, the
            // title with the member number in full-width brackets.
            holder.item.tvName.setText(group == null ? "红包群" + GROUP_IDS[position]
                    : group.getChat_group_title() + "（" + group.getChat_group_member_number() + "）");
            List<ChatEntry.DataBean.PopContentsBean> pops = group == null ? null : group.getPop_contents();
            if (pops != null && !pops.isEmpty()) {
                ChatEntry.DataBean.PopContentsBean last = pops.get(pops.size() - 1);
                holder.item.tvMessage.setText(last.getName() + "：" + last.getContent());
                Glide.with(holder.item.ivHead).load(last.getHead()).into(holder.item.ivHead);
            } else {
                holder.item.tvMessage.setText("");
                Glide.with(holder.item.ivHead).clear(holder.item.ivHead);
                holder.item.ivHead.setImageResource(com.dalvobex.bwgw.R.drawable.chat_head_one);
            }
            holder.item.tvCount.setText(String.valueOf(newCounts[position]));
            // Badge and dot show only for a count above 0.
            holder.item.tvCount.setVisibility(newCounts[position] > 0 ? View.VISIBLE : View.GONE);
            holder.item.tvDot.setVisibility(newCounts[position] > 0 ? View.VISIBLE : View.GONE);
            // The position is read at click time, so the tap follows the row even if the list
            // changed after binding.
            holder.item.rlChat.setOnClickListener(v -> openGroup(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return GROUP_IDS.length;
        }
    }
}
