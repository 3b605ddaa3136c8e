package com.velsator.sos;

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

        private drawable() {
        }
    }

    public static final class id {
        public static final int navSos = 2131364660;
        public static final int sos_nav_graph = 2131365494;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_sos_request = 2131559219;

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
        public static final int sos_navigation = 2131820598;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017279;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Sprov2 = 2132083757;

        private style() {
        }
    }

    private R() {
    }
}
