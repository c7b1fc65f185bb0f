/*
 * One answer option row: a RelativeLayout that inflates test_item into itself and keeps the title
 * and icon views. After construction, bindModule shows an AnswerModule's name and picks a
 * background and icon from its isSubmit value. getItemName reads the name back from whatever
 * module was bound last.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.entity.AnswerModule;

public class AnswerItemView extends RelativeLayout {

    public TextView titleView;
    public ImageView iconView;
    public AnswerModule answerModule;
    public final Context hostContext;

    public AnswerItemView(Context context) {
        this(context, null);
    }

    public AnswerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initView();
    }

    public String getItemName() {
        if (answerModule != null) {
            return answerModule.getAnswer_name();
        }
        // Before bindModule has been called there is no module, so the name is empty rather than
        // null.
        return "";
    }

    public final void initView() {
        // Because this view is passed as the root, the layout is attached inside it and the
        // returned view is this layout itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.test_item, this);
        titleView = rootView.findViewById(R.id.tv_test_name);
        iconView = rootView.findViewById(R.id.iv_icon);
    }

    /**
     * Resets to the unanswered look first, so a reused row never keeps the background or icon from
     * a previous module. It also clears the module's item_select flag on every bind. The module
     * must be non-null, or the first getter call throws.
     */
    public void bindModule(AnswerModule module) {
        this.answerModule = module;

        titleView.setText(answerModule.getAnswer_name());
        titleView.setBackgroundResource(R.drawable.shape_bg_f0f0f0_5r);
        iconView.setVisibility(GONE);
        module.setItem_select(false);

        // isSubmit 1 shows the item_right icon and 2 shows the other icon, both on the ff5959
        // background. Any other value, 0 for example, keeps the f0f0f0 background with the icon
        // hidden.
        if (answerModule.getIsSubmit() == 1) {
            titleView.setBackgroundResource(R.drawable.shape_bg_ff5959_5r);
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.item_right);
        }
        else if (answerModule.getIsSubmit() == 2) {
            titleView.setBackgroundResource(R.drawable.shape_bg_ff5959_5r);
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.lijie_chuzi_kechong_xuanxiang_cuo);
        }
    }

}
