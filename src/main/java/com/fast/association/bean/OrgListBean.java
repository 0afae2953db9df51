/*
 * Gson maps the reply's orgList key onto a list of branches, each with a key and a label. The list
 * stays null if the key is absent.
 */
package com.fast.association.bean;

import java.util.List;

/**
 * The branches a member may belong to.
 */
public class OrgListBean {
    private List<OrgBean> orgList;

    public List<OrgBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgBean> orgList) {
        this.orgList = orgList;
    }

    /**
     * One branch.
     */
    public static class OrgBean {
        /**
         * id is the branch's key and org_name its label.
         */
        private String id;
        private String org_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }
}
