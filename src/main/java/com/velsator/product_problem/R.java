package com.velsator.product_problem;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_in_left = 0x7f01003f;

    public static final int slide_in_right = 0x7f010040;

    public static final int slide_out_left = 0x7f010041;

    public static final int slide_out_right = 0x7f010042;
  }

  public static final class array {
    private array() {}

    public static final int reply_entries = 0x7f030011;

    public static final int reply_values = 0x7f030012;
  }

  public static final class color {
    private color() {}

    public static final int background_light = 0x7f060031;

    public static final int black = 0x7f060037;

    public static final int blue_50 = 0x7f060040;

    public static final int blue_500 = 0x7f060041;

    public static final int blue_700 = 0x7f060042;

    public static final int card_background = 0x7f060067;

    public static final int card_divider = 0x7f06006a;

    public static final int card_stroke = 0x7f06006b;

    public static final int gray_100 = 0x7f06015e;

    public static final int gray_200 = 0x7f060160;

    public static final int gray_300 = 0x7f060162;

    public static final int gray_400 = 0x7f060163;

    public static final int gray_50 = 0x7f060164;

    public static final int gray_500 = 0x7f060165;

    public static final int gray_600 = 0x7f060166;

    public static final int gray_700 = 0x7f060167;

    public static final int gray_800 = 0x7f060168;

    public static final int gray_900 = 0x7f060169;

    public static final int green_50 = 0x7f060179;

    public static final int green_500 = 0x7f06017a;

    public static final int green_700 = 0x7f06017b;

    public static final int icon_assigned = 0x7f060192;

    public static final int icon_avatar_placeholder = 0x7f060193;

    public static final int icon_device = 0x7f060194;

    public static final int icon_metadata = 0x7f060195;

    public static final int orange_50 = 0x7f060546;

    public static final int orange_500 = 0x7f060547;

    public static final int orange_700 = 0x7f060548;

    public static final int red_50 = 0x7f06058e;

    public static final int red_500 = 0x7f06058f;

    public static final int red_700 = 0x7f060590;

    public static final int shimmer_placeholder = 0x7f0605b6;

    public static final int status_cancelled = 0x7f0605c8;

    public static final int status_cancelled_bg = 0x7f0605c9;

    public static final int status_completed = 0x7f0605cb;

    public static final int status_completed_bg = 0x7f0605cc;

    public static final int status_in_progress = 0x7f0605d7;

    public static final int status_in_progress_bg = 0x7f0605d8;

    public static final int status_pending_bg = 0x7f0605dc;

    public static final int status_pending_text = 0x7f0605dd;

    public static final int text_primary = 0x7f060615;

    public static final int text_secondary = 0x7f060616;

    public static final int text_tertiary = 0x7f060619;

    public static final int white = 0x7f060662;
  }

  public static final class drawable {
    private drawable() {}

    public static final int angry = 0x7f080087;

    public static final int bg_create_issue = 0x7f0800ad;

    public static final int bg_play_button = 0x7f0800b6;

    public static final int bg_status_badge_canceled = 0x7f0800bb;

    public static final int bg_status_badge_done = 0x7f0800bc;

    public static final int bg_status_badge_in_progress = 0x7f0800bd;

    public static final int bg_status_badge_pending = 0x7f0800be;

    public static final int bg_status_badge_resolved = 0x7f0800bf;

    public static final int bg_status_badge_running = 0x7f0800c0;

    public static final int confused = 0x7f080122;

    public static final int default_video_thumbnail = 0x7f08013a;

    public static final int ic_add_24 = 0x7f0801cd;

    public static final int ic_add_image = 0x7f0801ce;

    public static final int ic_attachment = 0x7f0801e3;

    public static final int ic_box_open = 0x7f0801f3;

    public static final int ic_calendar_day = 0x7f0801f7;

    public static final int ic_calender = 0x7f0801f9;

    public static final int ic_category = 0x7f080206;

    public static final int ic_clip_file = 0x7f080218;

    public static final int ic_download = 0x7f080249;

    public static final int ic_image = 0x7f080276;

    public static final int ic_pending = 0x7f0802f9;

    public static final int ic_play_circle = 0x7f080308;

    public static final int ic_video = 0x7f08038a;

    public static final int ic_video_camera_alt = 0x7f08038b;

    public static final int product_img = 0x7f080448;

    public static final int rounded_bg_8dp = 0x7f080471;

    public static final int rounded_bg_8dp_white_with_border = 0x7f080474;

    public static final int sloth = 0x7f0804b6;
  }

  public static final class font {
    private font() {}

    public static final int fredoka_regular = 0x7f090000;

    public static final int fredoka_semibold = 0x7f090001;

    public static final int inter_regular = 0x7f090006;

    public static final int inter_semibold = 0x7f090008;
  }

  public static final class id {
    private id() {}

    public static final int action_productissueListFragment_to_productIssueDetailsFragment = 0x7f0a0153;

    public static final int appbar = 0x7f0a01bb;

    public static final int btnBack = 0x7f0a024b;

    public static final int btnCancel = 0x7f0a0257;

    public static final int btnClose = 0x7f0a026e;

    public static final int btnSubmit = 0x7f0a032d;

    public static final int btnVideoDownload1 = 0x7f0a034e;

    public static final int btnVideoPlay = 0x7f0a034f;

    public static final int btn_create_issue = 0x7f0a036b;

    public static final int cardAddImage = 0x7f0a03d9;

    public static final int cardAddVideo = 0x7f0a03db;

    public static final int cardRecordVoice = 0x7f0a0417;

    public static final int challenge_arrow = 0x7f0a0479;

    public static final int divider = 0x7f0a05b6;

    public static final int et_issue_title = 0x7f0a06d8;

    public static final int guildeline = 0x7f0a0778;

    public static final int holder_closed = 0x7f0a0822;

    public static final int holder_common_iv = 0x7f0a0823;

    public static final int holder_in_progress = 0x7f0a0825;

    public static final int holder_pending = 0x7f0a082d;

    public static final int holder_product = 0x7f0a082e;

    public static final int holder_product_dropdown = 0x7f0a082f;

    public static final int holder_product_id = 0x7f0a0830;

    public static final int holder_resolved = 0x7f0a0832;

    public static final int holder_search = 0x7f0a0834;

    public static final int holder_video = 0x7f0a0839;

    public static final int iconProgressStatus = 0x7f0a0860;

    public static final int imgIssueAssignedUser = 0x7f0a088c;

    public static final int imgIssueSolver = 0x7f0a088d;

    public static final int imgProductThumbnail = 0x7f0a0893;

    public static final int indicator_closed = 0x7f0a08a1;

    public static final int indicator_in_progress = 0x7f0a08a2;

    public static final int indicator_pending = 0x7f0a08a3;

    public static final int indicator_resolved = 0x7f0a08a4;

    public static final int indicator_running_closed = 0x7f0a08a5;

    public static final int indicator_running_prog = 0x7f0a08a6;

    public static final int indicator_running_resolved = 0x7f0a08a7;

    public static final int ivAssignedToAvatar = 0x7f0a08d5;

    public static final int ivAttachmentIcon = 0x7f0a08d6;

    public static final int ivBack = 0x7f0a08d8;

    public static final int ivDateIcon = 0x7f0a08eb;

    public static final int ivDeviceIcon = 0x7f0a08ee;

    public static final int ivImageIcon = 0x7f0a08f9;

    public static final int ivPlayButton = 0x7f0a090d;

    public static final int ivPostedByAvatar = 0x7f0a090e;

    public static final int ivVideoIcon = 0x7f0a092c;

    public static final int ivVideoThumbnail = 0x7f0a092d;

    public static final int ivVoiceIcon = 0x7f0a0930;

    public static final int iv_1 = 0x7f0a0931;

    public static final int iv_2 = 0x7f0a0932;

    public static final int iv_3 = 0x7f0a0933;

    public static final int iv_4 = 0x7f0a0934;

    public static final int iv_5 = 0x7f0a0935;

    public static final int iv_capture = 0x7f0a093a;

    public static final int iv_product = 0x7f0a0947;

    public static final int iv_share = 0x7f0a094a;

    public static final int llBottomButtons = 0x7f0a09e5;

    public static final int playerView = 0x7f0a0c86;

    public static final int productIssueDetailsFragment = 0x7f0a0cad;

    public static final int product_problem_navigation = 0x7f0a0cb2;

    public static final int productissueListFragment = 0x7f0a0cb3;

    public static final int prog_line_1 = 0x7f0a0ccd;

    public static final int prog_line_2 = 0x7f0a0cce;

    public static final int progressStatus = 0x7f0a0cd6;

    public static final int resolved_line_1 = 0x7f0a0d3f;

    public static final int resolved_line_2 = 0x7f0a0d40;

    public static final int rv_product = 0x7f0a0db2;

    public static final int rv_product_issue = 0x7f0a0db3;

    public static final int search = 0x7f0a0dd4;

    public static final int shimmerAssignedToAvatar = 0x7f0a0e1a;

    public static final int shimmerAssignedToName = 0x7f0a0e1b;

    public static final int shimmerAttachment = 0x7f0a0e1c;

    public static final int shimmerDate = 0x7f0a0e23;

    public static final int shimmerDescription = 0x7f0a0e25;

    public static final int shimmerDeviceCategory = 0x7f0a0e26;

    public static final int shimmerDeviceName = 0x7f0a0e27;

    public static final int shimmerPostedByAvatar = 0x7f0a0e2e;

    public static final int shimmerPostedByName = 0x7f0a0e2f;

    public static final int shimmerProductIcon = 0x7f0a0e30;

    public static final int shimmerStatus = 0x7f0a0e39;

    public static final int shimmerTitle = 0x7f0a0e3b;

    public static final int shimmer_layout = 0x7f0a0e41;

    public static final int swipeRefresh = 0x7f0a0f7e;

    public static final int tilDescription = 0x7f0a107f;

    public static final int title = 0x7f0a109b;

    public static final int topAppBar = 0x7f0a10c6;

    public static final int tvAddImage = 0x7f0a111e;

    public static final int tvAddVideo = 0x7f0a1120;

    public static final int tvAssignedToLabel = 0x7f0a1138;

    public static final int tvAssignedToName = 0x7f0a1139;

    public static final int tvAttachmentCount = 0x7f0a113c;

    public static final int tvAttachmentsLabel = 0x7f0a113d;

    public static final int tvDate = 0x7f0a1193;

    public static final int tvDescription = 0x7f0a11ae;

    public static final int tvDescriptionLabel = 0x7f0a11af;

    public static final int tvDeviceCategory = 0x7f0a11b1;

    public static final int tvDeviceName = 0x7f0a11b2;

    public static final int tvDot = 0x7f0a11c4;

    public static final int tvIssueTitle = 0x7f0a1223;

    public static final int tvIssueTitleLabel = 0x7f0a1224;

    public static final int tvPostedByLabel = 0x7f0a12d3;

    public static final int tvPostedByName = 0x7f0a12d4;

    public static final int tvProductLabel = 0x7f0a12de;

    public static final int tvRecordVoice = 0x7f0a1308;

    public static final int tvStatus = 0x7f0a1363;

    public static final int tvStatus_closed = 0x7f0a1365;

    public static final int tvStatus_in_progress = 0x7f0a1366;

    public static final int tvStatus_pending = 0x7f0a1367;

    public static final int tvStatus_resolved = 0x7f0a1368;

    public static final int tvSubtitle = 0x7f0a137c;

    public static final int tvTitle = 0x7f0a1388;

    public static final int tv_category = 0x7f0a142b;

    public static final int tv_closed_by = 0x7f0a142e;

    public static final int tv_closed_current = 0x7f0a142f;

    public static final int tv_closed_date = 0x7f0a1430;

    public static final int tv_in_progress_by = 0x7f0a1452;

    public static final int tv_in_progress_current = 0x7f0a1453;

    public static final int tv_in_progress_date = 0x7f0a1454;

    public static final int tv_issue_count = 0x7f0a1457;

    public static final int tv_no_data = 0x7f0a146e;

    public static final int tv_others = 0x7f0a1472;

    public static final int tv_pending_by = 0x7f0a147f;

    public static final int tv_pending_date = 0x7f0a1480;

    public static final int tv_product = 0x7f0a1481;

    public static final int tv_resolved_by = 0x7f0a1486;

    public static final int tv_resolved_current = 0x7f0a1487;

    public static final int tv_resolved_date = 0x7f0a1488;

    public static final int tv_sku_code = 0x7f0a1490;

    public static final int tv_sku_code_title = 0x7f0a1491;

    public static final int tv_timeline = 0x7f0a1498;

    public static final int txtIssueAssignedUser = 0x7f0a1566;

    public static final int txtIssueCreatedDate = 0x7f0a1567;

    public static final int txtIssueDescription = 0x7f0a1568;

    public static final int txtIssueImageName = 0x7f0a1569;

    public static final int txtIssueItemCategory = 0x7f0a156a;

    public static final int txtIssueName = 0x7f0a156b;

    public static final int txtIssueNumber = 0x7f0a156c;

    public static final int txtIssueSolver = 0x7f0a156d;

    public static final int txtIssueVideoFile = 0x7f0a156e;

    public static final int txtNumberOfAttachments = 0x7f0a15a1;

    public static final int txtProgressStatus = 0x7f0a15e3;

    public static final int txtStatusIssueSolver = 0x7f0a162b;

    public static final int txtVideoFile = 0x7f0a166d;

    public static final int videoPic = 0x7f0a16a8;

    public static final int view_pending = 0x7f0a16bc;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_video_player_exo = 0x7f0d01a7;

    public static final int fragment_create_product_issue = 0x7f0d020a;

    public static final int fragment_product_issue_details = 0x7f0d02f8;

    public static final int fragment_product_list = 0x7f0d02f9;

    public static final int fragment_productissue_list = 0x7f0d02fa;

    public static final int issue_card_layout = 0x7f0d03c2;

    public static final int issue_card_shimmer_layout = 0x7f0d03c3;

    public static final int searched_product_layout = 0x7f0d0582;
  }

  public static final class navigation {
    private navigation() {}

    public static final int product_problem_navigation = 0x7f110033;
  }

  public static final class string {
    private string() {}

    public static final int attachment_summary_off = 0x7f1400aa;

    public static final int attachment_summary_on = 0x7f1400ab;

    public static final int attachment_title = 0x7f1400ac;

    public static final int canceled = 0x7f1400f7;

    public static final int hello_blank_fragment = 0x7f14031a;

    public static final int in_progress = 0x7f14033a;

    public static final int messages_header = 0x7f14042f;

    public static final int pending = 0x7f1405a2;

    public static final int product_issues = 0x7f14061e;

    public static final int product_list = 0x7f14061f;

    public static final int reply_title = 0x7f140668;

    public static final int resolved = 0x7f140673;

    public static final int signature_title = 0x7f140702;

    public static final int sync_header = 0x7f140797;

    public static final int sync_title = 0x7f140798;
  }

  public static final class style {
    private style() {}

    public static final int CircleImageView = 0x7f15014c;
  }

  public static final class xml {
    private xml() {}

    public static final int file_path = 0x7f170005;

    public static final int root_preferences = 0x7f170012;
  }
}
