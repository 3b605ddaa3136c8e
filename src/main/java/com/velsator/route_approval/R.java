package com.velsator.route_approval;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131099703;

    public static final int purple_200 = 2131101044;

    public static final int purple_500 = 2131101045;

    public static final int purple_700 = 2131101046;

    public static final int teal_200 = 2131101181;

    public static final int teal_700 = 2131101182;

    public static final int white = 2131101282;

    private color() {
    }
  }

  public static final class dimen {
    public static final int txt_size_label = 2131167185;

    public static final int txt_size_value = 2131167186;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_launcher_background = 2131231363;

    public static final int ic_launcher_foreground = 2131231364;

    private drawable() {
    }
  }

  public static final class id {
    public static final int addOutletRequest = 2131362187;

    public static final int btnAccept = 2131362352;

    public static final int btnBack = 2131362379;

    public static final int btnMenu = 2131362514;

    public static final int btnReject = 2131362554;

    public static final int holderSearch = 2131363828;

    public static final int routeApprovalFragment = 2131365221;

    public static final int routeChangeRequest = 2131365222;

    public static final int route_approval_nav_graph = 2131365229;

    public static final int rvRouteSites = 2131365280;

    public static final int search = 2131365332;

    public static final int tabLayout = 2131365791;

    public static final int topAppBar = 2131366086;

    public static final int tvAempName = 2131366180;

    public static final int tvAempNameExisting = 2131366181;

    public static final int tvFromRoute = 2131366380;

    public static final int tvRouteName = 2131366687;

    public static final int tvSiteName = 2131366724;

    public static final int tvToRoute = 2131366808;

    public static final int viewPager = 2131367605;

    private id() {
    }
  }

  public static final class layout {
    public static final int fragment_add_outlet_request = 2131558863;

    public static final int fragment_outlet_delete_request = 2131559106;

    public static final int fragment_route_approval = 2131559181;

    public static final int fragment_route_change_request = 2131559182;

    public static final int item_route_change = 2131559439;

    public static final int item_route_site = 2131559440;

    public static final int item_route_site_delete = 2131559441;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_route_approval = 2131689497;

    private menu() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static final int route_approval_navigation = 2131820596;

    private navigation() {
    }
  }

  public static final class string {
    public static final int accept = 2132017218;

    public static final int another_sr_route = 2132017276;

    public static final int app_name = 2132017279;

    public static final int are_you_sure_to_accept = 2132017291;

    public static final int are_you_sure_to_reject = 2132017296;

    public static final int employee = 2132017720;

    public static final int from_route_ = 2132017895;

    public static final int hello_blank_fragment = 2132017946;

    public static final int reject = 2132018779;

    public static final int requested_sr_ = 2132018800;

    public static final int route_name = 2132018820;

    public static final int site_name = 2132018950;

    public static final int to_route_ = 2132019204;

    public static final int yes = 2132019387;

    private string() {
    }
  }

  public static final class style {
    public static final int TabTextStyle = 2132083460;

    public static final int Theme_SPRO = 2132083752;

    private style() {
    }
  }
}
