/*
 * Reads every bank row, ordered by bank_id, into a BankList of Bank objects built from each row's
 * id and name.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlavex.spro.businessObject.Bank;
import com.norlavex.spro.businessObject.BankList;
import com.norlavex.spro.common.db.DataContract;

public class BankModel {
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public BankModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
    public BankList getBankList() {
        BankList bankList = new BankList();
        String[] projection = {
                "bank_id",
                "bank_name",
        };
        Cursor cursor = contentResolver.query(DataContract.BankEntry.CONTENT_URI, projection,
                null,
                null, "bank_id ASC");

        // An empty table leaves the BankList empty, and moveToFirst is called directly, so the
        // query must return a non-null cursor.
        try {
            if (cursor.moveToFirst()) {
                do {
                    Bank bank = new Bank(cursor.getInt(0), cursor.getString(1));
                    bankList.add(bank);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return bankList;
    }
}
