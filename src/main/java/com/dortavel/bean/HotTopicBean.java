package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable topic block with a title, a code, two image URLs, a special price end time string
 * and its HotTopicEntryBean items.
 */
public class HotTopicBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Title;
    public String Code;
    public String ImgUrl;
    public String ImgUrlSel;
    public String SpecPriceEndTime;
    public ArrayList<HotTopicEntryBean> data; //内容

	

}
