package com.cw.platform.core.bean;

/**
 * 功能：账号信息
 */
public class AccountInfo {

    private String username;

    public AccountInfo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
