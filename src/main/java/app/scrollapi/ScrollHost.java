package app.scrollapi;

import android.view.ViewGroup;

/**
 * The refresh layout as seen by its content.
 */
public interface ScrollHost {

    Container getContainer();

    interface Container {
        ViewGroup getLayout();
    }
}
