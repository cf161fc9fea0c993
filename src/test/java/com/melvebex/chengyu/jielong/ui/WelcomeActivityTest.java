/*
 * Robolectric tests of the home screen. Five buttons each open their own mode screen, which shows
 * the button's label as text. The jie-long button opens the mode dialog, and the music button
 * flips a flag in SharedPreferences "data" along with its icon. Back closes the screen only on key
 * down.
 */
package com.melvebex.chengyu.jielong.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvebex.chengyu.jielong.single.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity open() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Opens the screen that the intent names and returns the text it shows. */
    private String shownBy(Intent intent) throws ClassNotFoundException {
        // Builds whatever activity the intent names, from that intent. It then reads the first
        // child of its content frame, the TextView that ModeScreenActivity sets.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ViewGroup content = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private int musicFlag() {
        // Gives -1 when the flag was never written, so the asserts also prove that a write
        // happened.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt(WelcomeActivity.WHETHER_MUSIC_IS_ON, -1);
    }

    private int musicIcon(WelcomeActivity activity) {
        // Robolectric records the resource a drawable was made from, so the icon is compared by
        // drawable id.
        return shadowOf(activity.findViewById(R.id.change_music_button).getBackground()).getCreatedFromResId();
    }

    @Test
    public void fiveButtonsOpenTheirScreens() throws Exception {
        WelcomeActivity activity = open();
        int[] buttons = {R.id.start_cheng_yu_pin_yin_qiang_da, R.id.start_cheng_yu_cuo_zi_qiang_da,
                R.id.start_cai_cheng_yu, R.id.start_wen_zi_cai_cheng_yu, R.id.start_xiao_cheng_yu};
        Class<?>[] screens = {ChengYuPinYinQiangDa.class, ChengYuCuoZiQiangDa.class, StageSelectActivity.class,
                StageSelectWenZiActivity.class, StageSelectXiaoChengYuActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i]);
            button.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The mode screens show their manifest label, so this holds only while each label
            // matches its button's text.
            assertEquals(((TextView) button).getText().toString(), shownBy(intent));
        }
    }

    @Test
    public void jieLongOpensModeDialogAndChosenMode() throws Exception {
        WelcomeActivity activity = open();
        activity.findViewById(R.id.start_cheng_yu_jie_long).performClick();
        // Item 1 of jie_long_modes is picked. Its text becomes the title that ChengYuJieLong
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChengYuJieLong.class.getName(), intent.getComponent().getClassName());
        assertEquals("同音接龙", shownBy(intent));
    }

    @Test
    public void musicButtonFlipsFlagAndIcon() {
        WelcomeActivity activity = open();
        // With no flag stored yet, the icon starts as music on.
        assertEquals(R.drawable.music_is_on_jie_long, musicIcon(activity));
        View button = activity.findViewById(R.id.change_music_button);
        button.performClick();
        // The first tap stores 1 along with the off icon, so 1 pairs with off and 0 with on.
        assertEquals(1, musicFlag());
        assertEquals(R.drawable.music_is_off_jie_long, musicIcon(activity));
        button.performClick();
        assertEquals(0, musicFlag());
        assertEquals(R.drawable.music_is_on_jie_long, musicIcon(activity));

        SharedPreferences.Editor e = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so the screen opened next reads 1 and starts with the off
        // icon.
        e.putInt(WelcomeActivity.WHETHER_MUSIC_IS_ON, 1).commit();
        assertEquals(R.drawable.music_is_off_jie_long, musicIcon(open()));
    }

    @Test
    public void backClosesHome() {
        WelcomeActivity activity = open();
        // An ACTION_UP back event is not consumed and leaves the screen open; only ACTION_DOWN
        // finishes it.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }
}
