/*
 * Reads a single message object into a MsgReturn, which the constructor places in the inherited
 * pubBean.Data and getMsgReturn returns. The message fields are read from the object passed to
 * parseData itself, not from a nested "Data" key, and no MsgBean is built for a null or empty
 * object, so msgBean stays null then.
 */
package com.dortavel.parser;

import com.dortavel.bean.MsgBean;

import java.io.Serializable;

import org.json.JSONObject;

public class MsgParser extends JsonParser
{
    MsgReturn msgReturn = new MsgReturn();

    public MsgParser()
    {
        pubBean.Data = msgReturn;
    }

    public MsgReturn getMsgReturn()
    {
        return msgReturn;
    }

    @Override
    public void parseData(JSONObject jsonObject)
    {
        if (jsonObject != null && jsonObject.length() > 0)
        {
            analyMsgBean(jsonObject);
        }
    }

    private void analyMsgBean(JSONObject jsonObject)
    {
        msgReturn.msgBean = new MsgBean();
        msgReturn.msgBean.MsgType = jsonObject.optInt("MsgType");
        msgReturn.msgBean.Title = jsonObject.optString("Title");
        msgReturn.msgBean.Content = jsonObject.optString("Content");
        msgReturn.msgBean.Redirect = jsonObject.optString("Redirect");
    }

    public static class MsgReturn implements Serializable
    {
        private static final long serialVersionUID = 1L;

        public MsgBean msgBean;
    }
}
