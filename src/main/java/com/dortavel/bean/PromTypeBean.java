/*
 * Identifies a promotion type by its int Id alone: hashCode hashes only Id, and equals matches any
 * other PromTypeBean with the same hash.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 优惠活动类型Bean
 */
public class PromTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int Id;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(Id);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else if (o instanceof PromTypeBean) {
                PromTypeBean item = (PromTypeBean) o;
                // For example, two beans that both have Id 3 yield the same hash and compare
                // equal.
                if (item.hashCode() == hashCode()) {
                    result = true;
                }
            }
        }
        return result;
    }

}
