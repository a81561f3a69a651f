/*
 * Holds one tracking entry: its time text and its content text.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class TrackInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Time;
    public String Content;
}
