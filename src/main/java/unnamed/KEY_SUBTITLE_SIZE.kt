/*
 * String constant used as the key for the subtitle size setting.
 */
package unnamed

const val KEY_SUBTITLE_SIZE = "key_subtitle_size"
