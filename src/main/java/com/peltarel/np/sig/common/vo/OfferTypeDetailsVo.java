package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * This class encapsulates all information that are related to an offer
 */
public class OfferTypeDetailsVo implements Cloneable, Serializable {
	/**
	* Offer code
	*/
	private String code;
	/**
	* Offer name
	*/
	private String name;
	/**
	* Offer effective date.
	*/
	private java.util.Date saleEffectiveDate;
	/**
	 * Offer expiration date.
	 */
	private java.util.Date saleExpirationDate;
    /**
     * Fixed at 1 so serialized instances stay readable across compatible field changes. Change it
     * when a field change breaks the serialized form.
     */
    static final long serialVersionUID = 1L;
	/**
	 * The service tier of this offer.
	 */
	private byte serviceLevel;
	/**
	 * A primary resource allocated with this offer type.
	 */
	private String primaryResource;

	/**
	 * The description of the product offer.
	 */
	private String description;

	/**
	 * The offer type.
	 */
	private byte offerType;
	/**
	 * The product type.
	 */
	private String productType;

	/**
	 * Flag representing whether the service plan can be deployed from
	 * an account group.
	 */
	private byte deployFromGroupIndicator;
	/**
	 * The rpm policy code
	 */
	private String rpmPolicyCode;
	/**
	 * The Business Entity Id
	 */
	private int businessEntityId;
	/**
	 * Currency
	 */
	private String currency;
	private String discountPlan;
	/**
	 * Maximum number allowed
	 */
	private int maxInstancesAllowed;
	/**
	 * RC Indicator
	 */
	private byte rcIndicator;
	
	/**
	 * Exposed as getOfferAddlParameters and setOfferAddlParameters, so bean tools name the
	 * property offerAddlParameters. The array reference is shared with callers, not copied.
	 */
	private OfferAddlInfoVo[] addlParameters;

	/**
	 *
	 * Sets the Offer code
	 * @param _code a String.
	 */
	public void setCode(String _code) {
		this.code = _code;
	}


	/**
	 * Gets the Offer code
	 * @return a String.
	 */
	public String getCode(){
		return this.code;
	}


	/**
	 * Sets the Offer Name
	 * @param _name a String.
	 */
	public void setName(String _name) {
		this.name = _name;
	}

	/**
	 * 
	 * Gets the Offer Name
	 * @return a String.
	 */
	public String getName(){
		return this.name;
	}

	/**
	 *
	 * Sets the Offer Sale effective date.
	 * @param _effDate a java.util.Date.
	 */

   public void setSaleEffectiveDate(java.util.Date _effDate) {
      // Stored by reference. Nothing checks that the effective date comes before
      // saleExpirationDate, and either date may be null.
      this.saleEffectiveDate = _effDate;
   }


  /**
   * 
   * Gets the Sale effective date.
   */

   public java.util.Date getSaleEffectiveDate() {
      return this.saleEffectiveDate;
   }


   /**
    *
    * Sets the Sale expiration
    * @param _expDate a java.util.Date.
    */

    public void setSaleExpirationDate(java.util.Date _expDate) {
       this.saleExpirationDate = _expDate;
    }



   /**
    * Gets the Sale expiration
    */
    public java.util.Date getSaleExpirationDate() {
       return this.saleExpirationDate;
    }



    /**
     * Sets the service level.
     * @param _serviceL a byte.
     */

     public void setServiceLevel(byte _serviceL) {
        // The byte type limits the tier to -128..127; no further range check is made.
        this.serviceLevel = _serviceL;
     }


    /**
     *  Gets the service level.
     */

     public byte getServiceLevel() {
        return this.serviceLevel;
     }

     /**
      *
      * Sets the primary resource
      * @param _primaryR a String.
      */

      public void setPrimaryResource(String _primaryR) {
         this.primaryResource = _primaryR;
      }


     /**
     * Gets the primary resource
     */

      public String getPrimaryResource() {
         return this.primaryResource;
      }

      /**
       * Sets the Description
       * @param _desc a String.
       */

       public void setDescription(String _desc) {
          this.description = _desc;
       }


      /**
       * Gets the Description
       */

       public String getDescription() {
          return this.description;
       }


      /**
       * Sets the offer type
       * @param _type a byte.
       */

        public void setOfferType(byte _type) {
           // Held as a byte here, while OfferPenaltyVo holds its offer type as an int. Moving a
           // value from there to here narrows anything outside -128..127.
           this.offerType = _type;
        }

        /**
         * Gets the offer type
         */
         public byte getOfferType() {
            return this.offerType;
         }


        /**
         * Sets the product type
         * @param _productT a String.
         */

          public void setProductType(String _productT) {
             this.productType = _productT;
          }

          /**
           * Gets the product type
           */

           public String getProductType() {
              return this.productType;
           }


          /**
           * Sets the Deploy group indicator
           * @param _groupIND a byte.
           */
           public void setDeployFromGroupIndicator(byte _groupIND) {
              // The indicator is kept as a raw byte, and nothing restricts it to 0 or 1.
              this.deployFromGroupIndicator = _groupIND;
           }


           /**
            * Gets the Deploy group indicator
            */
            public byte getDeployFromGroupIndicator() {
               return this.deployFromGroupIndicator;
            }



           /**
            * Sets the rpm policy code
            * @param _policyCode a String.
            */

             public void setRpmPolicyCode(String _policyCode) {
                this.rpmPolicyCode = _policyCode;
             }


              /**
               * Gets the rpm policy code
               */
               public String getRpmPolicyCode() {
                  return this.rpmPolicyCode;
               }


              /**
               * Sets the business entity id
               * @param _busId a int.
               */
                public void setBusinessEntityId(int _busId) {
                   // Defaults to 0 when never set, so an unset id cannot be told apart from an id
                   // of 0.
                   this.businessEntityId = _busId;
                }


                /**
                 * Gets the business entity id
                 */

                 public int getBusinessEntityId() {
                    return this.businessEntityId;
                 }


                /**
                 * Sets the currency
                 * @param _currency a String.
                 */
                 public void setCurrency(String _currency) {
                    this.currency = _currency;
                 }


                  /**
                   * Gets the currency
                   */
                   public String getCurrency() {
                      return this.currency;
                   }

                  /**
                   * Sets the discount plan
                   * @param _discPlan a String.
                   */
                    public void setDiscountPlan(String _discPlan) {
                       // Stored as given; null and empty strings are both accepted.
                       this.discountPlan = _discPlan;
                    }


                     /**
                      * Gets the discount plan
                      */

                      public String getDiscountPlan() {
                         return this.discountPlan;
                      }


                     /**
                      * Sets the max instance allowed
                      * @param _maxInstance a int.
                      */

                       public void setMaxInstancesAllowed(int _maxInstance) {
                          // Defaults to 0 if never set, and nothing checks that it is
                          // non-negative.
                          this.maxInstancesAllowed = _maxInstance;
                       }


                       /**
                        * Gets the max instance allowed
                        */

                        public int getMaxInstancesAllowed() {
                           return this.maxInstancesAllowed;
                        }



                       /**
                        * Sets the RC Indicator
                        * @param _rc a byte.
                        */

                         public void setRcIndicator(byte _rc) {
                            // Raw byte with no range or value check, like the other indicators
                            // here.
                            this.rcIndicator = _rc;
                         }


                         /**
                         * Gets the RC indicator.
                         */

                           public byte getRcIndicator() {
                              return this.rcIndicator;
                           }

                          public OfferAddlInfoVo[] getOfferAddlParameters() {
                        	return this.addlParameters;  
                          }
                          public void setOfferAddlParameters(OfferAddlInfoVo[] addlParameters) {
                        	  this.addlParameters = addlParameters;  
                          }

                           


}
