/*
 * Fills a grid with category cells that each show an icon and a name. Tapping a cell's icon first
 * logs a click event through EventGoodsImpl, then opens the product list screen with the category
 * id, the name and three position values. The parent and row positions come from the constructor,
 * and the cell's own index is its position plus one. One timestamp in seconds is taken at
 * construction and shared by every click event this adapter logs.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.Cate;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryGoodsAdapter extends BaseAdapter {
	private int mParentPosition;
    private int mPosition;
    /**
     * Whole seconds since the epoch, taken once when the adapter is built; the intent's "time"
     * extra is instead read in milliseconds at click time.
     */
    private long mTime;
	private LayoutInflater mInflater;
	private ArrayList<Cate> mArrayList;
	/**
	 * Holder of the row bound most recently; getView reassigns it at the start of each call, so it
	 * is only meaningful inside that call.
	 */
	private ViewHolder mViewHolder;
	private Context mContext;
	
	public CategoryGoodsAdapter(Context context, ArrayList<Cate> arrayList,int parentPosition,int position) {
		mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mArrayList = arrayList;
		mPosition = position;
		mParentPosition = parentPosition;
		mTime = System.currentTimeMillis()/1000;
	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.category_goods_item,
					null);
			mViewHolder.mImgGoods = (ImageView) convertView
					.findViewById(R.id.imgGoods);
			mViewHolder.mTxtGoodsName = (TextView) convertView
					.findViewById(R.id.txtGoodsName);
			convertView.setTag(mViewHolder);
			// Fonts are applied once per inflated view; a recycled view already carries them.
			FontsManager.changeFonts(convertView);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		final Cate cate = mArrayList.get(position);
        // One-based cell index: position 0 is reported as 1, both to the event log and as the
        // fourChannel extra.
        final int index = position+1;
		// An empty name leaves the text view as it was, so a recycled cell keeps its earlier text.
		if (!TextUtils.isEmpty(cate.CateName)) {
			mViewHolder.mTxtGoodsName.setText(cate.CateName);
		}
		// A new listener replaces the old one on each bind, so the click uses this cell's Cate and
		// index, not those of a row the view showed before.
		mViewHolder.mImgGoods.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // The event is logged before the screen is launched, with all three positions
                // converted to strings.
                EventGoodsImpl.getInstatnce().goodsCateThird(mContext,cate.CateId,String.valueOf(mParentPosition),String.valueOf(mPosition) ,String.valueOf(index),mTime);
				// The activity is resolved by action string, so the target must declare this
				// action or startActivity throws.
				Intent intent = new Intent("com.dortavel.ProductsActivity");
				// The id is sent as a String by concatenating it with an empty string, so the
				// receiver must read it as a String extra.
				intent.putExtra("category_id", "" + cate.CateId);
				intent.putExtra("keyword", cate.CateName);
                intent.putExtra("sourceUrl",mContext.getString(R.string.url_goods_list));
				intent.putExtra("twoChannel",String.valueOf(mParentPosition));
				intent.putExtra("threeChannel",String.valueOf(mPosition));
				intent.putExtra("fourChannel",String.valueOf(index));
                intent.putExtra("time",System.currentTimeMillis());
				mContext.startActivity(intent);
			}
		});

		// Loads the icon asynchronously into the reused ImageView; the default drawable shows
		// until then, and the other two option values are passed as 0 px and 1.
		ImageLoader.getInstance().displayImage(cate.IcoUrl,
				mViewHolder.mImgGoods, OptionUtils.getImageOptions(
                        R.drawable.icon_whale_default,
                        Util.dp2px(mContext, 0),
						1), AnimateFirstDisplayListener.getInstance());
		return convertView;
	}
	
	private class ViewHolder {
		private TextView mTxtGoodsName;
		private ImageView mImgGoods;
	}

	private IGoodsClickLinster mGoodsClickLinster;
	
	public void setmGoodsClickLinster(IGoodsClickLinster mGoodsClickLinster) {
		this.mGoodsClickLinster = mGoodsClickLinster;
	}

	/**
	 * Callback shape for a click on a category cell, receiving that cell's Cate.
	 */
	public interface IGoodsClickLinster {
		public void onClickGoods(Cate cate);
	}
}
