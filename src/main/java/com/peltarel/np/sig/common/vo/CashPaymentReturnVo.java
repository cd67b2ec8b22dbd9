/*
 * Carries three String results, a bank response code plus the upg status code and upg message.
 * Each is a plain slot that reads null until set and is returned unchanged, and no link between
 * the three is checked.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CashPaymentReturnVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    private String bankResponseCode;
    private String upgStatusCode;
    private String upgMessage;
    
    public String getBankResponseCode() {
        return bankResponseCode;
    }

    public void setBankResponseCode(String bankResponseCode) {
        this.bankResponseCode = bankResponseCode;
    }

    public String getUpgMessage() {
        return upgMessage;
    }

    public void setUpgMessage(String upgMessage) {
        this.upgMessage = upgMessage;
    }

    public String getUpgStatusCode() {
        return upgStatusCode;
    }

    public void setUpgStatusCode(String upgStatusCode) {
        this.upgStatusCode = upgStatusCode;
    }
}
