package unnamed

/** A viewing-age grade by its CPTG code, youngest first: a grade locks content whose grade has a higher ordinal. */
enum class AdultGrade(val code: String) {
    ALL("CPTG0100"),
    OVER_SEVEN("CPTG0200"),
    OVER_TWELVE("CPTG0300"),
    OVER_FIFTEEN("CPTG0400"),
    OVER_NINETEEN("CPTG0500")
}
