/*
 * Holds one voucher line: order number, received amount, product image, product name and quantity.
 * hashCode combines all five fields through BeanTools.createHashcode, and equals treats beans with
 * matching hashes as equal.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class VoucherBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String OrderNo;
    public double ReceiveAmount;
    public String ProductImage;
    public String ProductName;
    public int Quantity;

    // 计算hashcode
    @Override
    public int hashCode() {
        int hashcode = BeanTools.createHashcode(OrderNo, ProductImage, ProductName, Quantity, ReceiveAmount);
        return hashcode;
    }


    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof VoucherBean) {
            VoucherBean voucherbean = (VoucherBean) o;
            // A null argument or another type yields false.
            if (this.hashCode() == voucherbean.hashCode())
                result = true;
        }
        return result;
    }

}
