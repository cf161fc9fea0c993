/*
 * Robolectric tests of UtilAd on the home screen. In the back dialog, the negative button closes
 * the dialog and keeps the activity, and the positive button finishes it. Each native ad helper
 * fills its container with exactly one ad view whose tag is its own position id from Constants.
 * Called with a null container, none of the three helpers throws.
 */
package com.melvebex.chengyu.jielong.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvebex.chengyu.jielong.ui.WelcomeActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilAdTest {

    private WelcomeActivity open() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Shows the back dialog and presses the given button. It then drains the main looper so that
     * any handling posted by the click runs before the caller checks.
     */
    private AlertDialog backDialogAnswered(WelcomeActivity activity, int button) {
        UtilAd.showBackAd(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backAdStaysOrLeaves() {
        WelcomeActivity activity = open();
        // The negative answer only dismisses the dialog.
        assertFalse(backDialogAnswered(activity, DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        // The same activity is used again; the positive answer finishes it.
        backDialogAnswered(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachNativeAdFillsItsContainerFromItsOwnPosition() {
        WelcomeActivity activity = open();
        ViewGroup bigAndSmall = new LinearLayout(activity);
        ViewGroup small = new LinearLayout(activity);
        ViewGroup big = new LinearLayout(activity);
        UtilAd.showCustomAd(bigAndSmall, activity);
        UtilAd.showSmallCustomAd(small, activity);
        UtilAd.showBigCustomAd(big, activity);
        // Each helper must load with its own position id. The ad view's tag is compared with that
        // id, so swapping two ids would fail here.
        assertEquals(Constants.native_big_and_small, adIn(bigAndSmall).getTag());
        assertEquals(Constants.native_small, adIn(small).getTag());
        assertEquals(Constants.native_big, adIn(big).getTag());

        // Each call must return without throwing when the container is null. The test has no
        // assert for this beyond finishing.
        UtilAd.showCustomAd(null, activity);
        UtilAd.showSmallCustomAd(null, activity);
        UtilAd.showBigCustomAd(null, activity);
    }

    private static NativeExpressADView adIn(ViewGroup container) {
        // Exactly one child: the ad has replaced whatever the container held.
        assertEquals(1, container.getChildCount());
        return (NativeExpressADView) container.getChildAt(0);
    }
}
