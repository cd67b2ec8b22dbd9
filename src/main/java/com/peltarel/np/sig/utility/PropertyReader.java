package com.peltarel.np.sig.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A reader class for property file. It always needs a property file name as
 * argument and it reads the property file from CLASSPATH.
 */
public class PropertyReader implements Serializable
{
    /** Variable declaration */
    private Properties m_pProperties;
    /** Variable declaration */
    private static final String PROP_FILE = "SIGLog.properties"; /* Property file */
    /** Variable declaration */
    private static String LS = System.getProperty("line.separator");//Getting the line separator
    /**
     * This instance variable will be initialized only once.
     */
    private static PropertyReader propertyReader = null;
    /**
     * Constructs new reader object. Reads the property file.
     *
     * @param sFileName The property file name.
     */
    private PropertyReader(String sFileName)
    {
    	System.out.println("File path in property reader SIG Home = "+System.getProperty("SIG_HOME"));
	String prop_path = new StringBuffer(String.valueOf(System.getProperty("SIG_HOME")))
									.append(File.separator)
									.append("conf").append(File.separator).toString();
									
    	
        InputStream is = getClass().getResourceAsStream("/" + sFileName);
        m_pProperties= new Properties();
        try
        {

            if ( is == null )
            {
                is = new PropertyReader().getClass()
                                          .getClassLoader()
                                          .getResourceAsStream(sFileName);
            }

            if ( is == null )
            {
                is = ClassLoader.getSystemClassLoader()
                                .getResourceAsStream(sFileName);
            }
            if ( is == null )
            {
            	is = new FileInputStream(new StringBuffer(prop_path).append(sFileName).toString());
            }

            m_pProperties.load(is);
        }
        catch (Exception ioe)
        {
            ioe.printStackTrace();
        }
        finally
        {
            try {
        		if ( is != null )
        		{
            		is.close();
        		}
            }
            catch (IOException ioex) {
            	ioex.printStackTrace();
            }
        }
    }

    /**
     * Get the property value for the passed key.
     *
     * @param sKey The key to search.
     * @return Property value of the passed key. Null if not found.
     */
    public String getPropertyValue(String sKey)
    {
        return m_pProperties.getProperty(sKey);
    }

    /**
     * Get the property value for the passed key. Returns supplied value in case
     * if its not found.
     *
     * @param sKey The key to search.
     * @param sDefaultValue Returns supplied value if its not found.
     * @return Property value of the passed key.
     */
    public String getPropertyValue(String sKey, String sDefaultValue)
    {
        return m_pProperties.getProperty(sKey, sDefaultValue);
    }

    /**
     * Get the enumeration of keys in the property file.
     *
     * @return The enumeration of keys in the property file.
     */
    public Enumeration getPropertyNames()
    {
        return m_pProperties.propertyNames();
    }

    private PropertyReader() 
	{}
     
	public String getLog4jLevel(String logLevel_) 
	{
		PropertyReader m_reader = null;
		String log4jLevel = null;
		
		try
		{
			m_reader = new PropertyReader(PROP_FILE);
			
			log4jLevel = m_reader.getPropertyValue(logLevel_);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			m_reader = null;
		}
		
		return log4jLevel;
	}

    /**
     * Creates a PropertyReader object if not, already exist
     * @return PropertyReader.
     */    
    public static PropertyReader getInstance()
    {
        if( null == propertyReader )
        {
            propertyReader = new PropertyReader(PROP_FILE);
            System.out.println("PropertyReader Object created.");
        }
        return propertyReader;
    }
}
