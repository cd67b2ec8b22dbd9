/*
 * Serializable, cloneable value type with no fields beyond its serialization version.
 */
package com.peltarel.np.sig.common.vo;

public class TimerNotificationVo implements Cloneable, java.io.Serializable {
  static final long serialVersionUID = 1L;

}
