/*
 * Dialog base that counts open dialogs in the shared DialogState.stateFlag. When built with
 * aboutVideo true, it posts a ControlVideoMessageEvent with 2 on show and with 1 on cancel or
 * dismiss. Touch data is reported as u_on_touch events.
 */
package com.dalnora.pack.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import c.l.o.AntiBaseActivity;
import c.l.o.AntiBaseDialog;

import com.dalnora.pack.message.ControlVideoMessageEvent;
import com.dalnora.pack.utils.DialogState;

import bus.MessageBus;

import analytics.Analytics;

public class BaseDialog extends AntiBaseDialog {

    private boolean aboutVideo = false;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        this(context,themeResId,false);
    }

    public BaseDialog(Context context, int themeResId,boolean aboutVideo) {
        super(context, themeResId);
        this.aboutVideo = aboutVideo;
    }

    @Override
    public AntiBaseActivity.MoveCallBack getMoveCallBack() {
        return map -> Analytics.trackEvent("u_on_touch",map);
    }


    /**
     * Exceptions from every step, including super, are swallowed.
     */
    @Override
    public void cancel() {
        try {
            super.cancel();
            if(aboutVideo) {
                MessageBus.getInstance().post(new ControlVideoMessageEvent(1));
            }
        }catch (Exception e){}
    }

    @Override
    public void dismiss() {
        try {
            // The count never drops below zero, so an extra dismiss cannot make it negative.
            if(DialogState.stateFlag>0){
                DialogState.stateFlag--;
            }
            super.dismiss();
            if(aboutVideo) {
                MessageBus.getInstance().post(new ControlVideoMessageEvent(1));
            }
        }catch (Exception e){}
    }



    @Override
    public void show() {
        try {
            // Incremented before super.show, so the count rises even if showing throws.
            DialogState.stateFlag++;
            super.show();
            if(aboutVideo) {
                MessageBus.getInstance().post(new ControlVideoMessageEvent(2));
            }
        }catch (Exception e){}

    }
}
