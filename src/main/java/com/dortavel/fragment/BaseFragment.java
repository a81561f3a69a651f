package com.dortavel.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：子类在 onCreateView(..., tag) 里给出根视图，随后依次调用 findView()、initialize()；
 * findViewById 在根视图里查找控件。
 */
public abstract class BaseFragment extends Fragment {
	private View contentView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = onCreateView(inflater, container, savedInstanceState, getTag());
		findView();
		initialize();
		return contentView;
	}

	/** 创建本页根视图，tag 为本 Fragment 的标签 */
	protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag);

	/** 查找控件 */
	protected abstract void findView();

	/** 初始化数据与监听 */
	protected abstract void initialize();

	/** 在根视图中查找控件，根视图未创建时返回 null */
	public View findViewById(int id) {
		return contentView == null ? null : contentView.findViewById(id);
	}

	/** 处理宿主 Activity 转来的消息，需要的子类重写 */
	public void dealWithMessage(Message msg) {
	}
}
