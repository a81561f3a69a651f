/*
 * Template data with normal and selected image URLs, a title, a code and rows of MotherItemBean.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 妈呀专属模版数据
 */
public class MotherTempBean implements Serializable{

    private static final long serialVersionUID = 1L;

    public String  ImgUrl;//图片地址
    public String  ImgUrlSel;//选中图片地址
    public String  Title;//描述
    public String  Code;//标识
    /**
     * Created empty rather than null, so callers can append rows without a null check.
     */
    public ArrayList<MotherItemBean>  AreaData = new ArrayList<MotherItemBean>();//行数据 
}
