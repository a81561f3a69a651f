/*
 * Avatar click callback carrying the clicked view and an untyped item.
 */
package com.dortavel.listener;

import android.view.View;

/**
 * 点击Avatar的接口
 * 
 */
public interface AvatarOnClickListener {
	public void onClick(View v, Object item);
}
