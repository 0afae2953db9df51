/*
 * A plain Serializable holder that Gson fills from one entry of a comment's children: the reply
 * text and the two users it links.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * One reply under a comment (an element of CommentBean.children). The adapter overwrites id
 * with the parent comment's id before handing the bean on.
 */
public class Comment2Bean implements Serializable {
    /**
     * After the adapter has overwritten it, this holds the parent comment's id, so code that reads
     * it later gets the parent's id, not the reply's own.
     */
    private String id;
    /**
     * The comment_user_ pair and the commented_user_ pair each hold an id and a display name; a
     * reply links these two users.
     */
    private String comment_user_id;
    private String comment_user_name;
    private String commented_user_id;
    private String commented_user_name;
    /**
     * The reply text, as the server sent it.
     */
    private String txt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getCommented_user_id() {
        return commented_user_id;
    }

    public void setCommented_user_id(String commented_user_id) {
        this.commented_user_id = commented_user_id;
    }

    public String getCommented_user_name() {
        return commented_user_name;
    }

    public void setCommented_user_name(String commented_user_name) {
        this.commented_user_name = commented_user_name;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
