package com.melvebex.chengyu.jielong.ui;

import android.os.Bundle;

/**
 * 成语接龙：显示选中的接龙模式
 */
public class ChengYuJieLong extends ModeScreenActivity {

    /** Extra with the chosen mode, one of the string-array jie_long_modes. */
    public static final String JIE_LONG_MODE = "jie_long_mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which puts getTitle() on screen.
        setTitle(getIntent().getStringExtra(JIE_LONG_MODE));
        super.onCreate(savedInstanceState);
    }
}
