/*
 * Tests the shared reference-data cache against the H2 database: rows of category 101 are read
 * back as the CM_COUNTRY array in sequence order, rows added later stay invisible until
 * refreshCacheData reloads, and a null logical date makes lookups fail with SIGERR_0112.
 */
package com.peltarel.np.sig.common.vo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.utility.SIGLoggerProfile;

import JControl.JCAmodcsLogicalDate;

class SigRefCacheObjTest extends SigTestSupport
{
    private final SigRefCacheObj cache = SigRefCacheObj.getInstance();

    @BeforeEach
    void startDebugSequence() throws Exception
    {
        new SIGLoggerProfile().setCurrentDebugSeq(1000); // printLoggerDebug reads it
        cache.refreshCacheData();
        // Removes the rows that earlier tests inserted, so a test reads only the countries it
        // inserts itself.
        sql("DELETE FROM SIG_REFERENCEDATA WHERE CATEGORY_ID = 101");
    }

    @Test
    void referenceDataIsCachedUntilRefreshed() throws Exception
    {
        country(2, "TW");
        country(1, "JP");
        assertArrayEquals(new String[] { "JP", "TW" }, cache.getReferenceData("CM_COUNTRY"));
        country(3, "KR");
        // KR is in the table now, yet the cached array comes back unchanged until the refresh
        // below.
        assertArrayEquals(new String[] { "JP", "TW" }, cache.getReferenceData("CM_COUNTRY"));
        cache.refreshCacheData();
        assertArrayEquals(new String[] { "JP", "TW", "KR" }, cache.getReferenceData("CM_COUNTRY"));
    }

    @Test
    void missingLogicalDateIsSigerr0112()
    {
        try
        {
            JCAmodcsLogicalDate.setLogicalDate(null);
            assertEquals("Reference data not available : Can't get Amdocs Logical Date",
                assertSigError("SIGERR_0112", () -> cache.getReferenceData("CM_COUNTRY")).getMessage());
        }
        finally
        {
            // The logical date is set statically, so it is restored in finally; left null, it
            // would fail lookups in later tests.
            JCAmodcsLogicalDate.setLogicalDate(new Date());
        }
    }

    private static void country(int sequence, String value) throws Exception
    {
        // The timestamp is one day (86,400,000 ms) before now, so it already lies in the past when
        // the cache reads the row.
        sql("INSERT INTO SIG_REFERENCEDATA VALUES (101, ?, ?, ?, NULL)", sequence, value,
            new Timestamp(System.currentTimeMillis() - 86_400_000L));
    }
}
