package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Serializable gift card account snapshot: a status code with its display text, plus three quota
 * amounts.
 */
public class GiftCardBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public int AccountStatus;//账户当前状态 1.在使用 2.挂失 3.过期
	public String AccountStatusShow;
	public double UsingQuota;
	public double ThisUsingQuota;
	public double UsingSurplusQuota;
	
	@Override
	public int hashCode() {
		// Hashes all five fields, so any change in status or in a quota amount gives a different
		// hash.
		return BeanTools.createHashcode(AccountStatus,AccountStatusShow,UsingQuota,ThisUsingQuota,UsingSurplusQuota);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof GiftCardBean) {
		GiftCardBean temp = (GiftCardBean) o;
		// Equality holds exactly when the two hashCodes match. Null or a non-GiftCardBean gives
		// false.
		if (hashCode() == temp.hashCode())
		return true;
		}
		return false;
	};
}
