/*
 * Builds list-selection dialogs from a shared layout. The two short createListDialog overloads
 * pass null for either the string items or the adapter to the full version. When no adapter is
 * given, the full version falls back to ListDialogAdapter over the strings. The dialog is returned
 * unshown, so the caller must call show().
 */
package com.dortavel.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.view.BaseDialog;

public class DialogTool {
	public static final int NO_ICON = -1;

	/**
	 * 显示简单的列表选择对话框
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param itemsString
	 *            列表内容
	 * @param adapter
	 *            列表内容适配
	 * @param onItemClickListener
	 *            点击事件监听
	 * @return
	 */
	public static Dialog createListDialog(Context context, String title,
			String[] itemsString, BaseAdapter adapter,
			AdapterView.OnItemClickListener onItemClickListener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_list_dialog, null);
		Dialog dialog = new BaseDialog(context, view);
		LinearLayout titleLayout = (LinearLayout) view
				.findViewById(R.id.dialog_list_title_layout);
		TextView title_tv = (TextView) view
				.findViewById(R.id.dialog_list_title_text);
		ListView listview = (ListView) view
				.findViewById(R.id.dialog_list_listview);
		// With both items and adapter null the list is simply empty, since ListDialogAdapter then
		// counts zero rows.
		if (adapter == null)
			listview.setAdapter(new ListDialogAdapter(context, itemsString));
		else
			listview.setAdapter(adapter);
		if (onItemClickListener != null)
			listview.setOnItemClickListener(onItemClickListener);
		// A title that StringUtils.isEmpty rejects hides the whole title bar rather than showing a
		// blank one.
		if (!StringUtils.isEmpty(title)) {
			titleLayout.setVisibility(View.VISIBLE);
			title_tv.setText(title);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * 显示简单的列表选择对话框
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param itemsString
	 *            列表内容
	 * @param onItemClickListener
	 *            点击事件监听
	 * @return
	 */
	public static Dialog createListDialog(Context context, String title,
			String[] itemsString, AdapterView.OnItemClickListener onItemClickListener) {
		return createListDialog(context, title, itemsString, null,
				onItemClickListener);
	}

	/**
	 * 显示简单的列表选择对话框
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param adapter
	 *            列表内容适配
	 * @param onItemClickListener
	 *            点击事件监听
	 * @return
	 */
	public static Dialog createListDialog(Context context, String title,
			BaseAdapter adapter,
			AdapterView.OnItemClickListener onItemClickListener) {
		return createListDialog(context, title, null, adapter,
				onItemClickListener);
	}
	/**
	 * Plain text adapter over a string array; a null array reports zero rows, and getItem then
	 * returns an empty string.
	 */
	static class ListDialogAdapter extends BaseAdapter {
		private Context mContext;
		private String[] mItem;
		class Holder {
			private TextView textView;
		}

		/**
		 * Scratch reference reused across getView calls; each call reassigns it from the row's tag
		 * before use.
		 */
		private Holder mHolder;

		public ListDialogAdapter(Context context, String[] item) {
			mContext = context;
			mItem = item;
		}

		@Override
		public int getCount() {
			return mItem != null ? mItem.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return mItem != null ? mItem[position] : "";
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New rows are inflated, store their Holder in the tag and have their fonts swapped
			// once. Recycled rows skip this step and keep both, so only the text is set on each
			// call.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.dialog_list_dialog_item, null);
				mHolder = new Holder();
				mHolder.textView = (TextView) convertView
						.findViewById(R.id.dialog_list_item_tv);
				convertView.setTag(mHolder);

				FontsManager.changeFonts(convertView); // 更换字体
			}
			mHolder = (Holder) convertView.getTag();
			mHolder.textView.setText(mItem[position]);
			return convertView;
		}
	}
}
