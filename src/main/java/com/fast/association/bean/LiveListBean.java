package com.fast.association.bean;

import java.util.List;

/**
 * One page of lives and the total number of lives (count).
 */
public class LiveListBean {
    private List<LiveBean> list;
    private int count;

    public List<LiveBean> getList() {
        return list;
    }

    public void setList(List<LiveBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
