/*
 * An enum with a single constant, PICK.
 */
package unnamed

enum class PickLabelStyle { PICK }
