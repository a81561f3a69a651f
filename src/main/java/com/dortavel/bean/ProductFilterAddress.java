/*
 * Pairs an Ids string with a Name for an address filter option.
 */
package com.dortavel.bean;

public class ProductFilterAddress {
    public String Ids;
    public String Name;
}
