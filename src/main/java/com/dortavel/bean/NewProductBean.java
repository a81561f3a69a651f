package com.dortavel.bean;

import java.io.Serializable;

public class NewProductBean implements Serializable{
    
    private static final long serialVersionUID = 1L;
    public int Pid;//商品ID
    public String Name;//商品名称
    public double Price;// 售价
    public String Spec;//商品规格
    public String Color;//颜色
    public int SkuId;
    public String Img;//商品图片
    public int BuyNum;//购买数量
    public boolean IsReturn;//是否退货
}
