/*
 * Keeps a list of SalesMan records and rolls up team totals from it. Most methods sum one
 * per-person figure over the whole list: order amounts, targets, monthly delivery and orders, and
 * counts of users, outlets, visits, memos and item lines. Two ratio methods, getTotalStrikeRate
 * and getTotalLPC, are built from those sums and walk the list once per sum they call. The list is
 * filled through add or setSalesRepresentativeArray and emptied through clear.
 */
package com.norlavex.spro.businessObject;

import com.velsator.core.model.SalesMan;

import java.util.ArrayList;
import java.util.Iterator;

public class SalesRepresentativeList {
    /**
     * The one list that every total and ratio method iterates over.
     */
    ArrayList<SalesMan> salesRepresentativeArray = new ArrayList<SalesMan>();

    public SalesRepresentativeList(){

    }

   /**
    * Returns the live list, so changes made through it affect every total computed here.
    */
   public ArrayList<SalesMan> getSalesRepresentativeArray() {
      return salesRepresentativeArray;
   }

   /**
    * Copies the elements into the existing list. Passing the list from getSalesRepresentativeArray
    * leaves it empty, because clear runs first.
    */
   public void setSalesRepresentativeArray(ArrayList<SalesMan> salesRepresentativeArray) {
      this.salesRepresentativeArray.clear();
      for(SalesMan salesRepresentative : salesRepresentativeArray){
         this.salesRepresentativeArray.add(salesRepresentative);
      }
   }

   public void add(SalesMan sr){
      salesRepresentativeArray.add(sr);
   }
   /**
    * Sums getTotalOrder over all reps; an empty list gives 0.0.
    */
   public double totalOrderAmount(){
      double orderAmount=0.0;
      for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
         SalesMan sr = srIterator.next();
         orderAmount += sr.getTotalOrder();
      }
      return orderAmount;

   }

    public void clear(){
        salesRepresentativeArray.clear();
      }

    /**
     * Sums each rep's target; an empty list gives 0.0.
     */
    public double totalTargetAmount(){
        double total=0.0;

        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTarget();
         }

        return total;
    }

    /**
     * Sums each rep's getMonthlyDelivery value.
     */
    public double totalMTDDelivery(){
        double total=0.0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getMonthlyDelivery();
        }

        return total;
    }
    /**
     * Reads the same getMonthlyDelivery value as totalMTDDelivery, so both methods return the same
     * total.
     */
    public double totalMTDMDelivery(){
        double total=0.0;

        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getMonthlyDelivery();
        }
        return total;
    }

    public double totalMTDYDelivery(){
        double total=0.0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
        }

        return total;
    }

    /**
     * Sums each rep's getMonthlyOrder value.
     */
    public double totalMTDOrder(){
        double total=0.0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getMonthlyOrder();
        }

        return total;

    }

    /**
     * The count totals from here on are int sums of per-rep counts; an empty list gives 0.
     */
    public int getTotalUser(){
        int total=0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTotalUser();
        }
        return total;
    }

    /**
     * Sums getTotalSite; this total is the divisor in getTotalStrikeRate.
     */
    public int getTotalOutlet(){
        int total=0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTotalSite();
        }
        return total;
    }


    public int getTotalVisited(){
        int total=0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTotalVisited();
        }
        return total;
    }

    /**
     * Sums the memo counts that getTotalStrikeRate and getTotalLPC both use.
     */
    public int getTotalMemo() {
        int total=0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTotalMemo();
        }
        return total;
    }

    /**
     * Memos as a percentage of outlets: 30 memos over 120 outlets gives 30 / 120 * 100 = 25.0.
     * With zero outlets the double division gives Infinity, or NaN when memos are also zero,
     * rather than throwing.
     */
    public double getTotalStrikeRate() {
        return (double) getTotalMemo()/(double) getTotalOutlet() * 100;
    }

    /**
     * Item lines per memo: 95 lines over 30 memos gives about 3.17. The double cast on the divisor
     * keeps the fraction, where int division would give 3. Zero memos gives Infinity or NaN.
     */
    public double getTotalLPC() {
        return getNumberLine()/(double)getTotalMemo();
    }



    /**
     * Sums getTotalPE as a double.
     */
    public double getTotalPe(){
        double total=0.0;
        for(Iterator<SalesMan> srIterator = salesRepresentativeArray.iterator(); srIterator.hasNext();){
            SalesMan sr = srIterator.next();
            total += sr.getTotalPE();
        }
        return total;
    }


    /**
     * Sums each rep's item line count, the numerator of getTotalLPC.
     */
    public int getNumberLine(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getItemLineNum();
        }
        return total;
    }

    /**
     * This method and the ones after it each add up one per-rep user count from the getter of the
     * same kind.
     */
    public int getActUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getActUser();
        }
        return total;
    }

    public int getInactUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getInactiveUser();
        }
        return total;
    }

    public int getOnUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getOnUser();
        }
        return total;
    }

    public int getOffUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getOffUser();
        }
        return total;
    }
    public int getPveUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getPveUser();
        }
        return total;
    }
    public int getNveUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getNveUser();
        }
        return total;
    }
    public int getLeaveUser(){
        int total=0;
        for(Iterator<SalesMan> orderIterator = salesRepresentativeArray.iterator(); orderIterator.hasNext();){
            SalesMan order = orderIterator.next();
            total += order.getLevUser();
        }
        return total;
    }

}
