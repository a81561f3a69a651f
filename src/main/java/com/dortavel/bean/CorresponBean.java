/*
 * Describes an entry with an identifier, target, web URL, file path, description, int master, type
 * and state codes, and two ParamBean lists. hashCode covers the eight scalar fields but neither
 * list, and equals compares those hashes. Entries that differ only in lineparams or offlineparams
 * therefore compare equal.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.List;

public class CorresponBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String description;
    public String filePath;
    public String identifier;
    public int master;
    public int state;
    public String target;
    public int type;
    public String webUrl;
    public List<ParamBean> lineparams;
    public List<ParamBean> offlineparams;

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(identifier, target, webUrl, filePath,
                master, type, state, description);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CorresponBean)) {
            return false;
        }
        CorresponBean bean = (CorresponBean) o;
        return this.hashCode() == bean.hashCode();
    }
}
