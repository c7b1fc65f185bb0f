/*
 * Drives lazy loading and immersion bar setup for a fragment that implements ImmersionOwner,
 * forwarding lifecycle events to the owner's callbacks. On each event the fragment's user-visible
 * hint decides whether the visible-side work or onInvisible runs. Two flags make onLazyBeforeView
 * and onLazyAfterView fire at most once each. The created flag holds back the after-view work
 * until dispatchActivityCreated has run. After dispatchDestroy nulls both references, the dispatch
 * methods return without calling the owner.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.components.ImmersionOwner;

public class LazyOwner {

    public Fragment fragment;
    public ImmersionOwner owner;
    /**
     * Created turns true in dispatchActivityCreated; the two lazy flags guard one-shot callbacks
     * and are never reset.
     */
    public boolean created, lazyBeforeDone, lazyAfterDone;

    /**
     * Throws IllegalArgumentException unless the fragment implements ImmersionOwner, so owner is
     * non-null whenever fragment is.
     */
    public LazyOwner(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            this.owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public void dispatchCreateView(@Nullable Bundle savedInstanceState) {
        if (fragment != null && fragment.getUserVisibleHint() && !lazyBeforeDone) {
            owner.onLazyBeforeView();
            lazyBeforeDone = true;
        }
    }

    public void dispatchResume() {
        if (fragment != null && fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    /**
     * Hidden is inverted into the visibility hint, and no callback fires here;
     * dispatchVisibleChanged later reads the new hint.
     */
    public void dispatchUserVisibleHint(boolean hidden) {
        if (fragment == null) {
            return;
        }
        fragment.setUserVisibleHint(!hidden);
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                // 重新初始化
                owner.initImmersionBar();
            }
            owner.onVisible();
        }
    }

    /**
     * Created is set before the null check, so it turns true even after dispatchDestroy.
     */
    public void dispatchActivityCreated(@Nullable Bundle savedInstanceState) {
        created = true;
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            if (!lazyAfterDone) {
                owner.onLazyAfterView();
                lazyAfterDone = true;
            }
        }
    }

    /**
     * Reads the fragment's hint rather than isVisible. Example: after
     * dispatchUserVisibleHint(false) the hint is true, so this runs onLazyBeforeView once and
     * then, if created, the bar init, a single onLazyAfterView and onVisible. After
     * dispatchUserVisibleHint(true) it runs only onInvisible, and only once created.
     */
    public void dispatchVisibleChanged(boolean isVisible) {
        if (fragment == null) {
            return;
        }
        if (fragment.getUserVisibleHint()) {
            if (!lazyBeforeDone) {
                owner.onLazyBeforeView();
                lazyBeforeDone = true;
            }
            if (created && fragment.getUserVisibleHint()) {
                if (owner.immersionBarEnabled()) {
                    owner.initImmersionBar();
                }
                if (!lazyAfterDone) {
                    owner.onLazyAfterView();
                    lazyAfterDone = true;
                }
                owner.onVisible();
            }
        } else {
            if (created) {
                owner.onInvisible();
            }
        }
    }

    /**
     * Calls onInvisible without checking the visibility hint.
     */
    public void dispatchPause() {
        if (fragment != null) {
            owner.onInvisible();
        }
    }

    public void dispatchDestroy() {
        fragment = null;
        owner = null;
    }
}
