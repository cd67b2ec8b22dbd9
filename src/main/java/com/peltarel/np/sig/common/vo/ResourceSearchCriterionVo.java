/*
 * Collects resource search inputs: category and type, product, dealer, pool, service, hlrCode and
 * beId, a pattern string and a quantity. Every setter accepts null or any number, and nothing here
 * checks that at least one criterion is set or that criteria fit together.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ResourceSearchCriterionVo implements Cloneable, Serializable {
    /**
     * Like the other string criteria, this starts null until its setter runs.
     */
    private String rscCategory;
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String rscType;
    private String productType;
    private String hlrCode;
    private String dealerCode;
    private String poolId;
    private String beId;
    private String serviceType;
    /**
     * The pattern is stored as given; nothing here compiles or validates it, so its syntax is set
     * only by the code that reads it.
     */
    private String pattern;
    /**
     * A primitive int starting at 0, and the setter stores zero or negative counts unchanged.
     */
    private int quantity;

    //~ Methods ----------------------------------------------------------------

    
    public String getRscCategory() {
		return rscCategory;
	}

	public void setRscCategory(String rscCategory) {
		this.rscCategory = rscCategory;
	}

	public String getRscType() {
        return rscType;
    }

    public void setRscType(String rscType) {
        this.rscType = rscType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getHlrCode() {
        return hlrCode;
    }

    public void setHlrCode(String hlrCode) {
        this.hlrCode = hlrCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
