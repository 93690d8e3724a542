package unnamed

/**
 * What a content-rating refusal restricts (FileFactory.resolveErrorScreen): adult-only content for
 * an over-19 grade, the age-12 country rule for an over-12 grade, the device otherwise; null
 * without a grade.
 */
val com.ralromex.player.core.domain.player.PlayerError.RestrictedByContentRating.restriction: RestrictedDevice?
    get() = when (gradeCode) {
        null -> null
        AdultGrade.OVER_NINETEEN -> RestrictedDevice.ADULT_ONLY
        AdultGrade.OVER_TWELVE -> RestrictedDevice.AGE_12_COUNTRY
        else -> RestrictedDevice.DEVICE_RESTRICTED
    }
