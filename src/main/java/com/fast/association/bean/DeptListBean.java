package com.fast.association.bean;

import java.util.List;

/**
 * One department group with its sub-departments. type is kept on the client only (1 normal,
 * 2 selected) and is not sent by the server.
 */
public class DeptListBean {
    private String name;
    private List<DeptChildBean> childs;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeptChildBean> getChilds() {
        return childs;
    }

    public void setChilds(List<DeptChildBean> childs) {
        this.childs = childs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
