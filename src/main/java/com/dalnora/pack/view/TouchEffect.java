/*
 * Press feedback for views: addScaleTouchListener shrinks a view to 90% on press and restores it
 * on release or cancel. It plays a click sound through MusicPlayer only when the release lands
 * within the view's bounds. The listener returns false, so the view's own touch handling and click
 * listeners still run.
 */
package com.dalnora.pack.view;

import android.view.MotionEvent;
import android.view.View;

import com.dalvobex.bwgw.R;

import app.media.MusicPlayer;

import app.util3.ActivityTracker;

public class TouchEffect {

  public static void addScaleTouchListener(View view) {
    // setOnTouchListener replaces any touch listener the view already had.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // Set the scale for both X and Y axes to 0.9
            v.setScaleX(0.9f);
            v.setScaleY(0.9f);
            break;
          case MotionEvent.ACTION_UP:
            // Restore the original size
            if (isTouchInsideView(event.getX(), event.getY(), v)) {
              MusicPlayer.getInstance()
                  .playEffect(ActivityTracker.getInstance().getActivity(),
                      R.raw.icon_click_sound);
            }
            v.setScaleX(1f);
            v.setScaleY(1f);
            break;
          case MotionEvent.ACTION_CANCEL:
            // Restore the original size without playing the click sound
            v.setScaleX(1f);
            v.setScaleY(1f);
            break;
        }
        return false;
      }
    });
  }

  /**
   * Edges count as inside: on a 100 px wide view, x = 100 passes and x = 100.5 does not.
   */
  public static boolean isPointInsideView(float x, float y, View view) {
    return x >= 0
        && y >= 0
        && x <= view.getWidth()
        && y <= view.getHeight();
  }

  public static boolean isTouchInsideView(float x, float y, View view) {
    return isPointInsideView(x, y, view);
  }
}
