/*
 * Wraps a list of TemaiProductBean that starts empty, so data is non-null unless reassigned.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaleHandleProductBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<TemaiProductBean> data = new ArrayList<TemaiProductBean>();

}
