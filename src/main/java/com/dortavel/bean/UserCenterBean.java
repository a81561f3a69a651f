/*
 * Holds personal-centre figures: avatar, nickname, coin, coupon, follow and fan counts, order
 * counts by stage, baby details and level.
 */
package com.dortavel.bean;

/**
 * 我的妈婴界个人中心
 *
 */
public class UserCenterBean {
    public String Head;
    public String Nick;
    public int BabyCoinNum;
    public int CouponsNum;
    public int FocusNum;
    public int WaitPayNum;
    public int WaitDeliveryNum;
    public int WaitGoodsNum;
    public int fansNum;
    public BabyBean Baby;
    public String Level;
    public String LevelImg;
}
