package com.fast.association.bean;

/**
 * The getUser reply: the user's profile.
 */
public class UserAllBean {
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
