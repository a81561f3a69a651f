/*
 * Holds one product with its brand and image, and two products are equal when BeanTools hashes all
 * five fields to the same value.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class BbsProductBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int ProductId;
	public int BrandId;
	public String BrandName;
	public String ProductName;
	public String ProductImage;



    @Override
    public int hashCode() {
        // Every field takes part, so products differing in any field, even the image, are not
        // equal.
        return BeanTools.createHashcode(ProductId, ProductName, BrandId
                , BrandName, ProductImage);
    }

    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if(o!=null && o instanceof BbsProductBean){
            BbsProductBean temp=(BbsProductBean)o;
            result=(this.hashCode()==temp.hashCode());
        }

        return result;
    }
}
