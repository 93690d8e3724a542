package com.ralromex.player;

/** The player module's resource ids, taken from the app's merged resource table. */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_play = net.cj.cjhv.gs.tving.R.drawable.ic_play_button;
        public static int ic_pause = net.cj.cjhv.gs.tving.R.drawable.ic_pause;
        public static int ic_rewind = net.cj.cjhv.gs.tving.R.drawable.ic_player_rewind;
        public static int ic_fast_forward = net.cj.cjhv.gs.tving.R.drawable.ic_player_fast_forward;
        public static int player_rewind_animation = net.cj.cjhv.gs.tving.R.drawable.player_rewind_animation;
        public static int player_forward_animation = net.cj.cjhv.gs.tving.R.drawable.player_forward_animation;
    }

    public static final class string {
        public static int play = net.cj.cjhv.gs.tving.R.string.play;
        public static int pause = net.cj.cjhv.gs.tving.R.string.pause;
        public static int rewind = net.cj.cjhv.gs.tving.R.string.rewind;
        public static int fast_forward = net.cj.cjhv.gs.tving.R.string.fast_forward;
        public static int player_double_rewind = net.cj.cjhv.gs.tving.R.string.player_double_rewind;
        public static int player_double_forward = net.cj.cjhv.gs.tving.R.string.player_double_forward;
    }
}
