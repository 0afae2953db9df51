package com.fast.association.upload;

import java.io.Serializable;

/**
 * What the upgrade dialog shows. It travels in the dialog's arguments Bundle, so it is
 * Serializable. The dialog uses only the title, content and url; mustup and viewStyle are set
 * by callers but nothing reads them.
 */
public class VersionInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private boolean mustup;
    private int viewStyle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMustup(boolean mustup) {
        this.mustup = mustup;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }
}
