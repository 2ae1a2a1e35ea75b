package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's init parameters.
 */
public class InitConfig {

    private String appId;
    private String signKey;
    private String packetId;
    private boolean landscape;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
}
