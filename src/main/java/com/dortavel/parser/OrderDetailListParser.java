/*
 * Places an empty OrderListReturn in the inherited pubBean.Data and returns it through
 * getOrderReturn; parseData reads nothing, so the result carries no data from the response.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderDetailListParser extends JsonParser
{
    OrderListReturn orderReturn = new OrderListReturn();
    public OrderDetailListParser(){
    	pubBean.Data = orderReturn;
    }

    public OrderListReturn getOrderReturn()
    {
        return orderReturn;
    }

    @Override
    public void parseData(JSONObject jsonObject)
    {
    }

    public static class OrderListReturn implements Serializable
    {
        private static final long serialVersionUID = 1L;
    }
    
}
