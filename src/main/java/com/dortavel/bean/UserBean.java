/*
 * Keeps the signed-in user's profile and session in static fields shared across the whole process,
 * while each instance carries only IsBindingMobile, OpenId and isRequestOk. getUserId reads the
 * static nickname and id without needing any instance.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean IsBindingMobile;
    public String OpenId;
    public static String Token;
    public static int UserId;
    public static String NickName;
    public static String HeadImg;
    public static String Mobile;
    public static String Email;
    public static String Pwd;
    public static int UserLevel;
    public static int BabyAge;
    public static String Uid;//第三方平台返回的uid
    public static String UserCode;
    public static String Password;
    public static String UserLabels;
    public static String RegTime;
    public static String PushResult;
    public static int AvailableOrderCount;
    public static int CarNum = 0;

    public String isRequestOk = "F";

    public UserBean() {
    }


    // 昵称有效时返回昵称，否则返回用户ID
    public static String getUserId() {
        // Falls back to the numeric id when NickName is null, empty or the text "null" in any
        // case; for example, NickName "NULL" with UserId 42 returns "42".
        if (null != NickName && !"".equals(NickName) && !"null".equalsIgnoreCase(NickName))
            return NickName;
        else
            return UserId + "";

    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof UserBean) {
            UserBean upbean = (UserBean) o;
            // hashCode is not overridden here, so this compares the identity-based hash codes
            // inherited from Object.
            if (this.hashCode() == upbean.hashCode())
                result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        return "UserBean [isRequestOk=" + isRequestOk + ", OpenId=" + OpenId + ", IsBindingMobile="
                + IsBindingMobile + "]";
    }


}
