/*
 * Carries one merchant's login record as a mutable bean, filled at once through the
 * seventeen-argument constructor or field by field through setters after the empty constructor.
 * Getters return each field unchanged, and nothing validates input. It holds the same sixteen
 * merchant fields as MerchantBean plus a boxed Long uid, but it does not implement Serializable
 * and spells its state and delete accessors differently.
 */
package com.fast.association.bean;

public class LoginMerchantBean {
    /* 用户的id*/
    private Long uid;
    /**
     * Only uid is not a String: the settlement time, state and delete marker are all text, so any
     * ordering or comparison on them is a string comparison unless the reader parses them first.
     */
    private String id;
    private String stName;
    private String strNumber;
    private String strOperator;
    private String strIdCard;
    private String strAddress;
    private String strTelPhone;
    private String dtSettledTime;
    private String strServiceItems;
    private String strLicensePath;
    private String strPicPath;
    private String strAccountType;
    private String strAccountAddr;
    private String status;
    private String nState;
    private String nDelete;

    /**
     * Arguments map one to one onto fields in declaration order, and sixteen of them are Strings,
     * so swapping two of those compiles without any warning.
     */
    public LoginMerchantBean(Long uid, String id, String stName, String strNumber, String strOperator, String strIdCard, String strAddress, String strTelPhone, String dtSettledTime, String strServiceItems, String strLicensePath, String strPicPath, String strAccountType, String strAccountAddr, String status, String nState, String nDelete) {
        this.uid = uid;
        this.id = id;
        this.stName = stName;
        this.strNumber = strNumber;
        this.strOperator = strOperator;
        this.strIdCard = strIdCard;
        this.strAddress = strAddress;
        this.strTelPhone = strTelPhone;
        this.dtSettledTime = dtSettledTime;
        this.strServiceItems = strServiceItems;
        this.strLicensePath = strLicensePath;
        this.strPicPath = strPicPath;
        this.strAccountType = strAccountType;
        this.strAccountAddr = strAccountAddr;
        this.status = status;
        this.nState = nState;
        this.nDelete = nDelete;
    }
    /**
     * Leaves every field null, uid included because it is a boxed Long, so unboxing getUid() to a
     * long before setUid has run throws NullPointerException.
     */
    public LoginMerchantBean() {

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

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getStrNumber() {
        return strNumber;
    }

    public void setStrNumber(String strNumber) {
        this.strNumber = strNumber;
    }

    public String getStrOperator() {
        return strOperator;
    }

    public void setStrOperator(String strOperator) {
        this.strOperator = strOperator;
    }

    public String getStrIdCard() {
        return strIdCard;
    }

    public void setStrIdCard(String strIdCard) {
        this.strIdCard = strIdCard;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrTelPhone() {
        return strTelPhone;
    }

    public void setStrTelPhone(String strTelPhone) {
        this.strTelPhone = strTelPhone;
    }

    public String getDtSettledTime() {
        return dtSettledTime;
    }

    public void setDtSettledTime(String dtSettledTime) {
        this.dtSettledTime = dtSettledTime;
    }

    public String getStrServiceItems() {
        return strServiceItems;
    }

    public void setStrServiceItems(String strServiceItems) {
        this.strServiceItems = strServiceItems;
    }

    public String getStrLicensePath() {
        return strLicensePath;
    }

    public void setStrLicensePath(String strLicensePath) {
        this.strLicensePath = strLicensePath;
    }

    public String getStrPicPath() {
        return strPicPath;
    }

    public void setStrPicPath(String strPicPath) {
        this.strPicPath = strPicPath;
    }

    public String getStrAccountType() {
        return strAccountType;
    }

    public void setStrAccountType(String strAccountType) {
        this.strAccountType = strAccountType;
    }

    public String getStrAccountAddr() {
        return strAccountAddr;
    }

    public void setStrAccountAddr(String strAccountAddr) {
        this.strAccountAddr = strAccountAddr;
    }

    /**
     * The capital N produces getNState and setNState, which JavaBeans introspection reads as a
     * property named NState, because a name whose first two letters are capitals keeps its case.
     * MerchantBean spells these getnState, which maps to nState, so copying between the two
     * classes by property name does not pair these fields.
     */
    public String getNState() {
        return nState;
    }

    public void setNState(String nState) {
        this.nState = nState;
    }

    public String getNDelete() {
        return nDelete;
    }

    public void setNDelete(String nDelete) {
        this.nDelete = nDelete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
