/*
 * Serializable pair of a picture type string and picture URL, both set by the constructor.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class Cover_pics implements Serializable {
	private static final long serialVersionUID = 3L;
	public String ptype;
	public String purl;

	public Cover_pics(String _ptype, String _purl) {
		ptype = _ptype;
		purl = _purl;
	}
}
