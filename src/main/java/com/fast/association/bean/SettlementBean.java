package com.fast.association.bean;

import java.util.List;

/**
 * One page of column articles and the total page count.
 */
public class SettlementBean {
    private int totalPage;
    private List<ContentBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ContentBean> getList() {
        return list;
    }

    public void setList(List<ContentBean> list) {
        this.list = list;
    }
}
