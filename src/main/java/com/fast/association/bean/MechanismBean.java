/*
 * A Gson-filled holder for one column article's detail, shown either as HTML or as a linked page.
 */
package com.fast.association.bean;

/**
 * One column article's detail. txt is HTML; when extract_type is "link" the page at
 * extract_app_url is shown instead.
 */
public class MechanismBean {
    private String id;
    private String title;
    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    private String create_at;
    private String txt;
    /**
     * Compared with the string "link"; any other value, null included, leads to rendering txt.
     */
    private String extract_type;
    /**
     * Read only when extract_type is "link".
     */
    private String extract_app_url;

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

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getExtract_type() {
        return extract_type;
    }

    public void setExtract_type(String extract_type) {
        this.extract_type = extract_type;
    }

    public String getExtract_app_url() {
        return extract_app_url;
    }

    public void setExtract_app_url(String extract_app_url) {
        this.extract_app_url = extract_app_url;
    }
}
