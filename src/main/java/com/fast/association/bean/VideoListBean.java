/*
 * Holds one video entry as plain mutable state: sixteen private fields, each reached only through
 * its own getter and setter, with no logic tying one field to another. Implementing Serializable
 * lets the whole entry go through default Java serialization, which writes every field since none
 * is marked transient.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    private String account_id;
    /**
     * play_num, like_num, reward_num and comment_num are kept as text, so any arithmetic or
     * sorting by size needs the caller to parse them and to cope with null or non-numeric values;
     * compared as strings, "10" sorts before "9".
     */
    private String play_num;
    private String file_url;
    private String video_img;
    private String video_name;
    private String create_at;
    private String like_num;
    private String reward_num;
    private String comment_num;
    private String video_status;
    /**
     * The only primitive field: the String fields stay null until set, but this one starts at 0,
     * so an entry whose duration was never set cannot be told apart from one set to zero.
     */
    private int video_duration;
    private String video_author;
    private String play_code;
    /**
     * Stored as one string exactly as given; nothing here splits it into separate ids.
     */
    private String md_category_ids;
    private String video_id;
    private String author_avatar;

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getReward_num() {
        return reward_num;
    }

    public void setReward_num(String reward_num) {
        this.reward_num = reward_num;
    }

    public String getMd_category_ids() {
        return md_category_ids;
    }

    public void setMd_category_ids(String md_category_ids) {
        this.md_category_ids = md_category_ids;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getVideo_author() {
        return video_author;
    }

    public void setVideo_author(String video_author) {
        this.video_author = video_author;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    /**
     * Takes an int, so a duration that arrives as text must be converted by the caller before this
     * call.
     */
    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getPlay_code() {
        return play_code;
    }

    public void setPlay_code(String play_code) {
        this.play_code = play_code;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
