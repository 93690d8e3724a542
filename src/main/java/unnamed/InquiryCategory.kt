package unnamed

/** The category that a customer inquiry is filed under. */
enum class InquiryCategory { REPORT, CONTENTS, EVENT, SERVICE, ETC, REFUND }
