/*
 * Describes one attribute record: descriptive strings, three byte indicators, an operator number,
 * a short stamp, an application id, two timestamps and a service code. All of it is exposed
 * through accessors that store and return values unchanged.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Contains data on the AttributesData related data between the client
 * and SIG
 * 
 *
 */
public class AttributesDataVo implements Cloneable, Serializable
{
	static final long serialVersionUID = 1L;
	
	private String attrName;
	private String attrDesc;
	private String attrValue;
	/**
	 * The three indicator bytes default to 0, and nothing here restricts which byte values a
	 * caller may set.
	 */
	private byte attrQueryInd;
	private byte attrUpdateInd;
	private byte attrRscInd;
	private int operatorId;
	/**
	 * Held as a short, so values run from -32768 to 32767. A caller holding an int must cast it,
	 * and an int of 40000 wraps to -25536.
	 */
	private short dlUpdateDtamp;
	private String applicationId;
	/**
	 * Written with the full java.util name because the file imports only Serializable. Both dates
	 * start null and are stored and returned as the same mutable Date object, so changing that
	 * object after setSysUpdateDate or setSysCreationDate changes this record too.
	 */
	private java.util.Date sysUpdateDate;
	private java.util.Date sysCreationDate;
	private String dlServiceCode;
	
	
	public String getAttrName()
	{
		return this.attrName;
	}
	public void setAttrName(String pAttrName)
	{
		attrName = pAttrName;
	}

	public String getAttrDesc()
	{
		return this.attrDesc;
	}
	public void setAttrDesc(String pAttrDesc)
	{
		attrDesc = pAttrDesc;
	}

	public String getAttrValue()
	{
		return this.attrValue;
	}
	public void setAttrValue(String pAttrValue)
	{
		attrValue = pAttrValue;
	}
	
	public byte getAttrQueryInd()
	{
		return this.attrQueryInd;
	}
	public void setAttrQueryInd(byte pAttrQueryInd)
	{
		attrQueryInd = pAttrQueryInd;
	}
	
	public byte getAttrUpdateInd()
	{
		return this.attrUpdateInd;
	}
	public void setAttrUpdateInd(byte pAttrUpdateInd)
	{
		attrUpdateInd = pAttrUpdateInd;
	}

	public byte getAttrRscInd()
	{
		return this.attrRscInd;
	}
	public void setAttrRscInd(byte pAttrRscInd)
	{
		attrRscInd = pAttrRscInd;
	}
	
	public int getOperatorId()
	{
		return this.operatorId;
	}
	public void setOperatorId(int pOperatorId)
	{
		operatorId = pOperatorId;
	}
	
	public short getDlUpdateDtamp()
	{
		return this.dlUpdateDtamp;
	}
	public void setDlUpdateDtamp(short pDlUpdateDtamp)
	{
		dlUpdateDtamp = pDlUpdateDtamp;
	}	
	
	public String getApplicationId()
	{
		return this.applicationId;
	}
	public void setApplicationId(String pApplicationId)
	{
		applicationId = pApplicationId;
	}	
	
	public java.util.Date getSysUpdateDate()
	{
		return this.sysUpdateDate;
	}
	public void setSysUpdateDate(java.util.Date pSysUpdateDate)
	{
		sysUpdateDate = pSysUpdateDate;
	}
	
	public java.util.Date getSysCreationDate()
	{
		return this.sysCreationDate;
	}
	public void setSysCreationDate(java.util.Date pSysCreationDate)
	{
		sysCreationDate = pSysCreationDate;
	}
	
	public String getDlServiceCode()
	{
		return this.dlServiceCode;
	}
	public void setDlServiceCode(String pDlServiceCode)
	{
		dlServiceCode = pDlServiceCode;
	}	
	
}
