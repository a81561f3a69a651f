/*
 * Wraps the list of label groups under the field root.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class UserLabelsRoot {
    public ArrayList<UserLabelsBean> root;
}
