package com.dortavel.bean;

import java.io.Serializable;

/**
 * Banner entry with normal and selected media URLs, title, link, start and end times as strings,
 * media type and a cache flag.
 */
public class CategoryBanner implements Serializable {
    private static final long serialVersionUID = 1L;
    public String DataId;
    public String EndTime;
    public String MediaUrl;
    public String StartTime;
    public String Title;
    public String Url;
    public int MediaType;
    public boolean RefreshCache;
    /**
     * 是否选中
     */
    public boolean IsSelected;
    /**
     * 选中时的图片地址
     */
    public String MediaUrlSel;
}
