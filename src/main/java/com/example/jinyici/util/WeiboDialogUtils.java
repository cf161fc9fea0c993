/*
 * Builds a loading dialog with no title, a spinner beside a message, and shows it at once. The
 * caller keeps the returned Dialog and later passes it to closeDialog.
 */
package com.example.jinyici.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WeiboDialogUtils {
	/**
	 * 显示并返回一个带转圈和文字的加载对话框
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		LinearLayout layout = new LinearLayout(context);
		// CENTER_VERTICAL lines the message up with the middle of the spinner in this horizontal
		// row.
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(40, 40, 40, 40);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(msg);
		layout.addView(text);
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	public static void closeDialog(Dialog dialog) {
		// A null dialog throws NullPointerException. Dismissing a dialog that is already closed
		// does nothing.
		dialog.dismiss();
	}
}
