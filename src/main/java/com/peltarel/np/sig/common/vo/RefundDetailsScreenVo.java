/*
 * Fieldless serializable, cloneable value type; its only member pins the serialization version.
 */
package com.peltarel.np.sig.common.vo;

public class RefundDetailsScreenVo implements Cloneable, java.io.Serializable {
  static final long serialVersionUID = 1L;

}
