/*
 * Holds one brand, and two brands are equal when BeanTools hashes BrandId, BrandName and BrandDesc
 * to the same value.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 晒宝贝品牌
 */
public class BbsBrandBean implements Serializable{
	public int BrandId;
	public String BrandName;
	public String BrandDesc;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(BrandId,BrandName,BrandDesc);
    }

    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if(o!=null && o instanceof BbsBrandBean){
            BbsBrandBean temp=(BbsBrandBean)o;
            // Equality rests only on the hash, so any brand with the same hash counts as equal.
            result=(this.hashCode()==temp.hashCode());
        }

        return result;
    }

    private static final long serialVersionUID = 1L;
}
