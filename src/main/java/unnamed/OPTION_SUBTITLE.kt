package unnamed

const val OPTION_SUBTITLE = "option_subtitle"
