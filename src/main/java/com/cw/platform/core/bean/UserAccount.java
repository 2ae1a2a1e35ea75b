package com.cw.platform.core.bean;

/**
 * An account of a multi-account user.
 */
public class UserAccount {

    private String userName;

    public UserAccount(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
