/*
 * A payment warning with title, message, URL and a flag for whether to show it.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class PayWarnBean  implements Serializable{
    
    private static final long serialVersionUID = 1L;

    public String title;
    public String message;
    public String Url;
    public boolean isShow;
}
