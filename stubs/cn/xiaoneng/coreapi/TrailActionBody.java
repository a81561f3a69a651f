/*
 * Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng, not served on Maven Central): one visited
 * page (title, URL, order) reported to the customer-service trail.
 */
package cn.xiaoneng.coreapi;

public class TrailActionBody {

	public String ttl;
	public String url;
	public String sellerid;
	public String ref;
	public String orderid;
	public String orderprice;
	public int isvip;
	public String ntalkerparam;
}
