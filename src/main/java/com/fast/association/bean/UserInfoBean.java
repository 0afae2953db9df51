/*
 * Carries one user's profile as plain String fields, two flags and a list of certificate images,
 * with a getter and setter for each. Nothing is checked or converted here, so any field may be
 * null and the coded fields keep the server's strings exactly as they arrived.
 */
package com.fast.association.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile. It travels as the "bean" extra, so it is Serializable. Codes are Strings:
 * sex "0" male, "1" female; is_doctor "0" no, "1" yes; area "0" mainland China, "1" not.
 */
public class UserInfoBean implements Serializable {
    private String account_id;
    private String avatar;
    private String name;
    private String ename;
    /**
     * A String code, so compare it with equals against "0" or "1"; any other value, or null,
     * matches neither.
     */
    private String sex;
    private String birthday;
    private String mobile;
    private String email;
    private String country_name;
    private String unit;
    private String depart;
    /**
     * Stored separately from depart; setting one never updates the other, so a caller that changes
     * a department must set both.
     */
    private String depart_id;
    private String intro;
    private String is_doctor;
    private String area;
    private String org_id;
    private String invite_code;
    /**
     * Null when the server does not say.
     */
    private Boolean is_member;
    /**
     * Primitive, unlike is_member, so when nothing sets it the value is false and cannot be told
     * apart from an explicit false.
     */
    private boolean is_account;
    /**
     * The list is serialized along with the bean, so it must be a serializable List
     * implementation; it stays null until something sets it.
     */
    private List<UplodImageBean> auth_imgs;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDepart_id() {
        return depart_id;
    }

    public void setDepart_id(String depart_id) {
        this.depart_id = depart_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIs_doctor() {
        return is_doctor;
    }

    public void setIs_doctor(String is_doctor) {
        this.is_doctor = is_doctor;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * Returns the boxed value; assigning a null result to a boolean unboxes it and throws
     * NullPointerException, so check for null first.
     */
    public Boolean getIs_member() {
        return is_member;
    }

    public void setIs_member(Boolean is_member) {
        this.is_member = is_member;
    }

    public boolean getIs_account() {
        return is_account;
    }

    public void setIs_account(boolean is_account) {
        this.is_account = is_account;
    }

    public List<UplodImageBean> getAuth_imgs() {
        return auth_imgs;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * this bean.
     */
    public void setAuth_imgs(List<UplodImageBean> auth_imgs) {
        this.auth_imgs = auth_imgs;
    }
}
