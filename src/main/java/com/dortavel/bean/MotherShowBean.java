/*
 * A single post record that bundles author, content, labels, topics, comments and praise state,
 * and is Serializable so it can be passed whole. Its equality follows the post id held in the
 * content bean, not the author or the list fields.
 */
package com.dortavel.bean;

import android.text.SpannableString;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 妈秀帖
 */
public class MotherShowBean implements Serializable{

    private static final long serialVersionUID = 1L;

    public MotherShowUserBean mMotherShowUserBean;

    public MotherShowContentBean mMotherShowContentBean;

    public ArrayList<BbsLabelBean> labels; //标签
    public ArrayList<BbsTopicBean> topics; //话题
    public ArrayList<BbsUserComment> comments; //评论
    public int commentCount;//评论个数
    /**
     * Created eagerly, so a freshly built post never has a null praise object.
     */
    public PraiseBean mPraiseBean = new PraiseBean();//点赞

    public boolean IsFocus;//是否已经关注

    public int position;
    
    /**
     * Being transient, this span is not serialized and is null after a bean is read back, so it
     * has to be rebuilt before display.
     */
    public transient SpannableString  topicSS;

    // 两条帖子的 MShowId 相同即视为相等
    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null && o instanceof MotherShowBean) {
            MotherShowBean mMotherShowBean = (MotherShowBean) o;
            // Both sides need a content bean, so a bean without one is never equal to anything,
            // even when compared with itself.
            if (mMotherShowBean.mMotherShowContentBean != null && mMotherShowContentBean != null && mMotherShowBean.mMotherShowContentBean.MShowId == mMotherShowContentBean.MShowId) {
                flag = true;
            }
        }
        return flag;
    }
}
