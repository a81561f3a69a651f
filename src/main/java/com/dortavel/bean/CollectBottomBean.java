/*
 * Holds TotalPrice and FreeMailGap under Data, with an int Timestamp.
 */
package com.dortavel.bean;

public class CollectBottomBean extends OldBaseBean{

    public DataBean Data;

    public int Timestamp;

    public static class DataBean {
        public double FreeMailGap;
        public double TotalPrice;
    }

}
