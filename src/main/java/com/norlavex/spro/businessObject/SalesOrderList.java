/*
 * Keeps an in-memory list of SalesOrder objects and answers questions about it: how many orders
 * match a rep id, site id or status id, money totals over those orders, and sublists whose order
 * id matches some text. Each query walks the whole backing list on every call, so nothing is
 * cached and a result always reflects the list's current contents. The list is filled through add
 * or setOrderArray and emptied through clear; the query methods only read it. On an empty list the
 * counts return 0 and the sums return 0.0.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class SalesOrderList implements Parcelable {
    /**
     * The one backing list that every count, sum and filter scans, in insertion order.
     */
    ArrayList<SalesOrder> orderArray = new ArrayList<SalesOrder>();

    public SalesOrderList(){

    }

   /**
    * Returns the live list, not a copy, so a caller that adds to or clears it changes what every
    * query method here sees.
    */
   public ArrayList<SalesOrder> getOrderArray() {
      return orderArray;
   }

   /**
    * Copies the elements into the existing list instead of keeping the caller's list, so later
    * changes to the argument do not show here. Passing the list from getOrderArray leaves it
    * empty, because clear runs before the copy loop.
    */
   public void setOrderArray(ArrayList<SalesOrder> orderArray) {
      this.orderArray.clear();
      for(SalesOrder order : orderArray){
         this.orderArray.add(order);
      }
   }

   public void clear(){
      this.orderArray.clear();
   }

   public void add(SalesOrder order){
      orderArray.add(order);
   }

    /**
     * Rep ids match case-insensitively, so "SR01" counts an order whose rep id is "sr01". A null
     * srId matches nothing, because equalsIgnoreCase(null) returns false.
     */
    public int filterOrderCountBySr(String srId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getSrId().equalsIgnoreCase(srId)){
                ordCount ++;
            }
        }
        return ordCount;
    }

    /**
     * An order is counted only when both the rep id (case-insensitive) and the site id match.
     */
    public int filterOrderCountBySrSite(String srId, int siteId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getSrId().equalsIgnoreCase(srId) && order.getSiteId()==siteId){
                ordCount ++;
            }
        }
        return ordCount;
    }

    /**
     * Compares the site id only, so orders from every rep at that site are counted.
     */
    public int filterOrderCountBySrSite(int siteId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getSiteId()==siteId){
                ordCount ++;
            }
        }
        return ordCount;
    }
    /**
     * Counts orders at the given site with the given status, across all reps.
     */
    public int filterOrderCountBySrSiteStatus(int siteId,  int statusId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
                 if(order.getSiteId() == siteId && order.getStatusId() == statusId){
                ordCount ++;
            }
        }
        return ordCount;
    }

    /**
     * All three conditions must hold. The rep check runs first, so the numeric checks are skipped
     * for other reps.
     */
    public int filterOrderCountBySrSiteStatus(String srId, int siteId, int statusId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getSrId().equalsIgnoreCase(srId) && order.getSiteId() == siteId && order.getStatusId() == statusId){
                ordCount ++;
            }
        }
        return ordCount;
    }
    /**
     * Same result as the three-way count without the site condition. Here the status is tested
     * before the rep id.
     */
    public int filterOrderCountByStatusId(String srId, int statusId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getStatusId() == statusId && order.getSrId().equalsIgnoreCase(srId)){
                ordCount ++;
            }
        }
        return ordCount;
    }

    /**
     * Counts orders with this status for any rep and any site.
     */
    public int filterOrderCountByStatusId(int statusId){

        int ordCount = 0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getStatusId() == statusId ){
                ordCount ++;
            }
        }
        return ordCount;
    }

    /**
     * Sums getOrderAmount over every order, with no status or type filter.
     */
    public double orderAmount(){
      double orderAmount=0.0;
      for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
         SalesOrder order = orderIterator.next();
         orderAmount += order.getOrderAmount();
      }
      return orderAmount;

   }

    //sales ord
    public double orderAmountWithoutCancel(){
      // Adds getOrderAmount only for orders with type id 1 whose status id is not 15, 16, 18 or
      // 21. The same status exclusions appear in every filtered total below.
      double orderAmount=0.0;
      for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
         SalesOrder order = orderIterator.next();
            // Example: orders of type 1 with status 15 and amount 500, status 3 and amount 200,
            // and status 3 and amount 100 but type 2 give a total of 200.
            if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==1)
            orderAmount += order.getOrderAmount();
      }
      return orderAmount;

   }

    /**
     * Uses the same filter as orderAmountWithoutCancel, but each order adds its amount minus VAT
     * and excise plus its discount.
     */
    public double orderGrossAmountWithoutCancel(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){

            SalesOrder salesOrderItem = orderIterator.next();
            // Example: amount 1000, VAT 150, excise 50 and discount 20 add 1000 - 150 - 50 + 20 =
            // 820 to the running total.
            if(salesOrderItem.getStatusId()!=18
                    && salesOrderItem.getStatusId()!=15
                    && salesOrderItem.getStatusId()!=16
                    && salesOrderItem.getStatusId() !=21 && salesOrderItem.getTypeId()==1)
                orderAmount = orderAmount + salesOrderItem.getOrderAmount()- salesOrderItem.getOrderVatAmount()
                        - salesOrderItem.getOrderExciseAmount()+ salesOrderItem.getOrderDiscountAmount();
        }
        return orderAmount;
    }
    //sales ret ord
    public double grvAmountWithoutCancel(){
      // Same status exclusions as the type 1 totals, but only orders with type id 2 are summed.
      double orderAmount=0.0;
      for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
         SalesOrder order = orderIterator.next();
            if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==2)
            orderAmount += order.getOrderAmount();
      }
      return orderAmount;

   }

    /**
     * Sums getInvoiceAmount instead of getOrderAmount, with the same type 1 and status filter.
     */
    public double orderNetInvoiceAmount(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==1)
                orderAmount += order.getInvoiceAmount();
        }
        return orderAmount;

    }

    /**
     * Sums getDeliveryAmount over every order, with no status or type filter.
     */
    public double orderNetDeliveryAmount(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            orderAmount += order.getDeliveryAmount();
        }
        return orderAmount;

    }

    /**
     * Sums getTotalAmount for type 1 orders that pass the status filter.
     */
    public double orderTotalNetAmount(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
             if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==1)
                orderAmount += order.getTotalAmount();
        }
        return orderAmount;

    }

    /**
     * Type 2 counterpart of orderNetInvoiceAmount: sums invoice amounts of type 2 orders that pass
     * the status filter.
     */
    public double grvNetAmount(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==2)
                orderAmount += order.getInvoiceAmount();
        }
        return orderAmount;

    }

    /**
     * Type 2 counterpart of orderTotalNetAmount.
     */
    public double grvTotalNetAmount(){
        double orderAmount=0.0;
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.getStatusId()!=18 && order.getStatusId()!=15  && order.getStatusId()!=16 && order.getStatusId() !=21 && order.getTypeId()==2)
                orderAmount += order.getTotalAmount();
        }
        return orderAmount;

    }

    /**
     * Builds a new list of the orders for which filterOrderIdLike returns true. The backing list
     * is left unchanged, and the result holds the same SalesOrder objects, not copies.
     */
    public ArrayList<SalesOrder> filterOrderByOrderId(String orderId){
        ArrayList<SalesOrder> orderArrayList = new ArrayList<SalesOrder>();
        for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
            SalesOrder order = orderIterator.next();
            if(order.filterOrderIdLike(orderId)){
                orderArrayList.add(order);
            }
        }
        return orderArrayList;
    }

    /**
     * Uses the same filterOrderIdLike test as filterOrderByOrderId, so for the same text both
     * return equal lists.
     */
    public ArrayList<SalesOrder> filterByText(String filterText){
      ArrayList<SalesOrder> orderArrayList = new ArrayList<SalesOrder>();
      for(Iterator<SalesOrder> orderIterator = orderArray.iterator(); orderIterator.hasNext();){
         SalesOrder order = orderIterator.next();
         if(order.filterOrderIdLike(filterText)){
            orderArrayList.add(order);
         }
      }
      return orderArrayList;
    }

   public static final Creator<SalesOrderList> CREATOR = new Creator<SalesOrderList>() {
      @Override
      public SalesOrderList createFromParcel(Parcel in) {
         return new SalesOrderList(in);
      }

      @Override
      public SalesOrderList[] newArray(int size) {
         return new SalesOrderList[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

   }

   protected SalesOrderList(Parcel in) {

   }
}
