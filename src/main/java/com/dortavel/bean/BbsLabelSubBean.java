/*
 * Holds one label placed on an image, with its x and y point, title, brand, product and state.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BbsLabelSubBean implements Serializable {
	public int MLabelType;
	public double MLabelXPoint;
	public double MLabelYPoint;
	public int Sort;
	public String MLabelTitle;
	public int MLabelBrandId;
	public int MLabelProductId;
	public int MLableId;

    /**
     * 1 => 图片地址有值 （与ProjectId关联,相对位置是Sort）
     * 2 => MLableContent有值 (与数组位置是Id呼应")
     */
	public int MLableType;
	public int MLableState;
	private static final long serialVersionUID = 1L;

    public BbsLabelSubBean(){}
	/**
	 * Sets only the title, brand id, product id and MLabelType, leaving the points, sort,
	 * MLableId, MLableType and MLableState at zero.
	 */
	public BbsLabelSubBean(String mLabelTitle, int mLabelBrandId,
                           int mLabelProductId, int mLabelType) {
		MLabelTitle = mLabelTitle;
		MLabelBrandId = mLabelBrandId;
		MLabelProductId = mLabelProductId;
		MLabelType = mLabelType;
	}
}
