/*
 * Tests the URM facade against a stubbed Dispatcher. Each test primes an answer or failure for an
 * API name, calls the facade, then checks the server call it recorded and the audit row left
 * behind. Validation cases cover the user, the resource types each method takes (in mixed case),
 * which activities suit which resource types and pools, and the attributes a LOAD needs.
 * Rejections are matched by error code and field text through the inherited reject and missing
 * helpers. Dispatcher answers and recorded calls persist between calls, so loops reset or reprime
 * before each case.
 */
package com.peltarel.np.sig.customermanagement;

import static com.peltarel.np.sig.customermanagement.CustomerFacadeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;

class URMFacadeTest extends SigTestSupport
{
    /**
     * JUnit Jupiter builds a new test instance per test method by default, so the facade, user and
     * empty activity date are not shared between tests.
     */
    private final URMFacade facade = new URMFacade();
    private final UserVo user = user();
    private final ActivityDateVo date = new ActivityDateVo();

    @Test
    void eachJobReachesTheServerAndIsAudited() throws Exception
    {
        // The same array object is passed to the facade and listed as an expected parameter, so
        // the forwarded attributes are compared against exactly what was sent.
        AttributeInfoVo[] attrs = { attr("HLR", "1") };
        job("performURMActivity", true, () -> facade.performURMActivity(user, "0912", "MSISDN", "RESERVE", "POOL1", attrs, date),
            "0912", user, "0912", "MSISDN", "RESERVE", "POOL1", attrs, date);
        job("updateResourceAttributes", true, () -> facade.updateResourceAttributes(user, "MSISDN", "0913", "HLR", "1", "2", date),
            "0913", user, "MSISDN", "0913", "HLR", "1", "2", date);
        job("queryPackageDetails", new PackageDetailDataVo(), () -> facade.queryPackageDetails(user, "8988", "SIM"),
            "8988", user, "8988", "SIM");
        job("queryResourceDetails", new ResourceDetailDataVo(), () -> facade.queryResourceDetails(user, "0914", "MSISDN"),
            "0914", user, "0914", "MSISDN");
    }

    @Test
    void rejectsAnIncompleteUser() throws Exception
    {
        // Each bad entry pairs an incomplete user with the field name the error must mention; only
        // the last failure's audit row is then looked up by code SIGERR_0000 and resource value
        // 0915.
        for (Object[] bad : badUsers())
            missing((String) bad[1], () -> facade.queryResourceDetails((UserVo) bad[0], "0915", "MSISDN"));
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ?", "queryResourceDetails", "SIGERR_0000", "0915");
    }

    /**
     * Lets every facade method be driven as (type, value) even though their parameter orders
     * differ.
     */
    interface Resource
    {
        Object call(String type, String value) throws Exception;
    }

    @Test
    void eachMethodTakesItsResourceTypes() throws Exception
    {
        // performURMActivity and both queries take the value before the type, while
        // updateResourceAttributes takes the type first; the lambdas hide that difference.
        Resource perform = (t, v) -> facade.performURMActivity(user, v, t, "RESERVE", null, null, date);
        Resource update = (t, v) -> facade.updateResourceAttributes(user, t, v, "HLR", "1", "2", date);
        Resource pack = (t, v) -> facade.queryPackageDetails(user, v, t);
        Resource detail = (t, v) -> facade.queryResourceDetails(user, v, t);
        // {api, call, accepted types, a rejected type and its code, field named for a null type, for a null value, answer}
        Object[][] rows = {
            { "performURMActivity", perform, List.of("MSISDN", "eid", "CID", "SIM"), "IMSI", "SIGERR_0021", "resourceType", "Resource Value", true },
            { "updateResourceAttributes", update, List.of("MSISDN", "EID", "CID", "ICCID", "IMSI", "sim"), "PORT", "SIGERR_0025", "resourceType", "resourceValue", true },
            { "queryPackageDetails", pack, List.of("SIM", "sim"), "MSISDN", "SIGERR_0017", "Resource Type", "resourceValue", new PackageDetailDataVo() },
            { "queryResourceDetails", detail, List.of("MSISDN", "EID", "CID", "IMSI", "iccid"), "SIM", "SIGERR_0020", "resourceType", "resourceValue", new ResourceDetailDataVo() } };
        for (Object[] row : rows)
        {
            String api = (String) row[0];
            Resource call = (Resource) row[1];
            // Row index 7 holds the answer type each API returns: Boolean true for the two
            // updates, a detail VO for the queries.
            Dispatcher.answer(api, row[7]);
            for (Object type : (List<?>) row[2])
            {
                // The type is forwarded exactly as given, so lower-case spellings such as "eid" or
                // "sim" must reach the server unchanged.
                call.call((String) type, "1");
                assertTrue(lastCall(api).params.contains(type), api + " " + type);
            }
            // Clears the primed answer and recorded calls before the rejection checks for this
            // row.
            Dispatcher.reset();
            // A type valid elsewhere but not for this method fails with that method's own code,
            // e.g. IMSI on performURMActivity gives SIGERR_0021.
            reject((String) row[4], "Resource Type", () -> call.call((String) row[3], "1"));
            // The field text for a missing type or value differs by method ("resourceType" against
            // "Resource Type"), so each row names its own.
            missing((String) row[5], () -> call.call(null, "1"));
            // A null value is paired with the row's first accepted type so that only the value is
            // at fault.
            missing((String) row[6], () -> call.call((String) ((List<?>) row[2]).get(0), null));
        }
    }

    @Test
    void eachActivityIsAllowedForItsResourceTypes() throws Exception
    {
        // {activity, resource type, target pool, error code (null: allowed), field named}
        String[][] rows = {
            { "RESERVE", "CID", null, null }, { "release", "SIM", null, null }, { "AGE_OUT", "EID", null, null },
            { "UNLOAD", "MSISDN", null, null }, { "UNLOAD", "SIM", null, "SIGERR_0024", "activityToBePerformed" },
            { "LOAD", "SIM", null, "SIGERR_0024", "activityToBePerformed" },
            { "ASSIGN", "MSISDN", "P1", null }, { "REASSIGN", "SIM", "P1", null }, { "DEASSIGN", "MSISDN", null, null },
            { "ASSIGN", "CID", "P1", "SIGERR_0024", "activityToBePerformed" }, { "DEASSIGN", "EID", null, "SIGERR_0024", "activityToBePerformed" },
            { "ASSIGN", "MSISDN", null, "SIGERR_0000", "targetPoolId" }, { "REASSIGN", "SIM", null, "SIGERR_0000", "targetPoolId" },
            { "TERMINATE", "SIM", null, null }, { "AGING_TO_ASSIGN", "SIM", null, null }, { "REACTIVE_FROM_TERM", "SIM", null, null },
            { "TERMINATE", "MSISDN", null, "SIGERR_0024", "activityToBePerformed" },
            { "SWAP", "MSISDN", null, "SIGERR_0017", "activityToBePerformed" },
            { null, "MSISDN", null, "SIGERR_0000", "activityToBePerformed" } };
        for (String[] row : rows)
        {
            // Each row starts from a cleared Dispatcher with true primed, so an allowed row checks
            // its own forwarded call.
            Dispatcher.reset();
            Dispatcher.answer("performURMActivity", true);
            if (row[3] == null)
            {
                assertTrue(facade.performURMActivity(user, "1", row[1], row[0], row[2], null, date));
                assertCall("performURMActivity", user, "1", row[1], row[0], row[2], null, date);
            }
            else
                reject(row[3], row[4], () -> facade.performURMActivity(user, "1", row[1], row[0], row[2], null, date));
        }
    }

    @Test
    void loadNeedsValidProductServiceAndBeAttributes() throws Exception
    {
        AttributeInfoVo product = attr("PRODUCT_TYPE", "New Cash"), service = attr("SERVICE_TYPE", "3GMDN"), be = attr("BE_ID", "");
        load(null, "SIGERR_0000", "attributeInfo");
        load(new AttributeInfoVo[] { product, service }, "SIGERR_0000", "required attributes in attributeInfo");
        load(new AttributeInfoVo[] { product, service, attr("HLR", "1") }, "SIGERR_0000", "required attributes in attributeInfo");
        load(new AttributeInfoVo[] { attr("PRODUCT_TYPE", "Prepaid"), service, be }, "SIGERR_0023", "Prepaid for PRODUCT_TYPE");
        load(new AttributeInfoVo[] { product, attr("SERVICE_TYPE", "msisdn"), be }, "SIGERR_0023", "msisdn for SERVICE_TYPE");
        load(new AttributeInfoVo[] { product, service, attr("BE_ID", null) }, "SIGERR_0023", "null for BE_ID");
        load(new AttributeInfoVo[] { attr("product_type", "IF"), service, be }, "SIGERR_0000", "required attributes in attributeInfo");
        // Attribute order does not matter and extra attributes are forwarded untouched.
        AttributeInfoVo[] valid = { be, attr("HLR", "1"), service, attr("PRODUCT_TYPE", "IF") };
        Dispatcher.answer("performURMActivity", true);
        assertTrue(facade.performURMActivity(user, "1", "MSISDN", "LOAD", null, valid, date));
        assertCall("performURMActivity", user, "1", "MSISDN", "LOAD", null, valid, date);
    }

    @Test
    void aNullAttributeNameIsRejected() throws Exception
    {
        // was accepted: the error had no field name, so nothing was raised and the call returned true
        AttributeInfoVo[] attrs = { attr(null, "x"), attr("PRODUCT_TYPE", "IF"), attr("SERVICE_TYPE", "MSISDN"), attr("BE_ID", "1") };
        // The load helper always sends resource value 0916, which is why the audit row is looked
        // up under that ID.
        load(attrs, "SIGERR_0023", "attributeName");
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND ID = ?", "performURMActivity", "SIGERR_0023", "0916");
    }

    @Test
    void aServerErrorKeepsItsCode() throws Exception
    {
        Dispatcher.fail("performURMActivity", new SigException("pool locked", "SIGERR_0018"));
        // The server's own SigException code is passed to the caller and written to the audit row,
        // not replaced by a generic code.
        assertSigError("SIGERR_0018", () -> facade.performURMActivity(user, "0917", "SIM", "RELEASE", null, null, date));
        assertAudit(lastCall("performURMActivity").instanceId, "performURMActivity", "SIGERR_0018", "0917");
    }

    @Test
    void oddAnswers() throws Exception
    {
        // This call runs before any answer is primed in this test and is expected to fail with
        // SIGERR_0004, audited under the resource value.
        assertSigError("SIGERR_0004", () -> facade.performURMActivity(user, "0918", "SIM", "RELEASE", null, null, date));
        assertAudit(lastCall("performURMActivity").instanceId, "performURMActivity", "SIGERR_0004", "0918");
        Dispatcher.answer("performURMActivity", (Object) null);
        // A null answer to performURMActivity still returns true, but the audit ID becomes
        // "FUTURE_REQUEST" instead of the resource value.
        assertTrue(facade.performURMActivity(user, "0918", "SIM", "RELEASE", null, null, date));
        assertAudit(lastCall("performURMActivity").instanceId, "performURMActivity", "00000", "FUTURE_REQUEST");
        // a null Boolean for an update: SIGERR_0002
        Dispatcher.answer("updateResourceAttributes", (Object) null);
        assertSigError("SIGERR_0002", () -> facade.updateResourceAttributes(user, "MSISDN", "0918", "HLR", "1", "2", date));
        // The failed update is still audited under the resource value 0918.
        assertEquals("0918", auditRow("updateResourceAttributes", "SIGERR_0002").get("ID"));
    }

    private void load(AttributeInfoVo[] attrs, String code, String field) throws Exception
    {
        // Fixed MSISDN, LOAD, no target pool and value 0916, so only the attribute array varies
        // between cases.
        reject(code, field, () -> facade.performURMActivity(user, "0916", "MSISDN", "LOAD", null, attrs, date));
    }

    private void job(String api, Object answer, Callable<?> call, String auditId, Object... params) throws Exception
    {
        // Primes the answer, checks the facade returns it unchanged, then uses the recorded call's
        // instanceId to find the success audit row with code 00000.
        Dispatcher.answer(api, answer);
        assertEquals(answer, call.call());
        assertAudit(assertCall(api, params).instanceId, api, "00000", auditId);
    }

    private static AttributeInfoVo attr(String name, String value)
    {
        // Either name or value may be null, which the validation tests rely on.
        AttributeInfoVo vo = new AttributeInfoVo();
        vo.setAttributeName(name);
        vo.setAttributeValue(value);
        return vo;
    }
}
