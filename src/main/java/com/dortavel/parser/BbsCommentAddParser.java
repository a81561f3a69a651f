/*
 * Reads the id of a newly added comment from Data.CommentsId into a CommentAddReturn that
 * pubBean.Data refers to from construction.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class BbsCommentAddParser extends JsonParser {

    CommentAddReturn commentAddReturn = new CommentAddReturn();

    public BbsCommentAddParser() {
        super();
        pubBean.Data = commentAddReturn;
    }

    public CommentAddReturn getCommentAddReturn() {
        return commentAddReturn;
    }

    @Override
    public void parseData(JSONObject jData) {
        JSONObject data = jData.optJSONObject("Data");

        // A missing or empty Data object leaves CommentsId unchanged, which is 0 on a new parser,
        // the same value an explicit 0 would give.
        if (null != data && data.length() > 0) {
            commentAddReturn.CommentsId = data.optInt("CommentsId");
        }
    }

    public static class CommentAddReturn implements Serializable {

        private static final long serialVersionUID = 2610361432007811854L;
        public int CommentsId;

    }

}
