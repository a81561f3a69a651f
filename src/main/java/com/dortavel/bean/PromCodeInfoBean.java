/*
 * Holds one promotion code with its validity window, usage and enable flags, channel and the
 * promotion products it covers. hashCode passes fifteen scalar fields to BeanTools.createHashcode,
 * and equals reuses that hash, so PromProducts never takes part in comparison.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠码活动信息
 */
public class PromCodeInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int ChannelId;
    public String EndTime;
    public int IsEnable;
    public boolean IsUsed;
    public int LimitedQty;
    public String Memo;
    public String OrderCode;
    public String PromCode;
    public int PromCodeId;
    public String PromCodeName;
    public int PromId;
    public ArrayList<PromProductBean> PromProducts;
    public int PromTypeId;
    public String Remark;
    public String StartTime;
    public boolean Status;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(PromCodeId, PromCodeName, PromCode, PromId,
                PromTypeId, Memo, IsUsed, StartTime, EndTime, Status, OrderCode, Remark, ChannelId,
                IsEnable,LimitedQty);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof PromCodeInfoBean) {
                PromCodeInfoBean item = (PromCodeInfoBean) o;
                // Two distinct instances count as equal when their hashes match, so beans that
                // differ only in PromProducts are equal.
                if (item.hashCode() == hashCode()) {
                    result = true;
                }
            }
        }
        return result;
    }
}
