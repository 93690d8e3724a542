package unnamed

/**
 * The app's toast switches the player screens read from the app preferences: the multi-view
 * limit toast (MultiPlayerFragment) and the other-game toasts (SportsOtherGameClickListener).
 */
class PlayerToastSettings(private val preferences: AppPreference) {
    val suppressMultiViewLimitToast: Boolean get() = preferences.getBoolean("SUPPRESS_MULTI_VIEW_LIMIT_TOAST", false)
    val suppressToast: Boolean get() = preferences.getBoolean("SUPPRESS_TOAST", false)
}

/** The app's config (MultiPlayerFragment's injection), over the app preferences. */
fun CoreComponent.appConfigProvider(): PlayerToastSettings = PlayerToastSettings(AppPreference(appHolder.context))

/** The app's config as the detail player's other-game click reads it. */
val PlayerDetailFragment.appConfigProvider: PlayerToastSettings get() = PlayerToastSettings(AppPreference(requireContext().applicationContext))
