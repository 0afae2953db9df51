/*
 * A Serializable holder for one order, with the ordering account held in a nested object. Gson
 * fills it, and it travels inside GoodsLsitBean's list.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * One order. orderStatus is "0" placed, "1" accepted, "2" in progress, "3" done, "4" refused,
 * "-1" cancelled. Serializable because GoodsLsitBean holds a list of them.
 */
public class CurOrderBean implements Serializable {
    /**
     * A nested object rather than a plain String, so the JSON's account object maps onto it.
     */
    private AccountBean account;
    private String orderTitle;
    private String receiveAddress;
    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    private String createTime;
    /**
     * A String, so compare it with string codes such as "3"; a code outside the listed set matches
     * no state.
     */
    private String orderStatus;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The ordering account.
     */
    public static class AccountBean implements Serializable {
        /**
         * AccountBean must be Serializable too, because serializing a CurOrderBean also writes
         * this nested object.
         */
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
