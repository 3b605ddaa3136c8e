/*
 * The company units (organization units) the invoices and memos are printed for, kept on the
 * device through the app's content provider (tbld_organization_unit).
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlavex.spro.businessObject.OrganizationUnit;
import com.norlavex.spro.businessObject.OrganizationUnitList;
import com.norlavex.spro.common.db.DataContract;

/**
 * Reads every organization unit row from the local store into an OrganizationUnitList in ou_id
 * order, each carrying its name, invoice title, address, VAT, excise and tax invoice numbers,
 * mobile number and email.
 */
public class OrganizationUnitModel {
    ContentResolver contentResolver;

    public OrganizationUnitModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * No selection is applied, so every row of tbld_organization_unit is returned.
     */
    public OrganizationUnitList organizationUnitList() {
        OrganizationUnitList organizationUnitList = new OrganizationUnitList();
        Cursor cursor = contentResolver.query(DataContract.getURI("tbld_organization_unit"),
                new String[]{"ou_id", "ou_name", "invoice_title", "address", "vat_number", "excise_number",
                        "tax_invoice_no", "mobile_no", "email"}, null, null, "ou_id ASC");
        // A null cursor from the provider gives an empty list, which callers cannot tell apart
        // from an empty table.
        if (cursor == null) {
            return organizationUnitList;
        }
        while (cursor.moveToNext()) {
            OrganizationUnit organizationUnit = new OrganizationUnit();
            // The getter indices follow the projection order above, so adding or reordering a
            // column means shifting these indices.
            organizationUnit.setId(cursor.getInt(0));
            organizationUnit.setName(cursor.getString(1));
            organizationUnit.setInvoiceTitle(cursor.getString(2));
            organizationUnit.setAddress(cursor.getString(3));
            organizationUnit.setVatNumber(cursor.getString(4));
            organizationUnit.setExciseNumber(cursor.getString(5));
            organizationUnit.setTaxInvoiceNo(cursor.getString(6));
            organizationUnit.setMobileNo(cursor.getString(7));
            organizationUnit.setEmail(cursor.getString(8));
            organizationUnitList.add(organizationUnit);
        }
        cursor.close();
        return organizationUnitList;
    }
}
