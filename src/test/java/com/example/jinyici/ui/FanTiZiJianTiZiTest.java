/*
 * Robolectric tests of the Simplified/Traditional converter screen. Before each test a
 * ConversionServer starts on a free loopback port and GetJson.baseUrl is pointed at it; it is
 * stopped after. Most tests open the screen through StartActivity, type text and click a button.
 * They then wait for the loading dialog to close and read the ListView, whose rows hold five
 * input/result cell pairs each.
 */
package com.example.jinyici.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jinyici.util.GetJson;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.melvebex.jinyici.and.fanzyici.R;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import conversion.ConversionServer;

@RunWith(RobolectricTestRunner.class)
public class FanTiZiJianTiZiTest {
	/**
	 * Cell ids of one row: character i of the text goes to row i / 5, column i % 5.
	 */
	private static final int[] INPUTS = {R.id.input01, R.id.input02, R.id.input03, R.id.input04, R.id.input05};
	private static final int[] RESULTS = {R.id.result01, R.id.result02, R.id.result03, R.id.result04, R.id.result05};

	private HttpServer service;

	@Before
	public void startService() throws Exception {
		// Port 0 binds any free port; the real one is read back from the server's address on the
		// next line.
		service = ConversionServer.start(0);
		// baseUrl is a static field shared by the whole app, so setting it here sends every
		// request of this test to this server.
		GetJson.baseUrl = "http://127.0.0.1:" + service.getAddress().getPort() + "/";
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	/** Opens the converter as the launcher does: StartActivity starts it and closes. */
	private FanTiZiJianTiZi open() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// StartActivity finishes itself right after starting the converter, so it is already
		// finishing once setup returns.
		assertTrue(start.isFinishing());
		// The converter is built from the very intent StartActivity fired, after StartActivity.tf
		// has been set.
		return Robolectric.buildActivity(FanTiZiJianTiZi.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	private EditText input(FanTiZiJianTiZi activity) {
		return activity.findViewById(R.id.han_zi_input);
	}

	/** Types the text, presses the button and waits until the loading dialog closes. */
	private ListView convert(FanTiZiJianTiZi activity, String text, int button) throws InterruptedException {
		// The text is set before the click because the button reads the input box when pressed.
		input(activity).setText(text);
		activity.findViewById(button).performClick();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The loop sleeps and drains the main looper so posted results reach the screen. It gives
		// up after 200 × 50 ms = 10 s, and the assert below then fails.
		for (int i = 0; i < 200 && loading.isShowing(); i ++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(loading.isShowing());
		return activity.findViewById(R.id.fan_ti_zi_change_result_listview);
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter inflate a new row, so no layout pass is needed to
		// read cells.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Converts the text with the button; each cell shows a character above its form from the service. */
	private void assertConverts(String text, String expected, int button) throws InterruptedException {
		// Stops a test from passing when the expected text equals the input, as a no-op conversion
		// would.
		assertNotEquals(text, expected);
		ListView list = convert(open(), text, button);
		// Row count is the length divided by 5, rounded up: 9 characters give (9 + 4) / 5 = 2
		// rows.
		assertEquals((text.length() + 4) / 5, list.getAdapter().getCount());
		for (int i = 0; i < text.length(); i ++) {
			// For example, i = 7 lands in row 1, column 7 % 5 = 2, which is input03/result03.
			View row = row(list, i / 5);
			assertEquals(text.substring(i, i + 1), text(row, INPUTS[i % 5]));
			assertEquals(expected.substring(i, i + 1), text(row, RESULTS[i % 5]));
		}
	}

	@Test
	public void simplifiedToTraditionalFillsRowsOfFive() throws Exception {
		// Nine characters: one full row and a second row with four cells.
		String text = "简体字转换为繁体字";
		// The expected text comes from the same opencc4j call the server makes, so the test checks
		// the screen's layout of the reply, not the conversion itself.
		assertConverts(text, ZhConverterUtil.toTraditional(text), R.id.jian_ti_to_fan_ti);
	}

	@Test
	public void traditionalToSimplified() throws Exception {
		String text = "繁體字轉換爲簡體";
		assertConverts(text, ZhConverterUtil.toSimple(text), R.id.fan_ti_to_jian_ti);
	}

	@Test
	public void failedRequestKeepsLastResultAndSaysSo() throws Exception {
		FanTiZiJianTiZi activity = open();
		// This first request succeeds and shows 汉 over 漢.
		convert(activity, "汉字", R.id.jian_ti_to_fan_ti);
		// With the server down, the next request fails.
		service.stop(0);
		ListView list = convert(activity, "简体", R.id.jian_ti_to_fan_ti);
		assertEquals("转换失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
		// The list still shows the earlier result, not the failed 简体.
		assertEquals("汉", text(row(list, 0), R.id.input01));
		assertEquals("漢", text(row(list, 0), R.id.result01));
	}

	@Test
	public void inputGuard() {
		FanTiZiJianTiZi activity = open();
		activity.findViewById(R.id.jian_ti_to_fan_ti).performClick();
		assertEquals("请输入汉字！", ShadowToast.getTextOfLatestToast());
		// The reset makes the next assert check a toast from the second button, not the one from
		// the first.
		ShadowToast.reset();
		activity.findViewById(R.id.fan_ti_to_jian_ti).performClick();
		assertEquals("请输入汉字！", ShadowToast.getTextOfLatestToast());
		// No loading dialog appears, so neither empty-input click sent a request.
		assertNull(ShadowDialog.getLatestDialog());

		EditText input = input(activity);
		input.setText("汉");
		// A Latin letter is dropped and the input keeps its old text.
		input.append("a");
		assertEquals("汉", input.getText().toString());
		assertEquals("输入框只能输入汉字和标点符号！", ShadowToast.getTextOfLatestToast());

		// A full-width comma after a character is accepted.
		input.append("，字");
		assertEquals("汉，字", input.getText().toString());

		input.setText("");
		// Punctuation as the first character is dropped, with a different message.
		input.append("，");
		assertEquals("", input.getText().toString());
		assertEquals("输入框必须汉字开头！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearAndBack() {
		FanTiZiJianTiZi activity = open();
		input(activity).setText("汉字");
		activity.findViewById(R.id.clear_all_han_zi).performClick();
		assertEquals("", input(activity).getText().toString());
		activity.findViewById(R.id.exit_app).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappedCellOpensDictionaryWithSimplifiedForm() throws Exception {
		FanTiZiJianTiZi activity = open();
		View row = row(convert(activity, "汉字", R.id.jian_ti_to_fan_ti), 0);
		// With only two characters, column 3 of row 0 is empty and its cell takes no taps.
		assertFalse(row.findViewById(R.id.han_zi_layout03).hasOnClickListeners());
		row.findViewById(R.id.han_zi_layout01).performClick();
		assertEquals("汉", shadowOf(activity).getNextStartedActivity().getStringExtra("hanzi"));

		// Here the tapped cell's input is 漢 and its result 汉. The dictionary again gets 汉, the
		// simplified form of the pair, whichever way the text was converted.
		row = row(convert(activity, "漢字", R.id.fan_ti_to_jian_ti), 0);
		row.findViewById(R.id.han_zi_layout01).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(XinHuaZiDian.class.getName(), opened.getComponent().getClassName());
		assertEquals("汉", opened.getStringExtra("hanzi"));
		XinHuaZiDian dictionary = Robolectric.buildActivity(XinHuaZiDian.class, opened).setup().get();
		// XinHuaZiDian sets a single TextView as its content, so child 0 of the content frame is
		// that view.
		ViewGroup content = dictionary.findViewById(android.R.id.content);
		assertEquals("汉", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void textFromAnotherScreenFillsInput() {
		// The extra key is written exactly as the activity reads it.
		Intent intent = new Intent().putExtra("han_zi_wangt_to_change", "繁體字");
		// This builds the screen directly, without StartActivity, from an intent that carries the
		// text.
		FanTiZiJianTiZi activity = Robolectric.buildActivity(FanTiZiJianTiZi.class, intent).setup().get();
		assertEquals("繁體字", input(activity).getText().toString());
	}

	@Test
	public void everyThirdRowShowsAnAd() throws Exception {
		// Twenty characters make four rows, positions 0 to 3.
		ListView list = convert(open(), "一二三四五六七八九十一二三四五六七八九十", R.id.jian_ti_to_fan_ti);
		View recycled = null;
		for (int position = 0; position < 3; position ++) {
			recycled = row(list, position);
			assertEquals(View.GONE, recycled.findViewById(R.id.rl00).getVisibility());
		}
		// Row 3 reuses row 2's view, in which the ad container was GONE. The adapter must make it
		// VISIBLE again on a recycled view.
		ViewGroup ad = list.getAdapter().getView(3, recycled, list).findViewById(R.id.rl00);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// The ad view is already a child right after getView, so the ad load has finished by then.
		assertTrue(ad.getChildAt(0) instanceof NativeExpressADView);
	}

	@Test
	public void groupsCharactersByFive() {
		FanTiZiJianTiZi activity = open();
		// The method is called directly, with no service. Five characters give one row of 10
		// entries, input01–05 and result01–05.
		activity.getDataOfShowInListView("一二三四五", "一二三四五");
		assertEquals(1, FanTiZiJianTiZi.change_result_of_show_list.size());
		assertEquals(10, FanTiZiJianTiZi.change_result_of_show_list.get(0).size());
		// Six characters give 2 rows. The second row holds only input01/result01, so it has 2
		// entries.
		activity.getDataOfShowInListView("一二三四五六", "壹贰叁肆伍陆");
		assertEquals(2, FanTiZiJianTiZi.change_result_of_show_list.size());
		assertEquals("伍", FanTiZiJianTiZi.change_result_of_show_list.get(0).get("result05"));
		assertEquals(2, FanTiZiJianTiZi.change_result_of_show_list.get(1).size());
		assertEquals("陆", FanTiZiJianTiZi.change_result_of_show_list.get(1).get("result01"));
		// A result shorter than its input fills the missing cells with "": 壹 covers only 一, so
		// result02 is empty.
		activity.getDataOfShowInListView("一二", "壹");
		assertEquals("", FanTiZiJianTiZi.change_result_of_show_list.get(0).get("result02"));
	}
}
