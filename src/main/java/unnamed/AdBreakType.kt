/*
 * Lists the four ad break kinds: pre, mid, post and live.
 */
package unnamed

enum class AdBreakType { pre, mid, post, live }
