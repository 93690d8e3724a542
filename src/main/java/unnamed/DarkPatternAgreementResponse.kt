package unnamed

/** Answer of the dark-pattern agreement: the member's name, which the popups show. */
class DarkPatternAgreementResponse(val name: String? = null)
