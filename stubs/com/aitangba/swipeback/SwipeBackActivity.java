package com.aitangba.swipeback;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Stand-in for the swipe-back library's activity: a swipe to the right that starts at the screen's
 * left edge and crosses a third of its width closes the activity. Every touch still goes on as usual.
 */
public class SwipeBackActivity extends Activity {

    private float downX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float edge = 24 * getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() <= edge ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0
                && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }
}
