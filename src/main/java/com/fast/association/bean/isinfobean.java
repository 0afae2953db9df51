/*
 * Carries one record as fifty-five String fields, each with a plain getter and setter that store
 * or return the value unchanged. Nothing checks, parses or relates fields to each other, so an
 * unset field reads as null and any meaning of a value is left to the code that sets and reads it.
 * Implementing Serializable with no transient fields means default Java serialization writes every
 * field.
 */
package com.fast.association.bean;

import java.io.Serializable;

public class isinfobean implements Serializable {
    /**
     * Every field below is a String, including those whose values read as numbers, flags or times,
     * so callers parse them themselves and compare with equals rather than ==.
     */
    private String ab_type;
    /**
     * crm_id, account_id, passport_id, admin_id, create_id, baiyyy_uid and id are separate fields;
     * setting one never updates another, so keeping them consistent is up to the caller.
     */
    private String crm_id;
    private String birth;
    private String remark;
    private String addr;
    /**
     * permission_value and group_id are single strings; any list or mask inside them would have to
     * be decoded by the caller, since no accessor splits or interprets them.
     */
    private String permission_value;
    private String type;
    /**
     * Held as a String in the same way as every other field and written by default serialization
     * along with them; the getter returns exactly what was last set.
     */
    private String password;
    /**
     * integral, exp, money, follow_count and fan_count are text, so adding one to a follow_count
     * of "12" means parsing it to 12, adding to get 13, and setting "13" back; a null or
     * non-numeric value makes Integer.parseInt throw.
     */
    private String integral;
    /**
     * avatar, avatar_small and avatar_mid are three independent strings; setting one leaves the
     * other two unchanged.
     */
    private String avatar_small;
    private String city;
    private String follow_count;
    private String avatar_mid;
    private String certificate;
    private String username;
    private String create_id;
    /**
     * Flag-like fields such as is_member, is_account, is_admin, is_install_app, is_user_info_full
     * and is_show_realname are strings, not booleans, so a test must match the exact text stored,
     * and an unset one is null rather than false.
     */
    private String is_member;
    private String account_id;
    private String status;
    /**
     * mobile_area_code and mobile are stored separately; nothing here combines them.
     */
    private String mobile_area_code;
    private String group_id;
    private String avatar;
    private String exp;
    private String baiyyy_uid;
    private String email;
    private String mobile_check;
    private String is_account;
    private String mobile;
    /**
     * certificate_at, auth_at, last_login_at, pre_login_at, create_at, account_time and birth are
     * plain strings; nothing here parses them, so comparing two values is a string comparison
     * unless the caller converts them first.
     */
    private String certificate_at;
    private String email_check;
    private String sex;
    private String model;
    private String account_time;
    private String last_login_at;
    private String auth_at;
    private String id;
    /**
     * tag1, tag2 and tag3 are separate slots with no ordering or uniqueness rule; the same text
     * may be set in all three.
     */
    private String tag2;
    private String tag3;
    private String is_install_app;
    private String is_user_info_full;
    private String name;
    private String money;
    private String tag1;
    private String profile;
    private String passport_id;
    private String auth_status;
    private String cert_no;
    private String create_at;
    private String is_show_realname;
    private String fan_count;
    private String is_admin;
    private String pre_login_at;
    private String admin_id;
    private String rating;
    /**
     * Declared last among the fields but given the first getter and setter below; accessor order
     * differs from field order throughout, which has no effect on behaviour.
     */
    private String userSig;

    /**
     * Like every accessor here, returns the stored reference with no fallback, so it is null until
     * setUserSig is called.
     */
    public String getUserSig() {
        return userSig;
    }

    /**
     * Setters accept null and any string, including an empty one, without checking; the last call
     * wins.
     */
    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getAb_type() {
        return ab_type;
    }

    public void setAb_type(String ab_type) {
        this.ab_type = ab_type;
    }

    public String getCrm_id() {
        return crm_id;
    }

    public void setCrm_id(String crm_id) {
        this.crm_id = crm_id;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPermission_value() {
        return permission_value;
    }

    public void setPermission_value(String permission_value) {
        this.permission_value = permission_value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getAvatar_mid() {
        return avatar_mid;
    }

    public void setAvatar_mid(String avatar_mid) {
        this.avatar_mid = avatar_mid;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile_area_code() {
        return mobile_area_code;
    }

    public void setMobile_area_code(String mobile_area_code) {
        this.mobile_area_code = mobile_area_code;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getBaiyyy_uid() {
        return baiyyy_uid;
    }

    public void setBaiyyy_uid(String baiyyy_uid) {
        this.baiyyy_uid = baiyyy_uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_check() {
        return mobile_check;
    }

    public void setMobile_check(String mobile_check) {
        this.mobile_check = mobile_check;
    }

    public String getIs_account() {
        return is_account;
    }

    public void setIs_account(String is_account) {
        this.is_account = is_account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertificate_at() {
        return certificate_at;
    }

    public void setCertificate_at(String certificate_at) {
        this.certificate_at = certificate_at;
    }

    public String getEmail_check() {
        return email_check;
    }

    public void setEmail_check(String email_check) {
        this.email_check = email_check;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    public String getLast_login_at() {
        return last_login_at;
    }

    public void setLast_login_at(String last_login_at) {
        this.last_login_at = last_login_at;
    }

    public String getAuth_at() {
        return auth_at;
    }

    public void setAuth_at(String auth_at) {
        this.auth_at = auth_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public String getIs_install_app() {
        return is_install_app;
    }

    public void setIs_install_app(String is_install_app) {
        this.is_install_app = is_install_app;
    }

    public String getIs_user_info_full() {
        return is_user_info_full;
    }

    public void setIs_user_info_full(String is_user_info_full) {
        this.is_user_info_full = is_user_info_full;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPassport_id() {
        return passport_id;
    }

    public void setPassport_id(String passport_id) {
        this.passport_id = passport_id;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    /**
     * Shares the name create_at with VideoListBean, but the two classes share no type, so a value
     * moves between them only by explicit copying.
     */
    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIs_show_realname() {
        return is_show_realname;
    }

    public void setIs_show_realname(String is_show_realname) {
        this.is_show_realname = is_show_realname;
    }

    public String getFan_count() {
        return fan_count;
    }

    public void setFan_count(String fan_count) {
        this.fan_count = fan_count;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getPre_login_at() {
        return pre_login_at;
    }

    public void setPre_login_at(String pre_login_at) {
        this.pre_login_at = pre_login_at;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getRating() {
        return rating;
    }

    /**
     * rating, like the counts, is text; a numeric comparison needs parsing first.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }
}
