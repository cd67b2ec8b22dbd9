/*
 * Stores a subscriber's name as ten string slots and address as fifteen string slots, each with
 * its own getter and setter. Every slot starts null, and the accessors do no trimming, validation
 * or cross-slot checks, so how the slots map to name parts or address lines is left to the code
 * that fills them. The fields are protected, so a subclass can read or assign them directly, and
 * such assignments skip the setters.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Encapsulates the name and address data of a subscriber for a given subscriber id
 * This is base class
 * 
 *
 */
public class BaseNameAddressInfoVo implements Cloneable, Serializable {
  
  /**
   * Fixed at 1 rather than computed, so adding or removing slots changes the serialized shape
   * without changing this number.
   */
  static final long serialVersionUID = 1L;    
  /**
   * Name slots 1 to 10 have no array or index access, so an eleventh slot would need a new field
   * plus its own getter and setter.
   */
  protected String nameElement1;
  protected String nameElement2;
  protected String nameElement3;
  protected String nameElement4;
  protected String nameElement5;
  protected String nameElement6;
  protected String nameElement7;
  protected String nameElement8;
  protected String nameElement9;
  protected String nameElement10;
  /**
   * Address slots 1 to 15 are separate from the name slots. Copying or clearing a whole address
   * means touching all fifteen fields one by one, because no method here works on them in bulk.
   */
  protected String addressElement1;
  protected String addressElement2;
  protected String addressElement3;
  protected String addressElement4;
  protected String addressElement5;
  protected String addressElement6;
  protected String addressElement7;
  protected String addressElement8;
  protected String addressElement9;
  protected String addressElement10;
  protected String addressElement11;
  protected String addressElement12;
  protected String addressElement13;
  protected String addressElement14;
  protected String addressElement15;  
  
 
        
   /** Creates a new instance of BaseNameAddressInfoVo */
    public BaseNameAddressInfoVo() {    	
    }
    
    /**
     * Each address getter returns its field as stored, so a caller joining the slots into one line
     * gets null for any slot that was never set.
     */
    public String getAddressElement1() {
        return addressElement1;
    }
    
    public String getAddressElement2() {
        return addressElement2;
    }
    
    public String getAddressElement3() {
        return addressElement3;
    }
    
    public String getAddressElement4() {
        return addressElement4;
    }
    
    public String getAddressElement5() {
        return addressElement5;
    }
    
    public String getAddressElement6() {
        return addressElement6;
    }
    
    public String getAddressElement7() {
        return addressElement7;
    }
    
    public String getAddressElement8() {
        return addressElement8;
    }
    
    public String getAddressElement9() {
        return addressElement9;
    }
    
    public String getAddressElement10() {
        return addressElement10;
    }
    
    public String getAddressElement11() {
        return addressElement11;
    }
    
    public String getAddressElement12() {
        return addressElement12;
    }
    
    public String getAddressElement13() {
        return addressElement13;
    }
    
    public String getAddressElement14() {
        return addressElement14;
    }
    
    public String getAddressElement15() {
        return addressElement15;
    }
    
    
    
    /**
     * @param pAddressElement1
     */
    public void setAddressElement1(String pAddressElement1) {
        // Each address setter overwrites only its own slot. Setting slot 3 while slots 1 and 2 are
        // still null leaves a gap; values are not shifted down to fill it.
        addressElement1 = pAddressElement1;
    }
    
    /**
     * @param pAddressElement2
     */
    public void setAddressElement2(String pAddressElement2) {
        addressElement2 = pAddressElement2;
    }
    
    /**
     * @param pAddressElement3
     */
    public void setAddressElement3(String pAddressElement3) {
        addressElement3 = pAddressElement3;
    }
    
    /**
     * @param pAddressElement4
     */
    public void setAddressElement4(String pAddressElement4) {
        addressElement4 = pAddressElement4;
    }
    
    /**
     * @param pAddressElement5
     */
    public void setAddressElement5(String pAddressElement5) {
        addressElement5 = pAddressElement5;
    }
    
    /**
     * @param pAddressElement6
     */
    public void setAddressElement6(String pAddressElement6) {
        addressElement6 = pAddressElement6;
    }
    
    /**
     * @param pAddressElement7
     */
    public void setAddressElement7(String pAddressElement7) {
        addressElement7 = pAddressElement7;
    }
    
    /**
     * @param pAddressElement8
     */
    public void setAddressElement8(String pAddressElement8) {
        addressElement8 = pAddressElement8;
    }
    
    /**
     * @param pAddressElement9
     */
    public void setAddressElement9(String pAddressElement9) {
        addressElement9 = pAddressElement9;
    }
    
    /**
     * @param pAddressElement10
     */
    public void setAddressElement10(String pAddressElement10) {
        addressElement10 = pAddressElement10;
    }
    
    /**
     * @param pAddressElement11
     */
    public void setAddressElement11(String pAddressElement11) {
        addressElement11 = pAddressElement11;
    }
    
    /**
     * @param pAddressElement12
     */
    public void setAddressElement12(String pAddressElement12) {
        addressElement12 = pAddressElement12;
    }
    
    /**
     * @param pAddressElement13
     */
    public void setAddressElement13(String pAddressElement13) {
        addressElement13 = pAddressElement13;
    }
    
    /**
     * @param pAddressElement14
     */
    public void setAddressElement14(String pAddressElement14) {
        addressElement14 = pAddressElement14;
    }
    
    /**
     * @param pAddressElement15
     */
    public void setAddressElement15(String pAddressElement15) {
        // Slot 15 is the last address slot; the class has no slot 16 to take further address text.
        addressElement15 = pAddressElement15;
    }
    
    /**
     * @returns String
     */
    public String getNameElement1() {
        // Name getters return the raw field value, so a subclass that assigns nameElement1
        // directly changes what this returns.
        return nameElement1;
    }
    
    /**
     * @returns String
     */
    public String getNameElement2() {
        return nameElement2;
    }
    
    /**
     * @returns String
     */
    public String getNameElement3() {
        return nameElement3;
    }
    
    /**
     * @returns String
     */
    public String getNameElement4() {
        return nameElement4;
    }
    
    /**
     * @returns String
     */
    public String getNameElement5() {
        return nameElement5;
    }
    
    /**
     * @returns String
     */
    public String getNameElement6() {
        return nameElement6;
    }
    
    /**
     * @returns String
     */
    public String getNameElement7() {
        return nameElement7;
    }
    
    /**
     * @returns String
     */
    public String getNameElement8() {
        return nameElement8;
    }
    
    /**
     * @returns String
     */
    public String getNameElement9() {
        return nameElement9;
    }
    
    /**
     * @returns String
     */
    public String getNameElement10() {
        return nameElement10;
    }
    
    /**
     * @param pNameElement1
     */
    public void setNameElement1(String pNameElement1) {
        // Name setters store any string, null included, with no check on length or content;
        // storing null clears the slot.
        nameElement1 = pNameElement1;
    }
    
    /**
     * @param pNameElement2
     */
    public void setNameElement2(String pNameElement2) {
        nameElement2 = pNameElement2;
    }
    
    /**
     * @param pNameElement3
     */
    public void setNameElement3(String pNameElement3) {
        nameElement3 = pNameElement3;
    }
    
    /**
     * @param pNameElement4
     */
    public void setNameElement4(String pNameElement4) {
        nameElement4 = pNameElement4;
    }
    
    /**
     * @param pNameElement5
     */
    public void setNameElement5(String pNameElement5) {
        nameElement5 = pNameElement5;
    }
    
    /**
     * @param pNameElement6
     */
    public void setNameElement6(String pNameElement6) {
        nameElement6 = pNameElement6;
    }
    
    /**
     * @param pNameElement7
     */
    public void setNameElement7(String pNameElement7) {
        nameElement7 = pNameElement7;
    }
    
    /**
     * @param pNameElement8
     */
    public void setNameElement8(String pNameElement8) {
        nameElement8 = pNameElement8;
    }
    
    /**
     * @param pNameElement9
     */
    public void setNameElement9(String pNameElement9) {
        nameElement9 = pNameElement9;
    }
    
    /**
     * @param pNameElement10
     */
    public void setNameElement10(String pNameElement10) {
        // Slot 10 is the last name slot, so the name side holds at most ten parts while the
        // address side holds fifteen.
        nameElement10 = pNameElement10;
    }
    

}
