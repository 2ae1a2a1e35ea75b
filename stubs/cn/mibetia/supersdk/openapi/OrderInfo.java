package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's order.
 */
public class OrderInfo {

    private String amount;
    private String productName;
    private int productCount;
    private String productId;
    private String orderNo;
    private String sign;
    private String extend;
    private RoleInfo roleInfo;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
