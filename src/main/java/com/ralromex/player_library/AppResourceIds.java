/*
 * Holders of resource ids that the player library's bindings read, each copied from the app's R
 * class when its holder class is first initialized. The fields are static but not final, so Java
 * does not treat them as compile-time constants, and they cannot be used as case labels in a
 * switch statement. Layout ids and view ids sit in separate nested classes, mirroring the layout
 * and id groups of R.
 */
package com.ralromex.player_library;

/** Resource ids that the player library's data bindings read, taken from the app's merged resource table. */
public final class AppResourceIds {
    /**
     * Private, so the outer holder is never instantiated; it only groups the two nested classes.
     */
    private AppResourceIds() {}

    /**
     * The top toolbar's layout and the more menu's left panels: the base one plus its quality,
     * ratio and speed variants.
     */
    public static final class LayoutIds {
        public static int player_toolbar_top = net.cj.cjhv.gs.tving.R.layout.player_toolbar_top;
        public static int player_toolbar_more_left_layout = net.cj.cjhv.gs.tving.R.layout.player_toolbar_more_left_layout;
        public static int player_toolbar_more_left_quality_layout = net.cj.cjhv.gs.tving.R.layout.player_toolbar_more_left_quality_layout;
        public static int player_toolbar_more_left_ratio_layout = net.cj.cjhv.gs.tving.R.layout.player_toolbar_more_left_ratio_layout;
        public static int player_toolbar_more_left_speed_layout = net.cj.cjhv.gs.tving.R.layout.player_toolbar_more_left_speed_layout;

        /**
         * Private, so the holder is never instantiated.
         */
        private LayoutIds() {}
    }

    /**
     * View ids looked up inside those layouts: the padding view, containers, the title and back
     * area, the top-menu buttons, the unlock view and the speed menu.
     */
    public static final class ViewIds {
        public static int player_padding_view = net.cj.cjhv.gs.tving.R.id.player_padding_view;
        public static int layout_container = net.cj.cjhv.gs.tving.R.id.layout_container;
        public static int player_panel_toolbar_first = net.cj.cjhv.gs.tving.R.id.player_panel_toolbar_first;
        public static int player_panel_toolbar_title_back_container = net.cj.cjhv.gs.tving.R.id.player_panel_toolbar_title_back_container;
        public static int program_title = net.cj.cjhv.gs.tving.R.id.program_title;
        public static int player_back_btn = net.cj.cjhv.gs.tving.R.id.player_back_btn;
        public static int player_toolbar_top_menus = net.cj.cjhv.gs.tving.R.id.player_toolbar_top_menus;
        public static int player_cast_btn = net.cj.cjhv.gs.tving.R.id.player_cast_btn;
        public static int player_dlna_btn = net.cj.cjhv.gs.tving.R.id.player_dlna_btn;
        public static int player_lock_btn = net.cj.cjhv.gs.tving.R.id.player_lock_btn;
        public static int player_popup_btn = net.cj.cjhv.gs.tving.R.id.player_popup_btn;
        public static int player_audio_btn = net.cj.cjhv.gs.tving.R.id.player_audio_btn;
        public static int player_time_shift_btn = net.cj.cjhv.gs.tving.R.id.player_time_shift_btn;
        public static int player_more_btn = net.cj.cjhv.gs.tving.R.id.player_more_btn;
        public static int player_unlock = net.cj.cjhv.gs.tving.R.id.player_unlock;
        public static int layout_function_speed_container = net.cj.cjhv.gs.tving.R.id.layout_function_speed_container;
        /**
         * Each of the five speed options, from x0_75 to x2_0, has a pair of ids: an
         * rl_layout_speed_ id and an iv_speed_ id.
         */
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

        /**
         * Private, so the holder is never instantiated.
         */
        private ViewIds() {}
    }
}
