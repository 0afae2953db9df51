package com.fast.association.bean;

import java.util.List;

/**
 * One page of news items and the total page count.
 */
public class NewsListBean {
    private int totalPage;
    private List<NewsBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }
}
