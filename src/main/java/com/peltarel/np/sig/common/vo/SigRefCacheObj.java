/*
 * A process-wide cache of reference data lists, keyed by the category id that PropertyReader maps
 * a property name to. getInstance lazily creates the single instance under a class lock.
 * getReferenceData serves a category from the map or, on a miss, loads it from the database for
 * the current Amdocs logical date and stores it. refreshCacheData drops every entry at once by
 * swapping in a new empty map.
 */
package com.peltarel.np.sig.common.vo;

import JControl.JCAmodcsLogicalDate;

import Utilities.SIGDBActivities;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.PropertyReader;
import com.peltarel.np.sig.utility.SIGLoggerProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigRefCacheObj
{
    private static SigRefCacheObj sigRefCacheVo = null; 
    /**
     * Volatile so that a map swapped in by refreshCacheData is seen by other threads on their next
     * read.
     */
    private volatile Map refCache;
    /**
     * Used only to print the logical date in a debug line.
     */
    private DateFormat dateFormat;
    
    private SigRefCacheObj()
    {
        refCache = Collections.synchronizedMap(new HashMap());
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }
    
    public static synchronized SigRefCacheObj getInstance()
    {
        if(sigRefCacheVo == null)
        {
            sigRefCacheVo = new SigRefCacheObj();
        }
        return sigRefCacheVo;
    }
    
    /**
     * get datas from cache, if there aren't
     * datas in cache, will query from database
     * 
     * @param propertyName
     * @return String[] 
     * @throws SigException
     */
    public String[] getReferenceData(String propertyName) throws SigException
    {
        String[] result = null;
        SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
        loggerProfile.printLoggerDebug("start SigRefCacheVo.getReferenceData....");
        try
        {
            List referenceData = null;
            String categoryId = PropertyReader.getInstance().getPropertyValue(propertyName);
            loggerProfile.printLoggerDebug(new StringBuffer("Reference category Id = " ).append(categoryId).toString());
            // The field is read once so the lookup, load and put below all work on one map. If a
            // refresh swaps the field meanwhile, the loaded list goes into the discarded map.
            Map cache = refCache;
            if(cache.containsKey(categoryId))
            {
                referenceData = (List)cache.get(categoryId);
            }
            else
            {
                // The logical date matters only on a miss, so a cached list keeps the data of the
                // date it was first loaded for until the next refresh.
                Date logicalDate = JCAmodcsLogicalDate.retvAmdocsLogicalDate();
                if(logicalDate == null)
                {
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0112", "Can't get Amdocs Logical Date"),"SIGERR_0112");
                }
                loggerProfile.printLoggerDebug(new StringBuffer("Amdocs Logical Date = ").append(dateFormat.format(logicalDate)).toString());
                SIGDBActivities sigDb = new SIGDBActivities();
                // A non-numeric or null category id makes parseInt throw NumberFormatException,
                // which the generic catch wraps as SIGERR_0052.
                referenceData = sigDb.queryReferenceData(Integer.parseInt(categoryId), logicalDate);
                cache.put(categoryId, referenceData);
            }
            // An empty list gives an empty array; an element that is not a String makes toArray
            // throw, which is also wrapped as SIGERR_0052.
            result = (String[])referenceData.toArray(new String[0]);
        }
        catch(SigException ex)
        {
            loggerProfile.printLoggerDebug(new StringBuffer("Occur SIG excpeiton message : ").append(ex.getMessage()).toString());
            throw ex;
        }
        catch(Exception ex)
        {
            loggerProfile.printLoggerDebug(new StringBuffer("Occur other excpeiton message : ").append(ex.getMessage()).toString());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0052",ex.getMessage()), "SIGERR_0052",ex);
        }
        loggerProfile.printLoggerDebug(new StringBuffer("Reference data size is ").append(result.length).toString());
        loggerProfile.printLoggerDebug("leave SigRefCacheVo.getReferenceData....");
        return result;
    }
    
    /**
     * refresh cache data
     */
    public void refreshCacheData()
    {
        SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
        loggerProfile.printLoggerDebug("start SigRefCacheVo.refreshCacheData....");
        refCache = Collections.synchronizedMap(new HashMap());
        loggerProfile.printLoggerDebug("leave SigRefCacheVo.refreshCacheData....");
    }
}
