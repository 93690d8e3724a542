package unnamed

// Variant 24: what the intro screen's events call on the activity.

/** The intro's navigator as variant 24 reads it: the settings over the activity's preference store. */
class IntroNavigatorAccess(val settings: SettingsRepository)

fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.navigator(): IntroNavigatorAccess =
    IntroNavigatorAccess(SettingsRepository((introNavigator.preferenceHolder as PreferenceHolder).prefs, 0))
