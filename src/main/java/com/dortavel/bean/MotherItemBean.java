package com.dortavel.bean;

import java.io.Serializable;

/**
 * Serializable item whose fields mostly follow the Javadoc below, plus ImgUrl, Code and ItemTitle.
 */
public class MotherItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 		封装字段
	 * DataId，数据ID；Title，数据标题；Url，跳转URL；RefreshCache，强制刷新本地缓存(true,false)
	 * MediaType，媒体类型(1,2,3)；MediaUrl，媒体url地址，StartTime，活动或宣传开始时间；EndTime，活动或宣传结束时间
	 */
	public int DataId;
	public String Title;
	public String Url;
	public boolean RefreshCache;
	public int MediaType;
	public String MediaUrl;
	public String StartTime;
	public String EndTime;
	public String ImgUrl;
	public String Code;
	public String ItemTitle;
	
	/**
	 * Lists all eleven fields in declaration order. Null strings print as "null".
	 */
	@Override
	public String toString() {
		return "MotherItemBean [DataId=" + DataId + ", Title=" + Title
				+ ", Url=" + Url + ", RefreshCache=" + RefreshCache
				+ ", MediaType=" + MediaType + ", MediaUrl=" + MediaUrl
				+ ", StartTime=" + StartTime + ", EndTime=" + EndTime
				+ ", ImgUrl=" + ImgUrl + ", Code=" + Code + ", ItemTitle="
				+ ItemTitle + "]";
	}
}
