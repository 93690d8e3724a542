package com.ralromex.player_library;

/** Resource ids that the player library's data bindings read, taken from the app's merged resource table. */
public final class AppResourceIds {
    private AppResourceIds() {}

    public static final class LayoutIds {
        public static int player_toolbar_more_left_speed_layout = net.cj.cjhv.gs.tving.R.layout.player_toolbar_more_left_speed_layout;

        private LayoutIds() {}
    }

    public static final class ViewIds {
        public static int layout_function_speed_container = net.cj.cjhv.gs.tving.R.id.layout_function_speed_container;
        public static int rl_layout_speed_x0_75 = net.cj.cjhv.gs.tving.R.id.rl_layout_speed_x0_75;
        public static int iv_speed_x0_75 = net.cj.cjhv.gs.tving.R.id.iv_speed_x0_75;
        public static int rl_layout_speed_x1_0 = net.cj.cjhv.gs.tving.R.id.rl_layout_speed_x1_0;
        public static int iv_speed_x1_0 = net.cj.cjhv.gs.tving.R.id.iv_speed_x1_0;
        public static int rl_layout_speed_x1_25 = net.cj.cjhv.gs.tving.R.id.rl_layout_speed_x1_25;
        public static int iv_speed_x1_25 = net.cj.cjhv.gs.tving.R.id.iv_speed_x1_25;
        public static int rl_layout_speed_x1_5 = net.cj.cjhv.gs.tving.R.id.rl_layout_speed_x1_5;
        public static int iv_speed_x1_5 = net.cj.cjhv.gs.tving.R.id.iv_speed_x1_5;
        public static int rl_layout_speed_x2_0 = net.cj.cjhv.gs.tving.R.id.rl_layout_speed_x2_0;
        public static int iv_speed_x2_0 = net.cj.cjhv.gs.tving.R.id.iv_speed_x2_0;

        private ViewIds() {}
    }
}
