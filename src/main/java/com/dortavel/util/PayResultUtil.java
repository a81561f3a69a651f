package com.dortavel.util;

/**
 * 支付宝 SDK 支付结果解析，结果串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResultUtil {

	private String rawResult;
	private String resultStatus;
	private String result;

	public PayResultUtil(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * 解析结果串，各字段以 ";" 分隔，值在 {} 中
	 */
	public void getResult() {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = getValue(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = getValue(part, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		int end = content.lastIndexOf("}");
		if (start < 0 || end < start + prefix.length()) {
			return "";
		}
		return content.substring(start + prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
