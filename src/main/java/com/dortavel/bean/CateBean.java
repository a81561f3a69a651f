/*
 * Category entry with an id, icon URL, icon id, name and a list of CateDecBean children.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class CateBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int ID;
    public String IcoUrl;
    public int IconId;
    public String Name;
    public ArrayList<CateDecBean> TypeChilds;

    @Override
    public int hashCode() {
        // IconId and TypeChilds are not hashed, so equals, which compares hashes, treats entries
        // with the same ID, Name and IcoUrl as equal.
        return BeanTools.createHashcode(ID, Name, IcoUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CateBean)) {
            return false;
        }
        CateBean bean = (CateBean) o;
        return this.hashCode() == bean.hashCode();
    }
}
