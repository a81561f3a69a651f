package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable result holding an id, a link string and an image URL list that is initialised empty
 * at the field declaration.
 */
public class MotherShowAddSucceedBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int MShowId;  //美粉圈Id
	public String linkurl; //分享后的链接
	public List<String> imgurl = new ArrayList<String>();	//图片的url列表
}
