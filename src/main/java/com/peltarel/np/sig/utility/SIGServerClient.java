/*
 * Loads client settings once from a properties file under SIG_HOME into static fields. It then
 * routes API calls to one of three targets: a remote EJB dispatcher, a second "decouple" EJB
 * endpoint, or a business-process proxy invoked by reflection. It also runs future-task lifecycle
 * operations, pairing updates to SIG_FUTURETASKSTATUS with calls on process runtime MBeans, and
 * read-only queries for future tasks, offer relations, offer extra info and batch credit
 * adjustments. All configuration is static and shared by every instance, so initialize must
 * succeed before the other methods are used; getInstance runs it lazily. Failures are wrapped in
 * SigException with codes whose text ErrorCode supplies.
 */
package com.peltarel.np.sig.utility;

import com.bea.wli.bpm.proxy.JpdProxy;
import com.bea.wli.bpm.proxy.JpdProxyException;
import com.bea.wli.bpm.proxy.JpdProxySession;
import com.bea.wli.bpm.runtime.ProcessInstanceNotFoundException;
import com.bea.wli.bpm.runtime.ProcessNotFoundException;
import com.bea.wli.bpm.runtime.ProcessStatus;
import com.bea.wli.management.runtime.ProcessInstanceInfo;
import com.bea.wli.management.runtime.ProcessRuntimeMBean;
import com.bea.wlw.runtime.core.bean.ConversationNotFoundException;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AdjustmentsVo;
import com.peltarel.np.sig.common.vo.FutureTaskIdentifierVo;
import com.peltarel.np.sig.common.vo.FutureTaskStatusVo;
import com.peltarel.np.sig.common.vo.OfferAddlInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.ValidOfferListVo;
import com.peltarel.np.sig.ejb.SIGDispHome;
import com.peltarel.np.sig.ejb.SIGDispRemote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.ejb.CreateException;
import javax.management.MBeanException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;


import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;

public class SIGServerClient
{
    private static SIGServerClient  sigServerClient         = null;
    /**
     * Guard for initialize. It is set only as the last step of a load in which every step
     * succeeded, and refreshClientCache clears it. A failed load therefore leaves it false, so the
     * next getInstance tries again.
     */
    private static boolean metaDataLoaded       = false;
    /**
     * The full loaded property set. Besides the startup values copied into fields below, it is
     * read again at call time: EXC_ mapping keys in identifySysException, FTS_ status
     * descriptions, per-API SIG_EJB_ flags, EJB endpoints and DEPOSIT_MAX_AMOUNT.
     */
    private static Properties  clientProp              = null;
    private static String           CLIENT_PROP_FILE        = null;
    /**
     * Fully qualified class names that initialize resolves with Class.forName. Each named class
     * must expose a public static String field SERVICE_URI.
     */
    private static String           SIG_SERVER_PROCESS      = null;
    private static String           SIG_OFFER_PROCESS      = null;
    /**
     * Name of the process-proxy method that invokeBizProcess looks up. That method must accept
     * (String, Hashtable, ArrayList) in exactly that order.
     */
    private static String           BUS_METHOD_NAME         = null;
    /**
     * Provider URL and credentials for every JNDI context built here except the EJB ones: the
     * process proxy, the admin MBean home and the DataSource lookup.
     */
    private static String           PROVIDER_URL            = null;
    private static String           SECURITY_PRINCIPAL      = null;
    private static String           SECURITY_CREDENTIAL     = null;
    /**
     * Type string passed to getMBeansByType; each bean returned is cast to ProcessRuntimeMBean in
     * performProcStatusOperation.
     */
    private static String           MBEANS_TYPE             = null;
    /**
     * Read from the static SERVICE_URI field of BPCLASS during initialize and passed to
     * JpdProxy.create for non-retrieval calls.
     */
    private static String           SERVICE_URI             = null;
    private static String           OFFER_URI             = null;
    private static Class            BPCLASS                 = null;
    private static Class            BPCLASSOFFER                 = null;
    private static Class            BPCLASSRETV             = null;
    /**
     * Service URI and class name of the retrieval process, used instead of BPCLASS and SERVICE_URI
     * when isRetv matches the business function name.
     */
    private static String           RETV_URI                = null;
    private static String           SIG_RETV_PROCESS        = null;
    /**
     * Driver class and JDBC URL, used by getConnection only when DB_SIGDBDS is null or empty.
     */
    static String                   DB_DRIVER               = null;
    static String                   DB_URL                  = null;
    /**
     * JNDI name of a DataSource; when it is non-empty, getConnection borrows connections from the
     * server instead of DriverManager.
     */
    static String                   DB_SIGDBDS               = null;
	/**
	 * Filled by decryptValues from the encrypted parameter file rather than from the properties
	 * file.
	 */
	static String 					DB_USER                  = null;
    static String 					DB_PWD                  = null;
    static String                   LOGTABLE                = null;
    static String                   LOGLEVEL                = null;
    static String                   BUFFERSIZE              = null;
    
    public static String            FNF_SERVICENBR_PARAM    = null;
    public static String            RELATION_PRICE_PROMOTION= null;
    public static String            RELATION_DEFAULT        = null;
    public static String            RELATION_MANDATORY      = null;
    public static String            RELATION_VAS_VAS        = null;
    public static String            LENGTH_PROMO_CODE       = null;
    /**
     * Raw text of the match mode. It is parsed into PATTERNOPTION, so a non-numeric or absent
     * value makes initialize fail.
     */
    private static String                 PATTERN_OPTION        = null;
    /**
     * Comma-separated list of business function names or prefixes; initialize splits it into
     * arrayList.
     */
    private static String                 PATTERN_STR        = null;
    public static String 			AUDIT_LOG_PATTERN_STR = null;
    public static String 			SIG_STATUS_PATTERN_STR = null;
    
    public static String 			 AUDIT_LOG_PATTERN_FLAG = null;
    
    /**
     * Pattern tokens used by isRetv. It is replaced as a whole on each load, never edited in
     * place.
     */
    private static ArrayList arrayList = null;
    /**
     * Match mode for isRetv: 1 means prefix match, 2 means exact match, 3 means either; any other
     * value matches nothing.
     */
    private static int PATTERNOPTION = 0;
    /**
     * When true, invokeAPI sends calls that are not flagged as EJB calls to the decouple EJB
     * endpoint instead of the process proxy.
     */
    private static boolean SWITCH_TO_DECOUPLE = false;

    // Cached parameter and home types resolved by name
    static Class stringClassCache;
    static Class hashtableClassCache;
    static Class arrayListClassCache;
    static Class sigDispHomeClassCache;
    
    /**
     * Synchronized, so concurrent first calls load only once. Order matters: SIG_HOME is checked
     * first, since both the properties path and decryptValues build paths from it. The properties
     * are loaded before any field is read, and process classes are resolved last. Fields assigned
     * before a failing step keep their new values, but metaDataLoaded stays false.
     */
    public static synchronized void initialize() throws SigException 
    {
        // The unsynchronized check in getInstance can let several threads reach this point;
        // rechecking under the lock makes the extra calls return at once.
        if (metaDataLoaded) 
        {
          return;
        }
        try 
        {
            // Without SIG_HOME no configuration path can be built. The SigException thrown here
            // passes through the first catch unchanged as SIGERR_0005.
            if (System.getProperty("SIG_HOME") == null) 
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0005","SIG_HOME"), "SIGERR_0005");
            }
            
            // A SIG_HOME of /app resolves to /app/conf/SigClient.properties, with the platform
            // separator between parts.
            CLIENT_PROP_FILE = new StringBuffer(System.getProperty("SIG_HOME")).append(File.separator).append("conf")
                                    .append(File.separator).append("SigClient.properties").toString();
            
                // Loads into a local object and publishes it to clientProp only after load
                // succeeds, so a read error leaves the previous property set in place.
                Properties clientPropLocal = new Properties();
                FileInputStream clientPropIn = new FileInputStream(CLIENT_PROP_FILE);
                try
                {
                    clientPropLocal.load(clientPropIn);
                }
                finally
                {
                    // Closes the stream even when load throws; the IOException then reaches the
                    // SIGERR_0059 handler.
                    clientPropIn.close();
                }
					clientProp = clientPropLocal;
                
				SIG_SERVER_PROCESS      = clientProp.getProperty("SIG_Server_Process");
				SIG_RETV_PROCESS        = clientProp.getProperty("SIG_Retv_Proces");
				SIG_OFFER_PROCESS       = clientProp.getProperty("SIG_Offer_Process");
				BUS_METHOD_NAME         = clientProp.getProperty("SIG_BusinessProcessMethod");
				PROVIDER_URL            = clientProp.getProperty("SIG_ProviderURL");
				SECURITY_PRINCIPAL      = clientProp.getProperty("SIG_SecurityPrincipal");
				SECURITY_CREDENTIAL     = clientProp.getProperty("SIG_SecurityCredential");
				MBEANS_TYPE             = clientProp.getProperty("SIG_MBeansType");
				DB_DRIVER               = clientProp.getProperty("SIG_DBDriver");
				DB_URL                  = clientProp.getProperty("SIG_DBURL");
				// Trimmed so that a value of only spaces becomes empty, and getConnection treats
				// empty the same as absent, falling back to DriverManager.
				DB_SIGDBDS				= (clientProp.getProperty("SIG_SIGDBDS") != null) ? clientProp.getProperty("SIG_SIGDBDS").trim() : null;
				
				// Runs on every load, even when a DataSource name is set. The key and parameter
				// files must therefore exist, or initialize fails with SIGERR_2143.
				decryptValues();
				
				LOGTABLE                = clientProp.getProperty("SIG_LogTable");
				LOGLEVEL                = clientProp.getProperty("SIG_LogLevel");
				BUFFERSIZE              = clientProp.getProperty("SIG_BufferSize");
				
				FNF_SERVICENBR_PARAM = clientProp.getProperty("FNF_PARAM_NAME");
				
				RELATION_PRICE_PROMOTION = clientProp.getProperty("RELATION_PRICE_PROMOTION");
				RELATION_DEFAULT = clientProp.getProperty("RELATION_DEFAULT");
				RELATION_MANDATORY = clientProp.getProperty("RELATION_MANDATORY");
				RELATION_VAS_VAS = clientProp.getProperty("RELATION_VAS_VAS");
				LENGTH_PROMO_CODE = clientProp.getProperty("LENGTH_PROMOTION_CODE");
				
                                PATTERN_OPTION             = clientProp.getProperty("PATTERN_OPTION");
				PATTERN_STR             = clientProp.getProperty("PATTERN_STR");
                                // A missing PATTERN_OPTION makes Integer.parseInt throw
                                // NumberFormatException. The generic handler turns that into
                                // SIGERR_0052, and the client stays uninitialized.
                                PATTERNOPTION = Integer.parseInt(PATTERN_OPTION);
                                AUDIT_LOG_PATTERN_STR             = clientProp.getProperty("AUDIT_LOG_PATTERN_STR");
                                SIG_STATUS_PATTERN_STR             = clientProp.getProperty("SIG_STATUS_PATTERN_STR");

                                AUDIT_LOG_PATTERN_FLAG             = clientProp.getProperty("AUDIT_LOG_PATTERN_FLAG");

				// get is passed the class itself as receiver; for a static field the receiver is
				// ignored. A missing class or field maps to SIGERR_0060, and a missing class-name
				// property (null name) to SIGERR_0052 through the generic handler.
				BPCLASS = Class.forName(SIG_SERVER_PROCESS);
				SERVICE_URI = (String) BPCLASS.getField("SERVICE_URI").get(BPCLASS);

				BPCLASSOFFER = Class.forName(SIG_OFFER_PROCESS);
				OFFER_URI = (String) BPCLASSOFFER.getField("SERVICE_URI").get(BPCLASSOFFER);

                                BPCLASSRETV = Class.forName(SIG_RETV_PROCESS);
				RETV_URI = (String) BPCLASSRETV.getField("SERVICE_URI").get(BPCLASSRETV);
				
				String tmpProperty = clientProp.getProperty("SIG_DECOUPLE_SWITCH");
				// Only a case-insensitive "TRUE" enables the switch; a missing key or any other
				// text sets it back to false on each reload.
				if( "TRUE".equalsIgnoreCase(tmpProperty) )
				{
					SWITCH_TO_DECOUPLE = true;
				}
				else
					SWITCH_TO_DECOUPLE = false;

				System.out.println();
				System.out.println("***************");
				System.out.println();
				System.out.println("SIG Client will connect to SIG Server at URL - " + PROVIDER_URL);
				System.out.println();
				System.out.println("***************");
				System.out.println();
                                
                // Built locally and assigned at the end, so isRetv never sees a half-filled list.
                // A PATTERN_STR of "Get,Find" yields ["Get", "Find"]. StringTokenizer skips empty
                // tokens, so "a,,b" gives two entries, and spaces are kept, so "a, b" gives "a"
                // and " b".
                ArrayList tmpArrayList = new ArrayList();
                System.out.println("The pattern String is :"+PATTERN_STR);
		if(PATTERN_STR != null) {
                        StringTokenizer sTokenizer = new StringTokenizer(PATTERN_STR, ",");
                        String tmpStr = null;
                        while(sTokenizer.hasMoreElements()) {
								tmpStr = (String) sTokenizer.nextElement();
								tmpArrayList.add(tmpStr);
                        }
                } 
                else {
                        // With no pattern string the list stays empty, so isRetv returns false and
                        // every call uses the main process class.
                        System.out.println("No pattern is available");
                }
                arrayList = tmpArrayList;
        }
		catch (SigException sigEx) 
        { 
            throw sigEx; 
        }
        catch (FileNotFoundException fileNotFounEex) 
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0058","SIGClient.properties"), "SIGERR_0058", fileNotFounEex);                
        }
        catch (IOException ioEex) 
        { 
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0059","SIGClient.properties"), "SIGERR_0059", ioEex);                
        }
        catch (ClassNotFoundException classNotFoundEx) 
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0060",""), "SIGERR_0060", classNotFoundEx);
        }
        catch (NoSuchFieldException noSuchFieldEx) 
        { 
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0060",""), "SIGERR_0060", noSuchFieldEx);
        }
        catch (Exception ex) 
        { 
            ex.printStackTrace();
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
        // Reached only when every step above succeeded, so a partial load is never marked
        // complete.
        metaDataLoaded          = true;
    }

    /**
     * Returns a new object on each call; all state is static, so every instance shares one
     * configuration. The first call triggers initialize, which can throw.
     */
    public static SIGServerClient getInstance() throws SigException
    {
        SIGServerClient  sigServerClientObj = new SIGServerClient();
        
        if (!metaDataLoaded) 
        {
          initialize();
        }
        
        return sigServerClientObj;
    }

    /**
     * Clears the guard and reloads from disk. If the reload fails, the guard stays false and the
     * next getInstance call retries; fields already overwritten keep their new values.
     */
    public boolean refreshClientCache() throws SigException
    {
        metaDataLoaded        = false;
        initialize();
        return true;
    }
    
    /**
     * Picks the retrieval or main process class with isRetv and creates a proxy whose JNDI context
     * comes from the static provider settings. It resolves BUS_METHOD_NAME by reflection and
     * invokes it with the function name, entity IDs and arguments. Every failure is mapped to a
     * SigException: reflection errors become SIGERR_0060, and anything thrown by the process goes
     * through getSigException.
     */
    public SigReturnVo invokeBizProcess(ArrayList argumentVO, String bizFnName, Hashtable entityID) throws SigException
    {
        SigReturnVo         sigReturnVo             = null;
        Object              BPCLASSOBJ              = null;
        Method              METHOD                  = null;
        boolean				bValue					= false;
        try 
        {
            // The argument order must match paramTypes below (String, Hashtable, ArrayList);
            // reflection rejects a mismatch with IllegalArgumentException.
            final Object[] objj = new Object[3];
            objj[0] = bizFnName;
            objj[1] = entityID;
            objj[2] = argumentVO;
            
            System.out.println(" ");
            System.out.println("*********************************************************");
            Timestamp ts = new Timestamp(System.currentTimeMillis());
            System.out.println("Before JpdProxy.create -->" + ts);
            Class BPCLASSRETV_TMP = null;
            String RETV_URI_TMP = null;
            
            // With PATTERNOPTION 1 and patterns ["Retv"], a bizFnName of "RetvOffers" matches, so
            // the retrieval class and RETV_URI are used; "CreateOrder" falls through to BPCLASS
            // and SERVICE_URI.
            bValue = isRetv(PATTERNOPTION, bizFnName);
            if(bValue){
                BPCLASSRETV_TMP = BPCLASSRETV;
                RETV_URI_TMP = RETV_URI;
                System.out.println("Inside RetvSIGServer check BPCLASS-->" + BPCLASSRETV_TMP);
                System.out.println("Inside RetvSIGServer check SERVICE_URI-->" + RETV_URI_TMP);
            }else{
				BPCLASSRETV_TMP = BPCLASS;
                RETV_URI_TMP = SERVICE_URI;
                System.out.println("Inside SIGServer check BPCLASS-->" + BPCLASSRETV_TMP);
                System.out.println("Inside SIGServer check SERVICE_URI-->" + RETV_URI_TMP);
            } 
            
            // The context handler builds a fresh Environment each time the proxy asks for a
            // context, reading the static provider fields at that moment.
            BPCLASSOBJ = JpdProxy.create( (Class) BPCLASSRETV_TMP, RETV_URI_TMP, 
                (JpdProxy.ContextHandler) new JpdProxy.ContextHandler() {
                    public Context getContext() throws NamingException{
                        Environment env  = new Environment();
                        env.setProviderUrl(PROVIDER_URL);
                        env.setSecurityPrincipal(SECURITY_PRINCIPAL);
                        env.setSecurityCredentials(SECURITY_CREDENTIAL);
                        return env.getInitialContext();
                }
            });

            ts = new Timestamp(System.currentTimeMillis());
            System.out.println("After JpdProxy.create -->" + ts);
						Class[] paramTypes = new Class[3];
						// Resolved lazily and cached in a static field. Two threads racing on the
						// first call may both resolve the class, but both store the same Class
						// object.
						Class stringType = stringClassCache;
						if (stringType == null) {
							try {
								stringType = Class.forName("java.lang.String");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							stringClassCache = stringType;
						}
						paramTypes[0] = stringType;
						Class hashtableType = hashtableClassCache;
						if (hashtableType == null) {
							try {
								hashtableType = Class.forName("java.util.Hashtable");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							hashtableClassCache = hashtableType;
						}
						paramTypes[1] = hashtableType;
						Class arrayListType = arrayListClassCache;
						if (arrayListType == null) {
							try {
								arrayListType = Class.forName("java.util.ArrayList");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							arrayListClassCache = arrayListType;
						}
						paramTypes[2] = arrayListType;
						// getMethod finds only a public method with exactly these parameter types;
						// otherwise NoSuchMethodException maps to SIGERR_0060.
						METHOD = BPCLASSOBJ.getClass().getMethod(BUS_METHOD_NAME, paramTypes);
            System.out.println("Before invoking Biz Process");
            
            ts = new Timestamp(System.currentTimeMillis());
            System.out.println("Before  METHOD.invoke  -->" + ts);
            // Exceptions thrown inside the process arrive wrapped in InvocationTargetException,
            // whose cause chain getSigException searches for a SigException.
            Object retVal = METHOD.invoke(BPCLASSOBJ, objj);
            ts = new Timestamp(System.currentTimeMillis());
            System.out.println("After  METHOD.invoke  -->" + ts);
            
                        ((JpdProxySession) BPCLASSOBJ).getConversationID();
			
			// A null result becomes an empty SigReturnVo, so callers always receive an object. A
			// non-SigReturnVo result throws ClassCastException, which the generic handler maps
			// through getSigException.
			if( retVal == null )
                            sigReturnVo = new SigReturnVo();
                        else
                            sigReturnVo = (SigReturnVo)retVal;

                        System.out.println("Instance Id incase of RetvSIGServer = "+sigReturnVo.getInstanceId());
                        return sigReturnVo;
        }
        catch(IllegalAccessException illegalAccessEx)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0060",""), "SIGERR_0060", illegalAccessEx);
        }
        catch(IllegalArgumentException illegalArgumentEx)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0060",""), "SIGERR_0060", illegalArgumentEx);
        }
        catch(InvocationTargetException invocationTargetEx)
        {
            int eLevel = 5; // This variable controls how many levels of nested exception would be traversed in the stack trace
            
            // Depth 5 lets getSigException step through at most five causes before giving up on
            // finding a SigException.
            SigException sigExRet = getSigException(invocationTargetEx, eLevel); 
            System.out.println("Instance inside SIGServeClient Exception -->" + sigExRet.getInstanceId());            
            throw sigExRet;
        }
        catch(NoSuchMethodException noSuchMethodEx)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0060",""), "SIGERR_0060", noSuchMethodEx);
        }
        catch(JpdProxyException jpdProxyEx)
        {
            // Proxy creation and conversation failures are printed and then mapped the same way as
            // process exceptions.
            jpdProxyEx.printStackTrace();
            
            int eLevel = 5; // This variable controls how many levels of nested exception would be traversed in the stack trace
            SigException sigExRet = getSigException(jpdProxyEx, eLevel); 
            System.out.println("Instance inside SIGServeClient Exception -->" + sigExRet.getInstanceId());            
            throw sigExRet;
            
        }
        catch(Exception ex)
        {
            System.out.println("Inside Exception block of SIGServerClient");
            int eLevel = 5; // This variable controls how many levels of nested exception would be traversed in the stack trace
            SigException sigExRet = getSigException(ex, eLevel); 
            System.out.println("Instance inside SIGServeClient Exception -->" + sigExRet.getInstanceId());            
            throw sigExRet;
        }
    }
    
    /**
     * Runs in two phases. Phase one follows getCause from ex, up to recCount steps, until it
     * reaches a SigException. Phase two descends that SigException's embedded exceptions, keeping
     * the innermost SigException, and lets identifySysException replace it when the deepest
     * exception's class has a configured code. If no SigException is found, the configured code or
     * SIGERR_0052 is used. An Error found in either walk becomes SIGERR_0018.
     */
    public SigException getSigException(Exception ex, int recCount) throws SigException
    {
        Exception   exOrigin        = ex;
        SigException sigEx         = null;
        SigException sigConfiguredEx = null;
        Error   err         = null;
        
        try
        {
            // An exception without a cause is not advanced, so the loop just counts recCount down
            // to zero and leaves ex on the same exception.
            while ( (!(ex == null || ex instanceof SigException)) && recCount > 0)
            {
                if (ex.getCause() instanceof Exception)
                {
                    ex = (Exception) ex.getCause();
                }
                else if (ex.getCause() instanceof Error)
                {
                    err = (Error) ex.getCause();
                    // An Error cannot be thrown as a SigException, so its message is wrapped in
                    // SIGERR_0018 and the walk stops, sending the flow into the SigException
                    // branch.
                    ex = new SigException(ErrorCode.getInstance().getDescription("SIGERR_0018",err.getMessage()), "SIGERR_0018");
                    break;
                }
                recCount--;
            }

            // Example: an InvocationTargetException whose cause is SigException X embedding an
            // SQLException. Phase one reaches X in one step, and phase two starts from the
            // SQLException.
            if (ex instanceof SigException)
            {
                sigEx = (SigException) ex;
                ex = sigEx.getEmbeddedException();
                // recCount runs from 5 down to -4, allowing ten steps. If the last exception has
                // no cause, ex never changes and the loop spends all ten steps on it before
                // stopping with ex non-null.
                recCount = 5;
                Exception prev = null;
                while ( (!(ex == null)) && recCount > -5)
                {
                    // prev remembers the last exception visited, so the deepest one is still known
                    // after ex becomes null at the end of a chain.
                    prev = ex;
                    if (ex instanceof SigException)
                    {
                        sigEx = (SigException) ex;
                        ex = ((SigException) ex).getEmbeddedException();
                    }
                    else if (ex.getCause() instanceof Exception)
                    {
                        ex = (Exception) ex.getCause();
                    }
                    else if (ex.getCause() instanceof Error)
                    {
                        err = (Error) ex.getCause();
                        System.out.println("Java Error Occurred");
                        err.printStackTrace();
                        ex = new SigException(ErrorCode.getInstance().getDescription("SIGERR_0018",err.getMessage()), "SIGERR_0018");
                        // The Error has already been printed, so prev is cleared to skip the extra
                        // stack trace below.
                        prev = null;
                        break;
                    }
                    recCount--;
                }
                
                if (prev != null)
                {
                    prev.printStackTrace();
                }
                
                // In the example above, ex is still the SQLException. It is looked up as
                // EXC_JAVA.SQL.SQLEXCEPTION; a configured code there replaces X, and otherwise X
                // is returned.
                if (ex != null)
                {
                    sigConfiguredEx = this.identifySysException(ex);
                }
                else
                {
                    sigConfiguredEx = this.identifySysException(prev);
                }
                
                if (sigConfiguredEx != null)
                {
                    sigEx = sigConfiguredEx;
                }
            }
            else
            {
                // No SigException appeared within recCount causes. The deepest exception reached,
                // or the original, is mapped by class name, and SIGERR_0052 is the fallback.
                exOrigin.printStackTrace();
                if (ex != null)
                {
                    sigConfiguredEx = this.identifySysException(ex);
                }
                else
                {
                    sigConfiguredEx = this.identifySysException(exOrigin);
                }
          
                if (sigConfiguredEx == null)
                {
                    sigEx = new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052");
                }
                else
                {
                    sigEx = sigConfiguredEx;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while mapping, for example from ErrorCode, is only printed, and whatever
            // sigEx holds at that point, possibly null, is returned.
            System.out.println("Exception Caught Inside getSigException");
            e.printStackTrace();
        }
                
        return sigEx;
    }
    
    /**
     * Builds the key "EXC_" plus the upper-cased class name: java.sql.SQLException becomes
     * EXC_JAVA.SQL.SQLEXCEPTION. A configured value is used both as the error code and as the key
     * for its description, with ex kept as the cause. Null input, or an absent or empty mapping,
     * returns null so callers keep their default.
     */
    public SigException identifySysException(Exception ex) throws SigException
    {
        String      exName              = null;
        String      errCategoryName     = null;
        
        if (ex == null)
        {
            return null;
        }
        exName = ex.getClass().getName();
        
        exName = new StringBuffer("EXC_").append(exName).toString();
        errCategoryName = "";
        errCategoryName = clientProp.getProperty(exName.toUpperCase());

        if (errCategoryName == null || errCategoryName.equals(""))
        {
            return null;
        }
        else
        {
            return new SigException(ErrorCode.getInstance().getDescription(errCategoryName, ""), errCategoryName, ex);
        }
    }
    
    /**
     * Applies a cancel, suspend, resume or unfreeze to a future task. It reads the current SIG
     * status, checks that the move is allowed and maps it to a new status code. It then calls the
     * matching action on every process runtime MBean of the configured type and records the new
     * status in SIG_FUTURETASKSTATUS. The returned text is the process status read after the last
     * action, or "Terminate" when a cancelled instance is absent from the runtime.
     */
    public String performProcStatusOperation (UserVo userVo, String instanceId, int operation) throws SigException
    {
        Connection                  con               = null;
        Statement               stat                = null;
        ResultSet               rs                  = null;
        int                     rowCount            = 0;
        String                  instanceURI         = null;
        String                  processStatus       = "";
        String                  statusDesc          = "";
        String                  strSQL              = "";
        int                     status              = 0;
        boolean 			cancelRequest = false;
        int                     taskStatus = 0;
        
        ProcessInstanceInfo         pInstInfo           = null;
        
        String                  ftResumeInstanceId  = null;
        Context                 ctx                 = null;
        
        try 
        {
            con = getConnection();
            stat = con.createStatement();
            
            // Matches the id either as a task's own instance id or as its resume instance id, and
            // only rows with status codes 4, 6 or 7 qualify.
            strSQL = "SELECT STATUSCODE, FTRESUMEINSTANCEID FROM SIG_FUTURETASKSTATUS WHERE (INSTANCEID = '"+escapeSql(instanceId)+"' OR FTRESUMEINSTANCEID = '"+escapeSql(instanceId)+"') AND STATUSCODE IN (4, 6, 7)";
            
            System.out.println("Future Task Status query SQL = "+strSQL);
            
            rs = stat.executeQuery(strSQL);
            // When several rows match, the last row's status decides the checks below. Any
            // non-empty resume id replaces instanceId, so the runtime calls and updates target the
            // resumed instance: asking for "A" whose row has FTRESUMEINSTANCEID "B" continues with
            // "B".
            while (rs.next())
            {
                taskStatus = rs.getInt(1);
                ftResumeInstanceId  = rs.getString(2);
                
                System.out.println("instanceId = "+instanceId+" ; ftResumeInstanceId = "+ftResumeInstanceId);
                if (ftResumeInstanceId != null && !ftResumeInstanceId.equals(""))
                {   
                    System.out.println("Assigning ftResumeInstanceId to instanceId for further operations");
                    instanceId = ftResumeInstanceId;
                }
                
                // Validation of current status is done in operation specific cases
                rowCount++;
            }
            
            // No qualifying row means the task is not in a state any of these operations accepts,
            // giving SIGERR_0069.
            if (rowCount < 1)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0069",""), "SIGERR_0069", null);
            }
            
            // Allowed moves, as coded: CANCEL from 4, 6 or 7 to 5 (also setting CANCELTYPE 2);
            // SUSPEND from 4 to 6; RESUME from 6 to 4; UNFREEZE from 7 to 2. Descriptions come
            // from properties FTS_<code>. A disallowed move raises SIGERR_0084 with an empty
            // detail, because statusDesc is still "" at that point. An unknown operation raises
            // SIGERR_0061.
            if (operation == UtilityFacade.CANCEL)
            {
                if (taskStatus == 4 || taskStatus == 6 || taskStatus == 7)
                {
                    status = 5;
                    statusDesc = clientProp.getProperty("FTS_5");
                    cancelRequest = true;
                }
                else
                {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0084",statusDesc), "SIGERR_0084");        
                }
            }
            else if (operation == UtilityFacade.SUSPEND)
            {
                if (taskStatus == 4)
                {
                    status = 6;
                    statusDesc = clientProp.getProperty("FTS_6");
                }
                else
                {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0084",statusDesc), "SIGERR_0084");        
                }
            }
            else if (operation == UtilityFacade.RESUME)
            {
                if (taskStatus == 6)
                {
                    status = 4;
                    statusDesc = clientProp.getProperty("FTS_4");
                }
                else
                {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0084",statusDesc), "SIGERR_0084");        
                }
            }
            else if (operation == UtilityFacade.UNFREEZE)
            {   
                if (taskStatus == 7)
                {
                    status = 2;
                    statusDesc = clientProp.getProperty("FTS_2");
                }
                else
                {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0084",statusDesc), "SIGERR_0084");        
                }
            }
            else
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0061",""), "SIGERR_0061");
            }
            
            // For an unfreeze, the SIG status is written and committed before the runtime is
            // contacted. If verifyUnfreezeConditions later finds the instance finished or absent,
            // it overwrites this status.
            if (operation == UtilityFacade.UNFREEZE)
            {
                strSQL = "";
                if (cancelRequest)
                {
                    strSQL = "UPDATE SIG_FUTURETASKSTATUS SET STATUSCODE = "+status+", STATUSDESCRIPTION = '";
                    strSQL += statusDesc+"', CANCELTYPE = 2, UPDATEDBY = '"+escapeSql(String.valueOf(userVo.getUsername()));
                    strSQL += "', UPDATEDBYCHANNEL = '"+escapeSql(String.valueOf(userVo.getChannelId()))+"' , LASTSTATUSUPDATETIME = SYSDATE";
                }
                else
                {
                    strSQL = "UPDATE SIG_FUTURETASKSTATUS SET STATUSCODE = "+status+", STATUSDESCRIPTION = '";
                    strSQL += statusDesc+"', UPDATEDBY = '"+escapeSql(String.valueOf(userVo.getUsername()))+"', UPDATEDBYCHANNEL = '"+escapeSql(String.valueOf(userVo.getChannelId()))+"' , LASTSTATUSUPDATETIME = SYSDATE";
                }
                    
                strSQL += " WHERE INSTANCEID = '"+escapeSql(instanceId)+"' OR FTRESUMEINSTANCEID = '"+escapeSql(instanceId)+"'";
                
                System.out.println("SQL to update status in SIG -->"+strSQL);
                
                // Only a negative count rolls back here; zero updated rows still commits.
                rowCount = stat.executeUpdate(strSQL);

                if (rowCount < 0)
                {
                    con.rollback();

                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0071",""), "SIGERR_0071", null);
                }

                con.commit();
            }
            
            // A separate admin JNDI context is opened per call and closed in the finally block,
            // with its close errors only printed.
            Environment env = new Environment();
            env.setProviderUrl(PROVIDER_URL);
            env.setSecurityPrincipal(SECURITY_PRINCIPAL);
            env.setSecurityCredentials(SECURITY_CREDENTIAL);
            
            ctx = env.getInitialContext();
            MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
            Set s = home.getMBeansByType(MBEANS_TYPE);
            
            Iterator it = s.iterator();
            // Every bean returned is acted on in turn, and processStatus is overwritten each time,
            // so the last bean's result is what the method returns.
            while( it.hasNext() )
        	{
                ProcessRuntimeMBean bean = ( ProcessRuntimeMBean ) it.next();
                // The second argument selects whether an active instance is looked up
                pInstInfo = bean.getProcessInstanceInfo(instanceId, true);
                // Called before the null check because it handles a null info itself, by
                // correcting the SIG status and throwing.
                if (operation == UtilityFacade.UNFREEZE)
                {
                    this.verifyUnfreezeConditions(instanceId, pInstInfo, con, stat, userVo, false);
                }

                if (pInstInfo == null)
                {
					// An instance missing in WLI is tolerated for a cancel request and marked as terminated
					if(operation == UtilityFacade.CANCEL)
					{
						System.out.println("Instanceid not found in WLI, this exception [SIGERR_0068] will be ignored in CANCEL task due to SR-20.");
						// The cancel still counts as done: the action is skipped with continue,
						// and the database update below still runs.
						processStatus = "Terminate";
						continue;
					}
					else
					{
						throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0068",""), "SIGERR_0068", null);
					}
                }

                // The instance's own service URI is used for the action rather than the configured
                // SERVICE_URI.
                instanceURI = pInstInfo.getServiceURI();
                System.out.println("New instanceURI based on process instance = "+instanceURI);

                if (operation == UtilityFacade.CANCEL)
                {
                    bean.terminate(instanceURI, instanceId);
                    System.out.println("SQL to update status to terminate in WLI");
                }
                else if (operation == UtilityFacade.SUSPEND)
                {
                    bean.suspend(instanceURI, instanceId);
                }
                else if (operation == UtilityFacade.RESUME)
                {
                    bean.resume(instanceURI, instanceId);
                }
                else if (operation == UtilityFacade.UNFREEZE)
                {
                    bean.unfreeze(instanceURI, instanceId);
                }
                // Pauses one second per bean before reading the status, so the returned status
                // reflects the action just requested.
                Thread.sleep(1000);
                ProcessStatus procStat = bean.getStatus(instanceId);
                processStatus = procStat.toString();
            }
            
            strSQL = "";
            // Operation code 4 skips this update. Here a count below 1 rolls back with
            // SIGERR_0071, which is stricter than the negative-only check used earlier.
            if (operation !=  4)
            {
                if (cancelRequest)
                {
                    System.out.println("**********Inside cancel request************");
                    strSQL = "UPDATE SIG_FUTURETASKSTATUS SET STATUSCODE = "+status+", STATUSDESCRIPTION = '";
                    strSQL += statusDesc+"', CANCELTYPE = 2, UPDATEDBY = '"+escapeSql(String.valueOf(userVo.getUsername()));
                    strSQL += "', UPDATEDBYCHANNEL = '"+escapeSql(String.valueOf(userVo.getChannelId()))+"' , LASTSTATUSUPDATETIME = SYSDATE";
                }
                else
                {
                    System.out.println("**********Inside "+statusDesc+" request************");
                    strSQL = "UPDATE SIG_FUTURETASKSTATUS SET STATUSCODE = "+status+", STATUSDESCRIPTION = '";
                    strSQL += statusDesc+"', UPDATEDBY = '"+escapeSql(String.valueOf(userVo.getUsername()))+"', UPDATEDBYCHANNEL = '"+escapeSql(String.valueOf(userVo.getChannelId()))+"' , LASTSTATUSUPDATETIME = SYSDATE";
                }
                
                strSQL += " WHERE INSTANCEID = '"+escapeSql(instanceId)+"' OR FTRESUMEINSTANCEID = '"+escapeSql(instanceId)+"'";
                
                System.out.println("SQL to update status in SIG -->"+strSQL);

                rowCount = stat.executeUpdate(strSQL);

                if (rowCount < 1)
                {
                    con.rollback();

                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0071",""), "SIGERR_0071", null);
                }


                con.commit();

                System.out.println("SQL to update status to cancel in SIG is committed");
            }
        }
        catch (ConversationNotFoundException conversationNotFoundEx)
        {
            // Conversation and process lookup failures both map to SIGERR_0062.
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0062",""), "SIGERR_0062", conversationNotFoundEx);
        }
        catch (ProcessNotFoundException processNotFoundEx)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0062",""), "SIGERR_0062", processNotFoundEx);
        }
        catch (ProcessInstanceNotFoundException processInstanceNotFoundEx)
        {
            // For operation code 4, an instance the runtime cannot find is handed to
            // verifyUnfreezeConditions with exceptionThrown true. That call always updates the SIG
            // status and throws, so its exception, mapped through getSigException, replaces
            // SIGERR_0062.
            if (operation ==  4)
            {
                try
                {
                    this.verifyUnfreezeConditions(instanceId, pInstInfo, con, stat, userVo, true);
                }
                catch (Exception ex)
                {
                    throw getSigException(ex, 5);
                }
            }
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0062",""), "SIGERR_0062", processInstanceNotFoundEx);
        }
        catch (MBeanException mBeanEx)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0063",""), "SIGERR_0063", mBeanEx);
        }
        catch (NullPointerException nullPointerEx)
        {
            // A NullPointerException anywhere in the flow, such as a missing FTS_ property being
            // concatenated, maps to SIGERR_0064.
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0064",""), "SIGERR_0064", nullPointerEx);
        }
        catch(Exception ex)
        {
            // There is no separate SigException handler, so codes raised above, such as
            // SIGERR_0069, also pass through getSigException. With no embedded exception, phase
            // two finds nothing and returns the same SigException unchanged.
            throw getSigException(ex, 5);
        }
        finally 
        {
            // Closes the result set, statement, connection and context in that order. An SQL error
            // while closing throws SIGERR_0065, which replaces any exception already in flight.
            try {    
                if (rs != null)
                {
                    rs.close();
                }
                    
                if (stat != null)
                {
                    stat.close();
                }
                             
                if (con != null)
                {
                    con.close();
                }

                if (ctx != null)
                {
                    try
                    {
                        ctx.close();
                    }
                    catch (NamingException namingEx)
                    {
                        namingEx.printStackTrace();
                    }
                }
            }
            catch(SQLException sqlEx) {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }
            rs = null;
            stat = null;
            con = null;
        }
        
        return processStatus;
    }
    
    /**
     * Decides whether an unfreeze can go on. A found instance that has COMPLETED gets SIG status 1
     * and SIGERR_2147. A DEFUNCT, ABORTED or TERMINATED instance gets status 3 and SIGERR_2148.
     * Any other state returns quietly so the unfreeze proceeds. A null info, or a call made after
     * a not-found exception, gets status 3 and SIGERR_2146. It uses the caller's open connection
     * and statement, so it must run before the caller's finally closes them.
     */
    private void verifyUnfreezeConditions(String instanceId, ProcessInstanceInfo pInstInfo, Connection con, Statement stat, UserVo userVo, boolean exceptionThrown) throws Exception
    {
        boolean updateSIGStatus = false;
        String  errorCode = null;
        int         status              = 0;
        String      statusDesc          = "";
        String      strSQL              = "";
        int         rowCount            = 0;
        
        if (pInstInfo != null && !exceptionThrown)
        {
            if (pInstInfo.getStatus() == ProcessStatus.COMPLETED)
            {
                updateSIGStatus = true;
                errorCode = "SIGERR_2147";
                status =1;
                statusDesc = clientProp.getProperty("FTS_1");
            }
            else if (pInstInfo.getStatus() == ProcessStatus.DEFUNCT ||
                   pInstInfo.getStatus() == ProcessStatus.ABORTED ||
                   pInstInfo.getStatus() == ProcessStatus.TERMINATED)
            {
                updateSIGStatus = true;
                errorCode = "SIGERR_2148";
                status =3;
                statusDesc = clientProp.getProperty("FTS_3");
            }
        }
        else
        {
            updateSIGStatus = true;
            errorCode = "SIGERR_2146";
            status =3;
            statusDesc = clientProp.getProperty("FTS_3");
        }
        
        if (updateSIGStatus)
        {
            // Correct the SIG status, then report the failed unfreeze
            strSQL = "UPDATE SIG_FUTURETASKSTATUS SET STATUSCODE = "+status+", STATUSDESCRIPTION = '";
            strSQL += statusDesc+"', UPDATEDBY = '"+escapeSql(String.valueOf(userVo.getUsername()))+"', UPDATEDBYCHANNEL = '"+escapeSql(String.valueOf(userVo.getChannelId()))+"' , LASTSTATUSUPDATETIME = SYSDATE";
            strSQL += " WHERE (INSTANCEID = '"+escapeSql(instanceId)+"' OR FTRESUMEINSTANCEID = '"+escapeSql(instanceId)+"')";
                    
            System.out.println("Future Task Status correction SQL = "+strSQL);
            
            // A negative count rolls back and throws SIGERR_0071 in place of the outcome code.
            rowCount = stat.executeUpdate(strSQL);

            if (rowCount < 0)
            {
                con.rollback();

                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0071",""), "SIGERR_0071", null);
            }


            con.commit();
    
            // Thrown even after a successful commit, so the caller never goes on to unfreeze an
            // instance whose SIG status was just corrected.
            throw new SigException(ErrorCode.getInstance().getDescription(errorCode,""), errorCode, null);
        }
    }

    /**
     * Uses the deprecated Date getters: the month is zero-based, so it is incremented, and the
     * year counts from 1900, so 1900 is added. Fields are not zero-padded; a time of 9:07:03
     * becomes "9:7:3". The output feeds the 'yyyy/mm/dd hh24:mi:ss' mask used in prepareSQL.
     */
    private String getDateString(Date dateCriterion)
    {
		int date = dateCriterion.getDate();
		int month = dateCriterion.getMonth();
		month++;
		int year = dateCriterion.getYear();
		year += 1900;
		int hours = dateCriterion.getHours();
		int minutes = dateCriterion.getMinutes();
		int seconds = dateCriterion.getSeconds();
		return new StringBuffer().append(year).append("/").append(month).append("/").append(date).append(" ").append(hours).append(":").append(minutes).append(":").append(seconds).toString();
    }

    /**
     * Builds a single query over the live table and its history table. Shared filters (task name,
     * status, date ranges) go into one fragment appended to both halves. Identifier subqueries are
     * built once per table, and an instance id adds a union for tasks resumed under that id. An
     * instance id or at least one identifier is required; otherwise SIGERR_0066 is raised after
     * the SQL is built.
     */
    private String prepareSQL(FutureTaskStatusVo futureTaskSearchCriterion) throws SigException
    {
		String sqlRetvFutTsk = "";
		FutureTaskIdentifierVo[] futTskIdent = null;
		boolean             searchCriterion = false;
		String sqlUnion = "";
	    // The (+) outer joins keep tasks that have no identifiers: such a task yields one row with
	    // null identifier columns, and a task with several identifier values yields one row per
	    // value.
	    String sqlRetvFutTskMain = "SELECT A.INSTANCEID, A.TASKID, D.TASKNAME TASKNAMESORT, A.SCHEDULEDON SCHEDULEDONSORT, A.STATUSCODE, A.STATUSDESCRIPTION, A.CANCELTYPE, A.CREATEDBY, A.CREATEDON, A.UPDATEDBY, C.IDENTIFIERID, C.IDENTIFIERNAME IDENTIFIERNAMESORT, B.IDENTIFIERVALSRL, B.IDENTIFIERVALUE, A.CREATEDBYCHANNEL, A.UPDATEDBYCHANNEL, A.EXECUTIONSTARTTIME, A.LASTSTATUSUPDATETIME, A.RETRYATTEMPT, D.TASKDESCRIPTION, A.PARENTTASKID, E.TASKNAME, E.TASKDESCRIPTION, A.PARENTINSTANCEID, A.REQUESTEDAPI, A.SIGERRORCODE, A.EXCEPTIONMESSAGE, A.FTRESUMEINSTANCEID, A.FTRESUMESTART FROM SIG_FUTURETASKSTATUS A, SIG_FUTURETASKIDENTIFIERS B, SIG_TASKIDENTIFIERS C, SIG_TASKMASTER D, SIG_TASKMASTER E WHERE A.TASKID = D.TASKID AND A.INSTANCEID = B.INSTANCEID(+) AND A.TASKID = B.TASKID(+) AND B.TASKID = C.TASKID(+) AND B.IDENTIFIERID = C.IDENTIFIERID(+) AND A.PARENTTASKID = E.TASKID(+)";
	    String sqlRetvFutTskHist = "SELECT A.INSTANCEID, A.TASKID, D.TASKNAME TASKNAMESORT, A.SCHEDULEDON SCHEDULEDONSORT, A.STATUSCODE, A.STATUSDESCRIPTION, A.CANCELTYPE, A.CREATEDBY, A.CREATEDON, A.UPDATEDBY, C.IDENTIFIERID, C.IDENTIFIERNAME IDENTIFIERNAMESORT, B.IDENTIFIERVALSRL, B.IDENTIFIERVALUE, A.CREATEDBYCHANNEL, A.UPDATEDBYCHANNEL, A.EXECUTIONSTARTTIME, A.LASTSTATUSUPDATETIME, A.RETRYATTEMPT, D.TASKDESCRIPTION, A.PARENTTASKID, E.TASKNAME, E.TASKDESCRIPTION, A.PARENTINSTANCEID, A.REQUESTEDAPI, A.SIGERRORCODE, A.EXCEPTIONMESSAGE, A.FTRESUMEINSTANCEID, A.FTRESUMESTART FROM SIG_FUTURETASKSTATUS_HISTORY A, SIG_FUTURETASKIDENTIFIERS_HIST B, SIG_TASKIDENTIFIERS C, SIG_TASKMASTER D, SIG_TASKMASTER E WHERE A.TASKID = D.TASKID AND A.INSTANCEID = B.INSTANCEID(+) AND A.TASKID = B.TASKID(+) AND B.TASKID = C.TASKID(+) AND B.IDENTIFIERID = C.IDENTIFIERID(+) AND A.PARENTTASKID = E.TASKID(+)";

	    String sqlRetvFutTskSQL = "";
	    String sqlInnerSQLMain = "";
	    String sqlInnerSQLHist = "";
	    if (futureTaskSearchCriterion.getTaskName() != null)
	    {
			sqlRetvFutTsk = new StringBuffer().append(sqlRetvFutTsk).append(" AND D.TASKNAME = '").append(escapeSql(futureTaskSearchCriterion.getTaskName())).append("'").toString();
	    }
	    
	    // Only status codes 1 to 7 add a filter; 0 or any other value means no status filter.
	    if (futureTaskSearchCriterion.getStatusCode() > 0 && futureTaskSearchCriterion.getStatusCode() < 8)
	    {
			sqlRetvFutTsk = new StringBuffer().append(sqlRetvFutTsk).append(" AND A.STATUSCODE  = ").append(futureTaskSearchCriterion.getStatusCode()).toString();
	    }
	    
	    if (futureTaskSearchCriterion.getFromScheduledOn() != null)
	    {
			String reqDate = getDateString(futureTaskSearchCriterion.getFromScheduledOn());
			sqlRetvFutTsk = sqlRetvFutTsk+" AND A.SCHEDULEDON >= TO_Date('"+reqDate+"', 'yyyy/mm/dd hh24:mi:ss')";
	    }
	    
	    if (futureTaskSearchCriterion.getToScheduledOn() != null)
	    {
			String reqDate = getDateString(futureTaskSearchCriterion.getToScheduledOn());
		
			sqlRetvFutTsk = new StringBuffer().append(sqlRetvFutTsk).append(" AND A.SCHEDULEDON <= TO_Date('").append(reqDate).append("', 'yyyy/mm/dd hh24:mi:ss')").toString();
	    }
	    
	    if (futureTaskSearchCriterion.getFromCreatedOn() != null)
	    {
			String reqDate = getDateString(futureTaskSearchCriterion.getFromCreatedOn());
			sqlRetvFutTsk = new StringBuffer().append(sqlRetvFutTsk).append(" AND A.CREATEDON >= TO_Date('").append(reqDate).append("', 'yyyy/mm/dd hh24:mi:ss')").toString();
	    }
			    
	    if (futureTaskSearchCriterion.getToCreatedOn() != null)
	    {
			String reqDate = getDateString(futureTaskSearchCriterion.getToCreatedOn());
			sqlRetvFutTsk = new StringBuffer().append(sqlRetvFutTsk).append(" AND A.CREATEDON <= TO_Date('").append(reqDate).append("', 'yyyy/mm/dd hh24:mi:ss')").toString();
	    }
	    
        if (futureTaskSearchCriterion.getFutureTaskIdentifierVo() != null)
        {
            futTskIdent = futureTaskSearchCriterion.getFutureTaskIdentifierVo();
        
            String strIdentName = "";
            String strIdentVal = "";
            // An empty identifier array adds nothing and does not set searchCriterion, so it does
            // not count as a criterion.
            for (int i = 0; i < futTskIdent.length; i++) 
            {
                strIdentName = futTskIdent[i].getIdentifierName();
                strIdentVal = futTskIdent[i].getIdentifierValue();
                
                // Each pair adds its own ANDed IN subquery, so a task must match every given name
                // and value pair, not just one.
                sqlInnerSQLMain = new StringBuffer().append(sqlInnerSQLMain).append(" AND (A.INSTANCEID, A.TASKID) IN (SELECT E.INSTANCEID, E.TASKID FROM SIG_TASKIDENTIFIERS D, SIG_FUTURETASKIDENTIFIERS E WHERE E.IDENTIFIERID = D.IDENTIFIERID AND D.IDENTIFIERNAME = '").append(escapeSql(strIdentName)).append("' AND E.IDENTIFIERVALUE = '").append(escapeSql(strIdentVal)).append("' AND D.TASKID = E.TASKID )").toString();
	                
			sqlInnerSQLHist = new StringBuffer().append(sqlInnerSQLHist).append(" AND (A.INSTANCEID, A.TASKID) IN (SELECT E.INSTANCEID, E.TASKID FROM SIG_TASKIDENTIFIERS D, SIG_FUTURETASKIDENTIFIERS_HIST E WHERE E.IDENTIFIERID = D.IDENTIFIERID AND D.IDENTIFIERNAME = '").append(escapeSql(strIdentName)).append("' AND E.IDENTIFIERVALUE = '").append(escapeSql(strIdentVal)).append("'").append(" AND D.TASKID = E.TASKID )").toString();
            
             searchCriterion = true;
            }
        }
	    
	    if (futureTaskSearchCriterion.getInstanceId() != null)
	       {
		   // Built before the instance filter is added to the main query, so this union branch
		   // selects live rows whose resume id equals the given id, with the same shared and
		   // identifier filters.
		   sqlUnion = new StringBuffer().append(" UNION ").append(sqlRetvFutTskMain).append(" AND A.FTRESUMEINSTANCEID = '").append(escapeSql(futureTaskSearchCriterion.getInstanceId())).append("' ").append(sqlRetvFutTsk).append(sqlInnerSQLMain).toString();  
	       
	           sqlRetvFutTskMain += " AND A.INSTANCEID = '"+escapeSql(futureTaskSearchCriterion.getInstanceId())+"' ";
	           sqlRetvFutTskHist += " AND A.INSTANCEID = '"+escapeSql(futureTaskSearchCriterion.getInstanceId())+"' ";
	           searchCriterion = true;
	       }
	    
	    System.out.println("SIG.SearchFuturTasks sqlRetvFutTskMain - "+sqlRetvFutTskMain);
	    System.out.println("SIG.SearchFuturTasks sqlRetvFutTsk - "+sqlRetvFutTsk);
	    System.out.println("SIG.SearchFuturTasks sqlInnerSQLMain - "+sqlInnerSQLMain);
	    System.out.println("SIG.SearchFuturTasks sqlUnion - "+sqlUnion);
	    System.out.println("SIG.SearchFuturTasks sqlRetvFutTskHist - "+sqlRetvFutTskHist);
	    System.out.println("SIG.SearchFuturTasks sqlInnerSQLHist - "+sqlInnerSQLHist);
	    
	    // Resulting shape: main plus filters plus identifiers, then the optional resume union,
	    // then UNION history plus filters plus history identifiers, sorted by the column aliases
	    // SCHEDULEDONSORT, TASKNAMESORT and IDENTIFIERNAMESORT.
	    sqlRetvFutTskSQL = new StringBuffer().append(sqlRetvFutTskMain).append(sqlRetvFutTsk).append(sqlInnerSQLMain).append(sqlUnion).toString();
	    sqlRetvFutTskSQL = new StringBuffer().append(sqlRetvFutTskSQL).append(" UNION ").append(sqlRetvFutTskHist).append(sqlRetvFutTsk).append(sqlInnerSQLHist).toString();
	    sqlRetvFutTskSQL += " ORDER BY SCHEDULEDONSORT DESC, TASKNAMESORT, IDENTIFIERNAMESORT ASC";
	   
	    System.out.println("SIG.SearchFuturTasks sqlRetvFutTskSQL - "+sqlRetvFutTskSQL);
	    
	    if (!searchCriterion)
	    {
		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0066",""), "SIGERR_0066", null);
	    }
	    
	    return sqlRetvFutTskSQL;
    }
    
    /**
     * Runs the query from prepareSQL and folds its rows into one result per instance id, kept in
     * first-seen order. Task columns come from the first row of each instance, and later rows only
     * add identifiers. Rows from the live and history tables that share an instance id are merged
     * into a single result. Closing happens before the array is built, so a result is returned
     * only when everything succeeded.
     */
    public FutureTaskStatusVo[] retrieveFutureTasks(FutureTaskStatusVo futureTaskSearchCriterion) throws SigException
    {
        Connection 			con			= null;
        Statement 			stat		= null;
        ResultSet 			rs = null;
        FutureTaskStatusVo[] futTaskStatusResult = null;
        FutureTaskStatusVo   futTskStatRsltObj = null;
        FutureTaskIdentifierVo[] futTskIdent = null;
        Hashtable             tmpStore = new Hashtable();
        Vector 				vecTmpStore = new Vector();
        
        try
        {
			String sqlRetvFutTsk = prepareSQL(futureTaskSearchCriterion);

			System.out.println("Future Task Search Query = "+sqlRetvFutTsk);
			
			con = getConnection();
			
			stat = con.createStatement();
			rs = stat.executeQuery(sqlRetvFutTsk);
			String instanceID = null;
			int taskID = 0;
			String taskName = null;
			Date scheduledOn = null;
			Date requestedDt = null;
			int statusCode = 0;
			String statusDesc = null;
			int cancelType = 0;
			String createdBy = null;
                        String createdByChannel = null;
			Date createdOn = null;
			String updatedBy = null;
                        String updatedByChannel = null;
			int identifierId = 0;
			String identifierName = null;
			int identifierValSrl = 0;
			String identifierVal = null;
			while (rs.next()) 
			{
				instanceID = rs.getString(1);
				taskID = rs.getInt(2);
				taskName = rs.getString(3);
				// getDateTime rebuilds the value without fractional seconds; a null column stays
				// null.
				scheduledOn = getDateTime(rs.getTimestamp(4));
				statusCode = rs.getInt(5);
				statusDesc = rs.getString(6);
				cancelType = rs.getInt(7);
				createdBy = rs.getString(8);
				createdOn = getDateTime(rs.getTimestamp(9));
				updatedBy = rs.getString(10);
				identifierId = rs.getInt(11);
				identifierName = rs.getString(12);
				identifierValSrl = rs.getInt(13);
				identifierVal = rs.getString(14);
				createdByChannel = rs.getString(15);
                                updatedByChannel = rs.getString(16);
                                Date executionStartTime = getDateTime(rs.getTimestamp(17));
                                Date lastStatusUpdateTime = getDateTime(rs.getTimestamp(18));
                                int retryAttempt = rs.getInt(19);
                                String taskDescription = rs.getString(20);
                                int parentTaskId = rs.getInt(21);
                                String parentTaskName = rs.getString(22);
                                String parentTaskDescription = rs.getString(23);
                                String parentInstanceId = rs.getString(24);
                                String requestedAPI = rs.getString(25);
                                String sigErrCode = rs.getString(26);
                                String exceptionMessage = rs.getString(27);
                                String ftResumeInstanceId = rs.getString(28);
                                int ftResumeStart = rs.getInt(29);
				
				// Example: rows (I1, X), (I1, Y), (I2, no identifier) give two results: I1 with
				// identifiers [X, Y] and I2 with a null identifier array. A repeated row whose
				// identifier value is null adds nothing.
				if (tmpStore.containsKey(instanceID))
				{
					if (identifierVal != null)
					{
						futTskStatRsltObj = (FutureTaskStatusVo) tmpStore.get(instanceID);
						
						FutureTaskIdentifierVo[] futTskIdentOld = futTskStatRsltObj.getFutureTaskIdentifierVo();
						int oldIdentCount = futTskIdentOld.length;
						int newIdentCount = oldIdentCount + 1;
						// The array is grown by one slot per extra row, copying the earlier
						// entries, so identifiers keep row order.
						FutureTaskIdentifierVo[] futTskIdentNew = new FutureTaskIdentifierVo[newIdentCount];
						// Copy old array
						for (int i = 0; i < oldIdentCount; i++) 
						{
							futTskIdentNew[i] = futTskIdentOld[i];
						}
						// Add new element
						futTskIdentNew[newIdentCount-1] = new FutureTaskIdentifierVo();
						futTskIdentNew[newIdentCount-1].setIdentifierId(identifierId);
						futTskIdentNew[newIdentCount-1].setIdentifierName(identifierName);
						futTskIdentNew[newIdentCount-1].setIdentifierValSrl(identifierValSrl);
						futTskIdentNew[newIdentCount-1].setIdentifierValue(identifierVal);
						
						futTskStatRsltObj.setFutureTaskIdentifierVo(futTskIdentNew);
					}
				}
				else
				{
					futTskStatRsltObj = new FutureTaskStatusVo();
				
					futTskStatRsltObj.setInstanceId(instanceID);
					futTskStatRsltObj.setTaskId(taskID);
					futTskStatRsltObj.setTaskName(taskName);
					futTskStatRsltObj.setScheduledOn(scheduledOn);
					futTskStatRsltObj.setStatusCode(statusCode);
					futTskStatRsltObj.setStatusDescription(statusDesc);
					futTskStatRsltObj.setCancelType(cancelType);
					futTskStatRsltObj.setCreatedBy(createdBy);
                                        futTskStatRsltObj.setCreatedByChannel(createdByChannel);
                                        
					futTskStatRsltObj.setCreatedOn(createdOn);
					futTskStatRsltObj.setUpdatedBy(updatedBy);
                                        futTskStatRsltObj.setUpdatedByChannel(updatedByChannel);
                                        futTskStatRsltObj.setExecutionStartTime(executionStartTime);
                                        futTskStatRsltObj.setLastStatusUpdateTime(lastStatusUpdateTime);
                                        futTskStatRsltObj.setRetryAttempt(retryAttempt);
                                        futTskStatRsltObj.setTaskDescription(taskDescription);
                                        futTskStatRsltObj.setParentTaskId(parentTaskId);
                                        futTskStatRsltObj.setParentTaskName(parentTaskName);
                                        futTskStatRsltObj.setParentTaskDescription(parentTaskDescription);
                                        futTskStatRsltObj.setParentInstanceId(parentInstanceId);
                                        futTskStatRsltObj.setRequestedAPI(requestedAPI);
                                        futTskStatRsltObj.setSigErrCode(sigErrCode);
                                        futTskStatRsltObj.setExceptionMessage(exceptionMessage);
                                        futTskStatRsltObj.setFTResumeInstanceId(ftResumeInstanceId);
                                        futTskStatRsltObj.setFTResumeStart(ftResumeStart);
                    
					if (identifierVal != null)
					{
						futTskIdent = new FutureTaskIdentifierVo[1];
						futTskIdent[0] = new FutureTaskIdentifierVo();
						futTskIdent[0].setIdentifierId(identifierId);
						futTskIdent[0].setIdentifierName(identifierName);
						futTskIdent[0].setIdentifierValSrl(identifierValSrl);
						futTskIdent[0].setIdentifierValue(identifierVal);
						
						futTskStatRsltObj.setFutureTaskIdentifierVo(futTskIdent);
					}
					else
					{
						futTskStatRsltObj.setFutureTaskIdentifierVo(null);
					}

					// The Hashtable gives lookup by instance id, while the Vector keeps first-seen
					// order for the returned array.
					tmpStore.put(instanceID, futTskStatRsltObj);
					vecTmpStore.add(futTskStatRsltObj);
				}
           }
        }
        
        
        catch(SQLException sqlEx) {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
        }
        catch(SigException sigEx) {
        	throw sigEx;
        }
        catch(Exception ex)
        {
            throw getSigException(ex, 5);
        }
        finally 
        {
            try {    
                if (rs != null)
                    rs.close();
                    
                if (stat != null)
                    stat.close();
                             
                if (con != null)
                    con.close();
            }
            catch(SQLException sqlEx) {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw getSigException(ex, 5);
            }
            rs = null;
            stat = null;
            con = null;
        }
        
        // When no rows match, a zero-length array is returned, unlike the offer lookups below,
        // which return null.
        int instanceCount = vecTmpStore.size();
        futTaskStatusResult = new FutureTaskStatusVo[instanceCount];
        for (int i = 0; i < instanceCount; i++) 
        {
			futTaskStatusResult[i] = (FutureTaskStatusVo) vecTmpStore.get(i);
        }
        
        return futTaskStatusResult;
    }
    
    
    /**
     * Looks up related offers through SIG_OFFERRELATIONSHIPS. With revFlag false it returns the
     * children of the given parents; with revFlag true it returns the parents of the given
     * children. The relation-type and offer-type filters are optional. The offer id and type of
     * each related offer are selected together with the relationship type and sequence.
     */
    public ValidOfferListVo[] getComponentRelations(String[] offerId, String[] filterRelType, int[] filterOfferType, boolean revFlag) throws SigException
    {
        ValidOfferListVo[] 	result = null;
        Connection 			con	= null;
        Statement 			st = null;
        ResultSet 			rsComRel = null;
	String offerIds = null;
	String offerTypes = null;
	String relationTypes = null;
        String sqlStr = null;        
        try 
        {
                con = getConnection();
                st = con.createStatement();

		offerIds = getStringList(offerId);
		System.out.println("offerId List :" +offerIds);
		
		relationTypes = getStringList(filterRelType);
		System.out.println("RelationshipType list : " +relationTypes);
		
		offerTypes = getOfferTypeList(filterOfferType);
		System.out.println("OfferType list : " +offerTypes);
                
		sqlStr =  "SELECT A.OFFER_ID, A.OFFERTYPE, B.RELATIONSHIPTYPE, B.SEQUENCE FROM SIG_OFFERDETAILS A, SIG_OFFERRELATIONSHIPS B ";
                
                if (!revFlag)			
                        sqlStr += "WHERE A.OFFER_ID = B.CHILD_OFFER_ID AND B.PARENT_OFFER_ID IN ("+offerIds+") ";
                else
			sqlStr += "WHERE A.OFFER_ID = B.PARENT_OFFER_ID AND B.CHILD_OFFER_ID IN ("+offerIds+") ";

		if (filterRelType != null)
			sqlStr += "AND B.RELATIONSHIPTYPE IN ("+relationTypes+" ) ";

		// offerTypes is null when no type filter was given, when type 12 is present, or when any
		// code is unknown; in each case no offer-type restriction is added.
		if (offerTypes != null)
			sqlStr += "AND A.OFFERTYPE IN ( "+offerTypes+" )";
        System.out.println("Query = "+sqlStr);
                
        rsComRel = st.executeQuery(sqlStr);
                    
        // populateComponentRelations closes the result set itself; the finally block closes it
        // again along with the statement and connection.
        result = populateComponentRelations(rsComRel);

        return result;
        }
        catch(SigException sigEx) {
            throw sigEx;
        }
        catch(ClassNotFoundException ex)
        {
                // Raised when getConnection cannot load DB_DRIVER, so the driver name is put into
                // the message.
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0067",DB_DRIVER), "SIGERR_0067", ex);
        }
        catch(SQLException sqlEx) {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
        }
        catch(Exception ex)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
        finally 
        {
            try {    
                if (rsComRel != null)
                    rsComRel.close();
                    
                if (st != null)
                    st.close();
                             
                if (con != null)
                    con.close();
            }
            catch(SQLException sqlEx) {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }
                rsComRel = null;
                st = null;
                con = null;
            }
    }
	
	// Doubles single quotes so a value can be placed inside an SQL string literal
	private static String escapeSql(String value)
	{
		// A null passes through; when it is concatenated into a quoted literal, Java writes the
		// four characters null between the quotes.
		if (value == null)
			return null;
		return value.replace("'", "''");
	}
	
	/**
	 * Quotes and escapes each entry and joins them with ", ": {"A", "O'B"} becomes 'A', 'O''B'. A
	 * null array or an empty array returns null.
	 */
	private String getStringList(String[] lStr)
	{
		String strList = null;
		boolean first = true;
		if (lStr != null)
		{
			for(int i = 0; i < lStr.length; i ++)
			{
				if (!first)
					strList += ", '" + escapeSql(lStr[i]) + "'";
				else
				{
					strList = "'" + escapeSql(lStr[i]) + "'";
					first = false;
				}
			}
			return strList;
		}
		return strList;
	}
	
	/**
	 * Joins the SQL codes of the requested types with ", ": [1, 10] becomes 'P', 'T','D'. Type 12,
	 * or any code getOfferTypeCode does not know, returns null at once, dropping entries already
	 * collected, so the caller applies no type filter.
	 */
	private String getOfferTypeList(int[] filterOfferType)
	{
		String offerTypes = null;
		boolean firstOffer = true;
                String strOfferType = null;
		if (filterOfferType != null)
		{
			for(int i = 0; i < filterOfferType.length; i ++)
			{
                                // Type 12 selects all offer types, so no filter is applied
                                if (filterOfferType[i] == 12)
                                {
                                        offerTypes = null;
                                        break;
                                }
                                else
                                {
                                        strOfferType = getOfferTypeCode(filterOfferType[i]);
                                        if (strOfferType == null)
                                        {
                                                offerTypes = null;
                                                break;
                                        }
                                        else if (!firstOffer)
                                        {
                                                offerTypes += ", " + strOfferType;
                                        }
                                        else
                                        {
                                                offerTypes = strOfferType;
                                                firstOffer = false;
                                        }
                                }
			}
		}
		return offerTypes;
	}	
	
	/**
	 * Maps numeric types 1 to 11 to quoted single-letter codes ready for an IN list; 10 and 11
	 * each expand to two codes, and any other number returns null.
	 */
	private String getOfferTypeCode(int offerType)
	{
		String strOfferType = null;
		switch (offerType)
		{
                        case 1: 
                                strOfferType = "'P'";
                                break;
                        case 2: 
                                strOfferType = "'R'";
                                break;
                        case 3: 
                                strOfferType = "'L'";
                                break;
                        case 4: 
                                strOfferType = "'T'";
                                break; 
                        case 5: 
                                strOfferType = "'D'";
                                break;
                        case 6: 
                                strOfferType = "'V'";
                                break;
                        case 7: 
                                strOfferType = "'S'";
                                break;
                        case 8: 
                                strOfferType = "'M'";
                                break;
                        case 9: 
                                strOfferType = "'U'";
                                break;
                        case 10: 
                                strOfferType = "'T','D'";
                                break;
                        case 11: 
                                strOfferType = "'V','S'";
                                break;
                        default: 
                                strOfferType = null;
                                break;                        
		}
		return strOfferType;
	}
    
    //Internal method
    private ValidOfferListVo[] populateComponentRelations(ResultSet rsComRel) throws SigException
    {
        ValidOfferListVo[]  retValidOfferArr            = null;
        ValidOfferListVo    lValidOfferListVo           = null;
        Vector              lList                       = new Vector();
        
        try
        {
            while (rsComRel.next())
            {
                lValidOfferListVo = new ValidOfferListVo();
                
                // Holds the selected OFFER_ID, which is the child offer when revFlag is false and
                // the parent when it is true.
                lValidOfferListVo.setChildSoc(rsComRel.getString(1));
                if (rsComRel.getString(2) != null)
                {
                        // Only the first byte of OFFERTYPE is stored, using the platform default
                        // charset; "P" is stored as 80. An empty string would fail on strBytes[0]
                        // and surface as SIGERR_0052.
                        byte[] strBytes = rsComRel.getString(2).getBytes();
                        lValidOfferListVo.setChildOfferType(strBytes[0]);
                }
                lValidOfferListVo.setRelationshipType(rsComRel.getString(3));
		if (rsComRel.getString(4) != null)
                {
                        // SEQUENCE is read as text and parsed, so non-integer text such as "1.5"
                        // raises NumberFormatException, which maps to SIGERR_0052.
                        lValidOfferListVo.setSequence(Integer.parseInt(rsComRel.getString(4)));
                }

                lList.add(lValidOfferListVo);
           }
            
           // When there are no rows, null is returned rather than an empty array.
           if (lList.size() > 0)
           {
                retValidOfferArr = new ValidOfferListVo[lList.size()];

                for (int i = 0; i < lList.size(); i++)
                {
                        retValidOfferArr[i] = (ValidOfferListVo) lList.get(i);
                }
            }
            
            return retValidOfferArr;
        }
        catch(SQLException sqlEx) {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
        }
         
        catch(Exception ex)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
        finally
        {
            try
            {
                if (rsComRel != null)
                    rsComRel.close();
            }
            catch(SQLException sqlEx) {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }
            
            rsComRel = null;
        }
    }
    
    
    /**
     * Returns the non-hidden extra-info entries of one offer, joined to the offer name and ordered
     * by offer id and info id. It returns null when the offer has none.
     */
    public OfferAddlInfoVo[] getAddlInfoByOffer(String offerId) throws SigException
    {
        Connection                con               = null;
        Statement             st                = null;
        ResultSet                        rsAddlInfo = null;
        String                         strSQL       = "";
        OfferAddlInfoVo[]        addlInfoVo= null;
        OfferAddlInfoVo          lofferAddInfo = null;

        Vector              lOfferAdd          = new Vector();
        
        try
        {
            con = getConnection();
            st = con.createStatement();
            
            strSQL = "SELECT A.OFFER_ID, B.OFFERNAME, A.ADDLINFO_ID, A.ADDLINFO_NAME, A.ADDLINFO_DESC, A.ADDLINFO_VALUE_DATA_TYPE FROM SIG_OFFER_ADDL_INFO A, SIG_OFFERDETAILS B WHERE A.OFFER_ID = B.OFFER_ID AND A.OFFER_ID = '";
            strSQL += escapeSql(offerId)+"' AND ADDLINFO_HIDDEN = 'N' ORDER BY A.OFFER_ID, A.ADDLINFO_ID";
            
            System.out.println();
            System.out.println("Additional Info Query = "+strSQL);
            rsAddlInfo = st.executeQuery(strSQL);

            while (rsAddlInfo.next())
            {
                lofferAddInfo = new OfferAddlInfoVo();
                lofferAddInfo.setOfferId(rsAddlInfo.getString(1));
                lofferAddInfo.setOfferName(rsAddlInfo.getString(2));
                lofferAddInfo.setAddlInfoId(rsAddlInfo.getString(3));
                lofferAddInfo.setAddlInfoName(rsAddlInfo.getString(4));
                lofferAddInfo.setAddlInfoDesc(rsAddlInfo.getString(5));
                lofferAddInfo.setAddlInfoDataType(rsAddlInfo.getString(6));
                
                lOfferAdd.add(lofferAddInfo);
           } 

            if (lOfferAdd.size() > 0)
            {
                addlInfoVo = new OfferAddlInfoVo[lOfferAdd.size()];

                for (int i = 0; i < lOfferAdd.size(); i++)
                {
                        addlInfoVo[i] = (OfferAddlInfoVo) lOfferAdd.get(i);
                }
            }           
           return addlInfoVo;
        }//try
        catch(SQLException sqlEx) {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
        }catch(Exception ex)
        {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
        finally
        {
            try
            {
                if (rsAddlInfo != null)
                    rsAddlInfo.close();

                if (st != null)
                    st.close();

                if (con != null)
                    con.close();
            }
            catch(SQLException sqlEx) {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }

            rsAddlInfo = null;
            st = null;
            con = null;
        }//finally
    }//getAddlInfoByOffer
    
  /**
   * Returns the shared Properties object itself, so a caller's changes affect every later lookup
   * until the next reload replaces it.
   */
  public Properties getProperties() throws SigException
  {      
      return clientProp;
  }
  
  /**
   * Runs the caller's statement text exactly as given on a new connection and commits it. A
   * negative count rolls back with SIGERR_0071. Any SigException is rethrown before the generic
   * handler can wrap it.
   */
  public int executeDMLImmCommit(String dmlSQL) throws SigException
    {
        int                 rowCount    = 0;
        Connection          con         = null;
        Statement           stat        = null;
        
        System.out.println("Inside executeDMLImmCommit");
        try {
            con = getConnection();           
            stat = con.createStatement();
            System.out.println("Now executing");
            rowCount = stat.executeUpdate(dmlSQL);
            
            if (rowCount < 0)
            {    
                con.rollback(); 
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0071",""), "SIGERR_0071", null);
            }
            
            con.commit();
            
        }
        catch(SQLException sqlEx) {
                sqlEx.printStackTrace();
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
        }
        catch(SigException sigEx)
        {
                throw sigEx;
        }
        catch(Exception ex)
        {
                ex.printStackTrace();
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
        finally
        {
                try
                {
                        if (stat != null)
                                stat.close();
                        if (con != null)
                                con.close();
                }
                catch(SQLException sqlEx) 
                {
                        sqlEx.printStackTrace();
                        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
                }
                catch(Exception ex)
                {
                        ex.printStackTrace();
                        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
                }
                stat = null;
                con = null;
        }
        return rowCount;
    }
	
	// Gets the next CCR sequence number from the database
	public String getCCRSeqNumber() throws SigException
	{
		Connection con		= null;
		Statement stat		= null;
		int	rowCount		= 0;
		ResultSet rs        = null;
		int nextVal         = 0;
		String retValue     = null;
		String getNextVal   = "SELECT SEQ_CCR_FET.NEXTVAL FROM DUAL";
		 
		try  
		{
                        con = getConnection();           
			stat = con.createStatement();

			rs = stat.executeQuery(getNextVal);
            
			// Returns null if the query yields no row; the value is read as an int and returned as
			// decimal text.
			if(rs.next())
			{
				nextVal = rs.getInt(1);
				retValue = new Integer(nextVal).toString();
				System.out.println("SEQ_CCR_FET next value is : " + retValue);
			}

			// Closed early; the finally block closes it again, and JDBC treats a second close as a
			// no-op.
			rs.close();
		}
		
		catch(SQLException sqlEx) {
			sqlEx.printStackTrace();
                	throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0079",""), "SIGERR_0079", sqlEx);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
                	throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
		}
		finally
		{
			try 
			{
		    		if (rs != null)
		    			rs.close();
		        		
		    		if (stat != null)
		    			stat.close();
		    		             
		    		if (con != null)
		    			con.close();
		    	
			}
			catch(SQLException sqlEx) {
		    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0100",""), "SIGERR_0100", sqlEx);
			}
			catch(Exception ex)
			{
		    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
			}
            	
		    	rs = null;
			stat = null;
			con = null;
		}

		return retValue;			
	}
	
	/*
	 * Returns the adjustment records matching the given batch credit search criteria
	 */	
	public AdjustmentsVo[] getBchAccountCredit(String adjType, String accountId,
			String chargeId, String invoiceId, String status, Date fromDate,
			Date toDate) throws SigException 
	{
		
		// Filters by account and adjustment type, then by invoice id for MISC or charge id for
		// LINE; other types get neither filter. The status filter is optional, and the
		// request-date range applies only when both ends are given. A null adjType raises
		// NullPointerException at the equals call, which maps to SIGERR_0052. Date columns are
		// read as text and parsed by getDateFromString.
		Connection con = null;
		Statement 				st = null;
		ResultSet 				batchCredit = null;
		String strSQL = null;
		AdjustmentsVo[] retValue = null;
		AdjustmentsVo 			lAdjustmentsVo = null;
		Vector 				lVector = new Vector();
		
	    try 
	    {
		System.out.println("Inside getBchAccountCredit");

		con = getConnection();
		st = con.createStatement();

		strSQL = "SELECT CCR_SEQ_NUMBER,ACCOUNT_ID,BILLING_INVOICE_NUMBER,LEVEL_STATUS,INVOICE_ID,";
		strSQL += "CHARGE_ID,AVAILABLE_FOR_ADJ,ADJ_AMOUNT,TAX_INCLUDE,CREDIT_TYPE_OPTION,";
		strSQL += "CREDIT_REASON,CREDIT_REASON_DESCRIPTION,MEMO_TEXT,REQUEST_DATE,USER_NAME,PASSWORD,";
		strSQL += "ADJ_TYPE,SIG_STATUS,SIG_STATUS_DATE,FILE_NAME,BATCH_STATUS,BATCH_STATUS_DATE";
		strSQL += " FROM SIG_ADJUSTMENTS WHERE ACCOUNT_ID = '";
					
		strSQL += escapeSql(accountId) + "'";
		strSQL += " AND ADJ_TYPE = '" + escapeSql(adjType) + "'";
		if(adjType.equals("MISC"))
			strSQL += " AND INVOICE_ID = '" + escapeSql(invoiceId) + "'";
		else if(adjType.equals("LINE"))
			strSQL += " AND CHARGE_ID = '" + escapeSql(chargeId) + "'";
		if(status != null)
			strSQL += " AND BATCH_STATUS = '" + escapeSql(status) + "'";
		// getStringFromDate writes unpadded dash-separated fields to match the 'yyyy-mm-dd
		// hh24:mi:ss' mask; both ends are inclusive.
		if((fromDate != null) && (toDate != null)){
             String strFromDate = "TO_DATE('" + getStringFromDate(fromDate) + "', 'yyyy-mm-dd hh24:mi:ss')";            			        String strToDate = "TO_DATE('" + getStringFromDate(toDate) + "', 'yyyy-mm-dd hh24:mi:ss')";
			        strSQL += " AND REQUEST_DATE  >= " + strFromDate + " AND REQUEST_DATE  <= " + strToDate;
		}		
		System.out.println();
		System.out.println("searchBchAccountCredit Query = "+strSQL);
        
		batchCredit = st.executeQuery(strSQL);
		Date dateFromString = null;

		while (batchCredit.next())
		{
			lAdjustmentsVo = new AdjustmentsVo();

			lAdjustmentsVo.setCcrSeqNumber(batchCredit.getString(1));			
			lAdjustmentsVo.setAccountId(batchCredit.getString(2));
			lAdjustmentsVo.setBillingInvoiceNumber(batchCredit.getString(3));
			lAdjustmentsVo.setLevelStatus(batchCredit.getString(4));
			lAdjustmentsVo.setInvoiceId(batchCredit.getString(5));
			lAdjustmentsVo.setChargeId(batchCredit.getString(6));
			lAdjustmentsVo.setAvailableForAdj(batchCredit.getString(7));
			lAdjustmentsVo.setAdjAmount(batchCredit.getString(8));
			lAdjustmentsVo.setTaxInclude(batchCredit.getString(9));
			lAdjustmentsVo.setCreditTypeOption(batchCredit.getString(10));
			lAdjustmentsVo.setCreditReason(batchCredit.getString(11));
			lAdjustmentsVo.setCreditReasonDescription(batchCredit.getString(12));
			lAdjustmentsVo.setMemoText(batchCredit.getString(13));
			// The text must parse with the strict pattern in getDateFromString, or the whole
			// search fails with SIGERR_0052.
			dateFromString = getDateFromString(batchCredit.getString(14));
			lAdjustmentsVo.setRequestDate(dateFromString);
			lAdjustmentsVo.setUserName(batchCredit.getString(15));
			lAdjustmentsVo.setPassword(batchCredit.getString(16));
			lAdjustmentsVo.setAdjType(batchCredit.getString(17));
			lAdjustmentsVo.setSigStatus(batchCredit.getString(18));
			dateFromString = getDateFromString(batchCredit.getString(19));
			lAdjustmentsVo.setSigStatusDate(dateFromString);
			lAdjustmentsVo.setFileName(batchCredit.getString(20));
			lAdjustmentsVo.setBatchStatus(batchCredit.getString(21));
			dateFromString = getDateFromString(batchCredit.getString(22));
			lAdjustmentsVo.setBatchStatusDate(dateFromString);
			
			lVector.add(lAdjustmentsVo);
		}

		// When nothing matches, null is returned rather than an empty array.
		if (lVector.size() > 0)
		{
			retValue = new AdjustmentsVo[lVector.size()];

			for (int i = 0; i < lVector.size(); i++)
				retValue[i] = (AdjustmentsVo) lVector.get(i);
		}
		return retValue;		
	    }
		catch(SQLException sqlEx) 
		{
			sqlEx.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        }
		finally
		{
            try
            {
            
                if (batchCredit != null)
                    batchCredit.close();

                if (st != null)
                    st.close();
                             
                if (con != null)
                    con.close();
            }
            catch(SQLException sqlEx) 
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }

			st = null;
			batchCredit = null;
			con = null;
		}
	}

	/*
	 * Returns the Date object from the given strDate
	 */	
	private Date getDateFromString(String strDate) throws SigException 
	{
		// Null text returns null without parsing. Non-lenient parsing rejects out-of-range fields
		// such as month 13 instead of rolling them over, and a failure becomes SIGERR_0052 with a
		// date-parsing detail.
		Date retValue=null;	
		try
		{
			if(strDate != null)
			{
				System.out.println("Inside getDateFromString");
				String dateFormat = "yyyy-MM-dd HH:mm:ss";
				SimpleDateFormat sdfInput = new SimpleDateFormat(dateFormat);
				sdfInput.setLenient(false);
				retValue = sdfInput.parse(strDate);
			}
		} 
		catch (ParseException e) 
		{
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052","Date Parsing Exception"), "SIGERR_0052", e);		    
		}
		catch (Exception e) 
		{
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", e);		    
		}
		return retValue;		
	}	

	/*
	 * Returns a String from the given Date object
	 */	
	private String getStringFromDate(Date dateObj)
	{
		// Same field arithmetic as getDateString, with dashes between the date parts to match the
		// mask used in getBchAccountCredit.
		String result = null;
		int date = dateObj.getDate();
		int month = dateObj.getMonth();
		month++;
		int year = dateObj.getYear();
		year += 1900;
		int hours = dateObj.getHours();
		int minutes = dateObj.getMinutes();
		int seconds = dateObj.getSeconds();

		result = new StringBuffer().append(year).append("-").append(month).append("-").append(date).append(" ").append(hours).append(":").append(minutes).append(":").append(seconds).toString();
		System.out.println(" Date in String :" + result);
		return result;
	}

	/**
	 * Rebuilds a Date from the timestamp's year, month, day, hour, minute and second fields, which
	 * drops fractional seconds; null in gives null out.
	 */
	private Date getDateTime(Timestamp inputTimeStamp)
	{
		if(inputTimeStamp == null)
			return null;
		int iYear = inputTimeStamp.getYear();
		int iMonth = inputTimeStamp.getMonth();
		int iDate = inputTimeStamp.getDate();
		int iHour = inputTimeStamp.getHours();
		int iMinute = inputTimeStamp.getMinutes();
		int iSeconds = inputTimeStamp.getSeconds();

		return new Date(iYear,iMonth,iDate,iHour,iMinute,iSeconds);
	}        	
	/**
	 * Sets DB_USER and DB_PWD. The first line of the key file is MIME Base64-decoded into a DES
	 * key, and the first two lines of the parameter file are each Base64-decoded and decrypted in
	 * that order, user first. Plaintext bytes become Strings in the platform default charset. Any
	 * failure aborts initialize with SIGERR_2143.
	 */
	private static void decryptValues() throws SigException
	{
		byte[] encryptedVal = null;
		byte[] decryptedVal = null;

		try 
		{
			String SIG_DB_ACCESS_FILE_PATH = new StringBuffer(System.getProperty("SIG_HOME")).append(File.separator).append("conf").toString();
                        
			BufferedReader inKey = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuffer(SIG_DB_ACCESS_FILE_PATH).append(File.separator).append("SIGDBAccessKey.cfg").toString())));
			String keyEncoding = inKey.readLine();
			inKey.close();
			
			byte[] raw = java.util.Base64.getMimeDecoder().decode(keyEncoding);
            		SecretKeySpec skeySpec = new SecretKeySpec(raw, "DES");			
            		// Cipher.getInstance with only "DES" uses the provider's default mode and
            		// padding, so the parameter file must have been encrypted with the same
            		// defaults.
            		Cipher decCipher = Cipher.getInstance(skeySpec.getAlgorithm());
			decCipher.init(Cipher.DECRYPT_MODE, skeySpec);

			BufferedReader inParam = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuffer(SIG_DB_ACCESS_FILE_PATH).append(File.separator).append("SIGDBAccessParam.cfg").toString())));
			String encrDBUser = inParam.readLine();
			String encrDBPwd = inParam.readLine();
			inParam.close();

			decryptedVal = decCipher.doFinal(java.util.Base64.getMimeDecoder()
                .decode(encrDBUser));
			
            		String decrDBUser = new String(decryptedVal);

			decryptedVal = decCipher.doFinal(java.util.Base64.getMimeDecoder()
                .decode(encrDBPwd));
			
            		String decrDBPwd = new String(decryptedVal);
			
			DB_USER = decrDBUser;
            		DB_PWD = decrDBPwd;
		}
		catch(Exception ex)
        	{
			ex.printStackTrace();
	            	System.out.println("Failed to get SIG DB Access Parameters");
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_2143",""), "SIGERR_2143", ex);  
		}
	}	

  /**
   * Returns the id and first-byte type code of each given offer that exists, using the same
   * encoding as populateComponentRelations; it returns null when none match.
   */
  public ValidOfferListVo[] populateOfferType(String[] offerId) throws SigException
    {
          Connection  con  = null;
          Statement   st   = null;
          ResultSet   rsOffTypes = null;
          ValidOfferListVo[]  retValidOfferArr  = null;  
          ValidOfferListVo    lValidOfferListVo = null;
          Vector              lList             = new Vector();
          String offerIds = null;
          String strSQL = null;
          
          try 
          {
            con = getConnection();
                    st = con.createStatement();
                    
                     offerIds = getStringList(offerId);
                    System.out.println("offerId List :" +offerIds);            
                    
                    strSQL = "SELECT A.OFFER_ID, A.OFFERTYPE FROM SIG_OFFERDETAILS A WHERE A.OFFER_ID IN ("+offerIds+") ";                      
                    
            System.out.println();
            System.out.println("Query = "+strSQL);
                            
            rsOffTypes = st.executeQuery(strSQL);
            while (rsOffTypes.next())
            {
                lValidOfferListVo = new ValidOfferListVo();
                lValidOfferListVo.setChildSoc(rsOffTypes.getString(1));
                if (rsOffTypes.getString(2) != null)
                {
                        byte[] strBytes = rsOffTypes.getString(2).getBytes();
                        lValidOfferListVo.setChildOfferType(strBytes[0]);
                }
                lList.add(lValidOfferListVo);
           }  
            
           if (lList.size() > 0)
           {
                retValidOfferArr = new ValidOfferListVo[lList.size()];

                for (int i = 0; i < lList.size(); i++)
                {
                        retValidOfferArr[i] = (ValidOfferListVo) lList.get(i);
                }
            }
            
            return retValidOfferArr;
          }
          catch(SQLException sqlEx) {
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0102",""), "SIGERR_0102", sqlEx);
          }
          catch(Exception ex)
          {
             throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
          }
          finally
          {
            try
            {
                if (rsOffTypes != null)
                    rsOffTypes.close();
                if (st != null)
                    st.close();
                         
                if (con != null)
                    con.close();                    
            }
            catch(SQLException sqlEx) 
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0065",""), "SIGERR_0065", sqlEx);
            }
            catch(Exception ex)
            {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
            }
            
            rsOffTypes = null;            
            st = null;
            con = null;
          }
        }
		
	/**
	 * Reads DEPOSIT_MAX_AMOUNT on every call rather than caching it. An absent or empty value
	 * gives SIGERR_0051, and text that is not a long gives SIGERR_0003.
	 */
	public long getMaxDepositAmount() throws SigException
	{
		try
		{
			String propertyValue = "";
			long retValue = 0;
			
			propertyValue = clientProp.getProperty("DEPOSIT_MAX_AMOUNT");
			if((propertyValue == null) || propertyValue.equals(""))
			{
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0051","DEPOSIT_MAX_AMOUNT"), "SIGERR_0051");
			}
			retValue = Long.parseLong(propertyValue);
		
			return retValue;
		}
		catch (SigException sigEx) 
		{ 
			throw sigEx; 
		}
		catch(NumberFormatException ex)
		{
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0003","configured DEPOSIT_MAX_AMOUNT needs to be positive whole number"), "SIGERR_0003", ex);
		}
        	catch(Exception ex)
        	{
            		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",""), "SIGERR_0052", ex);
        	}
	}

    // Checks whether the business function name matches a configured pattern of the retrieval process
    private boolean isRetv(int option_, String bzfName_) 
    {
    // Returns true at the first pattern that matches under the chosen mode. Example: option 3 with
    // patterns ["Retv"] matches "RetvOffer" by prefix and "Retv" exactly. An unknown option
    // returns false at the first pattern, and an empty list returns false without any message.
    String tmpStr = null;
    if(arrayList != null && bzfName_ != null) 
	{
        	int size = arrayList.size();
            for (int i = 0; i < size; i++) {
            		tmpStr = (String) arrayList.get(i);
			if(option_ == 1) {
                          if(bzfName_.startsWith(tmpStr)) 
			  {
                          	System.out.println(" Pattern startsWith, bzfName :" + bzfName_);
                              	System.out.println(" Pattern startsWith, Pattern :" + tmpStr);
                              	return true;
                          }
                        } 
                        else if(option_ == 2) 
			{
                           if(bzfName_.equals(tmpStr)) 
			   {
                               	System.out.println(" Pattern equals, bzfName :" + bzfName_);
                               	System.out.println(" Pattern equals, Pattern :" + tmpStr);
                               	return true;
                           }
                      	}
			else if(option_ == 3) 
			{
				if(bzfName_.equals(tmpStr) || bzfName_.startsWith(tmpStr)) 
                                {
                          		System.out.println(" Pattern equals OR startsWith, bzfName :" + bzfName_);
                              		System.out.println(" Pattern equals OR startsWith, Pattern :" + tmpStr);
                                	return true;
                                }
		        } 
			else 
			{
                                System.out.println("Invalid pattern option, please check the pattern value :" + option_);
				return false;
                        }
        	}
		return false;
        } 
	else 
        {
		System.out.println(" The patter or bzfName is null");
		return false;
        }
    }

    /**
     * A non-empty DB_SIGDBDS selects a DataSource looked up through JNDI; the context is closed
     * once the connection is obtained, while the connection stays open. Otherwise the driver is
     * loaded and DriverManager is used with the decrypted user and password. Each caller owns the
     * returned connection and closes it in its finally block.
     */
    private Connection getConnection() throws SQLException, NamingException, Exception
    {
	if(DB_SIGDBDS != null && !"".equalsIgnoreCase(DB_SIGDBDS))
	{
		Environment env  = new Environment();
		env.setProviderUrl(PROVIDER_URL);
		env.setSecurityPrincipal(SECURITY_PRINCIPAL);
		env.setSecurityCredentials(SECURITY_CREDENTIAL);
		Context ic = env.getInitialContext();
		
		try
		{
			DataSource ds = (DataSource) ic.lookup(DB_SIGDBDS);
			return ds.getConnection();
		}
		finally
		{
			ic.close();
		}
	}
	else
	{
		Connection dbConnection = null;
        	Class.forName(DB_DRIVER);
        	dbConnection = DriverManager.getConnection(DB_URL, DB_USER, DB_PWD);
		return dbConnection;
	}
    }
    /**
     * Order of precedence: a true SIG_EJB_<apiName> flag sends the call to invokeEJB, then the
     * decouple switch sends it to invokeEJB_NonSpring, and otherwise the process proxy is used.
     * With SIG_EJB_CreateOrder=true, the call "CreateOrder" goes to the EJB whatever the switch
     * says.
     */
    public SigReturnVo invokeAPI(String apiName, ArrayList parameters, Hashtable entityIds) throws SigException
    {
    	SigReturnVo result = null;
    	if( isEjbApi(apiName) )
    	{
    		result = invokeEJB(apiName, parameters, entityIds);
    	}
    	else if (SWITCH_TO_DECOUPLE)
    	{
    		result = invokeEJB_NonSpring(apiName, parameters, entityIds);
    	}
    	else
    	{
    		result = invokeBizProcess(parameters, apiName, entityIds);
    	}
    	return result;
    }
    
    /**
     * Builds a WebLogic JNDI context to SIG_EJB_URL, looks up the dispatcher home under
     * SIG_JNDIDispatcherEJB (or the default name), narrows it, creates a remote bean and forwards
     * the call. Server-side errors can come back in-band as a SigException in the first slot of
     * the result's object array, which is rethrown here. Other failures keep their own message and
     * get fixed codes: SIGERR_1021, SIGERR_1003, SIGERR_1007, SIGERR_1002 or SIGERR_0052.
     */
    public SigReturnVo invokeEJB(String apiName, ArrayList parameters, Hashtable entityIds) throws SigException
    {
	Context        context                 = null;
	SigReturnVo result = null;
        try
        {
            Environment env = new Environment();
            
            env.setInitialContextFactory("weblogic.jndi.WLInitialContextFactory");
            
            // retrieve the EJB Provider URL from the SigClient.properties
            env.setProviderUrl(clientProp.getProperty("SIG_EJB_URL", null));
            // Each property falls back to the literal default given here when it is not set.
            env.setSecurityPrincipal(clientProp.getProperty("SIG_EJB_SecurityPrincipal", "weblogic"));
            env.setSecurityCredentials(clientProp.getProperty("SIG_EJB_SecurityCredential", "weblogic"));
           
            System.out.println("GetInitialContext from " + clientProp.getProperty("SIG_EJB_URL", null));
            
            context = env.getInitialContext();

            System.out.println("InitialContext created successfully");

            Object object = context.lookup(clientProp.getProperty("SIG_JNDIDispatcherEJB", "ejb.SIGRemoteAPI"));
            Class sigDispHomeType = sigDispHomeClassCache;
				if (sigDispHomeType == null) {
					try {
						sigDispHomeType = Class.forName("com.peltarel.np.sig.ejb.SIGDispHome");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					sigDispHomeClassCache = sigDispHomeType;
				}
            // PortableRemoteObject.narrow checks that the looked-up object fits the home type; a
            // mismatch surfaces as ClassCastException and maps to SIGERR_1021.
            final SIGDispHome dispHome = (SIGDispHome)PortableRemoteObject.narrow(object, sigDispHomeType);
            
            final SIGDispRemote dispRemote = dispHome.create();

            System.out.println("EJB created successfully, before invoking API");
            result = dispRemote.invokeAPI(apiName, parameters, entityIds);
            
            if( result != null )
            	System.out.println("SIG instance ID = " + result.getInstanceId());
            
			// Example: a result whose getObject() is [SigException E] makes this method throw E
			// itself, so the caller sees the server's own code.
			if ((result != null) && (result.getObject() != null) && (result.getObject().length > 0) && (result.getObject()[0] instanceof SigException))
			{
				throw (SigException) result.getObject()[0];
			}
        }
    catch(SigException ex)
    {
    	throw ex;
    }
    catch(ClassCastException ex)
    {
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_1021", ex);
    }
    catch(RemoteException ex)
    {
		ex.printStackTrace();
		throw new SigException(ex.getMessage(), "SIGERR_1003", ex);
    }
    catch(NamingException ex)
    {
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_1007", ex);   	
    }
    catch(CreateException ex)
    {
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_1002", ex);    	
    }
    catch(Exception ex)
    {
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_0052", ex);    	
    }
    finally
    {
		// The context is closed whether the call succeeded or not; a close failure is only
		// printed, so it never hides the call's result or exception.
		try
		{
			if (context != null)
			{
				context.close();
			}
			context = null;
		} 
		catch (NamingException ex) 
		{
			ex.printStackTrace();
		}
    }
    return result;
    }

	/**
	 * Same flow and error codes as invokeEJB, except that the provider URL comes from
	 * SIG_EJB_DECOUPLE_URL; the JNDI name and credential properties are shared with invokeEJB.
	 */
	public SigReturnVo invokeEJB_NonSpring(String apiName, ArrayList parameters, Hashtable entityIds) throws SigException
	{
	Context        context                 = null;
	SigReturnVo result = null;
        try
        {
            Environment env = new Environment();
            
            env.setInitialContextFactory("weblogic.jndi.WLInitialContextFactory");
            
            // retrieve the EJB Provider URL from the SigClient.properties
            env.setProviderUrl(clientProp.getProperty("SIG_EJB_DECOUPLE_URL", null));
            env.setSecurityPrincipal(clientProp.getProperty("SIG_EJB_SecurityPrincipal", "weblogic"));
            env.setSecurityCredentials(clientProp.getProperty("SIG_EJB_SecurityCredential", "weblogic"));
           
            System.out.println("GetInitialContext from " + clientProp.getProperty("SIG_EJB_DECOUPLE_URL", null));
            
            context = env.getInitialContext();
            
            System.out.println("InitialContext created successfully");

            Object object = context.lookup(clientProp.getProperty("SIG_JNDIDispatcherEJB", "ejb.SIGRemoteAPI"));
            Class sigDispHomeType = sigDispHomeClassCache;
				if (sigDispHomeType == null) {
					try {
						sigDispHomeType = Class.forName("com.peltarel.np.sig.ejb.SIGDispHome");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					sigDispHomeClassCache = sigDispHomeType;
				}
            final SIGDispHome dispHome = (SIGDispHome)PortableRemoteObject.narrow(object, sigDispHomeType);
            
            final SIGDispRemote dispRemote = dispHome.create();

            System.out.println("EJB created successfully, before invoking API");
            result = dispRemote.invokeAPI(apiName, parameters, entityIds);
            
            if( result != null )
            	System.out.println("SIG instance ID = " + result.getInstanceId());
            
			if ((result != null) && (result.getObject() != null) && (result.getObject().length > 0) && (result.getObject()[0] instanceof SigException))
			{
				throw (SigException) result.getObject()[0];
			}
        }
	catch(SigException ex)
	{
		throw ex;
	}
	catch(ClassCastException ex)
	{
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_1021", ex);
	}
	catch(RemoteException ex)
	{
		ex.printStackTrace();
		throw new SigException(ex.getMessage(), "SIGERR_1003", ex);
	}
	catch(NamingException ex)
	{
    		ex.printStackTrace();
    		throw new SigException(ex.getMessage(), "SIGERR_1007", ex);   	
	}
	catch(CreateException ex)
	{
    		ex.printStackTrace();
    		throw new SigException(ex.getMessage(), "SIGERR_1002", ex);    	
	}
	catch(Exception ex)
	{
    	ex.printStackTrace();
    	throw new SigException(ex.getMessage(), "SIGERR_0052", ex);    	
	}
    finally
    {
		try
		{
			if (context != null)
			{
				context.close();
			}
			context = null;
		} 
		catch (NamingException ex) 
		{
			ex.printStackTrace();
		}
    }
    return result;
	}
	
	private boolean isEjbApi(String apiName)
	{
    	boolean result = false;
    	// The key is case-sensitive and built from the API name, so "getOffer" reads
    	// SIG_EJB_getOffer; only a case-insensitive "TRUE" value selects the EJB path, and a
    	// missing key means false.
    	String tmpProperty = clientProp.getProperty("SIG_EJB_"+apiName);
    	if( "TRUE".equalsIgnoreCase(tmpProperty) )
    	{
    		result = true;
    	}
    	return result;
    }
}
