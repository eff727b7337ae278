/*
 * Stand-in for EZVIZ Open SDK's EZAccessToken (EZVIZ is not on Maven Central): the token
 * EZOpenSDK.setAccessToken stored and when it expires (epoch milliseconds).
 */
package com.videogo.openapi.bean;

public class EZAccessToken {
    private final String accessToken;
    private final long expire;

    public EZAccessToken(String accessToken, long expire) {
        this.accessToken = accessToken;
        this.expire = expire;
    }

    public long getExpire() {
        return expire;
    }

    @Override
    public String toString() {
        return "EZAccessToken{accessToken='" + accessToken + "', expire=" + expire + "}";
    }
}
