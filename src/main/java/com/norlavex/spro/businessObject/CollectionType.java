/*
 * A way a collection is paid or allocated (cash, cheque ...), with the cheque's bank, number and
 * date when paid by cheque.
 */
package com.norlavex.spro.businessObject;

/**
 * Instances are built both for payment methods and for allocation kinds, and CollectionTypeList
 * gives ids 1 and 2 in each, so an id only has meaning together with the list it came from.
 */
public class CollectionType {
    private int id;
    private String name;
    private Bank bank;
    private String chequeNo;
    /**
     * chequeDate is kept as text and never parsed or checked here.
     */
    private String chequeDate;

    public CollectionType() {
    }

    /**
     * Leaves bank, chequeNo and chequeDate null; they are filled only through their setters.
     */
    public CollectionType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

}
