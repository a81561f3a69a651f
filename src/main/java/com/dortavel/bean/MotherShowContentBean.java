/*
 * Content half of a post: text, image link, time, counts, source and optional location. MShowId is
 * the key that MotherShowBean.equals compares.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 妈秀帖内容
 */
public class MotherShowContentBean implements Serializable{
    
    private static final long serialVersionUID = 1L;

    public int MShowId;
    
    public String MShowContent;//内容
    
    public String MShowLink;//图片
    
    public long CreateTime; //时间

    public int MShowCommentsCount;//全部评论数
    
    public int MShowPraiseCount;//点赞数

    public int Channel;//来源
    
    public boolean IsShowLocation;//是否显示位置

    /**
     * Coordinates are kept as strings, not numbers, so any arithmetic needs a parse first.
     */
    public String LocationLatitude;//位置经纬度
    public String LocationLongitude;
    public String LocationInformation;//位置信息
}
