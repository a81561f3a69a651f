/*
 * Stand-in for the UnionPay (UPPay) SDK (com.unionpay, not served on Maven Central): the answer to
 * UPPayAssistEx.getSEPayInfo, which asks for the phone's own pay (Samsung Pay, Huawei Pay...).
 */
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {

	void onResult(String seName, String seType, int cardNumbers, Bundle reserved);

	void onError(String seName, String seType, String errorCode, String errorDesc);
}
