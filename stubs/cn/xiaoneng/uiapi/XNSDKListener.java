/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng, not served on Maven Central): the SDK's
 * callbacks to the app.
 */
package cn.xiaoneng.uiapi;

public interface XNSDKListener {

	void onChatMsg(boolean isSelfMsg, String settingId, String userName, String msgContent, long msgTime, boolean isUnread);

	void onUnReadMsg(String settingId, String userName, String msgContent, int unreadCount);

	void onClickMatchedStr(String returnstr, String matchstr);

	void onClickShowGoods(int appGoodsInfoType, int clientGoodsInfoType, String goods_id, String goods_name, String goods_price, String goods_image, String goods_url, String goods_showurl);

	void onClickUrlorEmailorNumber(int contentType, String urlorEmailorNumber);

	void onError(int errorCode);
}
