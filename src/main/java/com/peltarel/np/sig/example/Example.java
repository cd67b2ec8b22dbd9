package com.peltarel.np.sig.example;

import com.peltarel.np.sig.common.vo.SubscriberAccountHeaderVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.customermanagement.AccountFacade;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGServerClient;
import com.peltarel.np.sig.utility.VoToString;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import sigserver.Dispatcher;
import sigserver.ServerDataSource;

/**
 * The library's start: one facade call, as a caller makes it, against the stand-in SIG server
 * (stubs/) and the H2 SIG database, then the audit row it wrote. Run from the checkout (SIG_HOME):
 * mvn -q compile exec:java
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        if (System.getProperty("SIG_HOME") == null)
            System.setProperty("SIG_HOME", System.getProperty("user.dir"));

        // what the stand-in SIG server answers for this API
        SubscriberAccountHeaderVo answer = new SubscriberAccountHeaderVo();
        answer.setMsisdn("0912345678");
        answer.setSim("8988601234567890123");
        answer.setAccountNo(1001);
        answer.setNetworkType("3G");
        Dispatcher.answer("retvSubsAcctHeader", answer);

        UserVo user = new UserVo();
        user.setUserId("1001");
        user.setUsername("csr01");
        user.setPassword("secret");
        user.setChannelId("CSR");
        SubscriberIdVo subscriber = new SubscriberIdVo();
        subscriber.setSubscriberId(4711);

        SubscriberAccountHeaderVo header = new AccountFacade().retvSubsAcctHeader(user, subscriber, "RC");
        System.out.println("retvSubsAcctHeader returned:" + VoToString.toString(header));

        LogManager.close(); // flushes the asynchronous audit log
        String url = SIGServerClient.getInstance().getProperties().getProperty("SIG_DBURL");
        try (Connection con = new ServerDataSource(url).getConnection(); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT WLIINSTANCEID, BUSINESSPROCESSNAME, ID, STATUSCODE, USERNAME FROM SIG_AUDITLOG"))
        {
            while (rs.next())
                System.out.println("audit row: " + rs.getString(1) + ", " + rs.getString(2) + ", " + rs.getString(3)
                    + ", " + rs.getString(4) + ", " + rs.getString(5));
        }
    }
}
