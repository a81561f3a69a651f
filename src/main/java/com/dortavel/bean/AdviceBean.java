/*
 * Holds one item of content with its title, link, media fields and start and end times, and
 * compares items through a hash of all nine fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/** 孕婴资讯（精选，医问，晒宝贝-标签） */
public class AdviceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int DataId;
	public String Title;
	public String Url;// 链接
	public boolean RefreshCache;
	public int MediaType;
	public String MediaUrl;
	public String StartTime;
	public String EndTime;
	public String MediaUrlSel;

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(DataId, Title, Url, RefreshCache,
				MediaType, MediaUrl, StartTime, EndTime, MediaUrlSel);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof AdviceBean) {
			AdviceBean temp = (AdviceBean) o;
			// Two items are equal when their hashes match, and every field takes part in that
			// hash.
			result = (hashCode() == temp.hashCode());
		}

		return result;
	}
}
