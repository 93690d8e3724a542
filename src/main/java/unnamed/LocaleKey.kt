/*
 * Lets locales act as map keys by their BCP 47 language tag: two Locale objects with the same tag,
 * say en-US, are equal, hash alike and print as that tag.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj !is LocaleKey) {
            return false
        }
        if (this === obj) {
            return true
        }
        return locale.toLanguageTag().equals((obj as LocaleKey).locale.toLanguageTag())
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
