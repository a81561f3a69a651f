/*
 * Holds one image with its sort key, id and address, plus the list of labels placed on it.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BbsLabelBean implements Serializable {
    public int Sort;
    public int ImageId;
    public String ImageUrl;
    public ArrayList<BbsLabelSubBean> subLables;
    private static final long serialVersionUID = 1L;
}
