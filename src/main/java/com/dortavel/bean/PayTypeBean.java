/*
 * The same payment fields as PayBean plus an IsChecked flag, but with no equals or hashCode, so
 * instances compare by identity.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable{
    private static final long serialVersionUID = 1L;

    public int PayId;
    public String PayName;
    public String Remark;
    public int PayTypeId;
    public String IconUrl;
    public String PayUrl;
    public boolean IsChecked;
    
  
}
