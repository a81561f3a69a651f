/*
 * A response envelope whose Data carries the invoice return tips.
 */
package com.dortavel.bean;

public class OrderInvoiceResult extends  OldBaseBean{
    /**
     * An inner, non-static class, so each instance belongs to an enclosing OrderInvoiceResult.
     */
    public class OrderInvoiceData{
        public String ReturnTips;
    }
    
    public OrderInvoiceData Data;
}
