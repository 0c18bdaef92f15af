/*
 * Groups two nested parts, tokenInfo and user, and each reads null until it is set. TokenInfoBean
 * keeps both tokens and the expiry as Strings. To check expiry, a caller must first parse
 * expireTime into a date before comparing it with the current time.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * Reply to a log-in: the tokens (expireTime "yyyy-MM-dd HH:mm:ss") and the user.
 */
public class LoginBean {

    private TokenInfoBean tokenInfo;
    private UserBean user;

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfoBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class TokenInfoBean {

        private String access_token;
        private String refresh_token;
        private String expireTime;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * authority and userType have getters only, so they stay null and 0 unless the fields are
     * filled directly. vipExpiresDate is the only field here that can be changed through a setter.
     */
    public static class UserBean {

        private String vipExpiresDate;
        private String authority;
        private int userType;

        public String getAuthority() {
            return authority;
        }

        public int getUserType() {
            return userType;
        }

        public String getVipExpiresDate() {
            return vipExpiresDate;
        }

        public void setVipExpiresDate(String vipExpiresDate) {
            this.vipExpiresDate = vipExpiresDate;
        }
    }
}
