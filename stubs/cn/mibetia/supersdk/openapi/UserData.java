package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's signed-in user.
 */
public class UserData {

    private final String openId;
    private final String token;

    public UserData(String openId, String token) {
        this.openId = openId;
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UserData{openId=" + openId + ", token=" + token + "}";
    }
}
