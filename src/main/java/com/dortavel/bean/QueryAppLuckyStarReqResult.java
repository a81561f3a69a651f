/*
 * Lucky-star result: Data gives the member's star count, the rules and a record list. Each record
 * keeps AscendentNumber and both dates as strings and shares RuleType and TypeName with the rules.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class QueryAppLuckyStarReqResult extends OldBaseBean {

	public QueryAppLuckyStarReqData Data;
	
	public class QueryAppLuckyStarReqData{
		public int LuckyStarNum;
		public ArrayList<LuckyStarRuleDtos> LuckyStarRuleDtos;
		public ArrayList<QueryLuckyStarRecordDtos> QueryLuckyStarRecordDtos;
		
	}
	
	public class LuckyStarRuleDtos{
		public int RuleType;
		public String TypeName;
		public String RuleExplain;
	}
	
	public class QueryLuckyStarRecordDtos{
		public int RuleType;
		public String TypeName;
		public String AscendentNumber;
		public String CreateTime;
		public String RowCreateDate;
	}
}
