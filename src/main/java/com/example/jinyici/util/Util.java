/*
 * Shows a short toast in a given typeface by giving the toast a TextView of its own, white on dark
 * gray, in place of its default view.
 */
package com.example.jinyici.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

public class Util {
	/**
	 * 显示一条短提示，文字使用给定字体
	 */
	public static void showToastOne(String text, Context context, Typeface tf) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		TextView view = new TextView(context);
		view.setText(text);
		view.setTypeface(tf);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		// These padding values are raw pixels, so the margin looks smaller on denser screens.
		view.setPadding(24, 12, 24, 12);
		toast.setView(view);
		toast.show();
	}
}
