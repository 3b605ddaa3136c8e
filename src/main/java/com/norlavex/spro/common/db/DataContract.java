/*
 * The content-provider contract of the app's local tables: the authority DataProvider serves and,
 * for each table the models read or write through a ContentResolver, the URI of its path in
 * DataProvider's URI matcher.
 */
package com.norlavex.spro.common.db;

import android.net.Uri;

/**
 * The class holds only constants and a static lookup. It is final with a private constructor, so
 * it is never instantiated or subclassed.
 */
public final class DataContract {
    /**
     * This must equal the authority DataProvider is declared under in the manifest; otherwise a
     * ContentResolver call finds no provider for any URI below.
     */
    public static final String CONTENT_AUTHORITY = "com.norlavex.spro";
    /**
     * Each nested entry's CONTENT_URI calls getURI during its own class init, which loads
     * DataContract first, so this is already built when they use it.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    private DataContract() {
    }

    /** The URI of a path registered in DataProvider, for example "tblt_emp_menu". */
    public static Uri getURI(String path) {
        // appendPath percent-encodes its argument as a single segment, so a path holding "/" stays
        // one encoded segment. "tblt_emp_menu" yields BASE_CONTENT_URI plus that one segment.
        return BASE_CONTENT_URI.buildUpon().appendPath(path).build();
    }

    /**
     * Each entry holds the URI of one path. The string must match DataProvider's matcher path
     * character for character, because UriMatcher compares segments exactly and a mismatch gives
     * no match.
     */
    public static final class AttendanceEntry {
        public static final Uri CONTENT_URI = getURI("tblt_attendance");
    }

    public static final class AttendanceTypeEntry {
        public static final Uri CONTENT_URI = getURI("tbld_attendance_type");
    }

    public static final class BankEntry {
        public static final Uri CONTENT_URI = getURI("tbld_bank");
    }

    public static final class CashFlowAccountsEntry {
        public static final Uri CONTENT_URI = getURI("tbld_cash_flow_accounts");
    }

    public static final class CashMoveTypeEntry {
        public static final Uri CONTENT_URI = getURI("tbld_cash_move_type");
    }

    public static final class CashMovementEntry {
        public static final Uri CONTENT_URI = getURI("tblt_cash_movement");
    }

    public static final class CashSourceEntry {
        public static final Uri CONTENT_URI = getURI("tbld_cash_source");
    }

    public static final class CollectionInvoiceEntry {
        public static final Uri CONTENT_URI = getURI("tblt_collection_invoice_mapping");
    }

    /**
     * The order and its lines are separate paths, so each needs its own query or insert through
     * its own URI; the same holds for the driver return order pair below.
     */
    public static final class CreditBlockOrderEntry {
        public static final Uri CONTENT_URI = getURI("tblt_credit_block_order");
    }

    public static final class CreditBlockOrderLineEntry {
        public static final Uri CONTENT_URI = getURI("tblt_credit_block_order_line");
    }

    public static final class DriverReturnOrderEntry {
        public static final Uri CONTENT_URI = getURI("tblt_driver_return_order");
    }

    public static final class DriverReturnOrderLineEntry {
        public static final Uri CONTENT_URI = getURI("tblt_driver_return_order_line");
    }

    public static final class DriverTripGrvDetailsEntry {
        public static final Uri CONTENT_URI = getURI("tblt_driver_trip_grv_details");
    }

    public static final class EmployeeEntry {
        public static final Uri CONTENT_URI = getURI("tbld_employee");
    }

    /**
     * The URI follows the path string, not the class name: this entry addresses
     * tbld_apk_crash_reason.
     */
    public static final class ErrorLoggerEntry {
        public static final Uri CONTENT_URI = getURI("tbld_apk_crash_reason");
    }

    public static final class FLEntry {
        public static final Uri CONTENT_URI = getURI("tblt_fl");
    }

    public static final class IOMEntry {
        public static final Uri CONTENT_URI = getURI("tblt_iom");
    }

    /**
     * Its path uses the tbl_ prefix rather than tblt_ or tbld_, and it must be written exactly so.
     */
    public static final class ImageEntry {
        public static final Uri CONTENT_URI = getURI("tbl_image");
    }

    public static final class LeaveEntry {
        public static final Uri CONTENT_URI = getURI("tblt_leave");
    }

    public static final class LeaveImageEntry {
        public static final Uri CONTENT_URI = getURI("tblt_leave_image");
    }

    public static final class LeaveTypeEntry {
        public static final Uri CONTENT_URI = getURI("tbld_leave_type");
    }

    /**
     * The class is named Entity rather than Entry, but it works like every other entry.
     */
    public static final class MenuEntity {
        public static final Uri CONTENT_URI = getURI("tblt_emp_menu");
    }

    public static final class MerchWorkEntry {
        public static final Uri CONTENT_URI = getURI("tblt_merchandise_work");
    }

    public static final class MerchWorkImageEntry {
        public static final Uri CONTENT_URI = getURI("tblt_merchandise_work_image");
    }

    public static final class MerchWorkTypeEntry {
        public static final Uri CONTENT_URI = getURI("tbld_merchandise_work_type");
    }

    /**
     * The two mqtt paths carry no table prefix; their segments are exactly mqtt_message and
     * mqtt_topic.
     */
    public static final class MqttMessageEntry {
        public static final Uri CONTENT_URI = getURI("mqtt_message");
    }

    public static final class MqttTopicEntry {
        public static final Uri CONTENT_URI = getURI("mqtt_topic");
    }

    public static final class NoteEntry {
        public static final Uri CONTENT_URI = getURI("tblt_note");
    }

    public static final class NoteImageEntry {
        public static final Uri CONTENT_URI = getURI("tblt_note_image");
    }

    public static final class NoteTypeEntity {
        public static final Uri CONTENT_URI = getURI("tbld_note_type");
    }

    public static final class OrderCancelReasonEntry {
        public static final Uri CONTENT_URI = getURI("tbld_order_cancel_reason");
    }

    public static final class PreDefaultDiscountEntry {
        public static final Uri CONTENT_URI = getURI("tblt_pre_default_discount");
    }

    public static final class PreDiscountSiteEntry {
        public static final Uri CONTENT_URI = getURI("tblt_pre_discount_site");
    }

    public static final class ReturnReasonEntry {
        public static final Uri CONTENT_URI = getURI("tblt_return_reason");
    }

    public static final class SalesGroupEntry {
        public static final Uri CONTENT_URI = getURI("tbld_sales_group");
    }

    public static final class SiteVisitStatusEntry {
        public static final Uri CONTENT_URI = getURI("tbld_site_visit_status");
    }

    public static final class StatusChangeReasonEntry {
        public static final Uri CONTENT_URI = getURI("tbld_status_change_reason");
    }

    /**
     * This is the only entry with two URIs. Each path resolves only if DataProvider's matcher
     * registers it, and a call on one does not reach the other's match code.
     */
    public static final class SkuEntry {
        public static final Uri CONTENT_URI = getURI("tbld_sku");
        public static final Uri CONTENT_URI_BY_SUB_CATEGORY = getURI("tbld_sku_by_sub_category");
    }
}
