/*
 * Click callback reporting the tapped view with an integer index.
 */
package com.dortavel.listener;

import android.view.View;

public interface BbsAlbumsItemOnClickListener {

	public void onClick(View v,int index);
}
