package com.velsator.core;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 2130771998;

    public static final int fade_out = 2130771999;

    public static final int slide_in_left = 2130772031;

    public static final int slide_in_right = 2130772032;

    public static final int slide_out_left = 2130772033;

    public static final int slide_out_right = 2130772034;

    private anim() {}
  }

  public static final class attr {
    public static final int active_color = 2130968619;

    public static final int arc_corner_radious = 2130968652;

    public static final int arc_ending_point = 2130968653;

    public static final int arc_starting_point = 2130968654;

    public static final int arc_thickness = 2130968655;

    public static final int breathing_duration = 2130968750;

    public static final int circleColor = 2130968861;

    public static final int circle_radius = 2130968866;

    public static final int current_state_icon = 2130969075;

    public static final int faceBoxColor = 2130969347;

    public static final int gauge_padding_bottom = 2130969427;

    public static final int gauge_padding_left = 2130969428;

    public static final int gauge_padding_right = 2130969429;

    public static final int gauge_padding_top = 2130969430;

    public static final int hint = 2130969455;

    public static final int hintText = 2130969459;

    public static final int inactive_color = 2130969492;

    public static final int indicator_text_color = 2130969504;

    public static final int indicator_text_size = 2130969505;

    public static final int indicator_text_step = 2130969506;

    public static final int padding_bottom = 2130969953;

    public static final int padding_left = 2130969954;

    public static final int padding_right = 2130969955;

    public static final int padding_top = 2130969956;

    public static final int previous_state_icon = 2130970015;

    public static final int progress_arc_ending_point = 2130970019;

    public static final int progress_arc_starting_point = 2130970020;

    public static final int progress_arc_thickness = 2130970021;

    public static final int progress_corner_radious = 2130970022;

    public static final int progress_track_color = 2130970023;

    public static final int steps = 2130970335;

    public static final int steps_label = 2130970336;

    public static final int text_size = 2130970551;

    public static final int title = 2130970588;

    public static final int track_color = 2130970672;

    private attr() {}
  }

  public static final class color {
    public static final int bgLight = 2131099701;

    public static final int black = 2131099703;

    public static final int blackTrans = 2131099705;

    public static final int blackTransDeep = 2131099706;

    public static final int blue = 2131099709;

    public static final int blueLightBackground = 2131099710;

    public static final int blueLightMore = 2131099711;

    public static final int bold_blue = 2131099719;

    public static final int cardBg = 2131099745;

    public static final int cardBgLess = 2131099746;

    public static final int cardBgLight = 2131099747;

    public static final int cardStroke = 2131099749;

    public static final int cardStroke_note = 2131099750;

    public static final int card_bg_image = 2131099753;

    public static final int colorAccent = 2131099780;

    public static final int colorAutofill = 2131099781;

    public static final int colorBoxStroke = 2131099783;

    public static final int colorPrimary = 2131099790;

    public static final int colorPrimaryDark = 2131099791;

    public static final int colorSelection = 2131099794;

    public static final int color_bg_outlet = 2131099798;

    public static final int color_bg_survey = 2131099799;

    public static final int color_bg_user_profile = 2131099800;

    public static final int color_box_stroke = 2131099801;

    public static final int color_dialog_content = 2131099803;

    public static final int color_dialog_content_prompt = 2131099804;

    public static final int color_dialog_gray = 2131099805;

    public static final int color_dialog_title = 2131099806;

    public static final int color_disable = 2131099807;

    public static final int color_et_hint = 2131099808;

    public static final int color_et_stroke = 2131099809;

    public static final int color_tab_indicator = 2131099811;

    public static final int color_text_assigned_user = 2131099812;

    public static final int color_text_assigned_user_details = 2131099813;

    public static final int color_text_assigned_user_name = 2131099814;

    public static final int color_type_help = 2131099815;

    public static final int color_type_info = 2131099816;

    public static final int color_type_success = 2131099817;

    public static final int color_type_warning = 2131099818;

    public static final int color_type_wrong = 2131099819;

    public static final int color_user_card_bg = 2131099820;

    public static final int core_blue = 2131099835;

    public static final int core_blue_light = 2131099836;

    public static final int core_brown = 2131099837;

    public static final int core_cyan = 2131099838;

    public static final int core_dormant = 2131099839;

    public static final int core_gold = 2131099840;

    public static final int core_gray_dark = 2131099841;

    public static final int core_gray_light = 2131099842;

    public static final int core_gray_medium = 2131099843;

    public static final int core_green = 2131099844;

    public static final int core_green_deep = 2131099845;

    public static final int core_green_light = 2131099846;

    public static final int core_green_light_low = 2131099847;

    public static final int core_green_light_trans = 2131099848;

    public static final int core_indigo = 2131099849;

    public static final int core_light_blue = 2131099850;

    public static final int core_lime = 2131099851;

    public static final int core_magenta = 2131099852;

    public static final int core_olive = 2131099853;

    public static final int core_orange = 2131099854;

    public static final int core_pink = 2131099855;

    public static final int core_purple = 2131099856;

    public static final int core_purple_light = 2131099857;

    public static final int core_purple_light_ultra = 2131099858;

    public static final int core_red = 2131099859;

    public static final int core_teal = 2131099860;

    public static final int core_yellow = 2131099861;

    public static final int core_yellow_light = 2131099862;

    public static final int core_yellow_light_ultra = 2131099863;

    public static final int core_yellow_light_ultra_ = 2131099864;

    public static final int dark = 2131099871;

    public static final int dark_gray = 2131099872;

    public static final int darker_gray = 2131099877;

    public static final int dealer = 2131099895;

    public static final int div = 2131099946;

    public static final int gray = 2131099994;

    public static final int grayLess = 2131099996;

    public static final int gray_30 = 2131100001;

    public static final int gray_light = 2131100011;

    public static final int gray_light_trans = 2131100012;

    public static final int gray_light_trans_ = 2131100013;

    public static final int greenItemSelection = 2131100017;

    public static final int greenLight = 2131100018;

    public static final int greenLight80 = 2131100021;

    public static final int greenLightLess = 2131100022;

    public static final int greenLightMore = 2131100023;

    public static final int greenLightPlus = 2131100024;

    public static final int lightBlue = 2131100068;

    public static final int light_gray = 2131100070;

    public static final int lighterBlue = 2131100075;

    public static final int liteGrey = 2131100096;

    public static final int merchandising = 2131100912;

    public static final int nonProductive = 2131100979;

    public static final int noteType_category = 2131100983;

    public static final int noteType_categoryText = 2131100984;

    public static final int orange = 2131100996;

    public static final int orangeLight = 2131100997;

    public static final int profile_default_tint = 2131101034;

    public static final int redLight = 2131101066;

    public static final int redLightLess = 2131101067;

    public static final int redLightMore = 2131101068;

    public static final int redLightUltra = 2131101069;

    public static final int ripple = 2131101083;

    public static final int shimmer = 2131101106;

    public static final int shimmer_dark = 2131101108;

    public static final int show_room = 2131101111;

    public static final int ss = 2131101126;

    public static final int text = 2131101185;

    public static final int textBody = 2131101186;

    public static final int textBodyLight = 2131101187;

    public static final int textDeep = 2131101191;

    public static final int textLight = 2131101192;

    public static final int textLow = 2131101193;

    public static final int text_hint = 2131101200;

    public static final int text_input_bg_color = 2131101201;

    public static final int text_input_divider_color = 2131101202;

    public static final int text_input_hint_color = 2131101203;

    public static final int text_item_code_title_color = 2131101204;

    public static final int text_title = 2131101210;

    public static final int text_title_color = 2131101211;

    public static final int textred = 2131101216;

    public static final int theme_color = 2131101226;

    public static final int trackColor = 2131101234;

    public static final int trackColorLight = 2131101235;

    public static final int track_color = 2131101236;

    public static final int transparent = 2131101239;

    public static final int white = 2131101282;

    public static final int whiteLess = 2131101283;

    public static final int whiteTrans = 2131101284;

    public static final int whole_sale = 2131101287;

    public static final int yellow = 2131101288;

    private color() {}
  }

  public static final class drawable {
    public static final int add_a_photo_png = 2131230849;

    public static final int arrow_down_24 = 2131230857;

    public static final int asset_monitoring = 2131230860;

    public static final int autofill_shape = 2131230871;

    public static final int background_btn = 2131230878;

    public static final int baseline_search_24 = 2131230889;

    public static final int bg_gray = 2131230897;

    public static final int bg_outlet_green_rounded_12dp = 2131230901;

    public static final int bg_rounded_corner = 2131230903;

    public static final int bg_rounded_corner_light_transprent = 2131230904;

    public static final int bg_rounded_corner_unsolved = 2131230905;

    public static final int bg_text_input_layout = 2131230915;

    public static final int bg_user_card = 2131230917;

    public static final int bg_white_rounded_16 = 2131230919;

    public static final int bg_white_with_stroke = 2131230920;

    public static final int blue_space_stroke_with_round_corner = 2131230922;

    public static final int blue_stroke_with_round_corner = 2131230924;

    public static final int btn_special_bg = 2131230938;

    public static final int btn_special_wht_bg = 2131230939;

    public static final int btn_switch_type = 2131230941;

    public static final int btn_toogle = 2131230942;

    public static final int bussiness_location = 2131230944;

    public static final int bussiness_section = 2131230945;

    public static final int bussiness_unit = 2131230946;

    public static final int check = 2131230966;

    public static final int checkbox = 2131230970;

    public static final int circle_background = 2131230977;

    public static final int clear_24px = 2131230984;

    public static final int curved_progressbar = 2131231019;

    public static final int default_shop_image = 2131231031;

    public static final int delete_24px = 2131231035;

    public static final int demo_user = 2131231038;

    public static final int dialog_rounded_background = 2131231047;

    public static final int distributor_visit = 2131231051;

    public static final int edit_square_24px = 2131231062;

    public static final int error_404 = 2131231070;

    public static final int factory_visit = 2131231154;

    public static final int floating_bg = 2131231163;

    public static final int hint_1 = 2131231176;

    public static final int hint_2 = 2131231177;

    public static final int ic_account_statement = 2131231179;

    public static final int ic_add_outlet = 2131231184;

    public static final int ic_add_outlet_gray = 2131231185;

    public static final int ic_add_plus = 2131231186;

    public static final int ic_arrow_down = 2131231192;

    public static final int ic_arrow_down_big = 2131231194;

    public static final int ic_arrow_down_dms = 2131231195;

    public static final int ic_arrow_forward = 2131231196;

    public static final int ic_arrow_up = 2131231198;

    public static final int ic_arrow_up_big = 2131231199;

    public static final int ic_assign_from = 2131231201;

    public static final int ic_assign_to = 2131231202;

    public static final int ic_avatar = 2131231204;

    public static final int ic_back_new = 2131231207;

    public static final int ic_call = 2131231226;

    public static final int ic_call_small = 2131231233;

    public static final int ic_camera = 2131231234;

    public static final int ic_camera_outlined = 2131231235;

    public static final int ic_camera_switch = 2131231236;

    public static final int ic_cart = 2131231237;

    public static final int ic_change_request = 2131231240;

    public static final int ic_clipboard = 2131231257;

    public static final int ic_clock = 2131231258;

    public static final int ic_close = 2131231260;

    public static final int ic_close_round = 2131231262;

    public static final int ic_close_small = 2131231263;

    public static final int ic_coffee_machine = 2131231270;

    public static final int ic_collection = 2131231271;

    public static final int ic_copy = 2131231276;

    public static final int ic_counter_sale = 2131231278;

    public static final int ic_cross_delete = 2131231281;

    public static final int ic_dashboard = 2131231282;

    public static final int ic_dashboard_new = 2131231283;

    public static final int ic_date = 2131231284;

    public static final int ic_dealer_management = 2131231285;

    public static final int ic_delivery_shipping = 2131231290;

    public static final int ic_description = 2131231292;

    public static final int ic_distribution = 2131231295;

    public static final int ic_distribution_2 = 2131231296;

    public static final int ic_dms_profit_loss = 2131231301;

    public static final int ic_download = 2131231305;

    public static final int ic_expense = 2131231325;

    public static final int ic_eye_blink = 2131231326;

    public static final int ic_folder_empty = 2131231334;

    public static final int ic_globe = 2131231340;

    public static final int ic_gps = 2131231342;

    public static final int ic_grid = 2131231343;

    public static final int ic_grv = 2131231345;

    public static final int ic_help = 2131231347;

    public static final int ic_in_progress = 2131231351;

    public static final int ic_info = 2131231352;

    public static final int ic_infox = 2131231357;

    public static final int ic_last_order = 2131231361;

    public static final int ic_last_visited = 2131231362;

    public static final int ic_ledger = 2131231365;

    public static final int ic_list = 2131231367;

    public static final int ic_list_view = 2131231368;

    public static final int ic_location = 2131231371;

    public static final int ic_lpc = 2131231417;

    public static final int ic_map = 2131231422;

    public static final int ic_mic = 2131231435;

    public static final int ic_minus = 2131231436;

    public static final int ic_more = 2131231440;

    public static final int ic_new_order = 2131231448;

    public static final int ic_oc_chalan = 2131231456;

    public static final int ic_offline = 2131231458;

    public static final int ic_ok_done = 2131231459;

    public static final int ic_online = 2131231461;

    public static final int ic_order_count = 2131231462;

    public static final int ic_outlet_2 = 2131231468;

    public static final int ic_outlet_analytics = 2131231469;

    public static final int ic_pause = 2131231479;

    public static final int ic_person = 2131231483;

    public static final int ic_pin_circle = 2131231492;

    public static final int ic_planning = 2131231494;

    public static final int ic_plus_gray = 2131231499;

    public static final int ic_print = 2131231509;

    public static final int ic_product_issue = 2131231513;

    public static final int ic_profile = 2131231514;

    public static final int ic_profile_small = 2131231517;

    public static final int ic_promo_expense = 2131231519;

    public static final int ic_qr = 2131231521;

    public static final int ic_refresh = 2131231527;

    public static final int ic_refrigerator = 2131231530;

    public static final int ic_reject = 2131231531;

    public static final int ic_report = 2131231533;

    public static final int ic_reset = 2131231534;

    public static final int ic_right_arrow = 2131231536;

    public static final int ic_save = 2131231545;

    public static final int ic_search = 2131231547;

    public static final int ic_search_circle = 2131231549;

    public static final int ic_search_circle_wrapper = 2131231550;

    public static final int ic_search_filled = 2131231552;

    public static final int ic_selected = 2131231555;

    public static final int ic_send = 2131231556;

    public static final int ic_share = 2131231560;

    public static final int ic_share_white = 2131231562;

    public static final int ic_sku_count = 2131231566;

    public static final int ic_sos = 2131231571;

    public static final int ic_spro_rect = 2131231576;

    public static final int ic_spro_small = 2131231577;

    public static final int ic_spro_square = 2131231578;

    public static final int ic_star = 2131231581;

    public static final int ic_star_empty = 2131231582;

    public static final int ic_star_fill = 2131231583;

    public static final int ic_starred = 2131231584;

    public static final int ic_stock = 2131231593;

    public static final int ic_store = 2131231596;

    public static final int ic_storefront = 2131231597;

    public static final int ic_success = 2131231598;

    public static final int ic_success_2 = 2131231599;

    public static final int ic_survey = 2131231601;

    public static final int ic_survey_gray = 2131231602;

    public static final int ic_tele_delivery = 2131231604;

    public static final int ic_tele_status = 2131231605;

    public static final int ic_tele_status_grey = 2131231606;

    public static final int ic_tele_status_red = 2131231607;

    public static final int ic_tele_status_yellow = 2131231608;

    public static final int ic_total_visited = 2131231611;

    public static final int ic_tune = 2131231615;

    public static final int ic_upload = 2131231619;

    public static final int ic_van_sales = 2131231621;

    public static final int ic_verified = 2131231624;

    public static final int ic_work_note_report = 2131231633;

    public static final int ic_wrong = 2131231635;

    public static final int icon_warning = 2131231638;

    public static final int image_background_after = 2131231641;

    public static final int image_background_before = 2131231642;

    public static final int input_text_bg = 2131231651;

    public static final int item_return = 2131231655;

    public static final int left_down_right_elivated_gradient_background = 2131231659;

    public static final int left_round_corner_with_stroke = 2131231660;

    public static final int logo_sos = 2131231671;

    public static final int m_order = 2131231687;

    public static final int market_visit = 2131231702;

    public static final int marki = 2131231703;

    public static final int meeting_icon = 2131231726;

    public static final int note_edit = 2131231774;

    public static final int order = 2131231793;

    public static final int png_quest = 2131231808;

    public static final int product = 2131231814;

    public static final int profile = 2131231817;

    public static final int profile_placeholder = 2131231818;

    public static final int progressbar_bg = 2131231822;

    public static final int remove = 2131231835;

    public static final int right_down_left_elivated_gradient_background = 2131231840;

    public static final int right_round_corner_with_stroke = 2131231841;

    public static final int round_corner_white_background_with_blue_stroke = 2131231843;

    public static final int round_corner_white_background_with_stroke = 2131231844;

    public static final int rounded_background_8sdp = 2131231846;

    public static final int rounded_badge_bg_green = 2131231850;

    public static final int rounded_badge_bg_red = 2131231851;

    public static final int rounded_badge_bg_yellow = 2131231852;

    public static final int rounded_edit_text = 2131231869;

    public static final int sel_btn = 2131231883;

    public static final int sel_btn_disable = 2131231884;

    public static final int sel_btn_help = 2131231885;

    public static final int sel_btn_info = 2131231886;

    public static final int sel_btn_success = 2131231887;

    public static final int sel_btn_warning = 2131231888;

    public static final int sel_btn_wrong = 2131231889;

    public static final int sel_def_gray = 2131231890;

    public static final int sel_def_gray_left = 2131231891;

    public static final int sel_def_gray_right = 2131231892;

    public static final int shape_corners_bottom = 2131231904;

    public static final int shape_corners_bottom_normal = 2131231905;

    public static final int shape_left_bottom = 2131231906;

    public static final int shape_left_bottom_normal = 2131231907;

    public static final int shape_rectangle = 2131231908;

    public static final int shape_right_bottom = 2131231910;

    public static final int shape_right_bottom_normal = 2131231911;

    public static final int shape_top = 2131231915;

    public static final int silent = 2131231922;

    public static final int space_stroke_with_round_corner = 2131231930;

    public static final int spinner_shape = 2131231937;

    public static final int spinner_shape_dms = 2131231938;

    public static final int stock = 2131231951;

    public static final int submit_button_bg = 2131231953;

    public static final int submit_button_bg_green_12 = 2131231954;

    public static final int text_round_corner_white_bg = 2131231974;

    public static final int text_round_corner_white_bg_gray_stroke = 2131231975;

    public static final int top_left_corner_bottom_right_corner_with_stroke = 2131231989;

    public static final int unchecked = 2131232009;

    public static final int unsolved = 2131232011;

    public static final int visitors = 2131232020;

    public static final int volume_on = 2131232021;

    public static final int work_note_status = 2131232029;

    public static final int yellow_stroke_with_round_corner = 2131232031;

    private drawable() {}
  }

  public static final class font {
    public static final int inter = 2131296258;

    public static final int inter_italic = 2131296260;

    public static final int inter_medium = 2131296261;

    public static final int inter_regular = 2131296262;

    public static final int josefinsans_bold = 2131296265;

    public static final int josefinsans_bolditalic = 2131296266;

    public static final int josefinsans_italic = 2131296267;

    public static final int josefinsans_light = 2131296268;

    public static final int josefinsans_lightitalic = 2131296269;

    public static final int josefinsans_regular = 2131296270;

    public static final int josefinsans_semibold = 2131296271;

    public static final int josefinsans_thin = 2131296272;

    public static final int paapri = 2131296275;

    public static final int ubuntu_bold = 2131296279;

    public static final int ubuntu_regular = 2131296280;

    private font() {}
  }

  public static final class id {
    public static final int addressLine = 2131362194;

    public static final int bar = 2131362284;

    public static final int blinkIndicator = 2131362313;

    public static final int btnBack = 2131362379;

    public static final int btnCapture = 2131362394;

    public static final int btnCaptureImage = 2131362395;

    public static final int btnClearAll = 2131362411;

    public static final int btnClose = 2131362414;

    public static final int btnDownload = 2131362450;

    public static final int btnFlipCamera = 2131362471;

    public static final int btnNegative = 2131362518;

    public static final int btnNext = 2131362520;

    public static final int btnPositive = 2131362536;

    public static final int btnPrevious = 2131362537;

    public static final int btnRemove = 2131362557;

    public static final int btnSave = 2131362570;

    public static final int btnSaveLocation = 2131362573;

    public static final int btn_submit = 2131362684;

    public static final int cameraSheet = 2131362760;

    public static final int cardImage1 = 2131362808;

    public static final int cardImage2 = 2131362809;

    public static final int cardImage3 = 2131362810;

    public static final int cardImage4 = 2131362811;

    public static final int cardImage5 = 2131362812;

    public static final int cardImage6 = 2131362813;

    public static final int cardTime1 = 2131362853;

    public static final int cardTime2 = 2131362854;

    public static final int cardTime3 = 2131362855;

    public static final int card_holder = 2131362882;

    public static final int constraintLayout = 2131363087;

    public static final int content_root = 2131363094;

    public static final int faceGuideOverlay = 2131363615;

    public static final int hint_1 = 2131363734;

    public static final int hint_2 = 2131363735;

    public static final int holderAddress = 2131363739;

    public static final int holderDateTime = 2131363759;

    public static final int holderTime = 2131363850;

    public static final int holderVerifiedBy = 2131363863;

    public static final int holderWaterMark = 2131363864;

    public static final int image1 = 2131363946;

    public static final int image2 = 2131363947;

    public static final int image3 = 2131363948;

    public static final int image4 = 2131363949;

    public static final int image5 = 2131363950;

    public static final int image6 = 2131363951;

    public static final int imageViewDone = 2131363964;

    public static final int imageViewFullScreen = 2131363965;

    public static final int itemTextView = 2131364038;

    public static final int ivArrow = 2131364049;

    public static final int ivCheckBox = 2131364064;

    public static final int ivLocation = 2131364094;

    public static final int ivShare = 2131364126;

    public static final int ivVerifiedBy = 2131364139;

    public static final int listView = 2131364317;

    public static final int llBtnGroup = 2131364326;

    public static final int llTop = 2131364348;

    public static final int loading = 2131364359;

    public static final int loadingLayout = 2131364362;

    public static final int logoIv = 2131364378;

    public static final int mapFragment = 2131364519;

    public static final int marker = 2131364526;

    public static final int otherDealerInput = 2131364890;

    public static final int otherImagesHolder = 2131364891;

    public static final int parent = 2131364946;

    public static final int parentView = 2131364952;

    public static final int photoListRv = 2131364994;

    public static final int photoView = 2131364995;

    public static final int progressBar = 2131365072;

    public static final int recyclerView = 2131365155;

    public static final int recyclerViewList = 2131365158;

    public static final int removeImg1 = 2131365171;

    public static final int removeImg2 = 2131365172;

    public static final int removeImg3 = 2131365173;

    public static final int removeImg4 = 2131365174;

    public static final int removeImg5 = 2131365175;

    public static final int removeImg6 = 2131365176;

    public static final int root_view = 2131365216;

    public static final int rows_bottom_barrier = 2131365235;

    public static final int searchEditText = 2131365336;

    public static final int selectedName = 2131365384;

    public static final int separetorBusiness = 2131365391;

    public static final int spinner = 2131365576;

    public static final int switchCameraSound = 2131365762;

    public static final int switchCameraSoundContainer = 2131365763;

    public static final int textView = 2131365870;

    public static final int text_overstay = 2131365971;

    public static final int text_timer = 2131365975;

    public static final int text_title = 2131365976;

    public static final int timeSeparate1 = 2131366037;

    public static final int timeSeparate2 = 2131366038;

    public static final int timerTextView = 2131366041;

    public static final int title = 2131366043;

    public static final int topLayout = 2131366089;

    public static final int tvAddress = 2131366177;

    public static final int tvBlinkCount = 2131366219;

    public static final int tvContent = 2131366272;

    public static final int tvDate = 2131366291;

    public static final int tvExtraCount = 2131366362;

    public static final int tvFaceStatus = 2131366365;

    public static final int tvHour = 2131366420;

    public static final int tvItem = 2131366437;

    public static final int tvMin = 2131366497;

    public static final int tvSec = 2131366695;

    public static final int tvTitle = 2131366792;

    public static final int tvVerifiedBy = 2131366890;

    public static final int view = 2131367594;

    public static final int viewBottom = 2131367595;

    public static final int viewFinder = 2131367597;

    public static final int viewTop = 2131367608;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_custom_loader = 2131558776;

    public static final int dialog_fullscreen_image = 2131558787;

    public static final int dialog_fullscreen_search = 2131558788;

    public static final int dialog_multiple_search_spinner = 2131558795;

    public static final int dialog_overlay_permission = 2131558801;

    public static final int floating_timer_view = 2131558856;

    public static final int floating_view = 2131558857;

    public static final int fragment_capture = 2131558891;

    public static final int fragment_locate = 2131559037;

    public static final int item_photo = 2131559426;

    public static final int layout_marki_dialog = 2131559468;

    public static final int layout_prompt_dialog = 2131559471;

    public static final int layout_watermark = 2131559473;

    public static final int list_item_dialog = 2131559488;

    public static final int list_item_multiple_select = 2131559509;

    public static final int searchable_spinner_view = 2131559807;

    public static final int searchable_spinner_view_dms = 2131559808;

    public static final int searchable_spinner_view_with_title = 2131559809;

    public static final int spinner_dialog = 2131559839;

    private layout() {}
  }

  public static final class raw {
    public static final int capture = 2131951618;

    public static final int marker = 2131951627;

    public static final int no_data = 2131951628;

    private raw() {}
  }

  public static final class string {
    public static final int OverStaying = 2132017164;

    public static final int action_settings = 2132017228;

    public static final int address = 2132017248;

    public static final int address_bangla = 2132017250;

    public static final int alert_confirm_logout = 2132017262;

    public static final int back = 2132017336;

    public static final int button = 2132017379;

    public static final int can_not_add_more_than_due = 2132017395;

    public static final int choose_location = 2132017444;

    public static final int clear_all = 2132017448;

    public static final int close = 2132017454;

    public static final int confirm = 2132017511;

    public static final int confirm_order = 2132017515;

    public static final int confirm_order_msg = 2132017516;

    public static final int deselect = 2132017626;

    public static final int empty = 2132017721;

    public static final int err = 2132017752;

    public static final int error = 2132017753;

    public static final int go_back = 2132017909;

    public static final int help = 2132017950;

    public static final int info = 2132017986;

    public static final int logo = 2132018099;

    public static final int menu = 2132018221;

    public static final int min_order_amount = 2132018225;

    public static final int mobile_label = 2132018233;

    public static final int next = 2132018352;

    public static final int no = 2132018354;

    public static final int number_of_sr = 2132018446;

    public static final int ok = 2132018458;

    public static final int other_activity = 2132018499;

    public static final int outlet_name = 2132018533;

    public static final int outlet_name_bangla = 2132018535;

    public static final int owner_name_ = 2132018563;

    public static final int phone_number = 2132018614;

    public static final int preferences = 2132018691;

    public static final int previous = 2132018698;

    public static final int refrigerator = 2132018776;

    public static final int save = 2132018833;

    public static final int search = 2132018840;

    public static final int select = 2132018865;

    public static final int shop_sign = 2132018932;

    public static final int sign_out = 2132018945;

    public static final int staff_id = 2132018993;

    public static final int submit_note = 2132019054;

    public static final int success = 2132019063;

    public static final int upload = 2132019302;

    public static final int warning = 2132019360;

    public static final int yes = 2132019387;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_Core = 2132082785;

    public static final int BottomRoundCard = 2132083010;

    public static final int CoreDialogAnimation = 2132083021;

    public static final int DatePickerStyle = 2132083034;

    public static final int FullScreenDialog = 2132083084;

    public static final int NavigationDrawerStyle = 2132083201;

    public static final int RoundedCornerStyle8dp = 2132083252;

    public static final int RoundedCorners = 2132083253;

    public static final int SearchViewTheme = 2132083271;

    public static final int ShapeAppearanceOverlay_BottomRound = 2132083348;

    public static final int ShapeAppearanceOverlay_RectRound = 2132083368;

    public static final int ShapeAppearanceOverlay_RoundCornerMedium = 2132083369;

    public static final int ShapeAppearance_BottomRound = 2132083275;

    public static final int SpinnerTheme = 2132083459;

    public static final int TextAppearance_Core_TitleLarge = 2132083519;

    public static final int TextAppearance_Core_TitleMedium = 2132083520;

    public static final int ThemeDatePickerDialog = 2132083762;

    public static final int Theme_SproMultiModule = 2132083756;

    public static final int Theme_WorkNote = 2132083761;

    public static final int color_dialog = 2132084384;

    private style() {}
  }

  public static final class styleable {
    public static final int FaceGuideOverlay_circleColor = 0;

    public static final int FaceGuideOverlay_faceBoxColor = 1;

    public static final int[] FaceGuideOverlay = {
      2130968861, 2130969347
    };

    public static final int SearchableSpinnerWithTitle_hint = 0;

    public static final int SearchableSpinnerWithTitle_title = 1;

    public static final int[] SearchableSpinnerWithTitle = {
      2130969455, 2130970588
    };

    public static final int SearchableSpinner_hintText = 0;

    public static final int[] SearchableSpinner = {
      2130969459
    };

    public static final int StateBarProgressView_active_color = 0;

    public static final int StateBarProgressView_breathing_duration = 1;

    public static final int StateBarProgressView_circle_radius = 2;

    public static final int StateBarProgressView_current_state_icon = 3;

    public static final int StateBarProgressView_inactive_color = 4;

    public static final int StateBarProgressView_padding_bottom = 5;

    public static final int StateBarProgressView_padding_left = 6;

    public static final int StateBarProgressView_padding_right = 7;

    public static final int StateBarProgressView_padding_top = 8;

    public static final int StateBarProgressView_previous_state_icon = 9;

    public static final int StateBarProgressView_steps = 10;

    public static final int StateBarProgressView_steps_label = 11;

    public static final int StateBarProgressView_text_size = 12;

    public static final int[] StateBarProgressView = {
      2130968619, 2130968750, 2130968866, 2130969075, 2130969492, 2130969953, 2130969954, 2130969955,
      2130969956, 2130970015, 2130970335, 2130970336, 2130970551
    };

    public static final int gaugeView_arc_corner_radious = 0;

    public static final int gaugeView_arc_ending_point = 1;

    public static final int gaugeView_arc_starting_point = 2;

    public static final int gaugeView_arc_thickness = 3;

    public static final int gaugeView_gauge_padding_bottom = 4;

    public static final int gaugeView_gauge_padding_left = 5;

    public static final int gaugeView_gauge_padding_right = 6;

    public static final int gaugeView_gauge_padding_top = 7;

    public static final int gaugeView_indicator_text_color = 8;

    public static final int gaugeView_indicator_text_size = 9;

    public static final int gaugeView_indicator_text_step = 10;

    public static final int gaugeView_progress_arc_ending_point = 11;

    public static final int gaugeView_progress_arc_starting_point = 12;

    public static final int gaugeView_progress_arc_thickness = 13;

    public static final int gaugeView_progress_corner_radious = 14;

    public static final int gaugeView_progress_track_color = 15;

    public static final int gaugeView_track_color = 16;

    public static final int[] gaugeView = {
      2130968652, 2130968653, 2130968654, 2130968655, 2130969427, 2130969428, 2130969429, 2130969430,
      2130969504, 2130969505, 2130969506, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023,
      2130970672
    };

    private styleable() {}
  }
}
