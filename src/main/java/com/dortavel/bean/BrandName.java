/*
 * Wraps a brand name with its pinyin form so lists of brands sort by pinyin.
 */
package com.dortavel.bean;

import com.dortavel.util.PingYinUtil;

/**
 * 品牌类
 */
public class BrandName implements Comparable<BrandName> {

    // 品牌名字
    public String mName;
    // 对应的拼音
    public String mPinyin;

    /**
     * 构造器
     * 
     * @param name_
     *            名字
     */
    public BrandName(String name_) {
        this.mName = name_;
        // Computed once here, so reassigning mName later leaves the sort key unchanged.
        this.mPinyin = PingYinUtil.toPinyin(mName);
    }

    @Override
    public int compareTo(BrandName another) {

        return mPinyin.compareTo(another.mPinyin);
    }
}
