package com.dortavel.bean;

/**
 * Declares a type with no fields or methods of its own.
 */
public class GetProductCouponBean{
}
