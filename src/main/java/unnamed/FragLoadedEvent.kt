/*
 * A stateless event object, identified by the name it prints.
 */
package unnamed

object FragLoadedEvent {
    override fun toString(): String = "fragLoaded"
}
