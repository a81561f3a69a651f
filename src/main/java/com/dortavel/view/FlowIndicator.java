package com.dortavel.view;

/**
 * FlowIndicator 接口 定义了绑定ViewFlow的方法， 并提供滚动效果接收。
 *
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    /**
     * 设置view flow
     *
     * @param view
     */
    public void setViewFlow(ViewFlow view);

    /**
     * 当flow滚动
     *
     * @param h       Current scroll position
     * @param v       Current scroll position
     * @param oldh    Previous scrollX position
     * @param oldv    Previous scrollY position
     */
    public void onScrolled(int h, int v, int oldh, int oldv);

}
