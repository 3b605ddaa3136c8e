package com.velsator.tele_delivery;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099703;

    public static final int purple_200 = 2131101044;

    public static final int purple_500 = 2131101045;

    public static final int purple_700 = 2131101046;

    public static final int teal_200 = 2131101181;

    public static final int teal_700 = 2131101182;

    public static final int white = 2131101282;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 2131231363;

    public static final int ic_launcher_foreground = 2131231364;

    private drawable() {}
  }

  public static final class id {
    public static final int action_orderList_to_orderProductList = 2131362116;

    public static final int btnBack = 2131362379;

    public static final int btnBelowHolder = 2131362382;

    public static final int btnCancel = 2131362391;

    public static final int btnDatePicker = 2131362437;

    public static final int btnDeliver = 2131362441;

    public static final int btnHolder = 2131362486;

    public static final int btnMenu = 2131362514;

    public static final int bubbleTabBar = 2131362693;

    public static final int captureImage = 2131362769;

    public static final int chip1Month = 2131362966;

    public static final int chip2Months = 2131362967;

    public static final int chip7Days = 2131362969;

    public static final int chipAll = 2131362971;

    public static final int chipMtd = 2131362994;

    public static final int constraintLayout = 2131363087;

    public static final int date = 2131363150;

    public static final int editTextCarton = 2131363330;

    public static final int editTextPieces = 2131363334;

    public static final int etQty = 2131363512;

    public static final int filterDelivered = 2131363627;

    public static final int filterUndelivered = 2131363630;

    public static final int holderAkg = 2131363740;

    public static final int holderDealerSelection = 2131363760;

    public static final int holderEdit = 2131363769;

    public static final int holderImageSelected = 2131363787;

    public static final int holderOtherInfo = 2131363806;

    public static final int holderPeriod = 2131363816;

    public static final int holderSearch = 2131363828;

    public static final int holderTotal = 2131363855;

    public static final int imageView = 2131363959;

    public static final int imageViewDone = 2131363964;

    public static final int ivAdd = 2131364046;

    public static final int ivAkg = 2131364048;

    public static final int ivMinus = 2131364099;

    public static final int loading = 2131364359;

    public static final int materialCardView = 2131364535;

    public static final int materialCardView2 = 2131364536;

    public static final int orderList = 2131364876;

    public static final int orderProductList = 2131364882;

    public static final int otherDealerInput = 2131364890;

    public static final int parentCard = 2131364947;

    public static final int recyclerHolder = 2131365151;

    public static final int rvOrder = 2131365270;

    public static final int rvOrderProducts = 2131365273;

    public static final int search = 2131365332;

    public static final int searchEditText = 2131365336;

    public static final int spinnerDealer = 2131365579;

    public static final int statusChipFilter = 2131365696;

    public static final int telesales_delivery_nav_graph = 2131365821;

    public static final int textView = 2131365870;

    public static final int title = 2131366043;

    public static final int topAppBar = 2131366086;

    public static final int total = 2131366096;

    public static final int tvAcknowledgement = 2131366170;

    public static final int tvAkg = 2131366183;

    public static final int tvBuyItemTitle = 2131366224;

    public static final int tvDate = 2131366291;

    public static final int tvDealer = 2131366300;

    public static final int tvDealerTitle = 2131366301;

    public static final int tvDiscountAmount = 2131366331;

    public static final int tvExciseAmount = 2131366359;

    public static final int tvFreeItemTitle = 2131366378;

    public static final int tvGST = 2131366383;

    public static final int tvGrossAmount = 2131366389;

    public static final int tvItemCount = 2131366440;

    public static final int tvItemFactor = 2131366443;

    public static final int tvItemInfo = 2131366447;

    public static final int tvOferTitle = 2131366536;

    public static final int tvOrderNo = 2131366556;

    public static final int tvOtherInfo = 2131366567;

    public static final int tvOwnerMobile = 2131366587;

    public static final int tvOwnerMobileTitle = 2131366588;

    public static final int tvPayableAmount = 2131366594;

    public static final int tvPayableAmountBeforeRound = 2131366595;

    public static final int tvQty = 2131366640;

    public static final int tvRate = 2131366655;

    public static final int tvRound = 2131366683;

    public static final int tvSiteAddress = 2131366713;

    public static final int tvSiteAddressTitle = 2131366715;

    public static final int tvSiteInfo = 2131366720;

    public static final int tvSiteInfoTitle = 2131366721;

    public static final int tvSlgp = 2131366733;

    public static final int tvSlgpTitle = 2131366735;

    public static final int tvSrInfo = 2131366745;

    public static final int tvSrTitle = 2131366748;

    public static final int tvValue = 2131366882;

    public static final int tvVat = 2131366885;

    public static final int txtDate = 2131367171;

    public static final int txtTotal = 2131367491;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_carton_pieces_input = 2131558763;

    public static final int fragment_order_list = 2131559087;

    public static final int fragment_order_products_tele = 2131559094;

    public static final int list_item_dealer = 2131559486;

    public static final int list_item_order_tele = 2131559518;

    public static final int list_item_product_tele_delivery = 2131559531;

    private layout() {}
  }

  public static final class menu {
    public static final int search_type_menu_tele = 2131689509;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int tele_delivery_navigation = 2131820601;

    private navigation() {}
  }

  public static final class string {
    public static final int _1_month = 2132017175;

    public static final int _2_month = 2132017176;

    public static final int _7_days = 2132017178;

    public static final int acknowledgement = 2132017224;

    public static final int acknowledgment_image_can_t_be_empty = 2132017226;

    public static final int address = 2132017248;

    public static final int all = 2132017263;

    public static final int app_name = 2132017279;

    public static final int cancel = 2132017396;

    public static final int carton = 2132017404;

    public static final int date = 2132017572;

    public static final int dealer = 2132017582;

    public static final int deliver = 2132017603;

    public static final int delivered_items = 2132017607;

    public static final int dis = 2132017637;

    public static final int discount_amount = 2132017644;

    public static final int enter_ctn_pcs = 2132017735;

    public static final int excise_amount = 2132017792;

    public static final int factor = 2132017856;

    public static final int filter = 2132017866;

    public static final int final_payable_amnt = 2132017868;

    public static final int folder_name_is_missing = 2132017880;

    public static final int gross = 2132017920;

    public static final int gross_amount = 2132017922;

    public static final int group = 2132017927;

    public static final int gst_vat_amount = 2132017941;

    public static final int hello_blank_fragment = 2132017946;

    public static final int item_count = 2132018008;

    public static final int item_quantity_validation = 2132018014;

    public static final int mtd = 2132018257;

    public static final int no_data_found = 2132018360;

    public static final int no_dealer_found_please_try_again_after_some_times = 2132018362;

    public static final int no_items_available_to_submit = 2132018368;

    public static final int no_order_found_for_this_order_number = 2132018382;

    public static final int order_items = 2132018479;

    public static final int order_no = 2132018482;

    public static final int order_not_found = 2132018485;

    public static final int outlet = 2132018509;

    public static final int owner_mobile = 2132018560;

    public static final int payable_amnt = 2132018581;

    public static final int period = 2132018601;

    public static final int pieces = 2132018619;

    public static final int qty = 2132018754;

    public static final int rate = 2132018763;

    public static final int round_amount = 2132018815;

    public static final int search_order = 2132018846;

    public static final int select_a_cancel_reason = 2132018867;

    public static final int select_dates = 2132018888;

    public static final int sr = 2132018980;

    public static final int submit = 2132019049;

    public static final int total = 2132019220;

    public static final int total_ = 2132019221;

    public static final int uploading_image = 2132019305;

    public static final int value = 2132019322;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SPRO = 2132083752;

    private style() {}
  }
}
