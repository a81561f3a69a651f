package com.dortavel.util;

public class GestureUtil {
	
	/**
	 * Direction codes returned by getDir; 2 is not used.
	 */
	public interface IEvent {
		public int ACTION_DEFAULT = 0;
		public int ACTION_MOVE_UP = 1;
		public int ACTION_MOVE_DOWN = 3;
	}

	/**
	 * @Description: 手指滑动动作的判定
	 * 
	 * @param sX
	 *            起点X坐标
	 * @param sY
	 *            起点Y坐标
	 * @param eX
	 *            终点X坐标
	 * @param eY
	 *            终点Y坐标
	 * @return 滑动方向，0表示默认，1表示从下向上，3表示从上向下
	 */
	public static int getDir(float sX, float sY, float eX, float eY) {
		int ACTION_REQUEST;
		// Compares the slope ratio itself against the tangents of the limit angles. A vertical
		// move with eX equal to sX counts as down, or as up when moving upward.
		if ((eY - sY > 0) && (Math.abs((eX - sX) / (eY - sY)) < Math.sqrt(3))) {
			ACTION_REQUEST = IEvent.ACTION_MOVE_DOWN;
		} else if ((eY - sY < 0) && (Math.abs((eY - sY) / (eX - sX)) > Math.sqrt(3) / 3)) {
			ACTION_REQUEST = IEvent.ACTION_MOVE_UP;
		} else {
			ACTION_REQUEST = IEvent.ACTION_DEFAULT;
		}
		return ACTION_REQUEST;
	}
	
	/**
	 * 获取两点坐标之间的距离
	 */
	public static int getDistance(float sX, float sY, float eX, float eY) {
		// Truncated to int toward zero; the abs is a no-op, since a square root is never negative.
		int distance = (int) (Math.sqrt((sX - eX) * (sX - eX)
				+ (sY - eY) * (sY - eY)));
		return Math.abs(distance);
	}
}
