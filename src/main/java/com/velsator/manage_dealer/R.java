package com.velsator.manage_dealer;

public final class R {
  private R() {}

  public static final class color {
    public static final int active = 2131099681;

    public static final int black = 2131099703;

    public static final int color_survey = 2131099810;

    public static final int green = 2131100015;

    public static final int inactive = 2131100055;

    public static final int white = 2131101282;

    private color() {}
  }

  public static final class drawable {
    public static final int add_24px = 2131230847;

    public static final int baseline_add_24 = 2131230885;

    public static final int baseline_search_24 = 2131230889;

    public static final int close_24px = 2131230986;

    public static final int done_24px = 2131231053;

    public static final int error_svg = 2131231072;

    public static final int ic_more = 2131231440;

    public static final int shape_rounded_corner = 2131231912;

    public static final int sr_kolar_chokla = 2131231941;

    private drawable() {}
  }

  public static final class id {
    public static final int action_navManageOutlet_to_navModifyOutlet = 2131362093;

    public static final int addressLine = 2131362194;

    public static final int addressLineBn = 2131362196;

    public static final int appBarLayout = 2131362234;

    public static final int assetSpinner = 2131362253;

    public static final int btnBack = 2131362379;

    public static final int btnCaptureImage = 2131362395;

    public static final int btnChangeLocation = 2131362402;

    public static final int btnClearText = 2131362413;

    public static final int btnCreateOrUpdate = 2131362432;

    public static final int btnDelete = 2131362440;

    public static final int btnEdit = 2131362454;

    public static final int btnMenu = 2131362514;

    public static final int btnReport = 2131362560;

    public static final int btnReset = 2131362563;

    public static final int btnSubmit = 2131362605;

    public static final int btnSurvey = 2131362615;

    public static final int btnTryAgain = 2131362626;

    public static final int cardActive = 2131362776;

    public static final int cardCategory = 2131362787;

    public static final int cardImage1 = 2131362808;

    public static final int cardImage2 = 2131362809;

    public static final int checkboxGroup = 2131362953;

    public static final int dealerTypeContainer = 2131363183;

    public static final int etFillInTheGap = 2131363467;

    public static final int fabAddStore = 2131363609;

    public static final int holderCamera = 2131363750;

    public static final int holderDOB = 2131363756;

    public static final int holderOutletDetails = 2131363810;

    public static final int holderPreference = 2131363818;

    public static final int holderTradeLicense = 2131363858;

    public static final int holderTradeLicenseExpiry = 2131363859;

    public static final int holderVatTrn = 2131363862;

    public static final int image1 = 2131363946;

    public static final int image2 = 2131363947;

    public static final int ivArrow = 2131364049;

    public static final int layoutError = 2131364234;

    public static final int layoutLoading = 2131364238;

    public static final int manage_dealer_nav_graph = 2131364514;

    public static final int materialCardView = 2131364535;

    public static final int navManageOutlet = 2131364649;

    public static final int navModifyOutlet = 2131364650;

    public static final int otherImagesHolder = 2131364891;

    public static final int outletName = 2131364910;

    public static final int outletNameBn = 2131364911;

    public static final int outletNameBnL = 2131364912;

    public static final int outletNameL = 2131364913;

    public static final int ownerDob = 2131364933;

    public static final int ownerName = 2131364934;

    public static final int parent = 2131364946;

    public static final int parentLayout = 2131364949;

    public static final int pnNo = 2131365004;

    public static final int questionName = 2131365099;

    public static final int questionsRecyclerView = 2131365100;

    public static final int radioGroup = 2131365112;

    public static final int rbDealer = 2131365140;

    public static final int rbSuperStockist = 2131365142;

    public static final int recyclerView = 2131365155;

    public static final int rgDealerType = 2131365201;

    public static final int rvNoteTypes = 2131365269;

    public static final int search = 2131365332;

    public static final int spinner = 2131365576;

    public static final int spinnerDistrict = 2131365582;

    public static final int spinnerMarket = 2131365591;

    public static final int spinnerMarketType = 2131365592;

    public static final int spinnerNationality = 2131365593;

    public static final int spinnerShopCategory = 2131365603;

    public static final int spinnerThana = 2131365607;

    public static final int spinnerWard = 2131365609;

    public static final int swipeRefreshLayout = 2131365759;

    public static final int switchRefrigerator = 2131365768;

    public static final int switchShopSign = 2131365771;

    public static final int toolbar = 2131366079;

    public static final int topAppBar = 2131366086;

    public static final int topicName = 2131366095;

    public static final int tradeLicense = 2131366115;

    public static final int tradeLicenseExpiry = 2131366116;

    public static final int tvActive = 2131366172;

    public static final int tvCategory = 2131366232;

    public static final int tvDesc = 2131366317;

    public static final int tvDistanceInMeter = 2131366336;

    public static final int tvExtraCount = 2131366362;

    public static final int tvLatLong = 2131366468;

    public static final int tvNoData = 2131366514;

    public static final int tvSiteAddress = 2131366713;

    public static final int tvSiteName = 2131366724;

    public static final int tvTitle = 2131366792;

    public static final int userEmail = 2131367564;

    public static final int vatTrn = 2131367579;

    private id() {}
  }

  public static final class layout {
    public static final int dealer_item = 2131558731;

    public static final int fragment_manage_dealer = 2131559042;

    public static final int fragment_modify_dealer = 2131559056;

    public static final int fragment_survey_dialog = 2131559263;

    public static final int fragment_survey_topics = 2131559267;

    public static final int item_checkbox_survey = 2131559386;

    public static final int item_dropdown_survey = 2131559393;

    public static final int item_fill_in_the_gap_survey = 2131559397;

    public static final int item_note_type_survey = 2131559418;

    public static final int item_radio_question_survey = 2131559435;

    public static final int item_topic_survey = 2131559455;

    public static final int layout_error = 2131559467;

    private layout() {}
  }

  public static final class navigation {
    public static final int manage_dealer_navigation = 2131820551;

    private navigation() {}
  }

  public static final class string {
    public static final int add_store = 2132017243;

    public static final int address_is_required = 2132017251;

    public static final int address_must_be_at_least_10_characters_long = 2132017252;

    public static final int all_input_has_been_cleared = 2132017264;

    public static final int are_you_want_to_delete = 2132017303;

    public static final int buyer_s_contact_number = 2132017381;

    public static final int category = 2132017411;

    public static final int city = 2132017447;

    public static final int create = 2132017546;

    public static final int dealer_name = 2132017587;

    public static final int delete_request = 2132017602;

    public static final int edit_outlet = 2132017717;

    public static final int edit_store = 2132017718;

    public static final int email = 2132017719;

    public static final int enter_a_valid_mobile_number = 2132017731;

    public static final int fill_with_outlet_information = 2132017865;

    public static final int hello_blank_fragment = 2132017946;

    public static final int market = 2132018195;

    public static final int mobile_number_is_required = 2132018237;

    public static final int msic_code = 2132018255;

    public static final int name_is_null_in_survey_question = 2132018329;

    public static final int no = 2132018354;

    public static final int no_country_found = 2132018358;

    public static final int no_data_found = 2132018360;

    public static final int no_district_found_please_try_again_after_some_times = 2132018364;

    public static final int no_market_found_please_try_again_after_some_times = 2132018373;

    public static final int no_market_type_found = 2132018374;

    public static final int no_region_found_please_try_again_after_some_times = 2132018392;

    public static final int no_shop_category_found = 2132018398;

    public static final int no_survey_available = 2132018404;

    public static final int old_registration_number = 2132018462;

    public static final int outlet_is_null_in_survey_question = 2132018525;

    public static final int outlet_name_is_required = 2132018536;

    public static final int outlet_name_must_be_at_least_3_characters_long = 2132018537;

    public static final int outlet_name_old = 2132018538;

    public static final int owner_dob = 2132018559;

    public static final int owner_name_is_required = 2132018564;

    public static final int owner_name_must_be_at_least_3_characters_long = 2132018565;

    public static final int please_answer_the_following_questions = 2132018623;

    public static final int please_select_district_or_if_already_selected_then_try_again = 2132018660;

    public static final int please_select_region_or_if_already_selected_then_try_again = 2132018665;

    public static final int please_select_thana_or_if_already_selected_then_try_again = 2132018666;

    public static final int please_take_at_least_1_image = 2132018669;

    public static final int post_code = 2132018689;

    public static final int registration_number = 2132018778;

    public static final int report = 2132018793;

    public static final int save = 2132018833;

    public static final int search_here = 2132018842;

    public static final int select_assets = 2132018881;

    public static final int select_date = 2132018887;

    public static final int shop_wise_speak_up = 2132018935;

    public static final int sst_gst_number = 2132018991;

    public static final int state = 2132019003;

    public static final int submit = 2132019049;

    public static final int survey = 2132019092;

    public static final int surveyed = 2132019093;

    public static final int thana_mukim = 2132019128;

    public static final int tin_number = 2132019160;

    public static final int tlc_expiry_date = 2132019201;

    public static final int trade_license = 2132019261;

    public static final int try_again = 2132019267;

    public static final int unable_to_get_location = 2132019284;

    public static final int unexpected_error = 2132019291;

    public static final int update = 2132019297;

    public static final int update_location = 2132019298;

    public static final int vat_trn = 2132019330;

    public static final int ward = 2132019359;

    public static final int we_re_sorry_data_not_found_it_could_be_network_issue_requesting_to_try_again = 2132019362;

    public static final int yes = 2132019387;

    public static final int you_do_not_have_any_route_if_you_create_outlet_it_will_not_be_added_to_your_route = 2132019397;

    private string() {}
  }
}
