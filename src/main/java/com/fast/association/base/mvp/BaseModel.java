/*
 * A generic reply holder that Gson fills: status, code and msg report the outcome, data carries
 * the payload typed by T, and the other fields are extra top-level values that some replies add.
 * It is only a container; it holds no logic of its own.
 */
package com.fast.association.base.mvp;

import com.fast.association.bean.UserInfoBean;

/**
 * The reply envelope. Success is status "success" or "1", or an empty status with code "0" (see
 * BaseObserver). data is often an AES string of JSON.
 */
public class BaseModel<T> {
    private String status;
    private String code;
    /**
     * msg and message are two separate text fields; the base views log only msg.
     */
    private String msg;
    private String message;
    /**
     * Its type comes from T at the call site; when the payload arrives as an encrypted string, T
     * is String and the caller must decode it.
     */
    private T data;
    private String url;
    private String gold_coin;
    private String version_android;
    /**
     * Gson leaves this null when the reply has no user object.
     */
    private UserInfoBean user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(String gold_coin) {
        this.gold_coin = gold_coin;
    }

    public String getVersion_android() {
        return version_android;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
