/*
 * String constant used as the key for the subtitle language setting.
 */
package unnamed

const val KEY_SUBTITLE_LANGUAGE = "key_subtitle_language"
