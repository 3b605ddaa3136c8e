package com.velsator.welcome_screen;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f060037;
    public static final int chart_blue = 0x7f060073;
    public static final int chart_grey = 0x7f060076;
    public static final int chart_order = 0x7f060077;
    public static final int chart_pink = 0x7f060078;
    public static final int chart_visit = 0x7f060079;
    public static final int gray_300 = 0x7f060162;
    public static final int orange = 0x7f060544;
    public static final int purple_200 = 0x7f060574;
    public static final int purple_500 = 0x7f060575;
    public static final int purple_700 = 0x7f060576;
    public static final int quest_completed_green = 0x7f06057d;
    public static final int quest_goal_blue = 0x7f06057e;
    public static final int quest_label_gray = 0x7f06057f;
    public static final int quest_progress_green = 0x7f060580;
    public static final int quest_progress_track_gray = 0x7f060581;
    public static final int quest_title_black = 0x7f060582;
    public static final int rank_2_color = 0x7f060583;
    public static final int teal_200 = 0x7f0605fd;
    public static final int teal_700 = 0x7f0605fe;
    public static final int card_background_white = 0x7f060068;
    public static final int card_stroke_selector = 0x7f06006d;
    public static final int teal_graph = 0x7f0605ff;
    public static final int white = 0x7f060662;

    private color() {}
  }

  public static final class drawable {
    public static final int chart_widget_border = 0x7f0800f5;
    public static final int circle_drawable = 0x7f080103;
    public static final int circular_background = 0x7f080107;
    public static final int custom_progress_bar_drawable = 0x7f08012d;
    public static final int home_background = 0x7f0801ca;
    public static final int ic_forward_white = 0x7f080267;
    public static final int ic_info_small = 0x7f08027c;
    public static final int ic_launcher_background = 0x7f080283;
    public static final int ic_launcher_foreground = 0x7f080284;
    public static final int ic_road_info = 0x7f080335;
    public static final int image_ring_background = 0x7f08039d;
    public static final int order_drawable = 0x7f080432;
    public static final int progress_text_background = 0x7f08044d;
    public static final int quest_card_background = 0x7f080452;
    public static final int quest_info = 0x7f080453;
    public static final int rank_badge_green = 0x7f080455;
    public static final int rounded_corner_rectangle = 0x7f08047a;
    public static final int toggle_button_selector = 0x7f0804f2;
    public static final int welcome_sr = 0x7f08051a;
    public static final int achievement_select = 0x7f08007d;
    public static final int ic_down = 0x7f080248;
    public static final int ic_quest_item_placeholder = 0x7f080323;
    public static final int ic_up = 0x7f080382;
    public static final int leader_board_select = 0x7f0803a9;
    public static final int png_achievement = 0x7f08043e;
    public static final int png_leaderboard = 0x7f08043f;
    public static final int png_welcome = 0x7f080441;
    public static final int quest_select = 0x7f080454;
    public static final int three_dots = 0x7f0804eb;

    private drawable() {}
  }

  public static final class id {
    public static final int dealerListFragment = 0x7f0a056b;
    public static final int questFragment = 0x7f0a0cea;
    public static final int segmentRoot = 0x7f0a0e00;
    public static final int welcome_screen_navigation = 0x7f0a16db;
    public static final int acceptButton = 0x7f0a007b;
    public static final int barChart = 0x7f0a01ed;
    public static final int barsContainer = 0x7f0a01ff;
    public static final int btnStart = 0x7f0a0325;
    public static final int cardView = 0x7f0a0430;
    public static final int colorIndicator = 0x7f0a04e3;
    public static final int concentricProgressView = 0x7f0a050b;
    public static final int fabNext = 0x7f0a071b;
    public static final int imageContainer = 0x7f0a0872;
    public static final int imageProfile = 0x7f0a0874;
    public static final int imageView = 0x7f0a0877;
    public static final int imgProfile = 0x7f0a0894;
    public static final int imgUpDown = 0x7f0a0898;
    public static final int info_Card = 0x7f0a08ad;
    public static final int ivProfileImage = 0x7f0a0913;
    public static final int ivQuestIcon = 0x7f0a0915;
    public static final int ivQuestIllustration = 0x7f0a0916;
    public static final int lastMonth = 0x7f0a0955;
    public static final int lastWeek = 0x7f0a0957;
    public static final int layoutDashboard = 0x7f0a0987;
    public static final int legendColorView = 0x7f0a09ab;
    public static final int legendContainer = 0x7f0a09ac;
    public static final int legendTextView = 0x7f0a09ad;
    public static final int llItems = 0x7f0a09ef;
    public static final int numericChart = 0x7f0a0bdb;
    public static final int numericDistribution = 0x7f0a0bdc;
    public static final int pageTitle = 0x7f0a0c4f;
    public static final int progressBarQuest = 0x7f0a0cd2;
    public static final int progressbar = 0x7f0a0cda;
    public static final int rank1 = 0x7f0a0d09;
    public static final int rank2 = 0x7f0a0d0a;
    public static final int rank3 = 0x7f0a0d0b;
    public static final int recyclerView = 0x7f0a0d23;
    public static final int redview = 0x7f0a0d2d;
    public static final int ringContainer = 0x7f0a0d5a;
    public static final int ringView = 0x7f0a0d5b;
    public static final int rvCategoryLegend = 0x7f0a0d7a;
    public static final int segmentsLayout = 0x7f0a0e01;
    public static final int separatorView = 0x7f0a0e0d;
    public static final int stackedBar = 0x7f0a0f2b;
    public static final int tLayout = 0x7f0a0f94;
    public static final int textDeliveryValue = 0x7f0a0fca;
    public static final int textName = 0x7f0a0fd8;
    public static final int textName2 = 0x7f0a0fd9;
    public static final int textOrderValue = 0x7f0a0fda;
    public static final int textRank = 0x7f0a0fe3;
    public static final int textScore = 0x7f0a0fe4;
    public static final int textStatus = 0x7f0a0fe8;
    public static final int textView2 = 0x7f0a1004;
    public static final int today = 0x7f0a10b7;
    public static final int toggleGroup = 0x7f0a10bd;
    public static final int tvCategoryName = 0x7f0a1159;
    public static final int tvCategoryPercentage = 0x7f0a115a;
    public static final int tvCategoryValue = 0x7f0a115e;
    public static final int tvCompletedValue = 0x7f0a117e;
    public static final int tvDayLabel = 0x7f0a1198;
    public static final int tvGoalValue = 0x7f0a11f2;
    public static final int tvLastVisitedLabel = 0x7f0a1242;
    public static final int tvLastVisitedValue = 0x7f0a1243;
    public static final int tvMove = 0x7f0a1267;
    public static final int tvName = 0x7f0a126a;
    public static final int tvPercentage = 0x7f0a12c9;
    public static final int tvPoints = 0x7f0a12d1;
    public static final int tvProgressPercentage = 0x7f0a12ec;
    public static final int tvQuestInfoTitle = 0x7f0a12f9;
    public static final int tvQuestSubtitle = 0x7f0a12fa;
    public static final int tvQuestTitle = 0x7f0a12fb;
    public static final int tvRank = 0x7f0a12fe;
    public static final int tvRouteNameLabel = 0x7f0a1320;
    public static final int tvRouteNameValue = 0x7f0a1321;
    public static final int tvSegmentValue = 0x7f0a132b;
    public static final int tvTopValue = 0x7f0a139e;
    public static final int tvTotalShopLabel = 0x7f0a13c5;
    public static final int tvTotalShopValue = 0x7f0a13c6;
    public static final int userName = 0x7f0a168d;
    public static final int viewPage = 0x7f0a16b4;
    public static final int viewPager = 0x7f0a16b5;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_achievement = 0x7f0d01cc;
    public static final int fragment_leader_board = 0x7f0d0274;
    public static final int fragment_master_leader_board = 0x7f0d028a;
    public static final int fragment_national_leader_board = 0x7f0d0299;
    public static final int fragment_quest = 0x7f0d0300;
    public static final int fragment_welcome = 0x7f0d03a3;
    public static final int fragment_welcome_screen_home = 0x7f0d03a4;
    public static final int fragment_zone_leader_board = 0x7f0d03ab;
    public static final int image_with_ring_tilter = 0x7f0d03b9;
    public static final int item_bar_column = 0x7f0d03cb;
    public static final int item_bar_segment = 0x7f0d03cc;
    public static final int item_category_legend = 0x7f0d03d4;
    public static final int item_chart_legend = 0x7f0d03d8;
    public static final int item_dealer = 0x7f0d03dd;
    public static final int item_leaderboard_footer = 0x7f0d03e9;
    public static final int item_leaderboard_normal = 0x7f0d03ea;
    public static final int item_leaderboard_special = 0x7f0d03eb;
    public static final int item_quest_progress = 0x7f0d0409;
    public static final int rank_item = 0x7f0d0545;
    public static final int rank_item_1 = 0x7f0d0546;
    public static final int rank_item_2 = 0x7f0d0547;
    public static final int tools_list_item = 0x7f0d05c5;

    private layout() {}
  }

  public static final class navigation {
    public static final int welcome_screen_navigation = 0x7f11003b;

    private navigation() {}
  }

  public static final class string {
    public static final int app_name = 0x7f14007f;
    public static final int check_in = 0x7f14011a;
    public static final int get_started = 0x7f1402ea;
    public static final int hello_blank_fragment = 0x7f14031a;
    public static final int last_day_amount = 0x7f140383;
    public static final int last_day_order = 0x7f140384;
    public static final int last_day_visit = 0x7f140385;
    public static final int let_s_dominate_today = 0x7f14038e;
    public static final int profile = 0x7f140623;
    public static final int quest_progress = 0x7f140645;
    public static final int start_fast_move_smart_finish_strong = 0x7f140737;
    public static final int top_3_from_your_group_in_your_zone = 0x7f140810;
    public static final int welcome_back = 0x7f1408a3;
    public static final int achievement = 0x7f140046;
    public static final int leader_board = 0x7f140389;
    public static final int target = 0x7f1407a4;

    private string() {}
  }

  public static final class style {
    public static final int CustomFAB = 0x7f150150;
    public static final int Theme_SPRO = 0x7f150428;

    private style() {}
  }
}
