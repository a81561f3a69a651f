/*
 * Builds and restyles the selectable colour and size cells of a product spec picker, and sets the
 * ProductSpecBean flags behind them. initCellView creates one text cell per bean, packs the cells
 * into rows that fit the screen width and adds the rows to a container. It also fills the caller's
 * texts list in bean order. changeCellStatus and resetCellStatus later restyle those views from
 * enableChoose and isChoose, which the clear, update and changeSpecStaus helpers set, matching
 * beans by ColorId or SpecId according to the CellTabClickListener type codes.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * View工具类，为商品颜色规格选择等提供公用API
 */
public class ViewUtils {
	/**
	 * Shared across calls. In initCellView it is true when the cell just placed opened a new row
	 * that is already in the container, which stops the end of the method from adding the last row
	 * again.
	 */
	static boolean isAdd = false;

	/**
	 * 创建商品详情页颜色规格中对应的布局TextView
	 *
	 * @param context
	 * @return
	 */
	private static TextView createTabTextView(Context context) {
		// Cells have a fixed 100 by 30 dp size on a single line, so a long name does not widen the
		// cell. The text view is not clickable, so taps go to its wrapping layout.
		TextView textView = new TextView(context);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				Util.dp2px(context, 100), Util.dp2px(context, 30));
		textView.setClickable(false);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		textView.setSingleLine(true);
		textView.setTextColor(context.getResources().getColor(R.color.black_444444));
		textView.setTextSize(10);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(lParams);
		textView.setBackgroundResource(R.drawable.bg_btn_normal);
		return textView;
	}

	/**
	 * 创建商品详情对话框中对应颜色布局的LinearLayout
	 */
	private static LinearLayout createTabLinearLayout(Context context) {
		// Wraps one cell in a 40 dp high slot whose width follows the cell, centring it.
		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, Util.dp2px(context, 40));
		linearLayout.setLayoutParams(linearparams);
		linearLayout.setGravity(Gravity.CENTER);
		return linearLayout;
	}

	/**
	 * 获取View item项的宽度
	 *
	 * @param view
	 * @return
	 */
	public static int getItemWidth(View view) {
		// Measuring with UNSPECIFIED lets the view report its preferred size with no parent limit,
		// so this works before the view has been laid out.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		return view.getMeasuredWidth();
	}

	/**
	 * Same measurement as getItemWidth, returning the height instead.
	 */
	public static int getItemHeight(View view) {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		return view.getMeasuredHeight();
	}

	/**
	 * 初始化数据
	 *
	 * @param cells
	 * @param texts
	 * @param contentLayout
	 * @param type
	 *            1：表示颜色 2：表示尺码
	 * @param listener
	 *            监听
	 * @param ProductSkuId
	 *            产品sku
	 * @param speclist
	 *            集合
	 */
	public static void initCellView(
			final Context context,
			final ArrayList<ProductSpecBean> cells,
			final ArrayList<TextView> texts, LinearLayout contentLayout,
			final int type, final CellTabClickListener listener,
			int ProductSkuId, final ArrayList<ProductSpecBean> speclist) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(0, Util.dp2px(context, 10), 0, 5);
		// The context must be an Activity, because it is cast to read the screen size.
		int mScreenWidth = Util.getScreenSize((Activity) context)[0];
		// enableWidth is the space left in the current row. With a 1080 px screen and 3 px per dp
		// it starts at 1080 - 30 - 15 - 6 = 1029. Each 300 px cell costs 300 plus 21 for its 7 dp
		// gap, leaving 708, 387 and then 66 after three cells, so the fourth cell (300 > 66)
		// starts a new row.
		int enableWidth = mScreenWidth - Util.dp2px(context, 10)
				- Util.dp2px(context, 5) - Util.dp2px(context, 2);
		for (int i = 0; i < cells.size(); i++) {
			final int index = i;
			final ProductSpecBean bean = cells.get(i);
			String name = "";
			if (type == CellTabClickListener.COLOR_TYPE) {
				name = bean.Color;
			} else if (type == CellTabClickListener.SIZE_TYPE) {
				name = bean.Spec;
			}
			TextView tabText = createTabTextView(context);
			// texts gets one entry per cell in bean order, so texts.get(index) here and
			// cells.get(i) in changeCellStatus pair up by position.
			texts.add(tabText);
			tabText.setText(name);
			/**
			 * 初始化状态
			 */
			if (!bean.enableChoose) {
				resetTextColor(tabText, context.getResources().getColor(
						R.color.white), R.drawable.bg_btn_no_focus);
			} else {
				resetTextColor(tabText, context.getResources().getColor(
						R.color.gray), R.drawable.bg_btn_normal);
			}

			LinearLayout tabLiLayout = createTabLinearLayout(context);
			tabLiLayout.addView(tabText);
			tabLiLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (listener != null) {
						listener.onClick(texts.get(index), bean, type);

					}
				}
			});
			// With a known SKU, each speclist bean that has that SKU and the cell's ColorId or
			// SpecId is reported to the listener as if clicked. The listener gets the speclist
			// bean rather than the cell's bean, and no click event fires on the view.
			if (ProductSkuId != -1) {
				if (type == CellTabClickListener.COLOR_TYPE) {
					for (ProductSpecBean mProductSpecBean : speclist) {
						if (ProductSkuId == mProductSpecBean.ProductSkuId
								&& bean.ColorId == mProductSpecBean.ColorId) {
							if (listener != null) {
								listener.onClick(texts.get(index),
										mProductSpecBean, type);
							}
						}
					}

				} else if (type == CellTabClickListener.SIZE_TYPE) {
					for (ProductSpecBean mProductSpecBean : speclist) {
						if (ProductSkuId == mProductSpecBean.ProductSkuId
								&& bean.SpecId == mProductSpecBean.SpecId) {
							if (listener != null) {
								listener.onClick(texts.get(index),
										mProductSpecBean, type);
							}
						}
					}
				}
			} else {
				// Without a SKU, a lone cell is selected through a real click on its layout, which
				// passes the cell's own bean to the listener.
				if (cells.size() == 1) {
					tabLiLayout.performClick();
				}
			}
			// Measured before the cell joins a row, so its left margin is not part of this width.
			int itemWidth = ViewUtils.getItemWidth(tabLiLayout);
			LinearLayout.LayoutParams tabparams = (LinearLayout.LayoutParams) tabLiLayout
					.getLayoutParams();

			// A cell that does not fit closes the current row: that row goes into the container,
			// and a fresh full-width 40 dp row with reset space replaces it. The cell is then
			// added to the fresh row, and if it is the last cell the fresh row is added at once,
			// which isAdd records.
			if (itemWidth > enableWidth) {
				tabparams.leftMargin = Util.dp2px(context, 2);
				isAdd = true;
				contentLayout.addView(linearLayout);
				linearLayout = new LinearLayout(context);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, Util.dp2px(
								context, 40));
				linearLayout.setPadding(0, 0, 0, 5);
				linearparams.rightMargin = Util.dp2px(context, 5);
				linearLayout.setLayoutParams(linearparams);
				enableWidth = mScreenWidth - Util.dp2px(context, 10)
						- Util.dp2px(context, 5) - Util.dp2px(context, 2);
				if (i == cells.size() - 1) {
					contentLayout.addView(linearLayout);

				}

			} else {
				isAdd = false;
				// Only the first cell of the whole list gets the 2 dp margin here; every later
				// cell that fits gets 7 dp.
				if (index == 0) {
					tabparams.leftMargin = Util.dp2px(context, 2);
				} else {
					tabparams.leftMargin = Util.dp2px(context, 7);
				}

			}
			// The deduction always counts a 7 dp gap, even after a cell given the 2 dp margin.
			enableWidth = enableWidth - itemWidth - Util.dp2px(context, 7);
			linearLayout.addView(tabLiLayout);

		}
		// Adds the last row unless the final cell already added it when it opened a new row.
		if (!isAdd) {
			contentLayout.addView(linearLayout);
		}

	}

	/**
	 * 重置单元格状态
	 *
	 * @param context
	 * @param texts
	 */
	public static void resetCellStatus(Context context,
			ArrayList<TextView> texts) {
		// Null or empty does nothing; otherwise every cell gets the gray, normal-background style
		// regardless of its bean's flags.
		if (texts == null || texts.size() == 0) {
			return;
		}
		for (int i = 0; i < texts.size(); i++) {
			TextView colorText = texts.get(i);
			resetTextColor(colorText, context.getResources().getColor(
					R.color.gray), R.drawable.bg_btn_normal);
		}
	}

	/**
	 * 改变单元格状态
	 */
	public static void changeCellStatus(Context context,
			ArrayList<ProductSpecBean> cells, ArrayList<TextView> texts) {
		// Walks texts and reads cells at the same position, so cells needs at least as many beans,
		// in the order initCellView built the texts. Enabled and chosen gives white on focus,
		// enabled only gives gray_black on normal, and disabled gives white on no-focus.
		for (int i = 0; i < texts.size(); i++) {
			ProductSpecBean bean = cells.get(i);
			TextView textView = texts.get(i);
			if (bean.enableChoose) {
				if (bean.isChoose) {
					resetTextColor(textView, context.getResources().getColor(
							R.color.white), R.drawable.bg_btn_focus);
				} else {
					resetTextColor(textView, context.getResources().getColor(
							R.color.gray_black), R.drawable.bg_btn_normal);
				}
			} else {
				resetTextColor(textView, context.getResources().getColor(
						R.color.white), R.drawable.bg_btn_no_focus);
			}
		}
	}

	/**
	 * 点击TextView
	 */
	public interface CellTabClickListener {
		/**
		 * Type codes passed to initCellView, getLegalSpec and changeSpecStaus: 1 selects Color and
		 * ColorId, 2 selects Spec and SpecId.
		 */
		public static final int COLOR_TYPE = 1;
		public static final int SIZE_TYPE = 2;

		/**
		 * object is the ProductSpecBean behind the tapped cell.
		 */
		public void onClick(TextView textView, Object object, int type);

	}

	/**
	 * 重置CELL状态
	 *
	 * @param data
	 */
	public static void clearCellChooseState(ArrayList<ProductSpecBean> data) {
		// Clears isChoose on every bean and leaves enableChoose as it is.
		if (data == null || data.size() == 0) {
			return;
		}
		Iterator<ProductSpecBean> iterator = data.iterator();
		while (iterator.hasNext()) {
			ProductSpecBean bean = iterator.next();
			bean.isChoose = false;
		}
	}

	/**
	 * Marks every bean as selectable and leaves isChoose as it is.
	 */
	public static void upadteCellChooseState(ArrayList<ProductSpecBean> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		Iterator<ProductSpecBean> iterator = data.iterator();
		while (iterator.hasNext()) {
			ProductSpecBean mbean = iterator.next();
			mbean.enableChoose = true;
		}
	}

	/**
	 * 查找合法的尺码或者颜色
	 *
	 * @param data
	 */
	public static ArrayList<ProductSpecBean> getLegalSpec(
			ArrayList<ProductSpecBean> data, int id, int type) {
		// Collects beans whose ColorId (type 1) or SpecId (type 2) equals id, ignoring stock and
		// changing no flags; any other type gives an empty list.
		ArrayList<ProductSpecBean> result = new ArrayList<ProductSpecBean>();
		if (type == CellTabClickListener.COLOR_TYPE) {
			for (int i = 0; i < data.size(); i++) {
				ProductSpecBean bean = data.get(i);
				if (id == bean.ColorId) {
					result.add(bean);
				}
			}

		} else if (type == CellTabClickListener.SIZE_TYPE) {
			for (int i = 0; i < data.size(); i++) {
				ProductSpecBean bean = data.get(i);
				if (id == bean.SpecId) {
					result.add(bean);
				}
			}
		}
		return result;
	}

	/**
	 * textColor is a resolved colour value, not a resource id, while backgroundId is a drawable
	 * resource.
	 */
	public static void resetTextColor(TextView colorText, int textColor,
			int backgroundId) {
		colorText.setTextColor(textColor);
		colorText.setBackgroundResource(backgroundId);
	}

	/**
	 * Marks every bean as not selectable.
	 */
	public static void clearCellEnableState(ArrayList<ProductSpecBean> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		Iterator<ProductSpecBean> iterator = data.iterator();
		while (iterator.hasNext()) {
			ProductSpecBean bean = iterator.next();
			bean.enableChoose = false;
		}

	}

	/**
	 * 清除单个对象的选中状态
	 *
	 * @param bean
	 */
	public static void clearCellChooseState(ProductSpecBean bean) {
		// A null bean is ignored.
		if (bean == null) {
			return;
		}
		bean.isChoose = false;
	}

	/**
	 * @param data
	 *            源数据
	 * @param type
	 * @param id
	 * @param temp
	 *            获取到与id或者color切合的数据
	 * @return
	 */
	public static boolean changeSpecStaus(ArrayList<ProductSpecBean> data,
			int type, int id, ArrayList<ProductSpecBean> temp) {

		// Returns false for null data and true for empty data. Otherwise each bean that matches id
		// by ColorId or SpecId and has Stock above zero is made selectable and appended to temp,
		// and the result is true if any bean matched; an unknown type gives false. Flags are only
		// set here, never cleared, and temp is appended to without being emptied.
		boolean chageState = false;
		if (data == null) {
			return chageState;
		}
		// 空数据时返回true
		if (data.size() == 0) {
			return true;
		}
		if (type == CellTabClickListener.COLOR_TYPE) {
			for (int i = 0; i < data.size(); i++) {
				ProductSpecBean bean = data.get(i);
				if (id == bean.ColorId && bean.Stock > 0) {
					bean.enableChoose = true;
					chageState = true;
					temp.add(bean);

				}

			}

		} else if (type == CellTabClickListener.SIZE_TYPE) {
			for (int i = 0; i < data.size(); i++) {
				ProductSpecBean bean = data.get(i);
				if (id == bean.SpecId && bean.Stock > 0) {
					bean.enableChoose = true;
					chageState = true;
					temp.add(bean);

				}

			}

		}
		return chageState;

	}

}
