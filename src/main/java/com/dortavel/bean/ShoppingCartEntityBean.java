/*
 * Holds one shopping-cart line as public fields: its owner, the product and SKU, the quantity,
 * prices, stock figures and display flags. Equality is derived from hashing. hashCode passes most
 * fields to BeanTools.createHashcode, and equals treats two beans as equal when those hash values
 * match, so the two methods must be changed together.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingCartEntityBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int ShopCartId;
    public int UserId;
    public boolean IsChecked;
    public String PicUrl;
    public int ProductId;
    public int ProductType;
    public String ProductName;
    public long SpecialShowId;
    public int ProductSKUID;
    public int SeaMarkId;
    public int BuyCount;
    public String Spec;
    public int DeleveryHouseId;
    public String PromSysNos;
    public int FromSaleQty;
    public int Weight;
    public int PresellCount;
    public int Score;
    public String Color;
    public int Stock;
    public int NormalStock;
    public double SalePrice;
    public double OrgPrice;
    public double MarketPrice;
    public String Extend;
    public String ProductDesc;
    public boolean IsStock;
    public boolean IsSaleState;
    public boolean IsShowChecked;
    public boolean IsShowDelete;
    public boolean IsExistsPurchasedList;
    public int LeaveStoreDay;
    public String CoponCode;
    public String FindASimilar;
    public String JustRemaind;
    public ArrayList<ProductDetailBean.ProductTip> TipList;
    public boolean IsShowPurchasedIcon;

    // 计算hashcode
    @Override
    public int hashCode() {
        // Spec, Color, SalePrice, TipList, FindASimilar, JustRemaind, IsExistsPurchasedList and
        // IsShowPurchasedIcon are not passed in, so two lines that differ only in those fields
        // hash alike and compare equal.
        int hashcode = BeanTools.createHashcode(ShopCartId, UserId, ProductId, ProductType, ProductName, SpecialShowId, ProductSKUID, SeaMarkId, BuyCount, DeleveryHouseId,
                PromSysNos, FromSaleQty, BuyCount, OrgPrice, Score, ProductName, PicUrl, Weight, CoponCode, ProductType, MarketPrice, IsChecked, Stock, NormalStock,
                PresellCount, LeaveStoreDay, IsStock, IsSaleState, IsShowChecked, IsShowDelete, Extend, ProductDesc);
        return hashcode;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof ShoppingCartEntityBean) {
            ShoppingCartEntityBean shoppingcartbean = (ShoppingCartEntityBean) o;
            // Equality rests only on the hash values, so adding a field to the hashCode call or
            // removing one changes which beans match.
            if (this.hashCode() == shoppingcartbean.hashCode())
                result = true;
        }
        return result;
    }
}
