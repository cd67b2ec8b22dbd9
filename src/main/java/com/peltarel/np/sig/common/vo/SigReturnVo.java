/*
 * Bundles an object array with an instance id string. Both fields start null and change only
 * through the setters or, for the id, the two-argument constructor.
 */
package com.peltarel.np.sig.common.vo;

public class SigReturnVo implements Cloneable, java.io.Serializable {

    private Object[] obj;
    private String instanceId;
    static final long serialVersionUID = 1L;

    public SigReturnVo() {
    }

    public SigReturnVo(int ID, String ins) {
        this.instanceId = ins;
    }

    public void setInstanceId(String instance) {
        this.instanceId = instance;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public void setObject(Object [] object) {
        this.obj = object;
    }

    public Object[] getObject() {
        return this.obj;
    }

}
