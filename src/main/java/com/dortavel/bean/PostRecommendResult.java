/*
 * Adds no fields to BaseBean and serves as its own named result type.
 */
package com.dortavel.bean;

public class PostRecommendResult extends BaseBean{
}
