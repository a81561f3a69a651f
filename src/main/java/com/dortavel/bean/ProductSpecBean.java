/*
 * Represents one colour and spec option of a product with its sku, price and stock, plus UI flags
 * for chosen, clickable and greyed states. getIntance makes a field-by-field copy, and equality
 * uses a BeanTools hash of product, colour, spec and stock only, so the UI flags never affect it.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

public class ProductSpecBean extends BaseSaleBean {

	private static final long serialVersionUID = 1L;
	
	public int ProductId;
    public int ColorId;
    public String Color;
    public int SpecId;
    public String Spec;
    public int Stock;
    public int ProductSkuId;
    public int ProductType;
    public int ColorAttrId;
    public int SpecAttrId;
    public double Price;
    public double MarketPrice;
    public double Discount;

    public String Name;
    public String Pic;
    public String PromId;
    
    /**
     * 是否选中状态
     */
    public boolean isChoose = false;
    
    /**
     * 是否可点击状态
     */
    public boolean enableChoose = true;
    
    /**
     * 是否置灰状态
     */
    public boolean isGray = false;

    /**
     * Sets product, colour, spec, stock and two flags; enableChoose keeps its initial true, and
     * sku, price and promotion fields stay at defaults.
     */
    public ProductSpecBean(int productId, int colorId, String color, int specId, String spec, int stock, boolean isChoose, boolean isGray) {
        this.ProductId = productId;
        this.ColorId = colorId;
        this.Color = color;
        this.SpecId = specId;
        this.Spec = spec;
        this.Stock = stock;
        this.isChoose = isChoose;
        this.isGray = isGray;
    }
    
    public ProductSpecBean()
    {
    	super();
    }

    @Override
    public int hashCode() {
        return BeanTools.createHashcode(ProductId,ColorId,Color,SpecId,Spec,Stock);
    }
    
    /**
     * Copies each field declared in this class into a new bean, UI flags included; fields
     * inherited from BaseSaleBean are not copied here.
     */
    public ProductSpecBean getIntance(){
    	ProductSpecBean pb = new ProductSpecBean();
    	pb.ProductId = ProductId;
    	pb.ColorId = ColorId;
    	pb.Color = Color;
    	pb.SpecId = SpecId;
    	pb.Spec = Spec;
    	pb.Stock = Stock;
        pb.ProductSkuId = ProductSkuId;
        pb.ProductType = ProductType;
        pb.ColorAttrId = ColorAttrId;
        pb.SpecAttrId = SpecAttrId;
        pb.Price = Price;
        pb.MarketPrice = MarketPrice;
        pb.Discount = Discount;
        pb.Name = Name;
        pb.Pic = Pic;
        pb.PromId = PromId;
    	
    	pb.isChoose = isChoose;
    	pb.enableChoose = enableChoose;
    	pb.isGray = isGray;
    	return pb;
    }

    @Override
    public boolean equals(Object o) {
        if(o==null){
            return false;
        }
        if(this==o){
            return true;
        }
        if(!(o instanceof ProductSpecBean)) {
            return false;
        }
        ProductSpecBean n = (ProductSpecBean)o;
        // After the null, identity and type checks, equality is a hash match, so a copy from
        // getIntance equals its source.
        return n.hashCode()==hashCode();

    }

}
