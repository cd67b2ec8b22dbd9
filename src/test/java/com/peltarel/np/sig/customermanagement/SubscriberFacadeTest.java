/*
 * Tests SubscriberFacade against the sigserver Dispatcher stub: each test sets an answer under an
 * API name, calls one facade method, then checks the value returned, the parameters and entity-id
 * map recorded for the call, and the audit row written for it. The parameterized job test runs the
 * table built by jobs(), where each row pairs an API name, an answer, a Job lambda, the expected
 * parameters, entity ids (null for lookups) and the expected audit method, id and id type. The
 * other tests cover the validators: bad input must raise a SigException with a given code and
 * message suffix, and assertNoCall must then pass. The static constants are shared by all rows,
 * and NewSub holds a valid createSubscriber argument set that a test changes in one place.
 */
package com.peltarel.np.sig.customermanagement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;
import com.peltarel.np.sig.utility.SIGServerClient;

import sigserver.Dispatcher;

/** SubscriberFacade: the jobs of its first half (createSubscriber .. bckDtChangeSIM, getPenaltyInfo). */
class SubscriberFacadeTest extends SigTestSupport
{
    /**
     * The shared caller. assertAudit expects the user name "tester" and channel "CSR", and ids()
     * puts the same two values in every expected map, so the test depends on user() producing
     * them.
     */
    static final UserVo U = user();
    /**
     * Subscriber 123. Audit rows and entity ids expect it as the string "123".
     */
    static final SubscriberIdVo S = sub(123);
    /**
     * Its number, read into n in jobs(), is the expected audit id and entity id for calls keyed by
     * MSISDN.
     */
    static final MsisdnVo M = msisdn("0912000001");
    /**
     * Its ICCID is expected under the "Sim" entity id of updates that send a SIM.
     */
    static final SimNbrVo SIM = new SimNbrVo("8988600001");
    /**
     * Waive indicator 'Y'. waiveIndicatorIsCapitalYOrN shows that only a capital Y or N passes.
     */
    static final ActivityVo ACT = activity('Y');
    /**
     * One shared activity date. ids() puts its Date in every expected map, so it must hold the
     * same instant for the whole run.
     */
    static final ActivityDateVo DATE = new ActivityDateVo();
    static
    {
        // A fixed instant, so the expected "ActivityDate" entry compares equal to the one the
        // facade sends.
        DATE.setActivityDate(new Date(1700000000000L));
    }

    /**
     * JUnit's default per-method lifecycle gives each test a new facade, so state left on it stays
     * within one test. An example is the rules status read after a failed createSubscriber.
     */
    private final SubscriberFacade f = new SubscriberFacade();

    /**
     * Lets one table row hold a call to any facade method whatever its parameters and return type.
     * The throws clause lets checked SigExceptions pass through to the assertions.
     */
    interface Job
    {
        /**
         * Returns the facade's result boxed, so the job test can compare it with the row's answer.
         */
        Object run(SubscriberFacade f) throws Exception;
    }

    // ---- one row a job: api, server answer, call, params sent, entity ids, audit name, id, id type

    static Stream<Arguments> jobs()
    {
        // Carries only the subscriber id. It is the input of the updSubscriberInfo row.
        SubscriberInfoVo info = new SubscriberInfoVo();
        info.setSubscriberIdVo(S);
        ChairmanProfileVo chair = new ChairmanProfileVo();
        // The same array instance goes into both the call and the expected parameters of two rows.
        String[] names = { "A", "B" };
        // Three distinct instances, so a mix-up of their order in changeSubscriberDistribution
        // would fail the parameter list check.
        PcnIdVo oc = new PcnIdVo(), rc = new PcnIdVo(), ev = new PcnIdVo();
        RCNRCChargeDistributionVo[] rcs = { rcnrc("S1") };
        UCChargeDistributionVo[] ucs = { uc("G1", "S2") };
        MemoCustInfoVo memo = memo("T1", "E1", 3);
        // The MSISDN string, expected as the audit id of every row keyed by MSISDN.
        String n = M.getMsisdn();
        // Rows with a null parameter use Arrays.asList, because List.of rejects nulls. Some
        // expected lists hold a null the call never passed, such as the slot after S in
        // retvSubscriberSimDetails, changeSIM and bckDtChangeSIM, so the facade fills that slot
        // itself. The id-type strings differ by method ("SUBSCRIBERID", "SUBSCRIBER ID",
        // "MSISDNID", "MSISDN ID"), and each row pins its exact spelling. Only the TK-named
        // updates carry entity ids; every other row expects none.
        return Stream.of(
            row("retvAccountDetail", new AccountProfileVo(), x -> x.retvAccountDetail(U, M, S, true, "RC"),
                List.of(U, M, S, true, "RC"), null, "retvAccountDetail", "123", "SUBSCRIBERID"),
            row("retvPaymentMethod", new PcnInfoVo(), x -> x.retvPaymentMethod(U, M, null, false, "oc"),
                Arrays.asList(U, M, null, false, "oc"), null, "retvPaymentMethod", n, "MSISDNID"),
            row("retvPinPukDetails", new PinPukDetailsVo(), x -> x.retvPinPukDetails(U, M),
                List.of(U, M), null, "retvPinPukDetails", n, "MSISDN ID"),
            row("retvSubscriberParameter", new ParameterInfoVo(), x -> x.retvSubscriberParameter(U, null, S, false, names),
                Arrays.asList(U, null, S, false, names), null, "retvSubscriberParameter", "123", "SUBSCRIBERID"),
            row("retvChairmanInfo", chair, x -> x.retvChairmanInfo(U, S),
                List.of(U, S), null, "retvChairmanInfo", "123", "SUBSCRIBER ID"),
            row("retvFetAccountBySubscriber", new FetAccountInfoVo(), x -> x.retvFetAccountInfo(U, S, "UC", true),
                List.of(U, S, "UC", true), null, "retvFetAccountInfo", "123", "SUBSCRIBER ID"),
            row("retvMsisdnChangeHistory", new MsisdnHistoryInfoVo(), x -> x.retvMsisdnChangeHistory(U, S),
                List.of(U, S), null, "retvMsisdnChangeHistory", "123", "SUBSCRIBER ID"),
            row("retvSubscriberSimDetails", new SimSubscriberInfoVo(), x -> x.retvSubscriberSimDetails(U, S),
                Arrays.asList(U, S, null), null, "retvSubscriberSimDetails", "123", "SUBSCRIBER ID"),
            row("retvSubscriberInfo", new SubscriberInfoVo(), x -> x.retvSubscriberInfo(U, S),
                List.of(U, S), null, "retvSubscriberInfo", "123", "SUBSCRIBER ID"),
            row("retvSubscriberInfoIVR", new SubsInfoIVRVo(), x -> x.retvSubscriberInfoIVR(U, M),
                List.of(U, M), null, "retvSubscriberInfoIVR", n, "MSISDN ID"),
            row("TKUPCHAR", false, x -> x.updChairmanInfo(U, chair, S, ACT, DATE),
                List.of(U, chair, S, ACT, DATE), ids("SubscriberId", "123"), "updChairmanInfo", "123", "SUBSCRIBER ID"),
            row("TKUPSUBR", true, x -> x.updSubscriberInfo(U, info, ACT, DATE),
                List.of(U, info, ACT, DATE), ids("SubscriberId", "123"), "updSubscriberInfo", "123", "SUBSCRIBER ID"),
            row("retvSubscriberStatusIVR", new SubscriberStatusInfoVo(), x -> x.retvSubscriberStatusIVR(U, M),
                List.of(U, M), null, "retvSubscriberStatusIVR", n, "MSISDN ID"),
            row("retvOUForSubscriber", new OrgUnitInfoVo(), x -> x.retvOUForSubscriber(U, S),
                List.of(U, S), null, "retvOUForSubscriber", "123", "SUBSCRIBER ID"),
            row("retvOUForSubscriber", new OrgUnitInfoVo(), x -> x.retvOUForSubscriber(U, S, true),
                List.of(U, S, true), null, "retvOUForSubscriber", "123", "SUBSCRIBER ID"),
            row("TKCHGSNE", true, x -> x.changeMSISDN(U, S, M, ACT, DATE),
                Arrays.asList(U, S, M, null, ACT, DATE), ids("SubscriberId", "123"), "changeMSISDN", n, "MSISDN ID"),
            row("TKCNVPRD", false, x -> x.convertProductType(U, 2, M, SIM, ACT, DATE),
                List.of(U, 2, M, SIM, ACT, DATE), ids("ConversionCriteria", "2", "Msisdn", n, "Sim", SIM.getIccid()),
                "convertProductType", n, "MSISDN ID"),
            row("retvAmdocsKeys", new AmdocsKeysVo(), x -> x.retvAmdocsKeys(U, M, null),
                Arrays.asList(U, M, null), null, "retvAmdocsKeys", n, "MSISDN ID"),
            row("retvSimChangeInfo", new SimChangeRsnInfoVo(), x -> x.retvSimChangeInfo(U, M),
                List.of(U, M), null, "retvSimChangeInfo", n, "MSISDN ID"),
            row("retvSimChangeHistory", new SimChangeHistoryVo(), x -> x.retvSimChangeHistory(U, S),
                List.of(U, S), null, "retvSimChangeHistory", "123", "SUBSCRIBER ID"),
            row("retvGSMStatus", 3, x -> x.retvGSMStatus(U, M, null),
                Arrays.asList(U, M, null), null, "retvGSMStatus", n, "MSISDNID"),
            row("retvAccountBillSubscriberInfo", new AccBillSubInfoVo(), x -> x.retvAccountBillSubscriberInfo(U, S),
                List.of(U, S), null, "retvAccountBillSubscriberInfo", "123", "SUBSCRIBER ID"),
            row("changeSubscriberDistribution", true, x -> x.changeSubscriberDistribution(U, S, oc, rc, ev, rcs, ucs, ACT),
                List.of(U, S, oc, rc, ev, rcs, ucs, ACT), null, "changeSubscriberDistribution", "123", "SUBSCRIBER ID"),
            row("getPIData", new PIVo(), x -> x.getPIData(U, 77L, 88L),
                List.of(U, 77L, 88L), null, "getPIData", "77", "Customer ID"),
            row("getPenaltyInfoByType", 500L, x -> x.getPenaltyInfoByType(U, "PLAN1", (byte) 1, (short) 12),
                List.of(U, "PLAN1", (byte) 1, (short) 12), null, "getPenaltyInfoByType", "PLAN1", "promotionPlan"),
            row("getPenaltyInfo", new PromotionPenaltyVo(), x -> x.getPenaltyInfo(U, S),
                List.of(U, S), null, "getPenaltyInfo", "123", "SUBSCRIBER ID"),
            row("resetSubscriberParameter", false, x -> x.resetSubscriberParameter(U, null, M, names, 4, ACT, DATE),
                Arrays.asList(U, null, M, names, 4, ACT, DATE), null, "resetSubscriberParameter", n, "MSISDNID"),
            row("createMemo", true, x -> x.createMemo(U, memo, null),
                Arrays.asList(U, memo, null), null, "createMemo", "E1", "EntityTyp 3"),
            row("bckDtChangeSIM", true, x -> x.bckDtChangeSIM(U, S, SIM, ACT, DATE),
                Arrays.asList(U, S, null, SIM, ACT, DATE), null, "bckDtChangeSIM", "123", "SUBSCRIBER ID"),
            row("TKCHGSEX", false, x -> x.changeSIM(U, S, SIM, ACT, DATE),
                Arrays.asList(U, S, null, SIM, ACT, DATE), ids("SubscriberId", "123"), "changeSIM", "123", "SUBSCRIBER ID"));
    }

    /**
     * Rows are named by API name, so the two retvOUForSubscriber overloads show up under the same
     * name.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void job(String api, Object answer, Job call, List<Object> params, Map<String, Object> entityIds, String method,
        String id, String idType) throws Exception
    {
        // A single Object goes to the varargs answer as a one-element answer list.
        Dispatcher.answer(api, answer);
        // The Job runs the facade call against the answer just set.
        Object result = call.run(f);
        // Some methods hand back the server's array itself, so an array result must hold exactly
        // the one answer given.
        if (result instanceof Object[])
            assertArrayEquals(new Object[] { answer }, (Object[]) result);
        else
            assertEquals(answer, result);
        // Checks that the API was called with the row's parameters in order, and returns the
        // recorded call for the remaining checks.
        Dispatcher.Call c = assertCall(api, params.toArray());
        // For lookup rows the expected map is null, so the call must carry no entity-id map at
        // all.
        assertEquals(entityIds, c.entityIds);
        // Reads the audit row of this call and checks business process name, status "00000", id
        // and id type.
        assertAudit(method, id, idType);
    }

    @Test
    void createSubscriberSendsTKCRSUBSAndKeepsARuleStatus() throws Exception
    {
        // A complete valid argument set for createSubscriber.
        NewSub in = new NewSub();
        SubscriberIdVo created = sub(999);
        // The new subscriber id the server is to return.
        Dispatcher.answer("TKCRSUBS", created);
        // The facade must return the server's object itself, not a copy.
        assertSame(created, in.run(f));
        // eid and cid are sent as nulls, then the SIM and the bar flag. ACT goes in as the general
        // activity and barAct as its own parameter, with the unset PCN last.
        Dispatcher.Call c = assertCall("TKCRSUBS", U, in.info, in.plan, in.offers, in.params, M, null, null, SIM, true,
            in.cust, in.acc, ACT, in.barAct, DATE, null);
        // The customer id 55 set in NewSub is sent as "55". The unset EID and CID are sent as
        // "-1".
        assertEquals(ids("CustomerId", "55", "MsisdnId", M.getMsisdn(), "EID", "-1", "CID", "-1", "Sim", SIM.getIccid()),
            c.entityIds);
        assertAudit("createSubscriber", "999", "SUBSCRIBER ID");

        // A rules-validation status in place of a subscriber id makes createSubscriber fail with
        // SIGERR_0009.
        RulesValidationStatusVo rules = new RulesValidationStatusVo();
        Dispatcher.answer("TKCRSUBS", rules);
        assertSigError("SIGERR_0009", () -> in.run(f));
        // After that failure the status object stays on the facade, so a caller can read the rule
        // results from getRulesValidationStatusVo.
        assertSame(rules, f.getRulesValidationStatusVo());
    }

    @Test
    void updSubscriberParameterComposesNameValuePairs() throws Exception
    {
        // SPEED has two values and LANG has none. This tests both the joined and the empty value
        // list.
        ParameterInfoVo[] ps = { param("SPEED", "R1", "1", "2"), param("LANG", "R2") };
        Dispatcher.answer("TKUPPARM", true);
        assertTrue(f.updSubscriberParameter(U, S, ps, ACT, DATE));
        Dispatcher.Call c = assertCall("TKUPPARM", U, S, null, ps, ACT, DATE);
        // Each "ParamNameVal" entry is the name, a bar, then the values joined by commas:
        // {SPEED,[1,2]} gives "SPEED|1,2" and {LANG,[]} gives "LANG|". The entry is removed so the
        // rest of the map can be compared with ids().
        assertArrayEquals(new String[] { "SPEED|1,2", "LANG|" }, (String[]) c.entityIds.remove("ParamNameVal"));
        // When called by subscriber id, the MSISDN slot goes out as "-1".
        assertEquals(ids("SubscriberId", "123", "MsisdnId", "-1"), c.entityIds);
        assertAudit("updSubscriberParameter", "123", "SUBSCRIBER ID");

        Dispatcher.answer("TKUPPARM", false);
        // The MsisdnVo overload sends null in the subscriber slot and M after it.
        assertFalse(f.updSubscriberParameter(U, M, ps, ACT, DATE));
        c = assertCall("TKUPPARM", U, null, M, ps, ACT, DATE);
        assertArrayEquals(new String[] { "SPEED|1,2", "LANG|" }, (String[]) c.entityIds.remove("ParamNameVal"));
        // By MSISDN, the number goes under the "SubscriberId" key and no "MsisdnId" key is sent.
        assertEquals(ids("SubscriberId", M.getMsisdn()), c.entityIds);
        assertAudit("updSubscriberParameter", M.getMsisdn(), "MSISDN ID");
    }

    @Test
    void performNetworkOperationSendsTheApiOfEachOperationCode() throws Exception
    {
        // Operation code op maps to apis[op - 1], so code 1 sends TKNOPBAR and code 7 sends
        // TKNOPCSI.
        String[] apis = { "TKNOPBAR", "TKNOPUBR", "TKNOPHSI", "TKNOPUSI", "TKNOPSSI", "TKNOPRSI", "TKNOPCSI" };
        for (int op = 1; op <= 7; op++)
        {
            String api = apis[op - 1];
            // Odd codes answer true and even codes false, so a method that ignored the server's
            // answer would fail.
            boolean answer = op % 2 == 1;
            Dispatcher.answer(api, answer);
            assertEquals(answer, f.performNetworkOperation(U, S, op, ACT, DATE), api);
            // Same layout as the parameter update: subscriber, MSISDN slot, operation code,
            // activity, date.
            Dispatcher.Call c = assertCall(api, U, S, null, op, ACT, DATE);
            assertEquals(ids("SubscriberId", "123", "MsisdnId", "-1"), c.entityIds);
            // Here the audit's business process name is the API name itself, not the facade method
            // name.
            assertAudit(api, "123", "SUBSCRIBER ID");

            // The MSISDN variant must reach the same API for the same code.
            assertEquals(answer, f.performNetworkOperationByMsisdn(U, M, op, ACT, DATE), api);
            c = assertCall(api, U, null, M, op, ACT, DATE);
            assertEquals(ids("SubscriberId", M.getMsisdn()), c.entityIds);
            assertAudit(api, M.getMsisdn(), "MSISDN ID");
        }
    }

    @Test
    void retvNetworkOperationsListsCodesOneToSevenWithTheirNames() throws Exception
    {
        // The shared client's properties are changed in place, so the old values are saved and
        // restored in finally.
        Properties p = SIGServerClient.getInstance().getProperties();
        String op1 = p.getProperty("NETOP_1"), op7 = p.getProperty("NETOP_7");
        NetworkOperationVo[] ops;
        try
        {
            // Code 1 gets a custom name and code 7 none. The expected names show that code 1 takes
            // the property and code 7 falls back to "TERMINATE".
            p.setProperty("NETOP_1", "Barring");
            p.remove("NETOP_7");
            ops = f.retvNetworkOperations();
        }
        finally
        {
            // A null saved value means the key was absent, so restore removes it again.
            restore(p, "NETOP_1", op1);
            restore(p, "NETOP_7", op7);
        }
        String[] names = { "Barring", "UNBAR", "HOTLINE", "UNHOTLINE", "SUSPEND", "RECONNECT", "TERMINATE" };
        // Exactly seven operations, coded 1 to 7 in array order.
        assertEquals(7, ops.length);
        for (int i = 0; i < 7; i++)
        {
            assertEquals(i + 1, ops[i].getNetworkOperationCode());
            assertEquals(names[i], ops[i].getNetworkOperationDesc());
        }
        // The list is built locally and no server call is made, but an audit row with status
        // "00000" is still written under the method name.
        assertNoCall();
        auditRow("retvNetworkOperations", "00000");
    }

    @Test
    void recycleResourceNamesEachResourceType() throws Exception
    {
        // Resource type t (1 to 4) maps to a name and a one-letter type code. For example, t = 2
        // gives a ParameterInfoVo named "SIM" of type "S".
        String[][] types = { { "MSISDN", "C" }, { "SIM", "S" }, { "EID", "E" }, { "CID", "D" } };
        for (int t = 1; t <= 4; t++)
        {
            Dispatcher.answer("TKCYCRES", true);
            // The last argument, 9, must reach the server unchanged as the last parameter.
            assertTrue(f.recycleResource(U, t, "V" + t, ACT, DATE, 9));
            Dispatcher.Call c = lastCall("TKCYCRES");
            // The facade builds this ParameterInfoVo itself, so the test reads it back from the
            // second parameter rather than building the expected one.
            ParameterInfoVo res = (ParameterInfoVo) c.params.get(1);
            assertEquals(types[t - 1][0], res.getName());
            assertEquals(types[t - 1][1], res.getType());
            assertArrayEquals(new String[] { "V" + t }, res.getValues());
            assertEquals(List.of(U, res, ACT, DATE, 9), c.params);
            assertEquals(ids("ResourceType", types[t - 1][0], "ResourceValue", "V" + t), c.entityIds);
            // The audit id is "N/A". The id type is not checked, because a null idType makes
            // assertAudit skip it.
            assertAudit("recycleResource", "N/A", null);
        }
        // Cleared before the invalid cases, which must not reach the server.
        Dispatcher.reset();
        // Types 0 and 5 fall outside 1 to 4 and give SIGERR_0001. A null resource value is missing
        // input and gives SIGERR_0000.
        assertSigError("SIGERR_0001", () -> f.recycleResource(U, 0, "V", ACT, DATE, 9));
        assertSigError("SIGERR_0001", () -> f.recycleResource(U, 5, "V", ACT, DATE, 9));
        assertSigError("SIGERR_0000", () -> f.recycleResource(U, 1, null, ACT, DATE, 9));
        assertNoCall();
    }

    @Test
    void getPenaltyInfoByRemovedOffersReturnsTheServersArray() throws Exception
    {
        SrvAgrInfoVo[] removed = { offer("VAS1", 'V') };
        PromotionPenaltyVo[] penalties = { new PromotionPenaltyVo() };
        // The cast makes the penalty array itself the varargs list, so the answer is its one
        // element, not a nested array.
        Dispatcher.answer("getPenaltyInfoByRemoveOffer", (Object[]) penalties);
        // The server's array comes back as the result.
        assertArrayEquals(penalties, f.getPenaltyInfo(U, S, removed));
        assertCall("getPenaltyInfoByRemoveOffer", U, S, removed);

        Dispatcher.reset();
        // A null element among the removed offers, a null subscriber id and a null user are each
        // rejected before any call.
        assertSigError("SIGERR_0000", () -> f.getPenaltyInfo(U, S, new SrvAgrInfoVo[] { null }));
        assertSigError("SIGERR_0000", () -> f.getPenaltyInfo(U, null, removed));
        assertSigError("SIGERR_0000", () -> f.getPenaltyInfo(null, S, removed));
        assertNoCall();
    }

    // ---- rules of the validators

    @Test
    void userNeedsNameAndPasswordAndChannelAndUserId() throws Exception
    {
        // Each key is the suffix the error message must end with. A null user is reported as
        // "UserVo".
        Map<String, UserVo> bad = new HashMap<>();
        bad.put("UserVo", null);
        String[] fields = { "username", "password", "channelId", "userId" };
        for (int i = 0; i < 4; i++)
        {
            // A fresh valid user with one required field cleared, so each entry tests one rule.
            UserVo u = user();
            switch (i)
            {
            case 0: u.setUsername(null); break;
            case 1: u.setPassword(null); break;
            case 2: u.setChannelId(null); break;
            default: u.setUserId(null);
            }
            bad.put(fields[i] + " of UserVo", u);
        }
        for (Map.Entry<String, UserVo> e : bad.entrySet())
            assertTrue(assertSigError("SIGERR_0000", () -> f.retvSubscriberInfo(e.getValue(), S)).getMessage()
                .endsWith(e.getKey()));
        assertNoCall();
    }

    @Test
    void pcnTypeIsRcOcOrUcWhenGiven()
    {
        // "XX" is not RC, OC or UC.
        assertTrue(assertSigError("SIGERR_0001", () -> f.retvPaymentMethod(U, M, S, false, "XX")).getMessage()
            .endsWith("PCN Type either RC/OC/UC"));
        // A one-letter type is rejected too, while the lowercase "oc" row in jobs() passes, so the
        // type check does not require upper case.
        assertSigError("SIGERR_0001", () -> f.retvAccountDetail(U, M, S, false, "R"));
        assertNoCall();
    }

    @Test
    void subscriberIdOrMsisdnNumberIsNeededAndTheIdIsLoggedFirst() throws Exception
    {
        // Neither identifier given: the message ends "subscriberId Or Msisdn".
        assertTrue(assertSigError("SIGERR_0000", () -> f.retvGSMStatus(U, null, null)).getMessage()
            .endsWith("subscriberId Or Msisdn"));
        // A MsisdnVo without a number counts as no MSISDN.
        assertSigError("SIGERR_0000", () -> f.retvGSMStatus(U, msisdn(null), null));
        assertNoCall();
        Dispatcher.answer("retvGSMStatus", 1);
        // With both identifiers valid, the audit logs the subscriber id, not the number.
        assertEquals(1, f.retvGSMStatus(U, M, S));
        assertAudit("retvGSMStatus", "123", "SUBSCRIBERID");
    }

    @Test
    void msisdnNeedsItsNumber()
    {
        assertTrue(assertSigError("SIGERR_0000", () -> f.retvSimChangeInfo(U, null)).getMessage().endsWith("Msisdn"));
        assertSigError("SIGERR_0000", () -> f.retvSimChangeInfo(U, msisdn(null)));
        assertSigError("SIGERR_0000", () -> f.changeMSISDN(U, S, msisdn(null), ACT, DATE));
        assertNoCall();
    }

    @Test
    void subscriberIdIsMandatory()
    {
        // Empty, and used only with the cast below to choose the SubscriberIdVo overload of
        // updSubscriberParameter.
        ParameterInfoVo[] ps = {};
        // Each call lacks the subscriber id. Calls that also accept an MSISDN pass none, so
        // neither identifier is present.
        List<Job> calls = List.of(x -> x.retvChairmanInfo(U, null), x -> x.retvFetAccountInfo(U, null, "RC", false),
            x -> x.retvMsisdnChangeHistory(U, null), x -> x.retvSubscriberSimDetails(U, null),
            x -> x.retvSubscriberInfo(U, null), x -> x.retvOUForSubscriber(U, null),
            x -> x.retvOUForSubscriber(U, null, false), x -> x.retvSimChangeHistory(U, null),
            x -> x.retvAccountBillSubscriberInfo(U, null), x -> x.getPenaltyInfo(U, null),
            x -> x.changeSubscriberDistribution(U, null, null, null, null, null, null, ACT),
            x -> x.bckDtChangeSIM(U, null, SIM, ACT, DATE), x -> x.performNetworkOperation(U, null, 1, ACT, DATE),
            x -> x.updSubscriberParameter(U, (SubscriberIdVo) null, ps, ACT, DATE),
            x -> x.retvAccountDetail(U, null, null, false, null), x -> x.retvPaymentMethod(U, null, null, false, null),
            x -> x.retvSubscriberParameter(U, null, null, false, null));
        // Every call must fail with SIGERR_0000, and none may reach the server.
        for (Job call : calls)
            assertSigError("SIGERR_0000", () -> call.run(f));
        assertNoCall();
    }

    @Test
    void waiveIndicatorIsCapitalYOrN() throws Exception
    {
        // The API names line up by index with the two calls below.
        List<String> apis = List.of("TKCHGSEX", "TKCHGSNE");
        // Each lambda varies only the activity, so one loop tests both changeSIM and changeMSISDN.
        List<WithActivity> calls = List.of(a -> f.changeSIM(U, S, SIM, a, DATE), a -> f.changeMSISDN(U, S, M, a, DATE));
        for (int i = 0; i < 2; i++)
        {
            WithActivity call = calls.get(i);
            // A null activity is reported as "activityVo".
            assertTrue(assertSigError("SIGERR_0000", () -> call.run(null)).getMessage().endsWith("activityVo"));
            // Lowercase 'y' is rejected, so the check is case sensitive.
            assertTrue(assertSigError("SIGERR_0000", () -> call.run(activity('y'))).getMessage()
                .endsWith("activityVo.WaiveIndicator"));
            assertNoCall();
            Dispatcher.answer(apis.get(i), true);
            // 'N' passes and the request reaches the server.
            assertTrue(call.run(activity('N')));
            lastCall(apis.get(i));
            // Cleared so that assertNoCall in the next round sees only that round's calls.
            Dispatcher.reset();
        }
    }

    @Test
    void simChangeNeedsAnIccidAndBackDatedOneADate()
    {
        // A null SIM is reported as "SimNumber". A SimNbrVo without an ICCID is rejected the same
        // way, for the back-dated change as well.
        assertTrue(assertSigError("SIGERR_0000", () -> f.changeSIM(U, S, null, ACT, DATE)).getMessage()
            .endsWith("SimNumber"));
        assertSigError("SIGERR_0000", () -> f.changeSIM(U, S, new SimNbrVo(), ACT, DATE));
        assertSigError("SIGERR_0000", () -> f.bckDtChangeSIM(U, S, new SimNbrVo(), ACT, DATE));
        // Only the back-dated change needs a date: a null ActivityDateVo, or one with no date set,
        // fails.
        assertTrue(assertSigError("SIGERR_0000", () -> f.bckDtChangeSIM(U, S, SIM, ACT, null)).getMessage()
            .endsWith("ActivityDateVo"));
        assertSigError("SIGERR_0000", () -> f.bckDtChangeSIM(U, S, SIM, ACT, new ActivityDateVo()));
        assertNoCall();
    }

    @Test
    void conversionCriteriaOneToFiveAndNewCashNeedsASim() throws Exception
    {
        // Criteria 0 and 6 fall outside 1 to 5 and give SIGERR_0001.
        for (int bad : new int[] { 0, 6 })
            assertTrue(assertSigError("SIGERR_0001", () -> f.convertProductType(U, bad, M, SIM, ACT, DATE)).getMessage()
                .endsWith("Conversion Criteria"));
        // Criteria 2 and 3 need a SIM with an ICCID. A null SIM or one without an ICCID gives
        // SIGERR_1065.
        assertSigError("SIGERR_1065", () -> f.convertProductType(U, 2, M, null, ACT, DATE));
        assertSigError("SIGERR_1065", () -> f.convertProductType(U, 3, M, new SimNbrVo(), ACT, DATE));
        assertNoCall();
        // other conversions go without a SIM: one without an ICCID is sent as none
        Dispatcher.answer("TKCNVPRD", true);
        // Criterion 1 accepts a SimNbrVo without an ICCID.
        assertTrue(f.convertProductType(U, 1, M, new SimNbrVo(), ACT, DATE));
        // That SIM is sent as a null parameter, and its entity id as "-1".
        Dispatcher.Call c = assertCall("TKCNVPRD", U, 1, M, null, ACT, DATE);
        assertEquals("-1", c.entityIds.get("Sim"));
        // Criterion 5 also goes through with no SIM at all.
        assertTrue(f.convertProductType(U, 5, M, null, ACT, DATE));
    }

    @Test
    void networkOperationIsOneToSevenAndByMsisdnNeedsTheNumber()
    {
        // Codes 0 and 8 fall outside 1 to 7 for both the subscriber and the MSISDN variant.
        for (int bad : new int[] { 0, 8 })
        {
            assertTrue(assertSigError("SIGERR_0001", () -> f.performNetworkOperation(U, S, bad, ACT, DATE)).getMessage()
                .endsWith("InvalidNetworkOperation"));
            assertSigError("SIGERR_0001", () -> f.performNetworkOperationByMsisdn(U, M, bad, ACT, DATE));
        }
        // The MSISDN variant needs the MsisdnVo and its number. The error message ends "MsisdnId".
        assertTrue(assertSigError("SIGERR_0000", () -> f.performNetworkOperationByMsisdn(U, null, 1, ACT, DATE))
            .getMessage().endsWith("MsisdnId"));
        assertSigError("SIGERR_0000", () -> f.performNetworkOperationByMsisdn(U, msisdn(null), 1, ACT, DATE));
        assertNoCall();
    }

    @Test
    void parametersNeedANameAndAReasonWithValues()
    {
        // Keys are the expected message suffixes. Each array has one fault, and each is tried by
        // subscriber id and by MSISDN.
        Map<String, ParameterInfoVo[]> bad = new HashMap<>();
        bad.put("ParameterInfoVo", null);
        // A missing name is reported as "Parameter object or name".
        bad.put("Parameter object or name", new ParameterInfoVo[] { param(null, "R", "1") });
        bad.put("reasonCode in ParameterInfoVo", new ParameterInfoVo[] { param("SPEED", null, "1") });
        for (Map.Entry<String, ParameterInfoVo[]> e : bad.entrySet())
        {
            assertTrue(assertSigError("SIGERR_0000", () -> f.updSubscriberParameter(U, S, e.getValue(), ACT, DATE))
                .getMessage().endsWith(e.getKey()));
            assertSigError("SIGERR_0000", () -> f.updSubscriberParameter(U, M, e.getValue(), ACT, DATE));
        }
        // A null element in the array is rejected as well.
        assertSigError("SIGERR_0000", () -> f.updSubscriberParameter(U, S, new ParameterInfoVo[] { null }, ACT, DATE));
        assertNoCall();
    }

    @Test
    void resetNeedsParameterNamesAndOneToTenDigits() throws Exception
    {
        // The message names the faulty index: an empty string at index 1, or a null at index 0.
        Map<String, String[]> badNames = new HashMap<>();
        badNames.put("parameterNames", null);
        badNames.put("parameterNames[1]", new String[] { "A", "" });
        badNames.put("parameterNames[0]", new String[] { null });
        for (Map.Entry<String, String[]> e : badNames.entrySet())
            assertTrue(assertSigError("SIGERR_0000", () -> f.resetSubscriberParameter(U, S, null, e.getValue(), 4, ACT,
                DATE)).getMessage().endsWith(e.getKey()));
        // The fifth argument must be 1 to 10. An empty name array gets past the name check, so
        // only the range fails here.
        for (int bad : new int[] { 0, 11 })
            assertSigError("SIGERR_0001", () -> f.resetSubscriberParameter(U, S, null, new String[0], bad, ACT, DATE));
        // A MsisdnVo without a number and no subscriber id leave no identifier.
        assertTrue(assertSigError("SIGERR_0000", () -> f.resetSubscriberParameter(U, null, msisdn(null), new String[0], 4,
            ACT, DATE)).getMessage().endsWith("msisdnVo or subscriberIdVo"));
        assertNoCall();
        Dispatcher.answer("resetSubscriberParameter", true);
        // Both bounds, 1 and 10, are accepted.
        for (int ok : new int[] { 1, 10 })
            assertTrue(f.resetSubscriberParameter(U, S, M, new String[0], ok, ACT, DATE));
        // With both identifiers given, the audit id is the subscriber id "123".
        assertAudit("resetSubscriberParameter", "123", "SUBSCRIBERID");
    }

    @Test
    void memoNeedsATypeAndWithoutMsisdnAnEntityOfLevelOneToNine() throws Exception
    {
        // A null memo is reported as "MemoCustInfoVo".
        assertTrue(assertSigError("SIGERR_0000", () -> f.createMemo(U, null, M)).getMessage().endsWith("MemoCustInfoVo"));
        // The memo type is required even when an MSISDN is given.
        assertSigError("SIGERR_0000", () -> f.createMemo(U, memo(null, "E1", 3), M));
        // Without an MSISDN the memo's entity id is required, and its entity type must be 1 to 9.
        assertTrue(assertSigError("SIGERR_0000", () -> f.createMemo(U, memo("T", null, 3), null)).getMessage()
            .endsWith("EntityId in MemoCustInfoVo"));
        for (int bad : new int[] { 0, 10 })
            assertSigError("SIGERR_0001", () -> f.createMemo(U, memo("T", "E1", bad), null));
        assertNoCall();
        Dispatcher.answer("createMemo", true);
        for (int ok : new int[] { 1, 9 })
            assertTrue(f.createMemo(U, memo("T", "E1", ok), null));
        // With an MSISDN, the entity id and entity type are not checked, and the audit logs the
        // number with id type "MSISDN".
        assertTrue(f.createMemo(U, memo("T", null, 0), M));
        assertAudit("createMemo", M.getMsisdn(), "MSISDN");
    }

    @Test
    void distributionsNeedSocsAndEventGroupItems()
    {
        // The second element has no soc, and the message names its index [1].
        RCNRCChargeDistributionVo[] rc = { rcnrc("S1"), rcnrc(null) };
        assertTrue(assertSigError("SIGERR_0000", () -> f.changeSubscriberDistribution(U, S, null, null, null, rc, null, ACT))
            .getMessage().endsWith("soc of RCNRCChargeDistributionVo[1]"));
        // One UC element without an event group item, and one without a soc.
        UCChargeDistributionVo[] noItem = { uc(null, "S") }, noSoc = { uc("G", null) };
        assertTrue(assertSigError("SIGERR_0000", () -> f.changeSubscriberDistribution(U, S, null, null, null, null, noItem,
            ACT)).getMessage().endsWith("eventGroupItem of RCNRCChargeDistributionVo[0]"));
        assertTrue(assertSigError("SIGERR_0000", () -> f.changeSubscriberDistribution(U, S, null, null, null, null, noSoc,
            ACT)).getMessage().endsWith("soc of RCNRCChargeDistributionVo[0]"));
        assertNoCall();
    }

    @Test
    void penaltyByTypeNeedsAPromotionPlanAndLogsTheFailure() throws Exception
    {
        // A null promotion plan fails before any call.
        assertSigError("SIGERR_0000", () -> f.getPenaltyInfoByType(U, null, (byte) 1, (short) 1));
        assertNoCall();
        // Validation failures are audited too: the row is found by method name with status
        // SIGERR_0000, and holds the id type and the user.
        Map<String, String> row = auditRow("getPenaltyInfoByType", "SIGERR_0000");
        assertEquals("promotionPlan", row.get("IDTYPE"));
        assertEquals("tester", row.get("USERNAME"));
    }

    @Test
    void createSubscriberChecksItsInputInOrder()
    {
        // Each row gives the expected code, the message suffix and one change to a valid NewSub.
        // "88" is the numeric byte value of the service type 'X'. The customer id of 0 is caught
        // with its own message, separate from a null customer.
        Object[][] bad = {
            { "SIGERR_0000", "Subscriber information", (Change) n -> n.info = null },
            { "SIGERR_0000", "OrgUnitIdVo of subscriberInfoVo", (Change) n -> n.info.setOrgUnitIdVo(null) },
            { "SIGERR_0000", "subscriberProfileVo of subscriberInfoVo", (Change) n -> n.info.setSubscriberProfileVo(null) },
            { "SIGERR_0000", "subsAddProfileVo of subscriberInfoVo", (Change) n -> n.info.setSubrAddProfileVo(null) },
            { "SIGERR_0000", "subscriberTypeVo of subscriberInfoVo", (Change) n -> n.info.setSubscriberTypeVo(null) },
            { "SIGERR_0000", "Customer Id", (Change) n -> n.cust = null },
            { "SIGERR_0000", "(MSISDN/EID/CID) should be passed", (Change) n -> n.msisdn = null },
            { "SIGERR_0000", "(MSISDN/EID/CID) should be passed", (Change) n -> n.cid = new CIDVo() },
            { "SIGERR_0000", "(MSISDN/EID/CID) should be passed", (Change) n -> { n.msisdn = null; n.eid = new EIDVo(); n.cid = new CIDVo(); } },
            { "SIGERR_0000", "Sim Number Vo is mandatory when MSISDN is filled", (Change) n -> n.sim = new SimNbrVo() },
            { "SIGERR_0000", "accountId or pcnId", (Change) n -> n.acc = null },
            { "SIGERR_0000", "barSimActivityVo", (Change) n -> n.barAct = null },
            { "SIGERR_0000", "ActivityReason of barSimActivityVo", (Change) n -> n.barAct.setActivityReason(null) },
            { "SIGERR_0000", "UserText of barSimActivityVo", (Change) n -> n.barAct.setUserText(null) },
            { "SIGERR_0000", "Price plan Information", (Change) n -> n.plan = null },
            { "SIGERR_0010", "soc of Price Plan", (Change) n -> n.plan.setSoc(null) },
            { "SIGERR_0010", "soc of SrvAgrInfoVo of addOffers", (Change) n -> n.offers[0].setSoc(null) },
            { "SIGERR_0015", "88", (Change) n -> n.offers[0].setServiceType((byte) 'X') },
            { "SIGERR_0000", "customer Id", (Change) n -> n.cust.setCustomerId(0) } };
        // A new NewSub per row keeps each change alone, so every row tests a single rule.
        for (Object[] row : bad)
        {
            NewSub in = new NewSub();
            ((Change) row[2]).apply(in);
            // The suffix doubles as the assertion message, so a failure names the row.
            assertTrue(assertSigError((String) row[0], () -> in.run(f)).getMessage().endsWith((String) row[1]),
                (String) row[1]);
        }
        assertNoCall();
    }

    @Test
    void createSubscriberTakesAnEidWithoutSimAPcnWithoutAccountAndNoBarActivityWhenNotBarred() throws Exception
    {
        // An EID in place of MSISDN and SIM, a PCN in place of the account, no barring and
        // therefore no bar activity, and no add-on offers: all accepted together.
        NewSub in = new NewSub();
        in.msisdn = null;
        in.sim = null;
        in.eid = new EIDVo();
        in.eid.setEID("E-7");
        in.acc = null;
        in.pcn = new PcnIdVo();
        in.bar = false;
        in.barAct = null;
        in.offers = null;
        Dispatcher.answer("TKCRSUBS", sub(5));
        assertEquals(5, in.run(f).getSubscriberId());
        Map<?, ?> ids = lastCall("TKCRSUBS").entityIds;
        assertEquals("E-7", ids.get("EID"));
        // The missing MSISDN and SIM go out as "-1", and the EID is sent as given.
        assertEquals("-1", ids.get("MsisdnId"));
        assertEquals("-1", ids.get("Sim"));
    }

    // ---- server errors and odd answers

    @Test
    void serverErrorKeepsItsCodeAndIsAudited() throws Exception
    {
        // The server's own failure code must reach the caller unchanged.
        Dispatcher.fail("retvSubscriberInfo", new SigException("down", "SIGERR_0101"));
        assertSigError("SIGERR_0101", () -> f.retvSubscriberInfo(U, S));
        // The audit row is found by the failed call's instance id. It records the server's code,
        // the subscriber id and the user.
        Map<String, String> row = auditRow(lastCall("retvSubscriberInfo").instanceId);
        assertEquals("SIGERR_0101", row.get("STATUSCODE"));
        assertEquals("123", row.get("ID"));
        assertEquals("tester", row.get("USERNAME"));
    }

    @Test
    void missingAnswersFailOrCountAsQueuedRequests() throws Exception
    {
        // no result array: a lookup fails, an update is a queued (future) request
        assertSigError("SIGERR_0004", () -> f.retvSubscriberInfo(U, S));
        // With no answer set, a lookup fails with SIGERR_0004, and its audit row records that
        // code.
        assertEquals("SIGERR_0004", auditRow(lastCall("retvSubscriberInfo").instanceId).get("STATUSCODE"));
        // An update with no answer still returns true, and its audit id is "FUTURE_REQUEST".
        assertTrue(f.changeSIM(U, S, SIM, ACT, DATE));
        assertEquals("FUTURE_REQUEST", auditRow(lastCall("TKCHGSEX").instanceId).get("ID"));
        // calls that need a value report SIGERR_0002
        assertSigError("SIGERR_0002", () -> f.changeSubscriberDistribution(U, S, null, null, null, null, null, ACT));
        assertSigError("SIGERR_0002", () -> f.getPenaltyInfoByType(U, "P", (byte) 1, (short) 1));
        // An empty answer list.
        Dispatcher.answer("bckDtChangeSIM");
        assertSigError("SIGERR_0002", () -> f.bckDtChangeSIM(U, S, SIM, ACT, DATE));
        // The cast makes the answer one null element, not a null array. A null value is still
        // reported as SIGERR_0002.
        Dispatcher.answer("retvGSMStatus", (Object) null);
        assertSigError("SIGERR_0002", () -> f.retvGSMStatus(U, M, null));
        // an answer of another type
        Dispatcher.answer("retvSubscriberInfo", "text");
        // A String where a SubscriberInfoVo is expected fails like a missing answer.
        assertSigError("SIGERR_0004", () -> f.retvSubscriberInfo(U, S));
    }

    // ---- helpers (private to this class)

    interface WithActivity
    {
        /**
         * Used by the waive-indicator test to run one facade call with only the activity changed.
         */
        boolean run(ActivityVo activity) throws Exception;
    }

    interface Change
    {
        /**
         * One change to a valid argument set, used in createSubscriberChecksItsInputInOrder.
         */
        void apply(NewSub n);
    }

    /** The arguments of a valid createSubscriber call, each test changing one. */
    static final class NewSub
    {
        /**
         * The four parts set in the constructor are each checked in turn by createSubscriber.
         */
        SubscriberInfoVo info = new SubscriberInfoVo();
        /**
         * Price plan with service type 0. Its soc must be present (SIGERR_0010).
         */
        SrvAgrInfoVo plan = offer("PP1", 0);
        /**
         * One add-on with service type 'V'. Another type such as 'X' gives SIGERR_0015.
         */
        SrvAgrInfoVo[] offers = { offer("VAS1", 'V') };
        ParameterInfoVo[] params = {};
        MsisdnVo msisdn = M;
        /**
         * The EID, CID and PCN stay null unless a test sets them.
         */
        EIDVo eid;
        CIDVo cid;
        SimNbrVo sim = SIM;
        /**
         * Barring is on, so barAct with a reason and user text is required.
         */
        boolean bar = true;
        ActivityVo barAct = activity('Y');
        CustomerIdVo cust = new CustomerIdVo();
        AccountIdVo acc = new AccountIdVo();
        PcnIdVo pcn;

        NewSub()
        {
            // Each sub-object filled here is one of the checks the rows clear in turn.
            info.setOrgUnitIdVo(new OrgUnitIdVo());
            info.setSubscriberProfileVo(new SubscriberProfileVo());
            info.setSubrAddProfileVo(new SubrAddProfileVo());
            info.setSubscriberTypeVo(new SubscriberTypeVo());
            barAct.setActivityReason("LOST");
            barAct.setUserText("lost SIM");
            // Sent as the "CustomerId" entity id "55". A value of 0 is rejected.
            cust.setCustomerId(55);
        }

        SubscriberIdVo run(SubscriberFacade f) throws SigException
        {
            // ACT is the general activity and barAct the barring one. Both are passed in their own
            // places.
            return f.createSubscriber(U, info, plan, offers, params, msisdn, eid, cid, sim, bar, cust, acc, ACT, barAct,
                DATE, pcn);
        }
    }

    /**
     * Keeps the jobs() table to one call per row. List<?> accepts both List.of and Arrays.asList.
     */
    static Arguments row(String api, Object answer, Job call, List<?> params, Map<String, Object> entityIds,
        String method, String id, String idType)
    {
        return Arguments.of(api, answer, call, params, entityIds, method, id, idType);
    }

    /** The entity ids every update sends (user, channel, activity date) plus the given pairs. */
    static Map<String, Object> ids(Object... pairs)
    {
        // Copied into a HashMap because Map.of is immutable, so the given pairs can be added and
        // tests can remove entries. For example, ids("SubscriberId", "123") gives four entries.
        Map<String, Object> ids = new HashMap<>(Map.of("UserName", "tester", "ChannelId", "CSR", "ActivityDate",
            DATE.getActivityDate()));
        // Pairs are read two at a time. An odd count makes pairs[i + 1] run past the end and
        // throw.
        for (int i = 0; i < pairs.length; i += 2)
            ids.put((String) pairs[i], pairs[i + 1]);
        return ids;
    }

    static SubscriberIdVo sub(int id)
    {
        SubscriberIdVo vo = new SubscriberIdVo();
        vo.setSubscriberId(id);
        return vo;
    }

    static ActivityVo activity(char waive)
    {
        ActivityVo vo = new ActivityVo();
        // The waive indicator is stored as a byte, so 'Y' and 'N' are passed as chars and cast.
        vo.setWaiveIndicator((byte) waive);
        return vo;
    }

    static SrvAgrInfoVo offer(String soc, int serviceType)
    {
        SrvAgrInfoVo vo = new SrvAgrInfoVo();
        vo.setSoc(soc);
        // An int parameter lets callers pass either 0 or a char such as 'V'.
        vo.setServiceType((byte) serviceType);
        return vo;
    }

    static ParameterInfoVo param(String name, String reason, String... values)
    {
        ParameterInfoVo vo = new ParameterInfoVo();
        vo.setName(name);
        vo.setReasonCode(reason);
        // No values gives an empty array, which is sent as "LANG|".
        vo.setValues(values);
        return vo;
    }

    static MemoCustInfoVo memo(String type, String entityId, int entityType)
    {
        MemoCustInfoVo vo = new MemoCustInfoVo();
        vo.setMemoType(type);
        vo.setEntityId(entityId);
        vo.setEntityType(entityType);
        return vo;
    }

    static RCNRCChargeDistributionVo rcnrc(String soc)
    {
        RCNRCChargeDistributionVo vo = new RCNRCChargeDistributionVo();
        vo.setSoc(soc);
        return vo;
    }

    static UCChargeDistributionVo uc(String eventGroupItem, String soc)
    {
        UCChargeDistributionVo vo = new UCChargeDistributionVo();
        vo.setEventGroupItem(eventGroupItem);
        vo.setSoc(soc);
        return vo;
    }

    static void restore(Properties p, String key, String value)
    {
        // A null value means the key was absent before the test, so it is removed again.
        if (value == null)
            p.remove(key);
        else
            p.setProperty(key, value);
    }

    /** Asserts the success audit row of the last server call (found by its instance id). */
    static void assertAudit(String method, String id, String idType) throws Exception
    {
        // Finds the row by the instance id of the last call, so it must run right after the call
        // being checked.
        Map<String, String> row = auditRow(Dispatcher.lastCall().instanceId);
        assertEquals(method, row.get("BUSINESSPROCESSNAME"));
        assertEquals("00000", row.get("STATUSCODE"));
        assertEquals(id, row.get("ID"));
        // A null idType skips the id-type check.
        if (idType != null)
            assertEquals(idType, row.get("IDTYPE"));
        assertEquals("tester", row.get("USERNAME"));
        assertEquals("CSR", row.get("CHANNELID"));
    }
}
