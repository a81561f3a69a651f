/*
 * Holds the string keys under which broadcast intents carry extra data, each beginning with
 * "broadcast_extra:".
 */
package com.dortavel.broadcast.intent;

/**
 * 广播意图附带数据的参数定义
 * 
 */
public class BroadcaseExtraConstants {
	public static final String BROADCAST_EXTRA_DYNAMICID = "broadcast_extra:dynamicId";

	public static final String BROADCAST_EXTRA_CANCEL_TOPICID = "broadcast_extra:cancel_tipicId";
	
	public static final String BROADCAST_EXTRA_ATTEN_USERID = "broadcast_extra:atten_userId";
}
