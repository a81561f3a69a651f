/*
 * Carries the fields of a payment call (app and partner ids, nonce, package, timestamp, prepay id,
 * signatures) together with an error code and message, and defines equality through a BeanTools
 * hash of the fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class PayWxBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public String appid;
	public String noncestr;
	public String partnerid;//商户号
	public String packagevalue;
	public String timestamp;
	public String traceid;
	public String app_signature;
	public String sign_method;
	public String prepayid;
	public int errcode;
	public String errmsg;
	public String sign;//签名
	
	@Override
	public int hashCode() {
		// All twelve fields, errcode included, go into the hash in declaration order.
		return BeanTools.createHashcode(appid,noncestr,partnerid,packagevalue,timestamp,traceid,app_signature,sign_method,prepayid,errcode,errmsg,sign);
	}
	
	@Override
	public boolean equals(Object o) {
		if(o==null || !(o instanceof PayWxBean)){
			return false;
		}
		PayWxBean n = (PayWxBean)o;
		// Two beans count as equal exactly when these hash values match; no field is compared on
		// its own.
		if(hashCode()==n.hashCode()){
			return true;
		}
		return false;
	}
}
