/*
 * Configures a web page view with refresh, share and side-swipe flags, a title, and a menu of
 * PromListMenuBean items.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class WebViewConfigBean {
    public boolean EnableRefersh;
    public String Title;
    public boolean EnableShare;
    public boolean EnableSideslip;
    public WebViewConfigMenu Menu;

    public class WebViewConfigMenu {
        public ArrayList<PromListMenuBean> Item;
    }
}
