/*
 * Holds an optional language and label plus an isOriginal flag.
 */
package unnamed

data class AudioPreference(val language: String?, val label: String?, val isOriginal: Boolean)
