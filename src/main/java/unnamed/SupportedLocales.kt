package unnamed

import java.util.Locale

/** The locales the app's screens are written for; [DEFAULT] is the app's own language. */
object SupportedLocales {
    @JvmField val DEFAULT: Locale = Locale.KOREA
}
