/*
 * Describes one merchant as a Serializable bean with sixteen String fields, each read and replaced
 * through a plain accessor pair, and a toString that prints every field by name. No constructor is
 * declared, so each instance starts with every field null and is filled through setters.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized earlier then fail to deserialize
 * with InvalidClassException.
 */
public class MerchantBean implements Serializable {

    private String id;
    private String stName;
    private String strNumber;
    private String strOperator;
    private String strIdCard;
    private String strAddress;
    private String strTelPhone;

    /**
     * Lists all sixteen fields in declaration order, each wrapped in single quotes, and shows a
     * null field as 'null'. For example, with only id set to 7 the output begins
     * MerchantBean{id='7', stName='null'.
     */
    @Override
    public String toString() {
        return "MerchantBean{" +
                "id='" + id + '\'' +
                ", stName='" + stName + '\'' +
                ", strNumber='" + strNumber + '\'' +
                ", strOperator='" + strOperator + '\'' +
                ", strIdCard='" + strIdCard + '\'' +
                ", strAddress='" + strAddress + '\'' +
                ", strTelPhone='" + strTelPhone + '\'' +
                ", dtSettledTime='" + dtSettledTime + '\'' +
                ", strServiceItems='" + strServiceItems + '\'' +
                ", strLicensePath='" + strLicensePath + '\'' +
                ", strPicPath='" + strPicPath + '\'' +
                ", strAccountType='" + strAccountType + '\'' +
                ", strAccountAddr='" + strAccountAddr + '\'' +
                ", status='" + status + '\'' +
                ", nState='" + nState + '\'' +
                ", nDelete='" + nDelete + '\'' +
                '}';
    }

    /**
     * These fields are declared after toString but are ordinary instance state. Their position
     * does not affect default serialization or the toString order, which follows the concatenation
     * above.
     */
    private String dtSettledTime;
    private String strServiceItems;
    private String strLicensePath;
    private String strPicPath;
    private String strAccountType;
    private String strAccountAddr;
    private String status;
    private String nState;
    private String nDelete;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * The lowercase n after get makes the JavaBeans property name nState, whereas
     * LoginMerchantBean's getNState maps to NState.
     */
    public String getnState() {
        return nState;
    }

    public void setnState(String nState) {
        this.nState = nState;
    }

    public String getnDelete() {
        return nDelete;
    }

    public void setnDelete(String nDelete) {
        this.nDelete = nDelete;
    }
}
