/*
 * Holds one image with its titles, content, type, state, full and small addresses, sort key and
 * topic, and compares images through a hash of most fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class BbsImageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int ImageId;
	public String ImageTitle;
	public String ImageContent;
	public String ImageDescribe;
	public int ImageType;
	public int ImageState;
	public String ImageUrl;
	public String SmallUrl;
	public int Sort;
	public int TopicId;
	public String ImageLink;

    @Override
    public int hashCode() {
        // ImageLink is left out, so two images that differ only in their link hash the same and
        // count as equal.
        return BeanTools.createHashcode(ImageId, ImageTitle, ImageContent
                , ImageDescribe, ImageType, ImageState, ImageUrl, SmallUrl, Sort, TopicId);
    }

    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if(o!=null && o instanceof BbsImageBean){
            BbsImageBean temp=(BbsImageBean)o;
            // Equality is decided by the hash alone, not by comparing fields one by one.
            result=(this.hashCode()==temp.hashCode());
        }

        return result;
    }
}
