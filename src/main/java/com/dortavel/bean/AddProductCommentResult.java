/*
 * Declares no fields of its own, so a reply carries only what OldBaseBean holds.
 */
package com.dortavel.bean;

public class AddProductCommentResult extends OldBaseBean {

}
