/*
 * Drives AccountFacade against the Dispatcher and the audit table, checking what each method
 * returns, which api it sends with which params and entity ids, and the audit row it leaves. The
 * parameterized test takes its cases from jobs(). Each case is a Job built by job() and sometimes
 * changed by withIds() or auditedAs(), and every case runs the same steps: set the answer, call
 * the facade, compare the result, then check the call and the audit row. The remaining tests cover
 * correctCharge with and without server validation, and the methods that write SIG_ADJUSTMENTS
 * through executeDMLImmCommit, whose rows are read back with waitForRow.
 */
package com.peltarel.np.sig.customermanagement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.vo.*;

import sigserver.Dispatcher;

/** One test per AccountFacade job: the stand-in's answer, the returned value, the call sent and the audit row. */
class AccountFacadeTest extends SigTestSupport
{
    /**
     * Wraps one facade call so every job can run through the same test method; methods that return
     * nothing are wrapped to return null, which is then compared with the job's expected value.
     */
    interface Call { Object run(AccountFacade facade) throws Exception; }

    /**
     * Fixtures shared by many jobs; the static block below fills the few fields the facade reads
     * for entity ids and audit IDs, and no test changes them afterwards.
     */
    static final UserVo U = user();
    static final AccountIdVo ACC = acc(4711);
    static final SubscriberIdVo SUB = sub(815);
    static final ChargeIdInfoVo CHG = charge(99);
    static final MsisdnVo MSISDN = msisdn("0912000111");
    /**
     * D1 is the activity date held by DAY and so the expected ActivityDate entity id; D2 serves as
     * an end date in range queries.
     */
    static final Date D1 = at(2024, 1, 2, 3, 4, 5), D2 = at(2024, 2, 1, 0, 0, 0);
    static final ActivityDateVo DAY = new ActivityDateVo();
    static final ActivityVo ACT = new ActivityVo();
    static final CreditDetailVo CREDIT = new CreditDetailVo();
    static final CreditAllocationDetailsVo[] ALLOC = { new CreditAllocationDetailsVo() };
    static final ChargeDetailsVo[] CHARGES = { new ChargeDetailsVo() };
    static final RefundDetailsScreenVo REFUND = new RefundDetailsScreenVo();
    static final CashPaymentVo CASH = new CashPaymentVo();
    static final PaymentBackoutDetailsScreenVo BACKOUT = new PaymentBackoutDetailsScreenVo();
    /**
     * A single transfer item; transferFunds is called with a total of 25, equal to this item's
     * amount.
     */
    static final PaymentFundsTransferApplyItemScreenVo[] ITEMS = { item("R", 4712, 25) };
    static final ChargeInfoVo NRC = new ChargeInfoVo();
    static final FetAccountInfoVo FET = new FetAccountInfoVo();
    static final BenInfoVo BEN = new BenInfoVo();
    static final PayChannelDescriptionInfoVo PCD = new PayChannelDescriptionInfoVo();
    static final PaymentMethodVo PAY = new PaymentMethodVo();

    /**
     * DAY supplies the ActivityDate entity id and NRC supplies the ChargeCode "NRC1" seen in
     * createNRC's ids. FET's nested account 4711 and ben 5 give updFetAccountInfo its AccountId
     * and BenId ids and its audit ID "|4711|5|-1|". FET sets no pay channel id, and the expected
     * PcnId is -1.
     */
    static
    {
        DAY.setActivityDate(D1);
        BACKOUT.setReversalReason("R");
        BACKOUT.setMemoText("memo");
        NRC.setChargeCode("NRC1");
        AccountInfoVo fetAccount = new AccountInfoVo();
        fetAccount.setAccountIdVo(ACC);
        FET.setAccountInfoVo(fetAccount);
        BenInfoVo fetBen = new BenInfoVo();
        BenIdVo ben = new BenIdVo();
        ben.setBenId(5);
        fetBen.setBenIdVo(ben);
        FET.setBenInfoVo(fetBen);
        PCD.setDescription("pcn");
    }

    static AccountIdVo acc(int id) { AccountIdVo vo = new AccountIdVo(); vo.setAccountId(id); return vo; }
    static SubscriberIdVo sub(int id) { SubscriberIdVo vo = new SubscriberIdVo(); vo.setSubscriberId(id); return vo; }
    static ChargeIdInfoVo charge(long id) { ChargeIdInfoVo vo = new ChargeIdInfoVo(); vo.setChargeId(id); return vo; }
    /**
     * GregorianCalendar counts months from zero, so mo - 1 lets callers write months from 1: at(y,
     * 1, ...) builds a January date.
     */
    static Date at(int y, int mo, int d, int h, int mi, int s) { return new GregorianCalendar(y, mo - 1, d, h, mi, s).getTime(); }

    static ChargeFinancialInfoVo chargeType(String type) { ChargeFinancialInfoVo vo = new ChargeFinancialInfoVo(); vo.setChargeType(type); return vo; }

    static PaymentFundsTransferApplyItemScreenVo item(String reason, long account, double amount)
    {
        PaymentFundsTransferApplyItemScreenVo vo = new PaymentFundsTransferApplyItemScreenVo();
        vo.setFundsTransferReason(reason);
        vo.setAccountId(account);
        vo.setAmount(amount);
        return vo;
    }

    /**
     * An account with its profile, additional profile and customer id set, passed to
     * createAccount.
     */
    static AccountInfoVo accountInfo()
    {
        AccountInfoVo vo = new AccountInfoVo();
        vo.setAccountProfileVo(new AccountProfileVo());
        vo.setAcctAddProfileVo(new AcctAddProfileVo());
        vo.setCustomerIdVo(new CustomerIdVo());
        return vo;
    }

    /** The columns' values joined with '|'. */
    static String cols(Map<String, String> row, String... names)
    {
        // String.join writes "null" for a column the row lacks, so expected strings spell absent
        // values as "null", as in "BIN-1|A|INV-1|null|...".
        List<String> values = new ArrayList<>();
        for (String name : names)
            values.add(row.get(name));
        return String.join("|", values);
    }

    /**
     * One parameterized case. params is the exact argument list the facade must send, which can
     * differ from the facade's own arguments. ids stays null unless withIds sets it, so jobs
     * without it expect the call to carry no entity ids; auditName defaults to the method name.
     */
    static final class Job
    {
        final String api, auditId;
        final Object answer, expected;
        final Call call;
        final Object[] params;
        Map<String, Object> ids;
        String auditName;

        Job(String api, Object answer, Object expected, String auditId, Call call, Object[] params)
        {
            this.api = api;
            this.answer = answer;
            this.expected = expected;
            this.auditId = auditId;
            this.call = call;
            this.params = params;
        }
    }

    /** A job: the method's name, the api it sends, the stand-in's answer, the expected result, the audit ID and the params sent. */
    static Arguments job(String method, String api, Object answer, Object expected, String auditId, Call call, Object... params)
    {
        // A null audit ID means the row's ID column must read "N/A", so finalizeCreditNote expects
        // "finalizeCreditNote|00000|N/A|tester".
        Job job = new Job(api, answer, expected, auditId == null ? "N/A" : auditId, call, params);
        job.auditName = method;
        // The method name comes first so the display name "{0}" shows it.
        return Arguments.of(method, job);
    }

    /**
     * Changes the Job held as the second argument in place and returns the same Arguments, so it
     * can wrap a job(...) call inline.
     */
    static Arguments withIds(Arguments args, Map<String, Object> ids)
    {
        ((Job) args.get()[1]).ids = ids;
        return args;
    }

    /**
     * For methods audited under another name: retvFinancialDataNew is audited as
     * retvFinancialData.
     */
    static Arguments auditedAs(Arguments args, String name)
    {
        ((Job) args.get()[1]).auditName = name;
        return args;
    }

    /**
     * Each answer object is created here and also given as the expected value, so each job checks
     * that the facade hands that value back. The params show how the facade reshapes arguments.
     * int ids are sent as longs (4711 as 4711L), and setBillProduction sends the user twice.
     * createNRC sends 10 and 0 as 10.0 and 0.0, with SUB moved to the end after two nulls.
     * createInvoiceCredit sends a null after the account.
     */
    static Stream<Arguments> jobs()
    {
        SubscriberAccountHeaderVo header = new SubscriberAccountHeaderVo();
        AmdocsKeysVo keys = new AmdocsKeysVo();
        keys.setAccountId(acc(4800));
        AccountInfoVo info = accountInfo();
        AccountIVRVo ivr = new AccountIVRVo();
        Object[] payInfos = { new LastPayInfoVo(), new LastPayInfoVo() };
        ChargeIdInfoVo nrcId = charge(123);
        Object[] subscribers = { new SubrMsisdnIdVo() };
        LastBillInfoVo lastBill = new LastBillInfoVo();
        FetAccountInfoVo fetInfo = new FetAccountInfoVo();
        DefaultFetAccountsVo defaults = new DefaultFetAccountsVo();
        Object[] adjustments = { new AdjustmentInfoVo(), new AdjustmentInfoVo() };
        Object[] reasons = { new CreditReasonInfoVo() };
        Object[] chargeTypes = { new GenericCodesVo(), new GenericCodesVo() };
        CashPaymentReturnVo cashReturn = new CashPaymentReturnVo();
        Object[] memoTypes = { new RTMemoTypeInfoVo() };
        Object[] bills = { new BillSummaryVo() };
        LastBillPayInfoVo lastBillPay = new LastBillPayInfoVo();
        FinancialDataVo financial = new FinancialDataVo(), financialNew = new FinancialDataVo();
        FinancialActDtVo financialAct = new FinancialActDtVo();
        LastBillInfoVo smallBill = new LastBillInfoVo();
        RulesValidationStatusVo status = new RulesValidationStatusVo();
        Boolean T = Boolean.TRUE;
        // createDeposit and releaseDeposit return nothing, so their answer is T while the expected
        // result is null.
        return Stream.of(
            job("retvSubsAcctHeader", "retvSubsAcctHeader", header, header, "815", f -> f.retvSubsAcctHeader(U, SUB, "RC"), U, SUB, "RC"),
            job("createAccount", "createAccount", keys, keys, "4800", f -> f.createAccount(U, info, BEN, PCD, PAY, null, null, ACT, DAY),
                U, info, BEN, PCD, PAY, null, null, ACT, DAY),
            withIds(job("setBillProduction", "TKSTBPRD", false, false, "4711", f -> f.setBillProduction(U, ACC, true, ACT, DAY), U, ACC, true, U, ACT, DAY),
                Map.of("UserName", "tester", "ChannelId", "CSR", "ActivityDate", D1, "AccountId", "4711")),
            job("checkBillProduction", "checkBillProduction", T, T, "4711", f -> f.checkBillProduction(U, ACC), U, ACC),
            job("retvAccountDetailIVR", "retvAccountDetailIVR", ivr, ivr, "0912000111", f -> f.retvAccountDetailIVR(U, MSISDN, "OC"), U, MSISDN, "OC"),
            job("retvAccountBalance", "retvAccountBalance", 12.5, 12.5, "4711", f -> f.retvAccountBalance(U, ACC), U, ACC),
            job("retvLastPayInfo", "retvLastPayInfo", payInfos, payInfos, "4711", f -> f.retvLastPayInfo(U, ACC, "CASH"), U, ACC, "CASH"),
            withIds(job("createNRC", "TKCRTNRC", nrcId, nrcId, "4711", f -> f.createNRC(U, ACC, SUB, NRC, 10, 0, null), U, ACC, NRC, 10.0, 0.0, null, null, SUB),
                Map.of("UserName", "tester", "ChannelId", "CSR", "AccountId", "4711", "ChargeCode", "NRC1")),
            job("retvSubscribersByAccount", "retvSubscribersByAccount", subscribers, subscribers, "4711", f -> f.retvSubscribersByAccount(U, ACC), U, ACC),
            job("retvLastBillInfo", "retvLastBillInfo", lastBill, lastBill, "4711", f -> f.retvLastBillInfo(U, ACC), U, ACC),
            job("retvFetAccountInfo", "retvFetAccountInfo", fetInfo, fetInfo, "4711", f -> f.retvFetAccountInfo(U, ACC), U, ACC),
            withIds(job("updFetAccountInfo", "TKUPACCT", T, T, "|4711|5|-1|", f -> f.updFetAccountInfo(U, FET, ACT, DAY), U, FET, ACT, DAY),
                Map.of("UserName", "tester", "ChannelId", "CSR", "ActivityDate", D1, "AccountId", "4711", "BenId", "5", "PcnId", "-1")),
            job("retvDefaultFetAccounts", "retvDefaultFetAccounts", defaults, defaults, "815", f -> f.retvDefaultFetAccounts(U, SUB, true), U, SUB, true),
            job("finalizeCreditNote", "finalizeCreditNote", T, T, null, f -> f.finalizeCreditNote(U, 4711, 77, DAY), U, 4711L, 77L, DAY),
            job("deleteCreditNote", "deleteCreditNote", T, T, null, f -> f.deleteCreditNote(U, 4711, 77, "R1", DAY), U, 4711L, 77L, "R1", DAY),
            job("retvAdjustmentList", "retvAdjustmentList", adjustments, adjustments, "4711", f -> f.retvAdjustmentList(U, 4711, D1, D2, "F"),
                U, 4711L, D1, D2, "F"),
            job("retvCreditReasonList", "retvCreditReasonList", reasons, reasons, null, f -> f.retvCreditReasonList(U), U),
            job("retvChargeTypesList", "retvChargeTypesList", chargeTypes, chargeTypes, null, f -> f.retvChargeTypesList(U), U),
            job("createCashPaymentByBackATM", "createCashPaymentByBackATM", cashReturn, cashReturn, null,
                f -> f.createCashPaymentByBackATM(U, ACC, MSISDN, CASH, 100), U, ACC, MSISDN, CASH, 100),
            job("createChargeCredit", "createChargeCredit", T, T, null, f -> f.createChargeCredit(U, ACC, 77, 99, CREDIT, ALLOC, DAY),
                U, ACC, 77L, 99L, CREDIT, ALLOC, DAY),
            job("createInvoiceCredit", "createInvoiceCredit", T, T, null, f -> f.createInvoiceCredit(U, CHARGES, ACC, CREDIT, ALLOC, DAY),
                U, CHARGES, ACC, null, CREDIT, ALLOC, DAY),
            job("retvRTManualMemoTypeInfo", "retvRTManualMemoTypeInfo", memoTypes, memoTypes, null, f -> f.retvRTManualMemoTypeInfo(U, "CAT"), U, "CAT"),
            job("createDeposit", "createDeposit", T, null, "4711", f -> { f.createDeposit(U, 4711, 12, 500, "memo", "0912", "DEP"); return null; },
                U, 4711L, 12L, 500L, "memo", "0912", "DEP"),
            job("releaseDeposit", "releaseDeposit", T, null, null, f -> { f.releaseDeposit(U, 88, "RS", "memo"); return null; }, U, 88L, "RS", "memo"),
            job("rejectCreditNote", "rejectCreditNote", T, T, null, f -> f.rejectCreditNote(U, 4711, 77, DAY), U, 4711L, 77L, DAY),
            job("retvBillSummary", "retvBillSummary", bills, bills, "4711", f -> f.retvBillSummary(U, ACC), U, ACC),
            job("retvLastBillPaymentInfo", "retvLastBillPaymentInfo", lastBillPay, lastBillPay, "4711", f -> f.retvLastBillPaymentInfo(U, ACC), U, ACC),
            job("backoutPayment", "backoutPayment", T, T, null, f -> f.backoutPayment(U, 55, BACKOUT), U, 55L, BACKOUT),
            job("createPaymentRefund", "createPaymentRefund", T, T, "4711", f -> f.createPaymentRefund(U, 4711, "CM1", 66, 55, REFUND),
                U, 4711L, "CM1", 66L, 55L, REFUND),
            job("retvFinancialData", "retvFinancialData", financial, financial, null, f -> f.retvFinancialData(U, ACC), U, ACC),
            auditedAs(job("retvFinancialDataNew", "retvFinancialData", financialNew, financialNew, null, f -> f.retvFinancialDataNew(U, ACC, D1, D2),
                U, ACC, D1, D2), "retvFinancialData"),
            job("getFinacialActlInfo", "getFinacialActlInfo", financialAct, financialAct, "4711", f -> f.getFinacialActlInfo(U, ACC, SUB), U, ACC, SUB),
            job("retvSmallBillInfo", "retvSmallBillInfo", smallBill, smallBill, "4711", f -> f.retvSmallBillInfo(U, ACC), U, ACC),
            job("transferFunds", "transferFunds", T, T, "4711", f -> f.transferFunds(U, 4711, 25, 55, 66, ITEMS), U, 4711L, 25.0, 55L, 66L, ITEMS),
            job("createAccountRefund", "createAccountRefund", T, T, "4711", f -> f.createAccountRefund(U, 4711, REFUND), U, 4711L, REFUND),
            job("validateCorrectCharge", "validateCorrectCharge", status, status, null, f -> f.validateCorrectCharge(U, SUB, CHG), U, SUB, CHG));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("jobs")
    void job(String method, Job job) throws Exception
    {
        // An array answer is cast so its elements go through Dispatcher.answer's varargs one by
        // one; passed as a plain Object it would arrive as a single element holding the whole
        // array.
        if (job.answer instanceof Object[])
            Dispatcher.answer(job.api, (Object[]) job.answer);
        else
            Dispatcher.answer(job.api, job.answer);
        // A new AccountFacade for each run, so no facade state carries from one job to the next.
        Object result = job.call.run(new AccountFacade());
        // Arrays are compared element by element; assertEquals on two arrays passes only for the
        // same instance.
        if (job.expected instanceof Object[])
            assertArrayEquals((Object[]) job.expected, (Object[]) result);
        else
            assertEquals(job.expected, result);
        // assertCall checks that job.api was sent with exactly job.params and returns that call,
        // whose entityIds and instanceId are checked next.
        Dispatcher.Call call = assertCall(job.api, job.params);
        assertEquals(job.ids, call.entityIds);
        // The audit row is found by the call's instanceId. For retvSubsAcctHeader it must read
        // "retvSubsAcctHeader|00000|815|tester", where 00000 is the success code and tester is U's
        // user name.
        assertEquals(job.auditName + "|00000|" + job.auditId + "|tester",
            cols(auditRow(call.instanceId), "BUSINESSPROCESSNAME", "STATUSCODE", "ID", "USERNAME"));
    }

    @Test
    void correctChargeSendsTheCorrectionWithAndWithoutTheServerValidation() throws Exception
    {
        // The four-argument correctCharge sends TKCRRCHG without validation, with a null between
        // the correction and DAY as the expected params show. Charge 99 from CHG is both the
        // ChargeId entity id and the audit ID.
        ChargeFinancialInfoVo correction = chargeType("CRD");
        CorrectionIdVo id = new CorrectionIdVo();
        Dispatcher.answer("TKCRRCHG", id);
        Map<String, Object> ids = Map.of("UserName", "tester", "ChannelId", "CSR", "ActivityDate", D1, "ChargeId", "99");

        assertSame(id, new AccountFacade().correctCharge(U, CHG, correction, DAY));
        Dispatcher.Call call = assertCall("TKCRRCHG", U, CHG, correction, null, DAY);
        assertEquals(ids, call.entityIds);
        assertEquals("correctCharge|00000|99|tester", cols(auditRow(call.instanceId), "BUSINESSPROCESSNAME", "STATUSCODE", "ID", "USERNAME"));

        // After the reset, calls().get(0) must be the validation call. The five-argument overload
        // has to send validateCorrectCharge with U, SUB and CHG, answered here with a true status,
        // before it sends TKCRRCHG.
        Dispatcher.reset();
        RulesValidationStatusVo valid = new RulesValidationStatusVo();
        valid.setValidationStatus(true);
        Dispatcher.answer("validateCorrectCharge", valid);
        Dispatcher.answer("TKCRRCHG", id);
        assertSame(id, new AccountFacade().correctCharge(U, SUB, CHG, correction, DAY));
        Dispatcher.Call validation = Dispatcher.calls().get(0);
        // apiName and params are joined into one string so a single assertion checks both.
        assertEquals("validateCorrectCharge" + List.of(U, SUB, CHG), validation.apiName + validation.params);
        call = assertCall("TKCRRCHG", U, CHG, correction, null, DAY);
        assertEquals(ids, call.entityIds);
        assertEquals("correctCharge|00000|99", cols(auditRow(call.instanceId), "BUSINESSPROCESSNAME", "STATUSCODE", "ID"));
    }

    @Test
    void createInvoiceCreditWithStringIdsInsertsAMiscAdjustment() throws Exception
    {
        // The string overload takes every value as text, including the amount "12.5" and a
        // non-numeric account id "IC-1".
        assertTrue(new AccountFacade().createInvoiceCredit(U, "IC-1", "BIN-1", "INV-1", "12.5", "R1", "it's late", D1));
        Map<String, String> row = waitForRow("SELECT * FROM SIG_ADJUSTMENTS WHERE ACCOUNT_ID = ?", "IC-1");
        Dispatcher.Call call = lastCall("executeDMLImmCommit");
        assertSame(U, call.params.get(0));
        // The insert's first value is the row's CCR_SEQ_NUMBER, so the SQL sent is checked against
        // the number the row actually received.
        assertTrue(((String) call.params.get(1)).startsWith("INSERT INTO SIG_ADJUSTMENTS VALUES('" + row.get("CCR_SEQ_NUMBER") + "','IC-1',"));
        // LEVEL_STATUS A, ADJ_TYPE MISC and BATCH_STATUS New are set by the facade, not passed in.
        // REQUEST_DATE is D1 as the database formats it, and the memo "it's late" must be stored
        // with its quote intact.
        assertEquals("BIN-1|A|INV-1|null|null|12.5|null|null|R1|it's late|null|2024-01-02 03:04:05|tester|secret|MISC|New",
            cols(row, "BILLING_INVOICE_NUMBER", "LEVEL_STATUS", "INVOICE_ID", "CHARGE_ID", "AVAILABLE_FOR_ADJ", "ADJ_AMOUNT", "TAX_INCLUDE",
                "CREDIT_TYPE_OPTION", "CREDIT_REASON", "CREDIT_REASON_DESCRIPTION", "MEMO_TEXT", "REQUEST_DATE", "USER_NAME", "PASSWORD",
                "ADJ_TYPE", "BATCH_STATUS"));
        assertNotNull(row.get("BATCH_STATUS_DATE"));
        assertEquals("00000|tester", cols(waitForRow("SELECT * FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME = ? AND ID = ?", "createInvoiceCredit", "IC-1"),
            "STATUSCODE", "USERNAME"));
    }

    @Test
    void bchCreateChargeLevelCreditInsertsALineAdjustment() throws Exception
    {
        // The last argument is null, yet the row still gets a REQUEST_DATE. ADJ_TYPE LINE and
        // TAX_INCLUDE 1 come from the facade rather than from the arguments, and the invoice and
        // level status stay null.
        assertTrue(new AccountFacade().bchCreateChargeLevelCredit(U, "LC-1", "BIN-2", "CH-1", "Y", "3", "OPT", "R2", "desc", "memo", null));
        Map<String, String> row = waitForRow("SELECT * FROM SIG_ADJUSTMENTS WHERE ACCOUNT_ID = ?", "LC-1");
        Dispatcher.Call call = lastCall("executeDMLImmCommit");
        assertSame(U, call.params.get(0));
        assertTrue(((String) call.params.get(1)).startsWith("INSERT INTO SIG_ADJUSTMENTS VALUES('" + row.get("CCR_SEQ_NUMBER") + "','LC-1',"));
        assertEquals("BIN-2|null|null|CH-1|Y|3|1|OPT|R2|desc|memo|tester|secret|LINE|New",
            cols(row, "BILLING_INVOICE_NUMBER", "LEVEL_STATUS", "INVOICE_ID", "CHARGE_ID", "AVAILABLE_FOR_ADJ", "ADJ_AMOUNT", "TAX_INCLUDE",
                "CREDIT_TYPE_OPTION", "CREDIT_REASON", "CREDIT_REASON_DESCRIPTION", "MEMO_TEXT", "USER_NAME", "PASSWORD", "ADJ_TYPE", "BATCH_STATUS"));
        assertNotNull(row.get("REQUEST_DATE"));
        assertEquals("00000|tester", cols(waitForRow("SELECT * FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME = ? AND ID = ?", "bchCreateChargeLevelCredit", "LC-1"),
            "STATUSCODE", "USERNAME"));
    }

    @Test
    void updBchAccountCreditStatusSetsTheBatchStatusOfOneAdjustment() throws Exception
    {
        // Seeds one adjustment directly so the update has a row to match by CCR_SEQ_NUMBER.
        sql("INSERT INTO SIG_ADJUSTMENTS (CCR_SEQ_NUMBER, ACCOUNT_ID, BATCH_STATUS) VALUES ('U-1', 'UP-1', 'New')");
        assertTrue(new AccountFacade().updBchAccountCreditStatus(U, "U-1", "Done"));
        Dispatcher.Call call = lastCall("executeDMLImmCommit");
        assertSame(U, call.params.get(0));
        // The status date is sent as a TO_DATE expression whose content varies, hence the regex.
        assertTrue(((String) call.params.get(1)).matches("UPDATE SIG_ADJUSTMENTS SET BATCH_STATUS = 'Done' , BATCH_STATUS_DATE = TO_DATE\\(.*\\) WHERE CCR_SEQ_NUMBER = 'U-1'"));
        Map<String, String> row = waitForRow("SELECT * FROM SIG_ADJUSTMENTS WHERE CCR_SEQ_NUMBER = 'U-1'");
        assertEquals("Done", row.get("BATCH_STATUS"));
        assertNotNull(row.get("BATCH_STATUS_DATE"));
        assertEquals("00000|tester", cols(waitForRow("SELECT * FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME = ? AND ID = ?", "updBchAccountCreditStatus", "U-1"),
            "STATUSCODE", "USERNAME"));
        // no row with that number: false
        assertFalse(new AccountFacade().updBchAccountCreditStatus(U, "U-404", "Done"));
    }

    @Test
    void searchBchAccountCreditReadsTheMatchingAdjustments() throws Exception
    {
        // Five rows for account SR-1, each with ADJ_AMOUNT '7'. Only S-1 passes every filter
        // below: S-2 has status Done and S-3 has charge C2. S-4 is MISC with C1 as its invoice
        // rather than its charge, and S-5 has a request date one day (86400000 ms) after D2.
        String insert = "INSERT INTO SIG_ADJUSTMENTS (CCR_SEQ_NUMBER, ACCOUNT_ID, CHARGE_ID, INVOICE_ID, ADJ_TYPE, BATCH_STATUS, REQUEST_DATE, ADJ_AMOUNT)"
            + " VALUES (?, 'SR-1', ?, ?, ?, ?, ?, '7')";
        sql(insert, "S-1", "C1", null, "LINE", "New", new java.sql.Timestamp(D1.getTime()));
        sql(insert, "S-2", "C1", null, "LINE", "Done", new java.sql.Timestamp(D1.getTime()));
        sql(insert, "S-3", "C2", null, "LINE", "New", new java.sql.Timestamp(D1.getTime()));
        sql(insert, "S-4", null, "C1", "MISC", "New", new java.sql.Timestamp(D1.getTime()));
        sql(insert, "S-5", "C1", null, "LINE", "New", new java.sql.Timestamp(D2.getTime() + 86400000L));
        Date from = at(2024, 1, 1, 0, 0, 0);

        // Filters in order: type, account, charge, invoice (null), status, then the request-date
        // range from `from` to D2.
        AdjustmentsVo[] found = new AccountFacade().searchBchAccountCredit(U, "LINE", "SR-1", "C1", null, "New", from, D2);
        assertCall("getBchAccountCredit", U, "LINE", "SR-1", "C1", null, "New", from, D2);
        assertEquals(1, found.length);
        AdjustmentsVo adj = found[0];
        assertEquals("S-1|SR-1|C1|LINE|New|7", String.join("|", adj.getCcrSeqNumber(), adj.getAccountId(), adj.getChargeId(),
            adj.getAdjType(), adj.getBatchStatus(), adj.getAdjAmount()));
        assertEquals(D1, adj.getRequestDate());
        assertEquals("00000|tester", cols(waitForRow("SELECT * FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME = ? AND ID = ?", "searchBchAccountCredit", "SR-1"),
            "STATUSCODE", "USERNAME"));
        // A search that matches nothing returns null rather than an empty array.
        assertNull(new AccountFacade().searchBchAccountCredit(U, "LINE", "SR-1", "C9", null, null, null, null));
    }
}
