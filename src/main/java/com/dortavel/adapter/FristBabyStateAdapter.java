/*
 * Adds nothing to GroupNameAdapter; the context and list are passed straight to its constructor.
 */
package com.dortavel.adapter;

import android.content.Context;

import com.dortavel.bean.UserTagsResult;

import java.util.ArrayList;

/**
 * 首次进入文章首页时弹出的“选择宝宝状态”表格用的适配器：与状态栏的 GroupNameAdapter 相同
 * （mList、setAllImgStatusPic、setImageSelectPic）。
 */
public class FristBabyStateAdapter extends GroupNameAdapter {

	public FristBabyStateAdapter(Context context, ArrayList<UserTagsResult.UserTagsBean> list) {
		super(context, list);
	}
}
