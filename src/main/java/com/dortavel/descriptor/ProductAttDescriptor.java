/*
 * Simple holder that pairs a title with its content text, set directly or through the two-argument
 * constructor.
 */
package com.dortavel.descriptor;

/**
 * 描述产品的外部属性
 */
public class ProductAttDescriptor extends BaseDescriptor{

    public String title;
    public String content;
    
    public ProductAttDescriptor(){
        
    }
    
    public ProductAttDescriptor(String title, String content) {
        this.title = title;
        this.content = content;
    }

}
