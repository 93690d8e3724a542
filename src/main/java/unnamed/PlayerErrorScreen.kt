package unnamed

/**
 * The screen a shorts player shows over a content it cannot play (FileFactory.resolveErrorScreen):
 * the content's own filter message, an empty error, the adult verification or restriction
 * notices, or the device, age-12 and game restrictions.
 */
sealed interface PlayerErrorScreen

data class GenericErrorScreen(val filter: ShortsContentFilter) : PlayerErrorScreen

data object EmptyErrorScreen : PlayerErrorScreen

data object AdultVerificationScreen : PlayerErrorScreen

data object AdultRestrictedScreen : PlayerErrorScreen

data object RestrictedContentScreen : PlayerErrorScreen

data object Age12RestrictedScreen : PlayerErrorScreen

data object GameRestrictedScreen : PlayerErrorScreen
