/*
 * Lets the user pick a forum topic. Typing in the search box requests matching topics from the
 * "Topic/Get" endpoint, and tapping a row returns the chosen BbsTopicBean to the caller as the
 * activity result. Without a keyword extra, onCreate loads one page of ten topics through loadData
 * instead. Both kinds of request share topiclist, which dealWithMessage replaces on each non-empty
 * reply, telling the two apart by message id. The search box, the list's touch-intercepting parent
 * and the focus listener work together to hide the soft keyboard once the user touches the list.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsSearchTopicAdapter;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.KeywordBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsTopicsListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.MyEditText;
import com.dortavel.view.SearchRootLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * Discription:话题选择界面
 * 按关键字联想搜索话题，选中后将话题返回给调用方
 */
public class BbsAddTopicActivity extends MainActivity implements View.OnFocusChangeListener {
	/**语音识别请求*/
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
    
    /**
     * Message id for keyword-search replies sent by startQuery. dealWithMessage handles it like a
     * page reply, but skips cancelProgress and shows nothing when the reply object is null.
     */
    private static final int AUTO_COMPLATE = 2312;
    
    private LinearLayout root_linear;
    
    private ListView mListView;
    
    private MyEditText searchEditText;
    
    private Button deleteButton;

    /**
     * Keywords for which startQuery sends no request: if the typed text contains any entry, the
     * query stops right after clearing the list.
     */
    private Set<String> invalidateKeywordsCache = new HashSet<String>();
    //底部
    private View progressfooter;
    private View linkfooter;
    /**
     * 传入的原词
     */
    private String orignalKeyword = "";
    /**
     * 传入的关键字
     */
    private String keyword;
    
    private BbsSearchTopicAdapter searchAdapter;
    
    private Context mContext;
    
    /**
     * Backing list handed to searchAdapter in initViews. It is only cleared and refilled, never
     * reassigned, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<BbsTopicBean> topiclist;
    
	private KeywordBean addBean;
    
    private int addPosition = -1;
    
    /**
     * Message id for page loads from loadData. Replies with a null object show the network-check
     * toast.
     */
    private static final int GETTOPICLIST_MSGID = 231324;
    
    /** 获取搜索热词 */
    public static final int GET_SEARCH_HOT_MSGID = 1565;
    
    /**
     * Extra key under which the chosen BbsTopicBean goes back to the caller.
     */
    public static final String RETURNTOPIC_INFO = "topicBean";
    
    /**
     * Reused by DialogUtils.showCustomToastNoImg for server-error and network messages.
     */
    private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		toast = new Toast(mContext);
		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.gray_black));
		setTitle(getResources().getString(R.string.bbs_add_topic_text));
		setBackBtn(-1, -1, 0);
        initViews();//初始化view

        // The TextWatcher is already attached at this point, so setText starts a query of its own
        // in addition to the explicit startQuery call below.
        keyword = getIntent().getStringExtra("k");
        if(keyword!=null&&!"".equals(keyword.trim())){//判断是否有参数传过来
        	searchEditText.setText(keyword);//设置搜索框的内容
        	startQuery();//联动搜索
        } else {
        // The first page is requested only when no keyword query was started, so the two replies
        // never race for the list.
        loadData(currentPage, true);
        }
        ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.bbs_add_topic;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Focus returns to the box on each resume, undoing the clearFocus that runs when the list
		// is touched.
		searchEditText.requestFocus();//将焦点放到输入框
		GAUtils.setScreenName(this, R.string.BbsAddTopicActivity);
		MobclickAgent.onResume(mContext);
	}
	
	/**
	 * Requests one page of ten topics with an empty name filter. The reply replaces the whole list
	 * rather than appending to it, so page 2 shows only its own ten items.
	 */
	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", pageNumberToQuery+"");
		params.addBodyParameter("PageSize", "10");
		params.addBodyParameter("Name", "");
        NetWorkUtils.request(mContext, params, new BbsTopicsListParser(), handler, "Topic/Get", GETTOPICLIST_MSGID, 3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_category://点击menu小圆点再点击搜索分类图标
			Intent intent = new Intent();
			intent.setClass(this, MainHomeActivity.class);
			intent.putExtra("params_type", 1);//区分首页入口类型
			startActivity(intent);
			break;
		case R.id.type_keyword_cancel_btn://搜索按钮点击事件
			String keyword = searchEditText.getText().toString().trim();//获取输入框的文字
			handleSearchBtn(keyword);//跳转到商品列表，并将此参数传过去
			break;
		case R.id.delete_img_linear://删除
			SharedprefUtil.save(mContext, "cache_keyword_list", null);//清空关键字缓存
			startQuery();//联动搜索
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	/**
	 * 页面初始化
	 */
	private void initViews() {
		
		root_linear = (LinearLayout) findViewById(R.id.root_linear);
		root_linear.setBackgroundColor(getResources().getColor(R.color.white));
		
		mListView = (ListView) findViewById(R.id.topic_listview);
		searchEditText = (MyEditText) findViewById(R.id.type_keyword_search_edittext);//搜索关键字
		deleteButton = (Button) findViewById(R.id.type_keyword_clear_text);
		
        // This text is set before the TextWatcher is attached below, so it does not start a query.
        orignalKeyword = getIntent().getStringExtra("TYPES_INTENT_KEYWORD");//获取传过来的值
        searchEditText.setType(0);
        searchEditText.setText(orignalKeyword);//搜索框的内容
        searchEditText.setSelection(searchEditText.getText().length());//设置光标位置到末尾
        cleanEditText(searchEditText,deleteButton);//按钮出现和消失
        
        searchEditText.addTextChangedListener(new TextWatcher() {
        	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				startQuery();//联动搜索
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				searchEditText.postInvalidate();//重新绘制
			}
		});
        searchEditText.setOnFocusChangeListener(this);//设置焦点监听
        
        // Enter hides the keyboard and requeries. No key action is checked, so this runs for each
        // Enter key event. Returning false lets the edit text still handle the key normally.
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) { // 确认键enter
				case KeyEvent.KEYCODE_ENTER:
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					startQuery();
					break;
				}
				return false;
			}
		});
        
        
        //adapter绑定
          topiclist = new ArrayList<BbsTopicBean>();
          searchAdapter = new BbsSearchTopicAdapter(this, topiclist);
       
        
        //底部
        progressfooter = getLayoutInflater().inflate(R.layout.type_keyword_list_header, null);
        // The progress footer is attached before setAdapter. startQuery re-adds it when a request
        // starts, and dealWithMessage removes it on every reply.
        mListView.addFooterView(progressfooter);//增加底部布局
        
        mListView.setAdapter(searchAdapter);
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				//选择话题后将话题添加到帖子
				if (position >= topiclist.size()) {
					return;
				}
				// Rows at or past the list size are footers and are skipped above. A real row's
				// bean is returned with RESULT_OK, and the screen then closes through
				// onBackPressed.
				BbsTopicBean bean = topiclist.get(position);
				Intent intent = new Intent();
				intent.putExtra(RETURNTOPIC_INFO, bean);
				BbsAddTopicActivity.this.setResult(RESULT_OK, intent);
				BbsAddTopicActivity.this.onBackPressed();
				
			}
		});
        
        SearchRootLayout searchRootLayout = (SearchRootLayout) findViewById(R.id.list_panel);
        searchRootLayout.isPreventEventDispatch(false);//传递事件
        // Any touch the panel intercepts clears the box's focus, and onFocusChange then hides the
        // soft keyboard.
        searchRootLayout.setInterceptTouchEventListener(new Runnable() {
			@Override
			public void run() {
				if (searchEditText.isFocused())
					searchEditText.clearFocus();
			}
		});
	}

	/**
	 * 隐藏软键盘(可用于Activity，不可用于Fragment)
	 */
	public void hideSoftInputKeyBoard() {
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

	}

	/**
	 * 根据输入框的关键字联想搜索话题
	 */
	private void startQuery() {
		
		// Old results are cleared before any early return, so a blocked keyword leaves the list
		// empty.
		topiclist.clear();//话题列表
		searchAdapter.notifyDataSetChanged();
		
		String keyword = searchEditText.getText().toString();
		// The blocked-keyword check uses substring matching: with an entry "ab", typing "xaby"
		// also stops here.
		if (!Util.isEmpty(searchEditText)) {
			Iterator<String> iterator = invalidateKeywordsCache.iterator();
			while (iterator.hasNext()) {//根据关键词查
				String invaldKey = iterator.next();
				//匹配实时后台搜素规则
				if (keyword.contains(invaldKey)) {
					// A footer is added only when the list is empty and no footer is attached, so
					// repeated blocked queries do not stack footers.
					if (0 == topiclist.size()&&0==mListView.getFooterViewsCount()) {//如果没有数据增加footer布局
						mListView.addFooterView(linkfooter,null,true);
					}
					return;
				}
			}		
		}
		// Swaps any blocked-keyword footer for the progress footer while the request runs.
		mListView.removeFooterView(linkfooter);
		if (mListView.getFooterViewsCount()==0) {
			mListView.addFooterView(progressfooter);
		}
		//搜索关键字联想
		RequestParams params = new RequestParams();
		// Asks for one page of up to 100 topics, filtered by the untrimmed box text. An empty box
		// sends an empty name.
		params.addBodyParameter("PageIndex", "1");
		params.addBodyParameter("PageSize", "100");
		params.addBodyParameter("Name", keyword);
		NetWorkUtils.request(mContext, params, new BbsTopicsListParser(), handler, "Topic/Get", AUTO_COMPLATE, 3);
		
	}

	@Override
	public void dealWithMessage(Message msg) {//对返回的数据进行处理
		// The progress footer is dropped for every message id, including ids this switch ignores.
		mListView.removeFooterView(progressfooter);
		switch (msg.what) {
		case GETTOPICLIST_MSGID:
			cancelProgress();
			if(msg.obj!=null){
				PubBean pubBean = (PubBean)msg.obj;
				if(pubBean.Success){
					BbsTopicsListParser.BbsTopicsListReturn topicReturn = (BbsTopicsListParser.BbsTopicsListReturn) pubBean.Data;
					if(topicReturn!=null){
						// An empty reply only shows a toast and keeps the current list. For search
						// replies, startQuery has already emptied that list.
						if(topicReturn.topiclist==null||topicReturn.topiclist.size()==0){
							showToast("暂无数据");
						}else{
							if(topiclist.size()>0){
								topiclist.clear();
							}
							topiclist.addAll(topicReturn.topiclist);
							searchAdapter.notifyDataSetChanged();
						}
					}else{
						showToast(pubBean.ErrorMsg);
					}
				}else{
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			}else{
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_network_connect));
			}
			break;
		// Same handling as a page reply, but without cancelProgress and without any toast when the
		// reply object is null.
		case AUTO_COMPLATE:
			if(msg.obj!=null){
				PubBean pubBean = (PubBean)msg.obj;
				if(pubBean.Success){
					BbsTopicsListParser.BbsTopicsListReturn topicReturn = (BbsTopicsListParser.BbsTopicsListReturn) pubBean.Data;
					if(topicReturn!=null){
						if(topicReturn.topiclist==null||topicReturn.topiclist.size()==0){
							showToast("暂无数据");
						}else{
							if(topiclist.size()>0){
								topiclist.clear();
							}
							topiclist.addAll(topicReturn.topiclist);
							searchAdapter.notifyDataSetChanged();
						}
					}else{
						showToast(pubBean.ErrorMsg);
					}
				}else{
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			}
			break;
		
		default:
			break;
		}
		
	}
	
	/**
	 * Returns a plain keyword under TYPES_INTENT_KEYWORD instead of a topic bean, then closes the
	 * screen.
	 */
	private void setResult(String string) {
		Intent intent = new Intent();
		intent.putExtra("TYPES_INTENT_KEYWORD", string);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * 点击搜索按钮后跳转到结果列表
	 * 
	 * @param keyword
	 */
	public void handleSearchBtn(String keyword) {
		// Text from onClick is already trimmed. An empty string or one longer than 50 characters
		// only shows a toast; otherwise the product list opens with an empty category id.
		if (null != keyword) {
			if (keyword.equals("")) {
				showToast(R.string.search_keyword_null);
			} else if (keyword.length() > 50) {
				showToast(R.string.search_keyword_more);
			} else {
				Intent intent = new Intent(this,ProductsActivity.class);
				intent.putExtra("keyword", keyword);
				intent.putExtra("category_id", "");
				startActivity(intent);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		switch (v.getId()) {
		case R.id.type_keyword_search_edittext:
			// The cursor moves to the end both when focus is gained and when it is lost; the
			// keyboard is hidden only on loss.
			searchEditText.setSelection(searchEditText.getText().length());//设置光标位置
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
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
			//此处的RESULT_OK是系统自定义得一个常量
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);  
            // Exactly one result fills the box, which makes the TextWatcher start a query. Zero
            // results show a failure toast, and several results are ignored.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);  
            // matches 是语音识别到的文字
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
		// Passed to the superclass for every request code, whether or not it was handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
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
