/*
 * String constant used as the key for the audio language setting.
 */
package unnamed

const val KEY_AUDIO_LANGUAGE = "key_audio_language"
