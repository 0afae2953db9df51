/*
 * Pairs a text value with a list of huizenBean entries in a Serializable holder; getCount and
 * setCount read and write the pageNumber field.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

public class huizhenlistBean implements Serializable {
    private String pageNumber;
    private List<huizenBean> list;

    public String getCount() {
        return pageNumber;
    }

    public void setCount(String count) {
        this.pageNumber = count;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<huizenBean> getList() {
        return list;
    }

    public void setList(List<huizenBean> list) {
        this.list = list;
    }
}
