/*
 * Tests the remaining SubscriberFacade jobs against the stubbed sigserver Dispatcher. A table of
 * Job records drives one dynamic test per job. Each test registers the server answer and calls a
 * fresh facade, then compares the result, the parameters sent and, for audited jobs, the entity
 * ids and the success audit row. The other tests feed invalid arguments through bad(), which
 * expects a SigException code and field text and lets only the account lookup reach the server.
 * The last tests cover server failures, missing or mistyped answers, and DEPOSIT_MAX_AMOUNT, which
 * one test changes on the shared SIGServerClient properties and restores.
 */
package com.peltarel.np.sig.customermanagement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.apache.log4j.MDC;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;
import com.peltarel.np.sig.utility.SIGServerClient;

import sigserver.Dispatcher;

/** The jobs of SubscriberFacade's second half, and the rules their validators enforce. */
class SubscriberFacadeMoreTest extends SigTestSupport
{
    /**
     * Success audit rows for this user are expected to carry the username tester.
     */
    private final UserVo u = user();
    private final SubscriberIdVo sub = sub(101);
    private final MsisdnVo msisdn = msisdn("0912345678");
    private final SimNbrVo sim = new SimNbrVo("8988601");
    private final ActivityVo act = activity("RSN");
    /**
     * One hour (3,600,000 ms) after test start, so the activity date lies in the future; the
     * market moves are expected to send this exact Date as their ActivityDate entity id.
     */
    private final Date later = new Date(System.currentTimeMillis() + 3_600_000L);
    private final ActivityDateVo when = dateVo(later);

    // ---------------------------------------------------------------- helpers

    private static SubscriberIdVo sub(int id)
    {
        SubscriberIdVo vo = new SubscriberIdVo();
        vo.setSubscriberId(id);
        return vo;
    }

    private static ActivityVo activity(String reason)
    {
        ActivityVo vo = new ActivityVo();
        vo.setActivityReason(reason);
        return vo;
    }

    private static ActivityDateVo dateVo(Date date)
    {
        ActivityDateVo vo = new ActivityDateVo();
        vo.setActivityDate(date);
        return vo;
    }

    private static SrvAgrInfoVo offer(String soc, char type)
    {
        SrvAgrInfoVo vo = new SrvAgrInfoVo();
        vo.setSoc(soc);
        // The char is narrowed to a byte, so 'S' is sent as 83 and 'X' as 88, the value the
        // SIGERR_0015 rejection names.
        vo.setServiceType((byte) type);
        return vo;
    }

    private static ResourceSearchInputInfoVo search(String type, String value)
    {
        ResourceSearchInputInfoVo vo = new ResourceSearchInputInfoVo();
        vo.setParameterType(type);
        vo.setParameterValue(value);
        return vo;
    }

    private static ExternalIdInfoVo externalId(String id)
    {
        ExternalIdInfoVo vo = new ExternalIdInfoVo();
        vo.setExternalId(id);
        return vo;
    }

    private static SubscriberInfoVo subscriberInfo(String type)
    {
        SubscriberInfoVo vo = new SubscriberInfoVo();
        vo.setSubscriberProfileVo(new SubscriberProfileVo());
        vo.setSubrAddProfileVo(new SubrAddProfileVo());
        SubscriberTypeVo t = new SubscriberTypeVo();
        t.setSubscriberType(type);
        vo.setSubscriberTypeVo(t);
        return vo;
    }

    private static CustomerIdVo customer(int id)
    {
        CustomerIdVo vo = new CustomerIdVo();
        vo.setCustomerId(id);
        return vo;
    }

    private static AccountIdVo account(int id)
    {
        AccountIdVo vo = new AccountIdVo();
        vo.setAccountId(id);
        return vo;
    }

    /** The answer of the account lookup that validateAccount makes (AccountFacade.retvFetAccountInfo). */
    private static void accountLookup(int pcnStatus, Integer benStatus)
    {
        FetAccountInfoVo info = new FetAccountInfoVo();
        PcnInfoVo pcn = new PcnInfoVo();
        pcn.setPcnStatus((byte) pcnStatus);
        info.setPcnInfoVo(pcn);
        if (benStatus != null)
        {
            BenInfoVo ben = new BenInfoVo();
            ben.setBenStatus((byte) benStatus.intValue());
            info.setBenInfoVo(ben);
        }
        // The answer is registered under the lookup's API name, so it must be set after any
        // Dispatcher.reset and before the move is called.
        Dispatcher.answer("retvFetAccountInfo", info);
    }

    private static ContractInfoVo contract(boolean apply, boolean start, boolean promotion, String promotionId)
    {
        ContractInfoVo vo = new ContractInfoVo();
        // A false flag leaves the date null, which activateSubscriber reports as a missing
        // ApplyDate or StartDate.
        vo.setApplyDate(apply ? new Date() : null);
        vo.setStartDate(start ? new Date() : null);
        if (promotion)
        {
            PromotionInfoVo p = new PromotionInfoVo();
            p.setPromotionId(promotionId);
            vo.setPromotionInfo(p);
        }
        return vo;
    }

    private static Map<String, Object> ids(Object... keyValues)
    {
        // Keys and values alternate. An odd argument count makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2)
            map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Expects the SigException code and the field text, and no call of the job to the server. */
    private static void bad(String code, String field, Executable call)
    {
        // The call count is noted first, so only calls made by this rejected call are inspected
        // afterwards.
        int before = Dispatcher.calls().size();
        SigException ex = assertSigError(code, call);
        assertTrue(ex.getMessage().contains(field), ex.getMessage() + " should name " + field);
        // Any call recorded during the rejection must be the account lookup, which the validators
        // may make; the job's own API must not appear.
        Dispatcher.calls().subList(before, Dispatcher.calls().size())
            .forEach(c -> assertEquals("retvFetAccountInfo", c.apiName, "a rejected call reached the server"));
    }

    // ---------------------------------------------------------------- one test per job

    /** One row a job: the server answer, the call, the result, the call sent and the audit row. */
    private record Job(String name, String api, Object[] answer, Callable<Object> call, Object expected,
                       List<Object> params, Map<String, Object> entityIds, String auditName, String auditId)
    {
    }

    /**
     * Builds a job with no audit expectations; audited() copies it and adds them.
     */
    private static Job job(String name, String api, Object[] answer, Callable<Object> call, Object expected,
                           List<Object> params)
    {
        return new Job(name, api, answer, call, expected, params, null, null, null);
    }

    private static Job audited(Job j, Map<String, Object> entityIds, String auditName, String auditId)
    {
        return new Job(j.name, j.api, j.answer, j.call, j.expected, j.params, entityIds, auditName, auditId);
    }

    /**
     * A lone array argument is taken as the varargs array itself, so a single array answer must be
     * cast to Object to become one element, as the offer-mapping job does.
     */
    private static Object[] res(Object... result)
    {
        return result;
    }

    private static List<Object> p(Object... params)
    {
        // Arrays.asList, unlike List.of, accepts the null arguments many jobs send. List.equals
        // then compares element by element, so arrays inside a list match only by reference.
        return Arrays.asList(params);
    }

    @TestFactory
    Stream<DynamicTest> eachJobCallsItsApiAndReturnsTheAnswer()
    {
        SubscriberInfoVo info = subscriberInfo("P");
        CustomerIdVo cust = customer(7);
        OrgUnitIdVo ou = new OrgUnitIdVo();
        AccountIdVo acct = account(55);
        AccountInfoVo acctInfo = new AccountInfoVo();
        BenInfoVo ben = new BenInfoVo();
        ContractInfoVo[] contracts = { contract(true, true, true, "PR1") };
        SrvAgrInfoVo plan = offer("PP1", 'S');
        SrvAgrInfoVo[] offers = { offer("OF1", 'V') };
        ParameterInfoVo[] parms = { new ParameterInfoVo() };
        ChargeInfoVo[] charges = { new ChargeInfoVo() };
        SubscriberIdVo newSub = sub(202);
        PCNSubscriberMappingVo m1 = new PCNSubscriberMappingVo(), m2 = new PCNSubscriberMappingVo();
        ParameterHistoryGhostInfoVo h1 = new ParameterHistoryGhostInfoVo();
        String[] names = { "LANG" };
        ExternalIdInfoVo ext = externalId("X1");
        CM9SubscriberProfileVo profile = new CM9SubscriberProfileVo();
        ChargeIdInfoVo charge = new ChargeIdInfoVo();
        Sim2TravelVo travel = new Sim2TravelVo();
        travel.setICCID("8988602");
        ReturnDetailsVo rd = new ReturnDetailsVo();
        FetAccountInfoVo fet = new FetAccountInfoVo();
        CustomerInfoVo custInfo = new CustomerInfoVo();
        ContractInfoVo[] promos = { new ContractInfoVo() };
        SrvAgrInfoVoK planK = new SrvAgrInfoVoK();
        SrvAgrInfoVoK[] offersK = { new SrvAgrInfoVoK() };
        OfferMappingVo[] mapping = { new OfferMappingVo() };
        OfferMappingDetailsVo mappingDetails = new OfferMappingDetailsVo();
        SSIMarketMoveTaskVo task = new SSIMarketMoveTaskVo();
        Date day = new Date(1_700_000_000_000L);
        MsisdnVo orig = msisdn("0911000000");
        PcnInfoVo pcn = new PcnInfoVo();
        OrgUnitInfoVo unit = new OrgUnitInfoVo();
        ResourceInfoVo[] logical = { new ResourceInfoVo() }, physical = { new ResourceInfoVo() };
        RulesValidationStatusVo rules = new RulesValidationStatusVo();
        WMMemoVo memo = new WMMemoVo();
        // These are the entity ids the market moves send: the subscriber id as the string 101 and
        // the activity date as the Date later itself.
        Map<String, Object> moveIds = ids("UserName", "tester", "ChannelId", "CSR", "ActivityDate", later, "SubscriberId", "101");
        // The different-HLR move adds the MSISDN and SIM numbers to the same ids, so the map is
        // copied before it is extended.
        Map<String, Object> hlrIds = new HashMap<>(moveIds);
        hlrIds.put("Msisdn", "0912345678");
        hlrIds.put("Sim", "8988601");

        // Expected parameters follow the server call's order, which can differ from the facade
        // signature. In the market moves, for example, the int deposit 5000 moves after the
        // activity and date and is sent as the long 5000L.
        List<Job> jobs = List.of(
            audited(job("bckDtChangeMSISDN", "bckDtChangeMSISDN", res(Boolean.TRUE),
                () -> sf().bckDtChangeMSISDN(u, sub, msisdn, act, when), true, p(u, sub, msisdn, null, act, when)),
                null, "bckDtChangeMSISDN", "0912345678"),
            audited(job("mktMoveAtoB", "TKMKATOB", res(Boolean.FALSE), () -> {
                // The lookup answer is registered inside the call because each dynamic test resets
                // the Dispatcher before running it.
                accountLookup(79, 84);
                return sf().mktMoveAtoB(u, sub, info, contracts, plan, offers, parms, cust, ou, acct, acctInfo, 5000, act, when);
            }, false, p(u, sub, info, contracts, plan, offers, parms, cust, ou, acct, acctInfo, act, when, 5000L)),
                moveIds, "mktMoveAtoB", "101"),
            audited(job("mktMoveAtoA", "TKMKATOA", res(newSub), () -> {
                accountLookup(84, 79);
                return sf().mktMoveAtoA(u, sub, info, cust, ou, acct, acctInfo, 5000, act, when);
            }, true, p(u, sub, info, cust, ou, acct, acctInfo, act, when, 5000L)), moveIds, "mktMoveAtoA", "101"),
            audited(job("mktMoveAtoA with BenInfoVo", "TKMKATOA", res(newSub), () -> {
                accountLookup(79, 79);
                // In this overload the BenInfoVo is sent last, after the deposit.
                return sf().mktMoveAtoA(u, sub, info, cust, ou, acct, acctInfo, ben, 5000, act, when);
            }, true, p(u, sub, info, cust, ou, acct, acctInfo, act, when, 5000L, ben)), moveIds, "mktMoveAtoA", "101"),
            audited(job("mktMoveAtoADiffHLR", "TKMKDHLR", res(newSub),
                () -> sf().mktMoveAtoADiffHLR(u, sub, info, cust, ou, acct, acctInfo, 5000, msisdn, sim, charges, true, act, when),
                true, p(u, sub, info, cust, ou, acct, acctInfo, 5000L, msisdn, sim, charges, true, act, when)),
                hlrIds, "mktMoveAtoADiffHLR", "101"),
            audited(job("carryOverPI", "carryOverPI", res(Boolean.TRUE), () -> sf().carryOverPI(u, sub, newSub), true,
                p(u, sub, newSub)), null, "carryOverPI", "202"),
            audited(job("getPCNSubscriberMapping", "getPCNSubscriberMapping", res(m1, m2),
                () -> sf().getPCNSubscriberMapping(u, cust, null, null, null, sub, null), new Object[] { m1, m2 },
                p(u, cust, null, null, null, sub, null)), null, "getPCNSubscriberMapping", "7"),
            audited(job("getSubscriberProfile", "getSubscriberProfile", res(profile),
                () -> sf().getSubscriberProfile(u, sub, null), profile, p(u, sub, null)), null, "getSubscriberProfile", "101"),
            audited(job("getSubscriberParameterHistory", "getSubscriberParameterHistory", res(h1),
                () -> sf().getSubscriberParameterHistory(u, sub, names), new Object[] { h1 }, p(u, sub, names)),
                null, "getSubscriberParameterHistory", "101"),
            audited(job("changeSubscriberExternalIdInfo", "changeSubscriberExternalIdInfo", res(Boolean.TRUE),
                () -> sf().changeSubscriberExternalIdInfo(u, sub, ext, act), true, p(u, sub, ext, act)),
                ids("UserName", "tester", "ChannelId", "CSR", "SubscriberId", "101"), "changeSubscriberExternalIdInfo", "101"),
            job("transferAllNcRecharge", "transferAllNcRecharge", res(Boolean.TRUE),
                () -> sf().transferAllNcRecharge(u, sub, act), true, p(u, sub, act)),
            job("transferNcRecharge", "transferNcRecharge", res(Boolean.FALSE),
                () -> sf().transferNcRecharge(u, sub, 12.5, act), false, p(u, sub, 12.5, act)),
            job("createPsRechargeRequest", "createPsRechargeRequest", res(charge),
                () -> sf().createPsRechargeRequest(u, sub, 500), charge, p(u, sub, 500L)),
            job("getNCSubscriberIdInfo", "getNCSubscriberIdInfo", res(newSub), () -> sf().getNCSubscriberIdInfo(u, sub),
                newSub, p(u, sub)),
            job("retvS2TSimDetails", "retvS2TSimDetails", res(travel),
                () -> profiled("retvS2TSimDetails", sf().retvS2TSimDetails(u, "8988602")), travel, p(u, "8988602")),
            job("updS2TSimStatus", "updS2TSimStatus", res(Boolean.TRUE),
                () -> profiled("updS2TSimStatus", sf().updS2TSimStatus(u, travel)), true, p(u, travel)),
            job("MigrationService", "migrationService", res(rd),
                () -> sf().MigrationService(u, "2G3G", "Name", "AC1", "OU1", "T1", "V1", "T2", "V2", msisdn, sim, plan, offers,
                    offers, parms, info, promos, "P1"),
                rd, p(u, "2G3G", "Name", "T1", "V1", "T2", "V2", msisdn, sim, plan, offers, offers, parms, info, "P1", promos,
                    "AC1", "OU1")),
            job("MigrationService P2", "migrationServiceP2", res(rd),
                () -> sf().MigrationService(u, "2G3G", fet, "T1", "V1", "T2", "V2", custInfo, msisdn, sim, plan, offers, parms,
                    info, promos, "P1"),
                rd, p(u, "2G3G", fet, "T1", "V1", "T2", "V2", custInfo, msisdn, sim, plan, offers, parms, info, promos, "P1")),
            job("MigrationService P3 for K", "migrationServiceP3forK", res(rd),
                () -> sf().MigrationService(u, "2G3G", fet, "T1", "V1", "T2", "V2", custInfo, msisdn, sim, planK, offersK, parms,
                    info, offersK, "P1", "300"),
                rd, p(u, "2G3G", fet, "T1", "V1", "T2", "V2", custInfo, msisdn, sim, planK, offersK, parms, info, offersK, "P1",
                    "300")),
            job("MigrationOfferMapping", "offerMappingService", res((Object) mapping),
                () -> sf().MigrationOfferMapping(u, "2G3G", msisdn), mapping, p(u, "2G3G", msisdn)),
            job("MigrationOfferMapping details", "offerMappingDetailService", res(mappingDetails),
                () -> sf().MigrationOfferMapping(u, "2G3G", msisdn, offers), mappingDetails, p(u, "2G3G", msisdn, offers)),
            audited(job("checkSSIMarketMoveTask", "checkSSIMarketMoveTask", res(task),
                () -> sf().checkSSIMarketMoveTask(u, sub, msisdn), task, p(u, sub, msisdn)), null, "checkSSIMarketMoveTask", "101"),
            job("productMigrationResourceSetting", "productMigrationResourceSetting", res(rd),
                () -> sf().productMigrationResourceSetting(u, "P1", "0912", "8988", "PP1", "3G", "GSM", "MV1"), rd,
                p(u, "P1", "0912", "8988", "PP1", "3G", "GSM", "MV1")),
            job("MigrationServiceMVNO", "migrationServiceMVNO", res(rd),
                () -> sf().MigrationServiceMVNO(u, "MVNO", fet, "AC9", "TX9", "T1", "V1", "T2", "V2", custInfo, msisdn, sim, plan,
                    offers, parms, info, promos, "P1"),
                rd, p(u, "MVNO", fet, "T1", "V1", "T2", "V2", custInfo, msisdn, sim, plan, offers, parms, info, promos, "P1",
                    "AC9", "TX9")),
            job("cancelBookingFromIA", "cancelBookingFromIA", res(Boolean.TRUE),
                () -> sf().cancelBookingFromIA(u, msisdn, "ID1", day, "BE1"), true, p(u, msisdn, "ID1", day, "BE1")),
            job("bookingMsisdn", "bookingMsisdn", res(rd),
                () -> sf().bookingMsisdn(u, msisdn, orig, "BE1", "ID1", "GSM", "IVR1", day, "HLR1", "100", true, "P1"), rd,
                p(u, msisdn, orig, "BE1", "ID1", "GSM", "IVR1", day, "HLR1", "100", true, "P1")),
            job("releaseMsisdn", "releaseMsisdn", res(rd), () -> sf().releaseMsisdn(u, msisdn, false, "P1"), rd,
                p(u, msisdn, false, "P1")),
            job("updateIABookingInfo", "updateIABookingInfo", res(Boolean.FALSE),
                () -> sf().updateIABookingInfo(u, msisdn, "ID1", day), false, p(u, msisdn, "ID1", day)),
            // the facade has just failed a call (fields left set): activateSubscriber must start clean
            job("activateSubscriber", "activateSubscriber", res(rd), () -> {
                SubscriberFacade f = sf();
                assertSigError("SIGERR_0000", () -> f.bookingSIM(u, null, "P1"));
                return f.activateSubscriber(u, acctInfo, ben, pcn, custInfo, unit, info, contracts, plan, offers, parms,
                    logical, physical, 800, day, act, "BR1", "P1");
            }, rd, p(u, acctInfo, ben, pcn, custInfo, unit, info, contracts, plan, offers, parms, logical, physical, 800L, day,
                act, "BR1", "P1")),
            audited(job("getPenaltyAmount", "getPenaltyAmount", res(1500L),
                () -> sf().getPenaltyAmount(u, "PR1", day, (short) 3), 1500L, p(u, "PR1", day, (short) 3)),
                null, "getPenaltyAmount", "PR1"),
            audited(job("bundleSIMM", "bundleSIMM", res("SIMM-1"), () -> sf().bundleSIMM(u, msisdn), "SIMM-1", p(u, msisdn)),
                null, "bundleSIMM", "N/A"),
            audited(job("cancelAfterBundle", "cancelAfterBundle", res(rules), () -> sf().cancelAfterBundle(u, msisdn), rules,
                p(u, msisdn)), null, "cancelAfterBundle", "N/A"),
            job("bookingSIM", "bookingSIM", res(rd), () -> sf().bookingSIM(u, sim, "P1"), rd, p(u, sim, "P1")),
            job("releaseSIM", "releaseSIM", res(rd), () -> sf().releaseSIM(u, sim, null), rd, p(u, sim, null)),
            audited(job("queryRentalFlag", "queryRentalFlag", res("Y"), () -> sf().queryRentalFlag(u, sub, "P", "EQ1"), "Y",
                p(u, sub, "P", "EQ1")), null, "queryRentalFlag", "N/A"),
            audited(job("accessRentalFlag", "accessRentalFlag", res(Boolean.TRUE),
                () -> sf().accessRentalFlag(u, sub, "P", "EQ1", "N"), true, p(u, sub, "P", "EQ1", "N")),
                null, "accessRentalFlag", "N/A"),
            audited(job("createMemoBySubscriberId", "createMemoBySubscriberId", res(Boolean.TRUE),
                () -> sf().createMemoBySubscriberId(u, sub, memo), true, p(u, sub, memo)), null, "createMemoBySubscriberId", "N/A"),
            audited(job("createMemoByCustomerNo", "createMemoByCustomerNo", res(Boolean.TRUE),
                () -> sf().createMemoByCustomerNo(u, sub, msisdn, memo), true, p(u, sub, msisdn, memo)),
                null, "createMemoByCustomerNo", "N/A"),
            audited(job("queryOtherNetSms", "queryOtherNetSms", res(Boolean.FALSE),
                () -> sf().queryOtherNetSms(u, sub, msisdn, "wm1"), false, p(u, sub, msisdn, "wm1")),
                null, "queryOtherNetSms", "N/A"),
            audited(job("setOtherNetSms", "setOtherNetSms", res(Boolean.TRUE),
                () -> sf().setOtherNetSms(u, sub, msisdn, "wm1", Boolean.FALSE), true, p(u, sub, msisdn, "wm1", false)),
                null, "setOtherNetSms", "N/A"),
            audited(job("retvParameterIVRLNG", "retvParameterIVRLNG", res("TW"),
                () -> sf().retvParameterIVRLNG(u, msisdn, sub), "TW", p(u, msisdn, sub)), null, "retvParameterIVRLNG", "101"));

        return jobs.stream().map(j -> DynamicTest.dynamicTest(j.name, () -> {
            // Starting every job from a reset Dispatcher keeps it independent of its place in the
            // list.
            Dispatcher.reset();
            Dispatcher.answer(j.api, j.answer);
            Object result = j.call.call();
            // Arrays are compared element by element, since some jobs, such as
            // getSubscriberParameterHistory, return an array built from the answer rather than the
            // expected array object.
            if (j.expected instanceof Object[])
                assertArrayEquals((Object[]) j.expected, (Object[]) result);
            else
                assertEquals(j.expected, result);
            // lastCall picks the job's own API call, which may follow an account lookup.
            Dispatcher.Call call = lastCall(j.api);
            assertEquals(j.params, call.params);
            if (j.entityIds != null)
                assertEquals(j.entityIds, call.entityIds);
            if (j.auditName != null)
            {
                Map<String, String> row = auditRow(call.instanceId);
                assertEquals(j.auditName, row.get("BUSINESSPROCESSNAME"));
                // A success row has status 00000 and the job's audit id, which is N/A for several
                // jobs.
                assertEquals("00000", row.get("STATUSCODE"));
                assertEquals(j.auditId, row.get("ID"));
                assertEquals("tester", row.get("USERNAME"));
            }
        }));
    }

    /** The profile entry of the server call (MDC key 5002) names the API. */
    private static Object profiled(String api, Object result)
    {
        // String.valueOf turns a missing MDC entry into the text null, so the assertion reports it
        // instead of throwing. The facade call has already run as the argument, so the entry read
        // is the one that call left.
        String entry = String.valueOf(MDC.get("5002"));
        assertTrue(entry.contains("," + api + ",Calling SIG Server,"), entry);
        return result;
    }

    private static SubscriberFacade sf()
    {
        // A new facade per call keeps state from crossing calls, unlike the activateSubscriber
        // job, which reuses one.
        return new SubscriberFacade();
    }

    // ---------------------------------------------------------------- validators' rules

    @Test
    void userVoNeedsUsernamePasswordChannelAndUserId()
    {
        // getPenaltyAmount throws SIGERR_0000 naming the field each bad user lacks.
        for (Object[] row : badUsers())
            bad("SIGERR_0000", (String) row[1], () -> sf().getPenaltyAmount((UserVo) row[0], "PR1", new Date(), (short) 1));
    }

    @Test
    void msisdnSimIccidAndTextArgumentsAreMandatory()
    {
        MsisdnVo noNumber = new MsisdnVo();
        // A null MsisdnVo and one without a number are rejected the same way.
        bad("SIGERR_0000", "Msisdn", () -> sf().bundleSIMM(u, null));
        bad("SIGERR_0000", "Msisdn", () -> sf().cancelAfterBundle(u, noNumber));
        bad("SIGERR_0000", "Msisdn", () -> sf().releaseMsisdn(u, noNumber, false, "P1"));
        bad("SIGERR_0000", "SimNumber", () -> sf().bookingSIM(u, null, "P1"));
        bad("SIGERR_0000", "SimNumber", () -> sf().releaseSIM(u, new SimNbrVo(), "P1"));
        bad("SIGERR_0000", "Sim2TravelVo", () -> sf().updS2TSimStatus(u, new Sim2TravelVo()));
        // An empty migrationType is rejected like a missing one.
        bad("SIGERR_0000", "migrationType", () -> sf().MigrationOfferMapping(u, "", msisdn));
        bad("SIGERR_0000", "migrationType", () -> sf().MigrationServiceMVNO(u, null, null, null, null, null, null, null,
            null, null, msisdn, sim, null, null, null, null, null, null));
        // The plan and subscriber info are supplied so that the rejection names the empty
        // accountName.
        bad("SIGERR_0000", "accountName", () -> sf().MigrationService(u, "2G3G", "", null, null, null, null, null, null,
            msisdn, sim, offer("PP1", 'S'), null, null, null, subscriberInfo("P"), null, null));
    }

    @Test
    void eachJobRejectsItsMissingArguments()
    {
        Date day = new Date();
        ExternalIdInfoVo ext = externalId("X1");
        SrvAgrInfoVo plan = offer("PP1", 'S');
        bad("SIGERR_0000", "ActivityDateVo", () -> sf().bckDtChangeMSISDN(u, sub, msisdn, act, null));
        // An ActivityDateVo holding no date counts as missing.
        bad("SIGERR_0000", "ActivityDateVo", () -> sf().bckDtChangeMSISDN(u, sub, msisdn, act, dateVo(null)));
        bad("SIGERR_0000", "SubscriberIdVo", () -> sf().bckDtChangeMSISDN(u, null, msisdn, act, when));
        bad("SIGERR_0000", "SubscriberId", () -> sf().getSubscriberParameterHistory(u, null, null));
        bad("SIGERR_0000", "ActivityVo", () -> sf().changeSubscriberExternalIdInfo(u, sub, ext, activity(null)));
        bad("SIGERR_0000", "ExternalIdInfoVo", () -> sf().changeSubscriberExternalIdInfo(u, sub, new ExternalIdInfoVo(), act));
        bad("SIGERR_0000", "SubscriberId", () -> sf().changeSubscriberExternalIdInfo(u, null, ext, act));
        bad("SIGERR_0000", "SubscirberIdVo", () -> sf().transferAllNcRecharge(u, null, act));
        // With both the user and the subscriber null, the expected message names the subscriber.
        bad("SIGERR_0000", "SubscirberIdVo", () -> sf().transferNcRecharge(null, null, 1, act));
        bad("SIGERR_0000", "SubscirberIdVo", () -> sf().getNCSubscriberIdInfo(u, null));
        bad("SIGERR_0000", "promotionId", () -> sf().getPenaltyAmount(u, null, day, (short) 1));
        bad("SIGERR_0000", "applyDate", () -> sf().getPenaltyAmount(u, "PR1", null, (short) 1));
        bad("SIGERR_0000", "SubscriberIdVo", () -> sf().queryOtherNetSms(u, null, msisdn, "wm1"));
        bad("SIGERR_0000", "wmLoginName", () -> sf().queryOtherNetSms(u, sub, msisdn, null));
        bad("SIGERR_0000", "SubscriberIdVo", () -> sf().setOtherNetSms(u, null, msisdn, "wm1", true));
        bad("SIGERR_0000", "accept", () -> sf().setOtherNetSms(u, sub, msisdn, null, null));
        // The leading colon keeps the match from hitting other words in the message that contain
        // id.
        bad("SIGERR_0000", ": id", () -> sf().cancelBookingFromIA(u, msisdn, "", day, "BE1"));
        bad("SIGERR_0000", "beid", () -> sf().cancelBookingFromIA(u, msisdn, "ID1", day, null));
        // the date is checked last, so it is the field reported when the id is missing too
        bad("SIGERR_0000", "createDate", () -> sf().cancelBookingFromIA(u, msisdn, null, null, "BE1"));
        bad("SIGERR_0000", "createDate", () -> sf().updateIABookingInfo(u, msisdn, "ID1", null));
        // With the original MSISDN, the BEID and hlr all null, the message is expected to name
        // hlr.
        bad("SIGERR_0000", "hlr", () -> sf().bookingMsisdn(u, msisdn, null, null, "ID1", "GSM", "IVR", day, null, "1", false, null));
        // With hlr given, the null expiration date is the field reported.
        bad("SIGERR_0000", "expirationDate",
            () -> sf().bookingMsisdn(u, msisdn, null, null, "ID1", "GSM", "IVR", null, "HLR", null, false, null));
        // A null plan is reported as offerTypeDetailsVo.
        bad("SIGERR_0000", "offerTypeDetailsVo", () -> sf().MigrationService(u, "2G3G", "Name", null, null, null, null, null,
            null, msisdn, sim, null, null, null, null, subscriberInfo("P"), null, null));
        bad("SIGERR_0000", "Subscriber information", () -> sf().MigrationService(u, "2G3G", "Name", null, null, null, null,
            null, null, msisdn, sim, plan, null, null, null, null, null, null));
        // An empty SimNbrVo is rejected even though the other move inputs are complete.
        bad("SIGERR_0000", "SimNbrVo", () -> sf().mktMoveAtoADiffHLR(u, sub, subscriberInfo("P"), customer(7),
            new OrgUnitIdVo(), account(5), null, 0, msisdn, new SimNbrVo(), null, false, act, when));
    }

    @Test
    void subscriberIdOrMsisdnMustBeGiven() throws Exception
    {
        WMMemoVo memo = new WMMemoVo();
        // Each of these jobs rejects a call that gives neither identifier.
        bad("SIGERR_0000", "subscriberId Or Msisdn", () -> sf().queryRentalFlag(u, null, "P", "EQ1"));
        bad("SIGERR_0000", "subscriberId Or Msisdn", () -> sf().accessRentalFlag(u, null, "P", "EQ1", "Y"));
        bad("SIGERR_0000", "subscriberId Or Msisdn", () -> sf().createMemoBySubscriberId(u, null, memo));
        // An MsisdnVo without a number does not count as an identifier.
        bad("SIGERR_0000", "subscriberId Or Msisdn", () -> sf().createMemoByCustomerNo(u, null, new MsisdnVo(), memo));
        bad("SIGERR_0000", "subscriberId Or Msisdn", () -> sf().retvParameterIVRLNG(u, null, null));
        // an MSISDN alone is enough, and is then the id logged
        Dispatcher.answer("createMemoByCustomerNo", Boolean.TRUE);
        assertTrue(sf().createMemoByCustomerNo(u, null, msisdn, memo));
        assertCall("createMemoByCustomerNo", u, null, msisdn, memo);
        Dispatcher.answer("retvParameterIVRLNG", "EN");
        assertEquals("EN", sf().retvParameterIVRLNG(u, msisdn, null));
        Map<String, String> row = auditRow(assertCall("retvParameterIVRLNG", u, msisdn, null).instanceId);
        // The audit row then logs the MSISDN as ID with IDTYPE MSISDNID.
        assertEquals("0912345678", row.get("ID"));
        assertEquals("MSISDNID", row.get("IDTYPE"));
    }

    @Test
    void resourceSearchCriteriaNeedAnIdAndAValueOfTypeCOrS() throws Exception
    {
        // Each row gives the code, the text and the criteria. The last row shows the type check is
        // case-sensitive: a lowercase c fails with SIGERR_0001.
        Object[][] rows = {
            { "SIGERR_0000", "at least one", null },
            { "SIGERR_0000", "parameterValue", search("C", null) },
            { "SIGERR_0000", "parameterType", search(null, "0912") },
            { "SIGERR_0001", "either C or S", search("c", "0912") } };
        for (Object[] row : rows)
        {
            ResourceSearchInputInfoVo rs = (ResourceSearchInputInfoVo) row[2];
            // getPCNSubscriberMapping and getSubscriberProfile apply the same criteria rules.
            bad((String) row[0], (String) row[1], () -> sf().getPCNSubscriberMapping(u, null, null, null, null, null, rs));
            bad((String) row[0], (String) row[1], () -> sf().getSubscriberProfile(u, null, rs));
        }
        ResourceSearchInputInfoVo bySim = search("S", "8988601");
        // With no answer registered the call returns null, and the audit row logs the SIM value
        // with IDTYPE SIM.
        assertNull(sf().getPCNSubscriberMapping(u, null, null, null, null, null, bySim));
        Map<String, String> row = auditRow(lastCall("getPCNSubscriberMapping").instanceId);
        assertEquals("8988601", row.get("ID"));
        assertEquals("SIM", row.get("IDTYPE"));
    }

    @Test
    void carryOverNeedsTwoDifferentSubscribers()
    {
        bad("SIGERR_0000", "oldSubscriberIdVo", () -> sf().carryOverPI(u, null, sub));
        bad("SIGERR_0000", "newSubscriberIdVo", () -> sf().carryOverPI(u, sub, null));
        // Two distinct objects holding the same id 5 are rejected, so the ids are compared by
        // value.
        bad("SIGERR_0001", "can not be same", () -> sf().carryOverPI(u, sub(5), sub(5)));
    }

    @Test
    void rechargeRequestAcceptsOnly300500Or1000() throws Exception
    {
        // Zero, 200, 301 (just above 300) and 2000 are all rejected.
        for (long amount : new long[] { 0, 200, 301, 2000 })
            bad("SIGERR_0000", "Invalid amount(300,500,1000)", () -> sf().createPsRechargeRequest(u, sub, amount));
        // 300 and 1000 pass; 500 is covered by the job table.
        for (long amount : new long[] { 300, 1000 })
        {
            Dispatcher.answer("createPsRechargeRequest", new ChargeIdInfoVo());
            sf().createPsRechargeRequest(u, sub, amount);
        }
        // The last accepted amount, 1000, is sent as a long.
        assertCall("createPsRechargeRequest", u, sub, 1000L);
    }

    @Test
    void depositAboveDepositMaxAmountIsRejected() throws Exception
    {
        SubscriberInfoVo info = subscriberInfo("P");
        AccountInfoVo acctInfo = new AccountInfoVo();
        // Before the setting is changed, a deposit of 100001 is expected to fail with a message
        // naming 100000.
        bad("SIGERR_0027", "100000",
            () -> sf().mktMoveAtoA(u, sub, info, customer(7), null, null, acctInfo, null, 100001, act, when));
        // The properties object is shared, so the old limit is saved here and put back in finally.
        Properties settings = SIGServerClient.getInstance().getProperties();
        String limit = settings.getProperty("DEPOSIT_MAX_AMOUNT");
        try
        {
            settings.setProperty("DEPOSIT_MAX_AMOUNT", "500");
            bad("SIGERR_0027", "500",
                () -> sf().mktMoveAtoA(u, sub, info, customer(7), null, null, acctInfo, null, 501, act, when));
            // the moves that look the new account up check the same limit
            ContractInfoVo[] contracts = { new ContractInfoVo() };
            SrvAgrInfoVo[] offers = {};
            // These moves take the account-id path, so the validator's lookup needs an answer.
            accountLookup(79, 84);
            bad("SIGERR_0027", "500", () -> sf().mktMoveAtoB(u, sub, info, contracts, offer("PP1", 'S'), offers, null,
                customer(7), new OrgUnitIdVo(), account(5), null, 501, act, when));
            bad("SIGERR_0027", "500",
                () -> sf().mktMoveAtoA(u, sub, info, customer(7), new OrgUnitIdVo(), account(5), null, 501, act, when));
            // 500 equals the limit and passes, so the limit is inclusive; a negative deposit of
            // -900 passes too. With no TKMKATOA answer registered, the move returns true as a
            // queued request.
            for (long deposit : new long[] { 500, -900 })
            {
                assertTrue(sf().mktMoveAtoA(u, sub, info, customer(7), null, null, acctInfo, null, deposit, act, when));
                // Parameter 9 is the deposit, compared as a Long.
                assertEquals(deposit, lastCall("TKMKATOA").params.get(9));
            }
        }
        finally
        {
            settings.setProperty("DEPOSIT_MAX_AMOUNT", limit);
        }
    }

    @Test
    void marketMoveNeedsFullSubscriberInfoCustomerAndOneAccount()
    {
        CustomerIdVo cust = customer(7);
        AccountInfoVo acctInfo = new AccountInfoVo();
        SubscriberInfoVo noProfile = subscriberInfo("P"), noAdd = subscriberInfo("P"), noType = subscriberInfo("P");
        noProfile.setSubscriberProfileVo(null);
        noAdd.setSubrAddProfileVo(null);
        noType.setSubscriberTypeVo(null);
        // Rows pair the expected field text with the subscriber info given; each incomplete info
        // lacks one part.
        Object[][] rows = {
            { "Subscriber information", null }, { "subscriberProfileVo", noProfile }, { "subsAddProfileVo", noAdd },
            { "subscriberTypeVo", noType } };
        for (Object[] row : rows)
            bad("SIGERR_0000", (String) row[0], () -> sf().mktMoveAtoA(u, sub, (SubscriberInfoVo) row[1], cust, null, null,
                acctInfo, null, 0, act, when));
        SubscriberInfoVo info = subscriberInfo("P");
        bad("SIGERR_0000", "SubscriberId", () -> sf().mktMoveAtoA(u, null, info, cust, null, null, acctInfo, null, 0, act, when));
        bad("SIGERR_0000", "Customer Id", () -> sf().mktMoveAtoA(u, sub, info, null, null, null, acctInfo, null, 0, act, when));
        // An org unit given without an account id is rejected.
        bad("SIGERR_0000", "both mandatory",
            () -> sf().mktMoveAtoA(u, sub, info, cust, new OrgUnitIdVo(), null, acctInfo, null, 0, act, when));
        // With no org unit, no account id and no AccountInfoVo, the message asks for an
        // alternative.
        bad("SIGERR_0000", "alternative",
            () -> sf().mktMoveAtoA(u, sub, info, cust, null, null, null, null, 0, act, when));
        AccountIdVo acct = account(5);
        // A lookup answer with pcn status 65 leads to SIGERR_1054 naming AccountId. The lookup is
        // still sent with the user and the account id.
        accountLookup(65, 79);
        bad("SIGERR_1054", "AccountId",
            () -> sf().mktMoveAtoA(u, sub, info, cust, new OrgUnitIdVo(), acct, null, null, 0, act, when));
        assertCall("retvFetAccountInfo", u, acct);
    }

    @Test
    void marketMoveToAnotherCustomerChecksContractsPlanAccountAndOffers()
    {
        SubscriberInfoVo info = subscriberInfo("P");
        CustomerIdVo cust = customer(7);
        OrgUnitIdVo ou = new OrgUnitIdVo();
        AccountIdVo acct = account(5);
        ContractInfoVo[] contracts = { new ContractInfoVo() };
        SrvAgrInfoVo plan = offer("PP1", 'S');
        SrvAgrInfoVo[] good = { offer("OF1", 'D'), offer("OF2", (char) 0) };
        // Row layout: code, text, contracts, plan, org unit, offers. Offers typed 'D' and byte 0
        // are accepted; 'X' is sent as byte 88, which the SIGERR_0015 text names.
        Object[][] rows = {
            { "SIGERR_0000", "ContractInfo", new ContractInfoVo[0], plan, ou, good },
            { "SIGERR_0000", "Price plan", contracts, null, ou, good },
            { "SIGERR_0010", "soc of Price Plan", contracts, offer(null, 'S'), ou, good },
            { "SIGERR_0000", "Organization Unit Id", contracts, plan, null, good },
            { "SIGERR_0000", "New offers", contracts, plan, ou, null },
            { "SIGERR_0010", "soc of SrvAgrInfoVo", contracts, plan, ou, new SrvAgrInfoVo[] { offer(null, 'S') } },
            { "SIGERR_0015", "88", contracts, plan, ou, new SrvAgrInfoVo[] { offer("OF1", 'X') } } };
        for (Object[] row : rows)
        {
            // Each row registers the lookup answer before its call, so no row depends on an
            // earlier one.
            accountLookup(79, 84);
            bad((String) row[0], (String) row[1], () -> sf().mktMoveAtoB(u, sub, info, (ContractInfoVo[]) row[2],
                (SrvAgrInfoVo) row[3], (SrvAgrInfoVo[]) row[5], null, cust, (OrgUnitIdVo) row[4], acct, null, 0, act, when));
        }
        // Without a BenInfoVo in the lookup answer, mktMoveAtoB fails with SIGERR_1054.
        accountLookup(79, null);
        bad("SIGERR_1054", "AccountId", () -> sf().mktMoveAtoB(u, sub, info, contracts, plan, good, null, cust, ou, acct, null,
            0, act, when));
    }

    @Test
    void differentHlrMoveDefersPastDatesAndDefaultsTheActivityReason() throws Exception
    {
        // Subscriber type g with no activity is expected to get the default reason 2HR.
        SubscriberInfoVo gsm = subscriberInfo("g");
        ActivityDateVo past = dateVo(new Date(System.currentTimeMillis() - 3_600_000L));
        long before = System.currentTimeMillis();
        // The facade writes the new date into the ActivityDateVo passed in, which the following
        // lines read back.
        assertTrue(sf().mktMoveAtoADiffHLR(u, sub, gsm, customer(7), new OrgUnitIdVo(), account(5), null, 0, msisdn, sim, null,
            false, null, past));
        Dispatcher.Call call = lastCall("TKMKDHLR");
        long moved = past.getActivityDate().getTime() - before;
        // The past date is moved to between 10 and 11 minutes after the call started, and the
        // extra minute allows for test run time. Example: if before is T and the moved date is T +
        // 600,000 ms, then moved is 600,000, the lowest value accepted.
        assertTrue(moved >= 600_000L && moved < 660_000L, "moved by " + moved);
        assertEquals(past.getActivityDate(), call.entityIds.get("ActivityDate"));
        // Parameter 12 is the activity, filled in with a default reason because null was passed.
        assertEquals("2HR", ((ActivityVo) call.params.get(12)).getActivityReason());
        // Type P with no activity date at all gets the reason 3HR.
        assertTrue(sf().mktMoveAtoADiffHLR(u, sub, subscriberInfo("P"), customer(7), new OrgUnitIdVo(), account(5), null, 0,
            msisdn, sim, null, false, null, null));
        assertEquals("3HR", ((ActivityVo) lastCall("TKMKDHLR").params.get(12)).getActivityReason());
    }

    @Test
    void offerMappingDetailsNeedOffersWithASoc()
    {
        // A null offer array and one holding a null entry are both rejected with SIGERR_0010.
        bad("SIGERR_0010", "SrvAgrInfoVo[] newOfferVo", () -> sf().MigrationOfferMapping(u, "2G3G", msisdn, null));
        bad("SIGERR_0010", "SrvAgrInfoVo[] newOfferVo",
            () -> sf().MigrationOfferMapping(u, "2G3G", msisdn, new SrvAgrInfoVo[] { offer("OF1", 'S'), null }));
        // An empty soc counts as missing.
        bad("SIGERR_0010", "Soc of SrvAgrInfoVo[]",
            () -> sf().MigrationOfferMapping(u, "2G3G", msisdn, new SrvAgrInfoVo[] { offer("", 'S') }));
    }

    @Test
    void activationReturnsItsInputFaultsInTheResult() throws Exception
    {
        SrvAgrInfoVo plan = offer("PP1", 'S');
        SubscriberInfoVo info = new SubscriberInfoVo();
        ContractInfoVo ok = contract(true, true, true, "PR1");
        // Each row holds the expected message text, the plan, the contracts and the subscriber
        // info. Contract positions count from zero, so a null second entry is reported as
        // addContractInfo[1].
        Object[][] rows = {
            { "Price plan Information", null, new ContractInfoVo[] { ok }, info },
            { "addContractInfo[] is mandatory.", plan, new ContractInfoVo[0], info },
            { "addContractInfo[1].ContractInfoVo is mandatory", plan, new ContractInfoVo[] { ok, null }, info },
            { "addContractInfo[0].ContractInfoVo.ApplyDate", plan, new ContractInfoVo[] { contract(false, true, true, "P") }, info },
            { "addContractInfo[1].ContractInfoVo.StartDate", plan, new ContractInfoVo[] { ok, contract(true, false, true, "P") }, info },
            { "addContractInfo[0].ContractInfoVo.PromotionInfo is", plan, new ContractInfoVo[] { contract(true, true, false, null) }, info },
            { "PromotionInfo.PromotionId", plan, new ContractInfoVo[] { contract(true, true, true, null) }, info },
            { "Subscriber information", plan, new ContractInfoVo[] { ok }, null } };
        for (Object[] row : rows)
        {
            // activateSubscriber returns these faults as SIGERR_0004 inside the result instead of
            // throwing.
            ReturnDetailsVo result = sf().activateSubscriber(u, null, null, null, null, null, (SubscriberInfoVo) row[3],
                (ContractInfoVo[]) row[2], (SrvAgrInfoVo) row[1], null, null, null, null, 0, null, act, null, "PX");
            assertEquals("SIGERR_0004", result.getException().getErrCode());
            assertTrue(result.getException().getMessage().contains((String) row[0]), result.getException().getMessage());
        }
        assertNoCall();
        // The refused activations are audited under the process id PX, with IDTYPE processId.
        Map<String, String> row = auditWhere("ID = ?", "PX");
        assertEquals("activateSubscriber", row.get("BUSINESSPROCESSNAME"));
        assertEquals("SIGERR_0004", row.get("STATUSCODE"));
        assertEquals("PX", row.get("ID"));
        assertEquals("processId", row.get("IDTYPE"));
    }

    @Test
    void resourceSettingReturnsItsFaultsInTheResult() throws Exception
    {
        // Rows: expected field, user, MSISDN, product type, service type. A null user is also
        // returned as a fault.
        Object[][] rows = { { "UserVo", null, "0912", "3G", "GSM" }, { "MSISDN", u, null, "3G", "GSM" },
            { "productType", u, "0912", null, "GSM" }, { "serviceType", u, "0912", "3G", null } };
        for (Object[] row : rows)
        {
            ReturnDetailsVo result = sf().productMigrationResourceSetting((UserVo) row[1], "P1", (String) row[2], null, null,
                (String) row[3], (String) row[4], null);
            assertEquals("SIGERR_0004", result.getException().getErrCode());
            assertTrue(result.getException().getMessage().contains((String) row[0]), result.getException().getMessage());
        }
        assertNoCall();
        // A server failure with its own code is still returned as SIGERR_0004 and audited with the
        // MSISDN 0977 as ID.
        Dispatcher.fail("productMigrationResourceSetting", new SigException("busy", "SIGERR_0905"));
        ReturnDetailsVo result = sf().productMigrationResourceSetting(u, "P1", "0977", null, null, "3G", "GSM", null);
        assertEquals("SIGERR_0004", result.getException().getErrCode());
        Map<String, String> row = auditWhere("ID = ?", "0977");
        assertEquals("productMigrationResourceSetting", row.get("BUSINESSPROCESSNAME"));
        assertEquals("SIGERR_0004", row.get("STATUSCODE"));
        assertEquals("0977", row.get("ID"));
    }

    // ---------------------------------------------------------------- server errors and odd answers

    @Test
    void serverErrorsPassThroughWithTheirCode() throws Exception
    {
        // Unlike the resource settings, these jobs throw the server's code unchanged and audit it
        // as the status.
        Dispatcher.fail("migrationServiceMVNO", new SigException("refused", "SIGERR_0901"));
        assertSigError("SIGERR_0901", () -> sf().MigrationServiceMVNO(u, "MVNO", null, "AC9", "TX9", null, null, null, null,
            null, msisdn, sim, null, null, null, null, null, "P1"));
        Map<String, String> row = auditRow(lastCall("migrationServiceMVNO").instanceId);
        assertEquals("migrationServiceMVNO", row.get("BUSINESSPROCESSNAME"));
        assertEquals("SIGERR_0901", row.get("STATUSCODE"));
        assertEquals("tester", row.get("USERNAME"));

        Dispatcher.fail("getPenaltyAmount", new SigException("refused", "SIGERR_0902"));
        assertSigError("SIGERR_0902", () -> sf().getPenaltyAmount(u, "PR9", new Date(), (short) 1));
        row = auditRow(lastCall("getPenaltyAmount").instanceId);
        assertEquals("SIGERR_0902", row.get("STATUSCODE"));
        // The penalty job logs the promotion id as ID.
        assertEquals("PR9", row.get("ID"));

        Dispatcher.fail("transferNcRecharge", new SigException("refused", "SIGERR_0903"));
        // transferNcRecharge passes the server's code through as well.
        assertSigError("SIGERR_0903", () -> sf().transferNcRecharge(u, sub, 1, act));
    }

    @Test
    void oddAnswersBecomeErrorsOrQueuedRequests() throws Exception
    {
        // no result where one is needed
        assertSigError("SIGERR_0002", () -> sf().getPenaltyAmount(u, "PR7", new Date(), (short) 1));
        // The missing answer is audited under the promotion id with that same code.
        assertEquals("SIGERR_0002", auditWhere("ID = ?", "PR7").get("STATUSCODE"));
        // bookingSIM throws SIGERR_0004 when no answer is registered.
        assertSigError("SIGERR_0004", () -> sf().bookingSIM(u, sim, "P1"));
        // a result of the wrong type
        Dispatcher.answer("carryOverPI", "yes");
        // A String where a Boolean is expected is reported as SIGERR_0004.
        assertSigError("SIGERR_0004", () -> sf().carryOverPI(u, sub, sub(202)));
        // a null Boolean
        Dispatcher.answer("carryOverPI", (Object) null);
        assertSigError("SIGERR_0002", () -> sf().carryOverPI(u, sub, sub(202)));
        Dispatcher.answer("bckDtChangeMSISDN", (Object) null);
        assertSigError("SIGERR_0002", () -> sf().bckDtChangeMSISDN(u, sub, msisdn, act, when));
        // no new subscriber: the move is queued, logged as a future request
        assertTrue(sf().mktMoveAtoA(u, sub, subscriberInfo("P"), customer(7), null, null, new AccountInfoVo(), null, 0, act, when));
        Map<String, String> row = auditRow(lastCall("TKMKATOA").instanceId);
        // FUTURE_REQUEST takes the place of the subscriber id, and the row still counts as
        // success.
        assertEquals("FUTURE_REQUEST", row.get("ID"));
        assertEquals("00000", row.get("STATUSCODE"));
        // no answer to an update: false, and no success row
        assertFalse(sf().changeSubscriberExternalIdInfo(u, sub, externalId("X1"), act));
        // getSubscriberProfile returns null for a missing answer instead of failing.
        assertNull(sf().getSubscriberProfile(u, sub, null));
    }
}
