/*
 * Holds one menu entry: an icon string, a drawable id, a title and a URL.
 */
package com.dortavel.bean;

/**
 * 清仓列表菜单
 *
 */
public class PromListMenuBean {
    public String Icon;
    public int drawableId;
    public String Title;
    public String Url;
}
