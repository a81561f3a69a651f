/*
 * Serializable brand record of an Id and a Name, compared by Object's identity-based equals.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * Book 品牌bean
 */
public class BrandBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * ID
     */
    public int Id;
    /**
     * 品牌名称
     */
    public String Name;
}
