/*
 * Category tree node with an id, name and icon, child Cate nodes in cates, and the parent's id and
 * position.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

//分类
public class Cate implements Serializable {
	private static final long serialVersionUID = 1L;
	public String CateId;//分类ID
	public String CateName;//分类名
	/**
	 * 子分类列表
	 */
	public ArrayList<Cate> cates;
	/**
	 * 父类位置,不为父类赋值,采用常量映射
	 */
	public int positionParent;
	/**
	 * 父类Id,不为父类赋值
	 */
	public String ParentId;
	/**
	 * 图标地址
	 */
	public String IcoUrl;
}
