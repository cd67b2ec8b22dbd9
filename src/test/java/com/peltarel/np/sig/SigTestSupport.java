package com.peltarel.np.sig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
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
        return auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ?", apiName, statusCode);
    }

    /** Waits for the audit row written under the call's instance id, and returns it. */
    protected static Map<String, String> auditRow(String instanceId) throws Exception
    {
        return auditWhere("WLIINSTANCEID = ?", instanceId);
    }

    /** Waits for the latest audit row that meets the condition, and returns it. */
    protected static Map<String, String> auditWhere(String condition, Object... values) throws Exception
    {
        return waitForRow("SELECT * FROM SIG_AUDITLOG WHERE " + condition + " ORDER BY \"TIMESTAMP\" DESC", values);
    }

    /** Asserts the audit row of one server call: API name, status code, ID and user. */
    protected static Map<String, String> assertAudit(String instanceId, String api, String status, String id) throws Exception
    {
        Map<String, String> row = auditRow(instanceId);
        assertEquals(List.of(api, status, id, "tester"),
            List.of(row.get("BUSINESSPROCESSNAME"), row.get("STATUSCODE"), row.get("ID"), row.get("USERNAME")));
        return row;
    }

    /** Waits for the first row of the query (the audit log is written asynchronously), and returns it. */
    public static Map<String, String> waitForRow(String query, Object... values) throws Exception
    {
        for (int attempt = 0; attempt < 100; attempt++)
        {
            try (Connection con = db(); PreparedStatement st = con.prepareStatement(query))
            {
                for (int i = 0; i < values.length; i++)
                    st.setObject(i + 1, values[i]);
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
            Thread.sleep(50);
        }
        fail("no row for " + query + " " + Arrays.toString(values));
        return null;
    }

    /** {user, name of the field the facades report missing} for a null user and each missing field. */
    protected static Object[][] badUsers()
    {
        UserVo a = user(), b = user(), c = user(), d = user();
        a.setUsername(null);
        b.setPassword(null);
        c.setChannelId(null);
        d.setUserId(null);
        return new Object[][] { { null, "UserVo" }, { a, "username of UserVo" }, { b, "password of UserVo" },
            { c, "channelId of UserVo" }, { d, "userId of UserVo" } };
    }

    /** Expects the call to fail before reaching the server with the code and the field named. */
    protected static void reject(String code, String field, Executable call) throws Exception
    {
        assertEquals(ErrorCode.getInstance().getDescription(code, field), assertSigError(code, call).getMessage());
        assertNoCall();
    }

    protected static MsisdnVo msisdn(String number)
    {
        MsisdnVo vo = new MsisdnVo();
        vo.setMsisdn(number);
        return vo;
    }
}
