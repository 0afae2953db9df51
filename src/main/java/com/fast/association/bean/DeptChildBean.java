/*
 * Holds one child department entry as String fields, with parent_id naming its parent only by id.
 * Accessors store and return values without checks, so unset fields are null.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * 子部门
 */
public class DeptChildBean implements Serializable {
    private String id;
    private String baiyyy_name;
    /**
     * Because this is text, sorting beans by it with String comparison puts "10" before "9"; parse
     * it to an integer first to sort numerically.
     */
    private String idx;
    private String remark;
    private String stand_id;
    private String name;
    private String md_category_names;
    private String en_name;
    private String big_grade;
    /**
     * Only an id is stored. The bean holds no reference to a parent or to children, so a tree can
     * only be built by matching parent_id against other beans' id values.
     */
    private String parent_id;
    private String title_con;

    public String getTitle_con() {
        return title_con;
    }

    public void setTitle_con(String title_con) {
        this.title_con = title_con;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaiyyy_name() {
        return baiyyy_name;
    }

    public void setBaiyyy_name(String baiyyy_name) {
        this.baiyyy_name = baiyyy_name;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getStand_id() {
        return stand_id;
    }

    public void setStand_id(String stand_id) {
        this.stand_id = stand_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd_category_names() {
        return md_category_names;
    }

    public void setMd_category_names(String md_category_names) {
        this.md_category_names = md_category_names;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getBig_grade() {
        return big_grade;
    }

    public void setBig_grade(String big_grade) {
        this.big_grade = big_grade;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
