/*
 * Tests the utility layer: error text lookup, audit rows that LogManager writes to SIG_AUDITLOG,
 * and the SIGServerClient static settings that suppress them. It also covers the SIGLOG and
 * SIGCLIENTPROFILE log4j loggers, debug numbering in the MDC, and VoToString formatting. Tests
 * that change SIGServerClient's static settings restore them in finally, because those fields
 * outlive the test.
 */
package com.peltarel.np.sig.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.Test;

import com.peltarel.np.sig.SigTestSupport;
import com.peltarel.np.sig.common.vo.OfferAddlInfoVo;

class LoggingAndSettingsTest extends SigTestSupport
{
    @Test
    void errorDescriptionIsTheTextWithTheFieldName() throws Exception
    {
        // The code is matched even in lower case, and the description is the stored text, " : ",
        // then the field name.
        assertEquals("Setting missing in SigClient.properties : DEPOSIT_MAX_AMOUNT",
            ErrorCode.getInstance().getDescription("sigerr_0051", "DEPOSIT_MAX_AMOUNT"));
    }

    @Test
    void auditRowIsWrittenToTheAuditTable() throws Exception
    {
        LogManager.getInstance("any").info("SRV-LOG-1", "srvAuditApi", "0912345678901234567890", null, "00000", "done", "tester", "CSR");
        Map<String, String> row = auditRow("srvAuditApi", "00000");
        assertEquals("SRV-LOG-1", row.get("WLIINSTANCEID"));
        // The 22-character ID is stored as its first 20 characters, and the null ID type is stored
        // as "N/A".
        assertEquals("09123456789012345678", row.get("ID"));
        assertEquals("N/A", row.get("IDTYPE"));
        assertEquals("done", row.get("STATUSMESSAGE"));
        assertEquals("tester", row.get("USERNAME"));
        assertEquals("CSR", row.get("CHANNELID"));
        assertNotNull(row.get("TIMESTAMP"));
        // a quote in the message is stored as written
        LogManager.getInstance("any").info("SRV-LOG-2", "srvAuditApi", null, null, "SIGERR_0000", "[1] can't be null", "tester", "CSR");
        assertEquals("[1] can't be null", auditRow("SRV-LOG-2").get("STATUSMESSAGE"));
    }

    @Test
    void auditLevelOffWritesNoRowAndCloseFlushesTheLog() throws Exception
    {
        // Initialises the client before LOGLEVEL is saved, so the saved and restored value is the
        // loaded one.
        SIGServerClient.getInstance();
        String level = SIGServerClient.LOGLEVEL;
        try
        {
            // With level "Off" the SRV-OFF entry is dropped, so the query below must find only
            // SRV-ON.
            SIGServerClient.LOGLEVEL = "Off";
            LogManager.getInstance("any").info("SRV-OFF", "srvOffApi", "1", "T", "00000", "m", "u", "c");
        }
        finally
        {
            SIGServerClient.LOGLEVEL = level;
        }
        LogManager.getInstance("any").info("SRV-ON", "srvOnApi", "1", "T", "00000", "m", "u", "c");
        // Closing flushes the log so the SRV-ON row can be read back.
        LogManager.close();
        try (java.sql.Connection con = db(); java.sql.ResultSet rs = con.createStatement().executeQuery(
            "SELECT WLIINSTANCEID FROM SIG_AUDITLOG WHERE WLIINSTANCEID IN ('SRV-OFF', 'SRV-ON')"))
        {
            assertTrue(rs.next());
            assertEquals("SRV-ON", rs.getString(1));
            assertFalse(rs.next());
        }
    }

    @Test
    void auditPatternFlagKeepsMatchingApisAndSkipsListedStatuses() throws Exception
    {
        SIGServerClient.getInstance(); // loads the settings first, which would reset the fields
        String flag = SIGServerClient.AUDIT_LOG_PATTERN_FLAG, apis = SIGServerClient.AUDIT_LOG_PATTERN_STR,
            statuses = SIGServerClient.SIG_STATUS_PATTERN_STR;
        try
        {
            // With the flag at "1", only APIs matching an entry in the comma list are audited, and
            // statuses in the status list are skipped. So srvOtherApi is dropped, srvKeepB is
            // dropped for SIGERR_0099, and srvKeepA and srvAlsoApi (SIGERR_0098) are kept.
            SIGServerClient.AUDIT_LOG_PATTERN_FLAG = "1";
            SIGServerClient.AUDIT_LOG_PATTERN_STR = "srvKeep,srvAlso";
            SIGServerClient.SIG_STATUS_PATTERN_STR = "SIGERR_0099";
            LogManager log = LogManager.getInstance("any");
            log.info("SRV-P", "srvOtherApi", "1", "T", "00000", "m", "u", "c");
            log.info("SRV-P", "srvKeepB", "1", "T", "SIGERR_0099", "m", "u", "c");
            log.info("SRV-P", "srvKeepA", "1", "T", "00000", "m", "u", "c");
            log.info("SRV-P", "srvAlsoApi", "1", "T", "SIGERR_0098", "m", "u", "c");
            auditRow("srvKeepA", "00000");
            auditRow("srvAlsoApi", "SIGERR_0098");
            try (ResultSet rs = db().createStatement().executeQuery(
                "SELECT COUNT(*) FROM SIG_AUDITLOG WHERE BUSINESSPROCESSNAME IN ('srvOtherApi', 'srvKeepB')"))
            {
                rs.next();
                assertEquals(0, rs.getInt(1));
            }
        }
        finally
        {
            SIGServerClient.AUDIT_LOG_PATTERN_FLAG = flag;
            SIGServerClient.AUDIT_LOG_PATTERN_STR = apis;
            SIGServerClient.SIG_STATUS_PATTERN_STR = statuses;
        }
    }

    @Test
    void sigLoggerAndProfileLogAtTheirLevels()
    {
        SIGLogger sigLogger = new SIGLogger();
        SIGProfile profile = SIGProfile.getInstance();
        List<String> events = new ArrayList<>();
        // Records each event as "logger level message" so the order and levels can be compared as
        // one list.
        AppenderSkeleton capture = new AppenderSkeleton()
        {
            protected void append(LoggingEvent event)
            {
                events.add(event.getLoggerName() + " " + event.getLevel() + " " + event.getMessage());
            }

            public void close()
            {
            }

            public boolean requiresLayout()
            {
                return false;
            }
        };
        // Logger.getLogger returns shared named loggers, so the capture appender is removed in
        // finally to keep it out of other tests.
        Logger sigLog = Logger.getLogger("SIGLOG"), profileLog = Logger.getLogger("SIGCLIENTPROFILE");
        sigLog.addAppender(capture);
        profileLog.addAppender(capture);
        try
        {
            sigLogger.info("i1");
            sigLogger.debug("d1");
            profile.profileInfo("p1");
            // The debug line appears, so SIGLOG must be enabled down to DEBUG in the test
            // settings.
            assertEquals(List.of("SIGLOG INFO i1", "SIGLOG DEBUG d1", "SIGCLIENTPROFILE INFO p1"), events);
        }
        finally
        {
            sigLog.removeAppender(capture);
            profileLog.removeAppender(capture);
        }
    }

    @Test
    void loggerProfileNumbersDebugEntriesInTheMdcAndReadsSettings()
    {
        SIGLoggerProfile profile = new SIGLoggerProfile();
        // Each printLoggerDebug raises the sequence and stores "[...,message]" in the MDC under
        // the new number: 1000 becomes 1001 for "first", then 1002 for "second".
        profile.setCurrentDebugSeq(1000);
        profile.printLoggerDebug("first");
        profile.printLoggerDebug("second");
        assertEquals(1002, profile.getCurrentDebugSeq());
        assertTrue(MDC.get("1001").toString().matches("\\[.+,first\\]"));
        assertTrue(MDC.get("1002").toString().endsWith(",second]"));
        assertEquals("localhost", profile.getHostName());
        // The host name and the level for CM_COUNTRY are read from the test settings.
        assertEquals("101", PropertyReader.getInstance().getLog4jLevel("CM_COUNTRY"));
    }

    @Test
    void voToStringDumpsFieldsAndPrintsListedClassesPlainly()
    {
        OfferAddlInfoVo vo = new OfferAddlInfoVo();
        vo.setOfferId("O1");
        vo.setAddlInfoValues(new String[] { "a", "b" });
        // The dump puts each field on its own "name : value" line, writes unset fields as null,
        // and puts array elements inside braces, each on its own double-tabbed line.
        String dump = VoToString.toString(vo);
        assertTrue(dump.contains("\nofferId : O1\n"), dump);
        assertTrue(dump.contains("\naddlInfoName : null\n"), dump);
        assertTrue(dump.contains("{\n\t\ta\n\t\tb\n}]\n"), dump);
        // A bare Object array prints each element on its own tabbed line, null included, while
        // Integer and Timestamp print as their own toString.
        assertEquals("\ta\n\tnull\n", VoToString.toString(new Object[] { "a", null }));
        assertEquals("42", VoToString.toString(42));
        java.sql.Timestamp ts = new java.sql.Timestamp(0);
        assertEquals(ts.toString(), VoToString.toString(ts));
    }
}
