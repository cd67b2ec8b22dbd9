/*
 * Pairs a selling rule id with a logical operator code as two ints, both 0 until set, with no
 * checks on their values.
 */
package com.peltarel.np.sig.common.vo;

public class SellingRuleCacheObj implements Cloneable, java.io.Serializable {

    private int sellingRuleID;
    private int logicalOperator;
    static final long serialVersionUID = 1L;

    public int getSellingRuleID() {
        return sellingRuleID;
    }

    public void setSellingRuleID(int sellingRuleID) {
        this.sellingRuleID = sellingRuleID;
    }

    public int getLogicalOperator() {
        return logicalOperator;
    }

    public void setLogicalOperator(int logicalOperator) {
        this.logicalOperator = logicalOperator;
    }

}
