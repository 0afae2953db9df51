/*
 * A Gson-filled holder for one list item that can be either a news entry or a recommended entry.
 * Access is gated by two string flags, and an optional link can be opened from the item. All
 * values stay strings as sent.
 */
package com.fast.association.bean;

/**
 * One news or recommended item. content_type is "recommend_content" for recommended items;
 * need_login and need_user_info are "1" when required; date is "date time".
 */
public class NewsBean {
    private String id;
    private String title;
    /**
     * An image address, as sent.
     */
    private String img;
    private String date;
    private String intro;
    private String type_name;
    /**
     * A list summary held apart from intro, so the two texts can differ.
     */
    private String list_desc;
    /**
     * Any value other than "recommend_content", null included, marks an ordinary news item.
     */
    private String content_type;
    /**
     * These flags are strings, so test equals("1"); null or any other value means the step is not
     * required.
     */
    private String need_login;
    private String need_user_info;
    /**
     * A link address carried with the item, as sent.
     */
    private String href_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getList_desc() {
        return list_desc;
    }

    public void setList_desc(String list_desc) {
        this.list_desc = list_desc;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public String getNeed_user_info() {
        return need_user_info;
    }

    public void setNeed_user_info(String need_user_info) {
        this.need_user_info = need_user_info;
    }

    public String getHref_url() {
        return href_url;
    }

    public void setHref_url(String href_url) {
        this.href_url = href_url;
    }
}
