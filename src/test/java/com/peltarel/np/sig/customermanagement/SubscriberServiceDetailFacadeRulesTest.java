/*
 * Tests the argument checks of SubscriberServiceDetailFacade. Each case calls one facade method
 * with a bad argument and checks three things: the SigException code, the end of its message, and
 * that Dispatcher recorded no server call. The rejects helper covers methods that throw, and the
 * returns helper covers methods that report the error in a ReturnDetailsVo. Some tests then make
 * valid calls and count Dispatcher.calls(), which shows that the accepted variants do reach the
 * server while the rejected ones add nothing.
 */
package com.peltarel.np.sig.customermanagement;

import static com.peltarel.np.sig.customermanagement.SubscriberServiceDetailFacadeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;
import com.peltarel.np.sig.utility.SIGServerClient;

import sigserver.Dispatcher;

/** The rules the facade's validators enforce; each rejected request must not reach the server. */
class SubscriberServiceDetailFacadeRulesTest extends SigTestSupport
{
    /**
     * JUnit 5 builds a new test instance for each test method, so these fixtures are rebuilt every
     * time; sub(7) supplies the subscriber id that the audit checks later read back as "7".
     */
    final UserVo u = user();
    final SubscriberIdVo sub = sub(7);
    /**
     * An empty ActivityVo, passed wherever an activity is required so that the null-activity check
     * (tested on its own for addContracts) does not fire first.
     */
    final ActivityVo act = new ActivityVo();

    /** A fresh facade: several jobs keep an earlier call's error fields. */
    static SubscriberServiceDetailFacade f() { return new SubscriberServiceDetailFacade(); }

    /** Expects the error code and a message ending with the field text, and no server call. */
    static void rejects(String code, String field, Executable call)
    {
        // Only the message suffix is pinned, so any prefix the facade adds is free to change; the
        // full message is also passed as the failure text, so a mismatch shows what was actually
        // thrown.
        SigException ex = assertSigError(code, call);
        assertTrue(ex.getMessage().endsWith(field), ex.getMessage());
        // This runs after the exception is caught, so a validator that threw only after
        // dispatching would still fail here.
        assertNoCall();
    }

    /** The same for the jobs that hand the error back in their ReturnDetailsVo. */
    static void returns(String field, ReturnDetailsVo r)
    {
        // The code is fixed at SIGERR_0000 because every use is a missing-field error; if
        // getException() returned null, the test would fail with a NullPointerException instead.
        assertEquals("SIGERR_0000", r.getException().getErrCode());
        assertTrue(r.getException().getMessage().endsWith(field), r.getException().getMessage());
        assertNoCall();
    }

    @Test
    void everyUserVoFieldIsMandatory() throws Exception
    {
        // Index 0 passes a null user, and indexes 1 to 4 each clear one field of an otherwise
        // complete user, in the order the messages list them.
        String[] fields = { "UserVo", "username of UserVo", "password of UserVo", "channelId of UserVo", "userId of UserVo" };
        for (int i = 0; i < fields.length; i++)
        {
            UserVo bad = i == 0 ? null : user();
            // Non-null users get a marker username so that their audit row can be found
            // afterwards; for index 1 it is cleared again straight away.
            if (bad != null) bad.setUsername("ssdf-rules");
            if (i == 1) bad.setUsername(null);
            if (i == 2) bad.setPassword(null);
            if (i == 3) bad.setChannelId(null);
            if (i == 4) bad.setUserId(null);
            UserVo given = bad;
            rejects("SIGERR_0000", fields[i], () -> f().retvServiceHistory(given, sub));
        }
        // At least one of the rejected calls made with the marked username must leave an audit row
        // for retvServiceHistory with SIGERR_0000, and its ID column holds sub's id 7.
        assertEquals("7", audit("USERNAME", "ssdf-rules", "retvServiceHistory", "SIGERR_0000").get("ID"));
        // the jobs without a profile or audit row refuse a missing user too
        rejects("SIGERR_0000", "UserVo", () -> f().checkVASGroup(null, "VA", "VR"));
        rejects("SIGERR_0000", "UserVo", () -> f().getVASGroupList(null));
        rejects("SIGERR_0000", "UserVo", () -> f().write_3in1Log(null, msisdn("1"), "V", "P", "R", "1", "S", "T"));
    }

    @Test
    void mandatoryArguments()
    {
        SrvAgrInfoVo noExpiry = offer("S", 'S');
        rejects("SIGERR_0000", "SubscriberIdVo", () -> f().retvServiceHistory(u, null));
        rejects("SIGERR_0000", "MsisdnVo", () -> f().retvRatePlan(u, null));
        // A MsisdnVo with nothing set is refused with a message naming the nested field rather
        // than the object.
        rejects("SIGERR_0000", "msisdnVo.Msisdn", () -> f().validateServiceDetails(u, new MsisdnVo(), new SrvAgrInfoVo[0], null));
        // The message shows that both offer arrays being null is the failure; either one alone
        // would be enough.
        rejects("SIGERR_0000", "addOfferVo or removeOfferVo", () -> f().validateServiceDetails(u, null, null, null));
        rejects("SIGERR_0000", "orgUnitIdVo", () -> f().validateOUServiceDetails(u, null, new SrvAgrInfoVo[0], null));
        rejects("SIGERR_0000", "offerId[]", () -> f().retvValidOffers(u, null, null, null, false));
        rejects("SIGERR_0000", "OfferId cannot be null", () -> f().searchAddlInfoByOffer(u, null));
        rejects("SIGERR_0000", "businessEntityId", () -> f().getOfferMaxInstanceAllow(u, "O1", null));
        rejects("SIGERR_0000", "L9FutureExpirationDate is null", () -> f().updateOfferFutureExpirationDate(u, sub, noExpiry, act, null));
        // An empty newPricePlan string is refused the same way a missing one would be.
        rejects("SIGERR_0000", "newPricePlan", () -> f().validateChangePricePlan(u, sub, ""));
        rejects("SIGERR_0000", "addOfferId or removeOfferId", () -> f().validateChangeVasPricePlan(u, sub, null, null, act));
        rejects("SIGERR_0000", "addOfferId or removeOfferId", () -> f().validateReplaceVasContract(u, sub, null, null, act, null));
        rejects("SIGERR_0000", "subscriberIdVo", () -> f().validateReplaceContract(u, null, "T", "C"));
        rejects("SIGERR_0000", "oldContract", () -> f().replaceContract(u, sub, null, null, true));
        rejects("SIGERR_0000", "oldContract", () -> f().replaceContractImmediate(u, sub, null, null, null, null, null, true, null));
        rejects("SIGERR_0000", "birthday", () -> f().bookSimmApply(u, msisdn("1"), msisdn("2"), "S", null, "OP"));
        rejects("SIGERR_0000", "orderSeq", () -> f().updBookSimmApplyData(u, msisdn("1"), msisdn("2"), null, null, null, true));
        rejects("SIGERR_0000", "subscriberIdVo", () -> f().highValueReplaceContract(u, null, null, act));
        // Subscriber id 0 counts as missing, so it gets the mandatory-field message.
        rejects("SIGERR_0000", "SubscriberIdVo.SubscriberId is mandatory.", () -> f().waiveVirtualContracts(u, sub(0)));
        // The contract itself is well formed, so the null activityVo is the check that fires.
        rejects("SIGERR_0000", "activityVo", () -> f().addContracts(u, sub, new ContractInfoVo[] { contract(true, false, "P", null) }, null, null, null, null, null, "P1"));
    }

    @Test
    void revenueCodeIsRcOcOrUc() throws Exception
    {
        // An unknown value gives SIGERR_0001 (invalid) rather than SIGERR_0000 (missing).
        rejects("SIGERR_0001", "Invalid RevenueCode,it must be RC/OC/UC", () -> f().retvNRCList(u, "XX", null));
        // Lower-case "oc" passes, so the code comparison ignores case; a null code is accepted as
        // well.
        f().retvNRCList(u, "oc", null);
        f().retvNRCList(u, null, null);
        // Exactly the two accepted calls were dispatched; the rejected one added none.
        assertEquals(2, Dispatcher.calls().size());
    }

    @Test
    void offerEffectiveDatesNeedOfferIds()
    {
        rejects("SIGERR_0000", "OfferEffectiveDateVo", () -> f().getOfferEffectiveDate(u, 7, null));
        rejects("SIGERR_0000", "offerId of OfferEffectiveDateVo", () -> f().getOfferEffectiveDate(u, 7, new OfferEffectiveDateVo[] { new OfferEffectiveDateVo() }));
    }

    @Test
    void attachLevelsAndOfferTypes() throws Exception
    {
        AgreementOffersVo add = offers(offer("A", 'S'));
        // Attach level 4 is outside 1..3 and is refused even though the id and the add offers are
        // present.
        rejects("SIGERR_0001", "attachLevel must be 1 for Customer 2 for OU 3 for Subscriber", () -> f().updServiceDetails(u, 9, null, null, null, add, null, null, 4, act, null));
        // A non-zero id with attach level 0 and no agreement ids is refused.
        rejects("SIGERR_0000", "Required when agreementId not provided", () -> f().retvServiceDetails(u, 5, new int[] { 1 }, 0, null, null, false));
        // Attach level 1 with id 0 is refused.
        rejects("SIGERR_0000", "CustOUSubsId must be provided", () -> f().retvServiceDetails(u, 0, new int[] { 1 }, 1, null, null, false));
        // 12 lies inside the range but 13 does not, so the bounds are inclusive 1..12 and every
        // element of the array is checked; the double space belongs to the expected text.
        rejects("SIGERR_0001", "offerType should be  in the range 1 to 12 ", () -> f().retvServiceDetails(u, 5, new int[] { 12, 13 }, 1, null, null, false));
        rejects("SIGERR_0001", "offerType should be  in the range 1 to 12 ", () -> f().retvServiceDetails(u, 5, new int[] { 0 }, 1, null, null, false));
        rejects("SIGERR_0000", "Offertype[] cannot be null", () -> f().retvServiceDetails(u, 5, null, 1, null, null, false));
        ParameterInfoVo[] p = { param("P") };
        // The third int is the attach level; at level 1 a null subscriberTypeVo is refused.
        rejects("SIGERR_0000", "subscriberTypeVo", () -> f().updAgreementParameters(u, 5, 1, null, p, null, null, null, null, null, act, null));
        SubscriberTypeVo st = new SubscriberTypeVo();
        st.setSubscriberType("I");
        // With a subscriber type present, an attach level of 5 gets the same range error as
        // updServiceDetails.
        rejects("SIGERR_0001", "attachLevel must be 1 for Customer 2 for OU 3 for Subscriber", () -> f().updAgreementParameters(u, 5, 5, null, p, null, st, null, null, null, act, null));
        // Agreement ids let id 0 and level 0 through, so the null parameter array is what fails.
        rejects("SIGERR_0000", "Parameter Info", () -> f().updAgreementParameters(u, 0, 0, agr(1), null, null, null, null, null, null, act, null));
        rejects("SIGERR_0000", "Name in Parameter Info", () -> f().updAgreementParameters(u, 0, 0, agr(1), new ParameterInfoVo[] { param(null) }, null, null, null, null, null, act, null));
        // agreement ids (even none) make the attach level and the id irrelevant
        f().retvServiceDetails(u, 0, new int[0], 9, new AgreementIdVo[0], null, false);
        // The id 0 and level 9 that would be refused otherwise still reach the server.
        lastCall("retvServiceDetails");
    }

    @Test
    void exactlyOneResourceIdUnlessAnIdIsGiven()
    {
        AgreementOffersVo add = offers(offer("A", 'S'));
        String field = "Any one of these (MSISDN/EID/CID) should be passed";
        // With id 0 and no MSISDN, EID or CID, the call is refused.
        rejects("SIGERR_0000", field, () -> f().updServiceDetails(u, 0, null, null, null, add, null, null, 3, act, null));
        // Passing both an MSISDN and an EID is refused even though the EIDVo is empty; the rule is
        // exactly one.
        rejects("SIGERR_0000", field, () -> f().updServiceDetailsNoOEFD(u, 0, msisdn("1"), new EIDVo(), null, add, null, null, 3, act, null));
        rejects("SIGERR_0000", field, () -> f().changePricePlan(u, 0, msisdn("1"), null, new CIDVo(), offers(offer("P", 'P')), null, null, null, null, false, act, null, false));
        // A single MsisdnVo with no number gets its own field message instead.
        rejects("SIGERR_0000", "msisdn of MsisdnVo", () -> f().updServiceDetails(u, 0, new MsisdnVo(), null, null, add, null, null, 3, act, null));
    }

    @Test
    void serviceTypesOfUpdatedOffers() throws Exception
    {
        // At least one of the add and remove offer sets must be given.
        rejects("SIGERR_0000", "addAgreementOffers or removeAgreementOffers", () -> f().updServiceDetails(u, 9, null, null, null, null, null, null, 3, act, null));
        for (char t : new char[] { 'P', 'X' })
            rejects("SIGERR_0015", Byte.toString((byte) t), () -> f().updServiceDetails(u, 9, null, null, null, null, offers(offer("A", t)), null, 3, act, null));
        // A null soc in an add offer gives SIGERR_0010.
        rejects("SIGERR_0010", "soc of SrvAgrInfoVo of addAgreementOffers", () -> f().updServiceDetails(u, 9, null, null, null, offers(offer(null, 'S')), null, null, 3, act, null));
        // A remove AgreementOffersVo holding no offers also gives SIGERR_0010.
        rejects("SIGERR_0010", "SrvAgrInfoVo of removeAgreementOffers", () -> f().updServiceDetailsNoOEFD(u, 9, null, null, null, null, new AgreementOffersVo(), null, 3, act, null));
        for (char t : "DLMRSTUV\0".toCharArray())
            f().updServiceDetails(u, 9, null, null, null, offers(offer("", t)), null, null, 3, act, null);
        // Nine dispatches, one for each accepted type; the rejections in this test added none.
        assertEquals(9, Dispatcher.calls().size());
    }

    @Test
    void agreementIdsPairAtCustomerAndOuLevel() throws Exception
    {
        AgreementOffersVo add = offers(offer("A", 'S')), rem = offers(offer("R", 'S'));
        add.setAgreementIdVo(agr(1));
        // An empty suffix always matches, so only the code SIGERR_0014 is checked; at level 1, an
        // agreement id on only one side is refused.
        rejects("SIGERR_0014", "", () -> f().updServiceDetails(u, 9, null, null, null, add, rem, null, 1, act, null));
        rem.setAgreementIdVo(agr(2));
        // At level 2, add and remove carrying different agreement ids (1 and 2) are refused.
        rejects("SIGERR_0014", "", () -> f().updServiceDetails(u, 9, null, null, null, add, rem, null, 2, act, null));
        f().updServiceDetails(u, 9, null, null, null, add, rem, null, 3, act, null); // not checked at subscriber level
        rem.setAgreementIdVo(agr(1));
        // Matching ids on both sides pass at level 2, which together with the level-3 call gives
        // the two dispatches counted next.
        f().updServiceDetails(u, 9, null, null, null, add, rem, null, 2, act, null);
        assertEquals(2, Dispatcher.calls().size());
        AgreementOffersVo add2 = offers(offer("A", 'S'));
        AgreementOffersVo rem2 = offers(offer("R", 'S'));
        // Clears the two recorded calls before rejects checks that no call was made.
        Dispatcher.reset();
        // Without agreement ids at level 1, a subscriberTypeVo becomes required.
        rejects("SIGERR_0000", "subscriberTypeVo", () -> f().updServiceDetails(u, 9, null, null, null, add2, rem2, null, 1, act, null));
        SubscriberTypeVo st = new SubscriberTypeVo();
        st.setSubscriberType("I");
        f().updServiceDetails(u, 9, null, null, null, add2, rem2, st, 1, act, null);
        lastCall("TKUPSERV");
    }

    @Test
    void aPricePlanChangeNeedsAPricePlan()
    {
        // changePricePlan refuses a null add set outright.
        rejects("SIGERR_0000", "addAgreementOffers is null.", () -> f().changePricePlan(u, 7, null, null, null, null, null, null, null, null, false, act, null, false));
        // An add set with only a 'V' offer is refused, because it must include a 'P' offer.
        rejects("SIGERR_0000", "addAgreementOffers need input PricePlan.", () -> f().changePricePlan(u, 7, null, null, null, offers(offer("V", 'V')), null, null, null, null, false, act, null, false));
        // Unlike updServiceDetails, an empty soc on the price plan offer is refused with
        // SIGERR_0010.
        rejects("SIGERR_0010", "soc of SrvAgrInfoVo of addAgreementOffers", () -> f().changePricePlan(u, 7, null, null, null, offers(offer("", 'P')), null, null, null, null, false, act, null, false));
        // A remove offer of type 'X' is refused; "88" is the numeric code of 'X'.
        rejects("SIGERR_0015", "88", () -> f().changePricePlan(u, 7, null, null, null, offers(offer("P", 'P')), null, offers(offer("X", 'X')), null, null, false, act, null, false));
        rejects("SIGERR_0000", "addContractInfoVo[0] ContractInfoVo.PromotionInfo is mandatory.", () -> f().changePricePlan(u, 7, null, null, null,
            offers(offer("P", 'P')), new ContractInfoVo[] { contract(true, false, null, null) }, null, null, null, false, act, null, false));
    }

    @Test
    void contractChecks() throws Exception
    {
        // The contract helper's arguments are read here as: apply date present, start date
        // present, promotion, sequence number; each bad variant removes exactly one of them.
        ContractInfoVo noApply = contract(false, true, "P", "1"), noStart = contract(true, false, "P", "1"), noPromo = contract(true, true, null, "1"),
            noSeq = contract(true, true, "P", null), ok = contract(true, true, "P", "1");
        rejects("SIGERR_0000", "addContractInfoVo[] is mandatory", () -> f().addContracts(u, sub, new ContractInfoVo[0], null, null, null, null, act, "P1"));
        // The first element passes, and the error names index 1, so the elements are checked in
        // order.
        rejects("SIGERR_0000", "addContractInfoVo[1] ContractInfoVo.ApplyDate is mandatory.", () -> f().addContracts(u, sub, new ContractInfoVo[] { ok, noApply }, null, null, null, null, act, "P1"));
        // updContracts requires a StartDate as well.
        rejects("SIGERR_0000", "addContractInfoVo[0] ContractInfoVo.StartDate is mandatory.", () -> f().updContracts(u, sub, new ContractInfoVo[] { noStart }, act));
        // These high-value and VAS-cap checks report only "addContracts" at the end of the
        // message, whatever field is missing.
        rejects("SIGERR_0000", "addContracts", () -> f().validateHighValueReplaceContract(u, sub, new ContractInfoVo[] { noPromo }));
        rejects("SIGERR_0000", "addContracts", () -> f().highValueReplaceContract(u, sub, new ContractInfoVo[] { noApply }, act));
        rejects("SIGERR_0000", "addContracts", () -> f().validateVasCapAmount(u, sub, new ContractInfoVo[] { contract(false, false, "", null) }, null));
        // cancelContracts reports the missing sequence number through ReturnDetailsVo instead of
        // throwing.
        returns("RemoveContractInfoVo[0]ContractInfoVo.PromotionSeqNo is mandatory.", f().cancelContracts(u, sub, new ContractInfoVo[] { noSeq }, null, null, null, null, false, act, "P1"));
        // changePromotions needs contracts to remove as well as contracts to add.
        returns("RemoveContractInfoVo is mandatory.", f().changePromotions(u, sub, new ContractInfoVo[] { ok }, null, null, null, null, null, false, act, "P1"));
        // Subscriber id 0 is reported as missing here too, through the return value.
        returns("SubscriberIdVo.SubscriberId is mandatory.", f().releaseContracts(u, sub(0), new ContractPenaltyInfoVo[] { penalty(ok) }, act, "P1"));
    }

    @Test
    void releasedContractsAreCheckedOneByOne() throws Exception
    {
        ContractPenaltyInfoVo good = penalty(contract(false, false, "P", "1")), noSeq = penalty(contract(false, false, "P", null));
        // an invalid second element fails before the server is called
        returns("ContractInfoVo.PromotionSeqNo is mandatory.", f().releaseContracts(u, sub, new ContractPenaltyInfoVo[] { good, noSeq }, act, "P1"));
        // A null element is reported with its index 1 after the valid first element.
        returns("ContractPenaltyInfo[1] can't be null", f().waiveContracts(u, sub, new ContractPenaltyInfoVo[] { good, null }, act, "P1"));
        // An empty penalty array counts as missing.
        returns("ContractPenaltyInfoVo[] is mandatory.", f().releaseContracts(u, sub, new ContractPenaltyInfoVo[0], act, "P1"));
    }

    @Test
    void offerListsMustHoldOffersWithSocs() throws Exception
    {
        // ac lacks a sequence number and rc lacks an apply date, which matches what adding and
        // cancelling each leave out.
        ContractInfoVo[] ac = { contract(true, false, "P", null) }, rc = { contract(false, false, "P", "1") };
        // an empty offer array fails before the server is called
        rejects("SIGERR_0000", "offer[] is mandatory", () -> f().addContracts(u, sub, ac, new SrvAgrInfoVo[0], null, null, null, act, "P1"));
        returns("offer[] is mandatory", f().cancelContracts(u, sub, rc, null, null, new SrvAgrInfoVo[0], null, false, act, "P1"));
        // The second offer's null soc is reported as offer[1].
        rejects("SIGERR_0000", "offer[1].offer.Soc is mandatory", () -> f().addContracts(u, sub, ac, null, null, new SrvAgrInfoVo[] { offer("A", 'S'), offer(null, 'S') }, null, act, "P1"));
    }

    @Test
    void friendsAndFamilyOffers() throws Exception
    {
        // FNF_SERVICENBR_PARAM is a shared static; the finally block restores it so that a failed
        // assertion cannot leak the emptied value into other tests.
        String saved = SIGServerClient.FNF_SERVICENBR_PARAM;
        try
        {
            // With the parameter name empty, add and update both fail with SIGERR_0109 before any
            // offer check.
            SIGServerClient.FNF_SERVICENBR_PARAM = "";
            rejects("SIGERR_0109", "FNF_PARAM_NAME", () -> f().addFriendFamilyOffer(u, sub, fnf("F", "1"), act, null));
            rejects("SIGERR_0109", "FNF_PARAM_NAME", () -> f().updFriendFamilyOffer(u, sub, fnf("F", "1"), act, null));
        }
        finally
        {
            SIGServerClient.FNF_SERVICENBR_PARAM = saved;
        }
        // two holds two offers, noParams has no parameters, and otherParam has only a parameter
        // named "OTHER".
        AgreementOffersVo two = offers(offer("F", 'S'), offer("G", 'S')), noParams = offers(offer("F", 'S')), otherParam = offers(offer("F", 'S'));
        otherParam.setParameterInfoVo(new ParameterInfoVo[] { param("OTHER", "1") });
        // A FnF parameter given without a value is refused.
        rejects("SIGERR_0000", "Values for FnF Parameter", () -> f().addFriendFamilyOffer(u, sub, fnf("F"), act, null));
        // A parameter list without the FnF parameter is refused.
        rejects("SIGERR_0000", ": FnF Parameter", () -> f().updFriendFamilyOffer(u, sub, otherParam, act, null));
        rejects("SIGERR_0000", "ParameterInfoVo[] of AgreementOffersVo", () -> f().addFriendFamilyOffer(u, sub, noParams, act, null));
        rejects("SIGERR_0000", ": Soc", () -> f().addFriendFamilyOffer(u, sub, fnf(null, "1"), act, null));
        // A two-offer list gives SIGERR_0008 for add, update and remove alike.
        rejects("SIGERR_0008", "SrvAgrInfoVo[] of AgreementOffersVo", () -> f().addFriendFamilyOffer(u, sub, two, act, null));
        rejects("SIGERR_0008", "SrvAgrInfoVo[] of AgreementOffersVo", () -> f().updFriendFamilyOffer(u, sub, two, act, null));
        rejects("SIGERR_0008", "SrvAgrInfoVo[] of AgreementOffersVo", () -> f().removeFriendFamilyOffer(u, sub, two, act, null));
        rejects("SIGERR_0000", ": AgreementOffersVo", () -> f().removeFriendFamilyOffer(u, sub, null, act, null));
    }

    @Test
    void aRulesVerdictFailsFriendsAndFamilyChangesWithSigerr0009() throws Exception
    {
        // An empty verdict is registered as the server's answer for both the add and the remove
        // job.
        RulesValidationStatusVo rv = new RulesValidationStatusVo();
        Dispatcher.answer("TKADDFAF", rv);
        Dispatcher.answer("TKRMVFAF", rv);
        // Separate facades keep each call's stored verdict apart.
        SubscriberServiceDetailFacade f = f();
        assertSigError("SIGERR_0009", () -> f.addFriendFamilyOffer(u, sub, fnf("F", "1"), act, null));
        // The facade keeps the exact verdict object the server returned.
        assertSame(rv, f.getRulesValidationStatusVo());
        SubscriberServiceDetailFacade g = f();
        assertSigError("SIGERR_0009", () -> g.removeFriendFamilyOffer(u, sub, offers(offer("F", 'S')), act, null));
        assertSame(rv, g.getRulesValidationStatusVo());
        // The failed remove is audited under the subscriber id, with SIGERR_0009.
        audit("ID", "7", "removeFriendFamilyOffer", "SIGERR_0009");
    }
}
