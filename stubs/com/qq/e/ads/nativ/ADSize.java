package com.qq.e.ads.nativ;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's ad size, in the units of ViewGroup.LayoutParams.
 */
public class ADSize {
    public static final int FULL_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int AUTO_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
