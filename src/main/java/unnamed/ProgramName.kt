package unnamed

val ShortsContent.programName: String? get() = subTitle
