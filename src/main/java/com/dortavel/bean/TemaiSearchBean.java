/*
 * Holds a search entry's id, name, link and icon link; title starts as an empty string rather than
 * null.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class TemaiSearchBean implements Serializable {
  private static final long serialVersionUID = 1L;

  public int ID;
  public String title = "";
  public String Name;
  public String Url;
  public String IcoUrl;
}
