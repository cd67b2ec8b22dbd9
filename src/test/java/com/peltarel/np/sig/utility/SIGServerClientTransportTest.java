/*
 * Checks how SIGServerClient.invokeAPI reaches the server: the default process proxy, the
 * retrieval process for getProbe, EJB for one API or for all APIs, and how server exceptions come
 * back to the caller. The sigserver Dispatcher plays the server side: answer and fail set the
 * reply for an API name, and assertCall and lastCall read back what was sent. invoke() runs one
 * call and maps its instance id through ProcessRuntime to the service URI it ran under, which is
 * how each route is told apart. overEjb and withSetting switch settings and undo the change in
 * finally.
 */
package com.peltarel.np.sig.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.SigReturnVo;

import sigserver.Dispatcher;
import sigserver.ProcessRuntime;
import sigserver.SIGRetvProcess;
import sigserver.SIGServerProcess;

class SIGServerClientTransportTest extends SigTestSupport
{
    private static final String API = "probeTransport";

    /**
     * Raw collections are used, as invokeAPI takes them; the single parameter p and the ACCOUNT id
     * are checked on the server side in invoke().
     */
    private final ArrayList params = new ArrayList(List.of("p"));
    private final Hashtable ids = new Hashtable(Map.of("ACCOUNT", "A1"));

    /** Calls API and returns the service URI its instance ran under ("ejb:" + API over EJB). */
    private String invoke() throws Exception
    {
        Dispatcher.answer(API, "done");
        SigReturnVo result = SIGServerClient.getInstance().invokeAPI(API, params, ids);
        // The server's answer comes back wrapped as a one-element Object array.
        assertArrayEquals(new Object[] { "done" }, result.getObject());
        Dispatcher.Call call = assertCall(API, "p");
        assertEquals(ids, call.entityIds);
        // The instance id the caller receives is the one the server call ran under, which is what
        // links the result to ProcessRuntime below.
        assertEquals(call.instanceId, result.getInstanceId());
        return ProcessRuntime.getInstance().getProcessInstanceInfo(call.instanceId, true).getServiceURI();
    }

    /** Runs the call with SIG_EJB_<API>=TRUE. */
    private static void overEjb(Executable call) throws Throwable
    {
        Properties settings = SIGServerClient.getInstance().getProperties();
        // Editing the live Properties object makes the switch take effect without a refresh.
        settings.setProperty("SIG_EJB_" + API, "TRUE");
        try
        {
            call.execute();
        }
        finally
        {
            // Removing the key returns this API to the default proxy route for later tests.
            settings.remove("SIG_EJB_" + API);
        }
    }

    @Test
    void processProxyIsTheDefaultAndRetrievalsGoToTheRetrievalProcess() throws Exception
    {
        assertEquals(SIGServerProcess.SERVICE_URI, invoke());
        // No entity ids are passed here; getProbe is expected to run under the retrieval process
        // rather than SIGServerProcess.
        SigReturnVo retv = SIGServerClient.getInstance().invokeAPI("getProbe", params, null);
        assertEquals(SIGRetvProcess.SERVICE_URI, ProcessRuntime.getInstance().getProcessInstanceInfo(retv.getInstanceId(), true).getServiceURI());
    }

    @Test
    void ejbWhenTheApiIsSwitchedToIt() throws Throwable
    {
        overEjb(() -> assertEquals("ejb:" + API, invoke()));
    }

    /** Runs the call with SIG_HOME at a copy of conf/ whose SigClient.properties has the setting changed. */
    private static void withSetting(Path home, String setting, String changed, Executable call) throws Throwable
    {
        String sigHome = System.getProperty("SIG_HOME");
        // Every file of the real conf directory is copied, so the temporary SIG_HOME is complete
        // apart from the one edited setting.
        Path conf = Files.createDirectories(home.resolve("conf"));
        try (var files = Files.list(Path.of(sigHome, "conf")))
        {
            for (Path file : (Iterable<Path>) files::iterator)
                Files.copy(file, conf.resolve(file.getFileName()));
        }
        Path settings = conf.resolve("SigClient.properties");
        // String.replace edits every exact occurrence; if the text is absent, the copy keeps the
        // original value.
        Files.writeString(settings, Files.readString(settings).replace(setting, changed));
        System.setProperty("SIG_HOME", home.toString());
        try
        {
            // Settings are read on refresh, so the refresh after each SIG_HOME change is what
            // makes the edited or restored file take effect.
            SIGServerClient.getInstance().refreshClientCache();
            call.execute();
        }
        finally
        {
            System.setProperty("SIG_HOME", sigHome);
            SIGServerClient.getInstance().refreshClientCache();
        }
    }

    @Test
    void decoupledEjbForEveryApiWhenTheSwitchIsOn(@TempDir Path home) throws Throwable
    {
        withSetting(home, "SIG_DECOUPLE_SWITCH=FALSE", "SIG_DECOUPLE_SWITCH=TRUE", () -> assertEquals("ejb:" + API, invoke()));
        // Once withSetting has restored the settings, the same API is back on the process proxy.
        assertEquals(SIGServerProcess.SERVICE_URI, invoke());
    }

    @Test
    void theDatabaseIsReachedThroughTheDataSourceNamedBySIG_SIGDBDS(@TempDir Path home) throws Throwable
    {
        // With SIG_SIGDBDS naming jdbc/SIGDS, the database is reached through that data source,
        // which a returned sequence number shows.
        withSetting(home, "SIG_SIGDBDS=", "SIG_SIGDBDS=jdbc/SIGDS", () -> assertNotNull(SIGServerClient.getInstance().getCCRSeqNumber()));
    }

    @Test
    void serverErrorReachesTheCallerWithItsCodeOverProxyAndEjb() throws Throwable
    {
        Dispatcher.fail(API, new SigException("refused", "SIGERR_0123"));
        // The same failure is checked over the proxy and then over EJB; both routes must keep the
        // error code and the server's instance id.
        Executable call = () -> {
            SigException ex = assertSigError("SIGERR_0123", () -> SIGServerClient.getInstance().invokeAPI(API, params, ids));
            assertEquals(lastCall(API).instanceId, ex.getInstanceId());
        };
        call.execute();
        overEjb(call);
    }

    @Test
    void configuredExceptionClassesAreMappedToTheirCode() throws Exception
    {
        // A SigException whose cause is an SQLException arrives as SIGERR_0102 instead of its own
        // SIGERR_0052, and both mapping methods agree. An IllegalStateException gets SIGERR_0052.
        Dispatcher.fail(API, new SigException("db down", "SIGERR_0052", new SQLException("down")));
        assertSigError("SIGERR_0102", () -> SIGServerClient.getInstance().invokeAPI(API, params, ids));
        SIGServerClient client = SIGServerClient.getInstance();
        assertEquals("SIGERR_0102", client.getSigException(new SQLException("down"), 5).getErrCode());
        assertEquals("SIGERR_0102", client.identifySysException(new SQLException("down")).getErrCode());
        assertEquals("SIGERR_0052", client.getSigException(new IllegalStateException("odd"), 5).getErrCode());
    }
}
