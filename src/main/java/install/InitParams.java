package install;

import android.content.Context;

/**
 * Settings every builder of the install SDK carries.
 */
public class InitParams {
    public Context context;
}
