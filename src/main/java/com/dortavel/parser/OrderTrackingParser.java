/*
 * Reads an order-tracking response into up to three delivery records: a "Processing" track list,
 * plus "Inner" and "Outer" objects that each carry a logistics name, a number and tracks.
 * parseData chooses which records to create from what the "Data" object holds. getTrackInfo turns
 * each track array into TrackInfo entries. A record whose source key is absent stays null.
 */
package com.dortavel.parser;

import com.dortavel.bean.DeliveryInfo;
import com.dortavel.bean.TrackInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderTrackingParser extends JsonParser {

	public OrderTrack orderTrack = new OrderTrack();
	
	public static class OrderTrack implements Serializable {
		private static final long serialVersionUID = 1L;
		public DeliveryInfo progress;// 当前配送情况 （详细）
		public DeliveryInfo inner;// 商城派送信息
		public DeliveryInfo out;// 第三方快递
	}
	
	public OrderTrackingParser() {
		pubBean.Data = orderTrack;
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see com.dortavel.parser.JsonParser#parseData(org.json.JSONObject)
	 */
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data == null) {
			return;
		}
		JSONArray processJson = data.optJSONArray("Processing");
		JSONObject inner = data.optJSONObject("Inner");
		JSONObject out = data.optJSONObject("Outer");
		// Only progress is built from a bare array, so it gets tracks but no logistics name or
		// number; an empty Processing array leaves progress null.
		if (processJson != null && processJson.length() > 0) {
			orderTrack.progress = new DeliveryInfo();
			orderTrack.progress.Tracks = getTrackInfo(processJson);
		}
		if (inner != null) {
			orderTrack.inner = new DeliveryInfo();
			orderTrack.inner.LogisticsName = inner.optString("LogisticsName");
			orderTrack.inner.LogisticsNo = inner.optString("LogisticsNo");
			// A missing "Tracks" array still yields an empty list, because getTrackInfo returns an
			// empty list for null input.
			orderTrack.inner.Tracks = getTrackInfo(inner.optJSONArray("Tracks"));
		}
		if (out != null) {
			orderTrack.out = new DeliveryInfo();
			orderTrack.out.LogisticsName = out.optString("LogisticsName");
			orderTrack.out.LogisticsNo = out.optString("LogisticsNo");
			orderTrack.out.Tracks = getTrackInfo(out.optJSONArray("Tracks"));
		}
	}

	/**
	 * 获取详细配送信息
	 * @param jsonArr
	 * @return
	 */
	private ArrayList<TrackInfo> getTrackInfo(JSONArray jsonArr) {
		ArrayList<TrackInfo> arrayList = new ArrayList<TrackInfo>();
		if (jsonArr != null) {
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				TrackInfo trackInfo = new TrackInfo();
				// The time is taken from the "AddDate" key.
				trackInfo.Time = jsonObj.optString("AddDate");
				trackInfo.Content =  jsonObj.optString("Content");
				arrayList.add(trackInfo);
			}
		}
		return arrayList;
	}


}
