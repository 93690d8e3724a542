/*
 * A data-free singleton TabLayoutMode, so every reference to it is the same instance.
 */
package unnamed

object ScrollableTabLayout : TabLayoutMode
