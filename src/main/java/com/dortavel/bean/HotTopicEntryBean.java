package com.dortavel.bean;

import java.io.Serializable;

/**
 * Serializable topic entry with the same fields as HomeQuestEntryBean, except that DataId is an
 * int rather than a long.
 */
public class HotTopicEntryBean implements Serializable {

	private static final long serialVersionUID = 1L;
    public int DataId;
    public String Title;
    public String Url;
    public boolean RefreshCache;
    public int MediaType;
    public String MediaUrl;
    public String StartTime;
    public String EndTime;
    public String MediaUrlSel;

}
