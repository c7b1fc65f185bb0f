/*
 * Shows a group's messages in three layouts picked by each entry's type: "red" for red packets,
 * "my" for the user's own text, and any other type for the left-hand layout. Binding looks views
 * up by id, so each layout fills only the views it has. Red packets dim once received and report
 * taps through RedClickListener.
 */
package com.dalnora.pack.fragment.redgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnora.pack.fragment.redgroup.entity.ChatMyEntry;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.ChatLeftItemBinding;
import com.dalvobex.bwgw.databinding.ChatRedItemBinding;

import java.util.List;

/**
 * 群聊消息列表：别人的文字在左，红包单独一种，自己的文字在右。
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter position of a tapped red packet.
     */
    public interface RedClickListener {
        void onRedClick(int position);
    }

    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RED = 1;
    private static final int TYPE_MY = 2;

    private final Context context;
    /**
     * Held as given, not copied; the caller must notify the adapter after changing it.
     */
    private final List<ChatMyEntry> list;
    private RedClickListener clickListener;

    public ChatAdapter(Context context, List<ChatMyEntry> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListener(RedClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        String type = list.get(position).getType();
        // Comparing against the literals sends a null type to TYPE_LEFT as well.
        return "red".equals(type) ? TYPE_RED : "my".equals(type) ? TYPE_MY : TYPE_LEFT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (viewType == TYPE_RED) {
            view = ChatRedItemBinding.inflate(inflater, parent, false).getRoot();
        } else if (viewType == TYPE_MY) {
            view = inflater.inflate(R.layout.chat_right_item, parent, false);
        } else {
            view = ChatLeftItemBinding.inflate(inflater, parent, false).getRoot();
        }
        // A plain holder is enough, since onBindViewHolder finds its views itself.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMyEntry entry = list.get(position);
        View view = holder.itemView;
        TextView content = view.findViewById(R.id.content_tv);
        if (content != null) {
            content.setText(entry.getContent());
        }
        TextView name = view.findViewById(R.id.tv_name);
        if (name != null) {
            name.setText(entry.getName());
        }
        ImageView head = view.findViewById(R.id.iv_head);
        if (head != null && entry.getHead() != null) {
            Glide.with(head).load(entry.getHead()).into(head);
        }
        if (getItemViewType(position) == TYPE_RED) {
            // A received packet is drawn at half opacity, one not yet received at full.
            view.findViewById(R.id.iv_red).setAlpha(entry.isReceive() ? 0.5f : 1f);
            // Without a listener the tap does nothing; the position is read at click time.
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onRedClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
