/*
 * Describes one offer entry: a child SOC code, a byte offer type, an int sequence, a related
 * PromoSeqNoVo with its relation type, and a flag marking a master offer. All are plain
 * properties, and no method ties relationType and relationPromoSeqNoVo together.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class DefaultOfferListVo implements Cloneable,Serializable
{

	static final long serialVersionUID = 1L;
	
	private String childSoc;
	private byte childOfferType;
	/**
	 * Reads as 0 until set, like the byte offer type.
	 */
	private int sequence;
	private PromoSeqNoVo relationPromoSeqNoVo;
	private String relationType;
	/**
	 * This flag is read through getIsMasterOffer, so JavaBeans introspection names the property
	 * isMasterOffer. It defaults to false.
	 */
	private boolean isMasterOffer;
	
	public DefaultOfferListVo()
	{
	}

	
	public String getChildSoc() {
		return childSoc;
	}


	public void setChildSoc(String childSoc) {
		this.childSoc = childSoc;
	}


	public byte getChildOfferType() {
		return childOfferType;
	}


	public void setChildOfferType(byte childOfferType) {
		this.childOfferType = childOfferType;
	}


	public int getSequence() {
		return sequence;
	}


	public void setSequence(int sequence) {
		this.sequence = sequence;
	}


	public PromoSeqNoVo getRelationPromoSeqNoVo() {
		return relationPromoSeqNoVo;
	}


	public void setRelationPromoSeqNoVo(PromoSeqNoVo relationPromoSeqNoVo) {
		this.relationPromoSeqNoVo = relationPromoSeqNoVo;
	}


	public String getRelationType() {
		return relationType;
	}


	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}


	public boolean getIsMasterOffer() {
		return isMasterOffer;
	}


	public void setIsMasterOffer(boolean isMasterOffer) {
		this.isMasterOffer = isMasterOffer;
	}

}
