package cn.mibetia.supersdk.channel.open;

import java.util.List;

/**
 * Stand-in for the SDK server's pay report strategy. Amounts are in fen.
 */
public class PayReportStrategy {

    private final int reportFlag;
    private final int payBill;
    private final List<Long> splitOrders;

    public PayReportStrategy(int reportFlag, int payBill, List<Long> splitOrders) {
        this.reportFlag = reportFlag;
        this.payBill = payBill;
        this.splitOrders = splitOrders;
    }

    public int getReportFlag() {
        return reportFlag;
    }

    public int getPayBill() {
        return payBill;
    }

    public List<Long> getSplitOrders() {
        return splitOrders;
    }

    @Override
    public String toString() {
        return "PayReportStrategy{reportFlag=" + reportFlag + ", payBill=" + payBill + ", splitOrders=" + splitOrders + "}";
    }
}
