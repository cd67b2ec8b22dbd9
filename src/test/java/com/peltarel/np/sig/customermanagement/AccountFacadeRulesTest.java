/*
 * Drives AccountFacade with bad arguments and scripted server answers, and checks three outcomes.
 * A refusal is a SigException whose code and message suffix match, with no server call recorded.
 * An accepted call is one that reaches the expected API. The third outcome is the audit row the
 * facade writes asynchronously. Fixtures such as U, ACC, SUB and CHG come from AccountFacadeTest,
 * and cols joins the named audit columns with a bar. The dispatcher is reset before every single
 * check, so lastCall and calls see only that check's traffic.
 */
package com.peltarel.np.sig.customermanagement;

import static com.peltarel.np.sig.customermanagement.AccountFacadeTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;

/** The rules AccountFacade's validators enforce, and its handling of server errors and odd answers. */
class AccountFacadeRulesTest extends SigTestSupport
{
    /**
     * JUnit makes a fresh test instance per test method by default, so each test gets its own
     * facade.
     */
    private final AccountFacade f = new AccountFacade();

    /** Expects the error code, the field named at the end of the message, and no server call. */
    private static void refused(String code, String field, Executable call)
    {
        // Reset here, not only per test, because one test makes many checks and assertNoCall looks
        // at every call since the last reset.
        Dispatcher.reset();
        SigException ex = assertSigError(code, call);
        // Only the end of the message is compared, since it ends with the field or rule name; the
        // full message is shown if the check fails.
        assertTrue(ex.getMsg().endsWith(field), ex.getMsg());
        // Proves the validation ran before anything was dispatched.
        assertNoCall();
    }

    /** Runs the call (the stand-in answering with the given result, if any) and asserts that it reached the server. */
    private static void passes(String api, Object answer, Executable call) throws Throwable
    {
        Dispatcher.reset();
        // With a null answer nothing is scripted and the server gives no result, so only jobs that
        // accept an empty answer are passed null here.
        if (answer != null)
            Dispatcher.answer(api, answer);
        call.execute();
        // Only the API name of the last call is checked; the facade's return value is ignored.
        lastCall(api);
    }

    /**
     * Builds a user with each field as given, so a check can leave any trailing fields null.
     */
    private static UserVo user(String username, String password, String channel, String userId)
    {
        UserVo user = new UserVo();
        user.setUsername(username);
        user.setPassword(password);
        user.setChannelId(channel);
        user.setUserId(userId);
        return user;
    }

    @Test
    void userFieldsAreCheckedInOrder() throws Exception
    {
        // The user is checked first and field by field in the order username, password, channelId,
        // userId; each call below fills one more field, so the first null one is the one named.
        refused("SIGERR_0000", "UserVo", () -> f.retvAccountBalance(null, ACC));
        refused("SIGERR_0000", "username of UserVo", () -> f.retvAccountBalance(user(null, null, null, null), ACC));
        refused("SIGERR_0000", "password of UserVo", () -> f.retvAccountBalance(user("a", null, null, null), ACC));
        refused("SIGERR_0000", "channelId of UserVo", () -> f.retvAccountBalance(user("a", "b", null, null), ACC));
        refused("SIGERR_0000", "userId of UserVo", () -> f.retvAccountBalance(user("a", "b", "c", null), ACC));
        // Refusals are audited too: the row picked by its userId message carries SIGERR_0000, the
        // ID 4711 and the username a of the refused user.
        assertEquals("SIGERR_0000|4711|a", cols(waitForRow("SELECT * FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME = ? AND STATUSMESSAGE LIKE ?",
            "retvAccountBalance", "%userId of UserVo"), "STATUSCODE", "ID", "USERNAME"));
        // two jobs report a refused user in their own way
        refused("SIGERR_0002", "boolean", () -> f.deleteCreditNote(null, 1, 2, "R", null));
        // Only the password is null here, yet createAccountRefund names the whole userVo rather
        // than the field.
        refused("SIGERR_0000", "userVo", () -> f.createAccountRefund(user("a", null, null, null), 1, REFUND));
        // a missing user, account, MSISDN and payment are refused, not dereferenced
        refused("SIGERR_0000", "UserVo", () -> f.createCashPaymentByBackATM(null, null, null, null, 100));
    }

    @Test
    void missingMandatoryArgumentsAreRefusedBeforeAnyCall() throws Exception
    {
        // CRD is a valid charge type, so each correctCharge check below fails on the argument
        // under test.
        ChargeFinancialInfoVo crd = chargeType("CRD");
        String e = "SIGERR_0000";
        // Names are matched as the facade spells them, mixed case included (SubscriberIDvo,
        // AccountIdvo, AccountIdIDvo), so rewording a message breaks these suffix checks.
        refused(e, "SubscriberIDvo", () -> f.retvSubsAcctHeader(U, null, null));
        refused(e, "BenInfoVo", () -> f.createAccount(U, accountInfo(), null, PCD, null, null, null, null, null));
        refused(e, "AccountIdVo", () -> f.setBillProduction(U, null, true, null, null));
        refused(e, "AccountIdvo", () -> f.checkBillProduction(U, null));
        refused(e, "MsisdnVo", () -> f.retvAccountDetailIVR(U, null, null));
        // A null MsisdnVo and a MsisdnVo with a null number are reported under different names.
        refused(e, "msisdn of MsisdnVo", () -> f.retvAccountDetailIVR(U, msisdn(null), null));
        refused(e, "AccountIdvo", () -> f.retvLastPayInfo(U, null, null));
        // correctCharge comes in a form without and a form with a SubscriberIdVo; each form is
        // refused on whichever object is null.
        refused(e, "ChargeIdInfoVo", () -> f.correctCharge(U, null, crd, null));
        refused(e, "SubscriberIdVo", () -> f.correctCharge(U, null, CHG, crd, null));
        refused(e, "ChargeIdInfoVo", () -> f.correctCharge(U, SUB, null, crd, null));
        refused(e, "AccountIdvo", () -> f.createNRC(U, null, SUB, NRC, 1, 0, null));
        refused(e, "AccountIdvo", () -> f.retvSubscribersByAccount(U, null));
        refused(e, "AccountIdIDvo", () -> f.retvLastBillInfo(U, null));
        refused(e, "AccountIDvo", () -> f.retvFetAccountInfo(U, null));
        refused(e, "SubscriberIDvo", () -> f.retvDefaultFetAccounts(U, null, true));
        refused(e, "creditReasonCode", () -> f.deleteCreditNote(U, 1, 2, null, null));
        // With both dates null the start date is named, so StartDate is checked before EndDate.
        refused(e, "StartDate", () -> f.retvAdjustmentList(U, 1, null, null, null));
        refused(e, "EndDate", () -> f.retvAdjustmentList(U, 1, D1, null, null));
        // A zero amount counts as missing, so it gets SIGERR_0000 rather than a range error.
        refused(e, "amount", () -> f.createCashPaymentByBackATM(U, ACC, MSISDN, CASH, 0));
        refused(e, "AccountIdVo", () -> f.createChargeCredit(U, null, 1, 2, CREDIT, ALLOC, null));
        refused(e, "CreditDetailsVo", () -> f.createChargeCredit(U, ACC, 1, 2, null, ALLOC, null));
        refused(e, "creditAllocationDetailsVo", () -> f.createChargeCredit(U, ACC, 1, 2, CREDIT, null, null));
        refused(e, "ChargeDetailsVo[]", () -> f.createInvoiceCredit(U, null, ACC, CREDIT, ALLOC, null));
        refused(e, "AccountIdVo", () -> f.createInvoiceCredit(U, CHARGES, null, CREDIT, ALLOC, null));
        refused(e, "CreditDetailsVo", () -> f.createInvoiceCredit(U, CHARGES, ACC, null, ALLOC, null));
        // The all-string form of createInvoiceCredit names accountId instead of an object type.
        refused(e, "accountId", () -> f.createInvoiceCredit(U, null, "B", "I", "1", "R", "D", null));
        refused(e, "accountId", () -> f.bchCreateChargeLevelCredit(U, null, "B", "C", "Y", "1", "O", "R", "D", "M", null));
        refused(e, "ccrSeqNumber", () -> f.updBchAccountCreditStatus(U, null, "Done"));
        refused(e, "batchStatus", () -> f.updBchAccountCreditStatus(U, "1", null));
        refused(e, "accountId", () -> f.searchBchAccountCredit(U, "LINE", null, "C", null, null, null, null));
        // Deposit messages use spaced names such as Charge Code and Reason Code.
        refused(e, "Charge Code", () -> f.createDeposit(U, 1, 2, 3, "m", "s", null));
        refused(e, "Reason Code", () -> f.releaseDeposit(U, 1, null, "m"));
        refused(e, "AccountIdVo", () -> f.retvBillSummary(U, null));
        refused(e, "AccountIdVo", () -> f.retvLastBillPaymentInfo(U, null));
        refused(e, "cmAccountNumber", () -> f.createPaymentRefund(U, 1, null, 2, 3, REFUND));
        refused(e, "refundDetailsScreenVo", () -> f.createPaymentRefund(U, 1, "CM", 2, 3, null));
        refused(e, "accountIdVo", () -> f.retvFinancialData(U, null));
        refused(e, "accountIdVo", () -> f.retvFinancialDataNew(U, null, null, null));
        refused(e, "accountIdVo", () -> f.getFinacialActlInfo(U, null, SUB));
        refused(e, "subscriberIdVo", () -> f.getFinacialActlInfo(U, ACC, null));
        refused(e, "accountIdVo", () -> f.retvSmallBillInfo(U, null));
        // For createAccountRefund an accountId of 0 is treated as absent.
        refused(e, "accountId", () -> f.createAccountRefund(U, 0, REFUND));
        refused(e, "refundDetailsScreenVo", () -> f.createAccountRefund(U, 1, null));
        // Objects built with an id of 0 are refused as if they were null, and the message names
        // the object.
        refused(e, "subscriberIdVo", () -> f.validateCorrectCharge(U, sub(0), CHG));
        refused(e, "ChargeIdInfoVo", () -> f.validateCorrectCharge(U, SUB, charge(0)));
    }

    @Test
    void pcnTypeIsRcOcOrUcInAnyCaseOrAbsent() throws Throwable
    {
        // Case is ignored, so RC, oc and Uc all pass, and a null type is accepted as well.
        for (String type : new String[] { "RC", "oc", "Uc", null })
            passes("retvSubsAcctHeader", new SubscriberAccountHeaderVo(), () -> f.retvSubsAcctHeader(U, SUB, type));
        // A value that is present but not allowed gets SIGERR_0001, while a null mandatory value
        // gets SIGERR_0000.
        refused("SIGERR_0001", "Invalid PCN Type either RC/OC/UC", () -> f.retvSubsAcctHeader(U, SUB, "XC"));
    }

    @Test
    void invoiceStatusIsFOrNfInAnyCaseOrAbsent() throws Throwable
    {
        // F and nf pass in any case, and a null status is accepted.
        for (String status : new String[] { "F", "nf", null })
            passes("retvAdjustmentList", null, () -> f.retvAdjustmentList(U, 1, D1, D2, status));
        refused("SIGERR_0001", "should be either F Or NF", () -> f.retvAdjustmentList(U, 1, D1, D2, "X"));
    }

    @Test
    void correctionChargeTypeIsCrdOrDbt() throws Throwable
    {
        // A lowercase dbt is accepted, and the call ends at the TKCRRCHG API.
        passes("TKCRRCHG", null, () -> f.correctCharge(U, CHG, chargeType("dbt"), null));
        // A null object or a null type is SIGERR_0000; a type other than CRD or DBT is SIGERR_0001
        // under the same field name.
        refused("SIGERR_0000", "ChargeFinancialInfoVo", () -> f.correctCharge(U, CHG, null, null));
        refused("SIGERR_0000", "chargeType of ChargeFinancialInfoVo", () -> f.correctCharge(U, CHG, chargeType(null), null));
        refused("SIGERR_0001", "chargeType of ChargeFinancialInfoVo", () -> f.correctCharge(U, SUB, CHG, chargeType("XYZ"), null));
    }

    @Test
    void correctChargeStopsWhenTheServerValidationFails()
    {
        // Scripts validateCorrectCharge to answer with a failure reason, so the long form of
        // correctCharge stops after that first call.
        RulesValidationStatusVo invalid = new RulesValidationStatusVo();
        invalid.setFailureReasons(new String[] { "charge is billed" });
        Dispatcher.answer("validateCorrectCharge", invalid);
        // The server's failure reason ends the SIGERR_2157 message.
        SigException ex = assertSigError("SIGERR_2157", () -> f.correctCharge(U, SUB, CHG, chargeType("CRD"), null));
        assertTrue(ex.getMsg().endsWith("charge is billed"));
        // A single recorded call proves that the correction API was never reached after the failed
        // validation.
        assertEquals(1, Dispatcher.calls().size());
        lastCall("validateCorrectCharge");
    }

    @Test
    void nrcNeedsAChargeCodeAPositiveAmountAndNoActivityDate()
    {
        // An empty ChargeInfoVo is passed as the NRC details to reach the chargeCode check.
        ChargeInfoVo noCode = new ChargeInfoVo();
        refused("SIGERR_0000", "NRCDetailsVo", () -> f.createNRC(U, ACC, SUB, null, 1, 0, null));
        refused("SIGERR_0000", "chargeCode of NRCDetailsVo", () -> f.createNRC(U, ACC, SUB, noCode, 1, 0, null));
        // An activity date is refused with SIGERR_0090; the empty suffix checks only the code,
        // since every message ends with the empty string.
        refused("SIGERR_0090", "", () -> f.createNRC(U, ACC, SUB, NRC, 1, 0, DAY));
        // An amount of 0 and a waivedAmount of -1 are each refused with SIGERR_0017, naming the
        // field at fault.
        refused("SIGERR_0017", "amount", () -> f.createNRC(U, ACC, SUB, NRC, 0, 0, null));
        refused("SIGERR_0017", "waivedAmount", () -> f.createNRC(U, ACC, SUB, NRC, 1, -1, null));
    }

    @Test
    void newAccountNeedsItsProfilesPayChannelDescriptionAndOrgUnitName()
    {
        // Three complete accounts each lose one part, so each check below fails on exactly that
        // part.
        AccountInfoVo noProfile = accountInfo(), noAddress = accountInfo(), noCustomer = accountInfo();
        noProfile.setAccountProfileVo(null);
        noAddress.setAcctAddProfileVo(null);
        noCustomer.setCustomerIdVo(null);
        String e = "SIGERR_0000";
        refused(e, "AccountInfoVo", () -> f.createAccount(U, null, BEN, PCD, null, null, null, null, null));
        refused(e, "AccountProfileVo of AccountInfoVo", () -> f.createAccount(U, noProfile, BEN, PCD, null, null, null, null, null));
        refused(e, "AcctAddProfileVo of AccountInfoVo", () -> f.createAccount(U, noAddress, BEN, PCD, null, null, null, null, null));
        refused(e, "CustomerIdVo of AccountInfoVo", () -> f.createAccount(U, noCustomer, BEN, PCD, null, null, null, null, null));
        refused(e, "PayChannelDescriptionInfoVo", () -> f.createAccount(U, accountInfo(), BEN, null, null, null, null, null, null));
        // An empty PayChannelDescriptionInfoVo is refused on its Description.
        refused(e, "Description of payChannelDescriptionInfoVo",
            () -> f.createAccount(U, accountInfo(), BEN, new PayChannelDescriptionInfoVo(), null, null, null, null, null));
        // An OrgUnitInfoVo that is given without a name is refused.
        refused(e, "name in orgUnitInfoVo", () -> f.createAccount(U, accountInfo(), BEN, PCD, null, new OrgUnitInfoVo(), null, null, null));
    }

    @Test
    void fetAccountUpdateNeedsAnEntityAndEachGivenEntityItsId()
    {
        // Each object sets at most one entity and leaves no id inside it, so the refusal names
        // that entity type.
        FetAccountInfoVo none = new FetAccountInfoVo(), account = new FetAccountInfoVo(), ben = new FetAccountInfoVo(), pcn = new FetAccountInfoVo();
        account.setAccountInfoVo(new AccountInfoVo());
        ben.setBenInfoVo(new BenInfoVo());
        pcn.setPcnInfoVo(new PcnInfoVo());
        refused("SIGERR_0000", "FetAccountInfoVo", () -> f.updFetAccountInfo(U, null, null, null));
        // With no entity at all the message asks for at least one entity id; the trailing space
        // belongs to the message.
        refused("SIGERR_0000", "Atleast one of the Entity IDs should be provided ", () -> f.updFetAccountInfo(U, none, null, null));
        refused("SIGERR_0000", "AccountInfoVo", () -> f.updFetAccountInfo(U, account, null, null));
        refused("SIGERR_0000", "BenInfoVo", () -> f.updFetAccountInfo(U, ben, null, null));
        refused("SIGERR_0000", "PcnInfoVo", () -> f.updFetAccountInfo(U, pcn, null, null));
    }

    @Test
    void paymentBackoutNeedsReversalReasonAndMemo()
    {
        // noReason is empty and noMemo has only a reversal reason, so the reason is checked before
        // the memo.
        PaymentBackoutDetailsScreenVo noReason = new PaymentBackoutDetailsScreenVo(), noMemo = new PaymentBackoutDetailsScreenVo();
        noMemo.setReversalReason("R");
        refused("SIGERR_0000", "PaymentBackoutDetailsScreenVo", () -> f.backoutPayment(U, 1, null));
        refused("SIGERR_0000", "reversalReason of PaymentBackoutDetailsScreenVo", () -> f.backoutPayment(U, 1, noReason));
        refused("SIGERR_0000", "memoText of PaymentBackoutDetailsScreenVo", () -> f.backoutPayment(U, 1, noMemo));
    }

    @Test
    void fundsTransferNeedsNonZeroIdsAndCompleteItems()
    {
        String e = "SIGERR_0000";
        // A zero in any of the four numbers gives one shared message that names all of them.
        refused(e, "accountId or amount or paymentId or creditId ", () -> f.transferFunds(U, 1, 2, 3, 0, ITEMS));
        refused(e, "accountId or amount or paymentId or creditId ", () -> f.transferFunds(U, 1, 0, 3, 4, ITEMS));
        // A null array and an empty array get separate messages.
        refused(e, "PaymentFundsTransferApplyItemScreenVo is null ", () -> f.transferFunds(U, 1, 2, 3, 4, null));
        refused(e, "array length is 0", () -> f.transferFunds(U, 1, 2, 3, 4, new PaymentFundsTransferApplyItemScreenVo[0]));
        // Items are checked by index: a bad second item is reported as [1] even when the first is
        // valid, and a zero account id or amount counts as missing.
        PaymentFundsTransferApplyItemScreenVo ok = item("R", 5, 6);
        refused(e, "[1] of FundsTransferReason", () -> f.transferFunds(U, 1, 2, 3, 4, new PaymentFundsTransferApplyItemScreenVo[] { ok, item(null, 5, 6) }));
        refused(e, "[1] of AccountId", () -> f.transferFunds(U, 1, 2, 3, 4, new PaymentFundsTransferApplyItemScreenVo[] { ok, item("R", 0, 6) }));
        refused(e, "[0] of Amount", () -> f.transferFunds(U, 1, 2, 3, 4, new PaymentFundsTransferApplyItemScreenVo[] { item("R", 5, 0) }));
    }

    @Test
    void creditSearchNeedsAdjustmentTypeMatchingIdAndOrderedDates()
    {
        // from is the later date D2 and to is the earlier D1, which gives the reversed range for
        // the last check.
        Date to = D1, from = D2;
        // adjType must be given and must be MISC or LINE.
        refused("SIGERR_0000", "adjType", () -> f.searchBchAccountCredit(U, null, "A", "C", null, null, null, null));
        refused("SIGERR_0001", "adjType should be either MISC or LINE", () -> f.searchBchAccountCredit(U, "X", "A", "C", null, null, null, null));
        // With both chargeId and invoiceId null the generic missing-value error comes first; with
        // an invoiceId but no chargeId, the LINE rule below gives SIGERR_0001.
        refused("SIGERR_0000", "based upon adjType", () -> f.searchBchAccountCredit(U, "LINE", "A", null, null, null, null, null));
        // MISC needs an invoiceId even when a chargeId is given.
        refused("SIGERR_0001", "For adjType MISC, invoiceId must be provided.",
            () -> f.searchBchAccountCredit(U, "MISC", "A", "C", null, null, null, null));
        refused("SIGERR_0001", "For adjType LINE, chargeId must be provided.",
            () -> f.searchBchAccountCredit(U, "LINE", "A", null, "I", null, null, null));
        // A single date is refused, since the message asks for both dates or neither.
        refused("SIGERR_0000", "Either Both or None should be privided", () -> f.searchBchAccountCredit(U, "LINE", "A", "C", null, null, D1, null));
        // A toDate earlier than the fromDate is refused as invalid, not as missing.
        refused("SIGERR_0001", "toDate should not be earlier than fromDate", () -> f.searchBchAccountCredit(U, "LINE", "A", "C", null, null, from, to));
    }

    @Test
    void serverErrorPassesItsCodeThrough() throws Exception
    {
        // The scripted failure's code reaches the caller unchanged instead of being replaced by
        // another code.
        Dispatcher.fail("retvAccountBalance", new SigException("billing down", "SIGERR_0071"));
        assertSigError("SIGERR_0071", () -> f.retvAccountBalance(U, ACC));
        // The failed call is still audited under its instance id with the server's code, ID 4711
        // and the user.
        assertEquals("retvAccountBalance|SIGERR_0071|4711|tester",
            cols(auditRow(lastCall("retvAccountBalance").instanceId), "BUSINESSPROCESSNAME", "STATUSCODE", "ID", "USERNAME"));
    }

    @Test
    void oddAnswersAreHandledByKind() throws Exception
    {
        // no result where a Boolean is due: SIGERR_0002
        assertSigError("SIGERR_0002", () -> f.finalizeCreditNote(U, 1, 2, null));
        // auditRow waits for the row, so this also proves that a missing Boolean result is audited
        // with SIGERR_0002.
        auditRow("finalizeCreditNote", "SIGERR_0002");
        // deleteCreditNote behaves the same way when there is no result.
        assertSigError("SIGERR_0002", () -> f.deleteCreditNote(U, 1, 2, "R", null));
        auditRow("deleteCreditNote", "SIGERR_0002");
        // a null Boolean in the result: SIGERR_0002 as well
        Dispatcher.answer("createPaymentRefund", (Object) null);
        assertSigError("SIGERR_0002", () -> f.createPaymentRefund(U, 4711, "CM1", 66, 55, REFUND));
        Dispatcher.answer("transferFunds", (Object) null);
        assertSigError("SIGERR_0002", () -> f.transferFunds(U, 4711, 25, 55, 66, ITEMS));
        // a null balance: SIGERR_0002 instead of a failed unboxing
        Dispatcher.answer("retvAccountBalance", (Object) null);
        // The message ends with the expected type, here double.
        assertTrue(assertSigError("SIGERR_0002", () -> f.retvAccountBalance(U, ACC)).getMsg().endsWith(" double"));
        // no result or one of another type where an object is due: SIGERR_0004
        assertSigError("SIGERR_0004", () -> f.retvSubsAcctHeader(U, SUB, null));
        assertEquals("SIGERR_0004", auditRow(lastCall("retvSubsAcctHeader").instanceId).get("STATUSCODE"));
        // A String where a header is due is treated like no result.
        Dispatcher.answer("retvSubsAcctHeader", "not a header");
        assertSigError("SIGERR_0004", () -> f.retvSubsAcctHeader(U, SUB, null));
        // a queued task (no result) for an update: success, audited as a future request
        assertTrue(f.setBillProduction(U, ACC, false, null, null));
        assertEquals("00000|FUTURE_REQUEST", cols(auditRow(lastCall("TKSTBPRD").instanceId), "STATUSCODE", "ID"));
        // no result for a list: null
        assertNull(f.retvBillSummary(U, ACC));
    }
}
