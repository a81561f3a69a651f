/*
 * Lets the user tag a picture with a product or a brand. At start it lists up to 50 bought
 * products, and typing in the search box queries brands by name, swapping which of the two lists
 * is visible. Both requests go out through NetWorkUtils and come back in dealWithMessage by
 * message id. Tapping a product row, a brand row or a brand's add button builds a BbsLabelSubBean
 * and ends the screen with it in "LabelBean"; backing out returns no label.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavel.adapter.BbsSearchAdapter;
import com.dortavel.adapter.LabelProductAdapter;
import com.dortavel.bean.BbsBrandBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsProductBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsAllBuyProductParser;
import com.dortavel.parser.BbsBrandParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * 给发布的图片加商品标签：列出买过的商品（Order/Get），或按名称搜品牌（Brand/Get）；
 * 选中的商品或品牌作为 "LabelBean"（BbsLabelSubBean）交回发布页。
 */
public class BbsAddLabelActivity extends MainActivity implements BbsSearchAdapter.KeywordOperation {

	private static final int GET_BOUGHT_MSGID = 23701;
	private static final int GET_BRAND_MSGID = 23702;
	/** 标签类型：1 商品，2 品牌 */
	private static final int LABEL_TYPE_PRODUCT = 1, LABEL_TYPE_BRAND = 2;

	private EditText searchEdit;
	private ListView productList, brandList;
	private LabelProductAdapter productAdapter;
	private BbsSearchAdapter brandAdapter;
	/**
	 * Shared with BbsSearchAdapter, so search results are written into this list in place.
	 */
	private final ArrayList<BbsBrandBean> brands = new ArrayList<BbsBrandBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.title_back_layout).setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.search_et_input);
		productList = (ListView) findViewById(R.id.listView);
		brandList = (ListView) findViewById(R.id.brand_listview);
		productAdapter = new LabelProductAdapter(this);
		productList.setAdapter(productAdapter);
		brandAdapter = new BbsSearchAdapter(this, brands, searchEdit);
		brandAdapter.setKeywordOperation(this);
		brandList.setAdapter(brandAdapter);
		productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BbsProductBean p = productAdapter.getList().get(position);
				// A product label carries the product's name, brand id and product id, with type
				// 1.
				back(new BbsLabelSubBean(p.ProductName, p.BrandId, p.ProductId, LABEL_TYPE_PRODUCT));
			}
		});
		brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row tap takes the same path as the row's add button.
				add(brands.get(position), position);
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so each keystroke sends its own brand query.
				searchBrand(s.toString().trim());
			}
		});
		brandList.setVisibility(View.GONE);
		loadBought();
		ExitApplication.getInstance().addActivity(this);
	}

	/** 买过的商品 */
	private void loadBought() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", "1");
		params.addBodyParameter("PageSize", "50");
		NetWorkUtils.request(this, params, new BbsAllBuyProductParser(), handler, "Order/Get", GET_BOUGHT_MSGID, 3);
	}

	/** 按名称找品牌；搜索框清空时回到买过的商品 */
	private void searchBrand(String name) {
		// Clearing the box only swaps the lists back; the last brand results stay in the adapter.
		if (name.length() == 0) {
			brandList.setVisibility(View.GONE);
			productList.setVisibility(View.VISIBLE);
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", "1");
		params.addBodyParameter("PageSize", "20");
		params.addBodyParameter("Name", name);
		NetWorkUtils.request(this, params, new BbsBrandParser(), handler, "Brand/Get", GET_BRAND_MSGID, 3);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// Anything that is not a PubBean is treated as no reply.
		PubBean pubBean = msg.obj instanceof PubBean ? (PubBean) msg.obj : null;
		switch (msg.what) {
		case GET_BOUGHT_MSGID:
			if (pubBean != null && pubBean.Success && pubBean.Data != null) {
				BbsAllBuyProductParser.ProductReturn bought = (BbsAllBuyProductParser.ProductReturn) pubBean.Data;
				productAdapter.clear();
				// The bought list is replaced, not appended to, on each load.
				if (bought.productList != null) {
					productAdapter.appendToList(bought.productList);
				}
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
			break;
		case GET_BRAND_MSGID:
			// The brand list appears only after a successful search; a failed search shows no
			// toast and leaves the current list in view.
			if (pubBean != null && pubBean.Success && pubBean.Data != null) {
				BbsBrandParser.BrandReturn found = (BbsBrandParser.BrandReturn) pubBean.Data;
				brands.clear();
				if (found.brandList != null) {
					brands.addAll(found.brandList);
				}
				brandAdapter.notifyDataSetChanged();
				brandList.setVisibility(View.VISIBLE);
				productList.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	/** 品牌行的"添加"：以品牌作标签 */
	@Override
	public void add(BbsBrandBean bean, int position) {
		// Brand labels have product id 0 and type 2.
		back(new BbsLabelSubBean(bean.BrandName, bean.BrandId, 0, LABEL_TYPE_BRAND));
	}

	private void back(BbsLabelSubBean label) {
		Intent data = new Intent();
		data.putExtra("LabelBean", label);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		// super handles the shared clicks first; the custom back area then acts like the system
		// back key.
		super.onClick(v);
		if (v.getId() == R.id.title_back_layout) {
			onBackPressed();
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_add_lebel;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}
}
