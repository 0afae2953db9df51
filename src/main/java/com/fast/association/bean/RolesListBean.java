/*
 * Gson wrapper for one page of experts, used for paging.
 */
package com.fast.association.bean;

import java.util.List;

/**
 * One page of experts and the total page count.
 */
public class RolesListBean {
    /**
     * Gson leaves this at 0 when the reply lacks it, and the list stays null.
     */
    private int totalPage;
    private List<RolesBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RolesBean> getList() {
        return list;
    }

    public void setList(List<RolesBean> list) {
        this.list = list;
    }
}
