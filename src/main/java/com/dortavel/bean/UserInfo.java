/*
 * Holds a user's id, name, avatar, location and follow flag.
 */
package com.dortavel.bean;

public class UserInfo {
  public String uid;
  public String name;
  public String headImg;
  public String locationInfo;
  public boolean isfocus;
}
