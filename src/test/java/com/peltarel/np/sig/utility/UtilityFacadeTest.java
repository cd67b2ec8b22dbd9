/*
 * Tests UtilityFacade, whose methods check their input, then either send a call through the
 * sigserver Dispatcher or act locally, and write audit rows for success and failure. A table of
 * Job records drives the success path: each job sets the Dispatcher answer, runs the facade call,
 * then compares the result, the parameters the server saw, and the audit row's instance id, ID and
 * user name. The other tests cover input checks that fail before any dispatch, the future-task
 * status rules kept in SIG_FUTURETASKSTATUS and in ProcessRuntime, server errors passed through
 * with their code, and answers of the wrong type.
 */
package com.peltarel.np.sig.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.bea.wli.bpm.runtime.ProcessStatus;
import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;
import sigserver.ProcessRuntime;

class UtilityFacadeTest extends SigTestSupport
{
    /**
     * Lets each Job hold a facade call that returns its result and may throw checked exceptions.
     */
    interface Call { Object run() throws Exception; }

    /** wli null: the audit row carries the call's instance id. */
    record Job(String api, Object answer, Call call, Object result, List<?> params, String auditApi, String wli, String id, String user) {}

    private final UtilityFacade f = new UtilityFacade();
    /**
     * The audit rows expect the user name tester for this user.
     */
    private final UserVo u = user();
    /**
     * The epoch date is used wherever a Date argument is needed.
     */
    private final Date day = new Date(0);

    @Test
    void jobsSendTheirParametersAndReturnTheServerAnswer() throws Exception
    {
        Hashtable data = new Hashtable(Map.of("k", "v"));
        AmdocsHealthInfoVo health = new AmdocsHealthInfoVo();
        FutureTaskDataVo ftData = new FutureTaskDataVo();
        TimerNotificationVo timer = new TimerNotificationVo();
        SubscriberIdVo sub = new SubscriberIdVo();
        ContractInfoVo[] contracts = { new ContractInfoVo() };
        ActivityVo activity = new ActivityVo();
        // N/A is what the audit row holds for a column the API does not fill.
        String na = "N/A";
        // Notable rows: getUserNameForOpId is audited as GetUserNameForOpId with the id 42 as
        // text, and amdocsHealthInfo records N/A for the user as well. updTaskManagerData turns
        // the answer 3 into true. insertFTCancelContract records FT-9 as instance id and PMIS-1 as
        // ID. createUser accepts a null sixth argument.
        Job[] jobs = {
            new Job("createUser", true, () -> f.createUser(u, "bob", "Bob B", day, "pw", null, "PROD", "CSR"), true,
                Arrays.asList(u, "bob", "Bob B", day, "pw", null, "PROD", "CSR"), "createUser", null, "bob", "tester"),
            new Job("changePassword", true, () -> f.changePassword(u, "bob", "pw2", day), true,
                Arrays.asList(u, "bob", "pw2", day), "changePassword", null, "bob", "tester"),
            new Job("getOperatorIdForUser", 7, () -> f.getOperatorIdForUser(u, "bob"), 7,
                List.of(u, "bob"), "getOperatorIdForUser", null, "bob", "tester"),
            new Job("getUserNameForOpId", "bob", () -> f.getUserNameForOpId(u, 42), "bob",
                List.of(u, 42), "GetUserNameForOpId", null, "42", "tester"),
            new Job("amdocsHealthInfo", health, () -> f.getAmdocsHealth(u), health,
                List.of(u), "amdocsHealthInfo", null, na, na),
            new Job("queryFutureTaskData", ftData, () -> f.queryFutureTaskData(u, "FT-1"), ftData,
                List.of(u, "FT-1"), "queryFutureTaskData", na, na, "tester"),
            new Job("modifyFutureTaskData", true, () -> f.modifyFutureTaskData(u, "FT-1", data), true,
                List.of(u, "FT-1", data), "modifyFutureTaskData", na, na, "tester"),
            new Job("startDaemonDispatcher", true, () -> f.startDaemonDispatcher(u), true,
                List.of(u), "startDaemonDispatcher", na, na, "tester"),
            new Job("stopDaemonDispatcher", true, () -> f.stopDaemonDispatcher(u), true,
                List.of(u), "stopDaemonDispatcher", na, na, "tester"),
            new Job("queryDaemonDispatcher", timer, () -> f.queryDaemonDispatcher(u), timer,
                List.of(u), "queryDaemonDispatcher", na, na, "tester"),
            new Job("retvTaskManagerData", data, () -> f.retvTaskManagerData(u, "FT-1"), data,
                List.of(u, "FT-1"), "retvTaskManagerData", na, na, "tester"),
            new Job("updTaskManagerData", 3, () -> f.updTaskManagerData(u, "FT-1", data), true,
                List.of(u, "FT-1", data), "updTaskManagerData", na, na, "tester"),
            new Job("insertFTCancelContract", true,
                () -> f.insertFTCancelContract(u, "PMIS-1", "FT-9", sub, contracts, activity, day), true,
                List.of(u, "PMIS-1", "FT-9", sub, contracts, activity, day), "insertFTCancelContract", "FT-9", "PMIS-1", "tester"),
        };
        for (Job job : jobs)
        {
            // Each API gets its answer before its call runs.
            Dispatcher.answer(job.api, job.answer);
            // The API name is the assertion message, so a failure names the job.
            assertEquals(job.result, job.call.run(), job.api);
            Dispatcher.Call call = lastCall(job.api);
            assertEquals(job.params, call.params, job.api);
            // auditRow finds the row for the audit name with result code 00000, the success code
            // here.
            Map<String, String> row = auditRow(job.auditApi, "00000");
            assertEquals(job.wli == null ? call.instanceId : job.wli, row.get("WLIINSTANCEID"), job.api);
            assertEquals(job.id, row.get("ID"), job.api);
            assertEquals(job.user, row.get("USERNAME"), job.api);
        }
    }

    @Test
    void refreshSIGServerCacheReturnsTheServerAnswerWithTheInstanceId() throws Exception
    {
        Dispatcher.answer("refreshSIGServerCache", true);
        RefreshSIGServerCacheVo vo = f.refreshSIGServerCache(u);
        // The returned VO carries the instance id of the dispatched call, which matches the audit
        // row.
        String id = assertCall("refreshSIGServerCache", u).instanceId;
        assertTrue(vo.isSuccess());
        assertEquals(id, vo.getInstanceId());
        assertEquals(id, auditRow("refreshSIGServerCache", "00000").get("WLIINSTANCEID"));
    }

    @Test
    void refreshSIGClientCacheReloadsTheSettingsLocally() throws Exception
    {
        // A key set by hand disappears after the facade's refresh, which shows the settings were
        // reloaded; no server call is made.
        SIGServerClient.getInstance().getProperties().setProperty("UTIL_PROBE", "x");
        assertTrue(f.refreshSIGClientCache(u));
        assertNull(SIGServerClient.getInstance().getProperties().getProperty("UTIL_PROBE"));
        assertNoCall();
        assertEquals("tester", auditRow("refreshSIGClientCache", "00000").get("USERNAME"));
    }

    @Test
    void searchFutureTasksReachesRetrieveFutureTasks() throws Exception
    {
        FutureTaskStatusVo byId = new FutureTaskStatusVo();
        byId.setInstanceId("UTIL-S");
        // the Oracle (+) outer joins do not parse on H2
        assertSigError("SIGERR_0102", () -> f.searchFutureTasks(u, byId));
        // The call still reaches the server as retrieveFutureTasks with the user and the
        // criterion, and the failure is audited under searchFutureTasks.
        assertCall("retrieveFutureTasks", u, byId);
        assertEquals("tester", auditRow("searchFutureTasks", "SIGERR_0102").get("USERNAME"));
        FutureTaskStatusVo byName = new FutureTaskStatusVo();
        byName.setTaskName("T");
        // A criterion holding only a task name is rejected with SIGERR_0066.
        assertSigError("SIGERR_0066", () -> f.searchFutureTasks(u, byName));
    }

    @Test
    void searchFutureTasksChecksItsCriterion()
    {
        FutureTaskIdentifierVo named = new FutureTaskIdentifierVo();
        named.setIdentifierName("MSISDN");
        // One criterion holds a null identifier; the other holds an identifier with a name but no
        // value.
        FutureTaskStatusVo nullElement = new FutureTaskStatusVo(), noValue = new FutureTaskStatusVo();
        nullElement.setFutureTaskIdentifierVo(new FutureTaskIdentifierVo[] { null });
        noValue.setFutureTaskIdentifierVo(new FutureTaskIdentifierVo[] { named });
        assertSigError("SIGERR_0000", () -> f.searchFutureTasks(u, null));
        assertSigError("SIGERR_0010", () -> f.searchFutureTasks(u, nullElement));
        // The SIGERR_0010 message ends with the identifier's name, here MSISDN.
        assertTrue(assertSigError("SIGERR_0010", () -> f.searchFutureTasks(u, noValue)).getMsg().endsWith("MSISDN"));
        // All three checks fail before anything is dispatched.
        assertNoCall();
    }

    @Test
    void changeFutureTasksMovesTheTaskAndItsProcessInstance() throws Exception
    {
        // The row starts at status 4 with its process RUNNING. Suspend sends operation 2 to
        // performProcStatusOperation, moves the row to 6 and moves the process to SUSPENDED.
        task("UTIL-A", 4, ProcessStatus.RUNNING);
        assertEquals("Suspended", f.changeFutureTasks(u, "UTIL-A", UtilityFacade.SUSPEND));
        assertCall("performProcStatusOperation", u, "UTIL-A", 2);
        assertTask("UTIL-A", 6, ProcessStatus.SUSPENDED);
        Map<String, String> row = auditRow("changeFutureTasks", "00000");
        // The audit row stores the instance id, the operation number as ID, and the user.
        assertEquals(List.of("UTIL-A", "2", "tester"), List.of(row.get("WLIINSTANCEID"), row.get("ID"), row.get("USERNAME")));
        // Resume takes the row back to 4, and cancel takes it to 5 with TERMINATED. Unfreeze takes
        // a row at 7 with a FROZEN process to 2 with RUNNING.
        assertEquals("Running", f.changeFutureTasks(u, "UTIL-A", UtilityFacade.RESUME));
        assertTask("UTIL-A", 4, ProcessStatus.RUNNING);
        assertEquals("Terminated", f.changeFutureTasks(u, "UTIL-A", UtilityFacade.CANCEL));
        assertTask("UTIL-A", 5, ProcessStatus.TERMINATED);
        task("UTIL-B", 7, ProcessStatus.FROZEN);
        assertEquals("Running", f.changeFutureTasks(u, "UTIL-B", UtilityFacade.UNFREEZE));
        assertTask("UTIL-B", 2, ProcessStatus.RUNNING);
        // a cancel also takes tasks in 6 and 7 whose instance WLI no longer knows
        for (int status : new int[] { 6, 7 })
        {
            task("UTIL-C" + status, status, null);
            // In this case the answer is Terminate rather than Terminated, and the row still ends
            // at 5.
            assertEquals("Terminate", f.changeFutureTasks(u, "UTIL-C" + status, UtilityFacade.CANCEL));
            assertTask("UTIL-C" + status, 5, null);
        }
    }

    @Test
    void changeFutureTasksKeepsToTheStatusRules() throws Exception
    {
        // Rows at 6 with SUSPENDED, 4 with RUNNING, and 7 with a COMPLETED process set up each
        // refused transition below.
        task("UTIL-D", 6, ProcessStatus.SUSPENDED);
        task("UTIL-E", 4, ProcessStatus.RUNNING);
        task("UTIL-F", 7, ProcessStatus.COMPLETED);
        // An unknown instance gives SIGERR_0069. A transition the current status does not allow
        // gives SIGERR_0084, and operation 9 gives SIGERR_0061.
        assertSigError("SIGERR_0069", () -> f.changeFutureTasks(u, "UTIL-NONE", UtilityFacade.CANCEL));
        assertSigError("SIGERR_0084", () -> f.changeFutureTasks(u, "UTIL-D", UtilityFacade.SUSPEND));
        assertSigError("SIGERR_0084", () -> f.changeFutureTasks(u, "UTIL-E", UtilityFacade.RESUME));
        assertSigError("SIGERR_0084", () -> f.changeFutureTasks(u, "UTIL-E", UtilityFacade.UNFREEZE));
        assertSigError("SIGERR_0061", () -> f.changeFutureTasks(u, "UTIL-E", 9));
        // Refused operations leave both the row and the process status unchanged.
        assertTask("UTIL-D", 6, ProcessStatus.SUSPENDED);
        assertTask("UTIL-E", 4, ProcessStatus.RUNNING);
        // Even the failure for an unknown id is audited, with that id as the instance id.
        assertEquals("UTIL-NONE", auditRow("changeFutureTasks", "SIGERR_0069").get("WLIINSTANCEID"));
        // unfreezing a completed instance marks the task completed
        assertSigError("SIGERR_2147", () -> f.changeFutureTasks(u, "UTIL-F", UtilityFacade.UNFREEZE));
        assertTask("UTIL-F", 1, ProcessStatus.COMPLETED);
    }

    @Test
    void userVoIsCheckedPartByPart()
    {
        UserVo noName = user(), noPassword = user(), noChannel = user();
        noName.setUsername(null);
        noPassword.setPassword(null);
        noChannel.setChannelId(null);
        // Each case pairs an input with the ending of the SIGERR_0000 message: a null UserVo, or a
        // null username, password or channelId.
        Object[][] cases = { { null, "UserVo" }, { noName, "username of UserVo" },
            { noPassword, "password of UserVo" }, { noChannel, "channelId of UserVo" } };
        for (Object[] c : cases)
            assertTrue(assertSigError("SIGERR_0000", () -> f.startDaemonDispatcher((UserVo) c[0])).getMsg().endsWith((String) c[1]));
        // The UserVo is checked before any dispatch.
        assertNoCall();
    }

    @Test
    void mandatoryInputsAreChecked() throws Exception
    {
        Hashtable data = new Hashtable();
        SubscriberIdVo sub = new SubscriberIdVo();
        ContractInfoVo[] one = { new ContractInfoVo() };
        // Each case names the input that the error message must end with. userName also rejects an
        // empty string, Operation rejects 0 and remContracts rejects an empty array. A null UserVo
        // is reported ahead of the other checks of insertFTCancelContract.
        Object[][] cases = {
            { "userName", (Executable) () -> f.createUser(u, null, "B", day, "pw", day, "E", "R") },
            { "userFullName", (Executable) () -> f.createUser(u, "b", null, day, "pw", day, "E", "R") },
            { "effectiveDate", (Executable) () -> f.createUser(u, "b", "B", null, "pw", day, "E", "R") },
            { "password", (Executable) () -> f.createUser(u, "b", "B", day, null, day, "E", "R") },
            { "environment", (Executable) () -> f.createUser(u, "b", "B", day, "pw", day, null, "R") },
            { "role", (Executable) () -> f.createUser(u, "b", "B", day, "pw", day, "E", null) },
            { "userName", (Executable) () -> f.changePassword(u, null, "pw", day) },
            { "newPasswd", (Executable) () -> f.changePassword(u, "b", null, day) },
            { "userName", (Executable) () -> f.getOperatorIdForUser(u, null) },
            { "userName", (Executable) () -> f.getOperatorIdForUser(u, "") },
            { "Instance Id", (Executable) () -> f.changeFutureTasks(u, null, 1) },
            { "Operation", (Executable) () -> f.changeFutureTasks(u, "FT-1", 0) },
            { "Instance Id", (Executable) () -> f.queryFutureTaskData(u, null) },
            { "Instance Id", (Executable) () -> f.retvTaskManagerData(u, null) },
            { "Instance Id", (Executable) () -> f.modifyFutureTaskData(u, null, data) },
            { "FutureTask data", (Executable) () -> f.modifyFutureTaskData(u, "FT-1", null) },
            { "Instance Id", (Executable) () -> f.updTaskManagerData(u, null, data) },
            { "FutureTask data", (Executable) () -> f.updTaskManagerData(u, "FT-1", null) },
            { "pmisTaskId", (Executable) () -> f.insertFTCancelContract(u, null, "FT-1", sub, one, null, null) },
            { "subscriberIdVo", (Executable) () -> f.insertFTCancelContract(u, "P", "FT-1", null, one, null, null) },
            { "remContracts", (Executable) () -> f.insertFTCancelContract(u, "P", "FT-1", sub, null, null, null) },
            { "remContracts", (Executable) () -> f.insertFTCancelContract(u, "P", "FT-1", sub, new ContractInfoVo[0], null, null) },
            { "UserVo", (Executable) () -> f.insertFTCancelContract(null, "P", "FT-1", sub, one, null, null) },
            { "UserVo", (Executable) () -> f.getAmdocsHealth(null) },
        };
        for (Object[] c : cases)
            assertTrue(assertSigError("SIGERR_0000", (Executable) c[1]).getMsg().endsWith((String) c[0]), (String) c[0]);
        assertNoCall();
        // A failed input check is still audited, with SIGERR_0000 and the user.
        assertEquals("tester", auditRow("createUser", "SIGERR_0000").get("USERNAME"));
    }

    @Test
    void serverErrorsPassThroughWithTheirCode() throws Exception
    {
        // The server's SigException reaches the caller with its code and the call's instance id,
        // and the audit row carries the same id.
        Dispatcher.fail("createUser", new SigException("refused", "SIGERR_0123"));
        SigException ex = assertSigError("SIGERR_0123", () -> f.createUser(u, "bob", "B", day, "pw", null, "E", "R"));
        assertEquals(lastCall("createUser").instanceId, ex.getInstanceId());
        assertEquals(ex.getInstanceId(), auditRow("createUser", "SIGERR_0123").get("WLIINSTANCEID"));
        // the failure row names the operator id that was asked for
        Dispatcher.fail("getUserNameForOpId", new SigException("refused", "SIGERR_0123"));
        SigException byId = assertSigError("SIGERR_0123", () -> f.getUserNameForOpId(u, 42));
        // The failure row is found by instance id; its ID is 42 and its IDTYPE is Operator ID.
        Map<String, String> row = auditRow(byId.getInstanceId());
        assertEquals(List.of("42", "Operator ID"), List.of(row.get("ID"), row.get("IDTYPE")));
    }

    @Test
    void oddAnswersAreReported() throws Exception
    {
        // With no answer set in this test, changePassword and getAmdocsHealth give SIGERR_0002,
        // and queryDaemonDispatcher gives SIGERR_2156. Wrong answer types give SIGERR_0004 for
        // startDaemonDispatcher and SIGERR_0112 for amdocsHealthInfo. Audit rows are checked for
        // changePassword and startDaemonDispatcher.
        assertSigError("SIGERR_0002", () -> f.changePassword(u, "bob", "pw", null));
        auditRow("changePassword", "SIGERR_0002");
        assertSigError("SIGERR_2156", () -> f.queryDaemonDispatcher(u));
        Dispatcher.answer("startDaemonDispatcher", "yes");
        assertSigError("SIGERR_0004", () -> f.startDaemonDispatcher(u));
        auditRow("startDaemonDispatcher", "SIGERR_0004");
        assertSigError("SIGERR_0002", () -> f.getAmdocsHealth(u));
        Dispatcher.answer("amdocsHealthInfo", "yes");
        assertSigError("SIGERR_0112", () -> f.getAmdocsHealth(u));
        // An answer of 0 for updTaskManagerData gives false, where 3 gave true.
        Dispatcher.answer("updTaskManagerData", 0);
        assertFalse(f.updTaskManagerData(u, "FT-1", new Hashtable()));
    }

    private static void task(String id, int status, ProcessStatus process) throws Exception
    {
        // All rows share TASKID 1, so tests tell them apart by INSTANCEID.
        sql("INSERT INTO SIG_FUTURETASKSTATUS (INSTANCEID, TASKID, STATUSCODE) VALUES (?, 1, ?)", id, status);
        // A null process leaves ProcessRuntime without an instance for the id, as the
        // cancel-without-instance case needs.
        if (process != null)
            ProcessRuntime.getInstance().setStatus(id, "/SIGServer/processes/Task.jpd", process);
    }

    private static void assertTask(String id, int status, ProcessStatus process) throws Exception
    {
        // Reads the row's status code on its own connection, which is closed together with the
        // result set.
        try (java.sql.Connection con = db(); ResultSet rs = con.createStatement().executeQuery(
            "SELECT STATUSCODE FROM SIG_FUTURETASKSTATUS WHERE INSTANCEID = '" + id + "'"))
        {
            assertTrue(rs.next());
            assertEquals(status, rs.getInt(1), id);
        }
        // A null process skips the runtime check, for tasks created without one.
        if (process != null)
            assertSame(process, ProcessRuntime.getInstance().getStatus(id), id);
    }

}
