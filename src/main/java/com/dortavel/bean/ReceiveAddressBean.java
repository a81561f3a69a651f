/*
 * Holds one receiving address with its contact, phone numbers, region names and ids, default flags
 * and timestamps. hashCode hashes twenty-six of its fields and equals compares those hashes, so
 * GetDef and isEdit, which are left out, never affect equality.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 收货地址列表
 */
public class ReceiveAddressBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String Addr;
    public String AreaId;
    public boolean CancelDef;
    public String City;
    public int CityId;
    public int ContactId;
    public String ContactName;
    public String Country;
    public String CountryId;
    public String County;
    public int CountyId;
    public String Created;
    public String DeliverId;
    public boolean GetDef;
    public int Id;
    public String Memo;
    public String Mobile;
    public String ModifyDate;
    public String Name;
    public String PayId;
    public String Phone;
    public String Province;
    public int ProvinceId;
    public String SellerCompany;
    public boolean SendDef;
    public int Type;
    public String Zip;
    /**
     * This starts true for every newly built instance.
     */
    public boolean isEdit = true;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(Id, Name, ContactId, Addr, ContactName, Zip, Phone, Mobile,
                Type, SellerCompany, Memo, AreaId, DeliverId, PayId, SendDef, CancelDef, Created,
                ModifyDate, Province, ProvinceId, City, CityId, County, CountyId, Country, CountryId);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ReceiveAddressBean) {
            ReceiveAddressBean item = (ReceiveAddressBean) o;
            // For example, two addresses with equal hashed fields compare equal even when GetDef
            // is true on one and false on the other.
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }

}
