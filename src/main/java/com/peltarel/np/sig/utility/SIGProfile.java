/*
 * Lazily creates one shared instance whose constructor reads log4j settings from
 * conf/SIGClientProfileLog.properties under the SIG_HOME system property and applies them with
 * PropertyConfigurator. Callers get it through getInstance and then report through profileInfo and
 * profileDebug, which echo each message to standard output and also pass it to the
 * SIGCLIENTPROFILE logger. Logging configuration is therefore fixed by the first getInstance call.
 */
package com.peltarel.np.sig.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SIGProfile implements Serializable
{
    /**
     * Every message goes to this named logger, so its level and appenders come from the loaded
     * properties.
     */
    private Logger logger = Logger.getLogger("SIGCLIENTPROFILE");
    private static SIGProfile sigProfile = null;

    private SIGProfile()
    {
        configureProfile();
    }

    public void profileInfo(String message)
    {
    	System.out.println("Profile Info -->"+message);
        logger.info(message);
    }

    public void profileDebug(String message)
    {
    	System.out.println("Profile Debug -->"+message);
        logger.debug(message);
    }

    private void configureProfile()
    {
    	System.out.println("The SIG_HOME at cleint "+System.getProperty("SIG_HOME"));
    	// When SIG_HOME is unset, string concatenation puts the text null at the start of this
    	// path.
    	String log4jPropertiesFile = System.getProperty("SIG_HOME") + File.separator + "conf" + File.separator + "SIGClientProfileLog.properties";
    	System.out.println("Client Side File path -->"+log4jPropertiesFile);
    	
        InputStream is = null;
        
        if(log4jPropertiesFile!=null && log4jPropertiesFile.trim().length()>0)
		{
			try {
				is = new FileInputStream(log4jPropertiesFile);
			} catch (FileNotFoundException e1) {
				// A missing file is only printed, and the stream stays null.
				e1.printStackTrace();
			}
		}
		else
		{
			is = getClass().getClassLoader().getResourceAsStream("SIGProfileLog.properties");
		}
		
		Properties prop = new Properties();
		try {
			// a missing properties file leaves the properties empty
			if(is != null)
				prop.load(is);
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether loading worked or failed.
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
        // Applies whatever was loaded, which can be an empty set of properties.
        PropertyConfigurator.configure(prop);
        System.out.println("Profile File loaded.");
    }

    public static SIGProfile getInstance()
    {
        // Only the first call builds and configures the instance; later calls return the stored
        // one without reading the file again.
        if(sigProfile == null)
        {
            sigProfile = new SIGProfile();
            System.out.println("SIGProfile Object created.");
        }
        return sigProfile;
    }
}
