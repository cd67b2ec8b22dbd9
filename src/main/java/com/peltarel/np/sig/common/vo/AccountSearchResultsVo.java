/*
 * Holds one account row returned by a search: ids, the AR balance, names, document type, currency,
 * a nested lock record and two byte flags. Values are only stored and returned, and nothing checks
 * ranges or keeps fields consistent with each other.
 */
package com.peltarel.np.sig.common.vo;

public class AccountSearchResultsVo implements Cloneable, java.io.Serializable {
  private long accountId;
  private String cmAccountNum;
  private double arBalance;
  private int be;
  /**
   * The policy is stored as a byte, so any code must fit in -128 to 127; a larger int needs an
   * explicit cast that wraps, so (byte) 200 becomes -56.
   */
  private byte accountBalPolicy;
  private String firstName;

  private String lastName;
  private String docType;
  private String currency;
  /**
   * The lock record is held by reference and carries its own account id, which is not checked
   * against accountId here.
   */
  private AccountLockInfoVo accountLockInfoVo;
  private byte writeOffStatus;
  public AccountSearchResultsVo() {
  }

  static final long serialVersionUID = 1L;

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String name) {
    firstName =  name;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String name) {
    lastName = name ;
  }

  public byte getAccountBalancePolicy() {
    return accountBalPolicy;
  }

  public void setAccountBalancePolicy(byte accountBalPolicy) {
    this.accountBalPolicy = accountBalPolicy;
  }

  public long getAccountId() {
    return accountId;
  }

  public void setAccountId(long accountId) {
    this.accountId = accountId;
  }

  public double getARBalance() {
    return arBalance;
  }

  public void setARBalance(double balance) {
    arBalance = balance;
  }

  public String getCMAccountNumber() {
    return cmAccountNum;
  }

  public void setARBalance(String accountNum) {
    cmAccountNum = accountNum;
  }

  public void setCMAccountNumber(String accountNum) {
    cmAccountNum = accountNum;
  }

  public String getDocumentType() {
    return docType;
  }

  public void setDocumentType(String doctype) {
    docType = doctype;
  }
  public String getCurrency() {
   return currency;
  }

  public void setCurrency(String currency) {
   this.currency = currency;
  }
  public AccountLockInfoVo getAccountLockInfo(){
    return this.accountLockInfoVo;
    }
  public void  setAccountLockInfo(AccountLockInfoVo accountLockInfoVo){
     this.accountLockInfoVo= accountLockInfoVo;
    }
  
  public byte getWriteOffStatus() {
      return this.writeOffStatus;
  }
  
  public void setWriteOffStatus(byte writeOffStatus){
      this.writeOffStatus = writeOffStatus;
  }
  
  /**
   * The BusinessEntityId property reads and writes the be field.
   */
  public int getBusinessEntityId(){
	  return this.be;
  }
  
  public void setBusinessEntityId(int be){
	  this.be = be;
  }

}
