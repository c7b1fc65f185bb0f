package ad.feed;

import android.view.View;

/** Show and click of an ADX feed creative. */
public interface AdxInteractionListener {
    void onADShow(View view);

    void onADClicked(View view);
}
