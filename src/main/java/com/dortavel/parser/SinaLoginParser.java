/*
 * Places a SinaLoginReutrn holder, which carries one SinaLoginBean field, into pubBean.Data at
 * construction. getOrderReturn hands back that same instance, so both views see any change to it.
 */
package com.dortavel.parser;

import com.dortavel.bean.SinaLoginBean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 新浪登录解析器
 * 
 * 
 */
public class SinaLoginParser extends JsonParser {
	SinaLoginReutrn loginReutrn = new SinaLoginReutrn();

	public SinaLoginParser() {
		this.pubBean.Data = loginReutrn;
	}

	public SinaLoginReutrn getOrderReturn() {
		return loginReutrn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
		}
	}

	public static class SinaLoginReutrn implements Serializable {
		private static final long serialVersionUID = 1L;
		public SinaLoginBean bean;
	}
}
