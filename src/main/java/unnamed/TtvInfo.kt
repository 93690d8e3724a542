/*
 * Pairs an on/off flag with a URL for the ttv setting.
 */
package unnamed

data class TtvInfo(val isOn: Boolean, val url: String)
