/*
 * One sale product attribute, made of an id with a name and a string value.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 特卖商品属性列表
 */
public class SaleProductAttrBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Id;
    public String Name;
    public String Value;

}
