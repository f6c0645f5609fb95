/*
 * Plain bean, not a BaseEntity, whose snake_case fields access_token, openid, unionid, nickname
 * and headimgurl match WeChat's OAuth token and user-info JSON keys.
 */
package com.bralelor.jzgx.entity;

public class WXBean {
    private String access_token;
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
