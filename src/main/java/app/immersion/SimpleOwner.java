/*
 * Initializes the immersion bar for a fragment that implements ImmersionHost, routing
 * activity-created, configuration and visibility events into one guarded call. That call runs
 * initImmersionBar only when four things hold: the fragment is still held, dispatchActivityCreated
 * has set created, the user-visible hint is true, and the host reports the bar enabled.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleOwner {

    public Fragment fragment;
    public ImmersionHost owner;
    public boolean created;

    /**
     * Rejects fragments that do not implement ImmersionHost with IllegalArgumentException.
     */
    public SimpleOwner(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionHost) {
            this.owner = (ImmersionHost) fragment;
        }else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public void release() {
        fragment = null;
        owner = null;
    }

    /**
     * Testing fragment first stops the owner nulled by release from being dereferenced.
     */
    public final void dispatchInitImmersionBar() {
        if (fragment != null && created && fragment.getUserVisibleHint() && owner.immersionBarEnabled()) {
            owner.initImmersionBar();
        }
    }

    public void dispatchActivityCreated(@Nullable Bundle savedInstanceState) {
        created = true;
        dispatchInitImmersionBar();
    }

    public void setUserVisible(boolean hidden) {
        if (fragment == null) {
            return;
        }
        fragment.setUserVisibleHint(!hidden);
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        dispatchInitImmersionBar();
    }

    /**
     * IsVisible is not read; the hint set through setUserVisible decides.
     */
    public void dispatchVisibleChanged(boolean isVisible) {
        dispatchInitImmersionBar();
    }

}
