package com.example.jinyici.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.aitangba.swipeback.SwipeBackActivity;

/**
 * 字典界面：显示传入的汉字（extra "hanzi"）。The code holds no dictionary data, so the screen
 * shows the character alone.
 */
public class XinHuaZiDian extends SwipeBackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView hanzi = new TextView(this);
		hanzi.setGravity(Gravity.CENTER);
		// The size is in sp.
		hanzi.setTextSize(96);
		hanzi.setTypeface(StartActivity.tf);
		// Without a "hanzi" extra this is null, and the TextView shows nothing.
		hanzi.setText(getIntent().getStringExtra("hanzi"));
		setContentView(hanzi);
	}
}
