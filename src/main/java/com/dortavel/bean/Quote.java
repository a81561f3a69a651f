/*
 * Holds one quoted comment: author, avatar, nick, content, a time string, and comment and post
 * ids.
 */
package com.dortavel.bean;

public class Quote {

    public String author;
    public String avatar;
    public int comment_id;
    public int comment_type;
    public String content;
    public String ctime;
    public String nick;
    public int post_id;

}
