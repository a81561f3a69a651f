/*
 * Shows a list of payment options (PayBean) as rows with a name and a checkbox, and keeps the
 * chosen option in shared preferences rather than in the adapter. getView reads "pay_method_flag"
 * on every bind to decide which row looks checked. A checkbox tap writes that row's PayId and
 * PayTypeId there, then calls notifyDataSetChanged so all rows redraw against the new value.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PayBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;

import java.util.ArrayList;

public class BankAdapter extends BaseAdapter {

	private ArrayList<PayBean> payBeans;
	private Context context;
	private LayoutInflater inflater;
	private View.OnClickListener onClickListener;

	

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public BankAdapter(Context context, ArrayList<PayBean> payBeans) {
		this.context = context;
		this.payBeans = payBeans;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only replaces the list; call notifyDataSetChanged afterwards for the rows to show it.
	 */
	public void setData(ArrayList<PayBean> payBeans) {
		this.payBeans = payBeans;
	}
	@Override
	public int getCount() {
		return payBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	
	public class ItemClass {
		
		CheckBox checkBox;
		
		View checkBoxContainer;
		
		TextView bankName;
		
		RelativeLayout baseLayout;
		
		public ItemClass(View view) {
			checkBox = (CheckBox) view.findViewById(R.id.checkBox);
			checkBoxContainer = view.findViewById(R.id.checkBoxContainer);
			bankName = (TextView) view.findViewById(R.id.bank_name_tv);
			baseLayout = (RelativeLayout) view.findViewById(R.id.payment_base_layout);
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemClass ic;
		PayBean bean = payBeans.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.groupon_checkorder_bank_list_item, null);
			ic = new ItemClass(convertView);
			convertView.setTag(ic);
			FontsManager.changeFonts(convertView);
		} else {
			ic = (ItemClass) convertView.getTag();
		}
		
		ic.bankName.setText(bean.PayName);
		// -200 is returned while nothing has been stored yet; any saved PayId replaces it.
		int flag=SharedprefUtil.get(context, "pay_method_flag", -200);
		// The chosen row shows the checked drawable but is set unchecked internally. A CheckBox
		// flips its own state before its click listener runs, so a tap on an unchosen row (state
		// true) arrives as false and takes the choosing branch in onClick. The saves here rewrite
		// the same PayId and refresh PayTypeId.
		if(flag==bean.PayId) {
			ic.checkBox.setBackgroundResource(R.drawable.checkbox_checked);
			SharedprefUtil.save(context, "pay_method_flag", bean.PayId);
			SharedprefUtil.save(context, "pay_typeid_flag", bean.PayTypeId);
			ic.checkBox.setChecked(false);
		} else {
			ic.checkBox.setBackgroundResource(R.drawable.checkbox_unchecked);
			ic.checkBox.setChecked(true);
		}
		// With no stored choice, the row whose PayId is -100 is shown as chosen and saved, so
		// later binds take the first branch above instead.
		if(flag==-200&&bean.PayId==-100) {
			ic.checkBox.setBackgroundResource(R.drawable.checkbox_checked);
			SharedprefUtil.save(context, "pay_method_flag", bean.PayId);
			SharedprefUtil.save(context, "pay_typeid_flag", bean.PayTypeId);
			ic.checkBox.setChecked(false);
		}
		
		ic.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isChecked already reflects the toggle from this tap; false means a previously
				// unchosen row, whose ids now become the stored choice.
				if (!ic.checkBox.isChecked()) {
					ic.checkBox.setBackgroundResource(R.drawable.checkbox_checked);
					SharedprefUtil.save(context, "pay_method_flag", bean.PayId);
					SharedprefUtil.save(context, "pay_typeid_flag", bean.PayTypeId);
					ic.checkBox.setChecked(true);
				} else {
					ic.checkBox.setBackgroundResource(R.drawable.checkbox_unchecked);
					ic.checkBox.setChecked(false);
				}
				
				// Redraws every row so the previous choice loses its checked drawable; tapping the
				// chosen row again also redraws it as checked, since the stored flag is unchanged.
				notifyDataSetChanged();
			
			}
		});
		
		
		return convertView;
	}
}
