package com.velsator.compititor_analysis;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f060037;

    public static final int bright_shadow = 0x7f060052;

    public static final int dark_shadow = 0x7f0600e1;

    public static final int purple_200 = 0x7f060574;

    public static final int purple_500 = 0x7f060575;

    public static final int purple_700 = 0x7f060576;

    public static final int teal_200 = 0x7f0605fd;

    public static final int teal_700 = 0x7f0605fe;

    public static final int white = 0x7f060662;
  }

  public static final class dimen {
    private dimen() {}

    public static final int list_item_spacing = 0x7f0703f8;

    public static final int list_item_spacing_half = 0x7f0703f9;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f080283;

    public static final int ic_launcher_foreground = 0x7f080284;

    public static final int image_background_competitor = 0x7f08039b;

    public static final int image_background_pran = 0x7f08039c;

    public static final int round_background = 0x7f080462;

    public static final int rounded_drag_handler = 0x7f08047c;
  }

  public static final class id {
    private id() {}

    public static final int action_competitorAnalysisFragment_to_competitorAnalysisDetailsFragment = 0x7f0a00bd;

    public static final int beforeImageHolder = 0x7f0a0202;

    public static final int btnBack = 0x7f0a024b;

    public static final int btnDone = 0x7f0a0290;

    public static final int btnReport = 0x7f0a0300;

    public static final int btnReset = 0x7f0a0303;

    public static final int competitior_analysisi_nav_graph = 0x7f0a0505;

    public static final int competitorAnalysisDetailsFragment = 0x7f0a0506;

    public static final int competitorAnalysisFragment = 0x7f0a0507;

    public static final int drag_handle = 0x7f0a05e4;

    public static final int et_SKU_facing = 0x7f0a06cf;

    public static final int et_SKU_facing_pran = 0x7f0a06d0;

    public static final int et_SKU_total = 0x7f0a06d1;

    public static final int et_SKU_total_pran = 0x7f0a06d2;

    public static final int guideline2 = 0x7f0a0773;

    public static final int ivArrow = 0x7f0a08d1;

    public static final int ivIcon = 0x7f0a08f5;

    public static final int iv_Product_competitor = 0x7f0a0936;

    public static final int iv_Product_holder = 0x7f0a0937;

    public static final int iv_product_pran = 0x7f0a0948;

    public static final int materialCardView = 0x7f0a0ab7;

    public static final int rvItem = 0x7f0a0d88;

    public static final int rvSurvey = 0x7f0a0da9;

    public static final int sku_facing_input_layout = 0x7f0a0e67;

    public static final int standard_bottom_sheet = 0x7f0a0f2e;

    public static final int standard_bottom_sheet_holder = 0x7f0a0f2f;

    public static final int toolbar = 0x7f0a10bf;

    public static final int total_sku_facing_input_layout = 0x7f0a10df;

    public static final int tvDesc = 0x7f0a11ad;

    public static final int tvTitleSurvey = 0x7f0a1396;

    public static final int tv_company_name = 0x7f0a1433;

    public static final int tv_company_name_pran = 0x7f0a1434;

    public static final int tv_product = 0x7f0a1481;

    public static final int tv_sku_facing = 0x7f0a1492;

    public static final int tv_sku_total = 0x7f0a1493;

    public static final int tv_title = 0x7f0a1499;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_competitor_analysis = 0x7f0d0205;

    public static final int fragment_competitor_analysis_details = 0x7f0d0206;

    public static final int fragment_item_list_dialog_list_dialog = 0x7f0d026b;

    public static final int item_product = 0x7f0d0405;

    public static final int item_sku = 0x7f0d0417;

    public static final int item_survey_list = 0x7f0d041b;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int competitior_analysisi_nav_graph = 0x7f110003;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f14007f;

    public static final int compititor_analysis = 0x7f140165;

    public static final int hello_blank_fragment = 0x7f14031a;
  }

  public static final class style {
    private style() {}

    public static final int Dialog80Percent = 0x7f15015d;

    public static final int Dialog95Percent = 0x7f15015f;

    public static final int RoundedCornerStyle = 0x7f150233;

    public static final int Theme_SPRO = 0x7f150428;
  }
}
