/*
 * A plain user account record: ids, avatar, nickname, contacts, level, registration data, baby
 * age, order count and login token. Unlike most beans here, it is not Serializable.
 */
package com.dortavel.bean;

public class NewUserBean {
    public String Uid;
    public int  UserId;
    public String HeadImg; //头像
    public String NickName;//昵称
    public String Mobile;//手机号码
    public String Email;//邮箱
    public String UserCode;
    public int UserLevel;
    public String Pwd;
    public String RegTime;
    public int BabyAge;
    public int AvailableOrderCount;
    public String Token;
    public String Password;
}
