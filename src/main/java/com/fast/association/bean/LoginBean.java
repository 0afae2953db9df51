/*
 * Holds one user's login record as a mutable bean that the seventeen-argument constructor fills
 * all at once, or that the empty constructor leaves for the setters to fill field by field. Each
 * getter returns its field exactly as it was stored. No setter or constructor checks or converts a
 * value, so whatever a caller passes, null included, comes back unchanged.
 */
package com.fast.association.bean;

public class LoginBean {
    /* 用户的id*/
    private Long uid;
    /**
     * Every field except uid and mobile_check is a String, the *_at times and is_user_info_full
     * included, so any date, number or flag meaning must be parsed by the code that reads them.
     */
    private String id;
    private String ab_type;
    private String username;
    private String baiyyy_uid;
    private String status;
    private String pre_login_at;
    private String create_at;
    /**
     * This is a primitive, so an instance made by the empty constructor reads false here, while
     * uid and every String field read null.
     */
    private boolean mobile_check;
    private String last_login_at;
    private String password;
    private String access_token;
    private String mobile;
     private String avatar;

    private String account_id;
    private String  is_user_info_full;
    private String  userSig;
    /**
     * Parameters follow the field declaration order, and fifteen of the seventeen are Strings, so
     * swapping two of them still compiles and quietly stores each value in the wrong field.
     */
    public LoginBean(Long uid, String id, String ab_type, String username, String baiyyy_uid, String status, String pre_login_at, String create_at, boolean mobile_check, String last_login_at, String password, String access_token, String mobile, String avatar, String account_id, String is_user_info_full, String userSig) {
        this.uid = uid;
        this.id = id;
        this.ab_type = ab_type;
        this.username = username;
        this.baiyyy_uid = baiyyy_uid;
        this.status = status;
        this.pre_login_at = pre_login_at;
        this.create_at = create_at;
        this.mobile_check = mobile_check;
        this.last_login_at = last_login_at;
        this.password = password;
        this.access_token = access_token;
        this.mobile = mobile;
        this.avatar = avatar;
        this.account_id = account_id;
        this.is_user_info_full = is_user_info_full;
        this.userSig = userSig;
    }
    /**
     * Leaves every reference field null and mobile_check false, so a caller building a bean this
     * way must set each field it later reads.
     */
    public LoginBean() {

    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAb_type() {
        return ab_type;
    }

    public void setAb_type(String ab_type) {
        this.ab_type = ab_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBaiyyy_uid() {
        return baiyyy_uid;
    }

    public void setBaiyyy_uid(String baiyyy_uid) {
        this.baiyyy_uid = baiyyy_uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPre_login_at() {
        return pre_login_at;
    }

    public void setPre_login_at(String pre_login_at) {
        this.pre_login_at = pre_login_at;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    /**
     * Uses the get prefix on a boolean, which JavaBeans naming accepts alongside is, so
     * property-based tools still find a property named mobile_check.
     */
    public boolean getMobile_check() {
        return mobile_check;
    }

    public void setMobile_check(boolean mobile_check) {
        this.mobile_check = mobile_check;
    }

    public String getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(String last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getIs_user_info_full() {
        return is_user_info_full;
    }

    public void setIs_user_info_full(String is_user_info_full) {
        this.is_user_info_full = is_user_info_full;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
