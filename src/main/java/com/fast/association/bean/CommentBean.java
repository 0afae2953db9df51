/*
 * Carries one comment as plain data: its text, author details, like and reply counts, flags and
 * timestamp as String fields, plus a list of nested Comment2Bean entries. Every getter returns its
 * field unchanged and every setter overwrites it with no checks, so unset fields read as null. The
 * class declares no serialVersionUID, so Java derives one from the class shape, and adding or
 * renaming a field makes earlier serialized instances unreadable.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    /**
     * Counts are kept as text, so a caller that needs a number must parse it; Integer.parseInt
     * throws NumberFormatException for null or for text such as "1.0".
     */
    private String comment_num;
    private String like_num;
    private String comment_user_title;

    private String comment_user_avatar;
    /**
     * This flag is set independently of children, and nothing here makes it agree with whether
     * that list is null, empty or filled.
     */
    private String is_has_children;
    private String comment_user_id;
    private String comment_user_unit;
    private String txt;
    private String comment_user_name;
    private String comment_user_depart;
    /**
     * This id is stored as given. equals is not overridden, so two beans with the same id are
     * still different objects in collections.
     */
    private String id;
    private String f_id;
    private String is_like;
    private String create_at;
    /**
     * This list is null until setChildren is called. Serializing the bean also writes this list,
     * so the list and each Comment2Bean in it must be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<Comment2Bean> children;

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getComment_user_title() {
        return comment_user_title;
    }

    public void setComment_user_title(String comment_user_title) {
        this.comment_user_title = comment_user_title;
    }

    public String getComment_user_avatar() {
        return comment_user_avatar;
    }

    public void setComment_user_avatar(String comment_user_avatar) {
        this.comment_user_avatar = comment_user_avatar;
    }

    public String getIs_has_children() {
        return is_has_children;
    }

    public void setIs_has_children(String is_has_children) {
        this.is_has_children = is_has_children;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_unit() {
        return comment_user_unit;
    }

    public void setComment_user_unit(String comment_user_unit) {
        this.comment_user_unit = comment_user_unit;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getComment_user_depart() {
        return comment_user_depart;
    }

    public void setComment_user_depart(String comment_user_depart) {
        this.comment_user_depart = comment_user_depart;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's children.
     */
    public List<Comment2Bean> getChildren() {
        return children;
    }

    public void setChildren(List<Comment2Bean> children) {
        this.children = children;
    }
}
