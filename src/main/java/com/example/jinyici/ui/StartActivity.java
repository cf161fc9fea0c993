package com.example.jinyici.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

/**
 * 启动界面：设置全局字体后打开繁简转换界面
 */
public class StartActivity extends Activity {
	/** The typeface of every character the converter shows; no font is shipped, so the system default. */
	public static Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tf is set before any screen that reads it starts; finish keeps this screen off the back
		// stack.
		tf = Typeface.DEFAULT;
		startActivity(new Intent(this, FanTiZiJianTiZi.class));
		finish();
	}
}
