package unnamed

const val OPTION_SPEED = "option_speed"
