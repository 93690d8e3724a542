package unnamed

const val OPTION_VIDEO_QUALITY = "option_video_quality"
