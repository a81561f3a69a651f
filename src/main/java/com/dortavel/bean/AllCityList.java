/*
 * Groups the full list of UserSelectLocationBean entries under one field.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class AllCityList {
	public ArrayList<UserSelectLocationBean> allCityList;
}
