/*
 * Drives a quantity field with minus and plus buttons. Each constructor makes this object the
 * click listener of both buttons and adds a text watcher to the field, so all three views must be
 * non-null. A button click reads the field through getBuyNumber and steps the value within
 * minShopcount and maxShopcount. It then writes the value back and reports it when an
 * OrderNumChange was given.
 */
package com.dortavel.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class NumberUtil implements Serializable, View.OnClickListener {

    private static final long serialVersionUID = 1L;
    private TextView quantityEditText;//商品数量输入框
    private ImageView subButton;//商品数量减少按钮
    private ImageView addButton;//商品数量增加按钮
    //商品最小购买数量
    private long minShopcount = 1L;
    //商品最大购买数量
    private long maxShopcount = 999L;
    private int subDdisableImg;
    private int subSelectorImg;
    private int addDisableImg;
    private int addSelectorImg;

    /**
     * Receives the new quantity after each button press, cast from long to int.
     */
    public static interface OrderNumChange {
        public void change(int num);
    }

    private OrderNumChange orderNumChange;

    /***
     * 构造方法
     */
    public NumberUtil(EditText quantityEditText, ImageView subButton, ImageView addButtion, int subDdisableImg, int subSelectorImg, int addDisableImg, int addSelectorImg) {
        this.quantityEditText = quantityEditText;
        this.subButton = subButton;
        this.addButton = addButtion;
        this.subDdisableImg = subDdisableImg;
        this.subSelectorImg = subSelectorImg;
        this.addDisableImg = addDisableImg;
        this.addSelectorImg = addSelectorImg;
        this.subButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);

        this.quantityEditText.addTextChangedListener(textWatcher);
    }

    public NumberUtil(TextView quantityEditText, ImageView subButton, ImageView addButtion, int subDdisableImg, int subSelectorImg, int addDisableImg, int addSelectorImg, OrderNumChange orderNumChange) {
        this.quantityEditText = quantityEditText;
        this.subButton = subButton;
        this.addButton = addButtion;
        this.subDdisableImg = subDdisableImg;
        this.subSelectorImg = subSelectorImg;
        this.addDisableImg = addDisableImg;
        this.addSelectorImg = addSelectorImg;
        this.orderNumChange = orderNumChange;
        this.subButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.quantityEditText.addTextChangedListener(textWatcher);
    }

    /***
     * 设置购物数量限制
     */
    public void setLimit(long minShop, long maxShop) {

        maxShopcount = maxShop;
        minShopcount = minShop;
    }

    /***
     * 设置是否可编辑
     */
    public void setEnableEditView(boolean enable) {
        quantityEditText.setEnabled(enable);
    }

    /***
     * 设置购物数量
     */
    public void setValue(String value) {
        quantityEditText.setText(value);
    }

    /***
     * 设置购物数量输入框属性
     * true:获得焦点 false:失去焦点
     */
    public void onFocusChanged(boolean focus) {
        quantityEditText.setFocusable(focus);
        quantityEditText.setFocusableInTouchMode(focus);
    }

    /***
     * 设置最小购买数量
     */
    public void setMinShopcount(long minShopcount) {
        this.minShopcount = minShopcount;
    }

    /***
     * 设置最大购买数量
     */
    public void setMaxShopcount(long maxShopcount) {
        this.maxShopcount = maxShopcount;
    }

    public long getMaxShopcount() {
        return maxShopcount;
    }

    public long getMinShopcount() {
        return minShopcount;
    }

    /***
     * 获得购物车数量输入框的值
     */
    public long getBuyNumber() {
        // Empty or non-numeric text gives 0, so " 12 " yields 12, while "abc" or "" yields 0.
        String number = quantityEditText.getText().toString().trim();
        long retNum = 0;
        try {
            if (number.length() > 0) {
                retNum = Long.parseLong(number);
            }
        } catch (Exception e) {
        }

        return retNum;
    }

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            addOperation();
        } else if (view == subButton) {
            subOperation();
        }
    }

    /***
     * 输入框文本改变监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            getBuyNumber();
            // Keeps the cursor at the end of the trimmed text after each change; this applies only
            // when the field is an EditText.
            if (quantityEditText instanceof EditText)
                ((EditText) quantityEditText).setSelection(quantityEditText.getText().toString().trim().length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /***
     * 增加商品购买数量
     */
    private void addOperation() {
        long num = getBuyNumber();
        // A value below the minimum jumps straight to it. With limits 1 and 999, an empty field
        // becomes 1 and 5 becomes 6.
        if (num < minShopcount) {
            num = minShopcount;
        } else {
            num = num + 1;
        }
        // At the maximum the press does nothing, so 999 stays 999 and no callback fires.
        if (num > maxShopcount) {
            return;
        }
        // A result of zero or less, which is possible only with a minimum at or below zero, is not
        // written.
        if (num > 0) {
            quantityEditText.setText(String.valueOf(num));
            if (orderNumChange != null) {
                orderNumChange.change((int) num);
            }
        }
    }

    /***
     * 减少商品购买数量
     */
    private void subOperation() {

        long num = getBuyNumber();
        // Decrements only while the value is above the minimum. With minimum 1, 3 becomes 2, and 1
        // stays 1 but is still written and reported.
        if (minShopcount < num) {
            if (num > 0)
                num = num - 1;
        }
        // A typed value over the maximum is pulled down: with maximum 999, 1500 becomes 1499 and
        // then 999.
        if (num > maxShopcount) {
            num = maxShopcount;
        }
        quantityEditText.setText(String.valueOf(num));
        if (orderNumChange != null) {
            orderNumChange.change((int) num);
        }
    }
}
