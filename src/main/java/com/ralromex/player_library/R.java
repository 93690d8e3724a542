package com.ralromex.player_library;

/** The player library's resource ids, taken from the app's merged resource table. */
public final class R {
    private R() {}

    public static final class drawable {
        public static int rewind = net.cj.cjhv.gs.tving.R.drawable.ic_player_rewind;
        public static int fastForward = net.cj.cjhv.gs.tving.R.drawable.ic_player_fast_forward;
        public static int volumeOn = net.cj.cjhv.gs.tving.R.drawable.ic_player_volume_on;
        public static int volumeMute = net.cj.cjhv.gs.tving.R.drawable.ic_player_volume_mute;
        public static int playButtonBackground = net.cj.cjhv.gs.tving.R.drawable.player_play_button_background;
        public static int progressDefault = net.cj.cjhv.gs.tving.R.drawable.player_progress_default;
        public static int progressFull = net.cj.cjhv.gs.tving.R.drawable.player_progress_full;
        public static int icBack = net.cj.cjhv.gs.tving.R.drawable.ic_player_back;
        public static int icCastFull = net.cj.cjhv.gs.tving.R.drawable.ic_player_cast_full;
        public static int icCastMini = net.cj.cjhv.gs.tving.R.drawable.ic_player_cast_mini;
        public static int icToggleOn = net.cj.cjhv.gs.tving.R.drawable.ic_player_toggle_on;
        public static int icToggleOff = net.cj.cjhv.gs.tving.R.drawable.ic_player_toggle_off;
        public static int ic_next_full = net.cj.cjhv.gs.tving.R.drawable.ic_next_full;
        public static int ic_next_small = net.cj.cjhv.gs.tving.R.drawable.ic_next_small;
        public static int ic_volume_player = net.cj.cjhv.gs.tving.R.drawable.ic_volume_player;
        public static int img_ad_gage_02 = net.cj.cjhv.gs.tving.R.drawable.img_ad_gage_02;
        public static int img_ad_gage_02_l = net.cj.cjhv.gs.tving.R.drawable.img_ad_gage_02_l;
        public static int ic_time_shift = net.cj.cjhv.gs.tving.R.drawable.ic_time_shift;

        private drawable() {}
    }

    public static final class id {
        public static int topContainer = net.cj.cjhv.gs.tving.R.id.topContainer;
        public static int playButton = net.cj.cjhv.gs.tving.R.id.playButton;
        public static int fastForwardButton = net.cj.cjhv.gs.tving.R.id.fastForwardButton;
        public static int rewindButton = net.cj.cjhv.gs.tving.R.id.rewindButton;
        public static int topGuideline = net.cj.cjhv.gs.tving.R.id.topGuideline;
        public static int bottomGuideline = net.cj.cjhv.gs.tving.R.id.bottomGuideline;
        public static int brightnessPanel = net.cj.cjhv.gs.tving.R.id.brightnessPanel;
        public static int volumePanel = net.cj.cjhv.gs.tving.R.id.volumePanel;
        public static int brightnessBar = net.cj.cjhv.gs.tving.R.id.brightnessBar;
        public static int volumeBar = net.cj.cjhv.gs.tving.R.id.volumeBar;
        public static int volumeIcon = net.cj.cjhv.gs.tving.R.id.volumeIcon;
        public static int moreButton = net.cj.cjhv.gs.tving.R.id.moreButton;
        public static int premiumButton = net.cj.cjhv.gs.tving.R.id.premiumButton;
        public static int menuButton = net.cj.cjhv.gs.tving.R.id.menuButton;
        public static int closeButton = net.cj.cjhv.gs.tving.R.id.closeButton;
        public static int audioModeButton = net.cj.cjhv.gs.tving.R.id.audioModeButton;
        public static int seek_info_layout = net.cj.cjhv.gs.tving.R.id.seek_info_layout;
        public static int seek_time_text = net.cj.cjhv.gs.tving.R.id.seek_time_text;
        public static int seek_diff_text = net.cj.cjhv.gs.tving.R.id.seek_diff_text;
        public static int btn_next = net.cj.cjhv.gs.tving.R.id.btn_next;
        public static int next_layout = net.cj.cjhv.gs.tving.R.id.next_layout;
        public static int seekPointText = net.cj.cjhv.gs.tving.R.id.seekPointText;
        public static int player_dlg_left_btn = net.cj.cjhv.gs.tving.R.id.player_dlg_left_btn;
        public static int player_dlg_message = net.cj.cjhv.gs.tving.R.id.player_dlg_message;
        public static int player_dlg_right_btn = net.cj.cjhv.gs.tving.R.id.player_dlg_right_btn;

        private id() {}
    }

    public static final class bool {
        public static int is_tablet = net.cj.cjhv.gs.tving.R.bool.is_tablet;

        private bool() {}
    }

    public static final class layout {
        public static int playerToolbarMiddle = net.cj.cjhv.gs.tving.R.layout.player_toolbar_middle;
        public static int player_toolbar_gesture_controller = net.cj.cjhv.gs.tving.R.layout.player_toolbar_gesture_controller;
        public static int player_toolbar_bottom_next = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_next;
        public static int player_toolbar_middle_seek_point = net.cj.cjhv.gs.tving.R.layout.player_toolbar_middle_seek_point;
        public static int player_two_button_dialog = net.cj.cjhv.gs.tving.R.layout.player_two_button_dialog;

        private layout() {}
    }

    public static final class string {
        public static int broadcastTimeFormat = net.cj.cjhv.gs.tving.R.string.toolbar_broadcast_time_format;
        public static int advertisement = net.cj.cjhv.gs.tving.R.string.toolbar_advertisement;
        public static int seek_backward_format = net.cj.cjhv.gs.tving.R.string.seek_backward_format;
        public static int seek_forward_format = net.cj.cjhv.gs.tving.R.string.seek_forward_format;

        private string() {}
    }

    public static final class styleable {
        public static int[] PlayerStrockTextView = net.cj.cjhv.gs.tving.R.styleable.PlayerStrockTextView;
        public static int PlayerStrockTextView_playerStroke = net.cj.cjhv.gs.tving.R.styleable.PlayerStrockTextView_playerStroke;
        public static int PlayerStrockTextView_playerStrokeColor = net.cj.cjhv.gs.tving.R.styleable.PlayerStrockTextView_playerStrokeColor;
        public static int PlayerStrockTextView_playerStrokeWidth = net.cj.cjhv.gs.tving.R.styleable.PlayerStrockTextView_playerStrokeWidth;

        public static int[] WebVttThumbnailView = net.cj.cjhv.gs.tving.R.styleable.WebVttThumbnailView;
        public static int WebVttThumbnailView_showTimeText = net.cj.cjhv.gs.tving.R.styleable.WebVttThumbnailView_showTimeText;

        private styleable() {}
    }

    public static final class style {
        public static int PlayerDialog = net.cj.cjhv.gs.tving.R.style.PlayerDialog;

        private style() {}
    }
}
