package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's game event report.
 */
public class GameInfo {

    private int eventType;
    private String extend;
    private RoleInfo roleInfo;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    @Override
    public String toString() {
        return "GameInfo{eventType=" + eventType + ", extend=" + extend + ", roleInfo=" + roleInfo + "}";
    }
}
