package com.velsator.change_request;

public final class R {
    private R() {}
    public static final class drawable {
        public static final int frooto = 2131231164;
        private drawable() {}
    }

    public static final class font {
        public static final int inter_bold = 2131296259;
        public static final int inter_medium = 2131296261;
        public static final int inter_regular = 2131296262;
        public static final int inter_semi_bold = 2131296263;
        private font() {}
    }

    public static final class id {
        public static final int change_request_home_fragment = 2131362939;
        public static final int change_request_navigation = 2131362940;
        private id() {}
    }

    public static final class navigation {
        public static final int change_request_navigation = 2131820545;
        private navigation() {}
    }

    public static final class string {
        public static final int title_activity_main = 2132019183;
        private string() {}
    }

    public static final class style {
        public static final int Theme_SPRO = 2132083752;
        private style() {}
    }
}
