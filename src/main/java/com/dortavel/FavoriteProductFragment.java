/*
 * Shows the user's favorite products in a paged list loaded from the server and lets the user
 * delete one. onActivityCreated shows progress and asks for page 1 through NetWorkUtils with a
 * FaveratorParser. Replies come back on the handler, which passes each message to dealWithMessage,
 * and that method branches on the message id. A long press or the adapter's delete callback stores
 * the chosen item in deleteFavorite and delPosition, and a confirm dialog then calls deleteFav; a
 * successful removal clears the list and reloads the host's current page. Dialogs, progress and
 * paging belong to the host FavoriteActivity, so the fragment relies on being built with that
 * activity as its context.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.AdapterFavorite;
import com.dortavel.bean.FavoriteBean;
import com.dortavel.bean.PubBean;
import com.dortavel.fragment.BaseFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;

@SuppressLint({ "NewApi", "ValidFragment" })
public class FavoriteProductFragment extends BaseFragment implements View.OnClickListener{
	private ListView mListView;
	private Context mContext;
	// Message ids passed to NetWorkUtils.request and matched in dealWithMessage to tell list
	// replies apart from delete replies.
	private static final int GETFAVLIST_MSGID = 231324;
	private static final int DELETEFAV_MSGID = 23153;
	private FavoriteActivity activity;
	// The item chosen for deletion and its row, set before deleteFav reads them; delPosition stays
	// -1 until a deletion has been chosen, and the delete-success branch checks for that.
	private FavoriteBean  deleteFavorite;
	private Toast toast;
	private int delPosition = -1;
	private View favoriteNullLayout;
	public AdapterFavorite listAdapter;
	public int size = 10;
	// total and index copy the total count and page index of the last list reply that had data.
	public int total = 0;
	public int index = 0;
	/***
	 * 是否在编辑状态
	 */
	private boolean isEdit;
	@SuppressLint("NewApi")
	public FavoriteProductFragment(Context mContext) {
		super();
		this.mContext = mContext;
		if (mContext instanceof FavoriteActivity) {
			activity = (FavoriteActivity) mContext;
		}
	}
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			dealWithMessage(msg);
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
	});
	private void initView(){
		mListView = (ListView)findViewById(R.id.favorite_listview);
		favoriteNullLayout = findViewById(R.id.favorite_null);
		findViewById(R.id.btn_go_shopping).setOnClickListener(this);
		// The list stays hidden until a reply with data arrives; the host gets the list and
		// adapter so it can drive paging.
		mListView.setVisibility(View.GONE);
		listAdapter = new AdapterFavorite(mContext);
		mListView.setAdapter(listAdapter);
		activity.setUpListView(mListView, listAdapter);
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				activity.createDialog("是否刪除该收藏?",new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// The row is read from the adapter list when OK is tapped, using the
						// position captured at long press.
						deleteFavorite = (FavoriteBean) listAdapter.getList().get(position);
						delPosition = position;
						deleteFav();
						activity.disMissDialog();
					}
				});
				
				return true;
			}
	
		});
	}
	public void loadData(int pageNumberToQuery, boolean firstRequest) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", pageNumberToQuery + "");
		// The page size is always sent as 10; the reply arrives on handler tagged
		// GETFAVLIST_MSGID.
		params.addBodyParameter("pageSize", "10");
		NetWorkUtils.request(mContext, params, new FaveratorParser(), handler,
				"GetFavoriteList", GETFAVLIST_MSGID);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_go_shopping:
			Intent it = new Intent(mContext,MainHomeActivity.class);
			// The static PageSelect is set to 2 before the home activity starts, and then the
			// favorites host is closed.
			MainHomeActivity.PageSelect = 2;
			startActivity(it);
			activity.finish();
			break;

		default:
			break;
		}
	}
	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case DELETEFAV_MSGID:
			if(msg.obj !=null){
				PubBean pubBean = (PubBean) msg.obj;
				if(pubBean.Success){
					// On success, with a chosen row and a non-empty list, the whole list is
					// cleared and the current page is fetched again instead of removing one row;
					// progress stays up until that list reply cancels it.
					if(delPosition != -1 && listAdapter.getList().size()>0){
						listAdapter.getList().clear();
						activity.listReset();
						loadData(activity.currentPage, true);
						DialogUtils.showCustomToastNoImg(mContext, toast, activity, R.id.toast_show_text,getString(R.string.delete_collect_success));
					}
				}else{
					// A failed or missing reply hides the progress that deleteFav showed and
					// reports the failure.
					activity.cancelProgress();
					DialogUtils.showCustomToastNoImg(mContext, toast, activity, R.id.toast_show_text,getString(R.string.delete_collect_faild));
				}
			}else{
				activity.cancelProgress();
				DialogUtils.showCustomToastNoImg(mContext, toast, activity, R.id.toast_show_text,getString(R.string.delete_collect_faild));
			}
			break;
		case GETFAVLIST_MSGID:
			// Progress is cancelled on every list reply, whatever the outcome.
			activity.cancelProgress();
			if(msg.obj !=null){
				PubBean pubBean = (PubBean) msg.obj;
				// Rows are appended rather than replaced, so pages build up one list; for example,
				// two full pages give 20 rows. The click listeners are attached again on every
				// such reply.
				if(pubBean.StatusCode == 1){
					FaveratorParser.FavoriteReturn favoriteReturn = (FaveratorParser.FavoriteReturn) pubBean.Data;
					if (favoriteReturn != null && favoriteReturn.favoritelist != null) {
						mListView.setVisibility(View.VISIBLE);
						listAdapter.appendToList(favoriteReturn.favoritelist);
						setAdapterCallBackListener();
						setListOnitemClick();
						index = favoriteReturn.PageIndex;
						total = favoriteReturn.TotalCount;
						activity.refreshListView(mListView,listAdapter,favoriteReturn.PageIndex,favoriteReturn.TotalCount,true);
						favoriteNullLayout.setVisibility(View.GONE);
						activity.setRightOneBtn(-1, activity.getCurrentTitleString(), 0, 0);
					}else{
						// The empty view appears only when the adapter has no rows, so an empty
						// later page keeps the earlier rows visible.
						if(listAdapter.getCount() == 0){
						mListView.setVisibility(View.GONE);
						favoriteNullLayout.setVisibility(View.VISIBLE);
						activity.setRightOneBtn(-1, -1, 8, 0);
						}
					}
				}else{
					// For any other status code, the adapter is refreshed and the list or the
					// empty view is shown according to the row count.
					listAdapter.notifyDataSetChanged();
					if(listAdapter.getCount() == 0){
						mListView.setVisibility(View.GONE);
						favoriteNullLayout.setVisibility(View.VISIBLE);
					}else{
						mListView.setVisibility(View.VISIBLE);
						favoriteNullLayout.setVisibility(View.GONE);
					}
				}
			}else{
				// A null reply object is reported as a network problem.
				DialogUtils.showCustomToastNoImg(mContext, toast, activity, R.id.toast_show_text,getString(R.string.please_check_network_connect));
			}
			break;

		default:
			break;
		}
	}
	private void setListOnitemClick(){
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				if(listAdapter.getList() != null && listAdapter.getList().size() > 0){
					FavoriteBean favoriteBean = (FavoriteBean) listAdapter.getList().get(position);
					Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
					// The product id is sent as a string to an activity started by its action
					// name.
					intent.putExtra("product_id", "" + favoriteBean.ProductId);
					intent.putExtra("fromprom", "0");
					intent.putExtra("comFromRec", getString(R.string.FavoriteActivity));
					startActivity(intent);
				}
			}
		});
	}
	private void setAdapterCallBackListener(){
		// The adapter's delete button goes through the same confirm dialog as a long press.
		listAdapter.setFavoriteOperation( new AdapterFavorite.FavoriteOperation() {
			
			@Override
			public void delFavorite(FavoriteBean favoriteBean, int position) {
				deleteFavorite = favoriteBean;
				delPosition = position;
				delFavoriteProduct();
			}
		});
	}
	
	private void deleteFav(){
		if (null != deleteFavorite) {
			// Sends FavoriteProductId, not ProductId, as favorProIds; when no item was chosen it
			// shows a toast and sends nothing.
			String deleteids = deleteFavorite.FavoriteProductId + "";
			activity.showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("favorProIds", deleteids);
			NetWorkUtils.request(mContext, params, new FaveratorParser(), handler, "RemoveFavorite", DELETEFAV_MSGID);
		} else {
			DialogUtils.showCustomToastNoImg(mContext, toast, activity, R.id.toast_show_text,getString(R.string.goods_no_have));
		}
	}
	private void delFavoriteProduct(){
		activity.createDialog("是否刪除该收藏?", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	deleteFav();
                activity.disMissDialog();

            }
        });
	}
    
	@Override
	protected void initialize() {

	}
	

	@Override 
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState,String mInflaterTitle) {
		// Inflates with the stored context and a null parent, without using the given inflater or
		// container; FontsManager then applies fonts to the whole view tree.
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.favorite_product_fragment, null);
		FontsManager.changeFonts(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The toast is created before the first load so that the reply's toasts have an instance
		// to use.
		toast = new Toast(mContext);	
		activity.showProgress();
		loadData(1, true);
	}

	@Override
	protected void findView() {
		initView();
	}
}
