/*
 * Host callbacks that SimpleOwner checks and calls when it initializes the immersion bar.
 */
package app.immersion;

public interface ImmersionHost {
    /**
     * 是否可以初始化沉浸式 bar
     */
    boolean immersionBarEnabled();
    /**
     * 初始化沉浸式bar
     */
    void initImmersionBar();
}
