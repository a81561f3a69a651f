package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable logistics step: a time string and a list of title lines, which the constructor
 * creates empty.
 */
public class LogisticsContentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Time;
	public ArrayList<String> TitleList;
	
	public LogisticsContentBean() {
		TitleList = new ArrayList<String>();
	}
}
