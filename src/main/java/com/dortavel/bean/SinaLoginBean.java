/*
 * Holds a login token result: access token, expiry, reminder value and user id.
 */
package com.dortavel.bean;

public class SinaLoginBean {
    public String access_token;
    public int expires_in;
    public String remind_in;
    public String uid;
}
