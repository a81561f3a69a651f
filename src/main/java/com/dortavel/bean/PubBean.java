/*
 * Generic response envelope with two status flags, a status code, a message, a typed Data payload
 * and fields that only some calls fill.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 读取主页、分类 、购物车 、我的
 * 读取主页包含是否推送标识
 *
 */
public class PubBean<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean success = false;
    public String ErrorMsg;

    /**
     * This is a separate field from lowercase success, which defaults to false.
     */
    public boolean Success;
    public int StatusCode = 0; // 状态码
    public MsgBean Msg;
    public T Data;

    //读取主页独有
    public String PushResult;
    public PushBean push_config;
    //读取分类时独有
    public String Json;

    //obt有
    public boolean IsAuth;
    public long Timestamp;
    public String ServerTime;
}
