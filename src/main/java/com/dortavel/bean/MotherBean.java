package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable section with a title, a code, two image URLs and MotherNeedBean entries. The
 * constructor creates the entry list empty.
 */
public class MotherBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String Title;
    public String Code;
    public String ImgUrl;
    public String ImgUrlSel;
    public ArrayList<MotherNeedBean> data;	//内容
    
    public MotherBean(){
    	data = new ArrayList<MotherNeedBean>();
    }
}
