/*
 * Describes one region in a province, city and area tree, linked to its parent through Pid, with
 * equality based on a hash of all four fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/** 收货地址详细信息 */
public class AddressBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public int Id;
	public String Name;
	public int Pid;// 标示地址上层地址Id(一级地址Id就为0)
	public int Level;// 标示地址等级 1:省,2:市,3:区

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(Id, Name, Pid, Level);
	}

	@Override
	public boolean equals(Object o) {
		boolean isEquals = false;
		if (o != null && o instanceof AddressBean) {
			AddressBean temp = (AddressBean) o;
			// Two addresses count as equal whenever BeanTools returns the same hash for both.
			if (this.hashCode() == temp.hashCode()) {
				isEquals = true;
			}
		}
		return isEquals;
	}
	
}
