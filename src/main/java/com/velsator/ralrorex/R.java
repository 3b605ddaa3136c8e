package com.velsator.ralrorex;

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

    public static final class drawable {
        public static final int ic_launcher_background = 2131231363;
        public static final int ic_launcher_foreground = 2131231364;
        public static final int rectangle_drawable = 2131231833;
        public static final int rounded_background_with_stroke = 2131231849;
        public static final int update_location = 2131232015;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionButtons = 2131361952;
        public static final int action_cowork_home_fragment_to_coWorkSrSelectionFragment = 2131361986;
        public static final int action_cowork_home_fragment_to_srCoWorkRequestApprovalList = 2131361987;
        public static final int approveButton = 2131362238;
        public static final int btnBack = 2131362379;
        public static final int btnNo = 2131362522;
        public static final int btnUpdateLocation = 2131362630;
        public static final int btnYes = 2131362644;
        public static final int cardView = 2131362864;
        public static final int coWorkSrSelectionFragment = 2131363030;
        public static final int ralrorex_navigation = 2131363031;
        public static final int cowork_home_fragment = 2131363121;
        public static final int employeeImage = 2131363412;
        public static final int employeeMobile = 2131363414;
        public static final int employeeName = 2131363415;
        public static final int employeeUsername = 2131363416;
        public static final int holderSearch = 2131363828;
        public static final int rejectButton = 2131365168;
        public static final int rvSr = 2131365283;
        public static final int search = 2131365332;
        public static final int toolbar = 2131366079;
        public static final int tvMobile = 2131366498;
        public static final int tvStatus = 2131366755;
        public static final int tvTitle = 2131366792;
        public static final int txtBack = 2131367117;
        public static final int txtUpdateLocation = 2131367524;
        public static final int ivProfile = 2131364114;
        public static final int tvName = 2131366506;
        public static final int tvStaffId = 2131366751;
        public static final int tvRole = 2131366681;
        public static final int view = 2131367594;
        public static final int tvUserStatus = 2131366878;
        public static final int tvDistance = 2131366335;
        public static final int cardCall = 2131362786;
        public static final int cardMap = 2131362823;
        public static final int srCoWorkRequestApprovalList = 2131365655;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_cowork_confirmation = 2131558770;
        public static final int fragment_ralrorex_home = 2131558908;
        public static final int fragment_ralrorex_sr_selection = 2131558909;  // For SR selection screen
        public static final int fragment_sr_ralrorex_request_approval_list = 2131559227; // For approval list
        public static final int list_item_around_sr_user = 2131559480;
        public static final int list_item_request = 2131559533;  // For request item

        private layout() {
        }
    }

    public static final class navigation {
        public static final int ralrorex_navigation = 2131820546;

        private navigation()
        {
        }
    }

    public static final class string {
        public static final int app_name = 2132017279;
        public static final int approve = 2132017285;
        public static final int call = 2132017382;
        public static final int map = 2132018190;
        public static final int user_id_tv = 2132019311;
        public static final int cancel = 2132017396;
        public static final int confirm = 2132017511;
        public static final int reject = 2132018779;
        public static final int pending = 2132018594;
        public static final int retry_cowork_message = 2132018807;
        public static final int mobile_tv = 2132018239;
        public static final int operation_successful = 2132018468;
        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SPRO = 2132083752;

        private style() {
        }
    }
}
