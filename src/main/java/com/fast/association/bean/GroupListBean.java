/*
 * Gson maps the reply's groupList key onto this typed list; the list stays null if the key is
 * absent.
 */
package com.fast.association.bean;

import java.util.List;

/**
 * The recommended groups.
 */
public class GroupListBean {
    private List<GroupBean> groupList;

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
