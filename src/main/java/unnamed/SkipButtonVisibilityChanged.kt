/*
 * An event carrying the skip button's new visibility, compared by value.
 */
package unnamed

data class SkipButtonVisibilityChanged(val visibility: SkipButtonVisibility)
