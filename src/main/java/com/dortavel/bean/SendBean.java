/*
 * Holds one delivery option with an id, a name, a remark and a default flag that starts false.
 * Equality compares the hash of all four fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/***
 * 获取配送列表
 */
public class SendBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public int Id;

    public String Name;
    public String Remark;
    public boolean isDefault = false;

    @Override
    public int hashCode() {
        // isDefault is hashed, so marking an option as default changes its hash and equality.
        return BeanTools.createHashcode(Id, Name, Remark, isDefault);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof SendBean) {
            SendBean item = (SendBean) o;
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }
}
