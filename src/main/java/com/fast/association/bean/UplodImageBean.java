package com.fast.association.bean;

import java.io.Serializable;

/**
 * One certificate image: url is the stored address, name the local path it came from. Gson
 * writes it straight into auth_imgs, so it holds only these two.
 */
public class UplodImageBean implements Serializable {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
