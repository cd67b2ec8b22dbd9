/*
 * Writes audit rows to a database table through a log4j JDBCAppender wrapped in an asynchronous
 * appender, with level, buffer size, connection details, table name and filter patterns read from
 * SIGServerClient.getInstance(). info decides from the configured flag and patterns whether to
 * log, then defaults, truncates and escapes the fields and sends one message holding the SQL
 * values list that the appender's INSERT takes as %m. The asynchronous appender is static and
 * shared: close releases it and sets it to null, and the next info call rebuilds it through
 * initialize.
 */
package com.peltarel.np.sig.utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.log4j.AsyncAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.jdbc.JDBCAppender;

public class LogManager {

	private Logger logger = null;
	private static LogManager mLogger = null;
	private static AsyncAppender lAsyncappender = null;

	/**
	 * The loggerName argument is ignored; the single instance always uses the log4j logger named
	 * LogManager.
	 */
	public static synchronized LogManager getInstance(String loggerName) {
		
		if (mLogger == null) {
			mLogger = new LogManager("LogManager");	
		}
		return mLogger;
	}

	private LogManager(String loggerName) {
		
		logger = Logger.getLogger(loggerName);  
		
		initialize();		
	}

	private synchronized void initialize() {

		try {

			
			// With level Off no appender is built at all.
			if(SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Off")){
				return;
			}
			
			// A live appender means setup already ran; it is rebuilt only after close has set it
			// back to null.
			if(lAsyncappender != null) {
				return;
			}		
			
			// Another hook is added each time a new appender is built; close checks for null, so
			// repeated calls at exit do nothing extra.
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					close();
				}
			}) ;
			/**AsyncAppender **/
			lAsyncappender  = new AsyncAppender();
			JDBCAppender lAppender = new JDBCAppender(); /**JDBC Appender **/
			// Any LOGLEVEL value not listed below keeps INFO.
			Level lLevel = Level.INFO;
			/**Set The propr log level **/
			if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Warn"))
				lLevel = Level.WARN;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Info"))
				lLevel = Level.INFO;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Debug"))
				lLevel = Level.DEBUG;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Error"))
				lLevel = Level.ERROR;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Fatal"))
				lLevel = Level.FATAL;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("All"))
				lLevel = Level.ALL;
			else if (SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Off"))
				lLevel = Level.OFF;
				
			logger.setLevel(lLevel);
			// BUFFERSIZE must parse as an int; any exception during setup is only printed by the
			// catch at the end.
			lAsyncappender.setBufferSize(Integer.parseInt(SIGServerClient.getInstance().BUFFERSIZE));
			/**Set DatBase Settings** **/
			lAppender.setDriver(SIGServerClient.getInstance().DB_DRIVER);
			lAppender.setURL(SIGServerClient.getInstance().DB_URL);
			lAppender.setUser(SIGServerClient.getInstance().DB_USER);
			lAppender.setPassword(SIGServerClient.getInstance().DB_PWD);
			/**Set Layout for Log Statment **/
			lAppender.setLayout(new PatternLayout("%m"));
				
			// The logged message replaces %m, so it must be nine SQL expressions in the column
			// order listed here, which is how info builds it.
			lAppender.setSql( new StringBuffer( "Insert Into ").append( SIGServerClient.getInstance().LOGTABLE)
										 						.append("(WLIINSTANCEID,")
																.append("BUSINESSPROCESSNAME,ID,IDTYPE,STATUSCODE,STATUSMESSAGE,USERNAME,")
																.append("CHANNELID,TIMESTAMP) values(%m)").toString());
			lAsyncappender.addAppender(lAppender);

			lAppender.flushBuffer();

			/**Add To Loogger**/
			logger.addAppender(lAsyncappender);
			
		} catch (Exception exp) {
			System.out.println("Log Manager Has Problem in creating LOG");
		}
	}
/**
* Log Information
**/
	public void info(String instanceId, String bizfuncName, String id, String idType, 
						 String statusCode, String statusMessage, String user, String channelId) {

	  try{
		 
		// When audit logging is Off the shared appender is closed as well, so nothing is queued.
		if(SIGServerClient.getInstance().LOGLEVEL.equalsIgnoreCase("Off")) {
			System.out.println("Inside info.LogManager - Audit log is turned OFF");
			close();
			return;
		}
		else {
			System.out.println("Inside info.LogManager - Audit log is turned ON");
		}
		
		  
		   // patterns of API names and SIG status codes from the configuration
           String auditLogPatternStr = SIGServerClient.getInstance().AUDIT_LOG_PATTERN_STR;
           String sigStatusPatterStr = SIGServerClient.getInstance().SIG_STATUS_PATTERN_STR;
		   
           // when the pattern flag is on, audit log is generated only for
           // matching API names whose status is not in the status pattern
           
           String sigAuditLogPatternFlag = SIGServerClient.getInstance().AUDIT_LOG_PATTERN_FLAG;
           
           
           // Pattern filtering applies only when the flag is exactly "1"; otherwise no filtering
           // is done.
           if((sigAuditLogPatternFlag == null) || (!sigAuditLogPatternFlag.equals("1"))) {
           		System.out.println("Audit log pattern flag is OFF");
           	}
           else {
           		System.out.println("Audit log pattern flag is ON");
           		// A row is kept only if the API name matches a listed pattern and its status code
           		// is not listed; an empty or missing pattern list therefore suppresses every row
           		// while the flag is on.
           		if (isAuditLogPatternMatched(auditLogPattern(auditLogPatternStr),bizfuncName) == false){
           	      System.out.println("Audit log pattern string and API name are not matched,"+
           	                          " no audit log generated");
               		return;
           		}
               // if SIG status pattern exist in the property file ,
               // do not generate audit log 		
           	   else if(isAuditLogPatternMatchedWithSIGStatus(auditLogPattern(sigStatusPatterStr),statusCode) == true){
           			System.out.println("SIG status code pattern and sig status are matched,"+
           	                          " no audit log generated");
               		return;
           	   }
           } // else - inner end
        }catch (Exception ex) {
					// A failure while reading the configuration is printed and the row is still
					// logged.
					System.out.println("Error occurred while reading audit log property");
		}	

           
		// Rebuilds the appender after a close. Null fields then become N/A, and instanceId, id,
		// idType, user and channelId are cut to 50, 20, 15, 50 and 50 characters; bizfuncName and
		// statusCode are kept whole.
		if(lAsyncappender == null)	initialize();
	
		/** Check Instance Id **/
		if(instanceId == null)
			instanceId = "N/A";
		else if(instanceId.length() > 50)
		    instanceId = instanceId.substring(0,50);
		    
		 /**Check ID **/	    
		if(id == null)
			id = "N/A";
		else if(id.length() > 20)
			id = id.substring(0,20);
		
		/** Check Id.Type **/	
		if(idType == null)
			idType = "N/A";
		else if (idType.length() >15)
			idType = idType.substring(0,15);
			
		/** Check The User **/
		if(user == null)
			user = "N/A";
		else if (user.length() >50)
			user = user.substring(0,50);
			
		/** Check Channel Id **/	
		if(channelId == null)
			channelId = "N/A";
		else if(channelId.length() > 50)
		    channelId = channelId.substring(0,50);
		    
		// The 1000-character cut comes before escaping, so a message containing quotes can exceed
		// 1000 characters once they are doubled.
		if(statusMessage == null){
			statusMessage = "N/A";
		}
		else {

			/** Check More Than 1000 **/	
			if(statusMessage.length() > 1000)
		    	statusMessage = statusMessage.substring(0,1000);
		    	
		    // Escaped here because the statement below appends statusMessage without escaping it
		    // again.
		    statusMessage = escapeSql(statusMessage);
		    
		}
							
		 /**Get the current date and time **/   				
 		 Calendar calendar = Calendar.getInstance();
         java.util.Date activityDate =calendar.getTime();
         
         /** Get Date **/
		 int date = activityDate.getDate();
		 // Date counts months from 0 and years from 1900, hence the corrections; all fields are in
		 // the local time zone.
		 int month = activityDate.getMonth()+1;
         int year = activityDate.getYear()+1900;
         /** Get Time **/
         int hours = activityDate.getHours();
         int minutes = activityDate.getMinutes();
         int seconds= activityDate.getSeconds();
         
         /** Set the date **/
         String reqDate =  new StringBuffer().append(year).append("/").append(month).append("/").append(date).toString();
         /** Set Time **/
         String reqTime = new StringBuffer().append(hours).append(":").append(minutes).append(":").append(seconds).toString();
         
         // Parts are not zero-padded, for example hour 9, minute 7, second 4 gives 9:7:4, which
         // the TO_DATE mask in the statement reads.
         reqDate = new StringBuffer(reqDate).append(" ").append(reqTime).toString();   
				
		/** Log Statment**/
		String logStatement = new StringBuffer("'").append(escapeSql(instanceId)).append("',")
						  	 .append("'").append(escapeSql(bizfuncName)).append("',")
						  	 .append("'").append(escapeSql(id)).append("',")
						  	 .append("'").append(escapeSql(idType)).append("',")
						  	 .append("'").append(escapeSql(statusCode)).append("',")
						  	 .append("'").append(statusMessage ).append("',")
						  	 .append("'").append(escapeSql(user)).append("',")
						  	 .append("'").append(escapeSql(channelId)).append("',")
						  	  .append(" TO_DATE('").append(reqDate).append("',")
						  	  .append(" 'yyyy/mm/dd hh24:mi:ss')").toString();
						  	 System.out.println("Inside info() of LogManger");
						  	 System.out.println(new StringBuffer("logStatement :"+logStatement).toString());
		// Queued on the asynchronous appender, which runs the INSERT later; a null bizfuncName or
		// statusCode is written as the text null, since escapeSql passes null through.
		logger.info(logStatement);
	
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal
	 **/
	private static String escapeSql(String value) {
		if(value == null)
			return null;
		// For example it's becomes it''s.
		return value.replace("'", "''");
	}

	/**
	 * Closes the asynchronous audit log appender
	 **/
	public synchronized  static void close() {
			
		// Repeated calls do nothing once the appender is null.
		if(lAsyncappender != null){
			lAsyncappender.close();
			lAsyncappender = null;
		}
	}
	 
    private ArrayList auditLogPattern(String pattern){
		ArrayList arrayList = new ArrayList();
		String tmpStr = null;
		
		try{
			System.out.println(new StringBuffer("The pattern  string is :")
			                        .append(pattern).toString());
			if(pattern != null){
				// Tokens are not trimmed, so "getA, getB" yields "getA" and " getB" with a leading
				// space, which then matches no name.
				StringTokenizer sTokenizer = new StringTokenizer(pattern,",");
				while (sTokenizer.hasMoreElements()) {
					tmpStr = (String)sTokenizer.nextElement();
					arrayList.add(tmpStr);
				}
			}
			else{
				System.out.println("No pattern is available");
			}
			
		}catch(Exception ex){
				System.out.println("Excption occurred while getting audit log pattern");
			}
		return arrayList;	
	}      
    
    private boolean isAuditLogPatternMatched(ArrayList arrayList,String bzfName_){
		String tmpStr = null;
		
		if(arrayList == null || bzfName_ == null) {
			System.out.println("Audit log pattern or bzfName is null");
			return false;
		}
		
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			tmpStr =(String)arrayList.get(i);
			// The prefix test is case-sensitive while the exact test ignores case: pattern "get"
			// matches "getCustomer" but not "GetCustomer".
			if( bzfName_.startsWith(tmpStr) || bzfName_.equalsIgnoreCase(tmpStr)) {
				System.out.println(new StringBuffer("Pattern startsWith, Pattern :")
				                        .append(tmpStr).toString());
				return true;
		    }    
		}
			
		return false;
	}
	
	private boolean isAuditLogPatternMatchedWithSIGStatus(ArrayList arrayList,String statusCode){
		String tmpStr = null;
		
		if(arrayList == null || statusCode == null) {
			System.out.println("SIG status pattern or sig status code is null");
			return false;
		}
		
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			tmpStr =(String)arrayList.get(i);
			// A status code must equal a listed code ignoring case; there is no prefix match here.
			if(statusCode.equalsIgnoreCase(tmpStr)) {
				System.out.println(new StringBuffer("SIG status pattern :")
									.append(statusCode).toString());
				return true;
			}    
		}
		
		return false;
	}
	
}
