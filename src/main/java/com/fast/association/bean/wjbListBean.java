package com.fast.association.bean;

import java.util.List;

/**
 * One page of the coin records and the total page count.
 */
public class wjbListBean {
    private int totalPage;
    private List<JInlbilistBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<JInlbilistBean> getList() {
        return list;
    }

    public void setList(List<JInlbilistBean> list) {
        this.list = list;
    }
}
