/*
 * Serializable holder for a logistics name, a logistics number and a list of TrackInfo track
 * entries.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String LogisticsName;
	public String LogisticsNo;
	public ArrayList<TrackInfo> Tracks;

}
