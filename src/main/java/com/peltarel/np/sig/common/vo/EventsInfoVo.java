/*
 * Wraps one eventsData String, which is returned exactly as set and is null until then; nothing
 * parses it.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class EventsInfoVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  private String eventsData;

  /**
   * Constructor.
   */
  public EventsInfoVo() {

  }

  public String getEventsData() {
    return eventsData;
  }

  public void setEventsData(String eventsData) {
    this.eventsData = eventsData;
  }

}
