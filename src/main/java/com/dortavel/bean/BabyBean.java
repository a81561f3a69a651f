/*
 * Holds one baby record, and two records are equal when BeanTools hashes Id, UserId, Sex, Name and
 * Birthday to the same value.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**宝宝 */
public class BabyBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int Id;
	public int UserId;
	public int Sex;
	public String Name;
	public String Birthday;
	public long birthdayLong;
	public String tabKey;

	@Override
	public int hashCode() {
		// birthdayLong and tabKey are left out, so records that differ only there still count as
		// equal.
		return BeanTools.createHashcode(Id, UserId, Sex, Name, Birthday);
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null && o instanceof BabyBean) {
			BabyBean temp = (BabyBean) o;
			result = (this.hashCode() == temp.hashCode());
		}

		return result;
	}
}
