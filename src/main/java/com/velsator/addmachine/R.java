package com.velsator.addmachine;

public final class R {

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
        public static final int round_corner_white_background_with_stroke = 2131231844;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_machine = 2131362190;
        public static final int add_machine_nav_graph = 2131362191;
        public static final int btnBack = 2131362379;
        public static final int btnMenu = 2131362514;
        public static final int btnReport = 2131362560;
        public static final int btnReset = 2131362563;
        public static final int btnSubmit = 2131362605;
        public static final int guideline = 2131363697;
        public static final int holderSearch = 2131363828;
        public static final int iv_delete = 2131364158;
        public static final int iv_location = 2131364164;
        public static final int level1 = 2131364270;
        public static final int level2 = 2131364271;
        public static final int level3 = 2131364272;
        public static final int noDataFound = 2131364764;
        public static final int qr_scanner = 2131365093;
        public static final int registeredMachineFragment = 2131365167;
        public static final int rvMachine = 2131365263;
        public static final int searchEditText = 2131365336;
        public static final int spinnerBuilding = 2131365577;
        public static final int spinnerBusiness = 2131365578;
        public static final int spinnerLevel = 2131365588;
        public static final int spinnerLine = 2131365589;
        public static final int spinnerLocation = 2131365590;
        public static final int spinnerSection = 2131365602;
        public static final int toolbar = 2131366079;
        public static final int tv_bu = 2131366946;
        public static final int tv_bu_title = 2131366947;
        public static final int tv_building = 2131366948;
        public static final int tv_building_title = 2131366949;
        public static final int tv_level = 2131367007;
        public static final int tv_level_title = 2131367008;
        public static final int tv_line = 2131367009;
        public static final int tv_line_title = 2131367010;
        public static final int tv_location = 2131367011;
        public static final int tv_location_title = 2131367012;
        public static final int tv_machine_name = 2131367014;
        public static final int tv_section = 2131367051;
        public static final int tv_section_title = 2131367052;
        public static final int action_add_machine_to_registeredMachineFragment = 2131361969;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_add_machine_home = 2131558862;
        public static final int fragment_registered_machine = 2131559169;
        public static final int item_machine_layout = 2131559407;
        public static final int item_registered_machine_layout = 2131559437;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int add_machine_nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static final int add_machine = 2132017237;
        public static final int app_name = 2132017279;
        public static final int are_you_sure_you_want_to_remove_this_machine = 2132017302;
        public static final int building = 2132017376;
        public static final int business_unit = 2132017377;
        public static final int cancel = 2132017396;
        public static final int do_you_want_to_proceed_with_updating_the_machine_address_to = 2132017683;
        public static final int hello_blank_fragment = 2132017946;
        public static final int level = 2132018063;
        public static final int line = 2132018083;
        public static final int location = 2132018094;
        public static final int name_ = 2132018328;
        public static final int no_data_found_try_again = 2132018361;
        public static final int ok = 2132018458;
        public static final int please_select_a_business_unit = 2132018644;
        public static final int please_select_a_location = 2132018645;
        public static final int please_select_a_section = 2132018648;
        public static final int qr_code_could_not_be_scanned = 2132018746;
        public static final int registered_machine = 2132018777;
        public static final int remove_machine = 2132018787;
        public static final int scan_error = 2132018836;
        public static final int search = 2132018840;
        public static final int section = 2132018859;
        public static final int select_a_building = 2132018866;
        public static final int select_a_level = 2132018869;
        public static final int select_a_line = 2132018870;
        public static final int select_a_location = 2132018871;
        public static final int select_a_section = 2132018872;
        public static final int select_business_unit = 2132018884;
        public static final int submit = 2132019049;
        public static final int update_location = 2132019298;
        public static final int work_note = 2132019383;
        public static final int yes = 2132019387;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SPRO = 2132083752;

        private style() {
        }
    }

    private R() {
    }
}
