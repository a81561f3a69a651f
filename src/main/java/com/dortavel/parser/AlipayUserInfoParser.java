/*
 * Walks an XML stream with Android's pull parser and takes the text of the user_id, user_name and
 * is_success start tags. getUserBean exposes the result.
 */
package com.dortavel.parser;

import android.util.Xml;

import com.dortavel.bean.UserBean;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 获取支付宝用户信息
 * 
 */
public class AlipayUserInfoParser {

	private XmlPullParser parser = null;
	private UserBean userBean = new UserBean();
	
	public void parserXML(InputStream in)
	{
		try {
			parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int eventType = parser.getEventType();
			// Each START_TAG is matched by name. nextText moves the parser onto the closing tag,
			// so the following next() steps past it.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				
				case XmlPullParser.START_TAG:
					if ("user_id".equals(parser.getName())) {
						// Uid and NickName are assigned through the class, so they are static
						// fields. Only isRequestOk goes into this parser's userBean.
						UserBean.Uid = parser.nextText();
					}
					else if ("user_name".equals(parser.getName())) {
						UserBean.NickName = parser.nextText();
					}
					else if ("is_success".equals(parser.getName())) {
						userBean.isRequestOk = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					if ("user_id".equals(parser.getName())) {

					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public UserBean getUserBean() {
		return userBean;
	}
	
}
