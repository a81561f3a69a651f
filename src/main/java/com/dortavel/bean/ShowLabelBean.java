/*
 * Describes a display label by its type, name, colour and sort position; hashCode combines all
 * four fields through BeanTools.createHashcode, and equals reports two labels equal when those
 * hash values match.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class ShowLabelBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int LabelType;
    public String LabelName;
    public String Color;
    public int SortNo;

    // 计算hashcode
    @Override
    public int hashCode() {
        int hashcode = BeanTools.createHashcode(Color, LabelName, SortNo, LabelType);
        return hashcode;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ShowLabelBean) {
            ShowLabelBean beanHoodle = (ShowLabelBean) o;
            // A null argument or any other type yields false.
            if (this.hashCode() == beanHoodle.hashCode())
                result = true;
        }
        return result;
    }
}
