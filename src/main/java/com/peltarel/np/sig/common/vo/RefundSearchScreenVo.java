/*
 * Holds a date range and an account id for a refund search. The setters accept the dates in either
 * order and do not check that the from date is not after the to date.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class RefundSearchScreenVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private Date fromRefundDate;
    private Date toRefundDate;
    /**
     * A primitive long that starts at 0, so a search built without setAccountId carries account 0.
     */
    private long accountId;

    //~ Methods ----------------------------------------------------------------

    public Date getFromRefundDate() {
        return fromRefundDate;
    }

    public void setFromRefundDate(Date fromRefundDate) {
        this.fromRefundDate = fromRefundDate;
    }

    public Date getToRefundDate() {
        return toRefundDate;
    }

    public void setToRefundDate(Date toRefundDate) {
        this.toRefundDate = toRefundDate;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }
}
