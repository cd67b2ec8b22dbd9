/*
 * Collects per-call profile fields (API name, stage, host and two durations in milliseconds) and
 * formats them as a comma-separated line or as a bracketed timestamped message. Log sequence
 * counters are kept as strings in the log4j MDC, which holds values per thread, so each thread
 * must set a counter through its setter before reading or advancing it.
 */
package com.peltarel.np.sig.utility;

import java.io.Serializable;
import java.sql.Timestamp;

import org.apache.log4j.MDC;

/**
 * Holds profiling data of a SIG call and keeps log sequence numbers in the MDC.
 */
public class SIGLoggerProfile implements Serializable {

	static final long serialVersionUID = 1L;
	/** Variable declaration */
	String level = null;
	String sigAPIName = null;
	String stage = null;
	String hostname = null;
	/**
	 * Both durations stay "0" until their setters run.
	 */
	String sigCumlativeTime = "0";
	String amdocsCallTime = "0";

	public static final String CALL_RECEIVED = "Call received";
	public static final String UAMS_TICKET_BEFORE = "UAMS ticket-Before";
	public static final String UAMS_TICKET_AFTER = "UAMS ticket-After";
	public static final String DB_ACCESS_BEFORE = "DB access - Before";
	public static final String DB_ACCESS_AFTER = "DB access - After";
	public static final String AMDOCS_CALL = "Amdocs call";
	public static final String BEFORE = "Before";
	public static final String AFTER = "After";
	public static final String SUCCESS_AMDOCS_CALL_AFTER = "[SUCCESS]Amdocs call";
	public static final String EXCEPTION_AMDOCS_CALL_AFTER = "[EXCEPTION]Amdocs call";
	public static final String RETURNING_TO_CLIENT = "Returning to client";

	public static final String INFO = "INFO";
	public static final String DEBUG = "DEBUG";
	public static final String LOG_LEVEL = "SIGLog.Level";
	public static final String PROFILE_LEVEL = "SIGProfile.Level";
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";
	public static final String RETURNING_TO_THE_CALLER = "Returning To Caller";
	public static final String CALLING_SIG_SERVER = "Calling SIG Server";
	public static final int LOG_INFO_START = 1;
	public static final int LOG_DEBUG_START = 1000;
	public static final int PROFILE_INFO_START = 2001;
	public static final int PROFILE_DEBUG_START = 3001;
	public static final int PROFILE_CLIENT_DEBUG_START = 4001;
	public static final int PROFILE_CLIENT_INFO_START = 5001;
	

	public void setSIGAPIName(String sigAPIName_) {
		sigAPIName = sigAPIName_;
	}

	public String getSIGAPIName() {
		return sigAPIName;
	}

	public void setStage(String stage_) {
		stage = stage_;
	}

	public String getStage() {
		return stage;
	}

	public void setHostName(String hostname_) {
		hostname = hostname_;
	}

	public String getHostName() {

		// The host name is read lazily from the HOSTNAME property and cached; if the key is absent
		// it stays null and is looked up again on every call.
		if (hostname == null) {
			PropertyReader o_propertyReader = PropertyReader.getInstance();
			hostname = o_propertyReader.getPropertyValue("HOSTNAME");
		}
		return hostname;
	}

	public void setSIGCumlativeTime(Timestamp ts, Timestamp ts1) {
		// The second timestamp is subtracted from the first, so pass the later one first: 1500 ms
		// and 1200 ms give "300", reversed they give "-300".
		long ms = DateTimeDiff(ts, ts1);
		sigCumlativeTime = Long.toString(ms);
	}

	public String getSIGCumlativeTime() {
		return sigCumlativeTime;
	}

	public void setAmdocsCallTime(Timestamp ts, Timestamp ts1) {
		long ms = DateTimeDiff(ts, ts1);
		amdocsCallTime = Long.toString(ms);
	}

	public String getAmdocsCallTime() {
		return amdocsCallTime;
	}

	private static long DateTimeDiff(Timestamp ts, Timestamp ts1) {
		long ldate1 = ts.getTime();
		long ldate2 = ts1.getTime();
		return (ldate1 - ldate2);
	}

	/**
	 * Formats the argument's fields, not this object's, with the current time first, as
	 * time,API,stage,host,cumulative time,call time; an unset name or stage appears as null.
	 */
	public String toPeformaceLog(SIGLoggerProfile m_sigLoggerProfile_) {
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		StringBuffer ret = new StringBuffer();
		ret.append(new StringBuffer(ts.toString()).append(",").toString());
		ret.append(m_sigLoggerProfile_.getSIGAPIName());
		ret.append(",");
		ret.append(m_sigLoggerProfile_.getStage());
		ret.append(",");
		ret.append(m_sigLoggerProfile_.getHostName());
		ret.append(",");
		ret.append(m_sigLoggerProfile_.getSIGCumlativeTime());
		ret.append(",");
		ret.append(m_sigLoggerProfile_.getAmdocsCallTime());
		return ret.toString();
	}

	/**
	 * Wraps the current timestamp and the message, separated by a comma, in square brackets; a
	 * null message shows as null.
	 */
	public String toLog(String message) {
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		StringBuffer ret = new StringBuffer();
		ret.append("[");
		ret.append(new StringBuffer(ts.toString()).append(",").toString());
		ret.append(new StringBuffer(String.valueOf(message)).append("]").toString());
		return ret.toString();
	}
	public void printLoggerDebug(String msg) {
		// Throws NullPointerException when currentDebugSeq was never set on this thread, and
		// NumberFormatException if it is not numeric.
		int loggerDebugSeq = Integer.parseInt((MDC.get("currentDebugSeq")).toString());
		System.out.println("The value of loggerDebugSeq before " + loggerDebugSeq);
		loggerDebugSeq++;
		// The message is stored under the new counter as its key: with the counter at 1000, key
		// "1001" gets the text and the counter becomes 1001.
		MDC.put(new StringBuffer().append(loggerDebugSeq).toString(), toLog(msg));
		MDC.put("currentDebugSeq", new StringBuffer().append(loggerDebugSeq).toString());
		System.out.println("The value of loggerDebugSeq After " + loggerDebugSeq);
	}
	public void setCurrentDebugSeq(int loggerDebugSeq) {

		// Stored as a decimal string so that the getters and printLoggerDebug can parse it back.
		MDC.put("currentDebugSeq", new StringBuffer().append(loggerDebugSeq).toString());

	}

	public void setCurrentProfileDebugSeq(int profileDebugSeq) {

		MDC.put("currentProfileDebugSeq", new StringBuffer().append(profileDebugSeq).toString());

	}

	public void setCurrentProfileInfoSeq(int profileInfoSeq) {

		MDC.put("currentProfileInfoSeq", new StringBuffer().append(profileInfoSeq).toString());

	}

	public int getCurrentDebugSeq() {

		// Like the two getters below, this fails with NullPointerException unless the matching
		// setter ran on this thread first.
		return Integer.parseInt((MDC.get("currentDebugSeq")).toString());

	}

	public int getCurrentProfileDebugSeq() {
		return Integer.parseInt((MDC.get("currentProfileDebugSeq")).toString());
	}
	
	public int getCurrentProfileInfoSeq() {
		return Integer.parseInt((MDC.get("currentProfileInfoSeq")).toString());
	}

}
