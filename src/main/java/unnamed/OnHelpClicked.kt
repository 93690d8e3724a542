/*
 * A memberless singleton, so every reference is the same instance.
 */
package unnamed

object OnHelpClicked
