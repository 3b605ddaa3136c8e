package com.velsator.stock_taking;

public final class R {
  private R() {}

  public static final class color {
    public static final int LIGHT_GREEN = 2131099648;

    public static final int TextColor = 2131099649;

    public static final int TextIntro = 2131099650;

    public static final int Yellow = 2131099651;

    public static final int actionBarBg = 2131099680;

    public static final int aliceblue = 2131099682;

    public static final int antiquewhite = 2131099685;

    public static final int appColor = 2131099686;

    public static final int aqua = 2131099687;

    public static final int aquamarine = 2131099688;

    public static final int audio_loop_separator = 2131099689;

    public static final int audio_waveform = 2131099690;

    public static final int azure = 2131099691;

    public static final int background = 2131099692;

    public static final int beige = 2131099700;

    public static final int bisque = 2131099702;

    public static final int black = 2131099703;

    public static final int black90 = 2131099704;

    public static final int blanchedalmond = 2131099707;

    public static final int blue_light = 2131099715;

    public static final int bluetext = 2131099717;

    public static final int blueviolet = 2131099718;

    public static final int bordercolor = 2131099721;

    public static final int brightGreen = 2131099723;

    public static final int brown = 2131099731;

    public static final int btnColor = 2131099736;

    public static final int burlywood = 2131099737;

    public static final int cadetblue = 2131099740;

    public static final int cameratext = 2131099743;

    public static final int cardNormal = 2131099748;

    public static final int chart_color_neg = 2131099764;

    public static final int chart_color_pos = 2131099765;

    public static final int chartreuse = 2131099770;

    public static final int chocolate = 2131099778;

    public static final int colorAccent = 2131099780;

    public static final int colorCell = 2131099785;

    public static final int colorPrimary = 2131099790;

    public static final int colorPrimaryDark = 2131099791;

    public static final int colorSelection = 2131099794;

    public static final int color_clickable = 2131099802;

    public static final int coral = 2131099832;

    public static final int cornflowerblue = 2131099865;

    public static final int cornsilk = 2131099866;

    public static final int crimson = 2131099867;

    public static final int cuitgreen = 2131099868;

    public static final int cx_border = 2131099869;

    public static final int cyan = 2131099870;

    public static final int dark_slate_gray = 2131099874;

    public static final int darkblue = 2131099875;

    public static final int darkcyan = 2131099876;

    public static final int darkgoldenrod = 2131099878;

    public static final int darkgray = 2131099879;

    public static final int darkgreen = 2131099880;

    public static final int darkgrey = 2131099881;

    public static final int darkkhaki = 2131099882;

    public static final int darkmagenta = 2131099883;

    public static final int darkolivegreen = 2131099884;

    public static final int darkorange = 2131099885;

    public static final int darkorchid = 2131099886;

    public static final int darkred = 2131099887;

    public static final int darksalmon = 2131099888;

    public static final int darkseagreen = 2131099889;

    public static final int darkslateblue = 2131099890;

    public static final int darkslategray = 2131099891;

    public static final int darkslategrey = 2131099892;

    public static final int darkturquoise = 2131099893;

    public static final int darkviolet = 2131099894;

    public static final int deeppink = 2131099896;

    public static final int deepskyblue = 2131099897;

    public static final int dimgray = 2131099944;

    public static final int dimgrey = 2131099945;

    public static final int dodgerblue = 2131099949;

    public static final int firebrick = 2131099976;

    public static final int floralwhite = 2131099977;

    public static final int fms = 2131099978;

    public static final int fmsForestGreen = 2131099979;

    public static final int fmsGrassGreen = 2131099980;

    public static final int fmsStoneGray = 2131099981;

    public static final int fmsStoneGray1 = 2131099982;

    public static final int foc = 2131099983;

    public static final int focused = 2131099984;

    public static final int forestgreen = 2131099987;

    public static final int free = 2131099988;

    public static final int fuchsia = 2131099989;

    public static final int gainsboro = 2131099990;

    public static final int ghostwhite = 2131099991;

    public static final int gold = 2131099992;

    public static final int goldenrod = 2131099993;

    public static final int gray = 2131099994;

    public static final int gray3 = 2131099995;

    public static final int gray_1 = 2131099997;

    public static final int gray_2 = 2131099999;

    public static final int gray_light = 2131100011;

    public static final int green = 2131100015;

    public static final int green1 = 2131100016;

    public static final int greenLight = 2131100018;

    public static final int greenLight1 = 2131100019;

    public static final int greenLight2 = 2131100020;

    public static final int green_dot = 2131100029;

    public static final int greenyellow = 2131100032;

    public static final int grey = 2131100033;

    public static final int grey_main = 2131100034;

    public static final int headingcolor = 2131100037;

    public static final int honeydew = 2131100044;

    public static final int hotpink = 2131100045;

    public static final int indianred = 2131100056;

    public static final int indigo = 2131100057;

    public static final int ivory = 2131100059;

    public static final int khaki = 2131100060;

    public static final int lavender = 2131100064;

    public static final int lavenderblush = 2131100065;

    public static final int lawngreen = 2131100066;

    public static final int lemonchiffon = 2131100067;

    public static final int lightblue = 2131100072;

    public static final int lightcoral = 2131100073;

    public static final int lightcyan = 2131100074;

    public static final int lightgoldenrodyellow = 2131100076;

    public static final int lightgray = 2131100077;

    public static final int lightgreen = 2131100078;

    public static final int lightgrey = 2131100079;

    public static final int lightpink = 2131100080;

    public static final int lightsalmon = 2131100081;

    public static final int lightseagreen = 2131100082;

    public static final int lightskyblue = 2131100083;

    public static final int lightslategray = 2131100084;

    public static final int lightslategrey = 2131100085;

    public static final int lightsteelblue = 2131100086;

    public static final int lightyellow = 2131100087;

    public static final int lime = 2131100088;

    public static final int limegreen = 2131100089;

    public static final int linen = 2131100090;

    public static final int list_divider = 2131100092;

    public static final int live2 = 2131100097;

    public static final int live3 = 2131100098;

    public static final int live4 = 2131100099;

    public static final int livewhite = 2131100100;

    public static final int logintextback = 2131100103;

    public static final int magenta = 2131100710;

    public static final int maroon = 2131100711;

    public static final int mediumaquamarine = 2131100903;

    public static final int mediumblue = 2131100904;

    public static final int mediumorchid = 2131100905;

    public static final int mediumpurple = 2131100906;

    public static final int mediumseagreen = 2131100907;

    public static final int mediumslateblue = 2131100908;

    public static final int mediumspringgreen = 2131100909;

    public static final int mediumturquoise = 2131100910;

    public static final int mediumvioletred = 2131100911;

    public static final int midnightblue = 2131100914;

    public static final int mintcream = 2131100915;

    public static final int mistyrose = 2131100916;

    public static final int moccasin = 2131100917;

    public static final int navBarColor = 2131100974;

    public static final int navajowhite = 2131100975;

    public static final int navy = 2131100976;

    public static final int nestleApp = 2131100977;

    public static final int newsselectionback = 2131100978;

    public static final int nonProductive = 2131100979;

    public static final int nonVisited = 2131100980;

    public static final int normal = 2131100981;

    public static final int oldlace = 2131100992;

    public static final int olive = 2131100993;

    public static final int olivedrab = 2131100994;

    public static final int orange = 2131100996;

    public static final int orangered = 2131101001;

    public static final int orchid = 2131101002;

    public static final int orderedSku = 2131101003;

    public static final int palegoldenrod = 2131101005;

    public static final int palegreen = 2131101006;

    public static final int paleturquoise = 2131101007;

    public static final int palevioletred = 2131101008;

    public static final int papayawhip = 2131101009;

    public static final int pass_or_driver_border = 2131101010;

    public static final int peachpuff = 2131101011;

    public static final int peru = 2131101012;

    public static final int pink = 2131101013;

    public static final int playhead_edge = 2131101014;

    public static final int playhead_fill = 2131101015;

    public static final int playhead_tick_color = 2131101016;

    public static final int plum = 2131101017;

    public static final int powderblue = 2131101018;

    public static final int productive = 2131101033;

    public static final int purple = 2131101043;

    public static final int red = 2131101065;

    public static final int red_back = 2131101073;

    public static final int red_light = 2131101074;

    public static final int red_light_2 = 2131101075;

    public static final int rosybrown = 2131101087;

    public static final int royalblue = 2131101088;

    public static final int s = 2131101089;

    public static final int saddlebrown = 2131101090;

    public static final int salmon = 2131101091;

    public static final int sandybrown = 2131101092;

    public static final int seagreen = 2131101094;

    public static final int seashell = 2131101095;

    public static final int sidebar_backg = 2131101112;

    public static final int sidebar_background = 2131101113;

    public static final int sienna = 2131101114;

    public static final int silver = 2131101115;

    public static final int skyBlue = 2131101116;

    public static final int skyblue = 2131101117;

    public static final int slateblue = 2131101118;

    public static final int slategray = 2131101119;

    public static final int slategrey = 2131101120;

    public static final int slide_dark_black = 2131101121;

    public static final int slide_dark_gray = 2131101122;

    public static final int snow = 2131101123;

    public static final int sp_bg = 2131101124;

    public static final int springgreen = 2131101125;

    public static final int ss_spinner = 2131101127;

    public static final int steelblue = 2131101152;

    public static final int tag_blue_bg = 2131101171;

    public static final int tag_blue_light_bg = 2131101172;

    public static final int tag_green_bg = 2131101173;

    public static final int tag_orange_bg = 2131101174;

    public static final int tag_red_bg = 2131101175;

    public static final int tan = 2131101176;

    public static final int tap_dark = 2131101178;

    public static final int tap_light = 2131101179;

    public static final int teal = 2131101180;

    public static final int testcolor = 2131101184;

    public static final int text_dark = 2131101198;

    public static final int text_grey = 2131101199;

    public static final int textback = 2131101213;

    public static final int textcolor = 2131101214;

    public static final int textcolordark = 2131101215;

    public static final int textred = 2131101216;

    public static final int textsmall = 2131101217;

    public static final int textwhite = 2131101218;

    public static final int thistle = 2131101227;

    public static final int tomato = 2131101230;

    public static final int transparent = 2131101239;

    public static final int trip_green = 2131101240;

    public static final int trip_red = 2131101241;

    public static final int trip_yellow = 2131101242;

    public static final int trip_yellow_light = 2131101243;

    public static final int turquoise = 2131101244;

    public static final int txt_color_f = 2131101245;

    public static final int txt_sel = 2131101246;

    public static final int txtvideo = 2131101247;

    public static final int upgrade_text = 2131101274;

    public static final int wheat = 2131101281;

    public static final int white = 2131101282;

    public static final int whitebg = 2131101285;

    public static final int whitesmoke = 2131101286;

    private color() {}
  }

  public static final class drawable {
    public static final int demo_product = 2131231037;

    public static final int edt_bg = 2131231066;

    public static final int product_default_img = 2131231815;

    public static final int search_bg = 2131231877;

    private drawable() {}
  }

  public static final class id {
    public static final int EditText_StockCount = 2131361821;

    public static final int EditText_comment = 2131361823;

    public static final int EditText_remrk = 2131361824;

    public static final int action_stockTakingOutletList_to_stockTakingProductFragment = 2131362152;

    public static final int autoComTv = 2131362273;

    public static final int btnBack = 2131362379;

    public static final int btnCaptureImage = 2131362395;

    public static final int btnSubmit = 2131362605;

    public static final int captureLogo = 2131362770;

    public static final int capturedImage = 2131362771;

    public static final int cardCall = 2131362786;

    public static final int cardMap = 2131362823;

    public static final int cardResult = 2131362841;

    public static final int cardView2 = 2131362865;

    public static final int cbCheckBangla = 2131362901;

    public static final int et_carton = 2131363539;

    public static final int et_holder = 2131363543;

    public static final int et_pcs = 2131363547;

    public static final int guideline1 = 2131363698;

    public static final int holderSearch = 2131363828;

    public static final int ivProduct = 2131364112;

    public static final int ivTick = 2131364135;

    public static final int layReason = 2131364214;

    public static final int linearLayout2 = 2131364296;

    public static final int linearLayoutNo = 2131364306;

    public static final int linearLayoutYes = 2131364307;

    public static final int parentLayout = 2131364949;

    public static final int radioBtnGrp = 2131365107;

    public static final int radio_no = 2131365127;

    public static final int radio_yes = 2131365128;

    public static final int recyclerView = 2131365155;

    public static final int rest_remark = 2131365186;

    public static final int searchInput = 2131365337;

    public static final int seekbar = 2131365372;

    public static final int seekbarEnd = 2131365373;

    public static final int seekbarStart = 2131365374;

    public static final int stockCount = 2131365703;

    public static final int stockTakingOutletList = 2131365710;

    public static final int stockTakingProductFragment = 2131365711;

    public static final int stock_taking_nav_graph = 2131365712;

    public static final int submit = 2131365724;

    public static final int swipeRefreshLayout = 2131365759;

    public static final int text_input_layout_cartoon = 2131365958;

    public static final int text_input_layout_pcs = 2131365959;

    public static final int til = 2131366010;

    public static final int til_EditText_StockCount = 2131366027;

    public static final int title = 2131366043;

    public static final int topAppBar = 2131366086;

    public static final int tvDist = 2131366334;

    public static final int tvDistance = 2131366335;

    public static final int tvFactor = 2131366366;

    public static final int tvMrp = 2131366504;

    public static final int tvProductCode = 2131366621;

    public static final int tvProductName = 2131366623;

    public static final int tvResult = 2131366670;

    public static final int tvSiteAddress = 2131366713;

    public static final int tvSiteCode = 2131366716;

    public static final int tvSiteName = 2131366724;

    public static final int tvSiteStatus = 2131366727;

    public static final int tvSubCategoryCode = 2131366776;

    public static final int tvSubCategoryName = 2131366777;

    public static final int tvTitle = 2131366792;

    public static final int view = 2131367594;

    private id() {}
  }

  public static final class layout {
    public static final int dropdown_reason = 2131558841;

    public static final int fragment_stock_taking_bottom_sheet = 2131559246;

    public static final int fragment_stock_taking_outlet_list = 2131559247;

    public static final int fragment_stock_taking_product = 2131559248;

    public static final int stock_taking_outlet_item = 2131559858;

    public static final int stock_taking_product_item = 2131559859;

    private layout() {}
  }

  public static final class navigation {
    public static final int stock_taking_nav_graph = 2131820599;

    private navigation() {}
  }

  public static final class string {
    public static final int Carton = 2132017157;

    public static final int Merchandising = 2132017163;

    public static final int bangla = 2132017339;

    public static final int code_tv = 2132017470;

    public static final int comment = 2132017485;

    public static final int factor_tv = 2132017857;

    public static final int hello_blank_fragment = 2132017946;

    public static final int image_capture_validation = 2132017974;

    public static final int map = 2132018190;

    public static final int merchandise_product_present = 2132018222;

    public static final int mrp_tv = 2132018246;

    public static final int no = 2132018354;

    public static final int no_items_available = 2132018367;

    public static final int outlet_is_out_of_range = 2132018526;

    public static final int outlet_list = 2132018527;

    public static final int own_sku_facing = 2132018554;

    public static final int own_sku_facing_validation = 2132018555;

    public static final int pcs = 2132018589;

    public static final int please_enter_a_valid_quantity = 2132018631;

    public static final int please_select_a_reason = 2132018646;

    public static final int remaining_150 = 2132018782;

    public static final int remark_150_character = 2132018784;

    public static final int same_category_other_sku_facing = 2132018829;

    public static final int same_category_sku_facing = 2132018830;

    public static final int samve_category_other_sku_facing_validation = 2132018832;

    public static final int search_merchandise = 2132018845;

    public static final int search_outlet = 2132018847;

    public static final int select_reason = 2132018899;

    public static final int stock_count = 2132019027;

    public static final int sub_category_code_tv = 2132019043;

    public static final int sub_category_name_tv = 2132019044;

    public static final int submit = 2132019049;

    public static final int total_rack_sku_facing = 2132019251;

    public static final int total_rack_sku_facing_validation = 2132019252;

    public static final int yes = 2132019387;

    private string() {}
  }
}
