/*
 * Category with a module code, id, name, icon and a selection flag isCheck, holding its children
 * as a List of Cate nodes.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 */
public class Category implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ModuleCode;// 分类Code
    public String CateId;// cateId
    public String CateName;// 分类Name
    public boolean isCheck;
    /**
     * 父类位置,不为父类赋值,采用常量映射
     */
    public int positionParent;
    /**
     * 子分类列表
     */
    public List<Cate> cates;
    /**
     * 图标地址
     */
    public String IcoUrl;
}
