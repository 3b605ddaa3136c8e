package com.example.support_ticket;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060037;
        public static final int purple_200 = 0x7f060574;
        public static final int purple_500 = 0x7f060575;
        public static final int purple_700 = 0x7f060576;
        public static final int teal_200 = 0x7f0605fd;
        public static final int teal_700 = 0x7f0605fe;
        public static final int white = 0x7f060662;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_file_document = 0x7f080262;
        public static final int ic_gallery = 0x7f08026a;
        public static final int ic_launcher_background = 0x7f080283;
        public static final int ic_launcher_foreground = 0x7f080284;
        public static final int ic_lock = 0x7f08028d;
        public static final int ic_unlock = 0x7f080381;

        private drawable() {
        }
    }

    public static final class id {
        public static final int NewSrId = 0x7f0a004a;
        public static final int ScrollView01 = 0x7f0a005e;
        public static final int agentCard = 0x7f0a019d;
        public static final int agent_name = 0x7f0a019e;
        public static final int bpCard = 0x7f0a0222;
        public static final int bpName = 0x7f0a0223;
        public static final int btnBack = 0x7f0a024b;
        public static final int btnCall = 0x7f0a0254;
        public static final int btnCaptureImage = 0x7f0a025b;
        public static final int btnClose = 0x7f0a026e;
        public static final int btnDatePicker = 0x7f0a0285;
        public static final int btnDialogOkay = 0x7f0a028e;
        public static final int btnMenu = 0x7f0a02d2;
        public static final int btnPrint = 0x7f0a02eb;
        public static final int btnSubmit = 0x7f0a032d;
        public static final int bubbleTabBar = 0x7f0a0385;
        public static final int cardImage1 = 0x7f0a03f8;
        public static final int cardImage2 = 0x7f0a03f9;
        public static final int cardview = 0x7f0a0447;
        public static final int comment = 0x7f0a04fb;
        public static final int commentBy = 0x7f0a04fc;
        public static final int commentTime = 0x7f0a04fd;
        public static final int constraintLayout = 0x7f0a050f;
        public static final int dayFriday = 0x7f0a0558;
        public static final int dayMonday = 0x7f0a055c;
        public static final int daySaturday = 0x7f0a055f;
        public static final int daySunday = 0x7f0a0561;
        public static final int dayThursday = 0x7f0a0563;
        public static final int dayTuesday = 0x7f0a0564;
        public static final int dayWednesday = 0x7f0a0565;
        public static final int description = 0x7f0a058b;
        public static final int detailsCard = 0x7f0a0592;
        public static final int developerCard = 0x7f0a0594;
        public static final int developerName = 0x7f0a0595;
        public static final int edMonday = 0x7f0a05ee;
        public static final int edSaturday = 0x7f0a05ef;
        public static final int edSunday = 0x7f0a05f0;
        public static final int edThursday = 0x7f0a05f1;
        public static final int edTuesday = 0x7f0a05f2;
        public static final int edWednesday = 0x7f0a05f3;
        public static final int edayFriday = 0x7f0a05f4;
        public static final int edayMonday = 0x7f0a05f5;
        public static final int edaySaturday = 0x7f0a05f6;
        public static final int edaySunday = 0x7f0a05f7;
        public static final int edayThursday = 0x7f0a05f8;
        public static final int edayTuesday = 0x7f0a05f9;
        public static final int edayWednesday = 0x7f0a05fa;
        public static final int edtThana = 0x7f0a0635;
        public static final int etBase = 0x7f0a0675;
        public static final int etDescription = 0x7f0a0683;
        public static final int etNewMonday = 0x7f0a0699;
        public static final int etNewSaturday = 0x7f0a069b;
        public static final int etNewSrId = 0x7f0a069c;
        public static final int etNewSrName = 0x7f0a069d;
        public static final int etNewSunday = 0x7f0a069e;
        public static final int etNewThursday = 0x7f0a069f;
        public static final int etNewTuesday = 0x7f0a06a0;
        public static final int etNewWednesday = 0x7f0a06a1;
        public static final int etPrevSrId = 0x7f0a06b5;
        public static final int etPrevSrName = 0x7f0a06b6;
        public static final int etProblemText = 0x7f0a06b7;
        public static final int etReply = 0x7f0a06be;
        public static final int holderBottom = 0x7f0a07a1;
        public static final int holderSearch = 0x7f0a07f4;
        public static final int holderSelectDistributor = 0x7f0a07f8;
        public static final int image1 = 0x7f0a086a;
        public static final int image2 = 0x7f0a086b;
        public static final int imageViewDistributor = 0x7f0a087b;
        public static final int info = 0x7f0a08a8;
        public static final int infoContainer = 0x7f0a08aa;
        public static final int ivArrowDist = 0x7f0a08d2;
        public static final int ivCloseDistributor = 0x7f0a08e5;
        public static final int ivIcon = 0x7f0a08f5;
        public static final int ivLock = 0x7f0a0900;
        public static final int ivProfile = 0x7f0a0912;
        public static final int ivUnlock = 0x7f0a0929;
        public static final int iv_call = 0x7f0a0938;
        public static final int iv_camera = 0x7f0a0939;
        public static final int iv_files = 0x7f0a0942;
        public static final int iv_gallery = 0x7f0a0943;
        public static final int llBaseThana = 0x7f0a09e4;
        public static final int llDayWiseRoute = 0x7f0a09e9;
        public static final int llDealerZm = 0x7f0a09ea;
        public static final int llImageHolder = 0x7f0a09ee;
        public static final int llNewDayWiseRoute = 0x7f0a09f2;
        public static final int llNewDealer = 0x7f0a09f3;
        public static final int llNewSrInfo = 0x7f0a09f4;
        public static final int llOldSrInfo = 0x7f0a09f5;
        public static final int llPreviousDayWiseRoute = 0x7f0a09f6;
        public static final int llSrZone = 0x7f0a09fa;
        public static final int newMonday = 0x7f0a0b91;
        public static final int newSaturday = 0x7f0a0b93;
        public static final int newSrName = 0x7f0a0b94;
        public static final int newSunday = 0x7f0a0b95;
        public static final int newThursday = 0x7f0a0b96;
        public static final int newTuesday = 0x7f0a0b97;
        public static final int newWednesday = 0x7f0a0b98;
        public static final int noDataFound = 0x7f0a0b9c;
        public static final int otherImagesHolder = 0x7f0a0c1b;
        public static final int parentCard = 0x7f0a0c53;
        public static final int pdMonday = 0x7f0a0c6a;
        public static final int pdSaturday = 0x7f0a0c6b;
        public static final int pdSunday = 0x7f0a0c6c;
        public static final int pdThursday = 0x7f0a0c6d;
        public static final int pdTuesday = 0x7f0a0c6e;
        public static final int pdWednesday = 0x7f0a0c6f;
        public static final int photoListRv = 0x7f0a0c82;
        public static final int prevSrId = 0x7f0a0c9b;
        public static final int prevSrName = 0x7f0a0c9c;
        public static final int previousDayWiseRoute = 0x7f0a0c9d;
        public static final int problem = 0x7f0a0ca4;
        public static final int replyListRv = 0x7f0a0d39;
        public static final int root = 0x7f0a0d5c;
        public static final int rv = 0x7f0a0d75;
        public static final int rvSupport = 0x7f0a0da8;
        public static final int scrollView = 0x7f0a0dcc;
        public static final int searchEditText = 0x7f0a0dd8;
        public static final int spinnerGroup = 0x7f0a0ed0;
        public static final int spinnerRemark = 0x7f0a0ede;
        public static final int spinnerSr = 0x7f0a0ee4;
        public static final int spinnerType = 0x7f0a0ee8;
        public static final int spinnerZone = 0x7f0a0eea;
        public static final int support_ticket_add = 0x7f0a0f6b;
        public static final int support_ticket_details = 0x7f0a0f6c;
        public static final int support_ticket_home = 0x7f0a0f6d;
        public static final int support_ticket_list = 0x7f0a0f6e;
        public static final int support_ticket_navigation = 0x7f0a0f6f;
        public static final int text_input_layout = 0x7f0a1045;
        public static final int ticketStatus = 0x7f0a1076;
        public static final int ticket_type = 0x7f0a1077;
        public static final int tilCollectionTotal = 0x7f0a107c;
        public static final int title = 0x7f0a109b;
        public static final int toolbar = 0x7f0a10bf;
        public static final int toolbarTitle = 0x7f0a10c3;
        public static final int topAppBar = 0x7f0a10c6;
        public static final int tvAddress = 0x7f0a1121;
        public static final int tvBase = 0x7f0a1149;
        public static final int tvCreator = 0x7f0a1186;
        public static final int tvDayWiseRoute = 0x7f0a119a;
        public static final int tvDialogContent = 0x7f0a11b3;
        public static final int tvDialogMessage = 0x7f0a11b5;
        public static final int tvDialogTitle = 0x7f0a11b6;
        public static final int tvDistributor = 0x7f0a11c1;
        public static final int tvExtraCount = 0x7f0a11da;
        public static final int tvId = 0x7f0a1215;
        public static final int tvName = 0x7f0a126a;
        public static final int tvNameCode = 0x7f0a126b;
        public static final int tvNewDayWiseRoute = 0x7f0a126f;
        public static final int tvStaffId = 0x7f0a135f;
        public static final int tvStatus = 0x7f0a1363;
        public static final int tvThana = 0x7f0a1386;
        public static final int tvType = 0x7f0a13d3;
        public static final int tv_assgined_agent = 0x7f0a1417;
        public static final int tv_assgined_bp = 0x7f0a1418;
        public static final int tv_assgined_developer = 0x7f0a1419;
        public static final int tv_attachment = 0x7f0a141b;
        public static final int tv_camera_label = 0x7f0a142a;
        public static final int tv_clost_hint = 0x7f0a1431;
        public static final int tv_details = 0x7f0a143b;
        public static final int tv_files_label = 0x7f0a1447;
        public static final int tv_gallery_label = 0x7f0a144c;
        public static final int tv_replies = 0x7f0a1485;
        public static final int tv_title = 0x7f0a1499;
        public static final int txtBack = 0x7f0a14cd;
        public static final int viewPager = 0x7f0a16b5;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_camera_gallery_selection = 0x7f0d0169;
        public static final int dialog_camera_gallery_selection_files = 0x7f0d016a;
        public static final int dialog_distributor = 0x7f0d017d;
        public static final int dialog_help_center = 0x7f0d0185;
        public static final int dialog_support_type_item = 0x7f0d01a2;
        public static final int fragment_support_ticket_add = 0x7f0d0359;
        public static final int fragment_support_ticket_details = 0x7f0d035a;
        public static final int fragment_support_ticket_home = 0x7f0d035b;
        public static final int fragment_support_ticket_list = 0x7f0d035c;
        public static final int item_distributor = 0x7f0d03df;
        public static final int item_photo_small = 0x7f0d0403;
        public static final int item_user = 0x7f0d0422;
        public static final int list_item_support_ticket = 0x7f0d0476;
        public static final int reply_list_item = 0x7f0d0549;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_support_ticket = 0x7f0f001c;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int support_ticket_navigation = 0x7f110038;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add_support_ticket = 0x7f14005c;
        public static final int address_text = 0x7f140065;
        public static final int app_name = 0x7f14007f;
        public static final int are_you_sure_want_to_lock_this_ticket = 0x7f140094;
        public static final int assigned_agent = 0x7f1400a3;
        public static final int assigned_bp = 0x7f1400a4;
        public static final int assigned_developer = 0x7f1400a5;
        public static final int attachments = 0x7f1400ad;
        public static final int base = 0x7f1400bf;
        public static final int call_help_center = 0x7f1400e7;
        public static final int call_helpcenter = 0x7f1400e8;
        public static final int camera = 0x7f1400f0;
        public static final int cancel = 0x7f1400f4;
        public static final int click_the_button_to_call = 0x7f14012d;
        public static final int close_hint = 0x7f140131;
        public static final int comment = 0x7f14014d;
        public static final int company_id = 0x7f140162;
        public static final int company_id_validation = 0x7f140163;
        public static final int created_at = 0x7f140191;
        public static final int created_at_title_colon = 0x7f140192;
        public static final int created_by = 0x7f140193;
        public static final int dealer_name = 0x7f1401b3;
        public static final int distribution_selected = 0x7f1401f8;
        public static final int distributor_name = 0x7f1401ff;
        public static final int enter_monday_route = 0x7f14024b;
        public static final int enter_problem_description = 0x7f14024e;
        public static final int enter_reply = 0x7f14024f;
        public static final int enter_satuday_route = 0x7f140250;
        public static final int enter_sunday_route = 0x7f140252;
        public static final int enter_thursday_route = 0x7f140253;
        public static final int enter_tuesday_route = 0x7f140254;
        public static final int enter_wednesday_route = 0x7f140256;
        public static final int for_new_dealer = 0x7f1402da;
        public static final int gallery = 0x7f1402e8;
        public static final int group_id = 0x7f140308;
        public static final int hello_blank_fragment = 0x7f14031a;
        public static final int hint = 0x7f140323;
        public static final int lock = 0x7f1403b1;
        public static final int lock_ticket = 0x7f1403b2;
        public static final int new_sr_name = 0x7f1404af;
        public static final int no_company_id_found = 0x7f1404b5;
        public static final int no_remarks_found = 0x7f1404d9;
        public static final int no_sales_group_found = 0x7f1404dc;
        public static final int no_sr_found = 0x7f1404e0;
        public static final int no_type_found = 0x7f1404e7;
        public static final int no_zone_found = 0x7f1404ea;
        public static final int nothing_found = 0x7f140509;
        public static final int phone_number = 0x7f1405b6;
        public static final int please_select_zm = 0x7f1405ec;
        public static final int prev_sr_id = 0x7f140607;
        public static final int prev_sr_name = 0x7f140608;
        public static final int previous_day_wise_route = 0x7f14060c;
        public static final int problem = 0x7f140619;
        public static final int remark = 0x7f14065f;
        public static final int remarks = 0x7f140661;
        public static final int replies = 0x7f140664;
        public static final int reply = 0x7f140665;
        public static final int reply_added_success = 0x7f140666;
        public static final int reply_hint = 0x7f140667;
        public static final int sales_group = 0x7f14068b;
        public static final int select_an_sr = 0x7f1406bb;
        public static final int select_any_of_these = 0x7f1406be;
        public static final int select_dealer = 0x7f1406c9;
        public static final int select_distributor = 0x7f1406ca;
        public static final int select_sr = 0x7f1406d8;
        public static final int select_subject = 0x7f1406db;
        public static final int select_type = 0x7f1406dc;
        public static final int select_zm = 0x7f1406df;
        public static final int select_zone = 0x7f1406e0;
        public static final int selected_values = 0x7f1406e5;
        public static final int sr_list = 0x7f140729;
        public static final int submit = 0x7f140769;
        public static final int submit_success = 0x7f140774;
        public static final int submit_ticket = 0x7f140775;
        public static final int support_ticket = 0x7f14077f;
        public static final int support_ticket_hint_base = 0x7f140780;
        public static final int support_ticket_hint_day_wise_route = 0x7f140781;
        public static final int support_ticket_hint_dealer_code = 0x7f140782;
        public static final int support_ticket_hint_friday = 0x7f140783;
        public static final int support_ticket_hint_group = 0x7f140784;
        public static final int support_ticket_hint_monday = 0x7f140785;
        public static final int support_ticket_hint_new_day_wise_route = 0x7f140786;
        public static final int support_ticket_hint_previous_day_wise_route = 0x7f140787;
        public static final int support_ticket_hint_sarurday = 0x7f140788;
        public static final int support_ticket_hint_sr_name = 0x7f140789;
        public static final int support_ticket_hint_staff_id = 0x7f14078a;
        public static final int support_ticket_hint_sunday = 0x7f14078b;
        public static final int support_ticket_hint_thana = 0x7f14078c;
        public static final int support_ticket_hint_thursday = 0x7f14078d;
        public static final int support_ticket_hint_tuesday = 0x7f14078e;
        public static final int support_ticket_hint_wednesday = 0x7f14078f;
        public static final int support_ticket_hint_zm_id = 0x7f140790;
        public static final int support_ticket_hint_zone = 0x7f140791;
        public static final int support_ticket_list = 0x7f140792;
        public static final int thana_validation = 0x7f1407b9;
        public static final int ticket_by = 0x7f1407c3;
        public static final int ticket_details = 0x7f1407c4;
        public static final int ticket_details_colon = 0x7f1407c5;
        public static final int ticket_id_ = 0x7f1407c6;
        public static final int ticket_locked_successfully = 0x7f1407c7;
        public static final int ticket_status = 0x7f1407c8;
        public static final int ticket_status_colon = 0x7f1407c9;
        public static final int ticket_status_title_colon = 0x7f1407ca;
        public static final int ticket_subject = 0x7f1407cb;
        public static final int ticket_subject_colon = 0x7f1407cc;
        public static final int ticket_type = 0x7f1407cd;
        public static final int ticket_type_colon = 0x7f1407ce;
        public static final int ticket_type_title_colon = 0x7f1407cf;
        public static final int unable_to_get_location = 0x7f140854;
        public static final int user_selected = 0x7f140872;
        public static final int validation_base = 0x7f140879;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog95Percent = 0x7f15015f;
        public static final int Theme_SPRO = 0x7f150428;

        private style() {
        }
    }
}
