package com.velsator.rongta;

public final class R {
  private R() {}

  public static final class color {
    public static final int black=0x7f060037;

    public static final int colorPrimary=0x7f06008e;

    public static final int gray=0x7f06015a;

    public static final int gray_light=0x7f06016b;

    public static final int white=0x7f060662;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background=0x7f080283;

    public static final int ic_launcher_foreground=0x7f080284;

    public static final int right_arr=0x7f08045f;

    private drawable() {}
  }

  public static final class id {
        public static final int btnPrint=0x7f0a02eb;

    public static final int btn_connect=0x7f0a0369;

    public static final int btn_connected_list=0x7f0a036a;

    public static final int btn_disConnect=0x7f0a036d;

    public static final int btn_hide=0x7f0a036f;

    public static final int lv_dialog_choose_bluetooth_device_found_devices=0x7f0a0a73;

    public static final int lv_dialog_choose_bluetooth_device_paired_devices=0x7f0a0a74;

    public static final int lv_dialog_list_basic_content=0x7f0a0a75;

    public static final int main=0x7f0a0a9b;

    public static final int pb_connect=0x7f0a0c68;

    public static final int pb_dialog_choose_bluetooth_device_progress_bar=0x7f0a0c69;

    public static final int tv_basic_dialog_item_text=0x7f0a141f;

    public static final int tv_bluetooth_device_name=0x7f0a1421;

    public static final int tv_device_selected=0x7f0a143c;

    public static final int tv_dialog_choose_bluetooth_device_found_devices_empty=0x7f0a143d;

    public static final int tv_dialog_choose_bluetooth_device_paired_devices_empty=0x7f0a143e;

    public static final int tv_dialog_choose_bluetooth_device_search_device=0x7f0a143f;

    public static final int tv_dialog_list_basic_title=0x7f0a1440;

    public static final int tv_ver=0x7f0a14a9;

    private id() {}
  }

  public static final class layout {
    public static final int activity_print=0x7f0d00a3;

    public static final int activity_rongta_printer_connect=0x7f0d00b5;

    public static final int basic_dialog_item=0x7f0d010d;

    public static final int bluetooth_device_item=0x7f0d0112;

    public static final int dialog_choose_bluetooth_device=0x7f0d016e;

    public static final int dialog_list_basic=0x7f0d0187;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100001;

    public static final int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }

  public static final class string {
    public static final int _main_connected=0x7f14001d;

    public static final int _main_connected_fail=0x7f14001e;

    public static final int _main_disconnect=0x7f14001f;

    public static final int app_name=0x7f14007f;

    public static final int barcode_print=0x7f1400be;

    public static final int choose_bluetooth_device=0x7f140121;

    public static final int connect=0x7f140171;

    public static final int dialog_back=0x7f1401de;

    public static final int dialog_cancel=0x7f1401df;

    public static final int dialog_ok=0x7f1401e0;

    public static final int dialog_tip=0x7f1401e1;

    public static final int dialog_title_connected_devlist=0x7f1401e3;

    public static final int disconnect=0x7f1401e9;

    public static final int headbar_back=0x7f140319;

    public static final int main_discon_click_repeatedly=0x7f140408;

    public static final int main_pls_choose_device=0x7f140409;

    public static final int paired_devices=0x7f140588;

    public static final int please_connect=0x7f1405c3;

    public static final int pls_connect_printer_first=0x7f1405f6;

    public static final int search_device=0x7f140699;

    public static final int show_connected_devices=0x7f1406fb;

    public static final int tip_have_no_found_bluetooth_device=0x7f1407e5;

    public static final int tip_have_no_paired_device=0x7f1407e6;

    public static final int title_activity_barcode_print=0x7f1407ed;

    public static final int title_barcode=0x7f1407f5;

    private string() {}
  }

  public static final class style {
    public static final int BaseLine=0x7f15013e;

    public static final int Base_Theme_Rongta=0x7f150089;

    public static final int SmallIcon=0x7f1502d2;

    public static final int Theme_Rongta=0x7f150427;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f170002;

    public static final int data_extraction_rules=0x7f170003;

    private xml() {}
  }
}
