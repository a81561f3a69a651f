/*
 * Stand-in for the AMap (Gaode) services SDK (com.amap.api.services, not served on Maven
 * Central): the error an AMap service call throws, with its message.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

	public AMapException(String errorMessage) {
		super(errorMessage);
	}

	public String getErrorMessage() {
		return getMessage();
	}
}
