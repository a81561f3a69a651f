/*
 * Maps integer delivery type codes to display names. getValue scans the constants in declaration
 * order and returns the name of the first one whose type matches.
 */
package com.dortavel.bean;

public enum Delivery {

	FIRST("示例商城配送", 1), SECOND("供应商配送",10);

	private String name;
	private int type;

	private Delivery(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public static String getValue(int _type) {
		for (Delivery dl : Delivery.values())
			if (dl.getType() == _type)
				return dl.getName();
		// Any unmatched code falls back to SECOND. For example, getValue(5) returns the same name
		// as getValue(10).
		return SECOND.getName();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
