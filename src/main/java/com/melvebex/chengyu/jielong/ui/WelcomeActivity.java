/*
 * Full-screen start menu: each of six buttons either opens a game screen or, for the chain mode, a
 * mode-choice dialog, while a seventh button toggles a music flag. The flag is an int under
 * WHETHER_MUSIC_IS_ON in the private "data" preferences, where 0 (also the default when the key is
 * missing) shows the music-on icon and 1 shows the music-off icon. The click listener flips and
 * saves the flag, and onResume redraws the icon from the saved value each time the screen comes
 * back. onCreate must run first, since it assigns change_music_button, which onResume reads. Back
 * closes the screen with a slide animation.
 */
package com.melvebex.chengyu.jielong.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melvebex.chengyu.jielong.single.R;
import com.melvebex.chengyu.jielong.util.UtilDialog;

public class WelcomeActivity extends Activity {

    /**
     * Preference key in the "data" file; the stored int is 0 or 1 and is read with default 0, so
     * an unset key shows the on icon.
     */
    final static String WHETHER_MUSIC_IS_ON = "whetheMusicIsOn";

    /**
     * Assigned in onCreate and read by both the toggle listener and onResume.
     */
    Button change_music_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls come before setContentView, because requestWindowFeature throws once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_jie_long);

        findViewById(R.id.start_cheng_yu_pin_yin_qiang_da).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, ChengYuPinYinQiangDa.class);
                startActivity(i);
            }
        });

        findViewById(R.id.start_cheng_yu_cuo_zi_qiang_da).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, ChengYuCuoZiQiangDa.class);
                startActivity(i);
            }
        });

        /*
         *
         * 单独成语接龙训练
         *
         * */
        findViewById(R.id.start_cheng_yu_jie_long).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出对话框，让玩家选择接龙模式
                UtilDialog.showJIeLongModeSelectedDialog(WelcomeActivity.this);

            }
        });
        /*
         *
         * 单独猜成语游戏
         *
         * */
        findViewById(R.id.start_cai_cheng_yu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, StageSelectActivity.class);
                startActivity(i);
            }
        });
        findViewById(R.id.start_wen_zi_cai_cheng_yu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, StageSelectWenZiActivity.class);
                startActivity(i);
            }
        });

        findViewById(R.id.start_xiao_cheng_yu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, StageSelectXiaoChengYuActivity.class);
                startActivity(i);
            }
        });
        /*
         *
         * 修改背景音乐状态的按钮
         *
         */
        change_music_button = findViewById(R.id.change_music_button);
        change_music_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the current flag and writes its opposite: on a fresh install the key is
                // missing, so 0 is read, the off icon is shown and 1 is saved; the next click
                // reads 1, shows the on icon and saves 0.
                SharedPreferences myPreference = getSharedPreferences("data",
                        MODE_PRIVATE);
                int whetherMusicIsOn = myPreference.getInt(WHETHER_MUSIC_IS_ON, 0);

                if (whetherMusicIsOn == 0) {
                    change_music_button.setBackgroundResource(R.drawable.music_is_off_jie_long);
                    SharedPreferences.Editor e = getSharedPreferences("data",
                            MODE_PRIVATE).edit();
                    e.putInt(WHETHER_MUSIC_IS_ON, 1);
                    // commit writes synchronously, so onResume and any later read see the new
                    // value.
                    e.commit();
                } else {
                    change_music_button.setBackgroundResource(R.drawable.music_is_on_jie_long);
                    SharedPreferences.Editor e = getSharedPreferences("data",
                            MODE_PRIVATE).edit();
                    e.putInt(WHETHER_MUSIC_IS_ON, 0);
                    e.commit();
                }
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000); //3000ms后执行runnable中的run方法
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back press with ACTION_DOWN is consumed by returning true; any other key returns
        // false without calling super.onKeyDown.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    // overridePendingTransition is called right after finish so the slide
                    // animations replace the default exit transition.
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    result = true;
                }
                break;

            default:
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences myPreference = getSharedPreferences("data",
                MODE_PRIVATE);
        // Same mapping as the toggle: 0 shows the on icon and 1 the off icon, keeping the button
        // in step with the saved flag.
        int whetherMusicIsOn = myPreference.getInt(WHETHER_MUSIC_IS_ON, 0);

        if (whetherMusicIsOn == 0) {
            change_music_button.setBackgroundResource(R.drawable.music_is_on_jie_long);
        } else {
            change_music_button.setBackgroundResource(R.drawable.music_is_off_jie_long);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
