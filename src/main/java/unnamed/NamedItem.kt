/*
 * An interface exposing one read-only name property to implementers.
 */
package unnamed

interface NamedItem {
    val name: String
}
