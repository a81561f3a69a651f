/*
 * Holds an ID card record: the row id, user id, real name, card number, front and back photos, an
 * int enable flag and the creator and updater ids. hashCode is fed all nine fields, and equals
 * compares those hashes.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 身份证信息
 * 
 */
public class CardInfoBean  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int IdentityID;//身份证表自增列
	public int UserID;//用户编号
	public String CustomerName;//真实姓名
	public String CardNo;//证件号码
	public String PositivePhoto;//正面照
	public String BackPhoto;//反面照
	public int IsEnable;//是否启用
	public int CreateBy;//创建者
	public int UpdateBy;//修改者

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(IdentityID, UserID, CustomerName, 
				CardNo, PositivePhoto, BackPhoto, IsEnable, CreateBy,UpdateBy);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof CardInfoBean)) {
			return false;
		}
		CardInfoBean bean = (CardInfoBean) o;

		return this.hashCode() == bean.hashCode();
	}
}
