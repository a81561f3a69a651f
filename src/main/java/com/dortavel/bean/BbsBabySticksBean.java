/*
 * Holds a list of BabyStickImg entries together with a count.
 */
package com.dortavel.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BbsBabySticksBean implements Serializable{

    public int count;
    public ArrayList<BabyStickImg> babysticks;
    
	private static final long serialVersionUID = 1L;
}
