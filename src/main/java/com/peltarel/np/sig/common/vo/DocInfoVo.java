/*
 * Empty serializable, cloneable value type; only the serialization version is declared.
 */
package com.peltarel.np.sig.common.vo;

public class DocInfoVo implements Cloneable, java.io.Serializable {
  static final long serialVersionUID = 1L;

}
