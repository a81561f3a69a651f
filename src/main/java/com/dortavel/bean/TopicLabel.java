/*
 * Holds a label's integer state, with status codes 1 to 4 in ITopicStatus and display text in
 * TopicLabelStatus.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class TopicLabel implements Serializable {
    private static final long serialVersionUID = 1L;
    public int state;

    public interface ITopicStatus{
        int LABEL_STATUS_NOT_START = 1;// 未开始
        int LABEL_STATUS_START = 2;// 开始
        int LABEL_STATUS_STOP = 3;// 停止
        int LABEL_STATUS_USE = 4;// 使用中
    }

    // 标签状态枚举
    public enum TopicLabelStatus {
        /**
         * Ordinals run from 0 to 3, one below the matching ITopicStatus codes, so
         * NOT_START.ordinal() is 0 while LABEL_STATUS_NOT_START is 1.
         */
        NOT_START("未开始"), START("进行中"), STOP("已停止"), USE("使用中");

        private String state;

        private TopicLabelStatus(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }
}
