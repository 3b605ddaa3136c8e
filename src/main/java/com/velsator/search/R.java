package com.velsator.search;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bgColor = 0x7f040094;
        public static final int cardTitle = 0x7f0400e0;

        private attr() {}
    }

    public static final class color {
        public static final int dim_color = 0x7f060123;
        public static final int highlight_color = 0x7f060186;
        public static final int selected_stroke = 0x7f0605af;
        public static final int text_selected = 0x7f060617;
        public static final int text_unselected = 0x7f06061c;
        public static final int unselected_stroke = 0x7f060659;

        private color() {}
    }

    public static final class drawable {
        public static final int map_shop = 0x7f0803d3;
        public static final int map_user = 0x7f0803d4;

        private drawable() {}
    }

    public static final class id {
        public static final int action_navAllManagerNote_to_navNoteDetails = 0x7f0a010e;
        public static final int action_navAroundMe_to_navOutletDetails = 0x7f0a010f;
        public static final int action_navOrderHistory_to_navItemSearch = 0x7f0a012e;
        public static final int action_navOutletDetails_to_navAllManagerNote = 0x7f0a012f;
        public static final int action_navOutletDetails_to_navAllPromotion = 0x7f0a0130;
        public static final int action_navOutletDetails_to_navNoteDetails = 0x7f0a0131;
        public static final int action_navOutletDetails_to_navSiteOrderHistory = 0x7f0a0132;
        public static final int action_navSiteOrderHistory_to_navSiteProducts = 0x7f0a0133;
        public static final int area = 0x7f0a01c1;
        public static final int back = 0x7f0a01ea;
        public static final int barChart = 0x7f0a01ed;
        public static final int bottomAppBar = 0x7f0a0213;
        public static final int brnRefresh = 0x7f0a0224;
        public static final int btnAddShop = 0x7f0a023c;
        public static final int btnBack = 0x7f0a024b;
        public static final int btnCheckIn = 0x7f0a0267;
        public static final int btnClearText = 0x7f0a026d;
        public static final int btnDatePicker = 0x7f0a0285;
        public static final int btnEdit = 0x7f0a0296;
        public static final int btnExpand = 0x7f0a029e;
        public static final int btnFilter = 0x7f0a02a2;
        public static final int btnMenu = 0x7f0a02d2;
        public static final int btnModify = 0x7f0a02d3;
        public static final int btnNote = 0x7f0a02dd;
        public static final int btnOrder = 0x7f0a02df;
        public static final int btnOutlet = 0x7f0a02e2;
        public static final int btnPerson = 0x7f0a02e4;
        public static final int btnRefresh = 0x7f0a02f9;
        public static final int btnReport = 0x7f0a0300;
        public static final int btnViewAll = 0x7f0a0351;
        public static final int bubbleTabBar = 0x7f0a0385;
        public static final int cardButtons = 0x7f0a03e1;
        public static final int cardCall = 0x7f0a03e2;

        public static final int cardCategory = 0x7f0a03e3;
        public static final int cardEthnicity = 0x7f0a03f4;
        public static final int cardImage2 = 0x7f0a03f9;
        public static final int cardImage4 = 0x7f0a03fb;
        public static final int cardMap = 0x7f0a0407;
        public static final int cardOutlet = 0x7f0a040a;
        public static final int cardPerson = 0x7f0a0411;
        public static final int chip100m = 0x7f0a0494;
        public static final int chip10m = 0x7f0a0495;
        public static final int chip1Month = 0x7f0a0496;
        public static final int chip2Months = 0x7f0a0497;
        public static final int chip50m = 0x7f0a0498;
        public static final int chip7Days = 0x7f0a0499;
        public static final int chipActive = 0x7f0a049a;
        public static final int chipAll = 0x7f0a049b;
        public static final int chipAllM = 0x7f0a049c;
        public static final int chipAllRule = 0x7f0a049d;
        public static final int chipAsm = 0x7f0a049f;
        public static final int chipBuh = 0x7f0a04a0;
        public static final int chipDealer = 0x7f0a04a3;
        public static final int chipDm = 0x7f0a04a5;
        public static final int chipDormant = 0x7f0a04a6;
        public static final int chipDsm = 0x7f0a04a7;
        public static final int chipHos = 0x7f0a04af;
        public static final int chipMtd = 0x7f0a04b2;
        public static final int chipNew = 0x7f0a04b3;
        public static final int chipNoOrder = 0x7f0a04b4;
        public static final int chipNotVisited = 0x7f0a04b5;
        public static final int chipShowRoom = 0x7f0a04b8;
        public static final int chipSr = 0x7f0a04b9;
        public static final int chipStarred = 0x7f0a04ba;
        public static final int chipTsm = 0x7f0a04bc;
        public static final int constraintLayout = 0x7f0a050f;
        public static final int count = 0x7f0a051d;
        public static final int cover = 0x7f0a0530;
        public static final int date = 0x7f0a054e;
        public static final int division = 0x7f0a05b7;
        public static final int fabChangeViewType = 0x7f0a071a;
        public static final int filterAround = 0x7f0a0729;
        public static final int filterGeo = 0x7f0a072c;
        public static final int filterViewPager = 0x7f0a072f;
        public static final int frequentlySkuCard = 0x7f0a074a;
        public static final int groupMissing = 0x7f0a0763;
        public static final int groupNotAssigned = 0x7f0a0764;
        public static final int groupVisited = 0x7f0a0765;
        public static final int holderButton = 0x7f0a07a4;
        public static final int holderChart = 0x7f0a07a8;
        public static final int holderExtraCount = 0x7f0a07bd;
        public static final int holderExtraCount2 = 0x7f0a07be;
        public static final int holderImage = 0x7f0a07c9;
        public static final int holderImage2 = 0x7f0a07ca;
        public static final int holderItemSummary = 0x7f0a07cc;
        public static final int holderOrder = 0x7f0a07dc;
        public static final int holderPeriod = 0x7f0a07e8;
        public static final int holderReportSummary = 0x7f0a07f0;
        public static final int holderSalesSummary = 0x7f0a07f3;
        public static final int holderSearch = 0x7f0a07f4;
        public static final int holderTotalDues = 0x7f0a0811;
        public static final int image1 = 0x7f0a086a;
        public static final int image2 = 0x7f0a086b;
        public static final int image3 = 0x7f0a086c;
        public static final int image4 = 0x7f0a086d;
        public static final int imageView = 0x7f0a0877;
        public static final int imageView2 = 0x7f0a0878;
        public static final int imgTopBottom = 0x7f0a0897;
        public static final int ivArrow = 0x7f0a08d1;
        public static final int ivProfile = 0x7f0a0912;
        public static final int ivTeleStatus = 0x7f0a0926;
        public static final int linearLayout = 0x7f0a09bd;
        public static final int llbg = 0x7f0a09ff;
        public static final int mainLayout = 0x7f0a0a9c;
        public static final int managerActivityCard = 0x7f0a0aa4;
        public static final int mapFragment = 0x7f0a0aa7;
        public static final int name = 0x7f0a0b1d;
        public static final int navAllManagerNote = 0x7f0a0b1f;
        public static final int navAllPromotion = 0x7f0a0b20;
        public static final int navItemSearch = 0x7f0a0b26;
        public static final int navNoteDetails = 0x7f0a0b2b;
        public static final int navOutletDetails = 0x7f0a0b2d;
        public static final int navSearch = 0x7f0a0b31;
        public static final int navSiteOrderHistory = 0x7f0a0b32;
        public static final int navSiteProducts = 0x7f0a0b33;
        public static final int nonFocusedItemsCard = 0x7f0a0bb1;
        public static final int outletName = 0x7f0a0c2e;
        public static final int ownerName = 0x7f0a0c46;
        public static final int ownerPhone = 0x7f0a0c47;
        public static final int parent = 0x7f0a0c52;
        public static final int parentFilter = 0x7f0a0c54;
        public static final int ratingBar = 0x7f0a0d0e;
        public static final int recyclerView = 0x7f0a0d23;
        public static final int rvComments = 0x7f0a0d7f;
        public static final int rvItems = 0x7f0a0d89;
        public static final int rvOrderHistory = 0x7f0a0d97;
        public static final int rvOrderProducts = 0x7f0a0d99;
        public static final int scrollView = 0x7f0a0dcc;
        public static final int search = 0x7f0a0dd4;
        public static final int searchEditText = 0x7f0a0dd8;
        public static final int searchLayout = 0x7f0a0dda;
        public static final int searchViewPager = 0x7f0a0dde;
        public static final int search_nav_graph = 0x7f0a0de7;
        public static final int signUpArea = 0x7f0a0e4f;
        public static final int signUpDivision = 0x7f0a0e50;
        public static final int signUpState = 0x7f0a0e51;
        public static final int sitePromotionsCard = 0x7f0a0e5d;
        public static final int state = 0x7f0a0f36;
        public static final int statusChip = 0x7f0a0f3e;
        public static final int statusChipDis = 0x7f0a0f3f;
        public static final int statusChipFilter = 0x7f0a0f40;
        public static final int statusChipRule = 0x7f0a0f41;
        public static final int summaryReport = 0x7f0a0f65;
        public static final int summarySales = 0x7f0a0f66;
        public static final int swipeRefreshLayout = 0x7f0a0f7f;
        public static final int textOutlet = 0x7f0a0fdb;
        public static final int textPerson = 0x7f0a0fdf;
        public static final int textView = 0x7f0a0fee;
        public static final int title = 0x7f0a109b;
        public static final int title2 = 0x7f0a109d;
        public static final int titleCurrentArea = 0x7f0a10a0;
        public static final int topAppBar = 0x7f0a10c6;
        public static final int topFiveCategoryReport = 0x7f0a10c7;
        public static final int tvAssignForm = 0x7f0a1135;
        public static final int tvAssignTo = 0x7f0a1136;
        public static final int tvBack = 0x7f0a1143;
        public static final int tvBucketSize = 0x7f0a114e;
        public static final int tvBuyItem = 0x7f0a114f;
        public static final int tvBuyItemTitle = 0x7f0a1150;
        public static final int tvCategory = 0x7f0a1158;
        public static final int tvClearFilter = 0x7f0a1170;
        public static final int tvCollectionAmount = 0x7f0a1176;
        public static final int tvContent = 0x7f0a1180;
        public static final int tvDate = 0x7f0a1193;
        public static final int tvDeliveryAmount = 0x7f0a11a2;
        public static final int tvDistance = 0x7f0a11bf;
        public static final int tvDuesAmount = 0x7f0a11cb;
        public static final int tvEthnicity = 0x7f0a11d4;
        public static final int tvExpenseAmount = 0x7f0a11d9;
        public static final int tvExtraCount = 0x7f0a11da;
        public static final int tvExtraCount2 = 0x7f0a11db;
        public static final int tvFreeItem = 0x7f0a11e8;
        public static final int tvFreeItemTitle = 0x7f0a11ea;
        public static final int tvInvoiceAmount = 0x7f0a121d;
        public static final int tvItemCount = 0x7f0a1228;
        public static final int tvItemFactor = 0x7f0a122b;
        public static final int tvItemInfo = 0x7f0a122f;
        public static final int tvItemName = 0x7f0a1231;
        public static final int tvJobAssignTime = 0x7f0a1236;
        public static final int tvJobDoneTime = 0x7f0a1237;
        public static final int tvJobStatus = 0x7f0a1238;
        public static final int tvLPC = 0x7f0a1239;
        public static final int tvLastOrder = 0x7f0a123f;
        public static final int tvLastVisited = 0x7f0a1241;
        public static final int tvMobile = 0x7f0a1262;
        public static final int tvName = 0x7f0a126a;
        public static final int tvNoOfSr = 0x7f0a1273;
        public static final int tvNote = 0x7f0a127e;
        public static final int tvOferTitle = 0x7f0a1288;
        public static final int tvOffer = 0x7f0a1289;
        public static final int tvOrderAmount = 0x7f0a1296;
        public static final int tvOrderCount = 0x7f0a1299;
        public static final int tvOrderNo = 0x7f0a129c;
        public static final int tvPromoExpense = 0x7f0a12ed;
        public static final int tvPromotionName = 0x7f0a12ef;
        public static final int tvQty = 0x7f0a12f0;
        public static final int tvRate = 0x7f0a12ff;
        public static final int tvRole = 0x7f0a1319;
        public static final int tvSiteAddress = 0x7f0a1339;
        public static final int tvSiteCode = 0x7f0a133c;
        public static final int tvSiteName = 0x7f0a1344;
        public static final int tvSiteStatus = 0x7f0a1347;
        public static final int tvSkuCount = 0x7f0a134a;
        public static final int tvSolutionNote = 0x7f0a1350;
        public static final int tvSrContribution = 0x7f0a1357;
        public static final int tvSrInfo = 0x7f0a1359;
        public static final int tvSrName = 0x7f0a135a;
        public static final int tvSrNumber = 0x7f0a135b;
        public static final int tvStaffId = 0x7f0a135f;
        public static final int tvTitleAssignForm = 0x7f0a1389;
        public static final int tvTitleAssignTo = 0x7f0a138a;
        public static final int tvTitleCount = 0x7f0a138d;
        public static final int tvTitleNote = 0x7f0a1392;
        public static final int tvTotalCount = 0x7f0a13a8;
        public static final int tvTotalDuesAmount = 0x7f0a13af;
        public static final int tvTotalOrderCount = 0x7f0a13b9;
        public static final int tvTotalSr = 0x7f0a13c8;
        public static final int tvTotalVisited = 0x7f0a13cc;
        public static final int tvTypeIndicator = 0x7f0a13d4;
        public static final int tvUniqueOrder = 0x7f0a13d5;
        public static final int tvUniqueShop = 0x7f0a13d7;
        public static final int tvUniqueVisit = 0x7f0a13d8;
        public static final int tvUserStatus = 0x7f0a13de;
        public static final int tvValue = 0x7f0a13e2;
        public static final int tvgrvAmount = 0x7f0a14ad;
        public static final int txtComment = 0x7f0a14ee;
        public static final int txtDate = 0x7f0a1503;
        public static final int txtDateTime = 0x7f0a1507;
        public static final int txtEmpName = 0x7f0a153a;
        public static final int view = 0x7f0a16aa;

        private id() {}
    }

    public static final class layout {
        public static final int fragment_all_manager_note = 0x7f0d01d2;
        public static final int fragment_all_promotion = 0x7f0d01d5;
        public static final int fragment_around_me = 0x7f0d01d9;
        public static final int fragment_filter_around = 0x7f0d0244;
        public static final int fragment_filter_around_user = 0x7f0d0245;
        public static final int fragment_filter_geo = 0x7f0d0246;
        public static final int fragment_item_search = 0x7f0d026c;
        public static final int fragment_note_details = 0x7f0d02a5;
        public static final int fragment_order_products = 0x7f0d02b5;
        public static final int fragment_outlet_details = 0x7f0d02c3;
        public static final int fragment_search_list = 0x7f0d0316;
        public static final int fragment_search_map = 0x7f0d0317;
        public static final int fragment_site_orders = 0x7f0d032b;
        public static final int fragment_user_list = 0x7f0d037e;
        public static final int list_item_frequently_sku = 0x7f0d044a;
        public static final int list_item_manager_activity = 0x7f0d044f;
        public static final int list_item_missing = 0x7f0d0451;
        public static final int list_item_note_comment = 0x7f0d0456;
        public static final int list_item_order = 0x7f0d045b;
        public static final int list_item_outlet = 0x7f0d0460;
        public static final int list_item_product = 0x7f0d0464;
        public static final int list_item_search_product = 0x7f0d046f;
        public static final int list_item_site_promotions = 0x7f0d0472;
        public static final int list_item_user = 0x7f0d047b;
        public static final int list_item_visited = 0x7f0d047e;
        public static final int marker_view = 0x7f0d0493;
        public static final int outlet_area_summary_card = 0x7f0d04fa;
        public static final int outlet_details_card = 0x7f0d04fc;
        public static final int outlet_frequently_sku_card = 0x7f0d04fe;
        public static final int outlet_report_summary_card = 0x7f0d0503;
        public static final int outlet_sales_summary_card = 0x7f0d0504;
        public static final int outlet_top_five_category_reprt_card = 0x7f0d0506;
        public static final int site_promotions_card = 0x7f0d0591;
        public static final int user_report_summary_card = 0x7f0d05df;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0f0005;
        public static final int search_type_menu = 0x7f0f0024;

        private menu() {}
    }

    public static final class navigation {
        public static final int search_navigation = 0x7f110035;

        private navigation() {}
    }

    public static final class string {
        public static final int _100m = 0x7f140015;
        public static final int _10m = 0x7f140016;
        public static final int _1_month = 0x7f140017;
        public static final int _2_month = 0x7f140018;
        public static final int _50m = 0x7f140019;
        public static final int _7_days = 0x7f14001a;
        public static final int active = 0x7f14004f;
        public static final int add_outlet = 0x7f140058;
        public static final int address = 0x7f140060;
        public static final int all = 0x7f14006f;
        public static final int amount = 0x7f140078;
        public static final int area_wise_summary = 0x7f140098;
        public static final int asm = 0x7f14009a;
        public static final int assigned_from = 0x7f1400a6;
        public static final int assigned_to = 0x7f1400a8;
        public static final int bangladeshi = 0x7f1400bc;
        public static final int bucket_size = 0x7f1400dd;
        public static final int buh = 0x7f1400df;
        public static final int buy_items = 0x7f1400e4;
        public static final int call = 0x7f1400e6;
        public static final int category = 0x7f140103;
        public static final int change_view = 0x7f140114;
        public static final int check_your_internet = 0x7f140120;
        public static final int clear_all_filter = 0x7f140129;
        public static final int clear_filter = 0x7f14012a;
        public static final int collection = 0x7f140143;
        public static final int comment = 0x7f14014d;
        public static final int comments = 0x7f14014e;
        public static final int date = 0x7f1401a4;
        public static final int date_colon = 0x7f1401a7;
        public static final int date_time = 0x7f1401a9;
        public static final int dealer = 0x7f1401ae;
        public static final int dealer_c = 0x7f1401af;
        public static final int dealer_code_tv = 0x7f1401b0;
        public static final int delivery = 0x7f1401c8;
        public static final int details = 0x7f1401dc;
        public static final int distance = 0x7f1401f5;
        public static final int dm = 0x7f140201;
        public static final int dormant = 0x7f140216;
        public static final int dsm = 0x7f140228;
        public static final int dues = 0x7f14022d;
        public static final int edit = 0x7f140233;
        public static final int edit_outlet = 0x7f140235;
        public static final int expense = 0x7f1402b9;
        public static final int fab = 0x7f1402bc;
        public static final int filter = 0x7f1402ca;
        public static final int find_by_location = 0x7f1402d0;
        public static final int free_item = 0x7f1402df;
        public static final int frequently_sku = 0x7f1402e3;
        public static final int groups_not_assigned = 0x7f14030a;
        public static final int grv = 0x7f14030c;
        public static final int hello_blank_fragment = 0x7f14031a;
        public static final int hos = 0x7f14032d;
        public static final int in_route_not_receiving_calls_and_no_orders_placed = 0x7f14033b;
        public static final int in_route_receiving_calls_and_orders_placed = 0x7f14033c;
        public static final int in_route_receiving_calls_but_no_orders_placed = 0x7f14033d;
        public static final int invoice = 0x7f140348;
        public static final int item_count = 0x7f140358;
        public static final int item_factor = 0x7f140359;
        public static final int item_name = 0x7f14035a;
        public static final int job_assign_time = 0x7f140366;
        public static final int job_done_time = 0x7f140367;
        public static final int job_status = 0x7f140368;
        public static final int last_5_months = 0x7f14037d;
        public static final int last_order = 0x7f140387;
        public static final int last_visited = 0x7f140388;
        public static final int lpc = 0x7f1403b5;
        public static final int manager_activities = 0x7f14040d;
        public static final int map = 0x7f14040e;
        public static final int menu = 0x7f14042d;
        public static final int missing_groups = 0x7f140434;
        public static final int mtd = 0x7f140451;
        public static final int n_a = 0x7f140496;
        public static final int name = 0x7f140497;
        public static final int newUser = 0x7f1404ac;
        public static final int no_order = 0x7f1404cb;
        public static final int non_focused_items_category = 0x7f1404ec;
        public static final int not_implemented = 0x7f1404f8;
        public static final int not_in_route_not_receiving_calls_and_no_orders_placed = 0x7f1404f9;
        public static final int not_visited = 0x7f140500;
        public static final int note = 0x7f140501;
        public static final int note_colon = 0x7f140503;
        public static final int offer = 0x7f140516;
        public static final int ok = 0x7f14051a;
        public static final int order = 0x7f140525;
        public static final int order_count = 0x7f140529;
        public static final int order_details = 0x7f14052b;
        public static final int order_items = 0x7f14052f;
        public static final int order_no = 0x7f140532;
        public static final int outlet = 0x7f14054d;
        public static final int outlet_address_not_found = 0x7f140550;
        public static final int outlet_code_tv = 0x7f140556;
        public static final int outlet_status_definitions = 0x7f14056f;
        public static final int outlet_type = 0x7f140571;
        public static final int owner = 0x7f14057c;
        public static final int people = 0x7f1405a6;
        public static final int period = 0x7f1405a9;
        public static final int permission_to_edit_outlet_not_granted = 0x7f1405b3;
        public static final int promo_exp = 0x7f14062e;
        public static final int promotions = 0x7f140631;
        public static final int qty = 0x7f140642;
        public static final int rate = 0x7f14064b;
        public static final int refresh = 0x7f140652;
        public static final int report = 0x7f140669;
        public static final int report_summary = 0x7f14066a;
        public static final int rule = 0x7f140688;
        public static final int select_area = 0x7f1406bf;
        public static final int select_division = 0x7f1406cb;
        public static final int select_state = 0x7f1406da;
        public static final int showroom = 0x7f1406fd;
        public static final int sku_count = 0x7f14070a;
        public static final int solution = 0x7f140710;
        public static final int solution_colon = 0x7f140712;
        public static final int sr = 0x7f140724;
        public static final int sr_colon = 0x7f140727;
        public static final int sr_input = 0x7f140728;
        public static final int starred = 0x7f140733;
        public static final int tele_status = 0x7f1407a8;
        public static final int top_5_categories_report = 0x7f140811;
        public static final int total_dues = 0x7f140821;
        public static final int total_outlets = 0x7f14082d;
        public static final int total_sr = 0x7f140836;
        public static final int total_users = 0x7f140838;
        public static final int tsm = 0x7f140845;
        public static final int unique_shop = 0x7f14085c;
        public static final int unique_visit = 0x7f14085d;
        public static final int unknown = 0x7f14085e;
        public static final int value = 0x7f14087a;
        public static final int value_colon = 0x7f14087c;
        public static final int values = 0x7f14087e;
        public static final int view_all = 0x7f140893;
        public static final int visit_count = 0x7f140897;
        public static final int visited_groups = 0x7f14089a;

        private string() {}
    }

    public static final class styleable {
        public static final int details_bgColor = 0x00000000;
        public static final int details_cardTitle = 0x00000001;
        public static final int[] details = { 0x7f040094, 0x7f0400e0 };

        private styleable() {}
    }
}
