/*
 * Tests the reference-data facade against the stubbed Dispatcher. It covers forwarding and
 * auditing (the reference type is the audit ID), user checks and reference-type checks. Valid
 * types are taken from the facade's public constants. It also checks that the filter must be a
 * String, that server error codes are kept, and which codes odd or missing answers produce.
 */
package com.peltarel.np.sig.referencedatamanagement;

import static com.peltarel.np.sig.referencedatamanagement.ReferenceDataFacade.REFERENCETYPE_ALL;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.UserVo;

import sigserver.Dispatcher;

class ReferenceDataFacadeTest extends SigTestSupport
{
    private final ReferenceDataFacade facade = new ReferenceDataFacade();
    private final UserVo user = user();

    @Test
    void eachJobReachesTheServerAndIsAudited() throws Exception
    {
        Hashtable<String, String> cycles = new Hashtable<>(Map.of("1", "Cycle 1"));
        Dispatcher.answer("getReferenceData", cycles);
        // assertSame shows the facade hands back the very table the server returned.
        assertSame(cycles, facade.getReferenceData(user, "BL_CYCLE"));
        assertAudit(assertCall("getReferenceData", user, "BL_CYCLE").instanceId, "getReferenceData", "00000", "BL_CYCLE");

        Dispatcher.answer("getReferenceDataByFilter", "cycles of I");
        assertEquals("cycles of I", facade.getReferenceDataByFilter(user, "CM_CYCLE", "I"));
        assertAudit(assertCall("getReferenceDataByFilter", user, "CM_CYCLE", "I").instanceId, "getReferenceDataByFilter", "00000", "CM_CYCLE");

        Dispatcher.answer("refreshReferenceData", Boolean.FALSE);
        // A FALSE answer passes through unchanged, and only refreshReferenceData accepts
        // REFERENCETYPE_ALL.
        assertFalse(facade.refreshReferenceData(user, REFERENCETYPE_ALL));
        assertAudit(assertCall("refreshReferenceData", user, REFERENCETYPE_ALL).instanceId, "refreshReferenceData", "00000", REFERENCETYPE_ALL);
    }

    @Test
    void rejectsAnIncompleteUser() throws Exception
    {
        for (Object[] bad : badUsers())
            reject("SIGERR_0000", (String) bad[1], () -> facade.getReferenceData((UserVo) bad[0], "CM_DEALER"));
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ? AND USERNAME = ?", "getReferenceData", "SIGERR_0000", "CM_DEALER", "N/A");
    }

    @Test
    void everyListedReferenceTypeIsAcceptedInAnyCase() throws Exception
    {
        // Every public field of the facade is read statically and treated as a reference type
        // name; lowercasing it shows types are matched regardless of case.
        for (Field constant : ReferenceDataFacade.class.getFields())
        {
            String type = (String) constant.get(null);
            // ALL is skipped because getReferenceData rejects it with SIGERR_0017.
            if (!type.equals(REFERENCETYPE_ALL))
            {
                facade.getReferenceData(user, type.toLowerCase());
                assertCall("getReferenceData", user, type.toLowerCase());
            }
        }
    }

    @Test
    void rejectsMissingUnknownAndAllTypesExceptForRefresh() throws Exception
    {
        // A null or empty type is reported as missing (SIGERR_0000), while an unknown type gives
        // SIGERR_0017.
        reject("SIGERR_0000", "referenceType", () -> facade.getReferenceData(user, null));
        reject("SIGERR_0000", "referenceType", () -> facade.refreshReferenceData(user, ""));
        reject("SIGERR_0017", "referenceType", () -> facade.getReferenceData(user, "CM_PLANETS"));
        reject("SIGERR_0017", "referenceType", () -> facade.refreshReferenceData(user, "CM_PLANETS"));
        reject("SIGERR_0017", "referenceType", () -> facade.getReferenceData(user, REFERENCETYPE_ALL));
        reject("SIGERR_0017", "referenceType", () -> facade.getReferenceDataByFilter(user, REFERENCETYPE_ALL, "I"));
    }

    @Test
    void theFilterMustBeAString() throws Exception
    {
        // The expected field text starts with a space; a null filter fails the same String check
        // as an Integer.
        reject("SIGERR_0001", " String for filterCriterion", () -> facade.getReferenceDataByFilter(user, "CM_CYCLE", 1));
        reject("SIGERR_0001", " String for filterCriterion", () -> facade.getReferenceDataByFilter(user, "CM_CYCLE", null));
    }

    @Test
    void aServerErrorKeepsItsCode() throws Exception
    {
        Dispatcher.fail("getReferenceData", new SigException("reference data down", "SIGERR_0018"));
        assertSigError("SIGERR_0018", () -> facade.getReferenceData(user, "CM_COUNTRY"));
        assertAudit(lastCall("getReferenceData").instanceId, "getReferenceData", "SIGERR_0018", "CM_COUNTRY");
    }

    @Test
    void oddAnswers() throws Exception
    {
        // With no answer primed, getReferenceData returns null, but the Boolean refresh fails with
        // SIGERR_0002.
        assertNull(facade.getReferenceData(user, "CM_LANGUAGES"));
        assertSigError("SIGERR_0002", () -> facade.refreshReferenceData(user, "CM_LANGUAGES"));
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ?", "refreshReferenceData", "SIGERR_0002", "CM_LANGUAGES");
        Dispatcher.answer("getReferenceData", "not a table");
        // A non-Hashtable answer is reported as SIGERR_0004 and audited under the reference type.
        assertSigError("SIGERR_0004", () -> facade.getReferenceData(user, "CM_LANGUAGES"));
        assertAudit(lastCall("getReferenceData").instanceId, "getReferenceData", "SIGERR_0004", "CM_LANGUAGES");
    }

}
