/*
 * The fixed choices of the collection screen: how a collection is paid (cash or cheque) and how
 * it is allocated (against invoices or on account).
 */
package com.norlavex.spro.businessObject;

import java.util.ArrayList;

public class CollectionTypeList {

    public CollectionTypeList() {
    }

    public ArrayList<CollectionType> getPaymentTypeArray() {
        ArrayList<CollectionType> types = new ArrayList<>();
        types.add(new CollectionType(1, "Cash"));
        types.add(new CollectionType(2, "Cheque"));
        return types;
    }

    public ArrayList<CollectionType> getCollectionTypeArray() {
        ArrayList<CollectionType> types = new ArrayList<>();
        types.add(new CollectionType(1, "Invoice"));
        types.add(new CollectionType(2, "On Account"));
        return types;
    }
}
