/*
 * Holds one product image with its colour id, url and caption, and treats two images as equal when
 * a hash of url and caption matches.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * 商品图片信息
 */
public class ProductImgBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /** 颜色ID */
    public int ColorId;

    /** 图片Url */
    public String ImgUrl;

    /** 图片说明文字 */
    public String ImgAlt;
    
    
    public ProductImgBean()
    {
        super();
    }
    
    public ProductImgBean(String imgUrl)
    {
        this.ImgUrl = imgUrl;
    }

    @Override
    public int hashCode() {
        // ColorId is left out, so the same url and caption under two colours count as one image.
        return BeanTools.createHashcode(ImgUrl,ImgAlt);
    }

    @Override
    public boolean equals(Object o) {
        if(o==null){
            return false;
        }
        // The same reference returns true before any hashing.
        if(this==o){
            return true;
        }
        if(!(o instanceof ProductImgBean)) {
            return false;
        }
        ProductImgBean n = (ProductImgBean)o;
        return n.hashCode()==hashCode();

    }
}
