/*
 * Channel list result whose nested classes are inner, so each needs an enclosing ChannelListResult
 * instance.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class ChannelListResult extends BaseBean {

	public ChannelListBean result;

	public class ChannelListBean {
		public ArrayList<Channel> channel_list;
	}

	public class Channel {
		public int id;
		public String name;
	}
}
