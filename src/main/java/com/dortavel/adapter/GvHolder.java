/*
 * Holds the views of one grid cell and is stored as the cell's tag, so a reused cell skips looking
 * them up again.
 */
package com.dortavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GvHolder {
	public LinearLayout tchs_all_view;
	public ImageView img;
	public TextView tchs_product_name;
	public TextView tchs_price;
	public LinearLayout today_choice_more_all_view;
}
