/*
 * Checks CustomerFacade: each job sends its api with the expected params and entity ids, returns
 * the answer and writes an audit row. Missing or invalid arguments raise SigException codes whose
 * message names the fault. The Structure inner class holds one valid argument set for
 * createCustomerStructure. Tests either spoil one part of a fresh copy and expect a rejection, or
 * reshape it into another valid form and check the TKCRCUSR call. The helpers job, audited and
 * header build the expectations most tests share.
 */
package com.peltarel.np.sig.customermanagement;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;

class CustomerFacadeTest extends SigTestSupport
{
    /**
     * JUnit creates a new test instance for each test method by default, so these fields start
     * anew in every test.
     */
    private final CustomerFacade facade = new CustomerFacade();
    private final UserVo user = user();
    private final ActivityVo activity = new ActivityVo();
    private final ActivityDateVo date = new ActivityDateVo();
    private final CustomerIdVo custId = custId(42);

    {
        // One day after the epoch; header() puts this date in every expected ActivityDate entity
        // id.
        date.setActivityDate(new Date(86_400_000L));
    }

    @Test
    void eachJobReachesTheServerAndIsAudited() throws Exception
    {
        CustomerTreeVo top = new CustomerTreeVo(), child = new CustomerTreeVo();
        PaginationInfoVo page = new PaginationInfoVo();
        // Two answers come back as a two-element array; the same answer serves both overloads,
        // with and without paging.
        Dispatcher.answer("retvCustomerHierarchy", top, child);
        assertArrayEquals(new Object[] { top, child }, facade.retvCustomerHierarchy(user, custId));
        audited(assertCall("retvCustomerHierarchy", user, custId), "retvCustomerHierarchy", "42");
        assertArrayEquals(new Object[] { top, child }, facade.retvCustomerHierarchy(user, custId, page));
        audited(assertCall("retvCustomerHierarchy", user, custId, page), "retvCustomerHierarchy", "42");

        CustomerInfoVo info = newCustomer();
        // The audit ID is the id of the returned customer, 77, not one of the arguments.
        audited(job("createCustomer", custId(77), () -> facade.createCustomer(user, info, activity, date),
            user, info, activity, date), "createCustomer", "77");

        OrgUnitInfoVo unit = unit("Sales", null);
        ChArcVo arc = new ChArcVo();
        audited(job("createOU", ouId(5), () -> facade.createOU(user, unit, arc, custId, activity, date),
            user, unit, arc, custId, activity, date), "createOU", "5");

        Structure s = new Structure();
        AmdocsKeysVo keys = new AmdocsKeysVo();
        keys.setCustomerId(custId(88));
        // Structure's defaults give the entity ids: its MSISDN and SIM number, and -1 for the
        // customer, EID and CID it lacks. The audit ID 88 comes from the customer id in the
        // returned keys.
        Dispatcher.Call call = job("TKCRCUSR", keys, s::call, s.params());
        assertEquals(header("CustomerId", "-1", "MsisdnId", "0912000001", "EID", "-1", "CID", "-1", "Sim", "8988601"), call.entityIds);
        audited(call, "createCustomerStructure", "88");

        CustomerProfileVo profile = new CustomerProfileVo();
        call = job("TKUPCUST", true, () -> facade.updCustProfile(user, custId, profile, activity, date), user, custId, profile, activity, date);
        assertEquals(header("CustomerId", "42"), call.entityIds);
        audited(call, "updCustProfile", "42");

        OrgUnitInfoVo ou = unit(null, ouId(6));
        call = job("TKUPDTOU", true, () -> facade.updOU(user, ou, activity, date), user, ou, activity, date);
        assertEquals(header("OUId", "6"), call.entityIds);
        audited(call, "updOU", "6");

        SubscriberIdVo subsId = new SubscriberIdVo();
        subsId.setSubscriberId(9);
        // The entity ids carry subscriber 9 while the audit ID is customer 42.
        call = job("TKCHGCYC", true, () -> facade.changeBillCycle(user, custId, subsId, (short) 3, activity, date),
            user, custId, subsId, (short) 3, activity, date);
        assertEquals(header("SubscriberId", "9"), call.entityIds);
        audited(call, "changeBillCycle", "42");

        // The api is sent as retvCustomerBillcycle but audited as retvCustomerBillCycle, with the
        // entity id A1 as audit ID.
        audited(job("retvCustomerBillcycle", new BillingCycleVo(), () -> facade.retvCustomerBillCycle(user, CustomerFacade.TYPE_ACCOUNT, "A1"),
            user, CustomerFacade.TYPE_ACCOUNT, "A1"), "retvCustomerBillCycle", "A1");

        OrgUnitIdVo ouId = ouId(7);
        // retvOUInfo is audited with ID N/A, not with the OU id.
        audited(job("retvOUInfo", new OrgUnitInfoVo(), () -> facade.retvOUInfo(user, ouId), user, ouId), "retvOUInfo", "N/A");
    }

    @Test
    void rejectsAnIncompleteUser() throws Exception
    {
        // badUsers pairs each incomplete user with its expected message. Every one is rejected
        // with SIGERR_0000, and an audit row with that code and user name N/A must exist.
        for (Object[] bad : badUsers())
            reject("SIGERR_0000", (String) bad[1], () -> facade.retvOUInfo((UserVo) bad[0], ouId(1)));
        auditWhere("BUSINESSPROCESSNAME = ? AND STATUSCODE = ? AND USERNAME = ?", "retvOUInfo", "SIGERR_0000", "N/A");
    }

    @Test
    void eachMethodRequiresItsArguments() throws Exception
    {
        CustomerInfoVo noType = newCustomer(), noProfile = newCustomer();
        noType.setCustomerTypeVo(null);
        noProfile.setCustomerProfileVo(null);
        OrgUnitInfoVo named = unit("Sales", null);
        ChArcVo arc = new ChArcVo();
        // Each missing argument raises SIGERR_0000 with the field's name as the message, spelt as
        // the facade spells it (CustomerIdvo for createOU).
        missing("CustomerIdVo", () -> facade.retvCustomerHierarchy(user, null));
        missing("CustomerIdVo", () -> facade.retvCustomerHierarchy(user, null, new PaginationInfoVo()));
        missing("CustomerInfoVo", () -> facade.createCustomer(user, null, activity, date));
        missing("CustomerTypeVo", () -> facade.createCustomer(user, noType, activity, date));
        missing("CustomerProfileVo", () -> facade.createCustomer(user, noProfile, activity, date));
        missing("OrgUnitInfoVo", () -> facade.createOU(user, null, arc, custId, activity, date));
        missing("name of OrgUnitInfoVo", () -> facade.createOU(user, unit(null, ouId(1)), arc, custId, activity, date));
        missing("ChArcVo", () -> facade.createOU(user, named, null, custId, activity, date));
        missing("CustomerIdvo", () -> facade.createOU(user, named, arc, null, activity, date));
        missing("CustomerIdVo", () -> facade.updCustProfile(user, null, new CustomerProfileVo(), activity, date));
        missing("OrgUnitInfoVo", () -> facade.updOU(user, null, activity, date));
        missing("OUId of OrgUnitInfoVo", () -> facade.updOU(user, named, activity, date));
        missing("SubscriberIdVo", () -> facade.changeBillCycle(user, custId, null, (short) 1, activity, date));
        missing("entityId", () -> facade.retvCustomerBillCycle(user, CustomerFacade.TYPE_CUSTOMER, null));
        missing("OrgUnitId", () -> facade.retvOUInfo(user, null));
    }

    @Test
    void anOrgAccountNeedsBothAccountAndPcnOrNeither() throws Exception
    {
        // An org account holding only an account id, or only a PCN id, is rejected by both
        // createOU and updOU; both ids, or neither, passes and TKUPDTOU is sent.
        OrgAccountInfoVo accountOnly = new OrgAccountInfoVo(), pcnOnly = new OrgAccountInfoVo(), both = new OrgAccountInfoVo();
        accountOnly.setAccountIdVo(new AccountIdVo());
        pcnOnly.setPcnIdVo(new PcnIdVo());
        both.setAccountIdVo(new AccountIdVo());
        both.setPcnIdVo(new PcnIdVo());
        OrgUnitInfoVo unit = unit("Sales", ouId(5));
        for (OrgAccountInfoVo half : List.of(accountOnly, pcnOnly))
        {
            unit.setOrgAccountInfoVo(half);
            missing("accountId or PcnId in OrgAccountInfoVo", () -> facade.createOU(user, unit, new ChArcVo(), custId, activity, date));
            missing("accountId or PcnId in OrgAccountInfoVo", () -> facade.updOU(user, unit, activity, date));
        }
        Dispatcher.answer("TKUPDTOU", true);
        for (OrgAccountInfoVo whole : List.of(both, new OrgAccountInfoVo()))
        {
            unit.setOrgAccountInfoVo(whole);
            assertTrue(facade.updOU(user, unit, activity, date));
            assertCall("TKUPDTOU", user, unit, activity, date);
        }
    }

    @Test
    void billCycleEntityTypesAreOneToSix() throws Exception
    {
        String[] labels = { "customerId", "subscriberId", "msisdnId", "accountId", "eId", "cId" };
        Dispatcher.answer("retvCustomerBillcycle", new BillingCycleVo());
        // Types 1 to 6 are accepted and the audit row's IDTYPE names the type as labels[type - 1],
        // so type 4 gives accountId. 0 and 7, just outside that range, raise SIGERR_0001.
        for (int type = 1; type <= 6; type++)
        {
            facade.retvCustomerBillCycle(user, type, "E" + type);
            Map<String, String> row = audited(assertCall("retvCustomerBillcycle", user, type, "E" + type), "retvCustomerBillCycle", "E" + type);
            assertEquals(labels[type - 1], row.get("IDTYPE"));
        }
        Dispatcher.reset();
        for (int type : new int[] { 0, 7 })
            reject("SIGERR_0001", "entityType must be in TYPE_CUSTOMER/SUBSCRIBER/MSISDN/ACCOUNT",
                () -> facade.retvCustomerBillCycle(user, type, "E1"));
    }

    @Test
    void aCustomerStructureNeedsEachPart() throws Exception
    {
        // LinkedHashMap keeps the spoils in insertion order. Each key is the message expected when
        // that one change is made to an otherwise valid Structure. Setting bar without a bar
        // activity yields barSimActivityVo, and barred() supplies the activity so its reason or
        // text can then be removed.
        Map<String, Consumer<Structure>> spoils = new LinkedHashMap<>();
        spoils.put("CustomerInfoVo", s -> s.customer = null);
        spoils.put("CustomerTypeVo of CustomerInfoVo", s -> s.customer.setCustomerTypeVo(null));
        spoils.put("CustomerProfileVo of CustomerInfoVo", s -> s.customer.setCustomerProfileVo(null));
        spoils.put("OrgUnitInfoVo", s -> s.unit = null);
        spoils.put("Name of OrgUnitInfoVo", s -> s.unit.setName(null));
        spoils.put("AccountInfoVo", s -> s.account = null);
        spoils.put("AccountProfileVo of AccountInfoVo", s -> s.account.setAccountProfileVo(null));
        spoils.put("AcctAddProfileVo of AccountInfoVo", s -> s.account.setAcctAddProfileVo(null));
        spoils.put("Subscriber information", s -> s.subscriber = null);
        spoils.put("subscriberProfileVo of subscriberInfoVo", s -> s.subscriber.setSubscriberProfileVo(null));
        spoils.put("subsAddProfileVo of subscriberInfoVo", s -> s.subscriber.setSubrAddProfileVo(null));
        spoils.put("subscriberTypeVo of subscriberInfoVo", s -> s.subscriber.setSubscriberTypeVo(null));
        spoils.put("PayChannelDescriptionInfoVo", s -> s.payChannel = null);
        spoils.put("description of PayChannelDescriptionInfoVo", s -> s.payChannel.setDescription(null));
        spoils.put("ChArcVo", s -> s.arc = null);
        spoils.put("pricePlan", s -> s.pricePlan = null);
        spoils.put("barSimActivityVo", s -> s.bar = true);
        spoils.put("ActivityReason of barSimActivityVo", s -> barred(s).setActivityReason(null));
        spoils.put("UserText of barSimActivityVo", s -> barred(s).setUserText(null));
        for (Map.Entry<String, Consumer<Structure>> spoil : spoils.entrySet())
        {
            // A fresh Structure for each spoil so one change does not leak into the next case.
            Structure s = new Structure();
            spoil.getValue().accept(s);
            missing(spoil.getKey(), s::call);
        }
    }

    @Test
    void structureOffersNeedASocAndAnAcceptedServiceType() throws Exception
    {
        Structure s = new Structure();
        // An offer without a SOC raises SIGERR_0010; once it has a SOC, service type 5 raises
        // SIGERR_0015 with message "5". The array below lists service types that are all accepted
        // together in one call.
        s.offers = new SrvAgrInfoVo[] { new SrvAgrInfoVo() };
        reject("SIGERR_0010", "soc of SrvAgrInfoVo of addOffers", s::call);
        s.offers[0].setSoc("VAS1");
        s.offers[0].setServiceType((byte) 5);
        reject("SIGERR_0015", "5", s::call);
        byte[] accepted = { 0, 68, 76, 77, 82, 83, 84, 85, 86 };
        s.offers = new SrvAgrInfoVo[accepted.length];
        for (int i = 0; i < accepted.length; i++)
        {
            s.offers[i] = new SrvAgrInfoVo();
            s.offers[i].setSoc("VAS" + i);
            s.offers[i].setServiceType(accepted[i]);
        }
        s.call();
        assertCall("TKCRCUSR", s.params());
    }

    @Test
    void aStructureTakesExactlyOneResourceAndASimWithAnMsisdn() throws Exception
    {
        String oneOf = "Error Message : Any one these (MSISDN/EID/CID) should be passed";
        EIDVo eid = new EIDVo();
        eid.setEID("E-1");
        CIDVo cid = new CIDVo();
        cid.setCID("C-1");
        // Exactly one of MSISDN, EID and CID is allowed: none, or any two, fail with the same
        // message. With the default MSISDN, a null SIM or an empty SimNbrVo() is refused.
        Object[][] ids = { { null, null, null }, { msisdn("1"), eid, null }, { msisdn("1"), null, cid }, { null, eid, cid } };
        for (Object[] id : ids)
        {
            Structure s = new Structure();
            s.msisdn = (MsisdnVo) id[0];
            s.eid = (EIDVo) id[1];
            s.cid = (CIDVo) id[2];
            missing(oneOf, s::call);
        }
        for (SimNbrVo sim : new SimNbrVo[] { null, new SimNbrVo() })
        {
            Structure s = new Structure();
            s.sim = sim;
            missing("Sim Number Vo is mandatory when MSISDN is filled", s::call);
        }
        // A customer with an existing id, an EID and neither MSISDN nor SIM passes. Absent ids are
        // sent as -1 and the customer id 42 is passed on.
        Structure existing = new Structure();
        existing.customer = new CustomerInfoVo();
        existing.customer.setCustomerIdVo(custId);
        existing.msisdn = null;
        existing.sim = null;
        existing.eid = eid;
        existing.call();
        assertEquals(header("CustomerId", "42", "MsisdnId", "-1", "EID", "E-1", "CID", "-1", "Sim", "-1"),
            assertCall("TKCRCUSR", existing.params()).entityIds);
    }

    @Test
    void failedSellingRulesAreKeptForTheCaller() throws Exception
    {
        // When TKCRCUSR answers with a RulesValidationStatusVo, createCustomerStructure throws a
        // SigException with no code. The same status object is then returned by the facade's
        // getRulesValidationStatusVo.
        RulesValidationStatusVo rules = new RulesValidationStatusVo();
        Dispatcher.answer("TKCRCUSR", rules);
        SigException ex = assertThrows(SigException.class, new Structure()::call);
        assertNull(ex.getErrCode());
        assertSame(rules, facade.getRulesValidationStatusVo());
    }

    @Test
    void aServerErrorKeepsItsCode() throws Exception
    {
        // The server's own code SIGERR_0018 reaches the caller and is written to the audit row,
        // with customer 42 as ID.
        Dispatcher.fail("TKUPCUST", new SigException("billing down", "SIGERR_0018"));
        assertSigError("SIGERR_0018", () -> facade.updCustProfile(user, custId, new CustomerProfileVo(), activity, date));
        assertAudit(lastCall("TKUPCUST").instanceId, "updCustProfile", "SIGERR_0018", "42");
    }

    @Test
    void oddAnswers() throws Exception
    {
        // No answers are set in this test. updOU still returns true and createCustomer returns
        // null, both audited as 00000 with ID FUTURE_REQUEST. retvOUInfo raises SIGERR_0004, and
        // so does an answer of the wrong type for retvCustomerHierarchy.
        OrgUnitInfoVo ou = unit(null, ouId(6));
        assertTrue(facade.updOU(user, ou, activity, date));
        assertAudit(lastCall("TKUPDTOU").instanceId, "updOU", "00000", "FUTURE_REQUEST");
        assertNull(facade.createCustomer(user, newCustomer(), activity, date));
        assertAudit(lastCall("createCustomer").instanceId, "createCustomer", "00000", "FUTURE_REQUEST");
        assertSigError("SIGERR_0004", () -> facade.retvOUInfo(user, ouId(8)));
        assertAudit(lastCall("retvOUInfo").instanceId, "retvOUInfo", "SIGERR_0004", "N/A");
        Dispatcher.answer("retvCustomerHierarchy", "not a tree");
        assertSigError("SIGERR_0004", () -> facade.retvCustomerHierarchy(user, custId));
    }

    /**
     * Sets bar and a fresh bar activity on the structure, returning that activity so a spoil can
     * null one of its fields.
     */
    private static ActivityVo barred(Structure s)
    {
        s.bar = true;
        return s.barActivity = new ActivityVo();
    }

    /** The arguments of createCustomerStructure, valid as built: a new customer with an MSISDN and its SIM. */
    private class Structure
    {
        AccountInfoVo account = new AccountInfoVo();
        BenInfoVo ben = new BenInfoVo();
        PayChannelDescriptionInfoVo payChannel = new PayChannelDescriptionInfoVo();
        PaymentMethodVo payMethod = new PaymentMethodVo();
        CustomerInfoVo customer = newCustomer();
        OrgUnitInfoVo unit = unit("HQ", null);
        ChArcVo arc = new ChArcVo();
        SubscriberInfoVo subscriber = new SubscriberInfoVo();
        SrvAgrInfoVo pricePlan = new SrvAgrInfoVo();
        SrvAgrInfoVo[] offers;
        ParameterInfoVo[] parameters = { new ParameterInfoVo() };
        MsisdnVo msisdn = msisdn("0912000001");
        EIDVo eid;
        CIDVo cid;
        SimNbrVo sim = new SimNbrVo("8988601");
        boolean bar;
        ActivityVo barActivity;

        /**
         * Fills the nested profiles, subscriber type, pay channel description and price plan SOC
         * that the validation tests remove one at a time.
         */
        Structure()
        {
            account.setAccountProfileVo(new AccountProfileVo());
            account.setAcctAddProfileVo(new AcctAddProfileVo());
            subscriber.setSubscriberProfileVo(new SubscriberProfileVo());
            subscriber.setSubrAddProfileVo(new SubrAddProfileVo());
            subscriber.setSubscriberTypeVo(new SubscriberTypeVo());
            payChannel.setDescription("monthly");
            pricePlan.setSoc("PP1");
        }

        AmdocsKeysVo call() throws SigException
        {
            return facade.createCustomerStructure(user, account, ben, payChannel, payMethod, customer, unit, arc, subscriber,
                pricePlan, offers, parameters, msisdn, eid, cid, sim, bar, activity, barActivity, date);
        }

        Object[] params()
        {
            // Same order as call(), matching the params TKCRCUSR must be sent with.
            return new Object[] { user, account, ben, payChannel, payMethod, customer, unit, arc, subscriber, pricePlan,
                offers, parameters, msisdn, eid, cid, sim, bar, activity, barActivity, date };
        }
    }

    private Dispatcher.Call job(String api, Object answer, Callable<?> call, Object... params) throws Exception
    {
        // Sets the answer, checks that the facade returns an equal value, and returns the call
        // sent for the entity-id and audit checks.
        Dispatcher.answer(api, answer);
        assertEquals(answer, call.call());
        return assertCall(api, params);
    }

    private static Map<String, String> audited(Dispatcher.Call call, String api, String id) throws Exception
    {
        // Expects a success row (00000) for the call and returns it for further checks, as the
        // bill cycle test does with IDTYPE.
        return assertAudit(call.instanceId, api, "00000", id);
    }

    /** The entity ids every update sends, plus the given ones. */
    private Map<String, Object> header(String... pairs)
    {
        // Map.of is immutable, so it is copied into a HashMap before the extra pairs go in. Pairs
        // alternate key and value, so header("OUId", "6") adds one entry to the three every update
        // sends.
        Map<String, Object> ids = new HashMap<>(Map.of("UserName", "tester", "ChannelId", "CSR", "ActivityDate", date.getActivityDate()));
        for (int i = 0; i < pairs.length; i += 2)
            ids.put(pairs[i], pairs[i + 1]);
        return ids;
    }

    private static CustomerInfoVo newCustomer()
    {
        CustomerInfoVo info = new CustomerInfoVo();
        info.setCustomerTypeVo(new CustomerTypeVo());
        info.setCustomerProfileVo(new CustomerProfileVo());
        return info;
    }

    private static CustomerIdVo custId(int id)
    {
        CustomerIdVo vo = new CustomerIdVo();
        vo.setCustomerId(id);
        return vo;
    }

    private static OrgUnitIdVo ouId(int id)
    {
        OrgUnitIdVo vo = new OrgUnitIdVo();
        vo.setOrgUnitId(id);
        return vo;
    }

    private static OrgUnitInfoVo unit(String name, OrgUnitIdVo id)
    {
        // name and id may be null, to build units that fail validation.
        OrgUnitInfoVo vo = new OrgUnitInfoVo();
        vo.setName(name);
        vo.setOUId(id);
        return vo;
    }

    // Helpers shared by the tests of this package (NRMFacadeTest, URMFacadeTest)

    static void missing(String field, Executable call) throws Exception
    {
        // Every missing argument uses SIGERR_0000, with the field name as the expected message.
        reject("SIGERR_0000", field, call);
    }

}
