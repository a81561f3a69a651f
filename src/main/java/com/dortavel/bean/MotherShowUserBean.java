/*
 * Author of a post: id, avatar, nickname and follow flag.
 */
package com.dortavel.bean;

import java.io.Serializable;

/**
 * 妈秀帖用户
 */
public class MotherShowUserBean implements Serializable{
    
    private static final long serialVersionUID = 1L;

    public int MUserId;//用户ID
    
    public String HeadImg; //头像
    
    /**
     * Starts non-null, so the no-argument constructor yields a usable nickname; the String
     * constructor overwrites it with whatever it is given, including null.
     */
    public String Nick = ""; //昵称

    public boolean isFocus;//是否关注

    public MotherShowUserBean(){
        
    }
    public MotherShowUserBean(String nick){
        this.Nick = nick;
    }
}
