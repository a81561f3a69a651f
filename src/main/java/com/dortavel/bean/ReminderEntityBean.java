/*
 * Holds one cart reminder text with its message key, and ShoppingCartBean.ReminderEntity lists
 * these. Equality compares the hash of both fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 购物车商品提示列表
 */

public class ReminderEntityBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String FriendlyReminder;
    public String MessageKey;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(FriendlyReminder, MessageKey);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // For example, two reminders with the same FriendlyReminder and MessageKey give equal
        // hashes and compare equal.
        if (o != null && o instanceof ReminderEntityBean) {
            ReminderEntityBean item = (ReminderEntityBean) o;
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }

}
