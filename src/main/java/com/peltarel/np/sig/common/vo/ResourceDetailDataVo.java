/*
 * Groups a PoolDataVo, a ResourceInStockDataVo, a PackageDetailDataVo and an array of
 * ResourceCategoryDataVo. It also has operator, application, service and date fields that
 * ResourceInStockDataVo and ResourceCategoryDataVo carry too. Accessors store and return
 * references as given, so nested objects are shared with whoever set them. Nothing here keeps the
 * outer bookkeeping fields in step with the nested copies.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ResourceDetailDataVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private PoolDataVo rscPoolDataVo;
    private ResourceInStockDataVo rscInfo;
    private PackageDetailDataVo rscPackage;
    /**
     * The array field is named rscCat, but its accessors are getResourceCategoryDataVo and
     * setResourceCategoryDataVo, so bean-style introspection sees a property by that longer name,
     * not rscCat.
     */
    private ResourceCategoryDataVo[] rscCat;
    private int operatorId;
    /**
     * A signed short, as in the nested value objects, so it holds -32768 to 32767.
     */
    private short dlUpdateDtamp;
    private String applicationId;
    /**
     * The Dates are kept by reference, so altering one after setting it alters this object's
     * value.
     */
    private Date sysUpdateDate;
    private Date sysCreationDate;
    private String dlServiceCode;

    //~ Methods ----------------------------------------------------------------

    public PoolDataVo getRscPoolDataVo() {
        return rscPoolDataVo;
    }

    public void setRscPoolDataVo(PoolDataVo rscPoolDataVo) {
        this.rscPoolDataVo = rscPoolDataVo;
    }

    public PackageDetailDataVo getRscPackage() {
        return rscPackage;
    }

    public void setRscPackage(PackageDetailDataVo rscPackage) {
        this.rscPackage = rscPackage;
    }

    public ResourceInStockDataVo getRscInfo() {
        return rscInfo;
    }

    public void setRscInfo(ResourceInStockDataVo rscInfo) {
        this.rscInfo = rscInfo;
    }

    public ResourceCategoryDataVo[] getResourceCategoryDataVo() {
        return rscCat;
    }

    public void setResourceCategoryDataVo(ResourceCategoryDataVo[] rscCat) {
        this.rscCat = rscCat;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public short getDlUpdateDtamp() {
        return dlUpdateDtamp;
    }

    public void setDlUpdateDtamp(short dlUpdateDtamp) {
        this.dlUpdateDtamp = dlUpdateDtamp;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Date getSysUpdateDate() {
        return sysUpdateDate;
    }

    public void setSysUpdateDate(Date sysUpdateDate) {
        this.sysUpdateDate = sysUpdateDate;
    }

    public Date getSysCreationDate() {
        return sysCreationDate;
    }

    public void setSysCreationDate(Date sysCreationDate) {
        this.sysCreationDate = sysCreationDate;
    }

    public String getDlServiceCode() {
        return dlServiceCode;
    }

    public void setDlServiceCode(String dlServiceCode) {
        this.dlServiceCode = dlServiceCode;
    }
}
