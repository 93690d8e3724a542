package com.ralromex.logger;

public final class R {
    private R() {}

    public static final class color {
        public static int color_button_focused = 2131099734;

        private color() {}
    }

    public static final class id {
        public static int cancel_button = 2131427508;
        public static int confirm_button = 2131427733;
        public static int edt_ip = 2131427818;
        public static int edt_port = 2131427819;
        public static int radiogroup_udp = 2131428418;
        public static int rbtn_not_use = 2131428421;
        public static int rbtn_use = 2131428422;

        private id() {}
    }

    public static final class layout {
        public static int tving_logger_udp_setting = 2131625396;

        private layout() {}
    }
}
