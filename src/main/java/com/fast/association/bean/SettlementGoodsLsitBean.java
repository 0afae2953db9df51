/*
 * Wraps one list entry: eighteen String fields that match SettlementGoodsBean, plus a content
 * field holding a nested SettlementGoodsBean. All nineteen values come in through the single
 * constructor, and each accessor pair then reads or replaces one field without checks. The outer
 * fields and the nested content are independent, so an entry can carry two different titles,
 * thumbs or URLs, and each getter here returns only the outer one.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so any field change alters the
 * derived version id. Serializing also writes the nested content, which works because
 * SettlementGoodsBean is Serializable too.
 */
public class SettlementGoodsLsitBean implements Serializable {
    private String click_count;
    private String maxVersion;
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
    private String need_login;
    private String list_desc;
    /**
     * May be null. Nothing in this class fills it from the outer fields or copies its values back
     * to them.
     */
    private SettlementGoodsBean content;
    private String thumb_pad;
    private String need_user_info;
    private String  is_user_info_full;

    public String getIs_user_info_full() {
        return is_user_info_full;
    }

    /**
     * Parameters come in a different order from the field declarations, with content first and
     * need_login last. Eighteen of the nineteen are Strings, so a misplaced argument still
     * compiles. Declaring this constructor removes the implicit empty one, so this class cannot be
     * built without a constructor argument list.
     */
    public SettlementGoodsLsitBean(SettlementGoodsBean content, String list_desc, String click_count, String sort, String maxVersion, String expose_count, String thumb_pad, String href_url, String lab, String version, String id, String title, String description, String subtitle, String list_icon, String thumb, String need_user_info,String is_user_info_full,String need_login) {
        // Stores the given SettlementGoodsBean reference, not a copy, so later setter calls on
        // that object show up through getContent().
        this.content = content;
        this.list_desc = list_desc;
        this.click_count = click_count;
        this.sort = sort;
        this.maxVersion = maxVersion;
        this.expose_count = expose_count;
        this.thumb_pad = thumb_pad;
        this.href_url = href_url;
        this.lab = lab;
        this.version = version;
        this.id = id;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.list_icon = list_icon;
        this.thumb = thumb;
        this.need_user_info = need_user_info;
        this.is_user_info_full = is_user_info_full;
        this.need_login = need_login;
    }

    public void setIs_user_info_full(String is_user_info_full) {
        this.is_user_info_full = is_user_info_full;
    }


    public String getNeed_user_info() {
        return need_user_info;
    }

    public void setNeed_user_info(String need_user_info) {
        this.need_user_info = need_user_info;
    }
    /**
     * Returns the stored nested bean itself, so changes made to it affect this entry as well.
     */
    public SettlementGoodsBean getContent() {
        return content;
    }
    public void setContent(SettlementGoodsBean content) {
        this.content = content;
    }
    public String getList_desc() {
        return list_desc;
    }
    public void setList_desc(String list_desc) {
        this.list_desc = list_desc;
    }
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

    /**
     * maxVersion and version are plain text, with no ordering check between them.
     */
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
