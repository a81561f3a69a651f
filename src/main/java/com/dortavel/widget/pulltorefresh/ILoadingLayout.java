/*
 * Declares the setters a loading layout implements for its pull, refreshing and release labels,
 * its loading drawable, its last-updated label and its text typeface.
 */
package com.dortavel.widget.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setLoadingDrawable(Drawable imageDrawable);

	public void setLastUpdatedLabel(CharSequence label);
	
	public void setTextTypeface(Typeface tf);
}
