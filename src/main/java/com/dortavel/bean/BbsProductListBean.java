/*
 * Holds a list of BbsProductBean entries in mDataResource.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BbsProductListBean implements Serializable {
    public ArrayList<BbsProductBean> mDataResource;
    
	private static final long serialVersionUID = 1L;

    public BbsProductListBean() {
		super();
    	// A new list is never empty: it starts with two BbsProductBean entries whose fields are
    	// all defaults.
    	mDataResource = new ArrayList<BbsProductBean>();
    	mDataResource.add(new BbsProductBean());
    	mDataResource.add(new BbsProductBean());
	}
}
