/*
 * Stand-in for the barcode scanner library's CaptureActivity (com.lib.dortavel.scan, a camera part
 * that is not in the tree nor served on Maven Central). There is no camera here: the screen hands
 * back at once the code a test set with setNextCode (as the scanner would after reading it), or
 * nothing (the user closed the scanner) when none is set. Opened with extra "extra:isreturn", it
 * answers its caller with result code 2 and the code under "extra:code".
 */
package com.lib.dortavel.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	private static String nextCode;

	/** 测试用：下一次扫描读到的条码 */
	public static synchronized void setNextCode(String code) {
		nextCode = code;
	}

	private static synchronized String takeCode() {
		String code = nextCode;
		nextCode = null;
		return code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = takeCode();
		if (code != null && getIntent().getBooleanExtra("extra:isreturn", false)) {
			setResult(2, new Intent().putExtra("extra:code", code));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
