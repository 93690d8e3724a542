/*
 * Declares SlotState, a class with no members or constructor parameters.
 */
package unnamed

class SlotState
