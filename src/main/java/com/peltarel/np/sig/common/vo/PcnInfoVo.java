package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Aggregates other value objects by reference. Serializing a populated instance requires each
 * non-null member to be Serializable, and getters hand back the same instances rather than copies.
 */
public class PcnInfoVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    private String paymentCategory;

    private PcnIdVo pcnIdVo;

    private String payChannelDescription;

    private PaymentMethodVo paymentMethodVo;

    /**
     * The fully qualified name is the same type as the unqualified BenIdVo in the accessors,
     * because both are in this package.
     */
    private com.peltarel.np.sig.common.vo.BenIdVo benIdVo;

    /**
     * A byte status, so the range is -128 to 127 and it reads 0 when never set.
     */
    private byte pcnStatus;

    /**
     * May be null when unset, like every other object field here.
     */
    private AccountIdVo accountIdVo;

    private CustomerIdVo customerIdVo;

    /**
     * @return Returns the benIdVo.
     */
    public BenIdVo getBenIdVo() {
        return benIdVo;
    }

    /**
     * @return Returns the payChannelDescription.
     */
    public String getPayChannelDescription() {
        return payChannelDescription;
    }

    /**
     * @return Returns the paymentMethodVo.
     */
    public PaymentMethodVo getPaymentMethodVo() {
        return paymentMethodVo;
    }

    /**
     * @return Returns the pcnIdVo.
     */
    public PcnIdVo getPcnIdVo() {
        return pcnIdVo;
    }

    /**
     * @return Returns the paymentCategory.
     */
    public String getPaymentCategory() {
        return paymentCategory;
    }

    /**
     * @param benIdVo
     *            The benIdVo to set.
     */
    public void setBenIdVo(BenIdVo benIdVo) {
        this.benIdVo = benIdVo;
    }

    /**
     * @param payChannelDescription
     *            The payChannelDescription to set.
     */
    public void setPayChannelDescription(String payChannelDescription) {
        this.payChannelDescription = payChannelDescription;
    }

    /**
     * @param paymentMethodVo
     *            The paymentMethodVo to set.
     */
    public void setPaymentMethodVo(PaymentMethodVo paymentMethodVo) {
        this.paymentMethodVo = paymentMethodVo;
    }

    /**
     * @param pcnIdVo
     *            The pcnIdVo to set.
     */
    public void setPcnIdVo(PcnIdVo pcnIdVo) {
        this.pcnIdVo = pcnIdVo;
    }

    /**
     * @param paymentCategory
     *            The paymentCategory to set.
     */
    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public byte getPcnStatus() {
        return pcnStatus;
    }

    public void setPcnStatus(byte pcnStatus) {
        this.pcnStatus = pcnStatus;
    }

    public AccountIdVo getAccountIdVo() {
        return accountIdVo;
    }

    public void setAccountIdVo(AccountIdVo accountIdVo) {
        this.accountIdVo = accountIdVo;
    }

    public CustomerIdVo getCustomerIdVo() {
        return customerIdVo;
    }

    public void setCustomerIdVo(CustomerIdVo customerIdVo) {
        this.customerIdVo = customerIdVo;
    }
}
