/*
 * A push message record of type, title, content and redirect info; hashCode feeds all four fields
 * to BeanTools.createHashcode.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 推送消息
 */
public class MsgBean implements Serializable{

    private static final long serialVersionUID = 1L;

    public int MsgType; // 消息类型

    public String Title;// 标题

    public String Content;// 内容

    public String Redirect;// 跳转信息

    @Override
    public int hashCode() {
    
        return BeanTools.createHashcode(MsgType, Title, Content, Redirect);
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof MsgBean) {
            // Equality is decided only by comparing the two hash codes, so it follows exactly the
            // four fields hashed above.
            if (hashCode() == ((MsgBean) o).hashCode()) {
                flag = true;
            }
        }
        return flag;
    }
}
