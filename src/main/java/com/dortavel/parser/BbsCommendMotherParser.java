/*
 * Builds the recommended-mothers result from the response: parseData puts a fresh commMotherList
 * in place on every call. Then, if Data is present, it copies Count and converts each Users
 * element through BbsSquareParser.getBbsUserBean, keeping only the non-null results. The getter
 * and pubBean.Data both expose the same CommendMother instance.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsUserBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * Function: 推荐妈妈
 * 
 * 
 */
public class BbsCommendMotherParser extends JsonParser {

    private CommendMother commendMother = new CommendMother();

    
    public CommendMother getCommendMother() {
        return commendMother;
    }

    public BbsCommendMotherParser(){
        pubBean.Data = commendMother;
    }
    
    @Override
    public void parseData(JSONObject jData) {
        
        JSONObject data =  jData.optJSONObject("Data");
        
        // Created before the null check, so the list is empty rather than null even when Data is
        // missing; in that case count keeps its earlier value.
        this.commendMother.commMotherList = new ArrayList<BbsUserBean>();

        if (null != data) {
        
            this.commendMother.count = data.optInt("Count");
            
            JSONArray motherArray = data.optJSONArray("Users");
            
            // Because the null test is part of the loop condition, a missing Users array simply
            // runs zero iterations.
            for (int i = 0; null != motherArray && i < motherArray.length(); i++) {
                BbsUserBean user = null;
                
                JSONObject jsonObj = motherArray.optJSONObject(i);
                user = BbsSquareParser.getBbsUserBean(jsonObj);
                
                if (null != user) {
                    this.commendMother.commMotherList.add(user);
                }
            }
        }
    }
    
    public static class CommendMother implements Serializable{
        
        private static final long serialVersionUID = 1L;

       /**
        * 推荐的妈妈列表
        */
        public ArrayList<BbsUserBean> commMotherList; 
        
        public int count;    //数目
    }

}
