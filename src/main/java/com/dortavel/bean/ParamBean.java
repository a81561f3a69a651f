/*
 * A typed parameter pair whose equality compares the hash of param and paramType.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class ParamBean implements Serializable{
    private static final long serialVersionUID = 1L;
    public String paramType;
    public String param;

    @Override
    public int hashCode() {
    
        // param goes in before paramType, and equals compares only the resulting hash codes.
        return BeanTools.createHashcode(param, paramType);
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof ParamBean) {
            if (hashCode() == ((ParamBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
