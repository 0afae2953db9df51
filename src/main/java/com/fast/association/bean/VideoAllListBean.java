/*
 * Holds one page of video entries plus totalPage; the list stays null until set, and totalPage
 * defaults to zero when nothing sets it.
 */
package com.fast.association.bean;

import java.util.List;

/**
 * One page of videos and the total page count.
 */
public class VideoAllListBean {
    private int totalPage;
    private List<VideoListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }
}
