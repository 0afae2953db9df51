package com.fast.association.bean;

/**
 * Reply to a verification code request: time and hash are sent back with the code.
 */
public class RegisterBean {
    private String time;
    private String hash;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
