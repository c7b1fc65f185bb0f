package config;

/**
 * How the current login was started ("login_weChat" once the WeChat auth request is sent).
 */
public class LoginState {

    public static String loginType = "";
}
