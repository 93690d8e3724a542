/*
 * Two-state visibility of a skip button: Visible or Hidden.
 */
package unnamed

enum class SkipButtonVisibility { Visible, Hidden }
