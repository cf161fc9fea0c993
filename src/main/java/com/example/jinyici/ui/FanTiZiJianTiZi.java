/*
 * Converts Chinese text typed into an input box between two character forms and shows each input
 * character above its converted counterpart, five pairs per list row. A button sets
 * change_mode_number, opens a loading dialog and starts BackGetFanTiZi, which fetches JSON off the
 * UI thread and parses it into fan_ti_zi_map. onPostExecute reads the "data" entry,
 * getDataOfShowInListView regroups input and result into the static row list, and the list view is
 * bound again. A TextWatcher rejects edits that are not Chinese with allowed punctuation, and
 * tapping a filled cell opens XinHuaZiDian with one character.
 */
package com.example.jinyici.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aitangba.swipeback.SwipeBackActivity;
import com.example.jinyici.data.HanZiData;
import com.example.jinyici.util.GetJson;
import com.example.jinyici.util.HandleJson;
import com.example.jinyici.util.Util;
import com.example.jinyici.util.UtilHanZi;
import com.example.jinyici.util.WeiboDialogUtils;
import com.melvebex.chengyu.jielong.util.UtilAd;
import com.melvebex.jinyici.and.fanzyici.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that hosts the input box, the two conversion buttons and the result list, and opens a
 * loading dialog around each conversion request.
 */
public class FanTiZiJianTiZi extends SwipeBackActivity {
	ListView fan_ti_zi_change_result_listview;
	FanTiZiChangeResultAdapter fan_ti_zi_change_result_adapter;
	/**
	 * Static, so the rows outlive this activity and are shared by every instance; the adapter
	 * holds this same list object, which is why it is cleared and refilled in place rather than
	 * replaced.
	 */
	static List<Map<String, Object>> change_result_of_show_list = new ArrayList<Map<String,Object>>();
	
	/**
	 * 0 makes the task call getFanTiJson and makes cell taps send the input character; 1 calls
	 * getJianTiJson and sends the result character.
	 */
	int change_mode_number;
	EditText han_zi_input;
	/**
	 * Filled by HandleJson on the background thread and read in onPostExecute; it is not cleared
	 * between requests.
	 */
	Map<String, Object> fan_ti_zi_map = new HashMap<String, Object>();
	/**
	 * Captured on click and later split against the result; onPostExecute uses this field, not the
	 * text the task was built with.
	 */
	String han_zi_input_str;
	String han_zi_result_str;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fan_ti_zi_jian_ti_zi);
		fan_ti_zi_change_result_listview = findViewById(R.id.fan_ti_zi_change_result_listview);
		
		// The emptied text reaches the watcher, which skips empty text, so clearing is never
		// reverted.
		findViewById(R.id.clear_all_han_zi).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				han_zi_input.setText("");
			}
		});
		findViewById(R.id.exit_app).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
		// The dialog is created before the task starts because onPostExecute closes it on both the
		// success and failure paths.
		findViewById(R.id.fan_ti_to_jian_ti).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String str_han_zi_input = han_zi_input.getText().toString();
				if (str_han_zi_input != null && !str_han_zi_input.equals("")) {
					change_mode_number = 1;
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FanTiZiJianTiZi.this, "加载中...");
					han_zi_input_str = han_zi_input.getText().toString();
					new BackGetFanTiZi(han_zi_input_str).execute();
				} else {
					Util.showToastOne("请输入汉字！", FanTiZiJianTiZi.this, StartActivity.tf);
				}
			}
		});
		// Same sequence as the other button, differing only in the mode value that the task reads
		// when it runs.
		findViewById(R.id.jian_ti_to_fan_ti).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String str_han_zi_input = han_zi_input.getText().toString();
				if (str_han_zi_input != null && !str_han_zi_input.equals("")) {
					change_mode_number = 0;
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FanTiZiJianTiZi.this, "加载中...");
					han_zi_input_str = han_zi_input.getText().toString();
					new BackGetFanTiZi(han_zi_input_str).execute();
				} else {
					Util.showToastOne("请输入汉字！", FanTiZiJianTiZi.this, StartActivity.tf);
				}
			}
		});
		
		han_zi_input = findViewById(R.id.han_zi_input);
		han_zi_input.setTypeface(StartActivity.tf);
		
		fan_ti_zi_change_result_adapter = new FanTiZiChangeResultAdapter(this, change_result_of_show_list, R.layout.fan_ti_zi_change_result_item,
				new String[] {"input01", "input02", "input03", "input04", "input05", "result01", "result02",
				"result03", "result04", "result05"}, 
				new int[] {R.id.input01, R.id.input02, R.id.input03, R.id.input04, R.id.input05, R.id.result01, R.id.result02, R.id.result03, R.id.result04, R.id.result05});
		
		/**
		 * 当输入框文本改变时，调用此方法
		 */
		han_zi_input.addTextChangedListener(new TextWatcher() {
			// Text as it was just before the current edit, used to undo an edit that
			// afterTextChanged refuses.
			String str_before;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// 改变文本事件之前，提前保存文本内容
				str_before = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				/**
				 * 改变事件之后，判断输入内容是否正确
				 * 输入的第一个字符必须为“中文”，不可为其它，且任何位置只能出现中文和几个特别字符
				 */
				String str_after = s.toString();
				// Empty text passes without checks, so deleting everything is always allowed.
				if(!str_after.equals("") && str_after != null) {
					// 两次文本不同，即有文本改变
					if(!str_after.equals(str_before)) {
						if(UtilHanZi.isChinese(str_after)
								|| str_after.matches("^[\u4e00-\u9fa5]{0,}$")
								// 标点不在开头，且去掉标点后全为中文
								|| ((str_after.indexOf("，") > 0
								|| str_after.indexOf("、") > 0
								|| str_after.indexOf("？") > 0
								|| str_after.indexOf("。") > 0
								|| str_after.indexOf("！") > 0
								|| str_after.indexOf("∶") > 0)
							&& str_after.replaceAll("，", "").replaceAll("、", "").replaceAll("？", "")
										.replaceAll("。", "").replaceAll("！", "").replaceAll("∶", "").matches("^[\u4e00-\u9fa5]{0,}$"))
							) {
								
							} else if(str_after.equals("，") || str_after.equals("、") || str_after.equals("？")
                                    || str_after.equals("。") || str_after.equals("！") || str_after.equals("∶")){
							/**
							 * 以上几种符号不能单独出现！
							 * 如果该类型符号是第一个字符时，输入不被允许并提示
							 */
                            han_zi_input.setText(str_before);
                            // The restored text runs through this watcher again; since it had
                            // passed before or is empty, nothing more is reverted.
                            Util.showToastOne("输入框必须汉字开头！", FanTiZiJianTiZi.this, StartActivity.tf);
						} else {
							/**
							 * 其它情况：含有汉字和标点以外的字符，或标点在开头
							 * 输入不被允许，并提示用户
							 */
							han_zi_input.setText(str_before);
							// Reached by text such as "中a" or "，中"; the edit is undone by putting
							// back str_before.
							Util.showToastOne("输入框只能输入汉字和标点符号！", FanTiZiJianTiZi.this, StartActivity.tf);
						}
					}
				}
			}
		});		
		
		/**
		 * 获取其它界面传过来的数据
		 */
		String han_zi_wangt_to_change = getIntent().getStringExtra("han_zi_wangt_to_change");
		// Text from the intent only fills the box; it goes through the watcher but no conversion
		// starts until a button is pressed.
		if (han_zi_wangt_to_change != null) {
			han_zi_input.setText(han_zi_wangt_to_change);
		}
	}

	/**
	 * 测试：统计基本汉字中不在扩展汉字字符串里的字数
	 */
	private void test() {
		// Walks the first string one UTF-16 unit at a time and counts the units found and not
		// found in the second string, printing each one that is missing.
		int number_another_string_no = 0;
		int number_another_string_you = 0;
		String ji_ben_han_zi_string = HanZiData.ji_ben_han_zi_string;
		String ji_ben_han_zi_more_string = HanZiData.ji_ben_han_zi_more_string;
		System.out.println("ji_ben_han_zi_string.length()   =  " + ji_ben_han_zi_string.length());
		for (int i = 0; i < ji_ben_han_zi_string.length(); i ++) {
			String han_zi_str = ji_ben_han_zi_string.substring(i, i+1);
			if(ji_ben_han_zi_more_string.indexOf(han_zi_str) < 0) {
				number_another_string_no ++;
				System.out.println("han_zi_str   =  " + han_zi_str);
			} else {
				number_another_string_you ++;
			}
		}
		System.out.println("number_another_string_no   =  " + number_another_string_no);
		System.out.println("number_another_string_you   =  " + number_another_string_you);
	}

	
	/**
	 * Adds, on top of SimpleAdapter binding, the typeface, per-cell taps into XinHuaZiDian and an
	 * ad slot on some rows.
	 */
	public class FanTiZiChangeResultAdapter extends SimpleAdapter{
		public FanTiZiChangeResultAdapter(Context context, List<? extends Map<String, ?>> data,
				int resource, String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// SimpleAdapter fills the ten TextViews from the row map; a key missing from the map,
			// as in a short last row, is bound as empty text.
			View rowView = super.getView(position, convertView, parent);
			TextView input01 = rowView.findViewById(R.id.input01);
			TextView input02 = rowView.findViewById(R.id.input02);
			TextView input03 = rowView.findViewById(R.id.input03);
			TextView input04 = rowView.findViewById(R.id.input04);
			TextView input05 = rowView.findViewById(R.id.input05);
			input01.setTypeface(StartActivity.tf);
			input02.setTypeface(StartActivity.tf);
			input03.setTypeface(StartActivity.tf);
			input04.setTypeface(StartActivity.tf);
			input05.setTypeface(StartActivity.tf);
			TextView result01 = rowView.findViewById(R.id.result01);
			TextView result02 = rowView.findViewById(R.id.result02);
			TextView result03 = rowView.findViewById(R.id.result03);
			TextView result04 = rowView.findViewById(R.id.result04);
			TextView result05 = rowView.findViewById(R.id.result05);
			result01.setTypeface(StartActivity.tf);
			result02.setTypeface(StartActivity.tf);
			result03.setTypeface(StartActivity.tf);
			result04.setTypeface(StartActivity.tf);
			result05.setTypeface(StartActivity.tf);
			
			// A tap listener is set only when the input cell has text, and is set to null
			// otherwise because a recycled row would keep the listener from the row it showed
			// before.
			if(!(""+input01.getText().toString()).equals("")) {
				rowView.findViewById(R.id.han_zi_layout01).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(FanTiZiJianTiZi.this, XinHuaZiDian.class);
						// The listener reads the captured TextViews when tapped, so it sends what
						// the row shows at that time.
						if(change_mode_number == 0) {
							intent.putExtra("hanzi", ""+input01.getText().toString());
						} else {
							intent.putExtra("hanzi", ""+result01.getText().toString());
						}
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			} else {
				rowView.findViewById(R.id.han_zi_layout01).setOnClickListener(null);
			}
			if(!(""+input02.getText().toString()).equals("")) {
				rowView.findViewById(R.id.han_zi_layout02).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(FanTiZiJianTiZi.this, XinHuaZiDian.class);
						if(change_mode_number == 0) {
							intent.putExtra("hanzi", ""+input02.getText().toString());
						} else {
							intent.putExtra("hanzi", ""+result02.getText().toString());
						}
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			} else {
				rowView.findViewById(R.id.han_zi_layout02).setOnClickListener(null);
			}
			
			if(!(""+input03.getText().toString()).equals("")) {
				rowView.findViewById(R.id.han_zi_layout03).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(FanTiZiJianTiZi.this, XinHuaZiDian.class);
						if(change_mode_number == 0) {
							intent.putExtra("hanzi", ""+input03.getText().toString());
						} else {
							intent.putExtra("hanzi", ""+result03.getText().toString());
						}
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			} else {
				rowView.findViewById(R.id.han_zi_layout03).setOnClickListener(null);
			}
			
			if(!(""+input04.getText().toString()).equals("")) {
				rowView.findViewById(R.id.han_zi_layout04).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(FanTiZiJianTiZi.this, XinHuaZiDian.class);
						if(change_mode_number == 0) {
							intent.putExtra("hanzi", ""+input04.getText().toString());
						} else {
							intent.putExtra("hanzi", ""+result04.getText().toString());
						}
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			} else {
				rowView.findViewById(R.id.han_zi_layout04).setOnClickListener(null);
			}
			
			if(!(""+input05.getText().toString()).equals("")) {
				rowView.findViewById(R.id.han_zi_layout05).setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(FanTiZiJianTiZi.this, XinHuaZiDian.class);
						if(change_mode_number == 0) {
							intent.putExtra("hanzi", ""+input05.getText().toString());
						} else {
							intent.putExtra("hanzi", ""+result05.getText().toString());
						}
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
			} else {
				rowView.findViewById(R.id.han_zi_layout05).setOnClickListener(null);
			}
			
			// 每隔三行显示一条广告，其余行隐藏广告位
			if(position == 0 || position % 3 != 0) {
				rowView.findViewById(R.id.rl00).setVisibility(View.GONE);
			} else {
				LinearLayout container00 = rowView.findViewById(R.id.rl00);
				// A recycled row may already hold an ad view, so the container is emptied before a
				// new ad is added.
				container00.removeAllViews();
				container00.setVisibility(View.VISIBLE);
				UtilAd.showSmallCustomAd(container00, FanTiZiJianTiZi.this);
			}
			
			return rowView;
		}
	}
	
	/**
	 * 请求网络数据
	 * 获取繁体字或简体字
	 */
	class BackGetFanTiZi extends AsyncTask<String, Void, String>{
		/**
		 * Input text passed in by the button handler; the mode itself is read from the activity
		 * field when the task runs.
		 */
		private String han_zi_str;
		
		public BackGetFanTiZi(String han_zi_str) {
			this.han_zi_str = han_zi_str;
		}
		
		@Override
		protected String doInBackground(String... params) {
			String fan_ti_zi_json;
			try {
				// change_mode_number is read here on the worker thread, so it must be set before
				// execute() is called, as both buttons do.
				if(change_mode_number == 0){
					fan_ti_zi_json = GetJson.getFanTiJson(han_zi_str);
				}else{
					fan_ti_zi_json = GetJson.getJianTiJson(han_zi_str);
				}
				// Parsing happens on the worker thread, and its output lands in the shared map
				// instead of the return value.
				HandleJson.handleFanTiZiJson(fan_ti_zi_json, fan_ti_zi_map);
				
				return fan_ti_zi_json;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any exception during fetch or parse ends up here, and onPostExecute treats the null
			// as a failed conversion.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			super.onPostExecute(result);
			// A failed request or a response without "data" leaves the last result in place.
			if (result == null) {
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				Util.showToastOne("转换失败，请稍后重试！", FanTiZiJianTiZi.this, StartActivity.tf);
				return;
			}
			// The "data" value is turned into a string by concatenation and then split character
			// by character against the input.
			han_zi_result_str = fan_ti_zi_map.get("data")+"";
			getDataOfShowInListView(han_zi_input_str, han_zi_result_str);
			// The adapter is set again after each conversion, so the list is rebuilt from the
			// refilled static list.
			fan_ti_zi_change_result_listview.setAdapter(fan_ti_zi_change_result_adapter);
			WeiboDialogUtils.closeDialog(mWeiboDialog);
		}
	}
	/**
	 * Loading dialog shared between the button handlers, which create it, and onPostExecute, which
	 * closes it.
	 */
	private Dialog mWeiboDialog;
	
	/**
	 * 将待显示的转换前后的汉字，每五个一组放置于集合中
	 */
	public void getDataOfShowInListView(String han_zi_input_str, String han_zi_result_str) {
		// Clearing in place keeps the adapter pointed at the same list object.
		change_result_of_show_list.clear();	
		Map<String, Object> input_and_result_map = new HashMap<String, Object>();
		for (int i = 0; i < han_zi_input_str.length(); i ++) {
			String han_zi_input = han_zi_input_str.substring(i, i+1);
			// A result shorter than the input leaves the last cells empty. Characters are taken one
			// UTF-16 unit at a time, so a character outside the basic plane is split across two cells.
			String han_zi_result = i < han_zi_result_str.length() ? han_zi_result_str.substring(i, i+1) : "";
			
			// Example with 7 input characters: i 0 to 4 fill keys 01 to 05 of the first map, i=5
			// stores that map and starts a second one with key 01, i=6 adds key 02, and the last
			// add stores the second map.
			switch (i % 5) {
			case 0:
				// A new row begins at each multiple of five except the first, whose map already
				// exists.
				if (i != 0) {
					if (input_and_result_map.size() != 0) {
						change_result_of_show_list.add(input_and_result_map);
					}
					input_and_result_map = new HashMap<String, Object>();
					System.out.println("result_of_show的size() = " + change_result_of_show_list.size());
				}
				input_and_result_map.put("input01", ""+han_zi_input);
				input_and_result_map.put("result01", ""+han_zi_result);
				break;
			case 1:
				input_and_result_map.put("input02", ""+han_zi_input);
				input_and_result_map.put("result02", ""+han_zi_result);
				break;
			case 2:
				input_and_result_map.put("input03", ""+han_zi_input);
				input_and_result_map.put("result03", ""+han_zi_result);
				break;
			case 3:
				input_and_result_map.put("input04", ""+han_zi_input);
				input_and_result_map.put("result04", ""+han_zi_result);
				break;
			case 4:
				input_and_result_map.put("input05", ""+han_zi_input);
				input_and_result_map.put("result05", ""+han_zi_result);
				break;

			default:
				break;
			}
		}
		// The last map is added even if it is partly full; for an empty input it stays empty and
		// gives one blank row.
		change_result_of_show_list.add(input_and_result_map);
	}
}
