/*
 * Describes one goods entry as Strings: stock count and type, price, creation and update records,
 * a delete flag, merchant and service ids, and display text. Accessors only store and return
 * values. The one method with logic is toString, which produces a single-line dump of every field.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * 商品
 */

public class GoodsBean implements Serializable {
    /**
     * A count kept as text. Parsing, for example Integer.parseInt("3"), is left to callers and
     * throws NumberFormatException on null.
     */
    private String stockNum;//库存数
    private String stockType;//商品库存类型
    /**
     * Price as text; no number type or rounding is applied, so the value is returned exactly as
     * set.
     */
    private String fMonovalent;//商品价格
    private String id;
    private String createBy;
    private  String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * A String flag only; nothing in this class filters or hides a bean based on it.
     */
    private String delFlag;
    private String strMerchantId;
    private String strServiceBigId;
    private String strServiceSmallId;
    private String strName;
    private String strPicPath;
    private String strUnit;
    private String strDescribe;

    /**
     * Prints id and the creation and update fields first and the price and stock fields last, not
     * in declaration order. Each value sits between single quotes, so a null field prints as
     * 'null' and cannot be told apart from a field holding the text null. For a bean with only id
     * = "7" set, the output begins GoodsBean{id='7', createBy='null'.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "id='" + id + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", strMerchantId='" + strMerchantId + '\'' +
                ", strServiceBigId='" + strServiceBigId + '\'' +
                ", strServiceSmallId='" + strServiceSmallId + '\'' +
                ", strName='" + strName + '\'' +
                ", strPicPath='" + strPicPath + '\'' +
                ", strUnit='" + strUnit + '\'' +
                ", strDescribe='" + strDescribe + '\'' +
                ", fMonovalent='" + fMonovalent + '\'' +
                ", stockType='" + stockType + '\'' +
                ", stockNum='" + stockNum + '\''+
                '}';
    }

    /**
     * The accessor names keep the lower-case f, so JavaBeans introspection reports the property as
     * fMonovalent, matching the field name.
     */
    public String getfMonovalent() {
        return fMonovalent;
    }

    public void setfMonovalent(String fMonovalent) {
        this.fMonovalent = fMonovalent;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getStrMerchantId() {
        return strMerchantId;
    }

    public void setStrMerchantId(String strMerchantId) {
        this.strMerchantId = strMerchantId;
    }

    public String getStrServiceBigId() {
        return strServiceBigId;
    }

    public void setStrServiceBigId(String strServiceBigId) {
        this.strServiceBigId = strServiceBigId;
    }

    public String getStrServiceSmallId() {
        return strServiceSmallId;
    }

    public void setStrServiceSmallId(String strServiceSmallId) {
        this.strServiceSmallId = strServiceSmallId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrPicPath() {
        return strPicPath;
    }

    public void setStrPicPath(String strPicPath) {
        this.strPicPath = strPicPath;
    }

    public String getStrUnit() {
        return strUnit;
    }

    public void setStrUnit(String strUnit) {
        this.strUnit = strUnit;
    }

    public String getStrDescribe() {
        return strDescribe;
    }

    public void setStrDescribe(String strDescribe) {
        this.strDescribe = strDescribe;
    }
}
