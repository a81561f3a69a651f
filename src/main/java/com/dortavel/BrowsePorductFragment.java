/*
 * Lists the products the user has browsed, as stored in the local database, and lets the user open
 * one, delete one by long press, or clear all of them, with an empty-state layout shown when
 * nothing is left. onActivityCreated builds the DAO, wires the list and loads it. loadData refills
 * the adapter from the database, and browseIsnull swaps the list for the empty layout. The
 * fragment expects to be created with a BrowseActivity, since dialogs, the top-right button and
 * finishing all go through that activity.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortavel.adapter.AdapterHistory;
import com.dortavel.bean.ProductBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.fragment.BaseFragment;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;

import java.util.ArrayList;

@SuppressLint({ "NewApi", "ValidFragment" })
public class BrowsePorductFragment extends BaseFragment implements View.OnClickListener {
	private BrowseActivity activity;
	private Context mContext;
	private View browseNullLayout;
	private ListView browseListLabel;
	private DatabaseDao dao;
	private AdapterHistory listAdapter;

	public BrowsePorductFragment(Context context) {
		mContext = context;
		// activity stays null for any other context.
		if (mContext instanceof BrowseActivity) {
			activity = (BrowseActivity) mContext;
		}
	}

	private void initView() {
		listAdapter = new AdapterHistory(mContext);
		browseNullLayout = (View) findViewById(R.id.browse_null);
		findViewById(R.id.btn_go_shopping).setOnClickListener(this);
		browseListLabel = (ListView) findViewById(R.id.recently_browse_listview);
		browseListLabel.setAdapter(listAdapter);

		browseListLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				ProductBean bean = (ProductBean) listAdapter.getList().get(position);
				// ProductType 0 opens the regular details screen by action name, with the id as a
				// string. Any other type opens the special-sale screen with the numeric ID and its
				// FlashId.
				if (bean.ProductType == 0) {
					intent = new Intent("com.dortavel.ProductDetailsActivity");
					intent.putExtra("product_id", bean.ID + "");
					intent.putExtra("fromprom","0");
				} else {
					intent = new Intent(mContext, SpecialSaleProductInfoActivity.class);
					intent.putExtra("ProductId", bean.ID);
					intent.putExtra("FlashId", bean.FlashId);
				}
				intent.putExtra("comFromRec",getString(R.string.BrowseActivity));
				startActivity(intent);
			}
		});

		browseListLabel.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				activity.createDialog("是否刪除该条浏览历史?", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row is read again when the user confirms, using the position
						// captured at the long press.
						ProductBean b = (ProductBean) listAdapter.getList().get(position);
						int num = dao.deleteBrowserByPid(String.valueOf(b.ID));
						// A negative count removes only this row and shows a toast; a count of
						// zero or more reloads the whole list from the database instead.
						if (num < 0) {
							listAdapter.remove(position);
							browseIsnull();
							ToastUtil.show(mContext, "删除成功");
						} else {
							loadData();
						}
						activity.disMissDialog();
					}
				});
				// Returning true consumes the long press, so the item click does not also open the
				// product.
				return true;
			}
		});
	}

	private void loadData() {
		// The adapter is cleared first so that a reload replaces the rows rather than appending
		// duplicates.
		listAdapter.clear();
		ArrayList<ProductBean> productlist = (ArrayList<ProductBean>) dao.fetchBrowseList();
		listAdapter.appendToList(productlist);
		browseIsnull();
	}

	private void browseIsnull() {
		if (listAdapter.getCount() > 0) {
			activity.setRightOneBtn(-1, R.string.myhome_browse_clear, 0, 0);
			browseNullLayout.setVisibility(View.GONE);
			browseListLabel.setVisibility(View.VISIBLE);
			listAdapter.notifyDataSetChanged();

		} else {
			browseNullLayout.setVisibility(View.VISIBLE);
			browseListLabel.setVisibility(View.GONE);
			// Both branches set the same top-right button, so the clear action stays shown even
			// when the list is empty.
			activity.setRightOneBtn(-1, R.string.myhome_browse_clear, 0, 0);

		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_go_shopping:
			Intent it = new Intent(mContext, MainHomeActivity.class);
			MainHomeActivity.PageSelect=2;
			startActivity(it);
			activity.finish();
			break;
		default:
			break;
		}
	}

	public void removeAllProducts(){
		activity.createDialog("确认清空全部的浏览历史?", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dao.deleteAllBrowser();
				loadData();
				activity.disMissDialog();
			}
		});
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void initialize() {

	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.browse_product_fragment, null);
		FontsManager.changeFonts(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The DAO has to exist before loadData, which reads from it, and before any long-press
		// delete.
		dao = new DatabaseDao(mContext);
		initView();
		loadData();
	}
}
