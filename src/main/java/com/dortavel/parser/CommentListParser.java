/*
 * Parses a paged product-comment response. parseData copies the rating tallies and paging counters
 * from Data into CommentReturn, then analyProType maps each ProComments element to a CommentBean
 * through analyItem. The constructor publishes this same CommentReturn through pubBean.Data, and
 * each parse overwrites its fields in place.
 */
package com.dortavel.parser;

import com.dortavel.bean.CommentBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListParser extends JsonParser {
	
	CommentReturn commentReturn = new CommentReturn();

	public CommentListParser() {
		super();
		pubBean.Data = commentReturn;
	}
	
	public CommentReturn getCommentReturn() {
		return commentReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// Each counter defaults to 0 when its key is missing, so a Data holding only
			// ProComments still gives zeroed totals.
			commentReturn.GoodCount = data.optInt("GoodCount",0);
			commentReturn.GeneralCount = data.optInt("GeneralCount",0);
			commentReturn.BadCount = data.optInt("BadCount",0);
			commentReturn.PageSize = data.optInt("PageSize",0);
			commentReturn.PageIndex = data.optInt("PageIndex",0);				
			commentReturn.TotalCount = data.optInt("TotalCount",0);				
			commentReturn.Satisfac = data.optInt("Satisfac",0);
			JSONArray garray = data.optJSONArray("ProComments");
			analyProType(garray);
		}			
	}
	
	private void analyProType(JSONArray garray) {
		// A null ProComments gives len 0 and leaves commentlist null. Elements that are not
		// objects are skipped.
		int len = garray != null ? garray.length() : 0;
		if (garray != null && len > 0) {
			commentReturn.commentlist  = new ArrayList<CommentBean>();
			for (int i = 0; i < len; i++) {
				JSONObject comment = garray.optJSONObject(i);
				if (comment != null) {
					commentReturn.commentlist.add(analyItem(comment));
				}
			}
		}
	}
	
	/**
	 * Key names are read exactly as sent, including CommentStart. Missing numeric keys give 0 and
	 * missing text keys give "". CommentsCount and Pages are kept as strings, not numbers.
	 */
	private CommentBean analyItem(JSONObject jObject) {
		CommentBean item = new CommentBean();
		item.CommentId = jObject.optInt("CommentId");
		item.CommentName = jObject.optString("CommentName");
		item.CommentUserHead = jObject.optString("CommentUserHead");
		item.CommentContent = jObject.optString("CommentContent");
		item.CommentDate = jObject.optString("CommentDate");
		item.CommentStart = jObject.optInt("CommentStart");
		item.CommentBuyDate = jObject.optString("CommentBuyDate");
		item.Email = jObject.optString("Email");
		item.UseFul = jObject.optInt("UseFul");
		item.UserReply = jObject.optInt("UserReply");
		item.IsHighLight = jObject.optInt("IsHighLight");			
		item.IsOnTop = jObject.optInt("IsOnTop");
		item.CommentsCount = jObject.optString("CommentsCount");
		item.Satisfac = jObject.optInt("Satisfac");
		item.Pages = jObject.optString("Pages");
		return item;
	}

	/**
	 * The counters hold whatever the response sent; nothing here checks that GoodCount +
	 * GeneralCount + BadCount matches TotalCount.
	 */
	public static class CommentReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<CommentBean> commentlist;
		public int GoodCount;
		public int GeneralCount;
		public int BadCount;
		public int PageSize;
		public int PageIndex;
		public int TotalCount;
		public int Satisfac;
	}

}
