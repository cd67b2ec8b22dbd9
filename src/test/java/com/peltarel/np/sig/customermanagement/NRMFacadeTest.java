/*
 * Exercises NRMFacade against the stubbed sigserver Dispatcher. For each job it registers an
 * answer, calls the facade, and checks both the result and the arguments the server received. It
 * then covers missing input and server failures. The resource-setting jobs report bad input and
 * server errors inside the returned ReturnDetailsVo as SIGERR_0004, getResourcesDetails answers
 * missing input with null, and the two fake settings throw SigException. Audit rows are read back
 * to check the process name, status code, id, username and instance id.
 */
package com.peltarel.np.sig.customermanagement;

import static com.peltarel.np.sig.customermanagement.CustomerFacadeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;

import sigserver.Dispatcher;

/** NRMFacade writes no audit row on success, only on failure. */
class NRMFacadeTest extends SigTestSupport
{
    /**
     * BEID_FET is the only BEID value used, both in the facade calls and in the expected server
     * arguments.
     */
    private static final String NUMBER = "0912345678", BEID = NRMFacade.BEID_FET;

    /**
     * One facade serves every call within a test, so state left by one call can reach the next;
     * the instance-id test relies on this.
     */
    private final NRMFacade facade = new NRMFacade();
    private final UserVo user = user();
    private final MsisdnVo msisdn = msisdn(NUMBER);

    @Test
    void eachJobReachesTheServer() throws Exception
    {
        ParameterInfoVo[] parameters = { new ParameterInfoVo() };
        String m = NUMBER;
        // Each job(...) line names the API and makes the call, then lists the exact arguments the
        // server must receive, in the facade's own argument order.
        job("invokeResourceActivity", () -> facade.invokeResourceActivity(user, "P1", "MSISDN", m, "ASSIGN", parameters),
            user, "P1", "MSISDN", m, "ASSIGN", parameters);
        job("updateResourceAttributes", () -> facade.updateResourceAttributes(user, "P1", "MSISDN", m, parameters),
            user, "P1", "MSISDN", m, parameters);
        job("portInEquipmentSetting", () -> facade.portInEquipmentSetting(user, "P1", m, "SIM1", "RP1", BEID, "PT", "ST", "MVNO"),
            user, "P1", m, "SIM1", "RP1", BEID, "PT", "ST", "MVNO");
        job("portOutEquipmentSetting", () -> facade.portOutEquipmentSetting(user, "P1", m), user, "P1", m);
        job("portOutMvnoEquipmentSetting", () -> facade.portOutMvnoEquipmentSetting(user, "P1", m), user, "P1", m);
        job("portOutInEquipmentSetting", () -> facade.portOutInEquipmentSetting(user, "P1", m, "SIM1", "RP1", BEID, "PT", "ST", "MVNO"),
            user, "P1", m, "SIM1", "RP1", BEID, "PT", "ST", "MVNO");
        job("recycleMNP", () -> facade.recycleMNP(user, "P1", m), user, "P1", m);
        job("marketMoveResourceSetting", () -> facade.marketMoveResourceSetting(user, "P1", m, "SIM1"), user, "P1", m, "SIM1");
        job("getResourcesDetails", () -> facade.getResourcesDetails(user, "MSISDN", m), user, "MSISDN", m);
        // The fake settings take the MsisdnVo object rather than a string, and the expected call
        // holds that same object.
        job("updateFake3GSetting", () -> facade.updateFake3GSetting(user, msisdn, BEID, true, "P1"), user, msisdn, BEID, true, "P1");
        job("updateFakeResourceSetting", () -> facade.updateFakeResourceSetting(user, msisdn, BEID, false, "3G", "P1"),
            user, msisdn, BEID, false, "3G", "P1");
    }

    @Test
    void rejectsAnIncompleteUserInTheResult() throws Exception
    {
        // Each badUsers() row pairs a UserVo with the field name its rejection must report;
        // recycleMNP returns that fault in its result rather than throwing.
        for (Object[] bad : badUsers())
            returnsMissing((String) bad[1], () -> facade.recycleMNP((UserVo) bad[0], "P1", "0911000001"));
        // The rejected calls are expected to leave an audit row with status SIGERR_0004, the
        // MSISDN as ID and username N/A.
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ? AND USERNAME = ?", "recycleMNP", "SIGERR_0004", "0911000001", "N/A");
    }

    @Test
    void theResourceSettingsReturnTheirMissingInput() throws Exception
    {
        String m = NUMBER;
        // The parameters argument stays null in all three rows without changing which field is
        // reported.
        returnsMissing("resourceType", () -> facade.invokeResourceActivity(user, "P1", null, m, "ASSIGN", null));
        returnsMissing("resourceValue", () -> facade.invokeResourceActivity(user, "P1", "MSISDN", null, "ASSIGN", null));
        returnsMissing("activity", () -> facade.invokeResourceActivity(user, "P1", "MSISDN", m, null, null));
        returnsMissing("resourceType", () -> facade.updateResourceAttributes(user, "P1", null, m, new ParameterInfoVo[0]));
        returnsMissing("resourceValue", () -> facade.updateResourceAttributes(user, "P1", "MSISDN", null, new ParameterInfoVo[0]));
        // Only a null attributes array is reported here; the two rows above pass an empty array
        // but fail on an earlier field.
        returnsMissing("attributes", () -> facade.updateResourceAttributes(user, "P1", "MSISDN", m, null));
        // The field name is matched exactly, so its case matters: the port jobs report MSISDN,
        // while recycleMNP and marketMoveResourceSetting report msisdn. SIM, RP and MVNO stay null
        // in the port rows, yet each row reports only the field it leaves out.
        returnsMissing("MSISDN", () -> facade.portInEquipmentSetting(user, "P1", null, null, null, BEID, "PT", "ST", null));
        returnsMissing("BEID", () -> facade.portInEquipmentSetting(user, "P1", m, null, null, null, "PT", "ST", null));
        returnsMissing("productType", () -> facade.portInEquipmentSetting(user, "P1", m, null, null, BEID, null, "ST", null));
        returnsMissing("serviceType", () -> facade.portInEquipmentSetting(user, "P1", m, null, null, BEID, "PT", null, null));
        returnsMissing("MSISDN", () -> facade.portOutInEquipmentSetting(user, "P1", null, null, null, BEID, "PT", "ST", null));
        returnsMissing("BEID", () -> facade.portOutInEquipmentSetting(user, "P1", m, null, null, null, "PT", "ST", null));
        returnsMissing("productType", () -> facade.portOutInEquipmentSetting(user, "P1", m, null, null, BEID, null, "ST", null));
        returnsMissing("serviceType", () -> facade.portOutInEquipmentSetting(user, "P1", m, null, null, BEID, "PT", null, null));
        returnsMissing("MSISDN", () -> facade.portOutEquipmentSetting(user, "P1", null));
        returnsMissing("MSISDN", () -> facade.portOutMvnoEquipmentSetting(user, "P1", null));
        returnsMissing("msisdn", () -> facade.recycleMNP(user, "P1", null));
        returnsMissing("msisdn", () -> facade.marketMoveResourceSetting(user, "P1", null, "SIM1"));
        returnsMissing("sim", () -> facade.marketMoveResourceSetting(user, "P1", m, null));
    }

    @Test
    void aRefusedCallIsNotAuditedUnderTheInstanceIdOfTheCallBefore() throws Exception
    {
        // A distinct username lets the audit query find only this test's rows.
        UserVo own = user();
        own.setUsername("nrm-served-first");
        Dispatcher.answer("recycleMNP", new ReturnDetailsVo());
        // The first call succeeds and records a server call with its own instance id on this
        // facade.
        facade.recycleMNP(own, "P1", NUMBER);
        lastCall("recycleMNP");
        // Clearing the recorded calls is needed because returnsMissing asserts that no call was
        // made.
        Dispatcher.reset();
        returnsMissing("msisdn", () -> facade.recycleMNP(own, "P1", null));
        // The refused call must be audited with WLIINSTANCEID N/A, not with the instance id left
        // over from the served call.
        assertEquals("N/A", auditWhere("USERNAME = ? AND STATUSCODE = ?", "nrm-served-first", "SIGERR_0004").get("WLIINSTANCEID"));
    }

    @Test
    void getResourcesDetailsSkipsTheServerOnMissingInput() throws Exception
    {
        // The user is among the inputs checked, and each missing input gives null rather than an
        // error result.
        assertNull(facade.getResourcesDetails(null, "MSISDN", NUMBER));
        assertNull(facade.getResourcesDetails(user, null, NUMBER));
        assertNull(facade.getResourcesDetails(user, "MSISDN", null));
        assertNoCall();
    }

    @Test
    void theFakeSettingsThrowTheirMissingInput() throws Exception
    {
        // Unlike the resource settings, the fake settings throw SigException for missing input.
        missing("UserVo", () -> facade.updateFake3GSetting(null, msisdn, BEID, true, "P1"));
        missing("msisdn", () -> facade.updateFake3GSetting(user, null, BEID, true, "P1"));
        missing("beid", () -> facade.updateFake3GSetting(user, msisdn, null, true, "P1"));
        // Refused fake-setting calls are audited with status SIGERR_0000.
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ?", "updateFake3GSetting", "SIGERR_0000");
        missing("msisdn", () -> facade.updateFakeResourceSetting(user, null, BEID, true, "3G", "P1"));
        missing("beid", () -> facade.updateFakeResourceSetting(user, msisdn, null, true, "3G", "P1"));
        missing("serviceType", () -> facade.updateFakeResourceSetting(user, msisdn, BEID, true, null, "P1"));
    }

    @Test
    void serverErrors() throws Exception
    {
        // the resource settings return any failure as SIGERR_0004 with the server's message
        Dispatcher.fail("recycleMNP", new SigException("HLR unreachable", "SIGERR_0018"));
        // The server's own code SIGERR_0018 is replaced by SIGERR_0004, but its message text is
        // kept.
        SigException returned = facade.recycleMNP(user, "P1", "0911000002").getException();
        assertEquals("SIGERR_0004", returned.getErrCode());
        assertTrue(returned.getMessage().contains("HLR unreachable"), returned.getMessage());
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ?", "recycleMNP", "SIGERR_0004", "0911000002");

        // the fake settings pass the server's code on, audited under their own name
        Dispatcher.fail("updateFake3GSetting", new SigException("HLR unreachable", "SIGERR_0018"));
        assertSigError("SIGERR_0018", () -> facade.updateFake3GSetting(user, msisdn, BEID, true, "P1"));
        // Here the audit row carries the server's code and the ID N/A.
        assertAudit(lastCall("updateFake3GSetting").instanceId, "updateFake3GSetting", "SIGERR_0018", "N/A");
    }

    @Test
    void noResultIsReturnedAsSIGERR_0004() throws Exception
    {
        // With no answer registered for the API, both kinds of job return a SIGERR_0004 result
        // rather than throwing.
        assertEquals("SIGERR_0004", facade.recycleMNP(user, "P1", "0911000003").getException().getErrCode());
        assertAudit(lastCall("recycleMNP").instanceId, "recycleMNP", "SIGERR_0004", "0911000003");
        assertEquals("SIGERR_0004", facade.updateFake3GSetting(user, msisdn, BEID, true, "P1").getException().getErrCode());
        // For updateFake3GSetting the audited ID is the number here, unlike the N/A logged when
        // the server throws.
        assertAudit(lastCall("updateFake3GSetting").instanceId, "updateFake3GSetting", "SIGERR_0004", NUMBER);
    }

    private void job(String api, Callable<ReturnDetailsVo> call, Object... params) throws Exception
    {
        // A fresh answer object per job lets assertSame prove that the facade hands back exactly
        // what the server returned.
        ReturnDetailsVo answer = new ReturnDetailsVo();
        answer.setStatus(api);
        Dispatcher.answer(api, answer);
        assertSame(answer, call.call());
        // assertCall checks the recorded call for this API against the expected arguments.
        assertCall(api, params);
    }

    /** Expects the call to return, not throw, the missing input as SIGERR_0004, without reaching the server. */
    private static void returnsMissing(String field, Callable<ReturnDetailsVo> call) throws Exception
    {
        // The expected message nests two descriptions: the SIGERR_0000 text filled in with the
        // field name, then the SIGERR_0004 text filled in with that result. For field msisdn, the
        // SIGERR_0000 text naming msisdn becomes the argument of the SIGERR_0004 text.
        ErrorCode codes = ErrorCode.getInstance();
        SigException ex = call.call().getException();
        assertEquals("SIGERR_0004", ex.getErrCode());
        assertEquals(codes.getDescription("SIGERR_0004", codes.getDescription("SIGERR_0000", field)), ex.getMessage());
        // Confirms that the input check stopped the job before it reached the server.
        assertNoCall();
    }
}
