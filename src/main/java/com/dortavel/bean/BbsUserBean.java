/*
 * Holds one user's profile and counters as public fields. Examples are the user's shows, topic and
 * mall follows, fans, praise, avatar, nick, email, follow flag and region names and ids. hashCode
 * feeds all eighteen instance fields into BeanTools.createHashcode, and equals compares only those
 * hash values.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 关注,粉丝的用户信息
 *
 */
public class BbsUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 用户id
	 */
	public int MUserId;
	/**
	 * 秀秀数量
	 */
	public int MShowCount;
	/**
	 * 关注Topic数量
	 */
	public int FocusTopicCount;
	/**
	 * 关注Mall数量
	 */
	public int FocusMCount;
	/**
	 * 粉丝数
	 */
	public int FansCount;
	/**
	 * 等级
	 */
	public int MUserState;
	
	public int MUserType;
	/**
	 * 被点赞的次数
	 */
	public int MUserPraiseCount;
	/**
	 * 头像路径
	 */
	public String HeadImg;
	/**
	 * 昵称
	 */
	public String Nick;
	/**
	 * 邮箱
	 */
	public String Email;
	/**
	 * 是否被关注
	 */
	public boolean IsFocus;
	/**
	 * 省份Id
	 */
	public int ProvincesId;
	/**
	 * 省份名
	 */
	public String ProvincesName;
	/**
	 * 城市Id
	 */
	public int CityId;
	/**
	 * 城市名
	 */
	public String CityName;
	/**
	 * 地区Id
	 */
	public int AreaId;
	/**
	 * 地区名
	 */
	public String AreaName;
	
	/** 关注:true 不关注:false */
	public void setIsFocus(boolean isFocus){
		// IsFocus is one of the hashed fields, so toggling it changes hashCode. Remove a bean from
		// any hash-based set or map before changing it, and add it back afterwards.
		this.IsFocus = isFocus;
	}
	
	@Override
	public int hashCode() {
		return BeanTools.createHashcode(MUserId, MShowCount, FocusMCount,
				FocusTopicCount, FansCount, MUserState, MUserType, MUserPraiseCount,
				HeadImg, Nick, Email, IsFocus, ProvincesId, ProvincesName,
				CityId, CityName, AreaId, AreaName);
	}
	
	@Override
	public boolean equals(Object o) {
		// Subclasses of BbsUserBean also pass this check.
		if (o == null || !(o instanceof BbsUserBean)) {
			return false;
		}
		BbsUserBean bean = (BbsUserBean) o;
		// Equality rests on the combined hash alone, so any field change that alters the hash
		// makes two beans unequal.
		return this.hashCode() == bean.hashCode();
	}
}
