/*
 * An enum whose only state is DEFAULT.
 */
package unnamed

enum class InitialStates { DEFAULT }
