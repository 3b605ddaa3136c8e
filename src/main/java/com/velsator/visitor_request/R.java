package com.velsator.visitor_request;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060037;

    public static final int chip_background_selector = 0x7f06007e;

    public static final int chip_text_selector = 0x7f060081;

    public static final int colorPrimary = 0x7f06008e;

    public static final int green_toolbar = 0x7f06017f;

    public static final int hint_color = 0x7f060189;

    public static final int hint_text_color = 0x7f06018a;

    public static final int material_dynamic_error10 = 0x7f06043b;

    public static final int material_dynamic_error100 = 0x7f06043c;

    public static final int material_dynamic_error20 = 0x7f06043d;

    public static final int material_dynamic_error30 = 0x7f06043e;

    public static final int material_dynamic_error40 = 0x7f06043f;

    public static final int material_dynamic_error50 = 0x7f060440;

    public static final int material_dynamic_error60 = 0x7f060441;

    public static final int material_dynamic_error70 = 0x7f060442;

    public static final int material_dynamic_error80 = 0x7f060443;

    public static final int material_dynamic_error90 = 0x7f060444;

    public static final int material_dynamic_error95 = 0x7f060445;

    public static final int material_dynamic_error99 = 0x7f060446;

    public static final int material_dynamic_neutral10 = 0x7f060448;

    public static final int material_dynamic_neutral100 = 0x7f060449;

    public static final int material_dynamic_neutral20 = 0x7f06044a;

    public static final int material_dynamic_neutral30 = 0x7f06044b;

    public static final int material_dynamic_neutral40 = 0x7f06044c;

    public static final int material_dynamic_neutral50 = 0x7f06044d;

    public static final int material_dynamic_neutral60 = 0x7f06044e;

    public static final int material_dynamic_neutral70 = 0x7f06044f;

    public static final int material_dynamic_neutral80 = 0x7f060450;

    public static final int material_dynamic_neutral90 = 0x7f060451;

    public static final int material_dynamic_neutral92 = 0x7f060452;

    public static final int material_dynamic_neutral94 = 0x7f060453;

    public static final int material_dynamic_neutral95 = 0x7f060454;

    public static final int material_dynamic_neutral96 = 0x7f060455;

    public static final int material_dynamic_neutral98 = 0x7f060456;

    public static final int material_dynamic_neutral99 = 0x7f060457;

    public static final int material_dynamic_neutral_variant10 = 0x7f060459;

    public static final int material_dynamic_neutral_variant100 = 0x7f06045a;

    public static final int material_dynamic_neutral_variant20 = 0x7f06045b;

    public static final int material_dynamic_neutral_variant30 = 0x7f06045c;

    public static final int material_dynamic_neutral_variant40 = 0x7f06045d;

    public static final int material_dynamic_neutral_variant50 = 0x7f06045e;

    public static final int material_dynamic_neutral_variant60 = 0x7f06045f;

    public static final int material_dynamic_neutral_variant70 = 0x7f060460;

    public static final int material_dynamic_neutral_variant80 = 0x7f060461;

    public static final int material_dynamic_neutral_variant90 = 0x7f060462;

    public static final int material_dynamic_neutral_variant95 = 0x7f060463;

    public static final int material_dynamic_neutral_variant99 = 0x7f060464;

    public static final int material_dynamic_primary10 = 0x7f060466;

    public static final int material_dynamic_primary100 = 0x7f060467;

    public static final int material_dynamic_primary20 = 0x7f060468;

    public static final int material_dynamic_primary30 = 0x7f060469;

    public static final int material_dynamic_primary40 = 0x7f06046a;

    public static final int material_dynamic_primary50 = 0x7f06046b;

    public static final int material_dynamic_primary60 = 0x7f06046c;

    public static final int material_dynamic_primary70 = 0x7f06046d;

    public static final int material_dynamic_primary80 = 0x7f06046e;

    public static final int material_dynamic_primary90 = 0x7f06046f;

    public static final int material_dynamic_primary95 = 0x7f060470;

    public static final int material_dynamic_primary99 = 0x7f060471;

    public static final int material_dynamic_secondary10 = 0x7f060473;

    public static final int material_dynamic_secondary100 = 0x7f060474;

    public static final int material_dynamic_secondary20 = 0x7f060475;

    public static final int material_dynamic_secondary30 = 0x7f060476;

    public static final int material_dynamic_secondary40 = 0x7f060477;

    public static final int material_dynamic_secondary50 = 0x7f060478;

    public static final int material_dynamic_secondary60 = 0x7f060479;

    public static final int material_dynamic_secondary70 = 0x7f06047a;

    public static final int material_dynamic_secondary80 = 0x7f06047b;

    public static final int material_dynamic_secondary90 = 0x7f06047c;

    public static final int material_dynamic_secondary95 = 0x7f06047d;

    public static final int material_dynamic_secondary99 = 0x7f06047e;

    public static final int on_surface = 0x7f060543;

    public static final int outline_variant = 0x7f06054c;

    public static final int primary = 0x7f06055c;

    public static final int purple_200 = 0x7f060574;

    public static final int purple_500 = 0x7f060575;

    public static final int purple_700 = 0x7f060576;

    public static final int surface_variant = 0x7f0605e4;

    public static final int switch_thumb_selector = 0x7f0605ed;

    public static final int switch_track_selector = 0x7f0605f0;

    public static final int tab_background = 0x7f0605f1;

    public static final int tab_text_unselected = 0x7f0605f2;

    public static final int teal_200 = 0x7f0605fd;

    public static final int teal_700 = 0x7f0605fe;

    public static final int text_box_boarder = 0x7f06060c;

    public static final int text_box_color = 0x7f06060d;

    public static final int text_subtitle = 0x7f060618;

    public static final int thumb_off = 0x7f06062c;

    public static final int thumb_on = 0x7f06062d;

    public static final int track_off = 0x7f060635;

    public static final int track_on = 0x7f060636;

    public static final int white = 0x7f060662;

    private color() {}
  }

  public static final class dimen {
    public static final int button_height_large = 0x7f070358;

    public static final int button_height_medium = 0x7f070359;

    public static final int button_height_small = 0x7f07035a;

    public static final int card_margin = 0x7f070362;

    public static final int card_padding = 0x7f070363;

    public static final int corner_radius_extra_large = 0x7f070370;

    public static final int corner_radius_large = 0x7f070371;

    public static final int corner_radius_medium = 0x7f070372;

    public static final int corner_radius_small = 0x7f070373;

    public static final int elevation_large = 0x7f0703b5;

    public static final int elevation_medium = 0x7f0703b6;

    public static final int elevation_none = 0x7f0703b7;

    public static final int elevation_small = 0x7f0703b8;

    public static final int form_field_height = 0x7f0703e1;

    public static final int form_field_margin = 0x7f0703e2;

    public static final int icon_size_large = 0x7f0703eb;

    public static final int icon_size_medium = 0x7f0703ec;

    public static final int icon_size_small = 0x7f0703ed;

    public static final int spacing_extra_large = 0x7f07079d;

    public static final int spacing_large = 0x7f07079e;

    public static final int spacing_medium = 0x7f07079f;

    public static final int spacing_small = 0x7f0707a1;

    public static final int spacing_tiny = 0x7f0707a2;

    public static final int text_size_body = 0x7f0707b8;

    public static final int text_size_button = 0x7f0707bb;

    public static final int text_size_caption = 0x7f0707bc;

    public static final int text_size_headline = 0x7f0707bd;

    public static final int text_size_title = 0x7f0707c0;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_datetime_picker_section = 0x7f0800af;

    public static final int bg_otp_container = 0x7f0800b4;

    public static final int bg_text_box = 0x7f0800c2;

    public static final int bg_toolbar_curve = 0x7f0800c4;

    public static final int checkbox_selector = 0x7f0800fc;

    public static final int corner_rounded_completed_status_bg = 0x7f080125;

    public static final int corner_rounded_entered_status_bg = 0x7f080126;

    public static final int corner_rounded_status_bg = 0x7f080127;

    public static final int demo_user = 0x7f08013e;

    public static final int ic_add_24 = 0x7f0801cd;

    public static final int ic_business_24 = 0x7f0801f4;

    public static final int ic_calendar = 0x7f0801f5;

    public static final int ic_calendar_24 = 0x7f0801f6;

    public static final int ic_check_circle = 0x7f08020d;

    public static final int ic_check_green = 0x7f08020e;

    public static final int ic_check_unchecked = 0x7f08020f;

    public static final int ic_close = 0x7f08021c;

    public static final int ic_company = 0x7f080229;

    public static final int ic_contact_24 = 0x7f08022a;

    public static final int ic_contact_book = 0x7f08022b;

    public static final int ic_copy = 0x7f08022c;

    public static final int ic_copy_otp = 0x7f08022d;

    public static final int ic_date = 0x7f080234;

    public static final int ic_email_24 = 0x7f080256;

    public static final int ic_empty_requests = 0x7f080257;

    public static final int ic_error = 0x7f080258;

    public static final int ic_filter = 0x7f080263;

    public static final int ic_group_24 = 0x7f080270;

    public static final int ic_launcher_background = 0x7f080283;

    public static final int ic_launcher_foreground = 0x7f080284;

    public static final int ic_mobile = 0x7f0802cf;

    public static final int ic_name = 0x7f0802d7;

    public static final int ic_note_24 = 0x7f0802dd;

    public static final int ic_people = 0x7f0802fa;

    public static final int ic_person_24 = 0x7f0802fc;

    public static final int ic_phone = 0x7f0802fe;

    public static final int ic_phone_24 = 0x7f0802ff;

    public static final int ic_refresh = 0x7f080327;

    public static final int ic_search_empty = 0x7f08033f;

    public static final int ic_send_24 = 0x7f080345;

    public static final int ic_share = 0x7f080348;

    public static final int ic_share_otp = 0x7f080349;

    public static final int ic_sort = 0x7f080352;

    public static final int rounded_background_primary = 0x7f080467;

    public static final int rounded_background_secondary = 0x7f080468;

    public static final int search_bg_visitor_request = 0x7f080486;

    public static final int search_view_background = 0x7f080488;

    public static final int shimmer_rounded_bg = 0x7f0804ae;

    public static final int switch_thumb = 0x7f0804d6;

    public static final int switch_track = 0x7f0804d7;

    public static final int tab_background = 0x7f0804d9;

    public static final int tab_background_selector = 0x7f0804da;

    public static final int tab_indicator_pill = 0x7f0804dd;

    public static final int tab_pill_shape = 0x7f0804e1;

    private drawable() {}
  }

  public static final class id {
    public static final int btnClose = 0x7f0a026e;

    public static final int btnSearch = 0x7f0a0313;

    public static final int btnSelectContact = 0x7f0a0316;

    public static final int btnSubmit = 0x7f0a032d;

    public static final int buttonApply = 0x7f0a0394;

    public static final int buttonFilter = 0x7f0a0398;

    public static final int buttonReset = 0x7f0a039d;

    public static final int buttonSort = 0x7f0a03a3;

    public static final int button_cancel = 0x7f0a03ae;

    public static final int button_close = 0x7f0a03b1;

    public static final int button_copy_otp = 0x7f0a03b2;

    public static final int button_ok = 0x7f0a03b5;

    public static final int button_retry = 0x7f0a03b8;

    public static final int button_share_otp = 0x7f0a03be;

    public static final int cbDinner = 0x7f0a0458;

    public static final int cbLunch = 0x7f0a045e;

    public static final int cbSnacks = 0x7f0a0463;

    public static final int chipGroupDateFilters = 0x7f0a04a9;

    public static final int chipGroupFilters = 0x7f0a04aa;

    public static final int chipGroupSpecialFilters = 0x7f0a04ab;

    public static final int chipGroupStatusFilters = 0x7f0a04ac;

    public static final int constraintLayout = 0x7f0a050f;

    public static final int editFromDate = 0x7f0a05fc;

    public static final int editToDate = 0x7f0a0608;

    public static final int edit_from_date = 0x7f0a0609;

    public static final int edit_to_date = 0x7f0a060c;

    public static final int etCompany = 0x7f0a067b;

    public static final int etDateTime = 0x7f0a0680;

    public static final int etEmail = 0x7f0a0688;

    public static final int etHostUser = 0x7f0a0691;

    public static final int etMobileNumber = 0x7f0a0696;

    public static final int etName = 0x7f0a0698;

    public static final int etNumberOfVisitors = 0x7f0a06a4;

    public static final int etRemarks = 0x7f0a06bc;

    public static final int etSearch = 0x7f0a06bf;

    public static final int imageEmpty = 0x7f0a0873;

    public static final int ivProfile = 0x7f0a0912;

    public static final int layoutCustomDate = 0x7f0a0986;

    public static final int layoutEmpty = 0x7f0a0988;

    public static final int layoutSpecialRequirementsOptions = 0x7f0a0995;

    public static final int layout_contact_info = 0x7f0a099a;

    public static final int layout_host_user = 0x7f0a099d;

    public static final int layout_otp = 0x7f0a099e;

    public static final int layout_special_requirements = 0x7f0a09a1;

    public static final int number_picker_ampm = 0x7f0a0bd5;

    public static final int number_picker_day = 0x7f0a0bd6;

    public static final int number_picker_hour = 0x7f0a0bd7;

    public static final int number_picker_minute = 0x7f0a0bd8;

    public static final int number_picker_month = 0x7f0a0bd9;

    public static final int number_picker_year = 0x7f0a0bda;

    public static final int parent_layout = 0x7f0a0c5a;

    public static final int progressLoading = 0x7f0a0cd5;

    public static final int radioCompanyAZ = 0x7f0a0cf4;

    public static final int radioCompanyZA = 0x7f0a0cf5;

    public static final int radioDateNewest = 0x7f0a0cf6;

    public static final int radioDateOldest = 0x7f0a0cf7;

    public static final int radioGroupCompany = 0x7f0a0cf9;

    public static final int radioGroupDate = 0x7f0a0cfa;

    public static final int radioGroupName = 0x7f0a0cfb;

    public static final int radioGroupVisitedDate = 0x7f0a0cfc;

    public static final int radioNameAZ = 0x7f0a0cfd;

    public static final int radioNameZA = 0x7f0a0cfe;

    public static final int radioVisitedDateNewest = 0x7f0a0d04;

    public static final int radioVisitedDateOldest = 0x7f0a0d05;

    public static final int recyclerViewReports = 0x7f0a0d28;

    public static final int recyclerViewUsers = 0x7f0a0d2a;

    public static final int rv = 0x7f0a0d75;

    public static final int searchEditText = 0x7f0a0dd8;

    public static final int searchView = 0x7f0a0ddd;

    public static final int shimmerCompany = 0x7f0a0e21;

    public static final int shimmerCreatedAt = 0x7f0a0e22;

    public static final int shimmerDateTime = 0x7f0a0e24;

    public static final int shimmerLayout = 0x7f0a0e29;

    public static final int shimmerMobile = 0x7f0a0e2a;

    public static final int shimmerName = 0x7f0a0e2b;

    public static final int shimmerOtp = 0x7f0a0e2c;

    public static final int shimmerOtpLabel = 0x7f0a0e2d;

    public static final int shimmerRemarks = 0x7f0a0e32;

    public static final int shimmerRequirements = 0x7f0a0e33;

    public static final int shimmerRequirementsLabel = 0x7f0a0e34;

    public static final int shimmerStatus = 0x7f0a0e39;

    public static final int shimmerVisitors = 0x7f0a0e3e;

    public static final int swipeRefreshLayout = 0x7f0a0f7f;

    public static final int switchSpecialRequirements = 0x7f0a0f8d;

    public static final int tabLayout = 0x7f0a0f9f;

    public static final int textEmptyMessage = 0x7f0a0fcb;

    public static final int textEmptyTitle = 0x7f0a0fcc;

    public static final int textErrorMessage = 0x7f0a0fce;

    public static final int textErrorTitle = 0x7f0a0fcf;

    public static final int text_company = 0x7f0a103d;

    public static final int text_contact_email = 0x7f0a103e;

    public static final int text_contact_organization = 0x7f0a103f;

    public static final int text_created_at = 0x7f0a1040;

    public static final int text_date_time = 0x7f0a1041;

    public static final int text_host_user = 0x7f0a1042;

    public static final int text_message = 0x7f0a104d;

    public static final int text_mobile_number = 0x7f0a104e;

    public static final int text_name = 0x7f0a104f;

    public static final int text_number_of_visitors = 0x7f0a1050;

    public static final int text_otp = 0x7f0a1051;

    public static final int text_remarks = 0x7f0a1054;

    public static final int text_special_requirements = 0x7f0a1055;

    public static final int text_status = 0x7f0a1056;

    public static final int tilCompany = 0x7f0a107d;

    public static final int tilDateTime = 0x7f0a107e;

    public static final int tilEmail = 0x7f0a1080;

    public static final int tilHostUser = 0x7f0a1081;

    public static final int tilMobileNumber = 0x7f0a1082;

    public static final int tilName = 0x7f0a1083;

    public static final int tilNumberOfVisitors = 0x7f0a1084;

    public static final int tilRemarks = 0x7f0a1086;

    public static final int title = 0x7f0a109b;

    public static final int toolbar = 0x7f0a10bf;

    public static final int toolbarTitle = 0x7f0a10c3;

    public static final int tvDesignation = 0x7f0a11b0;

    public static final int tvDistance = 0x7f0a11bf;

    public static final int tvHostUserExplanation = 0x7f0a1213;

    public static final int tvMobile = 0x7f0a1262;

    public static final int tvName = 0x7f0a126a;

    public static final int tvNoOfSr = 0x7f0a1273;

    public static final int tvNoResults = 0x7f0a1274;

    public static final int tvRole = 0x7f0a1319;

    public static final int tvStaffId = 0x7f0a135f;

    public static final int tvUserStatus = 0x7f0a13de;

    public static final int viewPager = 0x7f0a16b5;

    public static final int visitorRequestFragment = 0x7f0a16d3;

    public static final int visitor_request_nav_graph = 0x7f0a16d4;

    private id() {}
  }

  public static final class layout {
    public static final int activity_search_user = 0x7f0d00be;

    public static final int dialog_custom_date_filter = 0x7f0d0173;

    public static final int dialog_custom_datetime_picker = 0x7f0d0175;

    public static final int dialog_enhanced_filter = 0x7f0d0180;

    public static final int dialog_error = 0x7f0d0181;

    public static final int dialog_search_user = 0x7f0d0199;

    public static final int dialog_sort_options = 0x7f0d019c;

    public static final int dialog_success = 0x7f0d01a1;

    public static final int fragment_visitor_request = 0x7f0d039f;

    public static final int fragment_visitor_request_form = 0x7f0d03a0;

    public static final int fragment_visitor_request_reports = 0x7f0d03a1;

    public static final int item_user = 0x7f0d0422;

    public static final int item_visitor_request = 0x7f0d0426;

    public static final int shimmer_item_visitor_request = 0x7f0d058a;

    public static final int test_material3_components = 0x7f0d05c0;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int visit_request_navigation = 0x7f11003a;

    private navigation() {}
  }

  public static final class string {
    public static final int btn_close = 0x7f1400d4;

    public static final int btn_copy_otp = 0x7f1400d5;

    public static final int btn_filter = 0x7f1400d6;

    public static final int btn_retry = 0x7f1400d7;

    public static final int btn_select_contact = 0x7f1400d8;

    public static final int btn_select_host_user = 0x7f1400d9;

    public static final int btn_share_otp = 0x7f1400da;

    public static final int btn_sort = 0x7f1400db;

    public static final int btn_submit = 0x7f1400dc;

    public static final int cd_contact_picker = 0x7f140107;

    public static final int cd_host_user_picker = 0x7f140108;

    public static final int empty_requests_message = 0x7f14023a;

    public static final int empty_requests_title = 0x7f14023b;

    public static final int empty_state_image_description = 0x7f14023c;

    public static final int error_company_required = 0x7f14025d;

    public static final int error_company_too_short = 0x7f14025e;

    public static final int error_datetime_future = 0x7f140260;

    public static final int error_datetime_required = 0x7f140261;

    public static final int error_mobile_invalid = 0x7f14026c;

    public static final int error_mobile_required = 0x7f14026d;

    public static final int error_name_required = 0x7f14026e;

    public static final int error_name_too_short = 0x7f14026f;

    public static final int error_special_requirements = 0x7f140275;

    public static final int error_visitors_invalid = 0x7f140279;

    public static final int error_visitors_positive = 0x7f14027a;

    public static final int error_visitors_required = 0x7f14027b;

    public static final int fab_new_request = 0x7f1402bd;

    public static final int hint_company = 0x7f140325;

    public static final int hint_date_time = 0x7f140326;

    public static final int hint_host_user = 0x7f140327;

    public static final int hint_mobile_number = 0x7f140328;

    public static final int hint_name = 0x7f140329;

    public static final int hint_number_of_visitors = 0x7f14032a;

    public static final int hint_remarks = 0x7f14032b;

    public static final int host_user_explanation = 0x7f14032e;

    public static final int host_user_selected_for = 0x7f14032f;

    public static final int host_user_selected_for_me = 0x7f140330;

    public static final int label_company = 0x7f14036b;

    public static final int label_date_time = 0x7f14036c;

    public static final int label_dinner = 0x7f14036d;

    public static final int label_email = 0x7f14036e;

    public static final int label_host_user = 0x7f140370;

    public static final int label_lunch = 0x7f140371;

    public static final int label_mobile_number = 0x7f140372;

    public static final int label_name = 0x7f140373;

    public static final int label_number_of_visitors = 0x7f140374;

    public static final int label_remarks = 0x7f140375;

    public static final int label_snacks = 0x7f140378;

    public static final int label_special_requirements = 0x7f140379;

    public static final int msg_copy_failed = 0x7f140447;

    public static final int msg_error_title = 0x7f140448;

    public static final int msg_loading = 0x7f140449;

    public static final int msg_no_otp_to_copy = 0x7f14044a;

    public static final int msg_no_otp_to_share = 0x7f14044b;

    public static final int msg_otp_copied = 0x7f14044c;

    public static final int msg_otp_share_failed = 0x7f14044d;

    public static final int msg_success_title = 0x7f14044e;

    public static final int otp_label = 0x7f140548;

    public static final int otp_tap_to_copy = 0x7f140549;

    public static final int permission_cancel = 0x7f1405ab;

    public static final int permission_contacts_denied = 0x7f1405ac;

    public static final int permission_contacts_message = 0x7f1405ad;

    public static final int permission_contacts_title = 0x7f1405ae;

    public static final int permission_grant = 0x7f1405b0;

    public static final int search_hint = 0x7f14069b;

    public static final int section_contact_information = 0x7f1406ad;

    public static final int section_host_information = 0x7f1406ae;

    public static final int section_meal_requirements = 0x7f1406af;

    public static final int section_visit_details = 0x7f1406b0;

    public static final int select_host_user_title = 0x7f1406cd;

    public static final int share_otp_chooser_title = 0x7f1406f0;

    public static final int share_otp_subject = 0x7f1406f1;

    public static final int tab_form = 0x7f14079d;

    public static final int tab_reports = 0x7f1407a0;

    public static final int tab_request_form = 0x7f1407a1;

    public static final int title_visitor_requests = 0x7f140800;

    public static final int visitor_request_title = 0x7f14089e;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_Core = 0x7f150061;

    public static final int CustomSearchViewStyle = 0x7f150152;

    public static final int Dialog80Percent = 0x7f15015d;

    public static final int Dialog95Percent = 0x7f15015f;

    public static final int HintTextAppearance = 0x7f15018d;

    public static final int ThemeOverlay_VisitorRequest_DateTimePicker = 0x7f1504c7;

    public static final int Theme_Core = 0x7f1503bc;

    public static final int Theme_VisitorRequest = 0x7f150430;

    public static final int Widget_VisitorRequest_Dialog_Button = 0x7f15069a;

    public static final int Widget_VisitorRequest_Dialog_TextButton = 0x7f15069b;

    public static final int Widget_VisitorRequest_TextInputLayout = 0x7f15069c;

    private style() {}
  }
}
