/*
 * Keeps the filter state of a product listing: the current category, brand, property ids and
 * warehouse, the lists to choose from, and the selected position in each list. Callers record
 * selections by index through the position setters or the public fields. clone copies the whole
 * state in one step.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mall 品牌属性
 * 
 */
public class BrandPropPriceBean implements Serializable ,Cloneable {
	private static final long serialVersionUID = 1L;
	public String propIds = "";//当前属性Id
	public int categoryId;//当前分类Id
	public String wareHouseId;//当前仓库Id
	public ArrayList<ProductFilterAddress> WareHouseList;//仓库列表
	public HashMap<Integer,Integer> propIdList = new HashMap<Integer,Integer>();//属性Id列表
	/**
	 * All four start at -1, below any valid list index, until a setter or a direct assignment
	 * changes them.
	 */
	public int categoryPosition = -1,bandPosition = -1,pricePosition = -1,addressPosition = -1;//category属性，品牌，价格,仓库位置 
	public int brandId;//品牌id
	public ArrayList<BrandBean> BrandList  = new ArrayList<BrandBean>();//品牌列表（全部品牌）
	public ArrayList<ProductPropertyBean> PropList = new ArrayList<ProductPropertyBean>();//属性列表{品牌无属性Id，属性ID为0}
	public ArrayList<ProductPriceBean> PriceList = new ArrayList<ProductPriceBean>();//价格列表
	public ArrayList<ProductPropertyBean> CategoryList = new ArrayList<ProductPropertyBean>();//分类列表（兄弟分类）
	public ArrayList<FilterModeBean> FilterModeList = new ArrayList<FilterModeBean>();//过滤方式列表{和其他列表无依赖关系}
	
	/**
	 * Field initializers have already run, so every list except WareHouseList starts empty and
	 * non-null. WareHouseList stays null until assigned.
	 */
	public BrandPropPriceBean() {
		
	}
	
	/**
	 * 设置品牌位置
	 * @param position
	 */
	public void setBandPosition(int position){
		this.bandPosition = position;
	}
	
	/**
	 * 设置分类位置
	 * @param position
	 */
	public void setCategoryPosition(int position){
		this.categoryPosition = position;
	}
	
	/**
	 * 设置仓库位置
	 * @param position
	 */
	public void setAddressPosition(int position){
		this.addressPosition = position;
	}
	
	public ArrayList<BrandBean> getBrandList() {
		return BrandList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through this bean, and a
	 * null argument makes BrandList null.
	 */
	public void setBrandList(ArrayList<BrandBean> brandList) {
		BrandList = brandList;
	}


	public ArrayList<ProductPropertyBean> getPropList() {
		return PropList;
	}

	public void setPropList(ArrayList<ProductPropertyBean> propList) {
		PropList = propList;
	}

	public ArrayList<ProductPropertyBean> getCategoryList() {
		return CategoryList;
	}

	public void setCategoryList(
			ArrayList<ProductPropertyBean> categoryList) {
		CategoryList = categoryList;
	}

	public ArrayList<ProductPriceBean> getPriceList() {
		return PriceList;
	}

	public void setPriceList(ArrayList<ProductPriceBean> priceList) {
		PriceList = priceList;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getBandPosition(){
		return bandPosition;
	}
	
	public int getPricePosition(){
		return pricePosition;
	}

    @Override
    public BrandPropPriceBean clone(){
        BrandPropPriceBean mBrandPropPriceBean = null;
        try {
            // Object.clone copies field values, so the copy shares every list and the propIdList
            // map with the original. Adding to a list is seen by both beans, while reassigning a
            // field on one is not.
            mBrandPropPriceBean = (BrandPropPriceBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; if it did, this
            // method would return null.
            e.printStackTrace();
        }
        return mBrandPropPriceBean;
    }
}
