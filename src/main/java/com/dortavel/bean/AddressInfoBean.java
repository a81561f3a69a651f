/*
 * Holds one shipping address with its province, city and area ids and names, contact numbers and
 * default flag, and compares addresses through a hash of every field.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/** 收货地址详细信息 */
public class AddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int AddressId;
	public int ProvinceId;
	public String ProvinceName;
	public int CityId;
	public String CityName;
	public int AreaId;
	public String AreaName;
	public String Name;
	public String Mobile;
	public String Phone;
	public String Postcode;
	public String AddressDetail;
	public boolean IsDefaultAddr;

	/**
	 * Leaves every field at its default, so the bean can be filled field by field after
	 * construction.
	 */
	public AddressInfoBean() {
		super();
	}

	/**
	 * Sets every field except Postcode, which stays null until assigned, and stores tailAddress in
	 * AddressDetail.
	 */
	public AddressInfoBean(int addressId, int provinceId, String provinceName,
						   int cityId, String cityName, int areaId, String areaName,
						   String name, String mobile, String phone, String tailAddress,
						   boolean isDefaultAddr) {
		super();
		AddressId = addressId;
		ProvinceId = provinceId;
		ProvinceName = provinceName;
		CityId = cityId;
		CityName = cityName;
		AreaId = areaId;
		AreaName = areaName;
		Name = name;
		Mobile = mobile;
		Phone = phone;
		AddressDetail = tailAddress;
		IsDefaultAddr = isDefaultAddr;
	}

	@Override
	public int hashCode() {
		// All thirteen fields feed the hash, so changing any of them, even IsDefaultAddr, changes
		// equality.
		return BeanTools.createHashcode(AddressId, ProvinceId, ProvinceName,
				CityId, CityName, AreaId, AreaName, Name, Mobile, Phone,
				Postcode, AddressDetail, IsDefaultAddr);
	}

	@Override
	public boolean equals(Object o) {
		boolean isEquals = false;
		if (o != null && o instanceof AddressInfoBean) {
			AddressInfoBean temp = (AddressInfoBean) o;
			// Equality rests only on matching hashes, so two addresses are equal exactly when
			// BeanTools gives them the same value.
			if (this.hashCode() == temp.hashCode()) {
				isEquals = true;
			}
		}
		return isEquals;
	}
}
