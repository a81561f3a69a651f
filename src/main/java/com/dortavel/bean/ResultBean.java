/*
 * Minimal response with an int error code and an int timestamp.
 */
package com.dortavel.bean;

/**
 * 外网返回公有bean
 */
public class ResultBean {

    public int errorcode;
    public int timestamp;
}
