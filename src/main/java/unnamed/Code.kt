package unnamed

/** The inquiry's category as the server's category id takes it (the constant's name). */
val InquiryCategory.code: String
    get() = name
