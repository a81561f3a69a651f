/*
 * Stand-in for a ProGuard-renamed class of the Umeng push SDK (com.umeng.message.proguard.C):
 * its nested exception C.e is what PushAgent.addAlias/removeAlias throw.
 */
package com.umeng.message.proguard;

public class C {

	public static class e extends Exception {

		public e(String message) {
			super(message);
		}
	}
}
