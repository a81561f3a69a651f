/*
 * Carries a member lookup reply whose Data holds one MemberEntity with the user's id, level,
 * nickname, birthday and images.
 */
package com.dortavel.bean;

public class AppSelectMemberResult extends OldBaseBean {
	public AppSelectMemberData Data;

	public class AppSelectMemberData {
		public MemberEntity MemberEntity;
	}

	public class MemberEntity {

		public int UserId;

		public int MemberLevel;

		public String NickName;

		public String MemberLevelShow;

		public String BabyBirthday;

		public String HeadImg;

		public String MemberLevelIcon;
	}
}
