/*
 * Stand-in for the FancyCoverFlow library (David Schreiber's cover-flow Gallery, which the app
 * bundled under com.dortavel.view.fancycoverflow; not served on Maven Central): the adapter base,
 * whose items come from getCoverFlowItem.
 */
package com.dortavel.view.fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {

	@Override
	public final View getView(int i, View reusableView, ViewGroup viewGroup) {
		return getCoverFlowItem(i, reusableView, viewGroup);
	}

	public abstract View getCoverFlowItem(int i, View reusableView, ViewGroup parent);
}
