/*
 * Groups the orders to pay with the payment types offered, plus prompt text, a pay-button flag,
 * IsCod and the total amount.
 */
package com.dortavel.bean;

import java.util.List;

public class  OrderGroupBean {
    public List<OrderPayBean> orders;
  
    public List<OrderPayTypesBean> orderPayTypes;
    
    /*    PromptMessage:"提示信息",
            IsShowPayBtn:true,
            IsCod:0,
            PayReceAmount:总合计

*/
    public String PromptMessage;
    public boolean IsShowPayBtn;
    /**
     * An int, not a boolean, unlike IsShowPayBtn.
     */
    public int IsCod;
    public double PayReceAmount;
}
