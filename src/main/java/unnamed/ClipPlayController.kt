/*
 * Declares one read-only repository property, typed Any, for implementers to supply.
 */
package unnamed

interface ClipPlayController {
    val repository: Any
}
