/*
 * Exercises SIGServerClient against the test database and settings that SigTestSupport provides:
 * loading and refreshing settings, immediate-commit DML, the CCR sequence, adjustment lookups,
 * offer relation and additional-info lookups, and the deposit ceiling setting. Rows are inserted
 * with sql(...). Helpers at the end turn results into sorted, comma-joined strings, so most
 * assertions do not depend on row order. Tests that change SIG_HOME or the live Properties put the
 * old value back in a finally block, so later tests see the normal settings.
 */
package com.peltarel.np.sig.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.vo.AdjustmentsVo;
import com.peltarel.np.sig.common.vo.OfferAddlInfoVo;
import com.peltarel.np.sig.common.vo.ValidOfferListVo;

class SIGServerClientDatabaseTest extends SigTestSupport
{
    /**
     * One singleton reference serves every test in the class; tests that change its settings
     * restore them before they return.
     */
    private final SIGServerClient client = SIGServerClient.getInstance();

    SIGServerClientDatabaseTest() throws Exception
    {
    }

    @Test
    void settingsAreLoadedFromSigHomeAndRefreshed() throws Exception
    {
        Properties before = client.getProperties();
        assertEquals("sigserver.SIGServerProcess", before.getProperty("SIG_Server_Process"));
        assertTrue(client.refreshClientCache());
        Properties after = SIGServerClient.getInstance().getProperties();
        // A refresh builds a new Properties object with the same content, so a reference taken
        // before refreshClientCache does not see later reloads.
        assertNotSame(before, after);
        assertEquals(before, after);
        // The constant matches the VV relationship type used by the relation rows in
        // componentRelationsForwardReverseAndFiltered.
        assertEquals("VV", SIGServerClient.RELATION_VAS_VAS);
        assertNotNull(client.getCCRSeqNumber()); // the decrypted DB login connects
    }

    @Test
    void missingSigHomeIsSigerr0005() throws Exception
    {
        // The ErrorCode singleton is created before SIG_HOME is cleared, so its setup runs while
        // the property is still present.
        ErrorCode.getInstance();
        String home = System.getProperty("SIG_HOME");
        try
        {
            System.clearProperty("SIG_HOME");
            assertEquals("Failed to locate SIG Client Home directory : SIG_HOME",
                assertSigError("SIGERR_0005", client::refreshClientCache).getMessage());
        }
        finally
        {
            System.setProperty("SIG_HOME", home);
            // The refresh after restoring SIG_HOME loads the settings again for the tests that
            // follow.
            client.refreshClientCache();
        }
    }

    @Test
    void executeDMLImmCommitCommitsAndCountsRows() throws Exception
    {
        sql("INSERT INTO SIG_ADJUSTMENTS (CCR_SEQ_NUMBER, ACCOUNT_ID, BATCH_STATUS) VALUES ('DML1', 'DMLACC', 'NEW'), ('DML2', 'DMLACC', 'NEW')");
        // executeDMLImmCommit returns the affected row count; both DMLACC rows match, so the
        // result is 2.
        assertEquals(2, client.executeDMLImmCommit("UPDATE SIG_ADJUSTMENTS SET BATCH_STATUS = 'DONE' WHERE ACCOUNT_ID = 'DMLACC'"));
        // Reading through db() rather than through the client checks that the change is visible
        // outside the client's own call, which it is only once committed.
        try (ResultSet rs = db().createStatement().executeQuery("SELECT COUNT(*) FROM SIG_ADJUSTMENTS WHERE BATCH_STATUS = 'DONE' AND ACCOUNT_ID = 'DMLACC'"))
        {
            rs.next();
            assertEquals(2, rs.getInt(1));
        }
        // A statement on an unknown table surfaces as SIGERR_0102.
        assertSigError("SIGERR_0102", () -> client.executeDMLImmCommit("UPDATE NO_SUCH_TABLE SET X = 1"));
    }

    @Test
    void ccrSequenceNumbersFollowEachOther() throws Exception
    {
        // Two calls in a row return numeric strings one apart, for example 41 then 42.
        int first = Integer.parseInt(client.getCCRSeqNumber());
        assertEquals(String.valueOf(first + 1), client.getCCRSeqNumber());
    }

    @Test
    void bchAccountCreditSelectsByTypeStatusAndDates() throws Exception
    {
        // Every row belongs to account BCH with amount 15. MISC rows are keyed by INVOICE_ID and
        // LINE rows by CHARGE_ID, and the rows differ in status and request date.
        String insert = "INSERT INTO SIG_ADJUSTMENTS (CCR_SEQ_NUMBER, ACCOUNT_ID, ADJ_TYPE, INVOICE_ID, CHARGE_ID, BATCH_STATUS, ADJ_AMOUNT, REQUEST_DATE) VALUES (?, 'BCH', ?, ?, ?, ?, '15', ?)";
        sql(insert, "B1", "MISC", "INV1", null, "NEW", ts("2024-01-10 10:00:00"));
        sql(insert, "B2", "MISC", "INV2", null, "NEW", ts("2024-01-10 10:00:00"));
        sql(insert, "B3", "LINE", null, "CH1", "NEW", ts("2024-03-01 09:30:00"));
        sql(insert, "B4", "LINE", null, "CH1", "DONE", ts("2024-03-02 00:00:00"));
        sql(insert, "B5", "LINE", null, "CH1", "NEW", ts("2024-05-01 00:00:00"));
        sql(insert, "B6", "LINE", null, "CH2", "NEW", ts("2024-03-01 00:00:00"));

        // Filtering MISC by invoice INV1 keeps B1 and drops B2. The returned row carries the
        // invoice, the amount as a string and the exact request time.
        AdjustmentsVo[] misc = client.getBchAccountCredit("MISC", "BCH", null, "INV1", null, null, null);
        assertEquals("B1", ids(misc));
        assertEquals("INV1", misc[0].getInvoiceId());
        assertEquals("15", misc[0].getAdjAmount());
        assertEquals(ts("2024-01-10 10:00:00").getTime(), misc[0].getRequestDate().getTime());
        // LINE on charge CH1 gives B3, B4 and B5, because B6 is on CH2. Adding status NEW drops
        // B4, which is DONE. The window 2024-02-15 08:05 to 2024-03-31 23:59:59 then drops B5,
        // which is dated May.
        assertEquals("B3,B4,B5", ids(client.getBchAccountCredit("LINE", "BCH", "CH1", null, null, null, null)));
        assertEquals("B3,B5", ids(client.getBchAccountCredit("LINE", "BCH", "CH1", null, "NEW", null, null)));
        assertEquals("B3", ids(client.getBchAccountCredit("LINE", "BCH", "CH1", null, "NEW", ts("2024-02-15 08:05:00"), ts("2024-03-31 23:59:59"))));
        // When no row matches, the result is null, not an empty array.
        assertNull(client.getBchAccountCredit("LINE", "NOBODY", "CH1", null, null, null, null));
    }

    @Test
    void componentRelationsForwardReverseAndFiltered() throws Exception
    {
        // CRP is the parent, and CRC1 to CRC3 are its children with types P, V and S, linked by
        // PP, VV and VV at sequences 1 to 3.
        offer("CRP", "R");
        offer("CRC1", "P");
        offer("CRC2", "V");
        offer("CRC3", "S");
        String rel = "INSERT INTO SIG_OFFERRELATIONSHIPS (PARENT_OFFER_ID, CHILD_OFFER_ID, RELATIONSHIPTYPE, SEQUENCE) VALUES ('CRP', ?, ?, ?)";
        sql(rel, "CRC1", "PP", 1);
        sql(rel, "CRC2", "VV", 2);
        sql(rel, "CRC3", "VV", 3);
        String[] parent = { "CRP" };
        String all = "CRC1 P PP 1,CRC2 V VV 2,CRC3 S VV 3";
        assertEquals(all, relations(client.getComponentRelations(parent, null, null, false)));
        // With the reverse flag, the child CRC2 is looked up and the parent CRP comes back,
        // carrying CRP's own type R plus the link's VV and sequence 2.
        assertEquals("CRP R VV 2", relations(client.getComponentRelations(new String[] { "CRC2" }, null, null, true)));
        assertEquals("CRC2 V VV 2,CRC3 S VV 3", relations(client.getComponentRelations(parent, new String[] { "VV" }, null, false)));
        // Each int array filter selects children by the values given: {6} keeps only CRC2, {2, 11}
        // keeps CRC2 and CRC3, and {6, 12} keeps all three.
        assertEquals("CRC2 V VV 2", relations(client.getComponentRelations(parent, null, new int[] { 6 }, false)));
        assertEquals("CRC2 V VV 2,CRC3 S VV 3", relations(client.getComponentRelations(parent, null, new int[] { 2, 11 }, false)));
        assertEquals(all, relations(client.getComponentRelations(parent, null, new int[] { 6, 12 }, false)));
    }

    @Test
    void populateOfferTypeReadsTheTypesOfTheOffers() throws Exception
    {
        offer("POT1", "T");
        offer("POT2", "D");
        // POTX has no offer row and yields no element, so two results come back; they are sorted
        // before comparison because their order is not fixed.
        ValidOfferListVo[] types = client.populateOfferType(new String[] { "POT1", "POT2", "POTX" });
        assertEquals("POT1 T,POT2 D", Arrays.stream(types).map(v -> v.getChildSoc() + " " + (char) v.getChildOfferType())
            .sorted().collect(Collectors.joining(",")));
    }

    @Test
    void addlInfoByOfferLeavesHiddenRowsOut() throws Exception
    {
        sql("INSERT INTO SIG_OFFERDETAILS (OFFER_ID, OFFERNAME, OFFERTYPE) VALUES ('ADL', 'Data plan', 'P')");
        String info = "INSERT INTO SIG_OFFER_ADDL_INFO VALUES ('ADL', ?, ?, ?, ?, ?)";
        sql(info, "A2", "Quota", "Monthly quota", "NUMBER", "N");
        sql(info, "A1", "Speed", "Line speed", "STRING", "N");
        // A3 is flagged Y and is expected to be left out of the result.
        sql(info, "A3", "Secret", "Hidden", "STRING", "Y");
        OfferAddlInfoVo[] result = client.getAddlInfoByOffer("ADL");
        assertEquals(2, result.length);
        // Results are read by index: A1 precedes A2 although A2 was inserted first, and each row
        // carries the offer name taken from SIG_OFFERDETAILS.
        assertEquals("ADL Data plan A1 Speed Line speed STRING", line(result[0]));
        assertEquals("ADL Data plan A2 Quota Monthly quota NUMBER", line(result[1]));
    }

    @Test
    void maxDepositAmountComesFromTheSetting() throws Exception
    {
        // getProperties returns the live settings, so removing or changing a key here is seen by
        // getMaxDepositAmount at once.
        Properties props = client.getProperties();
        String saved = props.getProperty("DEPOSIT_MAX_AMOUNT");
        try
        {
            // The test settings give 100000; a missing key gives SIGERR_0051, and a non-numeric
            // value such as 12x gives SIGERR_0003.
            assertEquals(100000L, client.getMaxDepositAmount());
            props.remove("DEPOSIT_MAX_AMOUNT");
            assertSigError("SIGERR_0051", client::getMaxDepositAmount);
            props.setProperty("DEPOSIT_MAX_AMOUNT", "12x");
            assertSigError("SIGERR_0003", client::getMaxDepositAmount);
        }
        finally
        {
            props.setProperty("DEPOSIT_MAX_AMOUNT", saved);
        }
    }

    private static Timestamp ts(String value)
    {
        // Parses the JDBC form yyyy-mm-dd hh:mm:ss in the JVM's default time zone.
        return Timestamp.valueOf(value);
    }

    private static void offer(String id, String type) throws Exception
    {
        // Each offer gets the name id plus " name" and the given one-letter type.
        sql("INSERT INTO SIG_OFFERDETAILS (OFFER_ID, OFFERNAME, OFFERTYPE) VALUES (?, ?, ?)", id, id + " name", type);
    }

    private static String ids(AdjustmentsVo[] adjustments)
    {
        // Sorting the CCR numbers makes result order irrelevant; for example B5 then B3 becomes
        // B3,B5.
        return Arrays.stream(adjustments).map(AdjustmentsVo::getCcrSeqNumber).sorted().collect(Collectors.joining(","));
    }

    private static String relations(ValidOfferListVo[] result)
    {
        // Builds one "child type relationship sequence" string per element, such as "CRC2 V VV 2".
        // The offer type is a numeric field shown as its char.
        return Arrays.stream(result).map(v -> v.getChildSoc() + " " + (char) v.getChildOfferType() + " " + v.getRelationshipType() + " " + v.getSequence())
            .sorted().collect(Collectors.joining(","));
    }

    private static String line(OfferAddlInfoVo v)
    {
        // Space-joins the offer and info fields in the order the assertions spell them.
        return String.join(" ", v.getOfferId(), v.getOfferName(), v.getAddlInfoId(), v.getAddlInfoName(), v.getAddlInfoDesc(), v.getAddlInfoDataType());
    }
}
