package com.dortavel.bean;

/**
 * Mall 品牌查询
 * 
 */
public class BrandAllBean extends OldBaseBean {
}
