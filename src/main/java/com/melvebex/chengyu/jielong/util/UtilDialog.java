/*
 * AlertDialog helpers tied to an activity. One lists the jie_long_modes string array and starts
 * ChengYuJieLong with the tapped mode's text as an extra. The other asks whether to quit, and on
 * confirm finishes the activity.
 */
package com.melvebex.chengyu.jielong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.ui.ChengYuJieLong;

public class UtilDialog {

    /**
     * 弹出接龙模式的选择框，选中后进入成语接龙
     */
    public static void showJIeLongModeSelectedDialog(final Activity activity) {
        // Final so the click listener can read it. The listener's which is the tapped item's
        // position in this same array.
        final String[] modes = activity.getResources().getStringArray(R.array.jie_long_modes);
        new AlertDialog.Builder(activity)
                .setTitle("选择接龙模式")
                .setItems(modes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(activity, ChengYuJieLong.class);
                        // The mode's text, not its index, is sent; ChengYuJieLong uses it as its
                        // title. So item 1 of the array shows 同音接龙.
                        i.putExtra(ChengYuJieLong.JIE_LONG_MODE, modes[which]);
                        activity.startActivity(i);
                    }
                })
                .show();
    }

    /**
     * 询问是否退出应用：退出则关闭界面，取消则关闭对话框
     *
     * @param view shown inside the dialog where not null
     */
    public static void showExitAppDialog(final Activity activity, View view) {
        // The cancel button has a null listener, but AlertDialog buttons close their dialog
        // anyway, so cancel only dismisses.
        new AlertDialog.Builder(activity)
                .setMessage("确定退出应用吗？")
                .setView(view)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This finishes only the given activity; the dialog closes along with it.
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
