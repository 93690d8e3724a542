/*
 * String constant used as the key for the video quality setting.
 */
package unnamed

const val KEY_VIDEO_QUALITY = "key_video_quality"
