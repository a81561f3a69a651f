/*
 * Member advantage result: Data combines the member's current and next level, the rank rules and a
 * list of advantages, each listing its text per member rank. Every nested class is non-static, so
 * each instance belongs to an enclosing QueryAppAdvantageListResult.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class QueryAppAdvantageListResult extends OldBaseBean{
	public QueryAppAdvantageListData Data;
	public class QueryAppAdvantageListData{
		public QueryMemberLevelDtos QueryMemberLevelDtos;
		public ArrayList<QueryMemberRankRuleDtos> QueryMemberRankRuleDtos;
		public ArrayList<QueryAdvantageListDtos> QueryAdvantageListDtos;
	}
	
	public class QueryMemberLevelDtos{
		public String RankName;
		public int MemberRank;
		public int NextMemberRank;
		public String NextRankName;
		public int UpgradeNeedCount;
		public int UsableAscendent;
	}
	
	public class QueryMemberRankRuleDtos{
		public int MemberRank;
		public String MemberName;
		public String UpgradeExplain;
		public String DegradeExplain;
	}
	public class QueryAdvantageListDtos{
		public String AdvantageName;
		public String AdvantagePicUrl;
		public ArrayList<LevelAdvantageList> LevelAdvantageList;
		public String AdvantageTitle;
		public int AdvantageType;
	}
	
	/**
	 * Each row is for one MemberRank and gives that level's description of the enclosing
	 * advantage.
	 */
	public class LevelAdvantageList{
		public int MemberRank;
		public String AdvantageDesc;
		public String LevelName;
		
	}
	
}
