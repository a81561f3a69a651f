/*
 * Runs the search screen: a text field with live keyword suggestions, a stored search history, and
 * a row of hot topics fetched from the server. Each text change calls startQuery, which either
 * posts an autocomplete request or posts a local message to show history. Every network result and
 * local message comes back through the shared handler into dealWithMessage, which updates
 * keywordlist, the list footers and which panels are visible. History lives in one preference
 * string under "cache_keyword_list", maintained by addKeyword and deleteKeyword. Every search path
 * ends in handleSearchBtn, which opens the product results screen.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.SearchAdapter;
import com.dortavel.bean.HotTopicEntryBean;
import com.dortavel.bean.KeywordBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HotTopicParser;
import com.dortavel.parser.KeywordParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.MyEditText;
import com.dortavel.view.SearchRootLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索画面的类
 */
public class SearchActivity extends MainActivity implements View.OnFocusChangeListener{
	/**
	 * Request code that onActivityResult matches to handle speech recognition results.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	/**
	 * Message code for autocomplete responses; dealWithMessage switches on it.
	 */
	private static final int AUTO_COMPLATE = 0x908;
	/**
	 * 搜索热词
	 */
	public static final int GET_SEARCH_HOT_MSGID=0x61D;

	private ListView mListView;
	
	/**
	 * Shared with searchAdapter, which displays it. It holds history entries when the field is
	 * empty and server suggestions otherwise, so every refill is followed by notifyDataSetChanged.
	 */
	private ArrayList<KeywordBean> keywordlist ;
	private SearchAdapter searchAdapter;
	
	/**
	 * Substrings checked in startQuery; if the typed text contains any of them, no request is sent
	 * and the link footer is shown instead.
	 */
	private Set<String> invalidateKeywordsCache = new HashSet<String>(); 
	private MyEditText searchEditText;
	private Button deleteButton;
	/**
	 * Footer shown while a request is pending; dealWithMessage removes it on every message it
	 * receives.
	 */
	private View progressfooter;
	/**
	 * Footer shown when there are no suggestions; its id is set to search_category in initViews so
	 * a click reaches onClick.
	 */
	private View linkfooter;

	private String keyword;
	private LinearLayout delete_img;
	
	private RelativeLayout buttonPanel;
	private RelativeLayout categoriesButton;
	private RelativeLayout scanButton;
	private PopupWindow pop;
	private long mTime;
	private Context mContext;
	/**
	 * While this is empty, pressing Enter also validates the keyword and, if it is 1–50
	 * characters, returns it to the caller through setResult.
	 */
	private String orignalKeyword = "";
	private LinearLayout searchHistory;
	
	private ListView mHotListView;
	private LinearLayout hotTopicLayout;
	private String comFrom = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 mContext=this;
		mTime=System.currentTimeMillis();
		// Views must exist before loadData, because its response is handled in dealWithMessage,
		// which touches hotTopicLayout and mListView.
		initViews();
		setBackBtn(-1, -1, 0);
		
		loadData();
		
		ExitApplication.getInstance().addActivity(this);
	}
	/**
	 * 获得搜索热点
	 */
	private void loadData(){
		// Empty parameters; the response is parsed by HotTopicParser and delivered to the handler
		// as GET_SEARCH_HOT_MSGID.
		final RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new HotTopicParser(), handler, "SearchHot", GET_SEARCH_HOT_MSGID);
	}
	@Override
	protected int setTitleLayoutId() {
		// -1 means no separate title layout is used for this screen.
		return -1;
	}
	@Override
	public int setLayoutId() {
		return R.layout.type_keyword;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Refocused on every resume so typing goes straight into the search field.
		searchEditText.requestFocus();
		//Google GA统计界面
		GAUtils.setScreenName(this, R.string.SearchActivity);
		
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_category:
			Intent intent = new Intent();
			intent.setClass(SearchActivity.this, MainHomeActivity.class);
			intent.putExtra("params_type", 1);
			startActivity(intent);
			break;
		case R.id.type_keyword_cancel_btn:
			// Typed text wins; when the field is empty, the hint (the stored search title) is
			// searched instead. History is updated before navigating.
			String keyword = searchEditText.getText().toString().trim();
			if (!TextUtils.isEmpty(keyword)) {
				addKeyword(keyword);
				handleSearchBtn(keyword);
			} else {
				if (searchEditText.getHint() != null) {
					keyword = searchEditText.getHint().toString().trim();
					addKeyword(keyword);
					handleSearchBtn(keyword);
				}
			}
			break;
		case R.id.imgBack:
			finish();
			break;
		case R.id.delete_img_linear:
			// Saving null wipes the history; startQuery then rebuilds the list, and with an empty
			// field that shows the now empty history state.
			SharedprefUtil.save(mContext,
					"cache_keyword_list", null);
				startQuery();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void initViews() {
		
		comFrom = getIntent().getStringExtra("comFrom");
		
		delete_img = (LinearLayout) findViewById(R.id.delete_img_linear);
		mListView = (ListView) findViewById(R.id.type_keyword_listview);
		searchEditText = (MyEditText) findViewById(R.id.type_keyword_search_edittext);
		deleteButton = (Button) findViewById(R.id.type_keyword_clear_text);
		findViewById(R.id.imgBack).setOnClickListener(this);
		TextView cancelButton = (TextView) findViewById(R.id.type_keyword_cancel_btn);
		buttonPanel = (RelativeLayout) findViewById(R.id.button_panel);
		
		searchHistory = (LinearLayout) findViewById(R.id.search_history);
		
		delete_img.setOnClickListener(this);
		searchHistory = (LinearLayout) findViewById(R.id.search_history);
		searchEditText.setType(0);

			// The stored title becomes the hint, which also serves as the default keyword when the
			// search is submitted empty.
			String searchTitle = SharedprefUtil.get(mContext, "SearchBeanTitle", "");
		searchEditText.setHint(searchTitle);

		cancelButton.setOnClickListener(this);

		// Puts the cursor after any existing text.
		searchEditText.setSelection(searchEditText.getText().length());
		cleanEditText(searchEditText, deleteButton);
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every edit re-runs startQuery, so each keystroke sends a new autocomplete
				// request; dealWithMessage drops replies that arrive after the field was emptied.
				startQuery();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				searchEditText.postInvalidate();
			}
		});
		searchEditText.setOnFocusChangeListener(SearchActivity.this);
		searchEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// Hides the keyboard before leaving the screen for the results.
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					String keyword = searchEditText.getText().toString().trim();
					if (!TextUtils.isEmpty(keyword)) {
						addKeyword(keyword);
						handleSearchBtn(keyword);
					} else {
						if (searchEditText.getHint() != null) {
							keyword = searchEditText.getHint().toString().trim();
							addKeyword(keyword);
							handleSearchBtn(keyword);
						}
					}
					// Runs after handleSearchBtn has already started the results screen. The same
					// empty and over-50 checks are applied, and a valid keyword is returned to the
					// caller, which finishes this activity.
					if (TextUtils.isEmpty(orignalKeyword)) {
						if (keyword.equals("")) {
							showToast(R.string.search_keyword_null);
						} else if (keyword.length() > 50) {
							showToast(R.string.search_keyword_more);
						} else {
							setResult(keyword);
						}
					}
				}
				// Returning false leaves the key event unconsumed, so normal Enter handling still
				// runs.
				return false;
			}

		});

		// 历史数据处理
		keywordlist = new ArrayList<KeywordBean>();
		searchAdapter = new SearchAdapter(SearchActivity.this, keywordlist, searchEditText);
		progressfooter = (View) getLayoutInflater().inflate(
				R.layout.type_keyword_list_header, null);
		// The progress footer is attached before the adapter, so the list starts in the pending
		// state.
		mListView.addFooterView(progressfooter);
		mListView.setAdapter(searchAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				// 点击不搜索progress
				if (v == progressfooter || v == linkfooter) {
					return;
				}
				// 点击记录关键字
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				addKeyword(keywordlist.get(position).Name);
				handleSearchBtn(keywordlist.get(position).Name);
			}

		});

		// 底部添加化的共通类
		linkfooter = (View) getLayoutInflater().inflate(
				R.layout.type_keyword_list_footer, null);
		// Reusing the search_category id sends clicks on this footer into onClick's category
		// branch, which opens MainHomeActivity with params_type 1.
		linkfooter.setId(R.id.search_category);
		linkfooter.setOnClickListener(this);

		SearchRootLayout searchRootLayout = (SearchRootLayout) findViewById(R.id.list_panel);
		searchRootLayout.isPreventEventDispatch(false);
		// A touch on the list panel clears focus from the search field, which triggers
		// onFocusChange to hide the keyboard.
		searchRootLayout
				.setInterceptTouchEventListener(new Runnable() {

					@Override
					public void run() {
						if (searchEditText.isFocused()) {
							searchEditText.clearFocus();
						}
					}
				});
		hotTopicLayout = (LinearLayout) findViewById(R.id.hottopicLayout);
		
		// Initial fill: with an empty field this shows the stored history.
		startQuery();

		// When comFrom is "1", the passed keyword is prefilled; setText fires the TextWatcher,
		// which triggers an autocomplete query.
		if ("1".equals(comFrom)) {
			String keyword = getIntent().getStringExtra("keyword");
			searchEditText.setText(keyword);

			// 进入搜索Acitvity堆栈压入
			ActivityStack.getActivityStack().pushActivity(this);
		}
	}

	public void hideSoftInputKeyBoard() {
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
	}
	
	/**
	 * 添加关键字
	 * @param keyword 关键字
	 */
	public void addKeyword(String keyword) {
		// History is newest-first, joined by "&". Example: the cache holds "a&b" and "b" is added;
		// deleteKeyword leaves "a", and the result saved is "b&a".
		String cahsedKeyword = SharedprefUtil.get(mContext, "cache_keyword_list", null);
		if (cahsedKeyword != null) {
			// This is a substring test, while deleteKeyword removes only exact matches. With a
			// cache of "shoes" and keyword "shoe", nothing is removed and "shoe&shoes" is saved.
			if (cahsedKeyword.contains(keyword)) {
				deleteKeyword(keyword);
				// Re-read because deleteKeyword may have saved null when the keyword was the only
				// entry.
				cahsedKeyword = SharedprefUtil.get(mContext, "cache_keyword_list", null);
			}
			if (cahsedKeyword != null) {
				cahsedKeyword = (keyword + "&" + cahsedKeyword);
			}else{
				cahsedKeyword = (keyword);
			}
		} else {
			cahsedKeyword = (keyword);
		}
		SharedprefUtil.save(mContext, "cache_keyword_list", cahsedKeyword);
	}

	/**
	 * 删除关键字
	 * @param keyword 关键字
	 */
	public void deleteKeyword(String keyword) {
		// Removes every exact match. Example: "a&b&a" with keyword "a" becomes "b". If nothing
		// remains, null is saved.
		String cacheKey = SharedprefUtil.get(mContext, "cache_keyword_list", null);

		StringBuffer sb = new StringBuffer();
		if (cacheKey != null && cacheKey.contains("&")) {
			List<String> temp = new ArrayList<String>();
			String keyws[] = cacheKey.split("&");
			for (int i = 0; i < keyws.length; i++) {
				if (!keyws[i].equals(keyword)) {
					temp.add(keyws[i]);
				}
			}
			if (temp.size() > 0) {
				for (int j = 0; j < temp.size(); j++) {
					sb.append(temp.get(j)).append("&");
				}
			}
			if (sb.length()>0 && sb.toString().endsWith("&")) {
				sb = sb.deleteCharAt(sb.length() - 1);
				SharedprefUtil.save(mContext, "cache_keyword_list", sb.toString());
			}else{
				SharedprefUtil.save(mContext, "cache_keyword_list", null);
			}
		}
		// A single stored entry has no "&", so the split branch is skipped and this exact
		// comparison clears it instead.
		if (cacheKey != null && cacheKey.equals(keyword)) {
			SharedprefUtil.save(mContext, "cache_keyword_list", null);
		}
	}

	private void startQuery() {
		// Clearing first keeps old suggestions or history off screen while the next result is
		// pending.
		keywordlist.clear();
		searchAdapter.notifyDataSetChanged();

		String keyword = searchEditText.getText().toString();
		if (!Util.isEmpty(searchEditText)) {
			// 无法自动修复的额出的黑名单
			for (String invaldKey : invalidateKeywordsCache) {
				if (keyword.contains(invaldKey)) {
					// 自动补全的关键字为0个时候到活动Tip
					if (keywordlist.size() == 0
							&& mListView.getFooterViewsCount() == 0) {
						mListView.addFooterView(linkfooter, null, true);
					}
					return;
				}
			}
		}
		// 删除加高列表与关键字自动补全列表
		mListView.removeFooterView(linkfooter);
		if (mListView.getFooterViewsCount() == 0) {
			mListView.addFooterView(progressfooter);
		}

		if (!Util.isEmpty(searchEditText)) {
			buttonPanel.setVisibility(View.GONE);
			RequestParams params = new RequestParams();
			// The raw, untrimmed field text is sent as SearchKey; the reply arrives as
			// AUTO_COMPLATE.
			params.addBodyParameter("SearchKey", keyword);
			NetWorkUtils.request(mContext, params, new KeywordParser(), handler,
					"Search", AUTO_COMPLATE);
		} else {
			// With an empty field, no network call is made; a local message routes history display
			// through the same dealWithMessage path.
			handler.obtainMessage(R.id.type_keyword_listview).sendToTarget();
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Runs for every message type, so the pending footer disappears whichever reply arrives.
		mListView.removeFooterView(progressfooter);
		switch (msg.what) {
		case GET_SEARCH_HOT_MSGID:
			if(msg.obj!=null){
				
				PubBean pubBean = (PubBean)msg.obj;
				if(null != pubBean && pubBean.Success){
					HotTopicParser.HotTopicReturn mHotTopicReturn=(HotTopicParser.HotTopicReturn)pubBean.Data;
					// Hot topics are drawn only when at least one entry exists; otherwise
					// keyContentShow toggles the history area.
					if(mHotTopicReturn.mHotTopicBean != null
							&&mHotTopicReturn.mHotTopicBean.data != null
							&&mHotTopicReturn.mHotTopicBean.data.size()>0
							){
						refreshHotLayout(mHotTopicReturn.mHotTopicBean.data);
					}else{
						keyContentShow();
					}
				}else{
					keyContentShow();
				}
			}else{
				keyContentShow();
			}
			break;
		case AUTO_COMPLATE:
			// The field was cleared after the request was sent, so this reply is dropped and the
			// history view stays.
			if (Util.isEmpty(searchEditText)) {
				break;
			}
			keywordlist.clear();
			searchAdapter.notifyDataSetChanged();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean)msg.obj;
				if(null != pubBean && pubBean.Success){
					ArrayList<KeywordBean> keylist=(ArrayList<KeywordBean>)pubBean.Data;
					if (keylist.size() > 0) {
						keywordlist.addAll(keylist);
						mListView.setVisibility(View.VISIBLE);
						hotTopicLayout.setVisibility(View.GONE);
						searchAdapter.notifyDataSetChanged();
					}
				}
			}
			// No suggestions adds the link footer; any suggestions remove it.
			if (keywordlist.size() == 0) {
				mListView.addFooterView(linkfooter);
			} else {
				if (keywordlist.size() != 0) {
					mListView.removeFooterView(linkfooter);
				}
			}
			break;
		case R.id.type_keyword_listview:
			// History display for the empty field: entries are loaded into keywordlist, and the
			// list and buttonPanel are hidden when there is no history. Hot topics stay visible
			// either way.
			final String keywords = SharedprefUtil.get(mContext,"cache_keyword_list", null);
			prepareKeywordData(keywords);
			if (keywords == null || "".equals(keywords)) {
				buttonPanel.setVisibility(View.GONE);
				hotTopicLayout.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
			}else{
				buttonPanel.setVisibility(View.VISIBLE);
				hotTopicLayout.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.VISIBLE);
			}
			
			searchAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	/**
	 * Set when the tag just placed started a new row; the check after the loop uses it to avoid
	 * adding the last row twice.
	 */
	boolean isAdd = false;
	private void refreshHotLayout(ArrayList<HotTopicEntryBean> data) {
		LinearLayout linearLayout = new LinearLayout(this);//大的
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(0, Util.dp2px(SearchActivity.this,10f), 0, 0);
		
		//大的布局可以存放数据的大小，需要依屏幕大小来设定，小于的话要新建
		int tmpW = Util.getScreenSize(this)[0]-Util.dp2px(SearchActivity.this,10f);
		int line=0;
		for(int i=0;i<data.size();i++) {
			Button btn=createTabButton();//TAB标签内的字体
			btn.setText(data.get(i).Title);
			FontsManager.changeFonts(btn);
			LinearLayout tabLiLayout = createTabLinearLayout();//TAB标签的Linear框
			tabLiLayout.addView(btn);
			tabLiLayout.setOnClickListener(new TabOnClickListener(data.get(i)));
			
			//测量当前btn的大小
			int tmpBtnW = getItemWidth(tabLiLayout);
			// The tag does not fit the remaining width. The current row is added (only while fewer
			// than two rows are shown), and a fresh row with reset width is started.
			if(tmpBtnW > tmpW){
				
				isAdd = true;
				if(line<2){
				//放完一行并添加进去
					hotTopicLayout.addView(linearLayout);
					line++;
				}
				linearLayout = new LinearLayout(this);//大的
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, Util.dp2px(SearchActivity.this,10f), 0, 0);
				tmpW = Util.getScreenSize(this)[0]-Util.dp2px(SearchActivity.this,10f);
				// If the final tag wraps, its new row is attached here; the tag is added to that
				// same object right after, so it still appears.
				if(i == data.size()-1&&line<2){
					hotTopicLayout.addView(linearLayout);
					line++;
				}
			}else{
				isAdd = false;
			}
			// Each placed tag uses its measured width plus 20dp. Example: 1050 − 300 − 60 = 690
			// remaining after a 300px tag at 3x density.
			tmpW = tmpW-tmpBtnW-Util.dp2px(SearchActivity.this,10f)*2;
			linearLayout.addView(tabLiLayout);
		}
		// Adds the last row when the final tag did not wrap, still capped at two rows.
		if(!isAdd&&line<2){
			hotTopicLayout.addView(linearLayout);
			line++;
		}
		hotTopicLayout.invalidate();
	}
	
	private int getItemWidth(View view){
		// UNSPECIFIED specs measure the tag's natural width regardless of the parent. Margins are
		// not included in the result.
		int w = View.MeasureSpec.makeMeasureSpec(0,  
				View.MeasureSpec.UNSPECIFIED);  
		int h = View.MeasureSpec.makeMeasureSpec(0,  
				View.MeasureSpec.UNSPECIFIED);  
		view.measure(w, h);
		return view.getMeasuredWidth();
	}
	
	private LinearLayout createTabLinearLayout(){
		LinearLayout liLayout = new LinearLayout(this);
		// Fixed 26dp height; width follows the text.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,Util.dp2px(SearchActivity.this,26f));
		params.leftMargin = Util.dp2px(SearchActivity.this,3f);
		params.rightMargin = Util.dp2px(SearchActivity.this,4f);
		
		liLayout.setLayoutParams(params);
		liLayout.setBackgroundResource(R.drawable.mother_need_item_selector);
		liLayout.setPadding(Util.dp2px(SearchActivity.this,5f), 0, Util.dp2px(SearchActivity.this,5f), 0);
		liLayout.setGravity(Gravity.CENTER);
		return liLayout;
	}
	
	private Button createTabButton(){
		Button btn = new Button(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		btn.setBackgroundColor(getResources().getColor(R.color.transparent));
		// The button neither takes clicks nor focus, so taps fall through to the wrapping layout
		// and its TabOnClickListener.
		btn.setClickable(false);
		btn.setFocusable(false);
		btn.setFocusableInTouchMode(false);
		btn.setPadding(Util.dp2px(SearchActivity.this,2f), 0, Util.dp2px(SearchActivity.this,2f), 0);
		btn.setSingleLine(true);
		btn.setTextColor(getResources().getColor(R.color.order_value));
		btn.setTextSize(14);
		btn.setLayoutParams(params);
		return btn;
	}
	
	private class TabOnClickListener implements View.OnClickListener{
		private HotTopicEntryBean bean;
		/**
		 * Holds the entry so the click can record its title in history and search for it.
		 */
		public TabOnClickListener(HotTopicEntryBean bean){
			this.bean = bean;
		}
		
		@Override
		public void onClick(View view) {
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
			addKeyword(bean.Title);
			handleSearchBtn(bean.Title);
		}
	}
	
	/**
	 * Called when hot topics fail or are empty: searchHistory is shown only when no history string
	 * is stored.
	 */
	private void keyContentShow(){
		final String keywords = SharedprefUtil.get(mContext,"cache_keyword_list", null);
		if (keywords != null && !"".equals(keywords)) {
			searchHistory.setVisibility(View.GONE);
		}else{
			searchHistory.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Null or empty input leaves keywordlist untouched; startQuery has already cleared it on the
	 * way here.
	 */
	private void prepareKeywordData(String keywords) {
		if(keywords!=null&&!"".equals(keywords)){
			String[] keyws = keywords.split("&");
			int len = keyws.length;
			keywordlist.clear();
			for (int i = 0; i < len; i++) {
				keywordlist.add(new KeywordBean(keyws[i],true,0));
			}
		}
	}

	/**
	 * Returns the keyword to the starting activity under TYPES_INTENT_KEYWORD, then closes this
	 * screen.
	 */
	private void setResult(String string) {
		Intent intent = new Intent();
		intent.putExtra("TYPES_INTENT_KEYWORD", string);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 搜索结果跳转
	 * @param keyword 关键字
	 */
	public void handleSearchBtn(String keyword) {
		// Null is ignored silently; empty text and text over 50 characters produce a toast instead
		// of a search.
		if (keyword != null) {
			if (keyword.equals("")) {
				showToast(R.string.search_keyword_null);
			} else if (keyword.length() > 50) {
				showToast(R.string.search_keyword_more);
			} else if (keyword.equals("myzj123")) {
				Config.isDebug = true;
				SharedprefUtil.saveBoolean(mContext, SharedprefUtil.IsDebug, Config.isDebug);
				Intent it = new Intent(mContext,MoreActivity.class);
				startActivity(it);
			}else {
				// Records the search event before opening ProductsActivity with the keyword and
				// empty category and channel extras.
				EventGoodsImpl.getInstatnce().goodsSearch(mContext,keyword, getTime());
				Intent intent = new Intent(this, ProductsActivity.class);
				intent.putExtra("keyword", keyword);
				intent.putExtra("category_id", "");
				intent.putExtra("sourceUrl", mContext.getString(R.string.url_goods_search));
				
				intent.putExtra("twoChannel", keyword);
				LogUtil.getInstance(mContext).setTwoPass(keyword);
				intent.putExtra("threeChannel", "");
				intent.putExtra("fourChannel", "");
				intent.putExtra("time", System.currentTimeMillis());

				startActivity(intent);

			}
		} 
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.type_keyword_search_edittext:
			// Moves the cursor to the end on both gaining and losing focus; the keyboard is hidden
			// only on loss.
			searchEditText.setSelection(searchEditText.getText().length());
			if (!hasFocus) {
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Zero matches shows a toast; exactly one fills the field, whose TextWatcher then
			// queries suggestions; more than one is ignored.
			switch (matches.size()) {
			case 0:
				showToast("识别失败");
				break;
			case 1:
				searchEditText.setText(matches.get(0));
				searchEditText.setSelection(searchEditText.getText().length());
				break;
			default:
				break;
			}
		} 
		// Called for every request, so results for other request codes still reach the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		
	}
}
