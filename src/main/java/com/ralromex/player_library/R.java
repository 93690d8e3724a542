package com.ralromex.player_library;

/** The player library's resource ids, taken from the app's merged resource table. */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_live = net.cj.cjhv.gs.tving.R.drawable.ic_live;
        public static int ic_play_button = net.cj.cjhv.gs.tving.R.drawable.ic_play_button;
        public static int ic_subtitle_off = net.cj.cjhv.gs.tving.R.drawable.ic_subtitle_off;
        public static int ic_subtitle_on = net.cj.cjhv.gs.tving.R.drawable.ic_subtitle_on;
        public static int btn_toggle_mini = net.cj.cjhv.gs.tving.R.drawable.btn_toggle_mini;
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
        public static int layout_thumbnail_container = net.cj.cjhv.gs.tving.R.id.layout_thumbnail_container;
        public static int thumbnail_view = net.cj.cjhv.gs.tving.R.id.thumbnail_view;
        public static int thumbnail_view_second = net.cj.cjhv.gs.tving.R.id.thumbnail_view_second;
        public static int tv_thumbnail_end = net.cj.cjhv.gs.tving.R.id.tv_thumbnail_end;
        public static int layout_play_top = net.cj.cjhv.gs.tving.R.id.layout_play_top;
        public static int layout_seek_padding = net.cj.cjhv.gs.tving.R.id.layout_seek_padding;
        public static int layout_time = net.cj.cjhv.gs.tving.R.id.layout_time;
        public static int iv_time = net.cj.cjhv.gs.tving.R.id.iv_time;
        public static int tv_time = net.cj.cjhv.gs.tving.R.id.tv_time;
        public static int layout_time_shift = net.cj.cjhv.gs.tving.R.id.layout_time_shift;
        public static int iv_time_shift = net.cj.cjhv.gs.tving.R.id.iv_time_shift;
        public static int iv_status = net.cj.cjhv.gs.tving.R.id.iv_status;
        public static int tv_info = net.cj.cjhv.gs.tving.R.id.tv_info;
        public static int layout_seek_option = net.cj.cjhv.gs.tving.R.id.layout_seek_option;
        public static int layout_left = net.cj.cjhv.gs.tving.R.id.layout_left;
        public static int iv_play = net.cj.cjhv.gs.tving.R.id.iv_play;
        public static int tv_play = net.cj.cjhv.gs.tving.R.id.tv_play;
        public static int divider = net.cj.cjhv.gs.tving.R.id.divider;
        public static int layout_option = net.cj.cjhv.gs.tving.R.id.layout_option;
        public static int layout_speed = net.cj.cjhv.gs.tving.R.id.layout_speed;
        public static int tv_speed = net.cj.cjhv.gs.tving.R.id.tv_speed;
        public static int layout_audio = net.cj.cjhv.gs.tving.R.id.layout_audio;
        public static int tv_audio_count = net.cj.cjhv.gs.tving.R.id.tv_audio_count;
        public static int layout_subtitle = net.cj.cjhv.gs.tving.R.id.layout_subtitle;
        public static int iv_subtitle_left = net.cj.cjhv.gs.tving.R.id.iv_subtitle_left;
        public static int tv_subtitle = net.cj.cjhv.gs.tving.R.id.tv_subtitle;
        public static int iv_subtitle_right = net.cj.cjhv.gs.tving.R.id.iv_subtitle_right;
        public static int layout_repeat = net.cj.cjhv.gs.tving.R.id.layout_repeat;
        public static int tv_repeat = net.cj.cjhv.gs.tving.R.id.tv_repeat;
        public static int layout_next = net.cj.cjhv.gs.tving.R.id.layout_next;
        public static int tv_end_label = net.cj.cjhv.gs.tving.R.id.tv_end_label;
        public static int iv_next = net.cj.cjhv.gs.tving.R.id.iv_next;
        public static int seek_layout = net.cj.cjhv.gs.tving.R.id.seek_layout;
        public static int seekbar = net.cj.cjhv.gs.tving.R.id.seekbar;
        public static int end_time_text = net.cj.cjhv.gs.tving.R.id.end_time_text;
        public static int btn_toggle = net.cj.cjhv.gs.tving.R.id.btn_toggle;
        public static int btn_skip = net.cj.cjhv.gs.tving.R.id.btn_skip;
        public static int time_shift_button = net.cj.cjhv.gs.tving.R.id.time_shift_button;
        public static int popup_seek_layout = net.cj.cjhv.gs.tving.R.id.popup_seek_layout;
        public static int popup_seekbar = net.cj.cjhv.gs.tving.R.id.popup_seekbar;
        public static int popup_end_time_text = net.cj.cjhv.gs.tving.R.id.popup_end_time_text;
        public static int popup_btn_play = net.cj.cjhv.gs.tving.R.id.popup_btn_play;
        public static int popup_btn_last_position = net.cj.cjhv.gs.tving.R.id.popup_btn_last_position;
        public static int control_layout = net.cj.cjhv.gs.tving.R.id.control_layout;
        public static int title_layout = net.cj.cjhv.gs.tving.R.id.title_layout;
        public static int mid_info_layout = net.cj.cjhv.gs.tving.R.id.mid_info_layout;
        public static int mid_status_text = net.cj.cjhv.gs.tving.R.id.mid_status_text;
        public static int banner_container = net.cj.cjhv.gs.tving.R.id.banner_container;
        public static int miniViewButton = net.cj.cjhv.gs.tving.R.id.miniViewButton;
        public static int popupCloseButton = net.cj.cjhv.gs.tving.R.id.popupCloseButton;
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
        public static int player_toolbar_bottom_normal = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_normal;
        public static int player_toolbar_bottom_popup = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_popup;
        public static int player_toolbar_bottom_mid = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_mid;
        public static int player_toolbar_bottom_preview = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_preview;
        public static int player_toolbar_bottom_purchasing_guidance = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_purchasing_guidance;
        public static int playerToolbarTopPopup = net.cj.cjhv.gs.tving.R.layout.player_toolbar_top_popup;
        public static int playerToolbarMiddle = net.cj.cjhv.gs.tving.R.layout.player_toolbar_middle;
        public static int player_toolbar_gesture_controller = net.cj.cjhv.gs.tving.R.layout.player_toolbar_gesture_controller;
        public static int player_toolbar_bottom_next = net.cj.cjhv.gs.tving.R.layout.player_toolbar_bottom_next;
        public static int player_toolbar_middle_seek_point = net.cj.cjhv.gs.tving.R.layout.player_toolbar_middle_seek_point;
        public static int player_two_button_dialog = net.cj.cjhv.gs.tving.R.layout.player_two_button_dialog;

        private layout() {}
    }

    public static final class string {
        public static int audio_count_format = net.cj.cjhv.gs.tving.R.string.audio_count_format;
        public static int play_button_label = net.cj.cjhv.gs.tving.R.string.play_button_label;
        public static int play_button_label_clip = net.cj.cjhv.gs.tving.R.string.play_button_label_clip;
        public static int play_button_label_repeat = net.cj.cjhv.gs.tving.R.string.play_button_label_repeat;
        public static int play_speed_format = net.cj.cjhv.gs.tving.R.string.play_speed_format;
        public static int repeat_button_label = net.cj.cjhv.gs.tving.R.string.repeat_button_label;
        public static int time_shift_notice = net.cj.cjhv.gs.tving.R.string.time_shift_notice;
        public static int mid_roll_status = net.cj.cjhv.gs.tving.R.string.mid_roll_status;
        public static int overlayPermissionGuide = net.cj.cjhv.gs.tving.R.string.overlay_permission_guide;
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

    public static final class color {
        public static int dimBackground = net.cj.cjhv.gs.tving.R.color.player_dim_background;
        public static int transparent = android.R.color.transparent;

        private color() {}
    }
}
