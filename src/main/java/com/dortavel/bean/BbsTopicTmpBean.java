/*
 * Wraps one BbsTopicBean with the image list sent or received for it, a focus flag and a count.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class BbsTopicTmpBean {
    public BbsTopicBean Topic;
    
    //提交时用，请求时用
    public ArrayList<String> mMotherImage;
 
    public boolean IsFocusTopic;

    public int motherCount;

    public void setIsFocusTopic(boolean b) {
        IsFocusTopic=b;
    }


	
}
