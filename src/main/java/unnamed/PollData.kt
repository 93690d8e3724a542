/*
 * Holds a single poll text, with equality, hashing and copy supplied by the data class.
 */
package unnamed

data class PollData(val text: String) {
}
