package com.dortavel.listener;

import android.os.Bundle;

/**
 * 监听
 */
public interface CartOnClickListener {
	/**
	 * @param id 标示
	 */
	public void onClick(int id , Bundle bundle);
}
