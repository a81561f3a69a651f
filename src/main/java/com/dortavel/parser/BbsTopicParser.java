/*
 * Parses the Topics array of a response's Data object into BbsTopicTmpBean entries. Each element
 * goes through BbsSquareParser.analyTopicItem, so these beans match the square page's topic
 * entries. topicList is created on every parse, so it is empty rather than null when Topics is
 * missing or empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsTopicTmpBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsTopicParser extends JsonParser { 

	private Topic topic = new Topic();
	
	public BbsTopicParser() {
		pubBean.Data = topic;
	}
	
	public Topic getTopic(){
		return topic;
	}
	
	/**
	 * Unlike the other return holders, this one is not Serializable.
	 */
	public static class Topic{
		public ArrayList<BbsTopicTmpBean> topicList;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		
		topic.topicList = new ArrayList<BbsTopicTmpBean>();
		
		JSONArray jsonArrTopic = data.optJSONArray("Topics");
		if(jsonArrTopic!=null && jsonArrTopic.length()>0){
			for(int i=0;i<jsonArrTopic.length();i++){
				JSONObject jsoTopic = jsonArrTopic.optJSONObject(i);
				BbsTopicTmpBean topicBean = BbsSquareParser.analyTopicItem(jsoTopic);
				
				if(topic != null)
					topic.topicList.add(topicBean);
			}
		}
	}

}
