package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for what the login/pay SDK gives after a successful init.
 */
public class InitData {

    private final String appId;
    private final String packetId;

    public InitData(String appId, String packetId) {
        this.appId = appId;
        this.packetId = packetId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPacketId() {
        return packetId;
    }

    @Override
    public String toString() {
        return "InitData{appId=" + appId + ", packetId=" + packetId + "}";
    }
}
