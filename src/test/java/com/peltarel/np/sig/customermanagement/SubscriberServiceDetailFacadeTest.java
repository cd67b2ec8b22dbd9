/*
 * Tests drive each public method of SubscriberServiceDetailFacade against the stubbed sigserver
 * Dispatcher. A typical test primes the answer for a server API name, calls the facade and expects
 * that answer back, often as the very same object. It then checks the recorded call's parameters
 * and entity ids and the audit row written for it. JUnit 5 makes a new instance for each test
 * method, so the fixture fields and the facade start fresh every time. The last tests cover a
 * refused call followed by contract jobs, a failing server, a missing result and results of the
 * wrong type or empty.
 */
package com.peltarel.np.sig.customermanagement;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;

/** One test per job of SubscriberServiceDetailFacade, then the server-error and odd-answer paths. */
class SubscriberServiceDetailFacadeTest extends SigTestSupport
{
    /**
     * Name of the friends-and-family parameter; the F&F tests expect its values to come back as
     * the ServiceNbr entity id, e.g. numbers 0912 and 0913 become the list [0912, 0913].
     */
    static final String FNF = "FNF_SERVICE_NUMBER";
    /**
     * One facade per test; the refusal test still relies on it across several calls within one
     * test method.
     */
    final SubscriberServiceDetailFacade f = new SubscriberServiceDetailFacade();
    /**
     * The checks below expect this user to appear as user name tester on channel CSR, both in
     * entity ids and in audit rows.
     */
    final UserVo u = user();
    /**
     * Subscriber 7, which the audit and entity-id checks expect as the string "7".
     */
    final SubscriberIdVo sub = sub(7);
    /**
     * Expected as the audit ID of the MSISDN-keyed jobs and as the CustomerId entity id of the
     * NoOEFD update.
     */
    final MsisdnVo m = msisdn("0911");
    final ActivityVo act = new ActivityVo();
    /**
     * An activity date of now; tests that pass it check that it reaches the ActivityDate entity id
     * or the call parameters.
     */
    final ActivityDateVo d = date(0);
    final ReturnDetailsVo rd = new ReturnDetailsVo();
    /**
     * Offer arrays the facade only passes through; tests compare them by identity in the recorded
     * call.
     */
    final SrvAgrInfoVo[] ao = { offer("A", 'S') }, ro = { offer("R", 'V') };
    final ParameterInfoVo[] p = { param("P", "1") };

    // ---- VO builders (MsisdnVo has no setter: its field is set by reflection) ----
    static SubscriberIdVo sub(int id) { SubscriberIdVo s = new SubscriberIdVo(); s.setSubscriberId(id); return s; }
    /**
     * Activity date days from now, built on day below.
     */
    static ActivityDateVo date(int days) { ActivityDateVo v = new ActivityDateVo(); v.setActivityDate(day(days)); return v; }
    /**
     * The long literal keeps the product from overflowing int: day(30) needs 30 * 86400000 =
     * 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647).
     */
    static Date day(int days) { return new Date(System.currentTimeMillis() + days * 86400000L); }
    /**
     * The type is cast to a byte; the char literals the tests pass, such as 'S', 'V', 'P' and 'D',
     * all fit.
     */
    static SrvAgrInfoVo offer(String soc, int type) { SrvAgrInfoVo o = new SrvAgrInfoVo(); o.setSoc(soc); o.setServiceType((byte) type); return o; }
    static AgreementOffersVo offers(SrvAgrInfoVo... o) { AgreementOffersVo a = new AgreementOffersVo(); a.setSrvAgrInfoVo(o); return a; }
    static AgreementIdVo agr(int id) { AgreementIdVo a = new AgreementIdVo(); a.setAgreementId(id); return a; }
    static ParameterInfoVo param(String name, String... values) { ParameterInfoVo v = new ParameterInfoVo(); v.setName(name); v.setValues(values); return v; }
    /**
     * Criteria whose last contract end date lies days from now; the validate tests use -1 for an
     * ended contract, which several facade methods are expected to replace by null in the call.
     */
    static SubscriberCriteriaVo crit(int days) { SubscriberCriteriaVo c = new SubscriberCriteriaVo(); c.setLastContractEndDate(day(days)); return c; }
    /** A friends-and-family offer: one soc and the F&F parameter (after another parameter). */
    static AgreementOffersVo fnf(String soc, String... numbers)
    {
        // The offer carries a single soc, which the add/update F&F tests expect as the OfferId
        // entity id.
        AgreementOffersVo a = offers(offer(soc, 'S'));
        // OTHER comes first, so the ServiceNbr check only passes if the facade finds the F&F
        // parameter by name rather than by position.
        a.setParameterInfoVo(new ParameterInfoVo[] { param("OTHER"), param(FNF, numbers) });
        return a;
    }
    /** A contract: apply date, start date (if start), promotion id and sequence number as given. */
    static ContractInfoVo contract(boolean apply, boolean start, String promotionId, String seqNo)
    {
        ContractInfoVo c = new ContractInfoVo();
        // Apply and start dates are both today when set, so tests differ only in which of them is
        // present.
        if (apply) c.setApplyDate(day(0));
        if (start) c.setStartDate(day(0));
        // A null promotion id leaves the promotion info unset instead of holding a promotion with
        // a null id.
        if (promotionId != null) { PromotionInfoVo pi = new PromotionInfoVo(); pi.setPromotionId(promotionId); c.setPromotionInfo(pi); }
        c.setPromotionSeqNo(seqNo);
        return c;
    }
    static ContractPenaltyInfoVo penalty(ContractInfoVo c) { ContractPenaltyInfoVo v = new ContractPenaltyInfoVo(); v.setContract(c); return v; }

    // ---- call / audit checks ----
    /** The last call's API name and parameters, arrays compared by content. */
    static Dispatcher.Call call(String api, Object... params)
    {
        // Takes the last recorded call of this API name.
        Dispatcher.Call c = lastCall(api);
        // assertArrayEquals compares nested arrays by content, so a freshly built array such as
        // {"PP2"} matches the one the facade built itself.
        assertArrayEquals(params, c.params.toArray());
        return c;
    }
    /** The entity ids of a call: the user's name and channel, and key, value, ... (arrays as lists). */
    static void ids(Dispatcher.Call c, Object... kv)
    {
        // Every call is expected to carry the user name and channel; Map.of is immutable, so it is
        // copied into a HashMap before the test's pairs are added.
        Map<Object, Object> want = new HashMap<>(Map.of("UserName", "tester", "ChannelId", "CSR")), got = new HashMap<>();
        // Pairs are read two at a time; an odd number of arguments makes the last key read past
        // the array and throw.
        for (int i = 0; i < kv.length; i += 2) want.put(kv[i], kv[i + 1]);
        for (Object k : c.entityIds.keySet())
        {
            Object v = c.entityIds.get(k);
            // Array values become lists so equals compares their content: String[]{"0912","0913"}
            // then equals List.of("0912","0913").
            got.put(k, v instanceof Object[] ? Arrays.asList((Object[]) v) : v);
        }
        // Whole-map equality: a missing or an extra entity id fails the test.
        assertEquals(want, got);
    }
    /** Waits for the audit row of the API with the status code whose column holds the value. */
    static Map<String, String> audit(String column, String value, String api, String code) throws Exception
    {
        // The column name is joined into the SQL text, while value, API name and status code go in
        // as bind values.
        return auditWhere(column + " = ? AND BUSINESSPROCESSNAME = ? AND STATUSCODE = ?", value, api, code);
    }
    /** The success audit row of the last server call: its ID, IDTYPE (where given) and user. */
    static void ok(String api, String id, String idType) throws Exception
    {
        // Keyed by the last call's instance id and the success code 00000, so a row from an
        // earlier call of the same API cannot match.
        Map<String, String> row = audit("WLIINSTANCEID", Dispatcher.lastCall().instanceId, api, "00000");
        assertEquals(id, row.get("ID"));
        // A null type skips the IDTYPE check; the tests pass null where the ID is N/A.
        if (idType != null) assertEquals(idType, row.get("IDTYPE"));
        assertEquals("tester", row.get("USERNAME"));
        assertEquals("CSR", row.get("CHANNELID"));
    }

    // ---- jobs ----
    @Test
    void retvServiceDetails() throws Exception
    {
        AgreementOffersVo a = new AgreementOffersVo();
        Dispatcher.answer("retvServiceDetails", a);
        int[] types = { 1, 12 };
        // The single primed answer comes back wrapped in a one-element array.
        assertArrayEquals(new Object[] { a }, f.retvServiceDetails(u, 5, types, 3, null, null, true));
        // All arguments reach the server unchanged, including the same types array.
        assertCall("retvServiceDetails", u, 5, types, 3, null, null, true);
        // The subscriber id 5 from the arguments is the audit ID.
        ok("retvServiceDetails", "5", "SubscriberId");
    }

    @Test
    void updServiceDetails() throws Exception
    {
        // Two offers to add and one to remove, so the OfferIdAction list shows both actions and
        // their order.
        AgreementOffersVo add = offers(offer("A", 'S'), offer("B", 0)), rem = offers(offer("C", 'V'));
        RulesValidationStatusVo rv = new RulesValidationStatusVo();
        Dispatcher.answer("TKUPSERV", rv);
        // The eleven-argument overload.
        assertSame(rv, f.updServiceDetails(u, 9, null, null, null, add, rem, null, 3, act, null));
        // The recorded call has one more parameter than the facade received: a closing false.
        Dispatcher.Call c = assertCall("TKUPSERV", u, 9, null, null, null, add, rem, null, 3, act, null, false);
        // Each added soc gets |ACADD and each removed soc |ACRMV, adds first; ids the call did not
        // supply are "-1".
        ids(c, "OfferIdAction", List.of("A|ACADD", "B|ACADD", "C|ACRMV"),
            "MsisdnId", "-1", "CustomerId", "-1", "OUId", "-1", "SubscriberId", "9");
        ok("updServiceDetails", "9", "SubscriberId");
        // The twelve-argument overload with Boolean.TRUE and an activity date instead of an
        // activity.
        assertSame(rv, f.updServiceDetails(u, 9, null, null, null, add, null, null, 2, null, d, Boolean.TRUE));
        // The Boolean reaches the call as its last parameter.
        c = assertCall("TKUPSERV", u, 9, null, null, null, add, null, null, 2, null, d, true);
        // In this overload the subscriber number is also recorded as the OUId, here "9" rather
        // than "-1".
        assertEquals("9", c.entityIds.get("OUId"));
        // Once a date is given, it appears as the ActivityDate entity id.
        assertEquals(d.getActivityDate(), c.entityIds.get("ActivityDate"));
    }

    @Test
    void updServiceDetailsNoOEFD() throws Exception
    {
        AgreementOffersVo add = offers(offer("A", 'D'));
        // No answer is primed and the method returns null.
        assertNull(f.updServiceDetailsNoOEFD(u, 0, m, null, null, add, null, null, 1, act, d));
        // The call goes to a distinct API name, with the arguments in their given order and no
        // extra flag.
        Dispatcher.Call c = assertCall("TKUPSERV_NoOEFD", u, 0, m, null, null, add, null, null, 1, act, d);
        // The MSISDN fills CustomerId, the attach level 1 comes from the argument, and
        // SubscriberId stays "-1" because 0 was passed.
        ids(c, "ActivityDate", d.getActivityDate(), "OfferIdAction",
            List.of("A|ACADD"), "AttachLevel", 1, "CustomerId", "0911", "OUId", "-1", "SubscriberId", "-1");
        // Its audit ID is FUTURE_REQUEST rather than a subscriber or MSISDN.
        ok("updServiceDetailsNoOEFD", "FUTURE_REQUEST", "MSISDNID");
    }

    @Test
    void changePricePlan() throws Exception
    {
        // Price plans are 'P' offers and a VAS a 'V' offer; all three appear in OfferIdAction.
        AgreementOffersVo add = offers(offer("PP1", 'P'), offer("V1", 'V')), rem = offers(offer("PP0", 'P'));
        RulesValidationStatusVo rv = new RulesValidationStatusVo();
        Dispatcher.answer("TKCHGBPM", rv);
        // Fourteen arguments go in but the call has two fewer: the closing false and one of the
        // nulls before true are not sent.
        assertSame(rv, f.changePricePlan(u, 7, null, null, null, add, null, rem, null, null, true, act, d, false));
        Dispatcher.Call c = assertCall("TKCHGBPM", u, 7, null, null, null, add, null, rem, null, true, act, d);
        ids(c, "ActivityDate", d.getActivityDate(), "OfferIdAction",
            List.of("PP1|ACADD", "V1|ACADD", "PP0|ACRMV"), "MsisdnId", "-1", "SubscriberId", "7");
        // The IDTYPE spelling differs from job to job (SubscriberId, SUBSCRIBERID, SUBSCRIBER ID),
        // so each test names its own.
        ok("changePricePlan", "7", "SUBSCRIBERID");
    }

    @Test
    void retvServiceHistory() throws Exception
    {
        SrvAgrHistoryInfoVo h = new SrvAgrHistoryInfoVo();
        Dispatcher.answer("retvServiceHistory", h);
        assertArrayEquals(new Object[] { h }, f.retvServiceHistory(u, sub));
        assertCall("retvServiceHistory", u, sub);
        // The audit ID is the id inside the SubscriberIdVo.
        ok("retvServiceHistory", "7", "SUBSCRIBER ID");
    }

    @Test
    void retvRatePlan() throws Exception
    {
        SrvAgrInfoVo s = offer("PP", 'P');
        Dispatcher.answer("retvRatePlan", s);
        assertSame(s, f.retvRatePlan(u, m));
        assertCall("retvRatePlan", u, m);
        // The MSISDN string is the audit ID.
        ok("retvRatePlan", "0911", "MSISDN ID");
    }

    @Test
    void validateServiceDetails() throws Exception
    {
        RulesValidationStatusVo rv = new RulesValidationStatusVo();
        Dispatcher.answer("validateServiceDetails", rv);
        assertSame(rv, f.validateServiceDetails(u, m, ao, null));
        // The facade appends a null to the four arguments it received.
        assertCall("validateServiceDetails", u, m, ao, null, null);
        ok("validateServiceDetails", "0911", "MSISDN ID");
    }

    @Test
    void validateOUServiceDetails() throws Exception
    {
        // The OU variant calls the same server API as validateServiceDetails, with the OU where
        // the MSISDN goes.
        OrgUnitIdVo ou = new OrgUnitIdVo();
        ou.setOrgUnitId(33);
        RulesValidationStatusVo rv = new RulesValidationStatusVo();
        Dispatcher.answer("validateServiceDetails", rv);
        assertSame(rv, f.validateOUServiceDetails(u, ou, null, ro));
        assertCall("validateServiceDetails", u, ou, null, ro, null);
        // The audit ID is the OU id 33, typed OrgUnitId.
        ok("validateServiceDetails", "33", "OrgUnitId");
    }

    @Test
    void retvDefaultOffers() throws Exception
    {
        DefaultOfferListVo[] r = { new DefaultOfferListVo() };
        // The cast passes the array itself as the varargs values; the facade must hand back that
        // same array.
        Dispatcher.answer("retvDefaultOffers", (Object[]) r);
        String[] promotions = { "PR" }, vas = { "V" };
        assertSame(r, f.retvDefaultOffers(u, "PP", promotions, vas));
        // This job's audit row is not checked.
        assertCall("retvDefaultOffers", u, "PP", promotions, vas);
    }

    @Test
    void retvNRCList() throws Exception
    {
        NRCDetailsVo n = new NRCDetailsVo();
        Dispatcher.answer("retvNRCList", n);
        AttributeInfoVo[] attrs = { new AttributeInfoVo() };
        // The single answer comes back as a one-element array.
        assertArrayEquals(new Object[] { n }, f.retvNRCList(u, "rc", attrs));
        assertCall("retvNRCList", u, "rc", attrs);
        // The revenue code argument is the audit ID.
        ok("retvNRCList", "rc", "revenueCode");
    }

    @Test
    void addFriendFamilyOffer() throws Exception
    {
        // Two F&F numbers, so ServiceNbr must carry both in order.
        AgreementOffersVo a = fnf("F1", "0912", "0913");
        Dispatcher.answer("TKADDFAF", Boolean.TRUE);
        assertTrue(f.addFriendFamilyOffer(u, sub, a, act, d));
        // The activity date passed to the facade is not sent: null takes its place in the call.
        Dispatcher.Call c = assertCall("TKADDFAF", u, sub, a, act, null);
        // Entity ids come from the subscriber, the offer's soc and the F&F parameter's values.
        ids(c, "SubscriberId", "7", "OfferId", "F1", "ServiceNbr", List.of("0912", "0913"));
        ok("addFriendFamilyOffer", "7", "SUBSCRIBER ID");
    }

    @Test
    void removeFriendFamilyOffer() throws Exception
    {
        // The offer has no parameters, so the removal's entity ids have no ServiceNbr.
        AgreementOffersVo a = offers(offer("F1", 'S'));
        Dispatcher.answer("TKRMVFAF", Boolean.FALSE);
        // A FALSE answer comes back as false, not as an error.
        assertFalse(f.removeFriendFamilyOffer(u, sub, a, act, d));
        Dispatcher.Call c = assertCall("TKRMVFAF", u, sub, a, act, null);
        ids(c, "SubscriberId", "7", "OfferId", "F1");
        ok("removeFriendFamilyOffer", "7", "SUBSCRIBER ID");
    }

    @Test
    void updFriendFamilyOffer() throws Exception
    {
        AgreementOffersVo a = fnf("F1", "0914");
        // Nothing is primed; the update still returns true and is audited as FUTURE_REQUEST.
        assertTrue(f.updFriendFamilyOffer(u, sub, a, act, d)); // no result: a future request
        Dispatcher.Call c = assertCall("TKUPDFAF", u, sub, a, act, null);
        ids(c, "SubscriberId", "7", "OfferId", "F1", "ServiceNbr", List.of("0914"));
        ok("updFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID");
    }

    @Test
    void retvValidOffers() throws Exception
    {
        ValidOfferListVo[] r = { new ValidOfferListVo() };
        Dispatcher.answer("retvValidOffers", (Object[]) r);
        String[] soc = { "S" }, rel = { "PP" };
        int[] types = { 1 };
        assertSame(r, f.retvValidOffers(u, soc, rel, types, true));
        assertCall("retvValidOffers", u, soc, rel, types, true);
        // auditRow looks the row up by API name and status only, as this job has no ID to match.
        assertEquals("tester", auditRow("retvValidOffers", "00000").get("USERNAME"));
    }

    @Test
    void searchAddlInfoByOfferReadsTheOfferCatalogue() throws Exception
    {
        // Earlier rows for the test offer are removed first, so the lookup sees exactly the one
        // row inserted below.
        sql("DELETE FROM SIG_OFFER_ADDL_INFO WHERE OFFER_ID = 'OSSDF'");
        sql("DELETE FROM SIG_OFFERDETAILS WHERE OFFER_ID = 'OSSDF'");
        sql("INSERT INTO SIG_OFFERDETAILS VALUES ('OSSDF', 'Gold', 'S')");
        sql("INSERT INTO SIG_OFFER_ADDL_INFO VALUES ('OSSDF', 'A1', 'Colour', 'Handset colour', 'STRING', 'N')");
        // The result is read from the two catalogue tables: name from SIG_OFFERDETAILS, the rest
        // from SIG_OFFER_ADDL_INFO.
        OfferAddlInfoVo[] r = f.searchAddlInfoByOffer(u, "OSSDF");
        assertEquals(1, r.length);
        assertEquals(List.of("OSSDF", "Gold", "A1", "Colour", "Handset colour", "STRING"), List.of(r[0].getOfferId(),
            r[0].getOfferName(), r[0].getAddlInfoId(), r[0].getAddlInfoName(), r[0].getAddlInfoDesc(), r[0].getAddlInfoDataType()));
        // A getAddlInfoByOffer call is still recorded even though the data comes from the tables.
        assertCall("getAddlInfoByOffer", u, "OSSDF");
        // The row is found by its ID column, which holds the offer id, with IDTYPE offerId.
        Map<String, String> row = audit("ID", "OSSDF", "searchAddlInfoByOffer", "00000");
        assertEquals(List.of("OSSDF", "offerId", "tester"), List.of(row.get("ID"), row.get("IDTYPE"), row.get("USERNAME")));
    }

    @Test
    void getOfferEffectiveDate() throws Exception
    {
        OfferEffectiveDateVo o = new OfferEffectiveDateVo();
        o.setOfferId("O1");
        OfferEffectiveDateVo[] in = { o };
        Dispatcher.answer("getOfferEffectiveDate", o);
        // The primed answer is the same object as the only input element, so the returned array
        // equals the input by content.
        assertArrayEquals(in, f.getOfferEffectiveDate(u, 7, in));
        assertCall("getOfferEffectiveDate", u, 7, in);
        ok("getOfferEffectiveDate", "7", "subscriberId");
        Date when = day(1);
        // The overload with a date calls a second server API whose name ends in IA and returns its
        // answer array as is.
        Dispatcher.answer("getOfferEffectiveDateIA", (Object[]) ao);
        assertSame(ao, f.getOfferEffectiveDate(u, 7, ao, when));
        assertCall("getOfferEffectiveDateIA", u, 7, ao, when);
        // Both overloads audit under the facade's method name, not the server API name.
        ok("getOfferEffectiveDate", "7", "subscriberId");
    }

    @Test
    void retvAgreementParameters() throws Exception
    {
        AgreementParameterVo a = new AgreementParameterVo();
        Dispatcher.answer("retvAgreementParameters", a);
        // A null entry among the agreements is passed on in the call.
        AgreementIdVo[] agrs = { agr(10), null, agr(12) };
        SubscriberTypeVo[] types = {};
        assertArrayEquals(new Object[] { a }, f.retvAgreementParameters(u, 0, 0, agrs, types));
        assertCall("retvAgreementParameters", u, 0, 0, agrs, types);
        // The audit ID joins the non-null agreement ids with a bar: 10 and 12 give "10|12".
        ok("retvAgreementParameters", "10|12", "AgreementId");
    }

    @Test
    void updAgreementParameters() throws Exception
    {
        AgreementIdVo a = agr(10);
        RefreshModeInfoVo r = new RefreshModeInfoVo();
        Dispatcher.answer("updAgreementParameters", Boolean.TRUE);
        assertTrue(f.updAgreementParameters(u, 0, 0, a, p, r, null, null, null, null, act, d));
        // The refresh mode, fifth argument of the facade, is the last parameter of the call.
        assertCall("updAgreementParameters", u, 0, 0, a, p, null, null, null, null, act, d, r);
        ok("updAgreementParameters", "10", "AgreementId");
    }

    @Test
    void retvAgreementServiceHistory() throws Exception
    {
        AgreementServiceHistoryVo h = new AgreementServiceHistoryVo();
        Dispatcher.answer("retvAgreementServiceHistory", h);
        assertArrayEquals(new Object[] { h }, f.retvAgreementServiceHistory(u, 4, 2, null, null));
        assertCall("retvAgreementServiceHistory", u, 4, 2, null, null);
        // The first int, 4, is audited as OUId.
        ok("retvAgreementServiceHistory", "4", "OUId");
    }

    @Test
    void queryContractsDefaultsTheActivityDateToNow() throws Exception
    {
        ContractPenaltyInfoVo cp = new ContractPenaltyInfoVo();
        Dispatcher.answer("queryContracts", cp);
        // A null activity date is allowed here.
        assertArrayEquals(new Object[] { cp }, f.queryContracts(u, sub, null));
        Dispatcher.Call c = lastCall("queryContracts");
        assertEquals(List.of(u, sub), c.params.subList(0, 2));
        // The facade supplies an ActivityDateVo of the current time; a tolerance of one minute
        // allows for the test's own run time.
        assertTrue(Math.abs(((ActivityDateVo) c.params.get(2)).getActivityDate().getTime() - System.currentTimeMillis()) < 60000);
        // No id is audited for this job, so the ID is N/A and IDTYPE is not checked.
        ok("queryContracts", "N/A", null);
    }

    @Test
    void releaseContracts() throws Exception
    {
        ContractPenaltyInfoVo[] rc = { penalty(contract(false, false, "PR1", "1")) };
        Dispatcher.answer("releaseContracts", rd);
        assertSame(rd, f.releaseContracts(u, sub, rc, act, "P1"));
        // The release job's audit row is not checked here.
        assertCall("releaseContracts", u, sub, rc, act, "P1");
    }

    @Test
    void waiveContracts() throws Exception
    {
        ContractPenaltyInfoVo[] rc = { penalty(contract(false, false, "PR1", "1")) };
        Dispatcher.answer("waiveContracts", rd);
        assertSame(rd, f.waiveContracts(u, sub, rc, act, "P1"));
        assertCall("waiveContracts", u, sub, rc, act, "P1");
    }

    @Test
    void validateChangePricePlan() throws Exception
    {
        PricePlanValidateStatusVo v = new PricePlanValidateStatusVo();
        Dispatcher.answer("validateChangePricePlan", v);
        assertSame(v, f.validateChangePricePlan(u, sub, "PP2"));
        // The single price plan goes out as a one-element array, followed by a null, two false
        // flags and null criteria and date; call() compares that array by content.
        call("validateChangePricePlan", u, sub, new String[] { "PP2" }, null, false, false, null, null);
        ok("validateChangePricePlan", "N/A", null);
        SubscriberCriteriaVo c = crit(1);
        Date when = day(2);
        // Criteria ending tomorrow and a date are both forwarded unchanged.
        f.validateChangePricePlan(u, sub, "PP2", c, when);
        call("validateChangePricePlan", u, sub, new String[] { "PP2" }, null, false, false, c, when);
        String[] add = { "A" }, rem = { "R" };
        // Criteria whose contract ended yesterday are sent as null, while the other arguments pass
        // through.
        assertSame(v, f.validateChangePricePlan(u, sub, add, rem, true, true, crit(-1), when)); // ended criteria: not sent
        assertCall("validateChangePricePlan", u, sub, add, rem, true, true, null, when);
    }

    @Test
    void checkVASGroup() throws Exception
    {
        VASGroupCheckVo v = new VASGroupCheckVo();
        Dispatcher.answer("checkVASGroup", v);
        assertSame(v, f.checkVASGroup(u, "VA", "VR"));
        assertCall("checkVASGroup", u, "VA", "VR");
        ok("checkVASGroup", "N/A", null);
    }

    @Test
    void getVASGroupList() throws Exception
    {
        VASDetails v = new VASDetails();
        Dispatcher.answer("getVASGroup", v);
        assertArrayEquals(new Object[] { v }, f.getVASGroupList(u));
        assertCall("getVASGroup", u);
        ok("getVASGroupList", "N/A", null);
    }

    @Test
    void validateDataService() throws Exception
    {
        DataServiceValidateVo v = new DataServiceValidateVo();
        Dispatcher.answer("ValidateDataService", v);
        assertSame(v, f.validateDataService(u, sub, ao, ro, p));
        assertCall("ValidateDataService", u, sub, ao, ro, p);
    }

    @Test
    void validateChangePPforProductMigration() throws Exception
    {
        ValidateChangePPforProductMigrationVo v = new ValidateChangePPforProductMigrationVo();
        Dispatcher.answer("validateChangePPforProductMigration", v);
        assertSame(v, f.validateChangePPforProductMigration(u, sub, "BE", "T"));
        assertCall("validateChangePPforProductMigration", u, sub, "BE", "T");
        // An end date of today is still sent.
        SubscriberCriteriaVo c = crit(0);
        assertSame(v, f.validateChangePPforProductMigration(u, sub, "BE", "T", c));
        assertCall("validateChangePPforProductMigration", u, sub, "BE", "T", c);
        // Criteria without a last contract end date are sent as null.
        f.validateChangePPforProductMigration(u, sub, "BE", "T", new SubscriberCriteriaVo()); // no end date: not sent
        assertCall("validateChangePPforProductMigration", u, sub, "BE", "T", null);
    }

    @Test
    void validateReplaceContract() throws Exception
    {
        ValidateReplaceContractVo v = new ValidateReplaceContractVo();
        Dispatcher.answer("validateReplaceContract", v);
        // The four-argument form adds two nulls.
        assertSame(v, f.validateReplaceContract(u, sub, "T", "C"));
        assertCall("validateReplaceContract", u, sub, "T", "C", null, null);
        // Unlike the price-plan validations, this job forwards ended criteria unchanged.
        SubscriberCriteriaVo c = crit(-1); // sent as given, without the end-date check
        f.validateReplaceContract(u, sub, "T", "C", c);
        assertCall("validateReplaceContract", u, sub, "T", "C", c, null);
        f.validateReplaceContract(u, sub, "T", "C", c, "CH");
        // The last argument fills the final call parameter.
        assertCall("validateReplaceContract", u, sub, "T", "C", c, "CH");
        ok("validateReplaceContract", "N/A", null);
    }

    @Test
    void replaceContractSendsACreqActivity() throws Exception
    {
        ContractPenaltyInfoVo o = new ContractPenaltyInfoVo(), n = new ContractPenaltyInfoVo();
        // Nothing is primed, yet the call returns true.
        assertTrue(f.replaceContract(u, sub, o, n, true));
        Dispatcher.Call c = lastCall("replaceContract");
        assertEquals(Arrays.asList(u, sub, o, n, true), c.params.subList(0, 5));
        // The facade builds its own ActivityVo with reason CREQ as the sixth call parameter.
        assertEquals("CREQ", ((ActivityVo) c.params.get(5)).getActivityReason());
        // This overload leaves the three offer and parameter slots null.
        assertEquals(Arrays.asList(null, null, null), c.params.subList(6, 9));
        // A lock entity id of "-1" is recorded next to the subscriber.
        ids(c, "SubscriberId", "7", "LockEntityId", "-1");
        ok("replaceContract", "N/A", null);
        // The longer overload fills those slots with ao, p and ro in that order, and a null new
        // contract is passed on.
        assertTrue(f.replaceContract(u, sub, o, null, ao, p, ro, false));
        c = lastCall("replaceContract");
        assertEquals(Arrays.asList(u, sub, o, null, false), c.params.subList(0, 5));
        assertEquals(Arrays.asList(ao, p, ro), c.params.subList(6, 9));
    }

    @Test
    void addContracts() throws Exception
    {
        ContractInfoVo[] ac = { contract(true, false, "PR1", null) };
        ResourceInfoVo[] res = { new ResourceInfoVo() };
        Dispatcher.answer("addContracts", rd);
        assertSame(rd, f.addContracts(u, sub, ac, ao, p, ro, res, act, "P1"));
        assertCall("addContracts", u, sub, ac, ao, p, ro, res, act, "P1");
        ok("addContracts", "N/A", null);
    }

    @Test
    void cancelContracts() throws Exception
    {
        ContractInfoVo[] rc = { contract(false, false, "PR1", "1") };
        Dispatcher.answer("cancelContracts", rd);
        // The cancel job's audit row is not checked here.
        assertSame(rd, f.cancelContracts(u, sub, rc, null, null, ro, null, true, act, "P1"));
        assertCall("cancelContracts", u, sub, rc, null, null, ro, null, true, act, "P1");
    }

    @Test
    void changePromotions() throws Exception
    {
        ContractInfoVo[] ac = { contract(true, true, "PR2", null) }, rc = { contract(false, false, "PR1", "1") };
        ResourceInfoVo[] res = {};
        Dispatcher.answer("changePromotions", rd);
        assertSame(rd, f.changePromotions(u, sub, ac, ao, rc, ro, p, res, false, act, "P1"));
        assertCall("changePromotions", u, sub, ac, ao, rc, ro, p, res, false, act, "P1");
    }

    @Test
    void getOfferMaxInstanceAllow() throws Exception
    {
        Dispatcher.answer("getOfferMaxInstanceAllow", 3);
        // The Integer answer comes back as the int 3.
        assertEquals(3, f.getOfferMaxInstanceAllow(u, "O1", "BE"));
        assertCall("getOfferMaxInstanceAllow", u, "O1", "BE");
        ok("getOfferMaxInstanceAllow", "O1", "offerId");
    }

    @Test
    void updateOfferFutureExpirationDate() throws Exception
    {
        SrvAgrInfoVo s = offer("S1", 'S');
        // An expiration date 30 days ahead, sent inside the offer unchanged.
        s.setL9FutureExpirationDate(day(30));
        Dispatcher.answer("updateOfferFutureExpirationDate", Boolean.TRUE);
        assertTrue(f.updateOfferFutureExpirationDate(u, sub, s, act, d));
        assertCall("updateOfferFutureExpirationDate", u, sub, s, act, d);
        ok("updateOfferFutureExpirationDate", "N/A", null);
    }

    @Test
    void updContracts() throws Exception
    {
        ContractInfoVo[] ac = { contract(true, true, "PR1", "1") };
        Dispatcher.answer("updContracts", Boolean.TRUE);
        assertTrue(f.updContracts(u, sub, ac, act));
        assertCall("updContracts", u, sub, ac, act);
    }

    @Test
    void validateChangeVasPricePlan() throws Exception
    {
        VasPricePlanValidateStatusVo v = new VasPricePlanValidateStatusVo();
        Dispatcher.answer("validateChangeVasPricePlan", v);
        String[] add = { "V1" };
        assertSame(v, f.validateChangeVasPricePlan(u, sub, add, null, act));
        // The five-argument form inserts a false flag before the activity and null criteria after
        // it.
        assertCall("validateChangeVasPricePlan", u, sub, add, null, false, act, null);
        SubscriberCriteriaVo c = crit(0);
        // Criteria ending today are forwarded.
        f.validateChangeVasPricePlan(u, sub, add, null, act, c);
        assertCall("validateChangeVasPricePlan", u, sub, add, null, false, act, c);
        // With the flag given, ended criteria are again sent as null.
        f.validateChangeVasPricePlan(u, sub, null, add, true, act, crit(-1));
        assertCall("validateChangeVasPricePlan", u, sub, null, add, true, act, null);
        ok("validateChangeVasPricePlan", "N/A", null);
    }

    @Test
    void validateReplaceVasContract() throws Exception
    {
        VasPricePlanValidateStatusVo v = new VasPricePlanValidateStatusVo();
        Dispatcher.answer("validateReplaceVasContract", v);
        String[] rem = {};
        SubscriberCriteriaVo c = crit(1);
        assertSame(v, f.validateReplaceVasContract(u, sub, null, rem, act, c));
        // This job appends a true flag after the criteria.
        assertCall("validateReplaceVasContract", u, sub, null, rem, act, c, true);
        ok("validateReplaceVasContract", "N/A", null);
    }

    @Test
    void bookSimmApply() throws Exception
    {
        SimNbrVo s = new SimNbrVo();
        MsisdnVo m2 = msisdn("0922");
        Dispatcher.answer("bookSimmApply", s);
        assertSame(s, f.bookSimmApply(u, m, m2, "S1", "19800101", "OP"));
        assertCall("bookSimmApply", u, m, m2, "S1", "19800101", "OP");
        ok("bookSimmApply", "N/A", null);
    }

    @Test
    void updBookSimmApplyData() throws Exception
    {
        MsisdnVo m2 = msisdn("0922");
        Dispatcher.answer("updBookSimmApplyData", Boolean.TRUE);
        assertTrue(f.updBookSimmApplyData(u, m, m2, "S1", null, null, true));
        assertCall("updBookSimmApplyData", u, m, m2, "S1", null, null, true);
        ok("updBookSimmApplyData", "N/A", null);
    }

    @Test
    void validateHighValueReplaceContract() throws Exception
    {
        Dispatcher.answer("validateHighValueReplaceContract", rd);
        // A null contract array is passed on.
        assertSame(rd, f.validateHighValueReplaceContract(u, sub, null));
        assertCall("validateHighValueReplaceContract", u, sub, null);
        ContractInfoVo[] ac = { contract(true, false, "PR1", null) };
        assertSame(rd, f.validateHighValueReplaceContract(u, sub, ac, ao, ro));
        // The longer overload sends only the subscriber and contracts; ao and ro do not reach the
        // call.
        assertCall("validateHighValueReplaceContract", u, sub, ac);
        ok("validateHighValueReplaceContract", "N/A", null);
    }

    @Test
    void highValueReplaceContractReturnsTheInstanceId() throws Exception
    {
        // Nothing is primed; the result is built by the facade.
        ReturnDetailsVo r = f.highValueReplaceContract(u, sub, null, act);
        // The activity moves ahead of the contract and offer slots, which this overload leaves
        // null.
        Dispatcher.Call c = assertCall("TKHIREPCON", u, sub, act, null, null, null);
        ids(c, "SubscriberId", "7", "LockEntityId", "-1");
        assertEquals("success", r.getStatus());
        // The result object is the instance id of the server call, which the facade hands back for
        // later lookup.
        assertEquals(c.instanceId, r.getRtnObj());
        ContractInfoVo[] ac = { contract(true, false, "PR1", null) };
        r = f.highValueReplaceContract(u, sub, ac, ao, p, ro, act);
        // The parameter array p is not sent by this overload.
        c = assertCall("TKHIREPCON", u, sub, act, ac, ao, ro);
        assertEquals(c.instanceId, r.getRtnObj());
    }

    @Test
    void validateVasCapAmount() throws Exception
    {
        ValidateVasCapVo v = new ValidateVasCapVo();
        ContractInfoVo[] ac = { contract(false, false, "PR1", null) };
        Date when = day(0);
        Dispatcher.answer("validateVasCapAmount", v);
        assertSame(v, f.validateVasCapAmount(u, sub, ac, when));
        assertCall("validateVasCapAmount", u, sub, ac, when);
    }

    @Test
    void waiveVirtualContracts() throws Exception
    {
        assertTrue(f.waiveVirtualContracts(u, sub));
        Dispatcher.Call c = assertCall("TKWAIVEVIRCON", u, sub);
        ids(c, "SubscriberId", "7", "LockEntityId", "-1");
        // This job is audited under the server API name rather than the facade method name.
        ok("TKWAIVEVIRCON", "N/A", null);
    }

    @Test
    void write_3in1Log() throws Exception
    {
        Dispatcher.answer("write_3in1Log", Boolean.TRUE);
        assertTrue(f.write_3in1Log(u, m, "V1", "PW", "T", "100", "S", "MT"));
        assertCall("write_3in1Log", u, m, "V1", "PW", "T", "100", "S", "MT");
        // With no subscriber or MSISDN as key, the channel CSR is audited as the ID, typed
        // CHANNELID.
        ok("write_3in1Log", "CSR", "CHANNELID");
    }

    @Test
    void replaceContractImmediate() throws Exception
    {
        ContractPenaltyInfoVo o = new ContractPenaltyInfoVo(), n = new ContractPenaltyInfoVo();
        ProcessInfoVo pi = new ProcessInfoVo();
        Dispatcher.answer("replaceContractImmediate", rd);
        assertSame(rd, f.replaceContractImmediate(u, sub, o, n, ao, p, ro, true, pi));
        // The flag and process info move ahead of the three offer and parameter arrays.
        assertCall("replaceContractImmediate", u, sub, o, n, true, pi, ao, p, ro);
        ok("replaceContractImmediate", "N/A", null);
    }

    /** Refuses a call on the facade, leaving its error fields set (SIGERR_0000 "MsisdnVo"). */
    void refuse()
    {
        // A null MsisdnVo is the input that makes retvRatePlan refuse with SIGERR_0000.
        assertSigError("SIGERR_0000", () -> f.retvRatePlan(u, null));
    }

    @Test
    void aRefusedCallLeavesNoErrorForTheNextCall() throws Exception
    {
        ContractInfoVo[] ac = { contract(true, true, "PR1", "1") }, rc = { contract(false, false, "PR1", "1") };
        ContractPenaltyInfoVo[] pc = { penalty(rc[0]) };
        // Each contract job gets its answer primed before any refusal.
        for (String api : List.of("updContracts", "changePromotions", "releaseContracts", "waiveContracts", "cancelContracts"))
            Dispatcher.answer(api, api.equals("updContracts") ? Boolean.TRUE : rd);
        // Each job runs right after a refused call; it must still return its own primed answer, so
        // error fields left by the refusal must not leak into it.
        refuse();
        assertTrue(f.updContracts(u, sub, ac, act));
        refuse();
        assertSame(rd, f.changePromotions(u, sub, ac, ao, rc, ro, p, null, false, act, "P1"));
        refuse();
        assertSame(rd, f.releaseContracts(u, sub, pc, act, "P1"));
        refuse();
        assertSame(rd, f.waiveContracts(u, sub, pc, act, "P1"));
        refuse();
        assertSame(rd, f.cancelContracts(u, sub, rc, null, null, ro, null, true, act, "P1"));
        refuse();
        assertTrue(f.waiveVirtualContracts(u, sub));
    }

    // ---- server errors and odd answers ----
    @Test
    void aServerErrorKeepsItsCodeAndIsAudited() throws Exception
    {
        Dispatcher.fail("retvServiceHistory", new SigException("down", "SIGERR_0100"));
        // The server's error code SIGERR_0100 reaches the caller unchanged.
        SigException ex = assertSigError("SIGERR_0100", () -> f.retvServiceHistory(u, sub));
        // The exception carries the instance id of the failed call, which links it to its audit
        // row.
        assertEquals(lastCall("retvServiceHistory").instanceId, ex.getInstanceId());
        Map<String, String> row = audit("WLIINSTANCEID", ex.getInstanceId(), "retvServiceHistory", "SIGERR_0100");
        // The failed call is audited under its error code with the subscriber id and user.
        assertEquals(List.of("7", "tester"), List.of(row.get("ID"), row.get("USERNAME")));
        // the contract jobs hand the error back in their ReturnDetailsVo
        Dispatcher.fail("waiveContracts", new SigException("down", "SIGERR_0100"));
        ContractPenaltyInfoVo[] rc = { penalty(contract(false, false, "PR1", "1")) };
        // The contract job does not throw; its ReturnDetailsVo carries the exception with the same
        // code.
        assertEquals("SIGERR_0100", f.waiveContracts(u, sub, rc, act, "P1").getException().getErrCode());
    }

    @Test
    void oddAnswers() throws Exception
    {
        // With no answer for this API, the facade reports the missing result as SIGERR_0002.
        assertSigError("SIGERR_0002", () -> f.getOfferMaxInstanceAllow(u, "O1", "BE")); // no result
        // Finding the row is the check: the failure is audited with the offer id as ID.
        audit("ID", "O1", "getOfferMaxInstanceAllow", "SIGERR_0002");
        // An answer of the wrong type for the job.
        Dispatcher.answer("retvServiceHistory", "not a history");
        // A result of the wrong type is reported as SIGERR_0004.
        assertSigError("SIGERR_0004", () -> f.retvServiceHistory(u, sub));
        audit("WLIINSTANCEID", lastCall("retvServiceHistory").instanceId, "retvServiceHistory", "SIGERR_0004");
        // An answer with no values at all.
        Dispatcher.answer("retvRatePlan");
        assertSigError("SIGERR_0004", () -> f.retvRatePlan(u, m)); // empty result array
    }
}
