/*
 * A stateless singleton event whose only behavior is printing its name.
 */
package unnamed

object FragLoadCanceledEvent {
    override fun toString(): String = "fragLoadCanceled"
}
