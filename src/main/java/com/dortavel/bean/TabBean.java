/*
 * Describes a tab by its code, its name, its default and visibility flags, and its child HomeBean
 * modules. hashCode combines Code, Name, IsShow and IsDefault, and equals compares those hashes,
 * so ChildModule never affects equality.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class TabBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Code;
    public boolean IsDefault;
    public boolean IsShow;
    public String Name;
    public ArrayList<HomeBean> ChildModule;

    // 计算hashcode
    @Override
    public int hashCode() {
        int hashcode = BeanTools.createHashcode(Code, Name, IsShow, IsDefault);
        return hashcode;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof TabBean) {
            TabBean tabBean = (TabBean) o;
            if (this.hashCode() == tabBean.hashCode())
                result = true;
        }
        return result;
    }
}
