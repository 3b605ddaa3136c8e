/*
 * Loads cash-flow accounts with their move types and cash sources, and records a cash movement.
 * getAccounts queries every account and, for each one, calls getCashMoveTypes and getCashSource,
 * which filter by account_id, so N accounts cost 1 + 2N queries. The resolver is taken from the
 * Context given to the constructor. saveCashOut inserts one movement row marked is_synced = 0.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norlavex.spro.businessObject.CashFlowAccount;
import com.norlavex.spro.businessObject.CashFlowAccountList;
import com.norlavex.spro.businessObject.CashFlowMoveType;
import com.norlavex.spro.businessObject.CashFlowMoveTypeList;
import com.norlavex.spro.businessObject.CashFlowMovement;
import com.norlavex.spro.businessObject.CashFlowSource;
import com.norlavex.spro.businessObject.CashFlowSourceList;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.Maths;

public class CashFlowModel {
    ContentResolver contentResolver;

    /**
     * constructor
     *
     * @param context context
     */
    public CashFlowModel(Context context) {
        // Unlike the other models, this one takes a Context and asks it for the resolver.
        this.contentResolver = context.getContentResolver();
    }

    /**
     * get all accounts
     *
     * @return CashFlowAccountList all accounts
     */
    public CashFlowAccountList getAccounts() {
        CashFlowAccountList cashFlowAccountList = new CashFlowAccountList();
        String[] projection = {
                "account_id",
                "account_name"
        };
        // There is no selection and no sort order, so every account comes back in the provider's
        // default order.
        Cursor cursor = contentResolver.query(DataContract.CashFlowAccountsEntry.CONTENT_URI,projection,
                null,null,null);
        if(cursor.moveToFirst()){
            do{
                CashFlowAccount cashFlowAccount = new CashFlowAccount();
                cashFlowAccount.setAccountId(cursor.getInt(0));
                cashFlowAccount.setAccountName(cursor.getString(1));
                // The account's id is set before these calls because both lookups filter on it;
                // its two lists are filled before it is added to the result.
                cashFlowAccount.setCashFlowMoveTypeList(getCashMoveTypes(cashFlowAccount));
                cashFlowAccount.setCashFlowSourceList(getCashSource(cashFlowAccount));
                cashFlowAccountList.add(cashFlowAccount);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return cashFlowAccountList;
    }

    public CashFlowMoveTypeList getCashMoveTypes(CashFlowAccount cashFlowAccount){
        CashFlowMoveTypeList cashFlowMoveTypeList = new CashFlowMoveTypeList();
        String[] projection = {
                "account_id",
                "cash_move_id",
                "cash_move_name",
                "cash_type_id"
        };
        // The int id is compared as a quoted string literal; for example, id 3 builds
        // account_id='3'.
        Cursor cursor = contentResolver.query(DataContract.CashMoveTypeEntry.CONTENT_URI,projection,
                "account_id='"+cashFlowAccount.getAccountId()+"'",
                null,null);
        if(cursor.moveToFirst()){
            do{
                CashFlowMoveType cashFlowMoveType = new CashFlowMoveType();
                cashFlowMoveType.setAccountId(cursor.getInt(0));
                cashFlowMoveType.setCashMoveId(cursor.getInt(1));
                cashFlowMoveType.setCashMoveName(cursor.getString(2));
                // cash_type_id comes from the move-type row itself, so each move type carries its
                // own type id along with its account and move ids.
                cashFlowMoveType.setCashTypeId(cursor.getInt(3));
                cashFlowMoveTypeList.add(cashFlowMoveType);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return cashFlowMoveTypeList;
    }

    public CashFlowSourceList getCashSource(CashFlowAccount cashFlowAccount){
        CashFlowSourceList cashFlowSourceList = new CashFlowSourceList();
        String[] projection = {
                "account_id",
                "cash_source_id",
                "cash_source_name",
                "balance"
        };
        Cursor cursor = contentResolver.query(DataContract.CashSourceEntry.CONTENT_URI,projection,
                "account_id='"+cashFlowAccount.getAccountId()+"'",
                null,null);
        if(cursor.moveToFirst()){
            do{
                CashFlowSource cashFlowSource = new CashFlowSource();
                cashFlowSource.setAccountId(cursor.getInt(0));
                cashFlowSource.setCashSourceId(cursor.getInt(1));
                cashFlowSource.setCashSourceName(cursor.getString(2));
                // The balance read from the table passes through Maths.round(..., 2) before it is
                // set; the other columns are copied as read.
                cashFlowSource.setBalance(Maths.round(cursor.getDouble(3),2));
                cashFlowSourceList.add(cashFlowSource);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return cashFlowSourceList;
    }
    /**
     * Inserts one movement row carrying account, move, source and type ids, date, note and amount;
     * the method never updates any source's balance.
     */
    public void saveCashOut(CashFlowMovement cashFlowMovement) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("account_id",cashFlowMovement.getAccountId());
        contentValues.put("cash_move_id",cashFlowMovement.getCashMoveId());
        contentValues.put("cash_source_id",cashFlowMovement.getCashSourceId());
        // cash_type_id is taken from the movement as given, not looked up from its move type.
        contentValues.put("cash_type_id",cashFlowMovement.getCashTypeId());
        contentValues.put("date",cashFlowMovement.getDate());
        contentValues.put("note",cashFlowMovement.getNote());
        contentValues.put("amount",cashFlowMovement.getAmount());
        contentValues.put("is_synced",0);
        contentResolver.insert(DataContract.CashMovementEntry.CONTENT_URI,contentValues);
    }
}
