package com.peltarel.np.sig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.SIGServerClient;

import sigserver.Dispatcher;

/**
 * Base of the tests: the stand-in SIG server (sigserver.Dispatcher) and the H2 SIG database, set up
 * as in the example. SIG_HOME is the checkout (set by the pom for surefire).
 */
public abstract class SigTestSupport
{
    static
    {
        if (System.getProperty("SIG_HOME") == null)
            System.setProperty("SIG_HOME", System.getProperty("user.dir"));
        // the first connection creates the schema; later ones, also the audit log's, find it there
        try
        {
            db().close();
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    @BeforeEach
    void resetServer()
    {
        Dispatcher.reset();
    }

    protected static UserVo user()
    {
        UserVo user = new UserVo();
        user.setUsername("tester");
        user.setPassword("secret");
        user.setChannelId("CSR");
        user.setUserId("u1");
        return user;
    }

    /** The last call that reached the server; asserts its API name. */
    protected static Dispatcher.Call lastCall(String apiName)
    {
        Dispatcher.Call call = Dispatcher.lastCall();
        if (call == null)
            fail("no call reached the server, expected " + apiName);
        assertEquals(apiName, call.apiName);
        return call;
    }

    /** Asserts the API name and the parameters (compared with equals) of the last server call. */
    protected static Dispatcher.Call assertCall(String apiName, Object... params)
    {
        Dispatcher.Call call = lastCall(apiName);
        assertEquals(Arrays.asList(params), call.params);
        return call;
    }

    protected static void assertNoCall()
    {
        assertEquals(List.of(), Dispatcher.calls());
    }

    /** Runs the call, expects a SigException with the given code and returns it. */
    protected static SigException assertSigError(String errorCode, Executable call)
    {
        SigException ex = assertThrows(SigException.class, call);
        assertEquals(errorCode, ex.getErrCode(), ex.getMessage());
        return ex;
    }

    public static Connection db() throws Exception
    {
        return DriverManager.getConnection(SIGServerClient.getInstance().getProperties().getProperty("SIG_DBURL"), "sa", "");
    }

    public static int sql(String statement, Object... values) throws Exception
    {
        try (Connection con = db(); PreparedStatement st = con.prepareStatement(statement))
        {
            for (int i = 0; i < values.length; i++)
                st.setObject(i + 1, values[i]);
            return st.executeUpdate();
        }
    }

    /**
     * Waits (the audit log is written asynchronously) for the latest audit row of the API with the
     * status code, and returns it (column name to value).
     */
    protected static Map<String, String> auditRow(String apiName, String statusCode) throws Exception
    {
        return waitForAuditRow("BUSINESSPROCESSNAME = ? AND STATUSCODE = ?", apiName, statusCode);
    }

    /** Waits for the audit row written under the call's instance id, and returns it. */
    protected static Map<String, String> auditRow(String instanceId) throws Exception
    {
        return waitForAuditRow("WLIINSTANCEID = ?", instanceId);
    }

    private static Map<String, String> waitForAuditRow(String condition, String... values) throws Exception
    {
        for (int attempt = 0; attempt < 100; attempt++)
        {
            try (Connection con = db(); PreparedStatement st = con.prepareStatement(
                "SELECT * FROM SIG_AUDITLOG WHERE " + condition + " ORDER BY \"TIMESTAMP\" DESC"))
            {
                for (int i = 0; i < values.length; i++)
                    st.setString(i + 1, values[i]);
                try (ResultSet rs = st.executeQuery())
                {
                    if (rs.next())
                    {
                        Map<String, String> row = new HashMap<>();
                        for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
                            row.put(rs.getMetaData().getColumnName(c), rs.getString(c));
                        return row;
                    }
                }
            }
            catch (SQLException ex)
            {
                // the table appears with the first connection
            }
            Thread.sleep(50);
        }
        fail("no audit row where " + condition + " " + Arrays.toString(values));
        return null;
    }
}
