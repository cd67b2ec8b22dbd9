package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Mutable screen bean with no logic of its own. It declares no clone() override, so Object.clone
 * stays protected and Cloneable only lets a subclass's super.clone() produce a shallow copy.
 */
public class PaymentListItemScreenVo implements java.lang.Cloneable, Serializable {

    /**
     * Java serialization reads this field whatever its access modifier. Changing the value makes
     * streams written with the old value fail to deserialize.
     */
    static final long serialVersionUID = 1L;

    private String creditCardType;

    private String creditCardNumber;

    /**
     * Primitive double, so an amount that was never set reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    private double originalAmount;

    /**
     * Kept separately from originalAmount; nothing here computes one from the other.
     */
    private double originalConvertedAmount;

    private String ccExpiryDate;

    private String bankCode;

    private String bankAccountNumber;

    private String checkNo;

    /**
     * The long and int fields below are primitives and read as 0 until set, so 0 also stands for
     * "not set".
     */
    private long directDebitVoucher;

    private long creditId;

    private long accountTimestamp;

    private long accountId;

    private String accountCurrency;

    /**
     * Defaults to 0 like the other primitives.
     */
    private int be;

    private String l9MachineNumber;

    private String l9MachineCheckNumber;

    private String l9PaymentSourceId;

    private long l9OriginalAccountId;

    /**
     * Serializing this bean also serializes the nested object, so it must be Serializable when it
     * is non-null, or writing fails with NotSerializableException.
     */
    private PaymentDetailsScreenVo paymentDetailsScreenVo;

    private String l9PaymentSourceDesc;

    private int operatorId;
    private String operatorName;
    /**
     * Independent of l9PaymentSourceId: setL9PaymentSourceId writes only the l9 field, and this
     * setter writes only this one.
     */
    private String paymentSourceId;
    /**
     * Likewise independent of l9PaymentSourceDesc.
     */
    private String paymentSourceDescription;

    /**
     * @return Returns the creditCardType.
     */
    public String getCreditCardType() {
        return creditCardType;
    }

    /**
     * @param creditCardType
     *            The creditCardType to set.
     */
    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    /**
     * @return Returns the creditCardNumber.
     */
    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    /**
     * @param creditCardNumber
     *            The creditCardNumber to set.
     */
    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    /**
     * @return Returns the originalAmount.
     */
    public double getOriginalAmount() {
        return originalAmount;
    }

    /**
     * @param originalAmount
     *            The originalAmount to set.
     */
    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * @return Returns the originalConvertedAmount.
     */
    public double getOriginalConvertedAmount() {
        return originalConvertedAmount;
    }

    /**
     * @param originalConvertedAmount
     *            The originalConvertedAmount to set.
     */
    public void setOriginalConvertedAmount(double originalConvertedAmount) {
        this.originalConvertedAmount = originalConvertedAmount;
    }

    /**
     * @return Returns the ccExpiryDate.
     */
    public String getCcExpiryDate() {
        return ccExpiryDate;
    }

    /**
     * @param ccExpiryDate
     *            The ccExpiryDate to set.
     */
    public void setCcExpiryDate(String ccExpiryDate) {
        this.ccExpiryDate = ccExpiryDate;
    }

    /**
     * @return Returns the bankCode.
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode
     *            The bankCode to set.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return Returns the bankAccountNumber.
     */
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    /**
     * @param bankAccountNumber
     *            The bankAccountNumber to set.
     */
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    /**
     * @return Returns the checkNo.
     */
    public String getCheckNo() {
        return checkNo;
    }

    /**
     * @param checkNo
     *            The checkNo to set.
     */
    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    /**
     * @return Returns the directDebitVoucher.
     */
    public long getDirectDebitVoucher() {
        return directDebitVoucher;
    }

    /**
     * @param directDebitVoucher
     *            The directDebitVoucher to set.
     */
    public void setDirectDebitVoucher(long directDebitVoucher) {
        this.directDebitVoucher = directDebitVoucher;
    }

    /**
     * @return Returns the creditId.
     */
    public long getCreditId() {
        return creditId;
    }

    /**
     * @param creditId
     *            The creditId to set.
     */
    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    /**
     * @return Returns the accountTimestamp.
     */
    public long getAccountTimestamp() {
        return accountTimestamp;
    }

    /**
     * @param accountTimestamp
     *            The accountTimestamp to set.
     */
    public void setAccountTimestamp(long accountTimestamp) {
        this.accountTimestamp = accountTimestamp;
    }

    /**
     * @return Returns the accountId.
     */
    public long getAccountId() {
        return accountId;
    }

    /**
     * @param accountId
     *            The accountId to set.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * @return Returns the accountCurrency.
     */
    public String getAccountCurrency() {
        return accountCurrency;
    }

    /**
     * @param accountCurrency
     *            The accountCurrency to set.
     */
    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    /**
     * @return Returns the be.
     */
    public int getBe() {
        return be;
    }

    /**
     * @param be
     *            The be to set.
     */
    public void setBe(int be) {
        this.be = be;
    }

    /**
     * @return Returns the l9MachineNumber.
     */
    public String getL9MachineNumber() {
        return l9MachineNumber;
    }

    /**
     * @param machineNumber
     *            The machineNumber to set.
     */
    public void setL9MachineNumber(String machineNumber) {
        // The parameter is named machineNumber but it is stored in l9MachineNumber.
        this.l9MachineNumber = machineNumber;
    }

    /**
     * @return Returns the l9MachineCheckNumber.
     */
    public String getL9MachineCheckNumber() {
        return l9MachineCheckNumber;
    }

    /**
     * @param machineCheckNumber
     *            The machineCheckNumber to set.
     */
    public void setL9MachineCheckNumber(String machineCheckNumber) {
        // The parameter is named machineCheckNumber but it is stored in l9MachineCheckNumber.
        this.l9MachineCheckNumber = machineCheckNumber;
    }

    /**
     * @return Returns the l9PaymentSourceId.
     */
    public String getL9PaymentSourceId() {
        return l9PaymentSourceId;
    }

    /**
     * @param paymentSourceId
     *            The paymentSourceId to set.
     */
    public void setL9PaymentSourceId(String paymentSourceId) {
        // Writes l9PaymentSourceId, not the paymentSourceId field of the same name.
        this.l9PaymentSourceId = paymentSourceId;
    }

    /**
     * @return Returns the l9OriginalAccountId.
     */
    public long getL9OriginalAccountId() {
        return l9OriginalAccountId;
    }

    /**
     * @param originalAccountId
     *            The originalAccountId to set.
     */
    public void setL9OriginalAccountId(long originalAccountId) {
        // The parameter is named originalAccountId but it is stored in l9OriginalAccountId.
        this.l9OriginalAccountId = originalAccountId;
    }

    /**
     * @return Returns the PaymentDetailsScreenVo.
     */
    public PaymentDetailsScreenVo getPaymentDetailsScreenVo() {
        return paymentDetailsScreenVo;
    }

    /**
     * @param paymentDetailsScreenVo1
     *            The PaymentDetailsScreenVo to set.
     */
    public void setPaymentDetailsScreenVo(PaymentDetailsScreenVo paymentDetailsScreenVo1) {
        // Stores the caller's reference, so later changes the caller makes to that object show
        // through this bean.
        this.paymentDetailsScreenVo = paymentDetailsScreenVo1;
    }

    /**
     * @return Returns the l9PaymentSourceDesc.
     */
    public String getL9PaymentSourceDesc() {
        return l9PaymentSourceDesc;
    }

    /**
     * @param l9PaymentSourceDesc
     *            The l9PaymentSourceDesc to set.
     */
    public void setL9PaymentSourceDesc(String l9PaymentSourceDesc) {
        this.l9PaymentSourceDesc = l9PaymentSourceDesc;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getPaymentSourceId() {
        return paymentSourceId;
    }

    public void setPaymentSourceId(String paymentSourceId) {
        this.paymentSourceId = paymentSourceId;
    }

    public String getPaymentSourceDescription() {
        return paymentSourceDescription;
    }

    public void setPaymentSourceDescription(String paymentSourceDescription) {
        this.paymentSourceDescription = paymentSourceDescription;
    }

}
