package com.dortavel.bean;

import java.io.Serializable;

/**
 * Serializable product line record: ids, title, prices, product code, quantity, picture URL, meal
 * name and id, total, and evaluation flag, score and comment text.
 */
public class HistroyProductBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public long gid;		//productid
	public String title;
	public double price;
	public String productcode;
	public double marketprice;
	public int num;
	public String pic_url;
	public String meal_name;
	public long meal_id;
	public double total;
	public boolean IsEvaluate;
	public int score;
	public String ProductComment;
}
