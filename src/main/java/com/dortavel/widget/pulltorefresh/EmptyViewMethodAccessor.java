/*
 * Package-private interface declaring two methods that each take a single View.
 */
package com.dortavel.widget.pulltorefresh;

import android.view.View;

interface EmptyViewMethodAccessor {
	public void setEmptyView(View emptyView);
	public void setEmptyViewInternal(View emptyView);
}
