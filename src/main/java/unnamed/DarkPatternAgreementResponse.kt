package unnamed

/** Answer of the dark-pattern agreement check; no caller reads its fields. */
class DarkPatternAgreementResponse
