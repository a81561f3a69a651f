/*
 * Holds push service settings, and equality compares the hash of enable, interval_time and
 * buffer_size.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 极光推送修改返回的配置
 */
public class PushBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int buffer_size;//极光推送尝试连接失败数
    public boolean enable;//极光推送服务是否开启
    public int interval_time;//极光推送尝试重新连接间隔时间

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(enable, interval_time, buffer_size);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // There is no identity shortcut here: an instance equals itself only through matching
        // hashes, and the instanceof test also rejects null.
        if (o != null && o instanceof PushBean) {
            PushBean item = (PushBean) o;
            if (this.hashCode() == item.hashCode()) {
                result = true;
            }
        }
        return result;
    }

}
