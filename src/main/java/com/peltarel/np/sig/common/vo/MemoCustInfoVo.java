/*
 * Represents one memo entry tied to an entity, with its sequence number, date, type code and
 * description, system and manual text, and user name. Accessors only store and return values.
 * Nothing fills memoTypeDesc from memoType, so the two can disagree unless the caller sets both.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class MemoCustInfoVo implements Cloneable, Serializable {
	/**
	 * Both ints default to 0, so a memo built without setMemoSeqNo or setEntityType reports 0 for
	 * them.
	 */
	private int memoSeqNo;
	private int entityType;
	private String entityId;
	/**
	 * The setter keeps the caller's Date instance rather than a copy, so later changes to that
	 * instance show here.
	 */
	private Date memoDate;
	private String memoType;
	private String memoSystemText;
	private String memoManualText;
	private String memoUserName;
	private String memoTypeDesc;

	static final long serialVersionUID = 1L;

	public int getMemoSeqNo() {
		return memoSeqNo;
	}

	public int getEntityType() {
		return entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public Date getMemoDate() {
		return memoDate;
	}

	public String getMemoType() {
		return memoType;
	}

	public String getMemoSystemText() {
		return memoSystemText;
	}

	public String getMemoManualText() {
		return memoManualText;
	}

	public String getMemoUserName() {
		return memoUserName;
	}

	public String getMemoTypeDesc() {
		return memoTypeDesc;
	}

	public void setMemoSeqNo(int memoSeqNo) {
		this.memoSeqNo = memoSeqNo;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setMemoDate(Date memoDate) {
		this.memoDate = memoDate;
	}

	public void setMemoType(String memoType) {
		this.memoType = memoType;
	}

	public void setMemoSystemText(String memoSystemText) {
		this.memoSystemText = memoSystemText;
	}

	public void setMemoManualText(String memoManualText) {
		this.memoManualText = memoManualText;
	}

	public void setMemoUserName(String memoUserName) {
		this.memoUserName = memoUserName;
	}

	public void setMemoTypeDesc(String memoTypeDesc) {
		this.memoTypeDesc = memoTypeDesc;
	}

}
