package unnamed

/** The over-nineteen grade code marks adult content. */
fun isAdultCode(ageCode: String): Boolean = ageCode == AdultGrade.OVER_NINETEEN.code
