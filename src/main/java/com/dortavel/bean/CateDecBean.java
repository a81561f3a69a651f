/*
 * Child category item holding an ID, a Name and a Url, with a fixed serialVersionUID.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class CateDecBean implements Serializable {

    private static final long serialVersionUID = -5941496575705173197L;
    public int ID;
    public String Name;
    public String Url;
}
