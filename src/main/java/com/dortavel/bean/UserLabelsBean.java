/*
 * Package-private group of label strings keyed by GroupId.
 */
package com.dortavel.bean;

import java.util.List;

class UserLabelsBean {
    public int GroupId;
    public List<String> Values;
}
