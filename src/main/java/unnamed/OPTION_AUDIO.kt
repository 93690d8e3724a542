package unnamed

const val OPTION_AUDIO = "option_audio"
