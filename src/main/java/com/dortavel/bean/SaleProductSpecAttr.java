/*
 * Holds one spec option as an id, a name and an int Type, next to the constants 1 and 2.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 特卖商品属性列表
 */
public class SaleProductSpecAttr implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int COLOR_TYPE = 1;
    public static final int SIZE_TYPE = 2;

    public int Id;
    public String Name;
    public int Type;
}
