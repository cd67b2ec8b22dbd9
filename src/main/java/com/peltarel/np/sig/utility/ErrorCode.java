/*
 * Loads error descriptions from SIG_HOME/conf/ErrorCodes.properties into one shared instance and
 * returns them with a field name appended; getInstance must succeed before getDescription can be
 * used.
 */
package com.peltarel.np.sig.utility;

import com.peltarel.np.sig.common.exception.SigException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class ErrorCode{
	private static ErrorCode mErrorCode= null;
	private static String PROPERTIES_FILE_NAME = null;
	private Properties mErrorDescription=null;
	
	/**
	 * The instance is stored only after initialize returns, so a failed load leaves it null and
	 * the next call tries the load again.
	 */
	public static synchronized ErrorCode getInstance()throws SigException {
	
		if(mErrorCode == null){
			ErrorCode lErrorCode = new ErrorCode();
			lErrorCode.initialize();
			mErrorCode = lErrorCode;
		}
		return mErrorCode;
	}
	
	private void initialize()throws SigException{		
	
		try {				
			
			if(System.getProperty("SIG_HOME") == null) {
				throw new SigException ("Failed to locate SIG Client Home directory : SIG_HOME", "SIGERR_0005");
			}			

			mErrorDescription = new Properties();
			PROPERTIES_FILE_NAME = new StringBuffer(System.getProperty("SIG_HOME")).
											append(File.separator).
											append("conf").
											append(File.separator).
											append("ErrorCodes.properties").toString();

			FileInputStream lInputStream = new FileInputStream(PROPERTIES_FILE_NAME);
			try {
				mErrorDescription.load(lInputStream);
			} finally {
				lInputStream.close();
			}
			
		}
		catch(SigException sigEx) {
			// Rethrown unchanged so that the general catch below does not wrap it again as
			// SIGERR_0052.
			throw sigEx;
		}
		catch(FileNotFoundException fileNotFounEex) {
		    throw new SigException ("Failed to locate the error codes property file : ErrorCodes.properties", "SIGERR_0006", fileNotFounEex);
		}
		catch(IOException ioEex) {
			throw new SigException ("Failed to read the error codes property file : ErrorCodes.properties", "SIGERR_0007", ioEex);
		}
		catch(Exception ex) {
			throw new SigException ("Unknown exception encountered at ErrorCode", "SIGERR_0052", ex);
		}
	}


	public String getDescription(String pErrorCode, String pFieldName){		
		// Codes are looked up upper-cased, so the file's keys must be upper-case; a null code
		// throws.
		String lErrorDesc = mErrorDescription.getProperty(pErrorCode.toUpperCase());	
		// A code missing from the file becomes the text null, so code X with field Name returns
		// nullName.
		lErrorDesc = new StringBuffer(String.valueOf(lErrorDesc)).append(pFieldName).toString();
		
		
		return lErrorDesc;        
	}

}
