/*
 * Configures log4j from SIG_HOME/conf/SIGLog.properties each time an instance is built, then
 * echoes info and debug messages to standard output and to the log4j logger named SIGLOG.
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

/** Log4j Logger class 
 * 
 *
 */
public class SIGLogger implements Serializable {

	/** Variable declaration */
	private Logger logger = Logger.getLogger("SIGLOG");

	/** Constructor */
	public SIGLogger() {
		configureLog4j();
	}

	/**
	 * Log Information
	 */
	public void info(String str) {
		// The console echo happens whatever level log4j is set to.
		System.out.println("Log Info -->" + str);
		logger.info(str);
	}

	/**
	 * Log Debug
	 */
	public void debug(String str) {
		System.out.println("Log Debug -->" + str);
		logger.debug(str);
	}
	/**
	* Log4j Configuration
	*/
	private void configureLog4j() {

		/** Variable decleration */
		InputStream is = null;
		//Getting the SIG HOME
		String sig_Home = System.getProperty("SIG_HOME");
		// An unset SIG_HOME gives a path starting with the text null, which then fails to open.
		String log4jPropertiesFile =
			new StringBuffer(String.valueOf(sig_Home)).append(File.separator)
									.append("conf")
									.append(File.separator)
									.append("SIGLog.properties")
									.toString();
		System.out.println("Log File path -->" + log4jPropertiesFile);

		if (log4jPropertiesFile != null && log4jPropertiesFile.trim().length() > 0) {
			try {
				is = new FileInputStream(log4jPropertiesFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			is = getClass().getClassLoader().getResourceAsStream("SIGProfileLog.properties");
		}
		// If the file could not be opened, an empty Properties is passed to configure.
		Properties prop = new Properties();
		try {
			if (is != null) {
				prop.load(is);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Runs on every construction, so each new SIGLogger applies the file's configuration
		// again.
		PropertyConfigurator.configure(prop);
	}
}
