/*
 * Describes one video's detail: identity, title, file and cover locations, author data, counters
 * and a list of related videos as VideoListBean items. Every scalar is a String, including the
 * like flag, the duration and the counters, and each is read or replaced through a plain accessor
 * pair. No constructor is declared, so every field starts null until a setter runs.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the id derives from the class shape.
 * Serializing succeeds only when related_video_list, if set, and each of its elements are
 * serializable too.
 */
public class VideoDetailBean implements Serializable {

    private String account_id;

    private String video_id;
    /**
     * Stored as text, so a caller testing whether the video is liked must compare strings, and
     * null means the value was never set.
     */
    private String is_like;
    private String video_name;
    private String file_url;
    private String video_author;
    private String video_img;
    private String video_duration;
    private String play_code;
    private String play_num;
    private String video_author_avatar;

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    private List<VideoListBean> related_video_list;

    /**
     * Returns the stored list, not a copy, so adding or removing through it changes this bean. It
     * is null until setRelated_video_list runs.
     */
    public List<VideoListBean> getRelated_video_list() {
        return related_video_list;
    }

    public void setRelated_video_list(List<VideoListBean> related_video_list) {
        this.related_video_list = related_video_list;
    }

    public String getVideo_author() {
        return video_author;
    }

    public void setVideo_author(String video_author) {
        this.video_author = video_author;
    }

    /**
     * Counters are Strings, so summing or sorting by them needs parsing first. As text, "100"
     * sorts before "99".
     */
    private String like_num;
    private String comment_num;
    private String reward_num;
    /**
     * Holds all category ids in one String, and this class does not split them.
     */
    private String md_category_ids;
    private String create_at;
    private String video_author_id;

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

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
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

    public String getVideo_author_id() {
        return video_author_id;
    }

    public void setVideo_author_id(String video_author_id) {
        this.video_author_id = video_author_id;
    }

    public String getVideo_author_avatar() {
        return video_author_avatar;
    }

    public void setVideo_author_avatar(String video_author_avatar) {
        this.video_author_avatar = video_author_avatar;
    }
}
