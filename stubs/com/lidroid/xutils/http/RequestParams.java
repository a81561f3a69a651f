// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams: the headers, form fields and files
// of one request, sent by HttpUtils (form-urlencoded, or multipart once a file is added).
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestParams {

	private final List<NameValuePair> headers = new ArrayList<NameValuePair>();
	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
	// 文件只记路径（名 -> 绝对路径），发送时才读
	private final List<NameValuePair> fileParams = new ArrayList<NameValuePair>();

	public void addHeader(String name, String value) {
		headers.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, File file) {
		fileParams.add(new BasicNameValuePair(name, file.getAbsolutePath()));
	}

	public void addBodyParameter(List<NameValuePair> nameValuePairs) {
		bodyParams.addAll(nameValuePairs);
	}

	public List<NameValuePair> getHeaders() {
		return Collections.unmodifiableList(headers);
	}

	public List<NameValuePair> getBodyParams() {
		return Collections.unmodifiableList(bodyParams);
	}

	public List<NameValuePair> getFileParams() {
		return Collections.unmodifiableList(fileParams);
	}
}
