/*
 * VIP club result: Data wraps one QueryVipClubInfoDtos with the user name, the level id and name,
 * several int counts such as CouponNum and GiftCarNum, an icon and three URLs.
 */
package com.dortavel.bean;

public class QueryVipClubInfoResult extends OldBaseBean {
	public QueryVipClubInfoData Data;
	
	public class QueryVipClubInfoData{
		public QueryVipClubInfoDtos QueryVipClubInfoDtos;
	}
	
	public class QueryVipClubInfoDtos{
		public String UserName;
		public int LevelId;
		public String LevelName;
		public String VipClubGoodsUrl;
		public int CouponNum;
		public int TmServiceCoupon;
		public int GiftCarNum;
		public int BabycoiNnum;
		public int LuckyStartNum;
		public String MemberLevelIcon;
		public String VipClubMyGroupUrl;
		public String VipClubInviteUrl;
	}
	
}
