/*
 * Holds one goods entry as eighteen String fields, each read and replaced through a plain accessor
 * pair. The only constructor is the implicit empty one, so every field starts null. Counts, sort
 * key, version bounds and the login and user-info flags are all text, so any numeric or boolean
 * meaning belongs to the code that reads them. SettlementGoodsLsitBean carries the same fields and
 * nests one of these beans as its content.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and any field change stops earlier serialized instances from being read.
 */
public class SettlementGoodsBean implements Serializable {
    private String click_count;

    private String expose_count;
    private String description;
    private String subtitle;
    private String id;
    private String title;
    private String thumb;
    private String list_icon;
    private String sort;
    private String href_url;
    private String lab;
    private String version;
    /**
     * version and maxVersion are independent Strings, and nothing here checks that one is below
     * the other. Compared as text, "10" orders before "9".
     */
    private String maxVersion;
    private String need_login;

    /**
     * need_user_info and is_user_info_full are separate text values, and this class never relates
     * one to the other.
     */
    private String need_user_info;

    public String getNeed_user_info() {
        return need_user_info;
    }

    public void setNeed_user_info(String need_user_info) {
        this.need_user_info = need_user_info;
    }

    public String getIs_user_info_full() {
        return is_user_info_full;
    }

    public void setIs_user_info_full(String is_user_info_full) {
        this.is_user_info_full = is_user_info_full;
    }

    /**
     * Several fields, this one included, are declared between accessors instead of with the
     * others, but they are ordinary instance fields all the same.
     */
    private String is_user_info_full;

    public String getList_desc() {
        return list_desc;
    }

    public void setList_desc(String list_desc) {
        this.list_desc = list_desc;
    }

    private String list_desc;
    public String getClick_count() {
        return click_count;
    }
    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getExpose_count() {
        return expose_count;
    }

    public void setExpose_count(String expose_count) {
        this.expose_count = expose_count;
    }

    public String getThumb_pad() {
        return thumb_pad;
    }

    public void setThumb_pad(String thumb_pad) {
        this.thumb_pad = thumb_pad;
    }

    private String thumb_pad;

    public String getHref_url() {
        return href_url;
    }

    public void setHref_url(String href_url) {
        this.href_url = href_url;
    }



    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }





    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }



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
    public String getNeed_login() {
        return need_login;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getList_icon() {
        return list_icon;
    }

    public void setList_icon(String list_icon) {
        this.list_icon = list_icon;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


}
