package unnamed

import java.util.Locale

/** Names of the languages that audio and subtitle tracks carry as codes. */
object LanguageNames {
    /** The name of the language [code] stands for, in the device's language; empty for a missing code. */
    @JvmStatic fun displayNameOf(code: String?): String =
        if (code.isNullOrEmpty()) "" else Locale.forLanguageTag(code).displayLanguage
}
