/*
 * Holds a financial summary: several monetary totals as doubles, the last due date and last
 * payment date, and an array of DepositDetailVo entries. The class computes nothing, so no
 * relation between the totals, such as outstanding against due amount, is enforced; each value is
 * whatever the caller set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class FinancialActDtVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  /**
   * Amounts are doubles, so binary rounding applies (0.1 + 0.2 gives 0.30000000000000004); compare
   * or sum them with that in mind. When unset they read as 0.0.
   */
  private double outstandingAmount;
  /**
   * The getter and setter pass the array reference itself, so a change made to an element is seen
   * by every holder of that array. The array is null, not empty, until set.
   */
  private DepositDetailVo[] depositDetailsList;
  /**
   * Both dates are mutable java.util.Date objects stored by reference.
   */
  private Date lastDueDate;
  private Date lastPymtDepositDate;
  private double lastPymtAmount;
  private double totalCustomerCrdt;
  private double totalFinanceAct;
  private double totalDueAmount;
  private double previousBalanceAmount;
  private double newCharges;

  public double getOutstandingAmount() {
    return outstandingAmount;
  }

  public void setOutstandingAmount(double outstandingAmount) {
    this.outstandingAmount = outstandingAmount;
  }

  public DepositDetailVo[] getDepositDetailsList() {
    return depositDetailsList;
  }

  public void setDepositDetailsList(DepositDetailVo[] depositDetailsList) {
    this.depositDetailsList = depositDetailsList;
  }

  public Date getLastDueDate() {
    return lastDueDate;
  }

  public void setLastDueDate(Date lastDueDate) {
    this.lastDueDate = lastDueDate;
  }

  public Date getLastPymtDepositDate() {
    return lastPymtDepositDate;
  }

  public void setLastPymtDepositDate(Date lastPymtDepositDate) {
    this.lastPymtDepositDate = lastPymtDepositDate;
  }

  public double getLastPymtAmount() {
    return lastPymtAmount;
  }

  public void setLastPymtAmount(double lastPymtAmount) {
    this.lastPymtAmount = lastPymtAmount;
  }

  public double getTotalCustomerCrdt() {
    return totalCustomerCrdt;
  }

  public void setTotalCustomerCrdt(double totalCustomerCrdt) {
    this.totalCustomerCrdt = totalCustomerCrdt;
  }

  public double getTotalFinanceAct() {
    return totalFinanceAct;
  }

  public void setTotalFinanceAct(double totalFinanceAct) {
    this.totalFinanceAct = totalFinanceAct;
  }

  public double getTotalDueAmount() {
    return totalDueAmount;
  }

  public void setTotalDueAmount(double totalDueAmount) {
    this.totalDueAmount = totalDueAmount;
  }

  public double getPreviousBalanceAmount() {
    return previousBalanceAmount;
  }

  public void setPreviousBalanceAmount(double previousBalanceAmount) {
    this.previousBalanceAmount = previousBalanceAmount;
  }

  public double getNewCharges() {
    return newCharges;
  }

  public void setNewCharges(double newCharges) {
    this.newCharges = newCharges;
  }

}
