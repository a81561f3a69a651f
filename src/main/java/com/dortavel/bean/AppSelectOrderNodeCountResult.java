/*
 * Carries the counts of orders waiting for payment, delivery and collection inside Data.
 */
package com.dortavel.bean;

public class AppSelectOrderNodeCountResult extends OldBaseBean {
	public AppSelectOrderNodeCountData Data;

	public class AppSelectOrderNodeCountData {

		public int WaitPaymentCount;

		public int WaitCollectGoods;

		public int WaitDeliverGoods;

	}
}
