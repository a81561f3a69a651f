/*
 * Pairs an after-sales reason type id with its display name.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 服务  售后类型Bean
 *
 */
public class ReasonTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Id;
    public String Name;

}
