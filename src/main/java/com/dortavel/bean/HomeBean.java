package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable home module descriptor holding a code, a name, a model type, a number, a sort value
 * and its IndexPbBean items.
 */
public class HomeBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String Code;
	public String Name;
	public int ModelType;
	public int Number;
	public int Sort;
	public ArrayList<IndexPbBean> list;

	public HomeBean(){
	}

	/**
	 * Sets only Code and Name. The numeric fields stay 0 and list stays null.
	 */
	public HomeBean(String Code,String Name){
		this.Code = Code;
		this.Name = Name;
	}
	
	@Override
	public int hashCode() {
		// list is left out, so two modules with the same header fields but different items hash
		// alike.
		return BeanTools.createHashcode(Code,Name,ModelType,Number,Sort);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof HomeBean) {
		HomeBean temp = (HomeBean) o;
		// Equality holds exactly when the hashes of the five header fields match.
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
