/*
 * Pairs a cancel reason's SysNo with its Reason text for serialization.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 取消订单原因实体
 */
public class CancelReasonBean implements Serializable {

    public int SysNo;

    public String Reason;

}
