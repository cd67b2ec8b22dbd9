// Stand-in for the WebLogic MBean home served under "weblogic.management.adminhome".
package weblogic.management;

import java.util.Set;

public interface MBeanHome
{
    Set getMBeansByType(String type);
}
