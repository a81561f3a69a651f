/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng, not served on Maven Central): what a chat
 * is opened with (the page it starts from and the product it is about).
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {

	public String startPageTitle;
	public String startPageUrl;
	public ItemParamsBody itemparams = new ItemParamsBody();
}
