/*
 * A data-less singleton event named for the push rolling banner.
 */
package unnamed

data object PushRollingBannerEvent
