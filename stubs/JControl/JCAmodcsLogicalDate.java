// Stand-in for the billing system's logical date: today's date, unless one was set (null: the
// billing system has none).
package JControl;

import java.util.Date;

public class JCAmodcsLogicalDate
{
    private static boolean fixed = false;
    private static Date logicalDate = null;

    public static Date retvAmdocsLogicalDate()
    {
        return fixed ? logicalDate : new Date();
    }

    public static void setLogicalDate(Date date)
    {
        fixed = true;
        logicalDate = date;
    }
}
