package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable group with a code, an item title and an image URL. Its MotherItemBean list is
 * created empty by the constructor.
 */
public class MotherNeedBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String Code;
    public String ItemTitle;
    public String ImgUrl;
    public ArrayList<MotherItemBean> datas;
    
    public MotherNeedBean(){
    	datas = new ArrayList<MotherItemBean>();
    }
}
