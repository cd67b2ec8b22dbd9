/*
 * Carries one penalty amount tied to an offer and a promotion, and adds a copy constructor that
 * duplicates another instance field by field.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PromotionPenaltyVo implements Cloneable,Serializable
{
	static final long serialVersionUID = 1;
	private String offerId;
	private int    offerType;
	private String promotionId;
	private long   penaltyAmount;
	
	public PromotionPenaltyVo()
	{
		offerId   		= null;
		offerType    	= 0;
		promotionId  	= null;
		penaltyAmount	= 0;
		
	}
	
	/**
	 * A null argument leaves the new object as the no-arg constructor would: null ids, offerType 0
	 * and penaltyAmount 0. The copy shares String references, but setters replace references, so
	 * later changes to either object don't reach the other.
	 */
	public PromotionPenaltyVo(PromotionPenaltyVo promotionPenaltyVo)
	{
		if(promotionPenaltyVo !=null)
		{
			offerId  		= promotionPenaltyVo.getOfferId();
			offerType 		= promotionPenaltyVo.getOfferType();
			promotionId		= promotionPenaltyVo.getPromotionId();
			penaltyAmount	= promotionPenaltyVo.getPenaltyAmount();
		}
	}

	public String getOfferId()         
	{
		return offerId;
	}
	
	public void setOfferId(final String offerId)
	{
		this.offerId=offerId;
	}
	
	public int getOfferType()         
	{
		return offerType;
	}
	
	public void setOfferType(final int offerType)
	{
		this.offerType=offerType;
	}
	
	public String getPromotionId() 
	{
		return promotionId;
	}
	
	public void setPromotionId(final String promotionId)
	{
		this.promotionId=promotionId;
	}
	
	public long getPenaltyAmount()
	{
		return penaltyAmount;
	}
	
	public void setPenaltyAmount(final long penaltyAmount)
	{
		this.penaltyAmount=penaltyAmount;
	}
}
