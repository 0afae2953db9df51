package com.fast.association.bean;

import java.util.List;

/**
 * One page of a video's comments and the total page count.
 */
public class CommentListBean {
    private int totalPage;
    private List<CommentBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
