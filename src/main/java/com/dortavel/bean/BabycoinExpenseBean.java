/*
 * Holds one coin record with RI, the number of coins, creation time and rule type and name.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class BabycoinExpenseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String RI;
    public int BabyCurrencyNumber;
    public String RowCreateDateTime;
    public String TypeName;
    public int RuleType;

}
