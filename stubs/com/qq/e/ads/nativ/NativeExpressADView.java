package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's native ad view: once rendered, a plain amber block 80dp high.
 */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        setMinimumHeight((int) (80 * getResources().getDisplayMetrics().density));
    }
}
