/*
 * Holds a token and passes BaseParam true only for a non-null, non-empty token.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 原生登录结果：登录令牌
 */
public class LoginParam extends BaseParam {
    public String token;

    public LoginParam(String token) {
        super(token != null && !token.isEmpty());
        this.token = token;
    }
}
