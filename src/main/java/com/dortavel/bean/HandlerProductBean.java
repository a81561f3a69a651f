package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HandlerProductBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Serializable wrapper around a ProductBean list, created empty at the field declaration.
	 */
	public ArrayList<ProductBean> products = new ArrayList<ProductBean>();
}
